/*
 * Collects a host's live-room settings (cover image, live type, private password, room name, share
 * description and goods IDs), fills them into the bound views and submits them through
 * LiveSettingViewModel. Saved settings arrive as a string through setSettingParams.
 * parseRoomSettings reads that string into the fields only when its liveRoom id matches roomId, so
 * setRoomId must come first; bindViews then copies the fields into the views. submitRoom validates
 * in a fixed order and stops at the first failure with a toast. Otherwise it hands the built map
 * to saveRoomSetting, whose response goes to SaveRoomCallback together with the caller's
 * ResultCallback.
 */
package com.telnotix.phone.flutter.ui.live.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import b.a.a.a_2;
import b.a.a.b_2;
import b.a.a.e_2;

import com.telnotix.amdphone.R;
import com.telnotix.phone.flutter.adapter.LiveTypeAdapter;
import com.telnotix.phone.flutter.base.BaseFragment;
import com.telnotix.phone.flutter.bean.base.ParamsBuilder;
import com.telnotix.phone.flutter.bean.live.LiveType;
import com.telnotix.phone.flutter.callback.ResultCallback;
import com.telnotix.phone.flutter.dialog.ChooseDialog;
import com.telnotix.phone.flutter.ui.live.LiveChooseGoodsActivity;
import com.telnotix.phone.flutter.utils.AppLog;
import com.telnotix.phone.flutter.utils.ImageHelper;
import com.telnotix.phone.flutter.utils.ImageLoader;
import com.telnotix.phone.flutter.utils.ResponseCallback;
import com.telnotix.phone.flutter.utils.ToastUtils;
import com.telnotix.phone.flutter.viewmodel.LiveSettingViewModel;
import com.example.amd_phone_flutter.databinding.FragmentLiveSettingBinding;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主播开播准备界面
 */
