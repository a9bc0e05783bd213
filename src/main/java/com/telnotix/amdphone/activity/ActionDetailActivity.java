/*
 * Shows one activity passed in by launch: a header with its name, time span, channel and status,
 * followed by a paged list of the coupons tied to it. initData turns the activity's coupon id
 * strings into one integer list. Each page request sends that list and the current page index
 * through ActionDetailVM. The answer arrives in getCouponInfo, which hands it to RvUtils together
 * with pageIndex.
 */
package com.telnotix.amdphone.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.action.ActionCouponAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionBean;
import com.telnotix.amdphone.bean.action.ActionCouponDetail;
import com.telnotix.amdphone.databinding.ActivityActionDetailBinding;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.utils.RvUtils;
import com.telnotix.amdphone.viewbase.action.ActionDetailView;
import com.telnotix.amdphone.viewmodel.action.ActionDetailVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class ActionDetailActivity extends BaseActivity implements ActionDetailView {

    ActionCouponAdapter adapter;
    private ActivityActionDetailBinding binding;

    public static void launch(Context cnt, ActionBean bean) {
        Intent i = new Intent(cnt, ActionDetailActivity.class);
        i.putExtra("I_K_1", bean);
        cnt.startActivity(i);
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_action_detail);
        binding.titleLayout.title.setText("活动详情");
    }

    /**
     * Inflates with a null parent, so the layout params on the header XML's root are not applied.
     * actType 1, 2 and 0 select online mall, physical store, or both; any other value leaves the
     * type text as inflated, and a null actType throws.
     */
    private View getHeader(ActionBean bean) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_action_detail_header, null);
        if (v != null) {
            TextView txtActionName = (TextView) v.findViewById(R.id.txt_action_name);
            TextView txtActionTime = (TextView) v.findViewById(R.id.txt_action_time);
            TextView txtActionType = (TextView) v.findViewById(R.id.txt_action_type);
            TextView txtActionStatus = (TextView) v.findViewById(R.id.txt_action_status);
            txtActionName.setText(bean.actName);
            txtActionTime.setText(bean.actStartTime + " -\n " + bean.actEndTime);
            if (bean.actType.equals("1")) {
                txtActionType.setText("线上商城");
            } else if (bean.actType.equals("2")) {
                txtActionType.setText("线下实体店");
            } else if (bean.actType.equals("0")) {
                txtActionType.setText("线上线下");
            }
            LogUtils.defaultLog("bean.getStatusName():" + bean.getStatusName() + " bean:" + bean.status);
            txtActionStatus.setText(bean.getStatusName());
        }
        return v;
    }

    @Override
    public void initData() {
        actionDetailVM = new ActionDetailVM(this);
        ActionBean bean = (ActionBean) getIntent().getSerializableExtra("I_K_1");
        if (bean != null) {
            int length = bean.activityRefCoupons == null ? 0 : bean.activityRefCoupons.size();
            couponIds = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                // Each couponIds string drops any literal "[]", is split on semicolons and skips
                // blank pieces: "12;34;" yields 12 and 34, while "[]" yields nothing. A piece that
                // is not a plain integer makes parseInt throw.
                String[] c = bean.activityRefCoupons.get(i).couponIds.replace("[]", "").trim().split(";");
                int lengthK = c.length;
                for (int k = 0; k < lengthK; k++) {
                    if (!StringUtil.isBlank(c[k])) {
                        couponIds.add(Integer.parseInt(c[k]));
                    }
                }
            }

            List<ActionCouponDetail> list = new ArrayList<>();
            adapter = new ActionCouponAdapter(list);
            LinearLayoutManager linearLayout = new LinearLayoutManager(this);
            binding.rv.setLayoutManager(linearLayout);
            // Keeps the activity header shown even while the coupon list is empty.
            adapter.setHeaderAndEmpty(true);
            adapter.setHeaderView(getHeader(bean));
            binding.rv.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page counter goes up before the request, so pageIndex already names the
                    // page being loaded when getCouponInfo passes it on.
                    pageIndex++;
                    onReGetData();
                }
            }, binding.rv);
        }
        // Also runs when no bean was passed; in that case couponIds stays null and no adapter has
        // been created.
        onReGetData();
    }

    private void onReGetData() {
        actionDetailVM.loadCouponList(pageIndex, couponIds, getToken());
    }


    ActionDetailVM actionDetailVM;

    int pageIndex = 1;
    List<Integer> couponIds = null;

    @Override
    public void getCouponInfo(int status, PageSupperBean<List<ActionCouponDetail>> resp) {
        // Only status 1 is handled; any other status leaves the list unchanged.
        switch (status) {
            case 1:
                RvUtils.LoadData(adapter, resp, pageIndex);
                break;
        }

    }
}
