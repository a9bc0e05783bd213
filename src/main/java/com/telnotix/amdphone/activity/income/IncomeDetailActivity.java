/*
 * Two-tab pager of income details for one income type. Each tab is an IncomeDetailFragment created
 * with a status code (2 for the TAG_WAIT tab, 1 for the other) and the type from the intent.
 * initData reads type before calling initFragment because each fragment receives it when created.
 */
package com.telnotix.amdphone.activity.income;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.Consts;
import com.telnotix.amdphone.databinding.IncomeDetailActivityBinding;
import com.telnotix.amdphone.fragment.IncomeDetailFragment;

/**
 * 收入明细
 */

public class IncomeDetailActivity extends BaseActivity {

    private IncomeDetailActivityBinding mBinding;
    private static final String TAG_WAIT = "待结算";
    FragmentAdapter fragmentAdapter;
    /**
     * Tab titles: their order sets the page order, and the first entry is the page shown first.
     */
    String[] tabItem = {TAG_WAIT, "已结算"};
    int type = 0;

    public static void lanuch(Context cnt, int type) {
        Intent intent = new Intent(cnt, IncomeDetailActivity.class);
        intent.putExtra("K1", type);
        cnt.startActivity(intent);
    }

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.income_detail_activity);

    }

    private void initFragment() {
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        if (tabItem != null && tabItem.length > 0) {
            fragmentAdapter.list = new Fragment[tabItem.length];
            for (int i = 0, length = tabItem.length; i < length; i++) {
                // The status code comes from comparing the title with TAG_WAIT, so renaming a tab
                // changes which code its fragment gets.
                IncomeDetailFragment fragment = IncomeDetailFragment.getInstance(tabItem[i].equals(TAG_WAIT) ?
                        2 : 1, type);
                fragmentAdapter.list[i] = fragment;
            }
            mBinding.viewpager.setAdapter(fragmentAdapter);
            mBinding.viewpager.setCurrentItem(0);
            // With two pages, a limit of 2 keeps both fragments alive while the user swipes.
            mBinding.viewpager.setOffscreenPageLimit(2);
            mBinding.tablayout.setupWithViewPager(mBinding.viewpager);
        }
    }

    @Override
    public void initData() {
        // A missing type extra is read as 2.
        type = getIntent().getIntExtra("K1", 2);
        mBinding.titleLayout.title.setText(Consts.IncomeType.getName(type) + "-收入明细");
        initFragment();
    }


    /**
     * initFragment fills list before setAdapter; getCount and getItem read it directly.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public Fragment[] list = null;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return list.length;
        }

        @Override
        public Fragment getItem(int position) {
            return list[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the outer tabItem, which has the same indices as list.
            return tabItem[position];
        }
    }

}
