/*
 * Runs the store management home screen. initData builds a ManageVM and asks it for the category
 * list, the banner, a goods refresh and the shop details, and the results come back through the
 * ManageView callbacks below. Most buttons open a matching activity. The cash-register button
 * starts an employee login instead: it reuses a "name*password" pair stored on the host activity,
 * or it shows a centred popup to collect one. A successful login opens ChooseGoodsActivity, and
 * noUser clears the stored pair and shows the popup again. While the view exists the fragment is
 * registered with EventBus, so an EventUpdateGoods post triggers another goods refresh.
 */
package com.telnotix.amdphone.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.BookActivity;
import com.telnotix.amdphone.activity.BrokerageActivity;
import com.telnotix.amdphone.activity.ChooseGoodsActivity;
import com.telnotix.amdphone.activity.CommentManageActivity;
import com.telnotix.amdphone.activity.DeliveryManageActivity;
import com.telnotix.amdphone.activity.DistributionActivity;
import com.telnotix.amdphone.activity.GoodsManageActivity;
import com.telnotix.amdphone.activity.MarketingManageActivity;
import com.telnotix.amdphone.activity.OrderManageActivity;
import com.telnotix.amdphone.activity.PayActivity;
import com.telnotix.amdphone.activity.RankingActivity;
import com.telnotix.amdphone.activity.ShopDetailActivity;
import com.telnotix.amdphone.activity.ShopperActivity;
import com.telnotix.amdphone.activity.StatisticsActivity;
import com.telnotix.amdphone.activity.income.IncomeActivity;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.BaseFragment;
import com.telnotix.amdphone.bean.BannerInfo;
import com.telnotix.amdphone.bean.CatTypeBean;
import com.telnotix.amdphone.databinding.ManageFragmentBinding;
import com.telnotix.amdphone.eventbus.EventUpdateGoods;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.view.banner.listener.OnBannerListener;
import com.telnotix.amdphone.viewbase.ManageView;
import com.telnotix.amdphone.viewmodel.ManageVM;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManageFragment extends BaseFragment implements ManageView {
    /**
     * Set in initBinding and later used as the popup anchor and the banner host, so the view must
     * be inflated before either is touched.
     */
    private ManageFragmentBinding mBinding;
    /**
     * Created on the first popup showing and reused after that. etName, etPwd and tvOk are
     * assigned at the same time and are null until then.
     */
    PopupWindow loginWindow;
    private BaseActivity activity;
    private EditText etName;
    private EditText etPwd;
    private TextView tvOk;
    private ManageVM mManageVM;
    /**
     * What was typed in the popup on the last OK click. loginSuccess joins this and
     * employeePassword with "*" when it stores the pair.
     */
    private String employeeName;
    private String employeePassword;

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.manage_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData() {
        // The host must be a BaseActivity, or this cast throws ClassCastException. The store,
        // supplier, employee and POS values all come from it.
        activity = (BaseActivity) getActivity();
        // The guard stops a second register call, which EventBus rejects with an exception.
        // onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The VM gets the activity's shared preferences and reports back through this fragment's
        // ManageView methods.
        mManageVM = new ManageVM(this.getActivity(), this, activity.sharedPreferences);
        // If no supplier id is saved, an empty string is sent. The reply reaches successResult,
        // which caches the categories.
        mManageVM.getCatList(mSharedPreferences.getString("supplierId",""));
        getBannerData();
        mManageVM.upDateAllGoods(activity.getStoreId());
        // The reply arrives in getShopDetailDataResult, which hands the JSON to the host activity.
        mManageVM.getShopDetailData(activity.getStoreId());
    }

    /**
     * 获取banner图片
     */
    private void getBannerData() {
        // The reply arrives in bannerSuccessResult or bannerErrorResult.
        mManageVM.getBannerData();
    }

    @OnClick({R.id.btn_manage_data,
            R.id.btn_manage_sell,
            R.id.btn_manage_comment,
            R.id.btn_use_coupon,
            R.id.btn_manage_order,
            R.id.btn_manage_delivery,
            R.id.btn_manage_brokerage,
            R.id.btn_manage_distribution,
            R.id.btn_manage_all_distribution,
            R.id.btn_manage_shopper,
            R.id.btn_manage_book,
            R.id.btn_manage_shop,
            R.id.btn_manage_goods,
            R.id.btn_money_manage,
            R.id.btn_payment_manage})
    public void onViewClicked(View view) {
        // Every listed id except btn_money_manage opens its activity with no extras, through
        // BaseFragment's startActivity(Class).
        switch (view.getId()) {
            // 数据统计
            case R.id.btn_manage_data:
                startActivity(StatisticsActivity.class);
                break;
            //营销中心
            case R.id.btn_manage_sell:
                startActivity(MarketingManageActivity.class);
                break;
            case R.id.btn_use_coupon:
                startActivity(IncomeActivity.class);
                break;
            //评价管理
            case R.id.btn_manage_comment:
                startActivity(CommentManageActivity.class);
                break;
            //经纪人
            case R.id.btn_manage_shopper:
                startActivity(ShopperActivity.class);
                break;
            //经纪账
            case R.id.btn_manage_book:
                startActivity(BookActivity.class);
                break;
            //订单管理
            case R.id.btn_manage_order:
                startActivity(OrderManageActivity.class);
                break;
            //配送设置
            case R.id.btn_manage_delivery:
                startActivity(DeliveryManageActivity.class);
                break;
            case R.id.btn_manage_distribution:
                startActivity(DistributionActivity.class);
                break;
            //排行榜
            case R.id.btn_manage_all_distribution:
                startActivity(RankingActivity.class);
                break;
            case R.id.btn_manage_brokerage:
                //佣金
                startActivity(BrokerageActivity.class);
                break;
            //修改店铺信息
            case R.id.btn_manage_shop:
                startActivity(ShopDetailActivity.class);
                break;
            //商品管理
            case R.id.btn_manage_goods:
                startActivity(GoodsManageActivity.class);
                break;
            //门店结算
            case R.id.btn_payment_manage:
                startActivity(PayActivity.class);
                break;
            //收银机
            case R.id.btn_money_manage:
                // The cash register needs an employee login before ChooseGoodsActivity opens, so
                // this goes through the login flow instead of opening a screen directly.
                goSingleOrNo(false);
                break;
            default:
                break;
        }
    }

    private void goSingleOrNo(boolean isNormal) {
        showLoginPupop();
    }


    /**
     * The host stores the employee string as "name*password". With a "*" present, the login starts
     * straight away with no UI, so "clerk*123" becomes singleLogin("clerk", "123", store,
     * supplier, POS serial). An empty string, or one with no "*", takes the popup path instead.
     */
    private void showLoginPupop() {
        String employee = activity.getEmployee();
        if (employee.length() > 0 && employee.contains("*")) {
            // split takes a regular expression, so the star is escaped; on its own it would be a
            // quantifier.
            String[] split = employee.split("\\*");
            mManageVM.singleLogin(split[0], split[1], activity.getStoreId(), activity.getSupplierId(), activity.getOnlinePosSn());
        } else {
            // The popup views are inflated and the cancel listener attached only once. Later calls
            // reuse them and only refill the fields.
            if (loginWindow == null) {
                View contentView = View.inflate(getActivity(), R.layout.login_store_item, null);
                etName = ButterKnife.findById(contentView, R.id.et_name);
                etPwd = ButterKnife.findById(contentView, R.id.et_pwd);
                tvOk = ButterKnife.findById(contentView, R.id.tv_ok);
                TextView tv_cancel = ButterKnife.findById(contentView, R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginWindow.dismiss();
                    }
                });
                loginWindow = PopupUtils.superPopup(this.getActivity(), contentView, PopupUtils.POPUP_CENTER, false, false);
            }
            // The OK listener is replaced on every showing. It reads both fields at click time and
            // calls singleLogin only when neither is empty; otherwise it shows a toast.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    employeeName = etName.getText().toString();
                    employeePassword = etPwd.getText().toString();
                    if (!"".equals(employeeName) && !"".equals(employeePassword))
                        mManageVM.singleLogin(employeeName, employeePassword, activity.getStoreId(), activity.getSupplierId(), activity.getOnlinePosSn());
                    else {
                        activity.showToast("账号或密码不能为空");
                    }
                }
            });
            // This branch only sees strings with no "*", so split returns one element and the
            // password is cleared. For example, "clerk" fills the name, puts the cursor after its
            // fifth character and leaves the password blank.
            if (employee.length() > 0) {
                String[] split = employee.split("\\*");
                etName.setText(split[0]);
                etName.setSelection(split[0].length());
                etPwd.setText((split.length == 2) ? split[1] : "");
            } else {
                etName.setText("");
                etPwd.setText("");
            }
            // The popup is centred over slvManageMain and shifted up by 100dp, converted to pixels
            // by DisplayUtils.
            loginWindow.showAtLocation(mBinding.slvManageMain, Gravity.CENTER, 0, -DisplayUtils.dip2px(100));
            PopupUtils.activityAlpha(getActivity(), true);
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
            etName.requestFocus();
            // Posting defers the keyboard call until the focus request and popup layout have been
            // handled by the message loop.
            etName.post(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.showKeyboard(getActivity(), etName);
                }
            });
        }
    }

    @Override
    public void successResult(CatTypeBean bean) {
        // The categories are cached as JSON under "catList". commit writes synchronously, and when
        // data is null the earlier cached value stays.
        if (bean.data != null) {
            String catList = new Gson().toJson(bean.data);
            mSharedPreferences.edit().putString("catList", catList).commit();
        }
    }

    @Override
    public void ErrorResult() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the guarded registration in initData, so events stop arriving once the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updateGoods(EventUpdateGoods goods) {
        mManageVM.upDateAllGoods(activity.getStoreId());
    }
    
    @Override
    public void bannerSuccessResult(BannerInfo info) {
        // Picture addresses keep the server order, one per banner item. info.data must be non-null
        // here.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < info.data.size(); i++) {
            list.add(info.data.get(i).picAddress);
        }
        mBinding.banner.setCMBBannerData(list, new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @Override
    public void bannerErrorResult() {

    }

    @Override
    public void loginSuccess(String userId, String userName) {
        // A showing popup means the credentials were typed in, so only then is the pair saved as
        // "name*password". A direct login from a stored pair leaves it unchanged.
        if (loginWindow != null && loginWindow.isShowing()) {
            loginWindow.dismiss();
            activity.setEmployee(employeeName + "*" + employeePassword);
        }
        Intent intent = new Intent(getActivity(), ChooseGoodsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        // ChooseGoodsActivity receives the user id, the name and a type of 1.
        intent.putExtra("type", 1);
        startActivity(intent);

    }

    @Override
    public void noUser() {
        // Clearing the stored pair makes showLoginPupop take the popup branch, so stored
        // credentials that were rejected are not retried.
        activity.setEmployee("");
        showLoginPupop();
    }

    @Override
    public void getShopDetailDataResult(int resultType, String jsonStr) {
        // Only resultType 1 stores the JSON on the host; any other value leaves the stored store
        // info as it was.
        if(resultType==1){
            activity.setStoreInfo(jsonStr);
        }
    }
}
