/*
 * Shows a merchant's membership card in two tabs: a list of card levels and a panel for editing
 * the card's name, validity window, usage notice and amount rules. On start it asks VipCardVM
 * whether the user has a card. checkUserCardResult then requests the full card info unless the
 * supplier type is "4". vipCardInfoResult fills both tabs and hands one amountList to both the
 * rule adapter and the detail screen. A successful save, and any RESULT_OK from a screen started
 * here, put the loader back into LOADING and call checkUserCard again, so the page reloads from
 * the server.
 */
package com.telnotix.amdphone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.VipCardAdapter;
import com.telnotix.amdphone.adapter.VipCardManageAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.CheckVipInfo;
import com.telnotix.amdphone.bean.VipCardInfo;
import com.telnotix.amdphone.bean.VipCardLevelItem;
import com.telnotix.amdphone.bean.VipCardRuleItem;
import com.telnotix.amdphone.databinding.VipCardActivityBinding;
import com.telnotix.amdphone.databinding.VipCardAdapterWindowBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.utils.ZXingUtils;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.VipCardView;
import com.telnotix.amdphone.viewmodel.VipCardVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class VipCardActivity extends BaseActivity implements VipCardView{
    private VipCardVM mVipCardVM;
    private VipCardActivityBinding mBinding;
    /**
     * Card info from the last successful vipCardInfoResult; null until then, yet read by save, the
     * add button, level clicks and the QR popup.
     */
    private VipCardInfo mCardBean;
    private VipCardAdapter mCardLevelAdapter;
    private VipCardManageAdapter mCardManageAdapter;
    private Calendar calendar;
    /**
     * Set just before startDialogTimeDate; the dialog treats any value other than 1 as the end
     * date.
     */
    private int isStarOrEnd;//判断是开始时间还是结束时间 1 startTime 2 endTime
    private AlertDialog dateDialog;//时间选择器
    private PopupWindow popupWindow;
    /**
     * Popup content binding, created once together with popupWindow and then reused.
     */
    private VipCardAdapterWindowBinding binding;
    /**
     * Holds the server's raw limitStartTime and limitEndTime, unsplit, or neither key when the
     * card has no start time; the level adapter and the detail screen read it.
     */
    private HashMap<String,String> mParamMap;
    /**
     * The same list object that mCardManageAdapter displays, so adding to or removing from it and
     * then calling notifyDataSetChanged changes the rule list directly.
     */
    private ArrayList<VipCardRuleItem> amountList;


    @Override
    public void initBinding() {
        // initData dereferences mBinding, so this binding must exist before initData runs.
        mBinding = DataBindingUtil.setContentView(this, R.layout.vip_card_activity);
    }

    @Override
    public void initData() {
        mVipCardVM = new VipCardVM(this);
        mBinding.titleLayout.title.setText("会员卡");
        // Both adapters and mParamMap are created before checkUserCard is called, because the
        // result callbacks write into them.
        initEndTime();
        initCardLevelRecyclerView();
        initCardManageRecyclerView();

        mParamMap = new HashMap<>();
        // Stays LOADING until a result callback switches it to FINISH or EMPTY.
        mBinding.loadVipCard.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mVipCardVM.checkUserCard(getToken());
    }

    private void initCardManageRecyclerView() {
        mBinding.recyclerCardManage.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; vipCardInfoResult supplies the list through setNewData.
        mCardManageAdapter = new VipCardManageAdapter(this,null);
        mBinding.recyclerCardManage.setAdapter(mCardManageAdapter);
        mCardManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.img_card_manage_delete://删除条目点击事件
                        // Removes the rule by adapter position from the shared list, so the redraw
                        // below drops that row.
                        amountList.remove(position);
                        mCardManageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.txt_vip_card_list, R.id.txt_vip_card_manage,R.id.lly_card_add,R.id.lly_card_save,
            R.id.rly_card_manage_limit,R.id.rly_card_manage_not_limit,R.id.txt_card_manage_time,
            R.id.rly_card_manage_star_time,R.id.rly_card_manage_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_card_manage_end_time: //修改会员卡结束时间
                isStarOrEnd = 2;
                startDialogTimeDate();
                break;

            case R.id.rly_card_manage_star_time: //修改会员卡开始时间
                isStarOrEnd = 1;
                startDialogTimeDate();
                break;

            case R.id.txt_card_manage_time://限制时间的展开
                // Each tap flips the time selector between shown and hidden.
                if (mBinding.llyCardManageTimeSelector.getVisibility() == View.VISIBLE){
                    mBinding.llyCardManageTimeSelector.setVisibility(View.GONE);
                }else {
                    mBinding.llyCardManageTimeSelector.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rly_card_manage_not_limit: //修改时间为无限制 并且相关控制
                mBinding.imgCardManageTimeLimit.setVisibility(View.GONE);
                mBinding.imgCardManageNotLimit.setVisibility(View.VISIBLE);
                // Hiding the start and end selectors also clears their text, so save sends empty
                // dates.
                mBinding.llyCardManageTimeLimitSelector.setVisibility(View.GONE);
                mBinding.txtCardManageStarTime.setText("");
                mBinding.txtCardManageEndTime.setText("");
                mBinding.txtCardManageTime.setText("无限期");
                break;

            case R.id.rly_card_manage_limit: //限制时间选择
                // Switching back to a limited window rebuilds the range label only when both
                // fields still hold text; otherwise the label keeps its previous text, such as
                // "无限期".
                mBinding.imgCardManageTimeLimit.setVisibility(View.VISIBLE);
                mBinding.imgCardManageNotLimit.setVisibility(View.GONE);
                mBinding.llyCardManageTimeLimitSelector.setVisibility(View.VISIBLE);
                //设置时间
                if (!CommonUtils.isStrEmpty(mBinding.txtCardManageStarTime.getText().toString()) &&
                        !CommonUtils.isStrEmpty(mBinding.txtCardManageEndTime.getText().toString())){
                    mBinding.txtCardManageTime.setText(mBinding.txtCardManageStarTime.getText().toString() + "～" +
                            mBinding.txtCardManageEndTime.getText().toString());
                }
                break;

            case R.id.lly_card_save://保存点击事件
                showProgress(null);
                // Sends the visible field texts: start and end are day strings from the dialog or
                // the date part of server values, and both are empty in unlimited mode. The rule
                // list is the adapter's data cast to ArrayList; the progress shown above is
                // dismissed in saveCardRuleResult.
                mVipCardVM.saveCardRule(mCardBean.id,mBinding.txtCardManageName.getText().toString(),
                        mBinding.txtCardManageStarTime.getText().toString(),
                        mBinding.txtCardManageEndTime.getText().toString(),
                        mBinding.edtCardManageNotice.getText().toString(),
                        (ArrayList<VipCardRuleItem>) mCardManageAdapter.getData(),getToken());
                break;

            case R.id.lly_card_add://新增
                // One button serves both tabs, and its label, set by the tab switch, picks the
                // action: the list tab opens AddVipCardActivity and the manage tab appends a blank
                // rule. Changing either label text breaks this check.
                if (mBinding.txtCardAdd.getText().toString().equals("新增会员卡")){
                    Intent intent = new Intent(this, AddVipCardActivity.class);
                    // Sends an empty id when no card has been loaded yet.
                    intent.putExtra("cardId",mCardBean!=null?mCardBean.id:"");
                    // onActivityResult ignores the request code and reloads on any RESULT_OK.
                    startActivityForResult(intent,1);
                }else {
                    amountList.add(new VipCardRuleItem());
                    mCardManageAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.txt_vip_card_list://切换到会员卡列表
                // The c26 underline marks the selected tab and ce6 the other one; the save bar
                // shows only on the manage tab.
                mBinding.lineVipCardList.setBackgroundResource(R.color.c26);
                mBinding.lineVipCardManage.setBackgroundResource(R.color.ce6);
                mBinding.recyclerVipCard.setVisibility(View.VISIBLE);
                mBinding.llyVipCardManage.setVisibility(View.GONE);
                mBinding.txtCardAdd.setText("新增会员卡");
                mBinding.llyCardSave.setVisibility(View.GONE);
                break;

            case R.id.txt_vip_card_manage://切换到会员卡管理
                mBinding.lineVipCardList.setBackgroundResource(R.color.ce6);
                mBinding.lineVipCardManage.setBackgroundResource(R.color.c26);
                mBinding.recyclerVipCard.setVisibility(View.GONE);
                mBinding.llyVipCardManage.setVisibility(View.VISIBLE);
                mBinding.txtCardAdd.setText("新增");
                mBinding.llyCardSave.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 添加会员卡或修改规则状态返回接收
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Covers both AddVipCardActivity and VipCardDetailActivity, which return RESULT_OK after a
        // successful change.
        if (resultCode == RESULT_OK){
            mBinding.loadVipCard.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            mVipCardVM.checkUserCard(getToken());
        }
    }

    private void initEndTime() {
        // Picks never write back to calendar, so the date dialog always opens on the day
        // initEndTime ran.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());//设置时间
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 日期选择器对话框设置
     */
    public void startDialogTimeDate() {
        //获取自定义 view
        final View mView = getLayoutInflater().inflate(R.layout.dialog_date_selector, null);

        // The null listener means nothing reacts while scrolling; values are read only when the
        // positive button is pressed.
        final DatePicker datePicker = (DatePicker) mView.findViewById(R.id.date_picker);
        //初始化当前日期
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        //将自定义的view填充到对话框中
        dateDialog = new AlertDialog.Builder(this)
                .setView(mView)
                .setPositiveButton("确  定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int mYear = datePicker.getYear();
                        // DatePicker months are zero-based, so index 2 becomes 3 and is padded to
                        // "03"; a day of 5 becomes "05", giving a year-MM-dd string.
                        int mMonth = datePicker.getMonth() + 1;
                        String month;
                        if (mMonth < 10) month = "0" + mMonth;
                        else
                            month = mMonth + "";

                        int mDay = datePicker.getDayOfMonth();
                        String day;
                        if (mDay < 10) day = "0" + mDay;
                        else
                            day = mDay + "";

                        // The combined label joins the new date with the other field's current
                        // text, which may be empty, leaving one side of the "～" blank.
                        if (isStarOrEnd == 1) {
                            mBinding.txtCardManageStarTime.setText(mYear + "-" + month + "-" + day);
                            mBinding.txtCardManageTime.setText(mYear + "-" + month + "-" + day + "～" +
                                    mBinding.txtCardManageEndTime.getText().toString());
                        } else {
                            mBinding.txtCardManageEndTime.setText(mYear + "-" + month + "-" + day);
                            mBinding.txtCardManageTime.setText(mBinding.txtCardManageStarTime.getText().toString()
                                    + "～" + mYear + "-" + month + "-" + day);
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取  消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        dateDialog.show();
    }

    private void initCardLevelRecyclerView() {
        mBinding.recyclerVipCard.setLayoutManager(new LinearLayoutManager(this));
        mCardLevelAdapter = new VipCardAdapter(this, null);
        mBinding.recyclerVipCard.setAdapter(mCardLevelAdapter);

        mCardLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipCardLevelItem item = (VipCardLevelItem) adapter.getData().get(position);
                Intent intent = new Intent(VipCardActivity.this, VipCardDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the shared rule list, the raw limit strings from
                // mParamMap (null after they were removed) and the notice. Request code 1 lets a
                // state change there trigger a reload here.
                bundle.putSerializable("amountList",amountList);
                intent.putExtra("item",item);
                intent.putExtras(bundle);
                intent.putExtra("limitStartTime",mParamMap.get("limitStartTime"));
                intent.putExtra("limitEndTime",mParamMap.get("limitEndTime"));
                intent.putExtra("useNotice",mCardBean.useNotice);
                startActivityForResult(intent,1);
            }
        });

        mCardLevelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VipCardLevelItem item = (VipCardLevelItem) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.img_vip_card_qr://二维码点击事件
                        // The QR popup opens only for levels that carry QR content.
                        if (!CommonUtils.isStrEmpty(item.cardQrcode)){
                            String limitStartTime = mCardBean.limitStartTime;
                            String limitEndTime = mCardBean.limitEndTime;
                            String time;
                            if (!CommonUtils.isStrEmpty(limitStartTime) && !CommonUtils.isStrEmpty(limitEndTime)){
                                // Splitting at the space keeps only the date part of a "date time"
                                // value; if either bound is empty, the popup shows "无限制" instead.
                                time = limitStartTime.split(" ")[0] + "～" + limitEndTime.split(" ")[0];
                            }else {
                                time = "无限制";
                            }
                            String rate="";//折扣
                            try {
                                // discountRate is stored as ten times the shown discount, so "80"
                                // becomes "8.0". If parsing fails, rate stays empty and the popup
                                // shows only "折扣" after the card name.
                                rate = String.valueOf(Double.valueOf(item.discountRate)/10);

                            }catch (Exception e){
                                // rate stays "" here, so the popup shows only "折扣" after the card
                                // name.
                                Log.e("vipCardAdapter",e.toString());
                            }
                            initPopupWindow(item,rate,time);

                        }
                        break;
                }
            }
        });
    }

    private void initPopupWindow(VipCardLevelItem item, String rate, String time) {
        // The popup is built lazily on the first QR tap; later taps only rebind its texts and
        // image.
        if (popupWindow == null) {
            binding= DataBindingUtil.inflate(getLayoutInflater(),R.layout.vip_card_adapter_window,null,false);
            popupWindow = PopupUtils.superPopup(this, binding.getRoot(), PopupUtils.POPUP_BOTTOM, true, false);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.txtCardName.setText(item.cardName);
        // append adds to the name just set, e.g. a card name followed by " 折扣8.0".
        binding.txtCardName.append(" 折扣" + rate);
        binding.txtCardTime.setText("有效期：" + time);
        // Encodes cardQrcode into a 180dp square bitmap, converted to pixels for this screen.
        Bitmap bitmap = ZXingUtils.createQRImage(item.cardQrcode, DisplayUtils.dip2px(180), DisplayUtils.dip2px(180));
        binding.imgCardQr.setImageBitmap(bitmap);
        popupWindow.showAtLocation(mBinding.rlyVipCardMain, Gravity.CENTER, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    @Override
    public void vipCardInfoResult(int resultType, VipCardInfo bean) {
        // resultType 1 means the info loaded; any other value shows the empty state.
        if (resultType==1){
            mBinding.loadVipCard.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
            mCardBean = bean;
            mBinding.txtCardManageName.setText(bean.cardName);
            // With no start time the card counts as unlimited, and both keys are dropped, so the
            // level adapter and the detail screen see no limits.
            if (CommonUtils.isStrEmpty(bean.limitStartTime)){//无期限
                mBinding.txtCardManageTime.setText("无限期");
                mBinding.imgCardManageNotLimit.setVisibility(View.VISIBLE);
                mBinding.imgCardManageTimeLimit.setVisibility(View.GONE);
                mParamMap.remove("limitStartTime");
                mParamMap.remove("limitEndTime");
            }else {//有期限制
                if (!CommonUtils.isStrEmpty(bean.limitStartTime) && !CommonUtils.isStrEmpty(bean.limitEndTime)){
                    // A start time without an end time shows "无期限", while the start field still
                    // gets its date.
                    mBinding.txtCardManageTime.setText(bean.limitStartTime.split(" ")[0] + "～" + bean.limitEndTime.split(" ")[0]);
                }else {
                    mBinding.txtCardManageTime.setText("无期限");
                }
                mBinding.imgCardManageNotLimit.setVisibility(View.GONE);
                mBinding.imgCardManageTimeLimit.setVisibility(View.VISIBLE);
                if (!CommonUtils.isStrEmpty(bean.limitStartTime)){
                    mBinding.txtCardManageStarTime.setText(bean.limitStartTime.split(" ")[0]);
                }
                if (!CommonUtils.isStrEmpty(bean.limitEndTime)){
                    mBinding.txtCardManageEndTime.setText(bean.limitEndTime.split(" ")[0]);
                }
                // Stores the raw server values, so limitEndTime may be put as null or empty here.
                mParamMap.put("limitStartTime",bean.limitStartTime);
                mParamMap.put("limitEndTime",bean.limitEndTime);
            }
            // Passes the map object itself, so later changes to mParamMap are visible to the
            // adapter.
            mCardLevelAdapter.setTimeData(mParamMap);
            mCardLevelAdapter.setNewData(bean.cardLevelList);
            mBinding.edtCardManageNotice.setText(bean.useNotice);
            // The rule adapter and the add and delete handlers share this list from here on.
            amountList = bean.amountList;
            mCardManageAdapter.setNewData(amountList);
        }else {//空状态
            mBinding.loadVipCard.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }
    }

    @Override
    public void checkUserCardResult(int resultType,CheckVipInfo info) {
        // Closes any progress dialog before handling the result.
        dismissDialog();
        if (resultType==1){//有会员卡
            // For supplier type "4" no info request is made, and this method leaves the loader
            // status unchanged.
            if (!"4".equals(getSupplierType())){
                mVipCardVM.queryUserCardInfo(getToken());
            }
        }else {//空状态
            mBinding.loadVipCard.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }
    }

    @Override
    public void saveCardRuleResult(int resultType) {
        dismissDialog();
        // On success this repeats the switch to the list tab and reloads the card; on failure the
        // manage tab stays as it was.
        if (resultType==1){//保存成功
            mBinding.lineVipCardList.setBackgroundResource(R.color.c26);
            mBinding.lineVipCardManage.setBackgroundResource(R.color.ce6);
            mBinding.recyclerVipCard.setVisibility(View.VISIBLE);
            mBinding.llyVipCardManage.setVisibility(View.GONE);
            mBinding.txtCardAdd.setText("新增会员卡");
            mBinding.llyCardSave.setVisibility(View.GONE);
            mBinding.loadVipCard.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
            mVipCardVM.checkUserCard(getToken());
        }
    }
}
