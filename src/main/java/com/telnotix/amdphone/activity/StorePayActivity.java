/*
 * Runs the in-store checkout screen: a cart of goods, price and quantity editing through popups,
 * parking carts in a local table, and handing the cart to a payment route. The adapter's data list
 * is the cart. Every edit writes into its GoodsAllDetailBean items and then calls
 * storePayVM.setCalculatePrice, and the pay options read the total shown in tvPrice. The activity
 * is passed to StorePayVM as its view and overrides the StorePayView callbacks such as
 * setAllPrice, showPayPupop and submitSuccess. Coupon state (mCouponBean, CouponPrice,
 * cardCouponIdList, isOrderStart) comes from the coupon screen's result, blocks cart edits while
 * present, and is cleared by clearData, clearCouponAndVip or onResume.
 */
package com.telnotix.amdphone.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.StorePayAdapter;
import com.telnotix.amdphone.adapter.WaitOrderAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.bean.StoreGoPayBean;
import com.telnotix.amdphone.bean.WaitGoodsInfo;
import com.telnotix.amdphone.bean.WaitOrderBean;
import com.telnotix.amdphone.databinding.ActivityStorePayBinding;
import com.telnotix.amdphone.databinding.StoreItemDiscountBinding;
import com.telnotix.amdphone.databinding.StoreNumberModifyBinding;
import com.telnotix.amdphone.eventbus.EventGoods;
import com.telnotix.amdphone.greendao.dao.WaitGoodsDao;
import com.telnotix.amdphone.listener.CustomLayoutManager;
import com.telnotix.amdphone.listener.EventUtils;
import com.telnotix.amdphone.listener.EventUtils2;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.utils.zxing.android.CaptureActivity;
import com.telnotix.amdphone.view.CashierInputFilter;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.viewbase.StorePayView;
import com.telnotix.amdphone.viewmodel.StorePayVM;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes clicks from the pay-type and price keypad popups through onClick. The data-bound quantity
 * and discount popups call back eventClick2 and discountClick with the row position held in their
 * bindings.
 */
public class StorePayActivity extends BaseActivity implements StorePayView, View.OnClickListener, EventUtils, EventUtils2 {

    private ActivityStorePayBinding binding;
    private StorePayVM storePayVM;
    private StorePayAdapter adapter;
    /**
     * False while a coupon order is under way. upLockCoupon releases the coupons only when this is
     * false, then sets it back to true.
     */
    private boolean isOrderStart = true;
    private EditText et_modifyPrice;
    private String userId, userName;
    PopupWindow payWindow, boardWindow,itemDiscountWindow,attrWindow;   //弹出窗口变量
    /**
     * Amount that the whole-order price edit takes off the previous total, never below 0; it is
     * set only in setAllPrice.
     */
    double disCountPrice = 0;  // 改价优惠金额
    private StoreItemDiscountBinding itemDiscountBinding;
    /**
     * choosePriceBean is the combination flagged as selected when the spec popup opens.
     * changePriceBean is the combination matching the current chip choice, or null while the
     * choice is incomplete or matches no combination.
     */
    GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean choosePriceBean,changePriceBean;
    /**
     * Spec price combinations of the row the spec popup is showing; setAttrStatus, setAttrStatus2
     * and the popup's OK listener all read it.
     */
    List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> goodsPriceList;
    /**
     * Request code for the camera permission that is asked for before the coupon screen opens;
     * onRequestPermissionsResult checks it.
     */
    private static final int RESULT_CODE_STARTCAMERA = 1;
    private MyReceiver receiver;
    TextView tvSinglePrice, tv_ok, attrOk;
    /**
     * Row index the spec popup edits, kept in a field because the OK listener reads it after the
     * popup is shown.
     */
    int attrPosition;
    private DiscountCouponBean mCouponBean;
    LinearLayout llAttr1, llAttr2, llAttr3;
    FlexboxLayout flAttr1, flAttr2, flAttr3;
    TextView tvAttr1, tvAttr2, tvAttr3;

