/*
 * Serves as the form for both creating and editing an activity, and the title shows which mode is
 * active depending on whether launch passed an ActionBean. In edit mode, initData copies the bean
 * into the form fields and into reqInfo. It then either asks ActionModifyVM for the coupon details
 * behind the rules or builds the rule list at once. When the details come back, getCouponResult
 * fills each rule's coupons and only then calls initRv. OK hands the binding, supplier data,
 * reqInfo and the rules to the view model, and a Modify reply of 1 sets RESULT_OK and closes the
 * form, which ActionActivity waits for.
 */
package com.telnotix.amdphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.action.ActionCouponItemAdapter;
import com.telnotix.amdphone.base.BaseActivityEdit;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionBean;
import com.telnotix.amdphone.bean.action.ActionCouponDetail;
import com.telnotix.amdphone.bean.action.ActionCouponList;
import com.telnotix.amdphone.bean.action.ActionCouponListBase;
import com.telnotix.amdphone.bean.action.ActionRefCoupon;
import com.telnotix.amdphone.bean.action.ActionReqBean;
import com.telnotix.amdphone.bean.action.ActionReqItemBean;
import com.telnotix.amdphone.databinding.ActivityActionAddBinding;
import com.telnotix.amdphone.dialog.DialogCouponChose;
import com.telnotix.amdphone.interf.ICallBack;
import com.telnotix.amdphone.interf.ICallBack2;
import com.telnotix.amdphone.utils.DateUtils;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.viewbase.action.ActionModifyView;
import com.telnotix.amdphone.viewmodel.action.ActionModifyVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.jsoup.helper.StringUtil;

public class AddActionActivity extends BaseActivityEdit implements ActionModifyView {

    private ActivityActionAddBinding binding;

