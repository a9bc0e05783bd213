/*
 * Collects a new coupon on one screen, checks it and sends it to the view model as an
 * AddCouponRequestBean built from three parts: the coupon info, its rule and the ways it is handed
 * out. The coupon type, the all-goods flag and the chosen goods are kept in fields as the user
 * picks them through list dialogs or the goods selector. The text boxes and check boxes are read
 * only when saving. One TimeSelector fills both the start and the end time, and a field set just
 * before it opens decides which box it fills. submit stops at the first failed check with a toast,
 * and the view model's answer arrives in insertCouponResult.
 */
package com.telnotix.amdphone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.AddCouponInfo;
import com.telnotix.amdphone.bean.AddCouponRefGoodsItem;
import com.telnotix.amdphone.bean.AddCouponRequestBean;
import com.telnotix.amdphone.bean.AddCouponRuleBean;
import com.telnotix.amdphone.bean.AddCouponSendTypeBean;
import com.telnotix.amdphone.databinding.AddCouponActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DateUtils;
import com.telnotix.amdphone.viewbase.AddCouponView;
import com.telnotix.amdphone.viewmodel.AddCouponVM;

import org.feezu.liuli.timeselector.TimeSelector;

import java.util.ArrayList;

/**
 * 新建卡券：名称、类型（1满减券 2折扣券 3礼品兑换券）、发行数量、面额或折扣、领取方式、有效期、
 * 使用门槛、每人限领、适用商品（全部或经 GoodsSelectorActivity 指定）、使用说明。
 * 保存成功后以 RESULT_OK 返回，卡券列表随之刷新。
 */
public class AddCouponActivity extends BaseActivity implements AddCouponView {

    //选择适用商品的请求码
    private static final int REQUEST_GOODS = 18;

    /**
     * The index is the type code minus one: picking position 1 in the dialog gives code "2", and
     * setCouponType turns "2" back into index 1 to show the name.
     */
    private static final String[] COUPON_TYPE_NAMES = {"满减券", "折扣券", "礼品兑换券"};
    /**
     * Position 0 maps to mIsAllGoods "1" and position 1 to "0", so the order of this array must
     * match the mapping in the use-type dialog.
     */
    private static final String[] USE_TYPE_NAMES = {"全部商品", "指定商品"};

    private AddCouponActivityBinding mBinding;
    private AddCouponVM mAddCouponVM;

    //卡券类型 1满减券 2折扣券 3礼品兑换券
    private String mCouponType = "1";
    //是否全部商品可用 1是 0否
    private String mIsAllGoods = "1";
    //指定的适用商品
    private ArrayList<AddCouponRefGoodsItem> mGoodsList = new ArrayList<>();

    /**
     * Built once in initDialogTimeDate and shown for both times; its handler reads isStarOrEnd
     * when a time is picked, so that field must be set before each show.
     */
    private TimeSelector timeSelector;
    //1 开始时间 2结束时间
    private int isStarOrEnd;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.add_coupon_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("新建卡券");
        // The view model gets this activity as its view, and its result comes back through
        // insertCouponResult.
        mAddCouponVM = new AddCouponVM(this);

        mBinding.btnAddCouponRule1.setText("扫码领取");
        mBinding.btnAddCouponRule2.setText("分享领取");
        mBinding.btnAddCouponRule3.setText("商家发放");
        mBinding.btnAddCouponTime.setText("长期有效");
        mBinding.btnAddCouponTimeLimit.setText("指定时间");
        mBinding.btnAddCouponSave.setText("保存");

