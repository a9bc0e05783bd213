/*
 * Supplies fragments and tab titles to a ViewPager: the page count and titles come from a title
 * list, while a subclass creates each page's fragment in getFragmentItem.
 */
package com.telnotix.amdphone.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public abstract class TabPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> tabTitleList;

    public TabPagerAdapter(FragmentManager fm,@NonNull ArrayList<String> data) {
        super(fm);
        tabTitleList = data;
    }
    /**
     * Leaves the title list null, so the pager shows no pages until setTitles is called.
     */
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(@NonNull ArrayList<String> data) {
        if (tabTitleList != null) {
            // The previous list is emptied before being replaced, so a caller still holding it
            // sees it cleared.
            tabTitleList.clear();
            tabTitleList = null;
        }

        tabTitleList = data;
        // Makes the pager re-read the page count and titles.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentItem(position);
    }

    @Override
    public int getCount() {
        // The title list alone sets the page count, so getFragmentItem is only asked for positions
        // below its size.
        return ((tabTitleList == null) ? 0 : tabTitleList.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabTitleList != null && !tabTitleList.isEmpty()) {
            return tabTitleList.get(position);
        } else {
            // An empty title is returned when no list is set or it is empty.
            return "";
        }
    }

    /**
     * 获取一个需要显示的Fragment
     *
     * @param position Tab的索引
     * @return Fragment的实例
     */
    protected abstract Fragment getFragmentItem(int position);
}
