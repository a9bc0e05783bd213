/*
 * Shows one card level handed over by the list screen and lets the user enable, disable or delete
 * it. initData reads the intent extras first, because the rule list and setUIData both depend on
 * them, and builds the view model last, since only clicks use it. Every action goes through
 * updateCardState with a status code: "1" to enable, "2" to disable, "0" to delete. On success the
 * screen returns RESULT_OK and closes, which makes the list screen reload.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.VipCardDetailAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.VipCardLevelItem;
import com.telnotix.amdphone.bean.VipCardRuleItem;
import com.telnotix.amdphone.databinding.VipCardDetailActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.view.FullyLinearLayoutManager;
import com.telnotix.amdphone.viewbase.VipCardDetailView;
import com.telnotix.amdphone.viewmodel.VipCardDetailVM;

import java.util.ArrayList;

public class VipCardDetailActivity extends BaseActivity implements VipCardDetailView{
    private VipCardDetailActivityBinding mBinding;
    private VipCardLevelItem item;
    /**
     * Raw limit strings from the list screen; null when that card has no start time.
     */
    private String limitStartTime;
    private String limitEndTime;
    private ArrayList<VipCardRuleItem> amountList;
    private String useNotice;
    private VipCardDetailVM mVipCardDetailVM;

    @Override
    public void initBinding() {
        mBinding =  DataBindingUtil.setContentView(this, R.layout.vip_card_detail_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("会员卡详情");
        initIntent();
        initRecyclerView();
        setUIData();
        mVipCardDetailVM = new VipCardDetailVM(this);
    }

    private void initIntent() {
        item = (VipCardLevelItem) getIntent().getSerializableExtra("item");
        // The list is the serialized copy of the list screen's rules, cast back to ArrayList of
        // rules.
        amountList = (ArrayList<VipCardRuleItem>) getIntent().getSerializableExtra("amountList");
        limitEndTime = getIntent().getStringExtra("limitEndTime");
        limitStartTime = getIntent().getStringExtra("limitStartTime");
        useNotice = getIntent().getStringExtra("useNotice");

    }

    private void initRecyclerView() {
        mBinding.recyclerViewCardDetail.setLayoutManager(new FullyLinearLayoutManager(this));
        // Shows the card's amount rules received in the intent.
        VipCardDetailAdapter adapter = new VipCardDetailAdapter(this,amountList);
        mBinding.recyclerViewCardDetail.setAdapter(adapter);
    }

    @OnClick({R.id.txt_card_detail_recharge_give,R.id.txt_card_detail_notes,
            R.id.txt_card_detail_delete,R.id.txt_card_detail_state})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.txt_card_detail_state://启用等级卡 禁用等级卡
                showProgress(null);
                // Status "1" counts as enabled, so that case sends "2" to disable; every other
                // status sends "1" to enable.
                if ("1".equals(item.status)){
                    mVipCardDetailVM.updateCardState("2",item.id,getToken());
                }else {
                    mVipCardDetailVM.updateCardState("1",item.id,getToken());
                }

                break;

            case R.id.txt_card_detail_recharge_give:
                // Each toggle swaps the arrow icon on the right of the header to match whether the
                // section is open.
                if (mBinding.llyCardDetailRecharge.getVisibility() == View.VISIBLE){
                    mBinding.llyCardDetailRecharge.setVisibility(View.GONE);
                   mBinding.txtCardDetailRechargeGive.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.vip_card_detail_down_icon),null);
                }else {
                    mBinding.llyCardDetailRecharge.setVisibility(View.VISIBLE);
                    mBinding.txtCardDetailRechargeGive.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.vip_card_detail_up_icon),null);
                }
                break;

            case R.id.txt_card_detail_notes://注意事项
                if (mBinding.llyCardDetailContent.getVisibility() == View.VISIBLE){
                    mBinding.llyCardDetailContent.setVisibility(View.GONE);
                    mBinding.txtCardDetailNotes.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.vip_card_detail_down_icon),null);
                }else {
                    mBinding.llyCardDetailContent.setVisibility(View.VISIBLE);
                    mBinding.txtCardDetailNotes.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.vip_card_detail_up_icon),null);
                }
                break;

            // Deletion uses the same state update, with status "0".
            case R.id.txt_card_detail_delete://删除等级卡
                showProgress(null);
                mVipCardDetailVM.updateCardState("0",item.id,getToken());
                break;
        }
    }

    private void setUIData(){
        // mutate gives this view its own drawable state, so recoloring it does not change other
        // views that share the background. Color.parseColor throws on a cardImage that is not a
        // valid color string.
        GradientDrawable myGrad = (GradientDrawable) mBinding.llyVipCardItemMain.getBackground().mutate();
        myGrad.setColor(Color.parseColor(item.cardImage));
        mBinding.txtVipCardName.setText(item.cardName);
        // Both bounds are needed for a range of date parts; otherwise both labels show "无限期".
        if (!CommonUtils.isStrEmpty(limitStartTime) && !CommonUtils.isStrEmpty(limitEndTime)){
            mBinding.txtVipCardTime.setText(limitStartTime.split(" ")[0] + "～" + limitEndTime.split(" ")[0]);
            mBinding.txtCardDetailLimitTime.setText(limitStartTime.split(" ")[0] + "～" + limitEndTime.split(" ")[0]);
        }else {
            mBinding.txtVipCardTime.setText("无限期");
            mBinding.txtCardDetailLimitTime.setText("无限期");
        }
        String rate="";//折扣
        try {
            // discountRate is ten times the displayed discount, so "80" becomes "8.0"; on a parse
            // failure rate stays "" and the labels show only "折".
            rate = String.valueOf(Double.valueOf(item.discountRate)/10);

        }catch (Exception e){
            Log.e("vipCardAdapter",e.toString());
        }
        mBinding.txtVipCardStarRate.setText("买单享受 " + rate + "折");
        mBinding.txtVipCardRate.setText(rate);
        // The button offers the opposite of the current status.
        if ("1".equals(item.status)){//启动
            mBinding.txtCardDetailState.setText("禁用等级卡");
        }else {
            mBinding.txtCardDetailState.setText("启动等级卡");
        }
        mBinding.txtCardDetailDiscountRate.setText(rate + "折");
        mBinding.txtCardDetailPayment.setText(item.transactionAmount);
        mBinding.txtCardDetailRecharge.setText(item.rechargeAmount);
        mBinding.txtCardDetailContent.setText(useNotice);
        // The header shows the number of amount rules, e.g. "充值赠送(3)" for three; amountList must
        // not be null here.
        mBinding.txtCardDetailRechargeGive.setText("充值赠送" + "(" + amountList.size() +")");
    }

    @Override
    public void updateCardStateResult(int resultType) {
        dismissDialog();
        // Any other result leaves the screen open, with only the progress dialog dismissed.
        if (resultType==1){
            setResult(RESULT_OK);
            finish();
        }
    }
}