        //有效期：长期有效与指定时间二选一，指定时间时显示起止时间
        mBinding.btnAddCouponTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked case does anything. Unchecking the other button fires that
                // button's listener with false, which it ignores, so the two listeners do not call
                // each other in a loop.
                if (isChecked) {
                    mBinding.btnAddCouponTimeLimit.setChecked(false);
                    mBinding.llyAddCouponStarEnd.setVisibility(View.GONE);
                }
            }
        });
        mBinding.btnAddCouponTimeLimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.btnAddCouponTime.setChecked(false);
                    mBinding.llyAddCouponStarEnd.setVisibility(View.VISIBLE);
                }
            }
        });
        // Checking it runs the listener above, which unchecks the other option and hides the
        // start/end row, so the screen opens as long-term valid.
        mBinding.btnAddCouponTime.setChecked(true);

        // Both setters set the field and the matching labels and visibility, so the screen starts
        // as a cash-off coupon for all goods.
        setCouponType("1");
        setUseType("1");
        initDialogTimeDate();
    }

    public void initDialogTimeDate() {
        //可选时间范围：当前时间至十年后的12月1日
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                if (1 == isStarOrEnd) {
                    // Seconds are added so the text has the full timestamp form that submit
                    // compares as plain strings.
                    mBinding.edtAddCouponStarTime.setText(time + ":00");
                } else {
                    mBinding.edtAddCouponEndTime.setText(time + ":00");
                }
            }
        }, DateUtils.formatYMDHM(null), (DateUtils.getYear() + 10) + "-12-1 15:20");
        timeSelector.setIsLoop(false);
    }

    @OnClick({R.id.txt_add_coupon_type, R.id.lly_start_time, R.id.edt_add_coupon_star_time, R.id.lly_end_time,
            R.id.edt_add_coupon_end_time, R.id.edt_add_coupon_use_type, R.id.lly_add_coupon_goods,
            R.id.txt_add_coupon_selector_goods, R.id.btn_add_coupon_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add_coupon_type://卡券类型
                new AlertDialog.Builder(this).setTitle("卡券类型").setItems(COUPON_TYPE_NAMES,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is zero-based, so adding one gives the codes "1" to "3"
                                // that setCouponType expects.
                                setCouponType(String.valueOf(which + 1));
                            }
                        }).show();
                break;
            case R.id.lly_start_time:
            case R.id.edt_add_coupon_star_time://开始时间
                // Set before show because the selector's handler decides from this value which box
                // to fill.
                isStarOrEnd = 1;
                timeSelector.show();
                break;
            case R.id.lly_end_time:
            case R.id.edt_add_coupon_end_time://结束时间
                isStarOrEnd = 2;
                timeSelector.show();
                break;
            case R.id.edt_add_coupon_use_type://适用商品
                new AlertDialog.Builder(this).setTitle("适用商品").setItems(USE_TYPE_NAMES,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setUseType(which == 0 ? "1" : "0");
                            }
                        }).show();
                break;
            case R.id.lly_add_coupon_goods:
            case R.id.txt_add_coupon_selector_goods://选择商品
                // The chosen goods come back in onActivityResult under this request code.
                startActivityForResult(GoodsSelectorActivity.class, null, REQUEST_GOODS);
                break;
            case R.id.btn_add_coupon_save://保存
                submit();
                break;
        }
    }

    /**
     * 按卡券类型切换面额/折扣输入：满减券填面额（元），折扣券填折扣（折）及最高优惠金额，礼品兑换券不填
     */
    private void setCouponType(String couponType) {
        mCouponType = couponType;
        // Only "1", "2" and "3" are passed here, so the index stays inside the three names.
        mBinding.txtAddCouponType.setText(COUPON_TYPE_NAMES[Integer.parseInt(couponType) - 1]);
        // The value is cleared because its unit changes with the type: an amount in yuan for
        // cash-off, a rate for discount.
        mBinding.edtAddCouponSelectorValue.setText("");
        if ("1".equals(couponType)) {
            mBinding.llType.setVisibility(View.VISIBLE);
            mBinding.txtAddCouponSelectorName.setText("面额");
            mBinding.edtAddCouponSelectorUnit.setText("元");
            mBinding.llAmountLimit.setVisibility(View.GONE);
            mBinding.lineAddCouponAmountLimit.setVisibility(View.GONE);
        } else if ("2".equals(couponType)) {
            mBinding.llType.setVisibility(View.VISIBLE);
            mBinding.txtAddCouponSelectorName.setText("折扣");
            mBinding.edtAddCouponSelectorUnit.setText("折");
            mBinding.llAmountLimit.setVisibility(View.VISIBLE);
            mBinding.lineAddCouponAmountLimit.setVisibility(View.VISIBLE);
        } else {
            // Gift coupons have no value row, and submit checks the value only for types "1" and
            // "2".
            mBinding.llType.setVisibility(View.GONE);
            mBinding.llAmountLimit.setVisibility(View.GONE);
            mBinding.lineAddCouponAmountLimit.setVisibility(View.GONE);
        }
    }

    /**
     * 适用商品：1全部商品，0指定商品（显示选择商品入口）
     */
    private void setUseType(String isAllGoods) {
        mIsAllGoods = isAllGoods;
        if ("1".equals(isAllGoods)) {
            mBinding.edtAddCouponUseType.setText(USE_TYPE_NAMES[0]);
            mBinding.llyAddCouponGoods.setVisibility(View.GONE);
        } else {
            mBinding.edtAddCouponUseType.setText(USE_TYPE_NAMES[1]);
            mBinding.llyAddCouponGoods.setVisibility(View.VISIBLE);
            mBinding.txtAddCouponSelectorGoods.setText("选择商品");
            // Going back to all goods does not clear mGoodsList, so a later switch to chosen goods
            // shows the earlier count again; submit sends an empty list while all goods is
            // selected.
            mBinding.txtCouponSelectorNum.setText("已选" + mGoodsList.size() + "件商品");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or returning no data keeps the previous selection.
        if (requestCode == REQUEST_GOODS && resultCode == RESULT_OK && data != null) {
            ArrayList<AddCouponRefGoodsItem> list = (ArrayList<AddCouponRefGoodsItem>) data.getSerializableExtra("list");
            // A missing list becomes an empty one so that size() here and isEmpty() in submit
            // cannot fail.
            mGoodsList = list != null ? list : new ArrayList<AddCouponRefGoodsItem>();
            mBinding.txtCouponSelectorNum.setText("已选" + mGoodsList.size() + "件商品");
        }
    }

    /**
     * 正整数或 -1（空或非数字）
     */
    private static int parsePositiveInt(String text) {
        try {
            int value = Integer.parseInt(text.trim());
            // Zero and negative numbers also become -1, so the caller's "< 0" check rejects them.
            // For example "0" gives -1 and " 5 " gives 5, and a number too large for an int throws
            // and gives -1.
            return value > 0 ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 金额或折扣，空或非数字为 -1
     */
    private static double parseAmount(String text) {
        try {
            // Empty text throws and gives -1, so callers that require a value above zero reject
            // it.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 校验表单并提交
     */
    private void submit() {
        // The checks run in the order of the form, and each failure returns after a toast without
        // sending anything.
        String name = mBinding.edtAddCouponName.getText().toString().trim();
        if (CommonUtils.isStrEmpty(name)) {
            showToast("请输入卡券名称");
            return;
        }
        String num = mBinding.edtAddCouponNum.getText().toString();
        int qty = parsePositiveInt(num);
        if (qty < 0) {
            showToast("请输入正确的发行数量");
            return;
        }

        AddCouponInfo couponInfo = new AddCouponInfo();
        couponInfo.couponName = name;
        couponInfo.title = name;
        couponInfo.couponType = mCouponType;
        // The quantity already checked is sent back as text, so input such as " 20" is sent as
        // "20".
        couponInfo.lssuedQty = qty + "";

        String value = mBinding.edtAddCouponSelectorValue.getText().toString().trim();
        if ("1".equals(mCouponType)) {
            // The face value must be above zero, and it is stored as typed, so "10.50" stays
            // "10.50".
            if (parseAmount(value) <= 0) {
                showToast("请输入正确的面额");
                return;
            }
            couponInfo.denomination = value;
        } else if ("2".equals(mCouponType)) {
            double rate = parseAmount(value);
            // Both ends are excluded: 0 and 10 are rejected and 9.9 is accepted, which is stored
            // as "99".
            if (rate <= 0 || rate >= 10) {
                showToast("请输入0-10之间的折扣");
                return;
            }
            //折扣按十倍保存：8.5折 -> "85"
            couponInfo.discountRate = Math.round(rate * 10) + "";
            String maxAmount = mBinding.edtAddCouponAmountLimit.getText().toString().trim();
            if (!CommonUtils.isStrEmpty(maxAmount)) {
                if (parseAmount(maxAmount) <= 0) {
                    showToast("请输入正确的最高优惠金额");
                    return;
                }
                // For discount coupons the optional cap is stored in denomination. If it is left
                // empty, denomination stays unset.
                couponInfo.denomination = maxAmount;
            }
        }

        //使用门槛：空或0为无门槛
        String limit = mBinding.edtAddCouponLimit.getText().toString().trim();
        // Empty text counts as 0, meaning no threshold, while text that is not a number becomes -1
        // and is rejected below.
        double limitPrice = CommonUtils.isStrEmpty(limit) ? 0 : parseAmount(limit);
        if (limitPrice < 0) {
            showToast("请输入正确的使用门槛金额");
            return;
        }
        // For cash-off coupons a threshold must not be below the face value. With a face value of
        // 10, a threshold of 8 is rejected, while 10 or an empty threshold is accepted.
        if ("1".equals(mCouponType) && limitPrice > 0 && limitPrice < parseAmount(value)) {
            showToast("使用门槛不能低于面额");
            return;
        }
        if (limitPrice > 0) {
            couponInfo.isLimit = "1";
            couponInfo.limitPrice = limit;
            // The subtitle uses the raw text, so a threshold of "100" reads "满100元可用".
            couponInfo.viceTitle = "满" + limit + "元可用";
        } else {
            couponInfo.isLimit = "0";
            couponInfo.limitPrice = "0";
            couponInfo.viceTitle = "无门槛使用";
        }
        couponInfo.couponUseInstruction = mBinding.edtAddCouponInstructions.getText().toString();

        //领取规则
        AddCouponRuleBean couponRule = new AddCouponRuleBean();
        // A per-person limit is required and must be a positive whole number.
        int receiveLimit = parsePositiveInt(mBinding.edtAddCouponReceiveLimit.getText().toString());
        if (receiveLimit < 0) {
            showToast("请输入每人限领张数");
            return;
        }
        // For example, with 100 coupons issued a limit of 101 is rejected, while 100 is allowed.
        if (receiveLimit > qty) {
            showToast("每人限领张数不能大于发行数量");
            return;
        }
        couponRule.receiveLimit = receiveLimit + "";
        couponRule.couponType = mCouponType;
        // Only the specific-time option needs both times. They come from the selector, so they
        // share one format.
        if (mBinding.btnAddCouponTimeLimit.isChecked()) {
            String starTime = mBinding.edtAddCouponStarTime.getText().toString();
            String endTime = mBinding.edtAddCouponEndTime.getText().toString();
            if (CommonUtils.isStrEmpty(starTime)) {
                showToast("请选择开始时间");
                return;
            }
            if (CommonUtils.isStrEmpty(endTime)) {
                showToast("请选择结束时间");
                return;
            }
            //同为 yyyy-MM-dd HH:mm:ss，可按字符串比较
            if (endTime.compareTo(starTime) <= 0) {
                showToast("结束时间需晚于开始时间");
                return;
            }
            couponRule.effectiveTime = starTime;
            couponRule.expirationTime = endTime;
        } else {
            //长期有效：即时生效，不设过期时间
            couponRule.effectiveTime = DateUtils.formatYMDHM(null) + ":00";
        }

        //领取方式
        ArrayList<AddCouponSendTypeBean> sendTypes = new ArrayList<>();
        // Codes 1 to 3 stand for scan, share and merchant hand-out; any mix is allowed, but at
        // least one is required.
        if (mBinding.btnAddCouponRule1.isChecked()) {
            sendTypes.add(new AddCouponSendTypeBean("1"));
        }
        if (mBinding.btnAddCouponRule2.isChecked()) {
            sendTypes.add(new AddCouponSendTypeBean("2"));
        }
        if (mBinding.btnAddCouponRule3.isChecked()) {
            sendTypes.add(new AddCouponSendTypeBean("3"));
        }
        if (sendTypes.isEmpty()) {
            showToast("请选择领取方式");
            return;
        }

        AddCouponRequestBean requestBean = new AddCouponRequestBean();
        requestBean.isAllGoods = mIsAllGoods;
        // All goods sends an empty list instead of any goods chosen earlier.
        if ("1".equals(mIsAllGoods)) {
            requestBean.couponRefGoodsList = new ArrayList<>();
        } else {
            if (mGoodsList.isEmpty()) {
                showToast("请选择适用商品");
                return;
            }
            requestBean.couponRefGoodsList = mGoodsList;
        }
        requestBean.couponSendTypes = sendTypes;
        requestBean.couponInfo = couponInfo;
        requestBean.couponRule = couponRule;

        // insertCouponResult closes this dialog whatever the result.
        showProgress("保存中");
        mAddCouponVM.insertCoupon(requestBean, getToken());
    }

    @Override
    public void insertCouponResult(int result) {
        // If saving fails the screen stays open with the entries kept, so the user can save again.
        dismissDialog();
        if (result == 1) {
            showToast("新建成功");
            //卡券列表收到 RESULT_OK 后重新加载
            setResult(RESULT_OK);
            finish();
        }
    }
}
