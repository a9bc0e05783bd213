/*
 * Shows a staff ranking for a day, week or month period, with week selected first. RankVM is given
 * the adapter and fills it with rows, then reports the empty state and totals through
 * setDataResult. Because RankVM needs the adapter when it is created, initRecycler must run before
 * it.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.RankAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.databinding.ActivityRankingBinding;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.RankView;
import com.telnotix.amdphone.viewmodel.RankVM;

/*
团队流水--排行榜页面
 */
public class RankingActivity extends BaseActivity implements RankView {

    private ActivityRankingBinding binding;
    private RankAdapter adapter;//排行列表
    private RankVM rankVM;

    @Override
    public void initBinding() {
        binding= DataBindingUtil.setContentView(this,R.layout.activity_ranking);
    }

    @Override
    public void initData() {
        binding.titleLayout.title.setText("全员分销");
        initRecycler();
        // adapter is null until initRecycler runs, so this line must stay after that call.
        rankVM= new RankVM(adapter,this);
        setRankType(1);
    }


    public void initRecycler(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        adapter=new RankAdapter(this,null);
        adapter.bindToRecyclerView(binding.recycler);
        // This view shows when the adapter has no rows, including while it is cleared during a
        // reload.
        adapter.setEmptyView(R.layout.backgroud_white_view);
    }

    @OnClick({R.id.tv_rankDay, R.id.tv_rankWeek,R.id.tv_rankMonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rankDay:
                setRankType(0);
                break;
            case R.id.tv_rankWeek:
                setRankType(1);
                break;
            case R.id.tv_rankMonth:
                setRankType(2);
                break;
        }
    }

    private void setRankType(int i) {
        binding.tvRankDay.setSelected(i==0);
        binding.tvRankWeek.setSelected(i==1);
        binding.tvRankMonth.setSelected(i==2);
        // Clears the previous period's rows so they don't show while the new ones load.
        adapter.setNewData(null);
        binding.lrlLoad.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        // Index 0 maps to "day", 1 to "week", and any other value to "month".
        rankVM.getData(i==0?"day":i==1?"week":"month",getStoreId(),getSupplierId());

    }

    @Override
    public void setDataResult(boolean notData,String totalKPI,String staffNum) {
        binding.lrlLoad.setDataStatus(notData? LoadRelativeLayout.DataStatus.EMPTY: LoadRelativeLayout.DataStatus.FINISH);
        // Null totals are shown as "0.00" and "0".
        binding.tvAllMoney.setText(totalKPI==null?"0.00":totalKPI);
        binding.tvPeopleCount.setText(staffNum==null?"0":staffNum);
    }
}
