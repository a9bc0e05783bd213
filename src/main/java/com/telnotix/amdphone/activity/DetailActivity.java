/*
 * Shows one customer's details for the current store, looked up by the uid passed in the starting
 * intent. initData sends the request through DetailVM, which answers through successResult or
 * errorResult, and both take the loader out of its loading state. Labels are laid out as wrapping
 * rows in a flexbox recycler, and their section is hidden when the customer has none.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.DetailLabelAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.DetailBean;
import com.telnotix.amdphone.databinding.DetailActivityBinding;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.DetailView;
import com.telnotix.amdphone.viewmodel.DetailVM;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

/**
 * 顾客详情
 */
public class DetailActivity extends BaseActivity implements DetailView {
    private DetailActivityBinding mBinding;
    private DetailVM mDetailVM;
    /**
     * Customer id from the "uid" intent extra; it is null if the extra is absent and is passed to
     * the request as it is.
     */
    private String mId;
    private DetailLabelAdapter mLabelAdapter;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.detail_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("顾客详情");
        mId = getIntent().getStringExtra("uid");
        // The label adapter is built before the request is sent so that successResult can fill it.
        initRecyclerView();
        mDetailVM = new DetailVM(this);
        mBinding.loadDetailView.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        // Sends the store id and token from BaseActivity together with the customer id.
        mDetailVM.getDetailShoper(getStoreId(), mId, getToken());
    }

    private void initRecyclerView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager();
        // 表示FlexboxLayout里面的内容遇到宽度溢出了，或者遇到高度溢出都应该往哪个方向换行。
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // 表示FlexboxLayout里面的内容都是往哪个方向排列的，不设置这个方法默认是ROW
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 表示在每一根flex line上的Item所对应的view的对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        // 表示如果所有的Item所对应的的view的宽度没有填满父容器的宽度，那么所有的item所对应的view的开始，中间，结尾，两端对齐的方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mBinding.recyclerDetailLabel.setLayoutManager(flexboxLayoutManager);
        mLabelAdapter = new DetailLabelAdapter(this, null);
        mBinding.recyclerDetailLabel.setAdapter(mLabelAdapter);
    }

    @Override
    public void successResult(DetailBean bean) {
        // A null bean counts as no data: the loader shows EMPTY and no field is touched.
        mBinding.loadDetailView.setDataStatus(bean == null ? LoadRelativeLayout.DataStatus.EMPTY : LoadRelativeLayout.DataStatus.FINISH);
        if (bean != null) {
            mBinding.txtDetailBirthday.setText(bean.birthday);
            mBinding.txtDetailCreteTime.setText(bean.createTime);
            mBinding.txtDetailName.setText(bean.nickname);
            mBinding.txtDetailCoupon.setText(bean.couponNum);
            mBinding.txtDetailPayment.setText(bean.averageConsumption);
            mBinding.txtDetailTotalPayment.setText(bean.storeTradeTotal);
            mBinding.txtDetailPaymentCount.setText(bean.storeConsumeTotal);
            // sex arrives as a code, where "1" maps to male and "2" to female; any other value or
            // null leaves sex null, and setText(null) shows an empty field.
            String sex = null;
            if ("1".equalsIgnoreCase(bean.sex)) {
                sex = "男";
            } else if ("2".equalsIgnoreCase(bean.sex)) {
                sex = "女";
            }
            mBinding.txtDetailSex.setText(sex);
            GlideUtils.loadImage(this, bean.userHeadImg, mBinding.imgDetailHead);
            // The label section is shown only for a non-empty list; a null or empty list hides it
            // with GONE so it takes no space.
            if (bean.labelName != null && bean.labelName.size() > 0) {
                mBinding.llyDetailLabel.setVisibility(View.VISIBLE);
                mLabelAdapter.setNewData(bean.labelName);
            } else {
                mBinding.llyDetailLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void errorResult() {
        // A failed request shows the same empty state as a null result.
        mBinding.loadDetailView.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
    }
}