    /**
     * Payment lines rebuilt from the cart on each showPayPupop and passed to every pay route.
     */
    List<StoreGoPayBean> payList = new ArrayList<>();

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_pay);
    }

    private String mOrderNo;

    @Override
    public void initData() {
        payUtils = new PayUtils();


        // Registered here and unregistered in onDestroy, so getChooseGoodsList receives EventGoods
        // posts while the screen exists.
        EventBus.getDefault().register(this);
        binding.titleLayout.titleRight.setText("选择商品");
        Intent intent = getIntent();
        userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");
        binding.titleLayout.title.setText(userName + "收银");
        binding.titleLayout.titleRight.setVisibility(View.VISIBLE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width and height in pixels are handed to the wait-order button view.
        binding.ivShowWait.setScreenAttr(dm.widthPixels, dm.heightPixels);

        // The adapter must exist before the view model is built, because StorePayVM takes it in
        // its constructor.
        initrecycler();
        storePayVM = new StorePayVM(adapter, this,getStoreId());
        // Goods picked before this screen opened arrive as a serialized list under "goodsList" and
        // are added to the cart through the view model.
        List<GoodsAllDetailBean> chooseList = (List<GoodsAllDetailBean>) getIntent().getSerializableExtra("goodsList");

        storePayVM.addGoods(chooseList);
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // A broadcast with action "FINISH" closes this screen through MyReceiver.
        intentFilter.addAction("FINISH");
        registerReceiver(receiver,intentFilter);

    }


    /**
     * Closes the activity on the "FINISH" broadcast. It unregisters itself and nulls the field
     * first, so onDestroy does not unregister it a second time. The context it receives is the one
     * it was registered on, which is this activity.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(this);
            receiver = null;
            ((Activity)context).finish();
        }
    }

    // 初始化商品列表 --------------------------------
    private void initrecycler() {
        CustomLayoutManager linearLayoutManager = new CustomLayoutManager(this);
        binding.recycler.setLayoutManager(linearLayoutManager);
        adapter = new StorePayAdapter(this, null);
        adapter.bindToRecyclerView(binding.recycler);


        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Keeps at most one row selected. A tap clears every other selected row and toggles the
        // tapped one, refreshing only the rows that changed. For example, with row 1 selected,
        // tapping row 3 deselects 1 and selects 3, and tapping row 3 again deselects it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<GoodsAllDetailBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    GoodsAllDetailBean bean = data.get(i);
                    if (bean.isSelect() && i != position){
                        bean.setSelect(false);
                        adapter.notifyItemChanged(i);
                    }else {
                        if (position == i){
                            bean.setSelect(!bean.isSelect());
                            adapter.notifyItemChanged(i);
                        }
                    }
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // While a coupon discount is applied, spec, discount and quantity edits are
                // refused, and the toast asks to clear the goods first.
                if (!isCouponPrice()){
                    switch (view.getId()) {
                        case R.id.tv_attr:        // 属性
                            showAttrPupop(position);
                            break;
                        case R.id.tv_itemDiscount:
                            showItemDiscountPupop(position);
                            break;
                        case R.id.tv_number:
                            showNumberModifyPupop(position);
                            break;
                    }
                }else {
                    showToast("已选择优惠券，请先清除商品再进行操作");
                }

            }
        });
    }

    /**
     * 切换规格
     */
    private void showAttrPupop(int position) {
        attrPosition = position;
        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> priceList = adapter.getData().get(position).getGoodsNormDetailPriceBeanForPOSList();
        // Goods without any spec price combinations get the plain unit-price popup instead.
        if (priceList==null||priceList.size()==0){
            showItemPircePupop(position);
            return;
        }
        // The popup and its views are built once and reused; the three rows are refilled below on
        // each opening.
        if (attrWindow == null) {
            attrView = View.inflate(this, R.layout.store_item_attr, null);
            tvSinglePrice = ButterKnife.findById(attrView, R.id.tv_singlePrice);
            attrOk = ButterKnife.findById(attrView, R.id.tv_ok);

            llAttr1 = ButterKnife.findById(attrView, R.id.ll_attr1);
            llAttr2 = ButterKnife.findById(attrView, R.id.ll_attr2);
            llAttr3 = ButterKnife.findById(attrView, R.id.ll_attr3);

            flAttr1 = ButterKnife.findById(attrView, R.id.flexbowlayout1);
            flAttr2 = ButterKnife.findById(attrView, R.id.flexbowlayout2);
            flAttr3 = ButterKnife.findById(attrView, R.id.flexbowlayout3);

            tvAttr1 = ButterKnife.findById(attrView, R.id.tv_attrTitle1);
            tvAttr2 = ButterKnife.findById(attrView, R.id.tv_attrTitle2);
            tvAttr3 = ButterKnife.findById(attrView, R.id.tv_attrTitle3);

            attrWindow = PopupUtils.superPopup(this, attrView, PopupUtils.POPUP_BOTTOM, true, false);

        }


        GoodsAllDetailBean goodsAllDetailBean = adapter.getData().get(position);
        goodsPriceList = goodsAllDetailBean.getGoodsNormDetailPriceBeanForPOSList();
        List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> goodsAttrList = goodsAllDetailBean.getGoodsNormProBeanForPOSList();
        // The first combination flagged as selected becomes the starting choice.
        for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean goodsPriceBean : goodsPriceList) {
            if (goodsPriceBean.isPriceSelect()) {
                choosePriceBean = goodsPriceBean;
                break;
            }
        }
        // All rows start hidden with INVISIBLE and emptied, and then only rows the goods has specs
        // for are shown. Specs past the third get no row, because only indexes 0 to 2 have a case.
        llAttr1.setVisibility(View.INVISIBLE);
        llAttr2.setVisibility(View.INVISIBLE);
        llAttr3.setVisibility(View.INVISIBLE);

        flAttr1.removeAllViews();
        flAttr2.removeAllViews();
        flAttr3.removeAllViews();

        for (int i = 0; i < goodsAttrList.size(); i++) {
            GoodsAllDetailBean.GoodsNormProBeanForPOSListBean goodsAttrBean = goodsAttrList.get(i);
            List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean.GoodsNormDetailBeanForPOSListBean> goodsAttrDetail = goodsAttrBean.getGoodsNormDetailBeanForPOSList();
            switch (i) {
                case 0:
                    llAttr1.setVisibility(View.VISIBLE);
                    tvAttr1.setText(goodsAttrBean.getNormName());
                    setFlexboxInfo(goodsAttrDetail, flAttr1);
                    break;
                case 1:
                    llAttr2.setVisibility(View.VISIBLE);
                    tvAttr2.setText(goodsAttrBean.getNormName());
                    setFlexboxInfo(goodsAttrDetail, flAttr2);
                    break;
                case 2:
                    llAttr3.setVisibility(View.VISIBLE);
                    tvAttr3.setText(goodsAttrBean.getNormName());
                    setFlexboxInfo(goodsAttrDetail, flAttr3);
                    break;
            }
        }

        String normDetailId2 = choosePriceBean.getNormDetailId2();
        String normDetailId3 = choosePriceBean.getNormDetailId3();
        // Encodes the current combination as each row's id followed by "ID", with "AAAAID" for a
        // row without a value. For example, ids 12, 34 and none give "12ID34IDAAAAID". clikAttrTv
        // builds the same form from the chips, and setAttrStatus compares against it.
        String choosePriceId = choosePriceBean.getNormDetailId1() + "ID"
                + (normDetailId2 == null ? "AAAAID" : normDetailId2 + "ID")
                + (normDetailId3 == null ? "AAAAID" : normDetailId3 + "ID");

        // Marks the chips of the current combination as selected and disables options that no
        // combination allows.
        setAttrStatus(choosePriceId);

        // ok 键
        attrOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK is refused until the chips match a combination. Then only that combination,
                // found by identity, is flagged as selected, and its shop price becomes the row's
                // modified price.
                if (changePriceBean == null){
                    showToast("规格未选全");
                }else {
                    for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean priceBean : goodsPriceList) {
                        priceBean.setPriceSelect(changePriceBean == priceBean);
                    }

                    attrWindow.dismiss();
                    modifyGoodsPrice(Double.parseDouble(changePriceBean.getShopPrice()),attrPosition);
                }
            }
        });
        attrWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    /**
     * 初始化属性
     * @param goodsAttrDetail
     * @param flexbox
     */
    private void setFlexboxInfo(List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean.GoodsNormDetailBeanForPOSListBean> goodsAttrDetail, FlexboxLayout flexbox) {
        // Adds one chip per spec value, with the value id in its tag; clikAttrTv and
        // setAttrStatus2 read that tag back.
        for (GoodsAllDetailBean.GoodsNormProBeanForPOSListBean.GoodsNormDetailBeanForPOSListBean goodsAttr : goodsAttrDetail) {
            TextView tv = new TextView(this);
            tv.setText(goodsAttr.getNormDetailName());
            tv.setTag(goodsAttr.getNormDetailId());
            tv.setTextSize(13);
            int dp12 = DisplayUtils.dip2px(12);
            int dp5 = DisplayUtils.dip2px(5);
            int dp8 = DisplayUtils.dip2px(8);
            tv.setPadding(dp12,dp12,dp12,dp12);

            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dp8,dp5,dp8,dp5);
            tv.setLayoutParams(layoutParams);
            // 添加子view
            flexbox.addView(tv);

            // A tap toggles the chip, then rebuilds the choice string from all three rows in order
            // and recomputes every chip state and the unit price.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  StringBuffer stringBuffer = new StringBuffer();
                  tv.setSelected(!tv.isSelected());
                  clikAttrTv(stringBuffer,tv,flAttr1);
                  clikAttrTv(stringBuffer,tv,flAttr2);
                  clikAttrTv(stringBuffer,tv,flAttr3);

                  setAttrStatus(stringBuffer.toString());
                }
            });
        }
    }

    /**
     * Appends one row's part of the choice string: the tag of its first selected chip plus "ID",
     * or "AAAAID" when none is selected or the row has no chips. In the tapped chip's row every
     * other chip is deselected first, so each row holds one choice.
     */
    private void clikAttrTv(StringBuffer stringBuffer, TextView tv, FlexboxLayout flexbox) {
        for (int i = 0; i < flexbox.getChildCount(); i++) {
            View childAt = flexbox.getChildAt(i);
            // Siblings are deselected in the same pass before each child's state is read, so a
            // chip chosen earlier never wins over the tapped one. If the tap turned the chip off,
            // the row reads as empty.
            if (tv.getParent() == flexbox){
                if (tv!=childAt)
                    childAt.setSelected(false);
            }
            if (childAt.isSelected()) {
                stringBuffer.append(childAt.getTag() + "ID");
                break;
            }else {
                // The placeholder is added only after the last child has been checked without
                // finding a selected one.
                if (i == flexbox.getChildCount() - 1){
                    stringBuffer.append("AAAAID");
                }
            }
        }
        if (flexbox.getChildCount() == 0) {
            stringBuffer.append("AAAAID");
        }
    }

    /**
     * 设置所有规格状态
     *
     * @param chooseIds
     */
    private void setAttrStatus(String chooseIds) {
        // 禁用 不可选 还是选择
        setAttrStatus2(chooseIds, flAttr1);
        setAttrStatus2(chooseIds, flAttr2);
        setAttrStatus2(chooseIds, flAttr3);

        // After the chip states are set, looks for the combination whose encoded ids equal the
        // choice exactly. Its price is shown and kept in changePriceBean; otherwise the label
        // shows the in-progress text and changePriceBean is cleared.
        boolean havePrice = false;
        // 是否显示对应的单价
        for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean priceBean : goodsPriceList) {
            String id1 = priceBean.getNormDetailId1() + "ID";
            String id2 = priceBean.getNormDetailId2();
            String id3 = priceBean.getNormDetailId3();
            // Uses the same encoding as the choice string, so a two-spec combination with ids 12
            // and 34 yields "12ID34IDAAAAID".
            id2 = id2 == null ? "AAAAID" : id2 + "ID";
            id3 = id3 == null ? "AAAAID" : id3+ "ID";

            String fullId = id1 + id2 + id3;
            if (fullId.equals(chooseIds)){
                tvSinglePrice.setText("单价："+ CommonUtils.prizeFormat(priceBean.getShopPrice()));
                havePrice = true;
                changePriceBean = priceBean;
            }
        }
        if (!havePrice){
            tvSinglePrice.setText("单价：选择中");
            changePriceBean = null;
        }
    }

    // 设置选项的状态
    private void setAttrStatus2(String chooseIds, FlexboxLayout flexbox) {
        // Gives each chip in one row a status. Status 1 (selected) applies when its id is in the
        // choice. Status 2 (selectable) applies when some combination contains it together with
        // the choices made in the other rows. Status 3 (disabled) applies otherwise.
        for (int i = 0; i < flexbox.getChildCount(); i++) {
            TextView tv = (TextView) flexbox.getChildAt(i);
            String attrId = tv.getTag() + "ID";    // 里面存着每个属性的id
            int status;   // 1是选择、2可以被选、3禁用
            // Both sides get an "ID" prefix so that only whole ids match: "ID4ID" is not found in
            // "ID34IDAAAAIDAAAAID", while "ID34ID" is.
            if (("ID" + chooseIds).contains("ID" + attrId)){
                status = 1;
            }else {
                // 拆分ID-attrId
                String[] tempIds = chooseIds.split("D");
                // Splitting on "D" leaves each row's id ending in "I", so "12ID34IDAAAAID" gives
                // 12I, 34I and AAAAI. The choices of the two other rows, minus placeholders, go
                // into ids.
                List<String> ids = new ArrayList<>();
                switch (flexbox.getId()){
                    case R.id.flexbowlayout1:      // tv1--1:2,3
                        if (!"AAAAI".equals(tempIds[1])){
                            ids.add(tempIds[1]);
                        }
                        if (!"AAAAI".equals(tempIds[2])){
                            ids.add(tempIds[2]);
                        }
                        break;
                    case R.id.flexbowlayout2:    // tv2--2:1,3
                        if (!"AAAAI".equals(tempIds[0])){
                            ids.add(tempIds[0]);
                        }
                        if (!"AAAAI".equals(tempIds[2])){
                            ids.add(tempIds[2]);
                        }
                        break;
                    case R.id.flexbowlayout3:
                        if (!"AAAAI".equals(tempIds[0])){    // tv3--3:1,2
                            ids.add(tempIds[0]);
                        }
                        if (!"AAAAI".equals(tempIds[1])){
                            ids.add(tempIds[1]);
                        }
                        break;
                }
                // Trimming the final "D" puts the chip id in the same "I"-ended form, so "56ID"
                // becomes "56I".
                attrId = attrId.substring(0, attrId.length() - 1);   //前面后面都拆分了"I"
                boolean canChoose = false;  //能选
                for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean goodsPriceBean : goodsPriceList) {   //遍历每一组价格
                    String normDetailId1 = goodsPriceBean.getNormDetailId1();
                    String normDetailId2 = goodsPriceBean.getNormDetailId2();
                    String normDetailId3 = goodsPriceBean.getNormDetailId3();
                    // Each combination is written as its present ids, each followed by "I"; ids 56
                    // and 34 give "56I34I", and missing ids are left out.
                    String priceBeanStr = normDetailId1 + "I"
                            + (normDetailId2 == null ? "" : normDetailId2 + "I")
                            + (normDetailId3 == null ? "" : normDetailId3 + "I");
                    // matchNum counts down once for each other-row choice found in the combination
                    // and once for this chip, reaching 0 only when the combination holds all of
                    // them. Example: with other choice 34I, chip 56I and combination "56I34I", the
                    // count goes 2, 1, 0, so the chip stays selectable.
                    int matchNum = ids.size() + 1;
                    for (int idIndex = 0; idIndex < ids.size(); idIndex++) {   //遍历已选择规格
                        if (("I" + priceBeanStr).contains("I" + ids.get(idIndex))){
                            --matchNum;
                        }
                    }
                    if (("I" + priceBeanStr).contains("I" + attrId)){
                        --matchNum;
                    }
                    if (matchNum == 0){
                        canChoose = true;
                        break;
                    }
                }
                if (canChoose){
                    status = 2;
                }else {
                    status = 3;
                }
            }
            // Status 1 also re-selects the chip, so the selected flags that the next clikAttrTv
            // reads agree with the choice string. Disabled chips stop taking clicks.
            switch (status) {
                case 1:
                    // 设置选中效果
                    tv.setTextColor(Color.parseColor("#f71717"));
                    tv.setBackgroundResource(R.drawable.shape_red_dp2);
                    tv.setClickable(true);
                    tv.setSelected(true);
                    break;
                case 2:
                    // 可选效果
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setBackgroundResource(R.drawable.shape_gray_dp2_cc);
                    tv.setClickable(true);
                    tv.setSelected(false);
                    break;
                case 3:
                    // 禁用效果
                    tv.setTextColor(Color.parseColor("#e6e6e6"));
                    tv.setBackgroundResource(R.drawable.shape_gray_dp2_e6);
                    tv.setClickable(false);
                    tv.setSelected(false);
                    break;
            }
        }
    }


    View attrView;
    /**
     * Scan result text returned with result code 10001 and passed on to offlinePaymentByOrderNo.
     */
    private String mBToCresultCode;
    /**
     * Coupon discount amount. A non-empty value means a coupon is applied and cart edits are
     * blocked (see isCouponPrice).
     */
    private String CouponPrice;

    @OnClick({R.id.title, R.id.titleRight, R.id.iv_showWait, R.id.ll_modify, R.id.fl_waitOrder, R.id.fl_clear, R.id.tv_buy,R.id.iv_scan})
    public void onViewClicked(View view) {

        // The cart list is read once here and captured by the dialog listeners below.
        List<GoodsAllDetailBean> data = adapter.getData();
        switch (view.getId()) {
            case R.id.iv_scan:
                showToast("暂未开通");
                break;
            case R.id.title:
                CommonUtils.commonDialog(this, "是否注销？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Keeps the part of the stored employee value before the first "*" and
                        // closes the screen.
                        String[] split = getEmployee().split("\\*");
                        setEmployee(split[0]);
                        finish();
                    }
                });
                break;
            case R.id.tv_buy:    // 结算
                // The shown total must not read exactly "0.00". Other zero texts pass this check
                // and are caught later by judgeMoney.
                String allprice = binding.tvPrice.getText().toString();
                if ("0.00".equals(allprice)){
                    showToast("金额不能等于0");
                    break;
                }
                boolean isUnitPriceForZero = false;
                // Every line's unit price must be non-zero. Rows on screen give it from their
                // price view. Rows without a bound view, where getViewByPosition returns null,
                // fall back to the modified price, or to the view model's price when none is set.
                for (int i = 0; i < data.size(); i++) {
                    TextView textView = (TextView) adapter.getViewByPosition(i, R.id.tv_itemPrice);
                    String modifyPrice = data.get(i).getModifyPrice();
                    String unitPrice = textView != null ? textView.getText().toString()
                            : (CommonUtils.isStrEmpty(modifyPrice) ? storePayVM.getItemPrice(data.get(i)) : modifyPrice);
                    if (Double.parseDouble(unitPrice) == 0) {
                        isUnitPriceForZero = true;
                        break;
                    }
                }
                if (data == null||data.size() == 0) {    // 未选择商品
                    showToast("请选择商品");
                    return;
                }
                if (isUnitPriceForZero) {    //单价为零商品不能空付
                    showToast("单件商品金额不能等于0");
                    break;
                }
                showPayPupop(data);
                break;
            case R.id.fl_clear:    // 清空
                CommonUtils.commonDialog(this, "是否清空？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Clearing also deletes the cart's parked copy from the local table before
                        // emptying the screen.
                        storePayVM.deleteWaitOrder(data);
                        clearData();
                    }
                });
                break;
            case R.id.fl_waitOrder:    // 挂单
                // Parks the current cart through the view model and starts a fresh one.
                storePayVM.addWaitOrder(data);
                clearData();
                break;
            case R.id.iv_showWait:
                // Opening the parked list parks the current cart first, which is refused while a
                // coupon is applied.
                if (mCouponBean != null) {
                    showToast("已选择优惠券，请先清除商品再进行操作");
                } else {
                    showWaitOrder(data);
                }
                break;
            case R.id.ll_modify:    // 改价格
                if (adapter.getData() == null || adapter.getData().size()==0) {
                    showToast("暂无商品");
                } else {
                    showBoardPupop();
                }
                break;
            case R.id.titleRight:      // 右边的选择商品
                if (!isCouponPrice()){
                    // Opens the goods picker with type 2, only while no coupon is applied.
                    Intent intent = new Intent(this, ChooseGoodsActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }else {
                    showToast("已选择优惠券，请先清除商品再进行操作");

                }
                break;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. Coupon state is dropped, and the cart is handed to
        // ChooseGoodsActivity as "waitGoodsList" with type 3.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        clearCouponAndVip();
        Intent intent = new Intent(this, ChooseGoodsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("waitGoodsList",(Serializable) adapter.getData());
        intent.putExtra("type", 3);
        startActivity(intent);
        return false;
    }

    /**
     * 清除本页数据
     */
    private void clearData() {
        // setNewData(null) empties the list, and the total text is reset to "0.00", which the pay
        // checks treat as nothing to pay.
        adapter.setNewData(null);
        binding.tvPrice.setText("0.00");
        clearCouponAndVip();
    }
    /**
     * Empties the member text and the stored coupon list and info, nulls the coupon fields, and
     * sets isOrderStart back to true so onResume does not unlock coupons.
     */
    private void clearCouponAndVip(){
        binding.tvMember.setText("");
        isOrderStart = true;
        setCouponListJson("");
        setCouponInfo("");
        CouponPrice = null;
        mCouponBean = null;
    }

    WaitOrderAdapter waitAdapter;
    RecyclerView waitRecycler;
    PopupWindow waitOrderWindow;

    /**
     * Shows parked orders in a centred popup and lets one be loaded back into the cart. Because
     * the current cart is parked first, it appears in the list too.
     */
    private void showWaitOrder(List<GoodsAllDetailBean> data) {
        storePayVM.addWaitOrder(data);    // 先将当前挂单
        if (waitOrderWindow == null) {
            View contentView = View.inflate(this, R.layout.popup_wait_order, null);
            waitRecycler = ButterKnife.findById(contentView, R.id.waitRecycler);
            waitOrderWindow = PopupUtils.superPopup(this, contentView, PopupUtils.POPUP_CENTER, true, false);
            CustomLayoutManager linearLayoutManager = new CustomLayoutManager(this);
            waitRecycler.setLayoutManager(linearLayoutManager);
            waitAdapter = new WaitOrderAdapter(this, null);
            waitAdapter.bindToRecyclerView(waitRecycler);
        }

        // All parked rows are read and grouped by wait id; the TreeSet orders the ids ascending.
        List<WaitGoodsInfo> waitGoodsInfos = WaitGoodsDao.getInstance().queryAllData();    // 先查询挂单数据
        Map<Integer, List<WaitGoodsInfo>> waitMap = storePayVM.groupDataBywaitId(waitGoodsInfos);
        Set<Integer> waitIds = new TreeSet<>();    // 聚合之后的ID分组
        waitIds.addAll(waitMap.keySet());
        List<WaitOrderBean> list = new ArrayList<>();


        for (Integer waitId : waitIds) {
            WaitOrderBean bean = new WaitOrderBean();
            bean.setOrderId(waitId);
            String strWaitId = waitId + "";
            // 设置时间字符串
            // 月日时分秒，前面时间补零
            if (strWaitId.length() == 9) {
                strWaitId = 0 + strWaitId;
            }
            // The wait id's digits are read as month, day, hour, minute and second, and a 9-digit
            // id gets a leading 0 first. For example, 112093015 becomes "0112093015" and shows as
            // "01-12    09:30:15".
            bean.setTime(strWaitId.substring(0, 2) + "-" + strWaitId.substring(2, 4) + "    " + strWaitId.substring(4, 6) + ":" + strWaitId.substring(6, 8) + ":" + strWaitId.substring(8));
            // 设置明细字符串
            StringBuffer sb = new StringBuffer("");
            List<WaitGoodsInfo> goodsInfoList = waitMap.get(waitId);
            // Lists at most the first three goods names, each followed by "、"; the last separator
            // is cut off below.
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (i==3){    // 只取3个
                    break;
                }
                sb.append(goodsInfoList.get(i).getGoodsName() + "、");
            }
            String detail = sb.substring(0, sb.length() - 1);
            bean.setDetail(detail);
            list.add(bean);
        }
        waitAdapter.setNewData(list);
        // The popup opens only when there is at least one parked order.
        if (waitAdapter.getData()==null||waitAdapter.getData().size() <= 0) {
            showToast("暂无挂单");
        } else {
            waitOrderWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.CENTER, 0, 0);
            PopupUtils.activityAlpha(this, true);
        }
        // 设置点击监听
        waitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Rebuilds cart beans from the parked rows of the tapped order, restoring the spec
                // combinations and spec groups from the JSON stored with each row. It then
                // replaces the cart and recalculates the total.
                WaitOrderBean waitOrderBean = (WaitOrderBean) adapter1.getData().get(position);
                int orderId = waitOrderBean.getOrderId();
                List<WaitGoodsInfo> goodsInfoList = WaitGoodsDao.getInstance().queryWaitGoodsInfoByWaitId(orderId);
                List<GoodsAllDetailBean> newList = new ArrayList<>();
                for (WaitGoodsInfo waitGoodsInfo : goodsInfoList) {
                    GoodsAllDetailBean bean = new GoodsAllDetailBean();
                    bean.setGoodsCode(waitGoodsInfo.getGoodsBarcode());
                    bean.setGoodsName(waitGoodsInfo.getGoodsName());
                    bean.setShopPrice(waitGoodsInfo.getGoodsPrice());
                    bean.setGoodsId(waitGoodsInfo.getGoodId());
                    bean.setModifyPrice(waitGoodsInfo.getModifyPrice());

                    Gson gson = new Gson();
                    List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> priceList = gson.fromJson(waitGoodsInfo.getGoodsPriceList(),new TypeToken<List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean>>(){}.getType());
                    bean.setGoodsNormDetailPriceBeanForPOSList(priceList);

                    List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> typeList = gson.fromJson(waitGoodsInfo.getGoodsTypeList(),new TypeToken<List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean>>(){}.getType());
                    bean.setGoodsNormProBeanForPOSList(typeList);

                    bean.setNum(waitGoodsInfo.getNum());
                    bean.setWaitId(waitGoodsInfo.getWaitId());
                    newList.add(bean);
                }
                adapter.setNewData(newList);
                storePayVM.setCalculatePrice(adapter.getData());

                waitOrderWindow.dismiss();
            }
        });
    }


    // 收钱后的相关操作

    @Override
    public void setAllPrice(String price) {
        // Applies a whole-order price. disCountPrice becomes the old total minus the new one,
        // floored at 0: a total of 120.00 with a new price of 100 gives 20, while a new price of
        // 130 gives 0. The keypad popup closes if it is open.
        double priceValue = Double.parseDouble(price);
        String allprice = binding.tvPrice.getText().toString();
        double tempDiscountPrice = Double.parseDouble(allprice) - priceValue;
        disCountPrice = (tempDiscountPrice > 0) ? tempDiscountPrice : 0;
        binding.tvPrice.setText(CommonUtils.prizeFormat(priceValue));
        if (boardWindow != null && boardWindow.isShowing()) {
            boardWindow.dismiss();
        }
    }

    /**
     * Shown total, recorded on every onClick and passed as the amount due to the result screen.
     */
    String amounOfTransactions;

    @Override
    public void showPayPupop(List<GoodsAllDetailBean> menu_list) {
        // payList is cleared and rebuilt so that it matches the cart at the moment the pay popup
        // opens.
        payList.clear();
        for (GoodsAllDetailBean bean : menu_list) {
            StoreGoPayBean payBean = new StoreGoPayBean();
            List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> priceList = bean.getGoodsNormDetailPriceBeanForPOSList();
            // Only the first combination flagged as selected contributes its price id.
            if (priceList != null && priceList.size() > 0) {
                for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean priceBean : priceList) {
                    if (priceBean.isPriceSelect()) {
                        payBean.setNormDetailPriceId(priceBean.getNormDetailPriceId());
                        break;
                    }
                }
            }
            // 原价
            String itemPrice = storePayVM.getItemPrice(bean);
            payBean.setPrice(itemPrice);
            String modifyPrice = bean.getModifyPrice();
            // 折扣
            if (modifyPrice != null && modifyPrice.length() > 0) {
                // Each line's discount is the original price minus the modified price; 25 and 20
                // give 5, formatted by prizeFormat. Lines without a modified price send "0".
                double  difference = Double.parseDouble(itemPrice) - Double.parseDouble(modifyPrice);
                payBean.setDiscount(CommonUtils.prizeFormat(difference));   // 优惠
            } else {
                payBean.setDiscount("0");
            }
            payBean.setGoodsId(bean.getGoodsId());
            payBean.setGoodsCode(bean.getGoodsCode());
            payBean.setQuantity(bean.getNum() + "");
            payBean.setGoodsName(bean.getGoodsName());
            payBean.setSysGoodsId(bean.getGoodsId());

            // 设置总额
            if (!CommonUtils.isStrEmpty(itemPrice)) {
                // The line total uses the original price, not the modified one, so quantity 2 at
                // 15.5 gives "31.0".
                payBean.setTotal(bean.getNum() * Double.valueOf(itemPrice) + "");
            }

            payList.add(payBean);
        }


        // The pay-type popup is built once at full screen width, and all five of its options
        // report to onClick.
        if (payWindow == null) {
            View payView = View.inflate(this, R.layout.pay_type, null);
            LinearLayout ll_wx = ButterKnife.findById(payView, R.id.ll_wx);    // 微信支付
            LinearLayout ll_al = ButterKnife.findById(payView, R.id.ll_al);    // 支付宝支付
            LinearLayout ll_post = ButterKnife.findById(payView, R.id.ll_post);  // 面对面付款
            LinearLayout ll_cash = ButterKnife.findById(payView, R.id.ll_cash);  // 现金付款
            LinearLayout ll_member = ButterKnife.findById(payView, R.id.ll_member);   // 会员支付

            ll_wx.setOnClickListener(this);
            ll_al.setOnClickListener(this);
            ll_post.setOnClickListener(this);
            ll_cash.setOnClickListener(this);
            ll_member.setOnClickListener(this);

            payWindow = PopupUtils.superPopup(this, payView, PopupUtils.POPUP_BOTTOM, true, false);
            payWindow.setWidth(DisplayUtils.getScreenWidth());
        }
        payWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    @Override
    public void scrollRecycler() {
        binding.recycler.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void loadFailure() {
        dismissDialog();
    }

    @Override
    public void offlineBcResult(String orderNo) {
        // Once the offline order exists, isOrderStart goes false so a later resume can unlock the
        // coupons, and the order number is kept for offlinePaymentByOrderNo. The scanner gets the
        // amount recorded at the last onClick, and its result comes back with result code 10001.
        isOrderStart = false;
        dismissDialog();
        mOrderNo = orderNo;
        Intent intent2 = new Intent();
        intent2.putExtra("price", amounOfTransactions);
        intent2.setClass(StorePayActivity.this, CaptureActivity.class);
        startActivityForResult(intent2, 2000);
    }

    /**
     * 弹出改价窗口
     **/
    private void showBoardPupop() {

        // The keypad popup is built once; later openings only clear the input.
        if (boardWindow == null) {
            View contentView = View.inflate(this, R.layout.popup_store_pay, null);

            TextView tv_0 = ButterKnife.findById(contentView, R.id.tv_0);
            TextView tv_1 = ButterKnife.findById(contentView, R.id.tv_1);
            TextView tv_2 = ButterKnife.findById(contentView, R.id.tv_2);
            TextView tv_3 = ButterKnife.findById(contentView, R.id.tv_3);
            TextView tv_4 = ButterKnife.findById(contentView, R.id.tv_4);
            TextView tv_5 = ButterKnife.findById(contentView, R.id.tv_5);
            TextView tv_6 = ButterKnife.findById(contentView, R.id.tv_6);
            TextView tv_7 = ButterKnife.findById(contentView, R.id.tv_7);
            TextView tv_8 = ButterKnife.findById(contentView, R.id.tv_8);
            TextView tv_9 = ButterKnife.findById(contentView, R.id.tv_9);
            TextView tv_point = ButterKnife.findById(contentView, R.id.tv_point);
            TextView tv_less = ButterKnife.findById(contentView, R.id.tv_less);
            TextView tv_ok = ButterKnife.findById(contentView, R.id.tv_ok);

            et_modifyPrice = (EditText) ButterKnife.findById(contentView, R.id.et_modifyPrice);

            tv_0.setOnClickListener(this);
            tv_1.setOnClickListener(this);
            tv_2.setOnClickListener(this);
            tv_3.setOnClickListener(this);
            tv_4.setOnClickListener(this);
            tv_5.setOnClickListener(this);
            tv_6.setOnClickListener(this);
            tv_7.setOnClickListener(this);
            tv_8.setOnClickListener(this);
            tv_9.setOnClickListener(this);
            tv_point.setOnClickListener(this);
            tv_less.setOnClickListener(this);
            tv_ok.setOnClickListener(this);


            boardWindow = PopupUtils.superPopup(this, contentView, PopupUtils.POPUP_BOTTOM, true, false);
            // -1 is MATCH_PARENT, so the keypad spans the window width.
            boardWindow.setWidth(-1);


        }
        et_modifyPrice.setText("");
        boardWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    @Override
    public void onClick(View v) {
        String modifyPrize;
        // Keypad keys edit the text in et_modifyPrice, starting from "0" when it is empty or the
        // keypad has never been built. The view model returns the new text for each key.
        if (et_modifyPrice != null && et_modifyPrice.length() > 0) {
            modifyPrize = et_modifyPrice.getText().toString();
        } else {
            modifyPrize = "0";
        }
        final String price = binding.tvPrice.getText().toString();
        // Every click, whether keypad or pay option, records the current total as the transaction
        // amount later shown on the result screens.
        amounOfTransactions = price;

        switch (v.getId()) {

            case R.id.tv_0:
                et_modifyPrice.setText(storePayVM.touch0(modifyPrize));
                break;
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
            case R.id.tv_7:
            case R.id.tv_8:
            case R.id.tv_9:
                et_modifyPrice.setText(storePayVM.touch1To9((TextView) v, modifyPrize));
                break;
            case R.id.tv_point:
                et_modifyPrice.setText(storePayVM.touchPoint(modifyPrize));
                break;
            case R.id.tv_less:
                et_modifyPrice.setText("");
                break;
            case R.id.tv_ok:   // 输入框的ok键
                // 如果输入框为空，相当于关闭窗口
                String et_modifyPriceText = et_modifyPrice.getText().toString();
                if ("".equals(et_modifyPriceText)) {
                    boardWindow.dismiss();
                    break;
                }
                // A non-empty entry becomes the new order total through setAllPrice.
                setAllPrice(et_modifyPriceText);
                break;
            case R.id.ll_wx:    // 微信支付

                // judgeMoney blocks a total of zero or less. With a coupon, the order amount,
                // discount, coupon ids and pay amount come from the coupon, and isOrderStart goes
                // false so onResume unlocks the coupons when this screen returns. Without a
                // coupon, the shown total serves as both order amount and pay amount.
                if (judgeMoney(price)) {
                    if (payWindow != null) {
                        payWindow.dismiss();
                    }
                    if (mCouponBean!=null){
                        isOrderStart = false;
                        payUtils.codePay("WXP", mCouponBean.getOrderAmount(), this, true, payList, userId,null,mCouponBean.getDiscountPrice(),mCouponBean.getUserCouponId()+"",cardCouponIdList,mCouponBean.getUserId(),mCouponBean.getPayAmount(),"DISCOUNT_TICKET",getUserId_2());
                    }else {
                        payUtils.codePay("WXP", price, StorePayActivity.this, true, payList, userId,null,null,null,null,null,price,null,getUserId_2());
                    }
                }


                break;
            case R.id.ll_al:    // 支付宝支付
                // Same flow as the "WXP" option, using the "ALP" code.
                if (judgeMoney(price)) {
                    if (payWindow != null) {
                        payWindow.dismiss();
                    }
                    if (mCouponBean!=null){
                        isOrderStart = false;
                        payUtils.codePay("ALP", mCouponBean.getOrderAmount(), this, true, payList, userId,null,mCouponBean.getDiscountPrice(),mCouponBean.getUserCouponId()+"",cardCouponIdList,mCouponBean.getUserId(),mCouponBean.getPayAmount(),"DISCOUNT_TICKET",getUserId_2());
                    }else {
                        payUtils.codePay("ALP", price, StorePayActivity.this, true, payList, userId,null,null,null,null,null,price,null,getUserId_2());
                    }
                }

                break;
            case R.id.ll_post:    // 面对面付款
                // The pay popup closes and the loading view appears before the amount check.
                showPayLoadingDialog();
                if (judgeMoney(price)) {
                    showProgress(null);
                    // fromatPrize is the total in whole cents as a double, so "12.34" becomes
                    // 1234.0; it is kept for offlinePaymentByOrderNo after the scan.
                    fromatPrize = Double.parseDouble(price);
                    fromatPrize = Math.round(fromatPrize * 100);
                    HashMap<String, String> map = new HashMap<>();
                    // The request body is a JSON map with fixed "resultCode" and
                    // "transactionPlatform" values and the amount in cents.
                    map.put("resultCode", "0");
                    map.put("transactionPlatform", "1");
                    if (mCouponBean!=null){
                        // With a coupon, isOrderStart stays true here; offlineBcResult sets it
                        // false once the order exists.
                        isOrderStart = true;
                        // With a coupon, the order amount is sent in whole cents.
                        map.put("amount", "" + (double) Math.round(Double.parseDouble(mCouponBean.getOrderAmount()) * 100));
                        storePayVM.offlineBcSubmit(getStoreId(), new Gson().toJson(map), payList, userId,getOnlinePosSn(),mCouponBean.getDiscountPrice(),mCouponBean.getUserCouponId()+"",cardCouponIdList,mCouponBean.getUserId(),mCouponBean.getPayAmount(),"DISCOUNT_TICKET",getUserId_2(),getToken());
                    }else {
                        map.put("amount", "" + fromatPrize);
                        storePayVM.offlineBcSubmit(getStoreId(), new Gson().toJson(map), payList, userId, getOnlinePosSn(),null,null,null,null,fromatPrize + "",null,getUserId_2(),getToken());
                    }
                }
                break;
            case R.id.ll_cash:    // 现金付款
                // Cash goes straight to storePayVM.submit along with the loading view, and the
                // coupon case passes the same coupon fields as the code-pay options.
                if (judgeMoney(price)) {
                    if (payWindow != null) {
                        payWindow.dismiss();
                    }
                    if (mCouponBean!=null){
                        isOrderStart = false;
                        storePayVM.submit(mCouponBean.getOrderAmount() + "", getStoreId(), getSupplierId(), getToken(), getOnlinePosSn(),payList,userId,null,binding.tvLoading,
                           mCouponBean.getDiscountPrice(),mCouponBean.getUserCouponId()+"",cardCouponIdList,mCouponBean.getUserId(),mCouponBean.getPayAmount(),"DISCOUNT_TICKET",getUserId_2());
                    }else {
                        storePayVM.submit(price + "", getStoreId(), getSupplierId(), getToken(), getOnlinePosSn(),payList,userId,null,binding.tvLoading,null,null,null,null,price,null,getUserId_2());
                    }
                }
                break;
            case R.id.ll_member:
                if (payWindow != null) {
                    payWindow.dismiss();
                }
                // Opening the coupon screen needs the camera permission. Without it, the
                // permission is requested and onRequestPermissionsResult continues from there.
                int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {


                    Intent intent = new Intent(this, DiscountTypeActivity.class);
                    Bundle bundle = new Bundle();

                    // The payment lines travel inside a Bundle under "bundle", and the coupon
                    // screen answers on request code 886.
                    bundle.putSerializable("goodsList", (Serializable) payList);

                    if (mCouponBean!=null){
                        intent.putExtra("price", mCouponBean.getOrderAmount());
                    }else {
                        intent.putExtra("price", binding.tvPrice.getText().toString());
                        // Without an applied coupon, the stored coupon list and info are reset
                        // before choosing.
                        setCouponListJson("");
                        setCouponInfo("");
                    }

                    intent.putExtra("isStorePay", true);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 886);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            RESULT_CODE_STARTCAMERA);
                }
                break;
        }
    }

    /**
     * 离线支付时 回调解锁优惠券接口
     */
    private void upLockCoupon() {
        // Runs on each resume. Coupons are unlocked only after a coupon order was started and only
        // when the id list is non-empty, and the flag reset makes this happen once per order.
        if (storePayVM != null && !isOrderStart && cardCouponIdList!=null&&cardCouponIdList.size()>0){
            Log.e("payActivity","开始解锁优惠券");
            storePayVM.uplockCoupon(cardCouponIdList, getToken());
            isOrderStart = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        upLockCoupon();
        String couponInfoJson = getCouponInfo();
        // If the stored coupon info is empty while a coupon is still held here, the total goes
        // back to the coupon's order amount and all coupon state is dropped.
        if (CommonUtils.isStrEmpty(couponInfoJson)&& mCouponBean!=null){
            binding.tvPrice.setText(mCouponBean.getOrderAmount());
            binding.tvMember.setText("");
            CouponPrice = null;
            mCouponBean = null;
            setCouponListJson("");
            setCouponInfo("");
        }
    }

    @Override
    public void onRequestPermissionsResult(final int permsRequestCode, final String[] permissions, final int[] grantResults) {
        boolean cameraAccepted = false;
        switch (permsRequestCode) {
            case RESULT_CODE_STARTCAMERA:
                // When the permission is granted, the coupon screen opens with only the shown
                // total, under "price" in the bundle.
                cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", binding.tvPrice.getText().toString());
                    startActivityForResult(DiscountTypeActivity.class, bundle, 886);
                } else {
                    showToast("请开启应用拍照权限");
                }
                break;
        }
    }

    private void showPayLoadingDialog() {
        if (payWindow != null) {
            payWindow.dismiss();
        }
        binding.tvLoading.setVisibility(View.VISIBLE);
    }

    // 判断金额是否为0
    public boolean judgeMoney(String price) {
        // Text that is not a number makes parseDouble throw NumberFormatException.
        boolean isValid = Double.parseDouble(price) > 0;
        if (!isValid) {
            showToast("金额不能为0");
        }
        return isValid;
    }

    /**
     * A coupon counts as applied when CouponPrice is non-empty.
     */
    private boolean isCouponPrice(){
        return !CommonUtils.isStrEmpty(CouponPrice);
    }

    private PayUtils payUtils;
    private List<String> cardCouponIdList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loading view is hidden on every result.
        binding.tvLoading.setVisibility(View.GONE);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 886:

                    // On 886, the coupon bean and coupon ids are taken from the result. The total
                    // then shows the coupon's pay amount, and tvMember shows the discount.
                    mCouponBean = (DiscountCouponBean) data.getSerializableExtra("couponBean");
                    cardCouponIdList = (List<String>) data.getSerializableExtra("cardCouponIdList");
                    CouponPrice = mCouponBean.getDiscountPrice();
                    binding.tvMember.setText("优惠金额：￥"+CouponPrice);
                    binding.tvPrice.setText(mCouponBean.getPayAmount());
                    break;
            }
        }else if (resultCode == 10001) {
            // Result code 10001 is accepted for any request code and carries the scan result under
            // "result". The payment is then completed by order number, using the amount in cents
            // kept in fromatPrize.
            isOrderStart = true;
            mBToCresultCode = data.getStringExtra("result");
            showProgress(null);
            if (mCouponBean !=null){
                isOrderStart = true;
                storePayVM.offlinePaymentByOrderNo(getStoreId(),mOrderNo,mBToCresultCode,fromatPrize+"",getOnlinePosSn(),getToken());
            }else {
                storePayVM.offlinePaymentByOrderNo(getStoreId(),mOrderNo,mBToCresultCode,fromatPrize+"",getOnlinePosSn(),getToken());
            }
        }
    }

    @Override
    public void offlinePaymentResult() {    // 离线支付后调用
        // After an offline payment, asks the view model for the result data.
        storePayVM.getResultData();
    }

    @Override
    public void bcGoSuccess() {
        dismissDialog();
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payAmountDue", amounOfTransactions);
        intent.putExtra("isStorePay", true);
        intent.putExtra("result", true);
        startActivity(intent);
    }

    private double fromatPrize;

    @Override
    public void onBackPressed() {
        // A non-empty cart prompts whether to park it. Both answers finish the screen, and only
        // the positive one parks the cart first.
        if (adapter.getData()!=null&&adapter.getData().size()>0){
            new AlertDialog.Builder(this).setMessage("是否需要挂单？").setPositiveButton("挂单", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    storePayVM.addWaitOrder(adapter.getData());
                    finish();
                }
            }).setNegativeButton("不需要", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model and both registrations; the receiver is unregistered only if it
        // has not already unregistered itself.
        storePayVM.setDestory();
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        binding.tvLoading.setVisibility(View.GONE);
        // An "intent" extra of "true" marks a successful payment: the pay popup closes and the
        // cart's parked copy is deleted. The cart and coupon state are cleared in every case.
        String isSuccess = intent.getStringExtra("intent");
        if ("true".equals(isSuccess)) {
            if (payWindow != null && payWindow.isShowing()) {
                payWindow.dismiss();
            }
            storePayVM.deleteWaitOrder(adapter.getData());
        }
        clearData();
    }

    @Override
    public void payTimeOut() {
        showToast("支付超时,请重新支付");
    }

    @Override
    public void submitSuccess() {
        dismissDialog();
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payAmountDue", amounOfTransactions);
        intent.putExtra("isStorePay", true);
        intent.putExtra("result", true);
        startActivity(intent);
    }

    @Override
    public void submitError() {
        dismissDialog();
        Intent intent = new Intent(this, PayResultActivity.class);
        // The amount shown on the failure screen is the text of binding.etText.
        intent.putExtra("payAmountDue", binding.etText.getText().toString() + "");
        intent.putExtra("isStorePay", true);
        intent.putExtra("result", false);
        startActivity(intent);
    }

    @Override
    public void unlockCoupon(int resultType) {

    }

    @Override
    public void loopHintError() {
        CommonUtils.showToast(this, "网络异常，重新请求中");
    }

    @Override
    protected void onRestart() {
        binding.tvLoading.setVisibility(View.GONE);
        super.onRestart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private TextView popup_title;   // 弹窗标题
    private EditText et_input;   // 弹窗输入框
    private PopupWindow priceWindow;

    /**
     * 设置商品单价
     */
    private void showItemPircePupop(int position) {
        // The popup is built once. The OK listener is set again on each opening so that it writes
        // to the current position.
        if (priceWindow == null) {
            View contentView = View.inflate(this, R.layout.store_popup_item_price, null);
            et_input = ButterKnife.findById(contentView, R.id.et_input);
            popup_title = ButterKnife.findById(contentView, R.id.popup_title);
            tv_ok = (TextView) ButterKnife.findById(contentView, R.id.tv_ok);
            TextView tv_cancel = (TextView) ButterKnife.findById(contentView, R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    priceWindow.dismiss();

                }
            });

            priceWindow = PopupUtils.superPopup(this, contentView, PopupUtils.POPUP_CENTER, true, false);
        }
        // 底部OK键点击事件设置
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_input.getText().toString();
                // Empty input keeps the popup open. Otherwise the typed price becomes the shop
                // price and any modified price is cleared so the new price applies directly, and
                // then the total is recalculated.
                if (s.length()==0){
                    return;
                }
                priceWindow.dismiss();
                adapter.getData().get(position).setShopPrice(CommonUtils.prizeFormat(et_input.getText().toString()));
                adapter.getData().get(position).setModifyPrice(null);
                adapter.notifyItemChanged(position);
                storePayVM.setCalculatePrice(adapter.getData());

            }
        });

        et_input.setHint("请输入商品单价");
        popup_title.setText("设置单价");

        et_input.setText("");
        // A phone-style keypad is requested, and CashierInputFilter replaces any earlier filters
        // on the field.
        et_input.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] filters = {new CashierInputFilter()};
        et_input.setFilters(filters);
        priceWindow.showAtLocation(binding.parent, Gravity.CENTER, 0, -DisplayUtils.dip2px(80));
        PopupUtils.activityAlpha(this, true);
        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();

        // The keyboard is requested in a posted runnable, so it runs after the popup is shown and
        // the field has taken focus.
        et_input.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showKeyboard(StorePayActivity.this, et_input);
            }
        });

    }


    private StoreNumberModifyBinding numberModifyBinding;
    PopupWindow numberWindow;

    private void showNumberModifyPupop(final int position) {

        if (numberWindow == null) {
            // Inflated once with this activity as its event handler; eventClick2 receives each key
            // along with the row position set on the binding.
            numberModifyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.store_number_modify, null, false);
            numberModifyBinding.setNumberEvent(this);
            numberWindow = PopupUtils.superPopup(this, numberModifyBinding.getRoot(), PopupUtils.POPUP_CENTER, true, false);
        }
        numberModifyBinding.setPosition(position);
        // The count input starts empty on each opening.
        numberModifyBinding.etCount.setText("");
        numberWindow.showAtLocation(binding.parent, Gravity.CENTER, 0, 0);
        PopupUtils.activityAlpha(this, true);

    }

    @Override
    public void eventClick2(View v, int position) {
        // Current count text, or "0" when empty, which the view model extends for each digit key.
        final String number = getGoodsNumberPopupCount();
        switch (v.getId()) {
            case R.id.tv_0:
                numberModifyBinding.etCount.setText(storePayVM.touch0(number));
                break;
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
            case R.id.tv_7:
            case R.id.tv_8:
            case R.id.tv_9:
                numberModifyBinding.etCount.setText(storePayVM.touch1To9((TextView) v, number));
                break;
            case R.id.tv_cancel:      // 取消
                numberWindow.dismiss();
                break;
            case R.id.tv_delete:
                // Delete sets the count to 0, and modifyGoodsCount removes the row for that count.
                modifyGoodsCount(0, position);
                numberWindow.dismiss();
                break;
            case R.id.tv_ok:

                // A count of 0 on OK changes nothing and just closes the popup. A count beyond the
                // int range makes parseInt throw NumberFormatException.
                int count = Integer.parseInt(getGoodsNumberPopupCount());
                if (count != 0) {
                    modifyGoodsCount(count, position);
                }
                numberWindow.dismiss();
                break;
            case R.id.tv_x:
                numberModifyBinding.etCount.setText("");
                break;
        }
    }

    @NonNull
    private String getGoodsNumberPopupCount() {
        return (numberModifyBinding.etCount != null && numberModifyBinding.etCount.length() > 0) ? numberModifyBinding.etCount.getText().toString() : "0";
    }

    @Override
    public void eventClick(View view) {
    }

    // 修改商品数量
    public void modifyGoodsCount(int num, int position) {
        // Count 0 removes the row from the adapter, and any other count refreshes the row. The
        // total is recalculated either way.
        GoodsAllDetailBean bean = adapter.getData().get(position);
        bean.setNum(num);
        if (num == 0) {
            adapter.remove(position);
        } else {
            adapter.notifyItemChanged(position);
        }
        storePayVM.setCalculatePrice(adapter.getData());
    }

    private void showItemDiscountPupop(int position) {    // 商品折扣弹窗
        if (itemDiscountWindow == null) {
            itemDiscountBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.store_item_discount, null, false);
            itemDiscountBinding.setDiscountEvent(this);
            itemDiscountWindow = PopupUtils.superPopup(this, itemDiscountBinding.getRoot(), PopupUtils.POPUP_CENTER, true, false);
        }
        itemDiscountBinding.setPosition(position);
        GoodsAllDetailBean bean = adapter.getData().get(position);
        String goodsName = bean.getGoodsName();
        itemDiscountBinding.tvShopName.setText(goodsName);

        // The stored discount has the form "type,value", such as "percent,80" or "score,12.5".
        // "percent" selects percent mode, any other type selects fixed-price mode, and no stored
        // discount defaults to percent.
        String discount = bean.getDiscount();
        boolean isPercent = true;    // 是否百分比
        if (discount !=null&&discount.length()>0){
            isPercent = "percent".equals(discount.split(",")[0]);
        }
        // setDiscountType clears the input, so the saved value is written after it.
        setDiscountType(isPercent);
        if (discount !=null&&discount.length()>0){
            itemDiscountBinding.etCount.setText(discount.split(",")[1]);  // 折扣
        }
        itemDiscountWindow.showAtLocation(binding.parent, Gravity.CENTER, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    private void setDiscountType(boolean isPercent) {
        itemDiscountBinding.etCount.setText("");
        itemDiscountBinding.llChooseType.setVisibility(View.GONE);
        if (isPercent) {
            itemDiscountBinding.tvChooseType.setText("定折");
            itemDiscountBinding.tvPercentSign.setVisibility(View.VISIBLE);
            // Percent mode limits the entry to 3 characters, enough for 100, while fixed-price
            // mode allows 20.
            itemDiscountBinding.etCount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else {
            itemDiscountBinding.tvChooseType.setText("定价");
            itemDiscountBinding.tvPercentSign.setVisibility(View.GONE);
            itemDiscountBinding.etCount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    @Override
    public void discountClick(View v, int position) {
        int touchId = v.getId();
        // 类型选择框展开时，点击其他按钮先收起选择框
        if ((itemDiscountBinding.llChooseType.getVisibility() == View.VISIBLE) && (touchId != R.id.tv_choosePercent && touchId != R.id.tv_chooseCountPrice)) {
            itemDiscountBinding.llChooseType.setVisibility(View.GONE);
            return;
        }
        final String number = getGoodsDiscountPopupCount();
        switch (touchId) {
            case R.id.tv_0:
                itemDiscountBinding.etCount.setText(storePayVM.touch0(number));
                break;
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
            case R.id.tv_7:
            case R.id.tv_8:
            case R.id.tv_9:
                itemDiscountBinding.etCount.setText(storePayVM.touch1To9((TextView) v, number));
                break;
            case R.id.tv_cancel:    // 折扣取消
                itemDiscountWindow.dismiss();
                break;
            case R.id.tv_chooseType:    // 折扣类型
                String currentType = itemDiscountBinding.tvChooseType.getText().toString();
                itemDiscountBinding.tvChoosePercent.setSelected("定折".equals(currentType));
                itemDiscountBinding.tvChooseCountPrice.setSelected(!"定折".equals(currentType));
                itemDiscountBinding.llChooseType.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_choosePercent:    // 定折
                setDiscountType(true);
                break;
            case R.id.tv_chooseCountPrice: // 定价
                setDiscountType(false);
                break;
            case R.id.tv_ok:    // 折扣ok键
                // On OK, percent mode turns the entry into entry/100 times the unit price shown in
                // the row's price view; 80 and 25.00 give 20.0, and entries over 100 are refused.
                // Fixed-price mode uses the entry itself and refuses values above that unit price.
                // The choice is saved as "type,entry" and applied through modifyGoodsPrice.
                double price = Double.parseDouble(getGoodsDiscountPopupCount());
                String inputText = itemDiscountBinding.etCount.getText().toString();
                TextView textView = (TextView) adapter.getViewByPosition(position, R.id.tv_itemPrice);
                String unitPrint = textView.getText().toString();
                if (!"".equals(inputText)){
                    String discountType = "score";

                    if ("定折".equals(itemDiscountBinding.tvChooseType.getText().toString())){    // 判断当前折扣类型
                        double douItemPrice = Double.parseDouble(unitPrint);
                        price = price / 100 * douItemPrice;
                        discountType = "percent";
                        if (Double.parseDouble(inputText) > 100){
                            CommonUtils.showToast(this,"折扣不能大于100%，请重新输入");
                            break;
                        }
                    }else {
                        if (Double.parseDouble(inputText) > Double.parseDouble(unitPrint)){
                            CommonUtils.showToast(this,"定价金额不能大于" + Double.parseDouble(unitPrint) + "，请重新输入");
                            break;
                        }
                    }
                    adapter.getData().get(position).setDiscount(discountType + "," + inputText);
                    modifyGoodsPrice(price,position);
                    itemDiscountWindow.dismiss();
                }else {
                    itemDiscountWindow.dismiss();
                }
                break;
            case R.id.tv_x:
                itemDiscountBinding.etCount.setText("");
                break;
            case R.id.tv_point:
                itemDiscountBinding.etCount.setText(storePayVM.touchPoint(number));
                break;
        }
    }

    private String getGoodsDiscountPopupCount() {
        return (itemDiscountBinding.etCount != null && itemDiscountBinding.etCount.length() > 0) ? itemDiscountBinding.etCount.getText().toString() : "0";
    }

    public void modifyGoodsPrice(double price,int position) {
        GoodsAllDetailBean bean = adapter.getData().get(position);
        // The new price is stored, formatted, as the row's modified price while the shop price is
        // left as it was, so showPayPupop can report the difference as that line's discount.
        bean.setModifyPrice(CommonUtils.prizeFormat(price));
        adapter.notifyItemChanged(position);
        storePayVM.setCalculatePrice(adapter.getData());
    }


    // eventbus 接受商品数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChooseGoodsList(EventGoods eventGoods) {
        // Runs on the main thread for each EventGoods posted, adding its goods to the cart through
        // the view model.
        storePayVM.addGoods(eventGoods.getChooseList());
    }




}