    public static void launch(Activity cnt, ActionBean bean, int code) {
        Intent i = new Intent(cnt, AddActionActivity.class);
        i.putExtra("I_K_1", bean);
        cnt.startActivityForResult(i, code);
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_action_add);
    }

    /**
     * Stays null until initRv runs; in edit mode with coupons that happens only after
     * getCouponResult, so the rule add and reduce buttons need the list built first.
     */
    ActionCouponItemAdapter adapter;
    ActionModifyVM actionModifyVM;
    List<ActionCouponList> chosedCouponList;
    /**
     * Request body passed to submitData. In edit mode its activityRefCoupons is the list taken
     * from the incoming bean, and initRv gives that same list to the adapter.
     */
    ActionReqBean reqInfo;

    private void buildGetCouponDataParms(List<ActionRefCoupon> params) {
        List<Integer> couponIds = new ArrayList<>();
        int length = params.size();
        for (int i = 0; i < length; i++) {
            // Same splitting as in getCouponResult: any literal "[]" is removed, the rest is split
            // on semicolons and blanks are skipped, so "5;;7" gives 5 and 7.
            String[] c = params.get(i).couponIds.replace("[]", "").trim().split(";");
            int lengthK = c.length;
            for (int k = 0; k < lengthK; k++) {
                if (!StringUtil.isBlank(c[k])) {
                    couponIds.add(Integer.parseInt(c[k]));
                }
            }
        }

        // When no id is parsed, no request is sent, and the rule list is built here directly
        // instead of in getCouponResult.
        if (couponIds.size() > 0) {
            actionModifyVM.loadCouponList(1, couponIds, getToken());
        } else {
            initRv();
        }
    }

    @Override
    public void initData() {
        actionModifyVM = new ActionModifyVM(this);

        excludeViews = new ArrayList<>();
        excludeViews.add(binding.actionTimesEdit);
        excludeViews.add(binding.actionTimesEditT);
        // A null extra means a new activity, and reqInfo keeps whatever a fresh ActionReqBean
        // holds.
        ActionBean info = (ActionBean) getIntent().getSerializableExtra("I_K_1");
        reqInfo = new ActionReqBean();
        if (info != null) {
            binding.titleLayout.title.setText("修改活动");
            ActionReqItemBean item = new ActionReqItemBean();
            binding.actionName.setText(info.actName);
            binding.actionTimeBegin.setText(info.actStartTime);
            binding.actionTimeEnd.setText(info.actEndTime);
            // actType 1, 2 and 3 select the all, online and offline buttons; any other value
            // leaves all three unchecked.
            if (info.actType.equals("1")) {
                binding.actionTypeAll.setChecked(true);
            } else if (info.actType.equals("2")) {
                binding.actionTypeOnline.setChecked(true);
            } else if (info.actType.equals("3")) {
                binding.actionTypeOffline.setChecked(true);
            }

            // A positive limit is shown and can be edited; zero means unlimited, with the field
            // fixed at "0". A negative value leaves both the radios and the field untouched, and
            // the daily limit below follows the same rule.
            if (info.totalNumLimit > 0) {
                binding.actionTimesLimit.setChecked(true);
                binding.actionTimesEdit.setText("" + info.totalNumLimit);
                binding.actionTimesEdit.setEnabled(true);
            } else if (info.totalNumLimit == 0) {
                binding.actionTimesNoLimit.setChecked(true);
                binding.actionTimesEdit.setText("0");
                binding.actionTimesEdit.setEnabled(false);
            }

            if (info.dayNumLimit > 0) {
                binding.actionTimesLimitT.setChecked(true);
                binding.actionTimesEditT.setText("" + info.dayNumLimit);
                binding.actionTimesEditT.setEnabled(true);
            } else if (info.dayNumLimit == 0) {
                binding.actionTimesNoLimitT.setChecked(true);
                binding.actionTimesEditT.setText("0");
                binding.actionTimesEditT.setEnabled(false);
            }
            // The counter shows how many rules the bean carries, for example 3 for three
            // ActionRefCoupon entries, and 0 when the list is null.
            int couponSize = info.activityRefCoupons == null ? 0 : info.activityRefCoupons.size();
            binding.actionRileNo.setText(couponSize + "");
            item.actName = info.actName;
            item.actEndTime = info.actEndTime;
            item.actStartTime = info.actStartTime;
            item.actType = info.actType;
            item.Id = info.id;
            item.totalNumLimit = info.totalNumLimit;
            item.dayNumLimit = info.dayNumLimit;
            item.supplierId = info.supplierId;
            reqInfo.activityRefCoupons = info.activityRefCoupons;
            reqInfo.giftCouponActivity = item;
            if (info.activityRefCoupons != null && info.activityRefCoupons.size() > 0) {
                buildGetCouponDataParms(info.activityRefCoupons);
            } else {
                initRv();
            }
        } else {
            binding.titleLayout.title.setText("新增活动");
            initRv();
        }


        // Each limit radio group only switches whether its count field can be edited; the field
        // text is left alone, so switching to unlimited keeps whatever number was typed.
        binding.actionTimesLimitRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.action_times_no_limit:
                        if (binding.actionTimesNoLimit.isChecked()) {
                            binding.actionTimesEdit.setEnabled(false);
                        }
                        break;
                    case R.id.action_times_limit:
                        if (binding.actionTimesLimit.isChecked()) {
                            binding.actionTimesEdit.setEnabled(true);
                        }
                        break;
                }
            }
        });


        binding.actionTimesLimitRgT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.action_times_no_limit_t:
                        if (binding.actionTimesNoLimitT.isChecked()) {
                            binding.actionTimesEditT.setEnabled(false);
                        }
                        break;
                    case R.id.action_times_limit_t:
                        if (binding.actionTimesLimitT.isChecked()) {
                            binding.actionTimesEditT.setEnabled(true);
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.action_time_begin, R.id.action_time_end, R.id.action_rile_add, R.id.action_rile_reduce,
            R.id.btn_ok, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_time_begin:
            case R.id.action_time_end:
                // Both time fields share one picker, and the clicked view's id, read inside the
                // callback, decides which field receives the chosen time.
                initDialogTimeDate(new ICallBack<String>() {
                    @Override
                    public void callback(String yyMMddHHmmss) {
                        if (view.getId() == R.id.action_time_begin) {
                            binding.actionTimeBegin.setText(yyMMddHHmmss);
                        } else if (view.getId() == R.id.action_time_end) {
                            binding.actionTimeEnd.setText(yyMMddHHmmss);
                        }
                    }
                });
                break;
            case R.id.action_rile_add:
                // Caps the rule list at ten; at exactly ten a toast appears and nothing is added.
                // New rules start with limitType 0.
                if (adapter.getData().size() == 10) {
                    Toast.makeText(this, "最多增加十项规则", Toast.LENGTH_SHORT).show();
                } else {
                    ActionRefCoupon item = new ActionRefCoupon();
                    item.limitType = 0;
                    adapter.addData(item);
                }
                break;
            case R.id.action_rile_reduce:
                // Keeps at least one rule and always removes the last one, so with three rules the
                // rule at index 2 goes.
                int length = adapter.getData().size();
                if (length == 1) {
                    Toast.makeText(this, "至少需要一项规则", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.remove(length - 1);
                }
                break;
            case R.id.btn_ok:
                submit();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void submit() {
        // The view model receives the whole binding and the adapter's rule list, so it reads the
        // form fields itself at the moment of submitting.
        actionModifyVM.submitData(binding, getSupplierId(), getSupplierType(), getToken(), reqInfo, adapter.getData());
    }


    /**
     * Each call builds a fresh adapter over reqInfo.activityRefCoupons and replaces any earlier
     * one. A row's select-coupon button opens the chooser for that row's position.
     */
    private void initRv() {
        adapter = new ActionCouponItemAdapter(reqInfo.activityRefCoupons);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        binding.actionRileRv.setLayoutManager(linearLayout);
        binding.actionRileRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_select_coupon:
                        showChoseCouponDialog(position);
                        break;
                }
            }
        });
    }

    private void showChoseCouponDialog(int pos) {
        DialogCouponChose dialog = new DialogCouponChose(this);
        dialog.setPos(pos);
        dialog.setIcallBack(new ICallBack2<List<ActionCouponList>, Integer>() {
            @Override
            public void callback(List<ActionCouponList> actionCouponLists, Integer pos) {
                // The position travels to the dialog and back, and the size check skips the update
                // when the list has no row at pos.
                if (adapter.getData().size() > pos) {
                    ActionRefCoupon refCoupon = adapter.getData().get(pos);
                    // The chosen coupons replace the rule's previous ones entirely, copied into a
                    // list of the base type that coup holds.
                    List<ActionCouponListBase> listB = new ArrayList<>(actionCouponLists.size());
                    for (ActionCouponList item : actionCouponLists) {
                        listB.add(item);
                    }
                    refCoupon.coup = listB;
                    adapter.notifyItemChanged(pos);
                }
            }
        });
        dialog.show();
    }

    /**
     * Copies only the name and the id. An id that does not parse as an integer is swallowed, so
     * the id stays as the new object had it.
     */
    private ActionCouponListBase Convert(ActionCouponDetail item) {
        ActionCouponListBase b = new ActionCouponListBase();
        b.setCouponName(item.getCouponName());
        try {
            b.setId(Integer.parseInt(item.getId()));
        } catch (Exception e) {
        }
        return b;
    }

    private TimeSelector timeSelector;

    public void initDialogTimeDate(ICallBack<String> callBack) {
        // The picker runs from the current time, formatted by DateUtils, up to a bound ten years
        // past the current year. Its result is precise to the minute, so ":00" is appended and the
        // fields hold seconds too.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String s) {
                if (callBack != null) {
                    callBack.callback(s + ":00");
                }
            }
        }, DateUtils.formatYMDHM(null), (DateUtils.getYear() + 10) + "-12-1 15:20");
        timeSelector.setIsLoop(false);
        timeSelector.show();
    }

    @Override
    public void Modify(int code, String msg) {
        // Code 1 means success and returns RESULT_OK to the caller; code 2 shows the given
        // message; any other code is ignored.
        switch (code) {
            case 1:
                setResult(RESULT_OK);
                finish();
                break;
            case 2:
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Linear search that compares ids as strings, so "07" does not match "7"; it returns null when
     * no coupon has the id.
     */
    private ActionCouponListBase findCouponInfoByid(List<ActionCouponDetail> data, String id) {
        int length = data.size();
        ActionCouponDetail item;
        for (int i = 0; i < length; i++) {
            item = data.get(i);
            LogUtils.defaultLog("findCouponInfoByid:item.getId()" + item.getId() + " id:" + id);
            if (item.getId().equals(id)) {
                return Convert(item);
            }
        }
        return null;
    }

    @Override
    public void getCouponResult(int code, PageSupperBean<List<ActionCouponDetail>> resp) {
        // Each rule's coup is rebuilt from its own couponIds, and ids with no matching coupon in
        // the response are dropped silently.
        int length = reqInfo.activityRefCoupons.size();
        for (int i = 0; i < length; i++) {
            ActionRefCoupon item = reqInfo.activityRefCoupons.get(i);
            String[] c = item.couponIds.replace("[]", "").trim().split(";");
            item.coup = new ArrayList<>(c.length);
            int lengthK = c.length;
            for (int k = 0; k < lengthK; k++) {
                if (!StringUtil.isBlank(c[k])) {
                    LogUtils.defaultLog("findCouponInfoByid:" + c[k]);
                    ActionCouponListBase result = findCouponInfoByid(resp.getData(), c[k]);
                    if (result != null) {
                        item.coup.add(result);
                    }
                }
            }
        }
        // The rule list is built whatever the code is, so the form stays usable after a failed
        // lookup; code 2 also shows a toast.
        initRv();
        switch (code) {
            case 2:
                Toast.makeText(this, "获取对应优惠券信息失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