public class LiveSettingFragment extends BaseFragment<LiveSettingViewModel, FragmentLiveSettingBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Goods IDs chosen for the room; setGoodsList stores a null as an empty list, and submitRoom
     * refuses to save while this is null or empty.
     */
    ArrayList<String> goodsList;
    String isPrivate, password;
    List<LiveType> liveTypes;
    LiveType liveType;
    /**
     * Empty until setRoomId is called; parseRoomSettings compares it with the liveRoom id, and it
     * is also passed to the goods chooser and the saved settings.
     */
    String roomId = "";
    public String coverImg;
    public String roomName;
    public String storeDes;
    public String paramsJson;
    boolean isSubmitting;
    ResultCallback<String> resultCallback;
    private String settingParams;

    public void loadRoomInfo(String roomId) {
        // This method only routes the request's result to RoomInfoCallback, with a progress dialog
        // requested through isShowDialog(true).
        ResponseCallback responseCallback = new RoomInfoCallback(this, getContext());
        ((LiveSettingViewModel) viewModel).getRoomInfo(roomId, ParamsBuilder.build().isShowDialog(true))
                .a(this, (resource) -> resource.handler(responseCallback));

    }

    @Override
    public void initView() {
        ((FragmentLiveSettingBinding) binding).privateSwitch.setOnCheckedChangeListener(this);
        ((FragmentLiveSettingBinding) binding).headImgItem.setOnClickListener(this);
        ((FragmentLiveSettingBinding) binding).typeItem.setOnClickListener(this);
        ((FragmentLiveSettingBinding) binding).goodsItem.setOnClickListener(this);
        ((FragmentLiveSettingBinding) binding).privateItem.setOnClickListener(this);
        binding.h().setOnClickListener(this);

        AppLog.log("getAty().roomID:" + roomId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.txt_live_pay:
                Log.e("homeActivity", "message onCheckedChanged otherPay");
                break;

            // Shows the password row and its divider while the switch is checked and removes them
            // from layout (GONE) while it is not.
            case R.id.txt_private_value:

                ((FragmentLiveSettingBinding) binding).passwordLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                ((FragmentLiveSettingBinding) binding).passwordLine.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                Log.e("homeActivity", "message onCheckedChanged otherPay");
                break;

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_type:
                // Live types are requested on the first tap, and the response goes to
                // LiveTypesCallback; once liveTypes is non-null, later taps open the choice dialog
                // without another request.
                if (liveTypes == null) {
                    ResponseCallback typeResponse = new LiveTypesCallback(this, getContext());
                    ((LiveSettingViewModel) viewModel)
                            .getLiveTypes(ParamsBuilder.build()
                                    .isShowDialog(true))
                            .a(this, (resource) -> resource.handler(typeResponse));
                } else {
                    showTypeDialog();
                }
                break;
            case R.id.item_goods:

                AppLog.log("getAty().roomID:" + roomId);
                // The current roomId and goodsList go to the chooser, and request code 35 tags its
                // result.
                LiveChooseGoodsActivity.start(getActivity(), roomId, goodsList, false, 35);
                break;
            case R.id.lly_ready_head_img:
                // The picker is configured before ImageGridActivity starts; request code 36 tags
                // its result.
                ImageHelper.initImagePicker();
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), 36);
                break;

        }

    }

    final void showTypeDialog() {
        AppLog.log("getAty().showTypeDialog:");
        ChooseDialog dialog = new ChooseDialog(getActivity(), "直播分类");
        // The adapter is built from liveTypes, so this must run only after the types are loaded; a
        // choice is handled by LiveTypeSelectListener, which holds this fragment.
        dialog.setAdapter(new LiveTypeAdapter(liveTypes));
        dialog.setOnItemSelectedListener(new LiveTypeSelectListener(this));
        dialog.show();

    }

    public void setGoodsList(ArrayList<String> goodsList) {
        // A null list is stored as empty and shown as "0"; otherwise the label shows the size, so
        // three IDs give "3".
        this.goodsList = goodsList == null ? new ArrayList<>() : goodsList;
        setGoodsCount((goodsList == null) ? "0" : "" + goodsList.size());

        Log.e("homeActivity", "message onCheckedChanged goodsList:" + this.goodsList.size());
    }

    public void setRoomId(String _roomId) {
        this.roomId = _roomId;
    }


    private void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    public void setSettingParams(String settingParams) {
        this.settingParams = settingParams;
        // Parsing happens at once, so the room ID and the view binding must already be set for the
        // values to reach the views.
        parseRoomSettings();
    }

    /**
     * 设置商品数量
     */
    public void setGoodsCount(String count) {
        ((FragmentLiveSettingBinding) binding).txtGoodsCount.setText(count);
    }

    /**
     * Returns the settings string with every entry equal to goodsId dropped from roomGoodsList;
     * entries [g1, g2, g1] with goodsId g1 leave [g2]. An empty or null input is returned
     * unchanged. The field keeps the input rather than the result, and parseRoomSettings is not
     * run again.
     */
    public String removeGoodsFromParams(String settingParams, String goodsId) {
        this.settingParams = settingParams;
        String settingParamsResult = this.settingParams;
        if (!TextUtils.isEmpty(settingParams)) {

            e_2 object = a_2.b(settingParams);

            b_2 goodsIDArray = object.c("roomGoodsList");
            b_2 newGoodsIDArray = new b_2();
            for (int i = 0, size = goodsIDArray.size(); i < size; i++) {
                String item = goodsIDArray.a(i);
                if (!item.equals(goodsId)) {
                    newGoodsIDArray.add(goodsIDArray.a(i));
                }
            }

            object.put("roomGoodsList", newGoodsIDArray);
            settingParamsResult = object.a();
        }
        return settingParamsResult;
    }

    private void parseRoomSettings() {
        try {
            AppLog.log("getAty().settingParamsL:" + settingParams);
            // An empty or null string leaves all fields and views untouched.
            if (TextUtils.isEmpty(settingParams)) {
                return;
            }

            e_2 object = a_2.b(settingParams);
            e_2 object1 = object.d("liveRoom");
            // Settings for another room are ignored, so nothing loads while roomId is still empty
            // unless the stored id is empty too.
            if (!object1.e("id").equals(roomId)) {
                return;
            }

            coverImg = object1.e("coverImg");
            String liveTypeId = object1.e("liveType");
            String liveTypeName = object1.e("liveTypeName");

            // The type is rebuilt from the stored id and name alone, which lets submitRoom's
            // liveType check pass without the type list being fetched.
            liveType = new LiveType();
            liveType.setId(liveTypeId);
            liveType.setCatName(liveTypeName);
            isPrivate = object1.e("isPrivate");
            password = object1.e("password");
            roomName = object1.e("roomName");
            storeDes = object1.e("storeDes");

            b_2 goodsIDArray = object.c("roomGoodsList");
            ArrayList<String> goodsIDs = new ArrayList<>();

            for (int i = 0, size = goodsIDArray.size(); i < size; i++) {
                goodsIDs.add(goodsIDArray.a(i));
            }

            // Replaces goodsList and updates the count label before bindViews fills the remaining
            // views.
            setGoodsList(goodsIDs);

            bindViews();

        } catch (Exception ex) {
            // Any exception is only logged; fields assigned before it keep their new values and
            // bindViews is skipped.
            AppLog.log("ex:" + ex);
        }
    }

    final void showCoverImage() {
        (((FragmentLiveSettingBinding) binding).coverPlaceholder).setVisibility(View.GONE);
        (((FragmentLiveSettingBinding) binding).coverHint).setVisibility(View.GONE);
        (((FragmentLiveSettingBinding) binding).imgCover).setVisibility(View.VISIBLE);
        // The placeholder and hint are hidden and the image view shown whether or not coverImg
        // holds a value.
        ImageLoader.load(getActivity(), coverImg, ((FragmentLiveSettingBinding) binding).imgCover);
    }

    private void bindViews() {
        // Boolean.parseBoolean checks the switch only for the text "true" in any letter case; null
        // or other text unchecks it. A change of state runs onCheckedChanged, which shows or hides
        // the password row.
        showCoverImage();
        ((FragmentLiveSettingBinding) binding).txtLiveType.setText(liveType.getCatName());
        ((FragmentLiveSettingBinding) binding).privateSwitch.setChecked(Boolean.parseBoolean(isPrivate));
        ((FragmentLiveSettingBinding) binding).editPassword.setText(password);

        ((FragmentLiveSettingBinding) binding).editRoomName.setText(roomName);
        ((FragmentLiveSettingBinding) binding).editStoreDes.setText(storeDes);

    }


    /**
     * 校验输入并提交直播间设置
     */
    public void submitRoom(ResultCallback<String> resultCallback, boolean isSubmitting) {
        this.isSubmitting = isSubmitting;
        // The first failing check shows its toast and stops, in this order: live type, password
        // when private, name or description, then at least one goods ID.
        if (liveType == null) {
            showToast("请选择直播类型");
            return;
        }

        // The typed password is passed on to buildRoomParams only while the switch is on.
        String password = ((FragmentLiveSettingBinding) binding).privateSwitch.isChecked()
                ? ((FragmentLiveSettingBinding) binding).editPassword.getText().toString() : "";

        // Whitespace counts as a password here, since TextUtils.isEmpty only tests for null or
        // zero length.
        if (((FragmentLiveSettingBinding) binding).privateSwitch.isChecked() && TextUtils.isEmpty(password)) {
            showToast("请输入直播密码");
            return;
        }
        roomName = ((FragmentLiveSettingBinding) binding).editRoomName.getText().toString();
        storeDes = ((FragmentLiveSettingBinding) binding).editStoreDes.getText().toString();
        // Either field alone is enough: an empty name with a non-empty description passes.
        if (TextUtils.isEmpty(roomName) && TextUtils.isEmpty(storeDes)) {
            showToast("请输入直播间名称或分享描述");
            return;
        }
        if ((goodsList == null) || (goodsList.size() == 0)) {
            showToast("请添加需要直播的商品");
            return;
        }
        AppLog.log("getAty().roomID:" + roomId + "img:" + coverImg + " storeName:" + roomName + "StoreDes:" + storeDes);

        // The callback is kept on the fragment as well as handed to SaveRoomCallback below.
        this.resultCallback = resultCallback;
        HashMap roomSetMap = ((LiveSettingViewModel) viewModel).buildRoomParams(roomId, coverImg, liveType, password, goodsList, roomName, storeDes);
        // paramsJson is public and holds a_2.b's result for the exact map sent below; it is set
        // before the request, so it reflects the attempted settings even if the save fails.
        paramsJson = a_2.b(roomSetMap);
        ResponseCallback responseCallback = new SaveRoomCallback(this, getContext(), resultCallback);
        ((LiveSettingViewModel) viewModel).saveRoomSetting(roomSetMap, ParamsBuilder.build().isShowDialog(true))
                .a(this, (resource) -> resource.handler(responseCallback));

    }
}
