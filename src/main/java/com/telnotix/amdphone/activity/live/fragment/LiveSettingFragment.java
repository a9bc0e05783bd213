/*
 * Collects the settings for a live room (cover image, live type, private password, room name and
 * share description, goods list), can refill them from a saved JSON string, and submits them
 * through LiveSettingVM. The host sets the token and room id, and may pass saved settings through
 * setSettingParamsL, which rebuilds the fields and widgets only when the saved room id matches.
 * Clicks open the image picker (request 36), the type dialog or the goods chooser (request 35).
 * setSettingWithHttp validates and sends the settings. The view model answers through loadType,
 * loadImgResult and setSetting; on success setSetting stores the sent JSON under "LIVE_SETTING"
 * and hands it to the caller's callback. Widgets are bound in initBinding, so setters that touch
 * them need the view to exist first.
 */
package com.telnotix.amdphone.activity.live.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.live.LiveChooseGoodsActivity;
import com.telnotix.amdphone.adapter.dialog.DialogRvLinearAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.BaseFragment;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.live.LiveType;
import com.telnotix.amdphone.dialog.DialogRvLinear;
import com.telnotix.amdphone.interf.ICallBack;
import com.telnotix.amdphone.utils.AMDLoger;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.utils.ImagePickerUtils;
import com.telnotix.amdphone.viewbase.live.LiveSettingView;
import com.telnotix.amdphone.viewmodel.live.LiveSettingVM;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveSettingFragment extends BaseFragment implements LiveSettingView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ImageView img_ready_head, img_add;

    TextView txt_ready_head, txt_goods_value;
    EditText inputStoreName, inputStoreDes, inputPwd;
    RelativeLayout llImg, rlPrivatePwd;
    Switch switchPwd;
    TextView txtTypeValue;
    View linePrivate;

    LiveSettingVM vm;
    /**
     * img is the cover image path, set either from the saved settings or from the first URL of an
     * upload; isPrivate is kept as a string and parsed as a boolean when bound.
     */
    String img, isPrivate, password;
    /**
     * settingParams holds the JSON of the last request built in setSettingWithHttp, and it is
     * persisted only when that request succeeds.
     */
    public String storeName, storeDes, token, settingParams;
    //直播间ID
    String roomid = "";
    LiveType type;
    List<LiveType> liveTypes;
    /**
     * Previously saved settings JSON, holding a "liveRoom" object and a "roomGoodsList" array of
     * goods ids.
     */
    private String settingParamsL;

    public LiveSettingFragment() {
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Restoring runs at once and compares against roomid, so setRoomid must be called first or
     * nothing is restored.
     */
    public void setSettingParamsL(String settingParamsL) {
        this.settingParamsL = settingParamsL;
        getUIFromLastParams();
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    ArrayList<String> goodsList;

    public void setGoodsList(ArrayList<String> goodsList) {
        this.goodsList = goodsList;
        // A null list is shown as a count of "0" rather than failing.
        setGoodsCount(goodsList == null ? "0" : goodsList.size() + "");
        Log.e("homeActivity", "message onCheckedChanged goodsList:" + (goodsList == null ? 0 : goodsList.size()));
    }

    public void setGoodsCount(String count) {
        txt_goods_value.setText(count);
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.cell_live_setting, container, false);
        llImg = (RelativeLayout) v.findViewById(R.id.lly_ready_head_img);
        llImg.setOnClickListener(this);
        img_ready_head = (ImageView) v.findViewById(R.id.img_ready_head);
        txt_ready_head = (TextView) v.findViewById(R.id.txt_ready_head);
        txt_goods_value = (TextView) v.findViewById(R.id.txt_goods_value);
        img_add = (ImageView) v.findViewById(R.id.img_add);
        inputPwd = (EditText) v.findViewById(R.id.txt_live_pwd);
        inputStoreName = (EditText) v.findViewById(R.id.edt_ready_store_name);
        inputStoreDes = (EditText) v.findViewById(R.id.txt_ready_store_content);
        v.findViewById(R.id.item_type).setOnClickListener(this);
        v.findViewById(R.id.item_goods).setOnClickListener(this);
        v.findViewById(R.id.item_private).setOnClickListener(this);
        switchPwd = (Switch) v.findViewById(R.id.txt_private_value);
        txtTypeValue = (TextView) v.findViewById(R.id.txt_type_value);
        rlPrivatePwd = (RelativeLayout) v.findViewById(R.id.item_private_pwd);
        linePrivate = v.findViewById(R.id.line_private);
        switchPwd.setOnCheckedChangeListener(this);
        v.setOnClickListener(this);
        // The view model gets this fragment as its view, so its results come back through
        // loadType, loadImgResult and setSetting.
        vm = new LiveSettingVM(this, getContext());
        AMDLoger.e("getAty().roomID:" + roomid);
        return v;
    }

    @Override
    public void initData() {
    }

    /**
     * Returns the settings JSON with every roomGoodsList entry equal to removeGoodID dropped, e.g.
     * ["a","b","a"] minus "a" gives ["b"]; an empty input is returned as it is. Only the
     * unfiltered input is kept in settingParamsL, not the result.
     */
    public String updateCache(String settingParamsL, String removeGoodID) {
        this.settingParamsL = settingParamsL;
        String result = this.settingParamsL;
        if (!TextUtils.isEmpty(settingParamsL)) {
            JSONObject json = JSONObject.parseObject(settingParamsL);
            JSONArray roomGoodsList = json.getJSONArray("roomGoodsList");
            JSONArray goodsListT = new JSONArray();
            int length = roomGoodsList.size();
            for (int i = 0; i < length; i++) {
                // equals is called on the stored entry, so a null removeGoodID matches nothing and
                // keeps every id.
                if (!roomGoodsList.getString(i).equals(removeGoodID)) {
                    goodsListT.add(roomGoodsList.getString(i));
                }
            }
            json.put("roomGoodsList", goodsListT);
            result = json.toJSONString();
        }
        return result;
    }

    /**
     * Any parse error or missing key is caught and logged, and fields assigned before the failure
     * keep their new values.
     */
    private void getUIFromLastParams() {
        try {
            AMDLoger.e("getAty().settingParamsL:" + settingParamsL);
            if (!TextUtils.isEmpty(settingParamsL)) {
                JSONObject json = JSONObject.parseObject(settingParamsL);
                JSONObject liveRoom = json.getJSONObject("liveRoom");
                String roomIDO = liveRoom.getString("id");
                // Restores only when the saved room id equals the current one; a missing id makes
                // equals throw, which the catch below absorbs.
                if (roomIDO.equals(roomid)) {
                    String coverImg = liveRoom.getString("coverImg");
                    String liveType = liveRoom.getString("liveType");
                    String liveTypeName = liveRoom.getString("liveTypeName");
                    img = coverImg;
                    // The restored type carries only an id and a name, enough for the label and
                    // the request map.
                    type = new LiveType();
                    type.setId(liveType);
                    type.setCatName(liveTypeName);
                    isPrivate = liveRoom.getString("isPrivate");
                    password = liveRoom.getString("password");
                    storeName = liveRoom.getString("storeName");
                    storeDes = liveRoom.getString("storeDes");
                    JSONArray roomGoodsList = json.getJSONArray("roomGoodsList");
                    ArrayList<String> goodsListT = new ArrayList<String>();
                    int length = roomGoodsList.size();
                    for (int i = 0; i < length; i++) {
                        goodsListT.add(roomGoodsList.getString(i));
                    }
                    // Going through setGoodsList also updates the goods count label.
                    setGoodsList(goodsListT);
                    bindUIFromLastParams();
                }
            }
        } catch (Exception ex) {
            AMDLoger.e("ex:" + ex);
        }

    }

    private void bindUIFromLastParams() {
        bindImg();
        txtTypeValue.setText(type.getCatName());
        // Only the string "true" (any case) turns the switch on; null or any other value leaves it
        // off, and the change fires onCheckedChanged, which shows or hides the password row.
        switchPwd.setChecked(Boolean.parseBoolean(isPrivate));
        inputPwd.setText(password);
        inputStoreName.setText(storeName);
        inputStoreDes.setText(storeDes);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The private switch shows or hides both the password row and its divider line; the other
        // id only logs.
        switch (compoundButton.getId()) {
            case R.id.txt_live_pay:
                Log.e("homeActivity", "message onCheckedChanged otherPay");
                break;
            case R.id.txt_private_value:
                rlPrivatePwd.setVisibility(b ? View.VISIBLE : View.GONE);
                linePrivate.setVisibility(b ? View.VISIBLE : View.GONE);
                Log.e("homeActivity", "message onCheckedChanged otherPay");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The cover area opens the image grid with request code 36, and goods opens the chooser
        // with the current list and request code 35.
        switch (view.getId()) {
            case R.id.lly_ready_head_img:
                ImagePickerUtils.initAvater();
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), 36);
                break;
            case R.id.item_type:
                // Types are fetched once; the loadType callback caches them and opens the dialog,
                // and later clicks reuse the cache.
                if (liveTypes == null) {
                    vm.loadType(token);
                } else {
                    showTypeDialog();
                }
                break;
            case R.id.item_goods:
                AMDLoger.e("getAty().roomID:" + roomid);
                LiveChooseGoodsActivity.launch(getActivity(), roomid, goodsList, false, 35);
                break;
        }
    }

    private void showTypeDialog() {
        final DialogRvLinear dialog = new DialogRvLinear(getActivity(), "直播分类");
        DialogRvLinearAdapter adapter = new DialogRvLinearAdapter(liveTypes);
        dialog.setAdapter(adapter);
        // The dialog reports a position that indexes liveTypes, the same list the adapter shows.
        dialog.setIcallBack(new ICallBack<Integer>() {
            @Override
            public void callback(Integer integer) {
                type = liveTypes.get(integer);
                txtTypeValue.setText(type.getCatName());
            }
        });
        dialog.show();
    }

    @Override
    public void loadType(int status, List<LiveType> resp) {
        // Only status 1 caches the types and shows the dialog; any other status leaves liveTypes
        // null, so the next click fetches again.
        switch (status) {
            case 1:
                liveTypes = resp;
                showTypeDialog();
                break;
        }
    }

    public BaseActivity getAty() {
        return (BaseActivity) getActivity();
    }

    /**
     * The progress dialog is dismissed in loadImgResult once the upload answers.
     */
    public void uploadImg(String path) {
        showProgress();
        vm.uploadImg(path);
    }

    boolean isFromSelected;

    ICallBack<String> AtyCallback;

    /**
     * Checks run in order (type chosen, password when private, name or description, at least one
     * goods item); the first failure shows a toast and returns before any request, the callback or
     * the flag being stored.
     */
    public void setSettingWithHttp(ICallBack<String> AtyCallback, boolean isFromSelected) {
        this.isFromSelected = isFromSelected;
        if (type == null) {
            ToastShort("请选择直播类型");
            return;
        }
        // The password field is passed on only while the private switch is on.
        String pwd = switchPwd.isChecked() ? inputPwd.getText().toString() : "";
        if (switchPwd.isChecked() && TextUtils.isEmpty(pwd)) {
            ToastShort("请输入直播密码");
            return;
        }
        storeName = inputStoreName.getText().toString();
        storeDes = inputStoreDes.getText().toString();
        // One of name or description is enough; only both empty is rejected.
        if (TextUtils.isEmpty(storeName) && TextUtils.isEmpty(storeDes)) {
            ToastShort("请输入直播间名称或分享描述");
            return;
        }
        if (goodsList == null || goodsList.size() == 0) {
            ToastShort("请添加需要直播的商品");
            return;
        }
        AMDLoger.e("getAty().roomID:" + roomid + "img:" + img + " storeName:" + storeName + "StoreDes:" + storeDes);
        this.AtyCallback = AtyCallback;
        HashMap<String, Object> params = vm.getHttpMap(roomid, img, type, pwd, goodsList, storeName, storeDes);
        // Serialized before sending so that, on success, exactly the sent parameters are saved and
        // passed on.
        settingParams = JSONObject.toJSONString(params);
        showProgress();
        vm.setSetting(params, token);
    }

    @Override
    public void setSetting(int status, String msg) {
        dismissDialog();
        // The success message is shown only when isFromSelected is set; otherwise the server
        // message is shown, even on success.
        if ((status == 1) && isFromSelected) {
            ToastShort("新增成功");
        } else {
            ToastShort(msg);
        }
        // Persisting and the callback need both status 1 and a stored callback, which exists only
        // after a request passed validation.
        if (status == 1 && AtyCallback != null) {
            mSharedPreferences.edit().putString("LIVE_SETTING", settingParams).apply();
            AtyCallback.callback(settingParams);
        }
    }


    /**
     * Hides the placeholder icon and text and loads the cover into img_add instead.
     */
    private void bindImg() {
        img_ready_head.setVisibility(View.GONE);
        txt_ready_head.setVisibility(View.GONE);
        img_add.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(getActivity(), img, img_add);
    }

    @Override
    public void loadImgResult(int status, SupperBean<List<String>> bean) {
        dismissDialog();
        ToastShort(bean.getMsg());
        if (status == 1) {
            // Only the first returned URL is used as the cover image.
            img = bean.getData().get(0);
            AMDLoger.e("image:" + img);
            bindImg();
        }
    }

}
