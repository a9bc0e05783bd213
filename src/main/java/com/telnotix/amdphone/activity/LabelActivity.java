/*
 * Edits the labels of the user given by the "uid" intent extra. The loading is chained: initData
 * requests every label group, getLabelInfoResult fills the adapter and then requests the user's
 * current selections, and loadLabelResult marks matching labels as selected and passes their ids
 * to the adapter. The save button sends the adapter's selected ids through LabelVM, and
 * saveLabelResult reports the outcome.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.LabelAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.LabelInfos;
import com.telnotix.amdphone.bean.LabelItem;
import com.telnotix.amdphone.bean.LabelSelectorItem;
import com.telnotix.amdphone.databinding.LabelActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.view.RecycleViewDivider;
import com.telnotix.amdphone.viewbase.LabelView;
import com.telnotix.amdphone.viewmodel.LabelVM;

import java.util.ArrayList;

public class LabelActivity extends BaseActivity implements LabelView {
    private LabelVM mLabelVM;
    private LabelActivityBinding mBinding;
    private String mUID;
    private LabelAdapter mLabelAdapter;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.label_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("标签管理");
        mUID = getIntent().getStringExtra("uid");
        initRecyclerView();
        mLabelVM = new LabelVM(this);
        // The loading state stays until getLabelInfoResult sets FINISH or EMPTY.
        mBinding.loadLabel.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mLabelVM.getLabelData(getToken());
    }


    @OnClick(R.id.btn_label_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_label_ok:
                showProgress("保存中");
                // The progress dialog shown here stays up until saveLabelResult dismisses it,
                // whether the save succeeded or failed.
                mLabelVM.saveLabelData(mLabelAdapter.getSelectorLabelId(), mUID, getUsername(), getUserId_2(),getStoreId(),getToken());
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerLabel.setLayoutManager(linearLayoutManager);
        mBinding.recyclerLabel.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.cebe)));
        // The adapter starts with no data; getLabelInfoResult fills it with setNewData.
        mLabelAdapter = new LabelAdapter(this, null);
        mLabelAdapter.bindToRecyclerView(mBinding.recyclerLabel);

    }

    @Override
    public void getLabelInfoResult(int resultType, ArrayList<LabelItem> labelItemList) {
        // Any result other than 1 shows the empty state, and the selections are never requested.
        if (1 == resultType) {
            mBinding.loadLabel.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
            mLabelAdapter.setNewData(labelItemList);
            showProgress(null);
            // This must run after setNewData, because loadLabelResult matches selections against
            // the adapter's current data.
            mLabelVM.loadLabelSelectorData(getUserId_2(), mUID,getToken());
        } else {
            mBinding.loadLabel.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        }
    }

    @Override
    public void saveLabelResult(int resultType) {
        dismissDialog();
        if (1 == resultType) {
            CommonUtils.showToast(this, "保存成功");
        } else
            CommonUtils.showToast(this, "保存失败");
    }

    @Override
    public void loadLabelResult(int resultType, ArrayList<LabelSelectorItem> labelSelectorList) {
        // Dismissed before checking the result, so a failure also clears the dialog opened in
        // getLabelInfoResult.
        dismissDialog();
        if (1 == resultType) {
            ArrayList<String> labelSelectorIds = new ArrayList<>();
            // Each selected id is compared, ignoring case, with every label in every group. For
            // example, selection "A1" against groups [[a1, b2], [c3]] marks a1. Every selected id
            // is also added to the list, whether or not it matched.
            for (int i = 0; i < labelSelectorList.size(); i++) {
                LabelSelectorItem labelSelectorItem = labelSelectorList.get(i);
                labelSelectorIds.add(labelSelectorItem.labelId);
                for (int groupIndex = 0; groupIndex < mLabelAdapter.getData().size(); groupIndex++) {
                    LabelItem labelItem = mLabelAdapter.getData().get(groupIndex);
                    for (int labelIndex = 0; labelIndex < labelItem.baseLabelInfos.size(); labelIndex++) {
                        LabelInfos labelInfos = labelItem.baseLabelInfos.get(labelIndex);
                        if (labelInfos.id.equalsIgnoreCase(labelSelectorItem.labelId)) {
                            labelInfos.isSelector = true;
                        }
                    }
                }
            }
            mLabelAdapter.setSelectorLabelId(labelSelectorIds);
            // Refreshes every row so the new isSelector flags appear.
            mLabelAdapter.notifyDataSetChanged();
        }
    }
}
