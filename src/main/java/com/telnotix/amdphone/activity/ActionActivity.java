/*
 * Shows the activity list as three swipeable tabs, one ActionListFragment per status, with a
 * shared search box above them. initData wires up the pager, the tabs and the adapter. After that,
 * the adapter's list array is how search and refresh reach the live fragments. The add button
 * opens AddActionActivity for a result, and a RESULT_OK reply reloads only the tab on screen.
 */
package com.telnotix.amdphone.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivityEdit;
import com.telnotix.amdphone.databinding.ActivityActionBinding;
import com.telnotix.amdphone.fragment.ActionListFragment;

import java.util.ArrayList;

public class ActionActivity extends BaseActivityEdit implements ViewPager.OnPageChangeListener {

    private ActivityActionBinding binding;
    /**
     * Request code for AddActionActivity; onActivityResult refreshes only when the reply carries
     * this code.
     */
    public static final int CODE = 0x11;

    public static void launch(Context cnt) {
        cnt.startActivity(new Intent(cnt, ActionActivity.class));
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_action);
    }

    FragmentAdapter adapter;

    @Override
    public void initData() {
        binding.titleLayout.title.setText("活动列表");
        adapter = new FragmentAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every tab's fragment alive, so the search loop
        // below reaches pages that still have their views.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        excludeViews = new ArrayList<>();
        excludeViews.add(binding.txtInput);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Reloads only the visible tab; the other tabs are left as they are.
     */
    private void reflashCurrentItemData() {
        int selected = binding.viewpager.getCurrentItem();
        ((ActionListFragment) adapter.list[selected]).reflashData();
    }

    @OnClick({R.id.btn_search, R.id.txt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add:
                AddActionActivity.launch(this, null, CODE);
                break;
            case R.id.btn_search:
                // Only the visible tab runs the search now; every other tab just receives the same
                // text through setText, so the query is already in place when the user switches
                // tabs.
                String input = binding.txtInput.getText().toString();
                int selected = binding.viewpager.getCurrentItem();
                ((ActionListFragment) adapter.list[selected]).onSearch(input);
                int length = adapter.list.length;
                for (int i = 0; i < length; i++) {
                    if (i != selected) {
                        ((ActionListFragment) adapter.list[i]).setText(input);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE && resultCode == RESULT_OK) {
            reflashCurrentItemData();
        }
    }

    public class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * The tabs map, in order, to getInstance arguments 0, 1 and 3, and each takes the matching
         * item title (not started, in progress, ended).
         */
        public Fragment[] list = new Fragment[]{ActionListFragment.getInstance(0), ActionListFragment.getInstance(1),
                ActionListFragment.getInstance(3)};
        String[] item = new String[]{"未开始", "进行中", "已结束"};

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

        /**
         * super.instantiateItem can return a fragment the FragmentManager already holds instead of
         * the one from getItem, for example after the activity is recreated; storing it back keeps
         * list pointing at the fragments actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list[position] = fragment;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return item[position];
        }
    }
}
