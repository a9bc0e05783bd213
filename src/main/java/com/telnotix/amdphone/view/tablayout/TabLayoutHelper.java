package com.telnotix.amdphone.view.tablayout;

import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Looks after a TabLayout set up with a ViewPager: hands its tab events to one listener and, when
 * auto-adjust is on, picks the tab mode from the room there is: tabs that fit side by side share
 * the width (MODE_FIXED), otherwise they scroll (MODE_SCROLLABLE). It checks again when the
 * layout's width or the pager's pages change. release() undoes all of it.
 */
public class TabLayoutHelper {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private TabLayout.OnTabSelectedListener mUserListener;
    private boolean mAutoAdjustTabMode;

    private final TabLayout.OnTabSelectedListener mInternalListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (mUserListener != null) {
                mUserListener.onTabSelected(tab);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (mUserListener != null) {
                mUserListener.onTabUnselected(tab);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (mUserListener != null) {
                mUserListener.onTabReselected(tab);
            }
        }
    };

    private final View.OnLayoutChangeListener mLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
                oldRight, int oldBottom) {
            if (right - left != oldRight - oldLeft) {
                requestAdjustTabMode();
            }
        }
    };

    private final DataSetObserver mPagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestAdjustTabMode();
        }
    };

    private final Runnable mAdjustRunnable = new Runnable() {
        @Override
        public void run() {
            adjustTabMode();
        }
    };

    public TabLayoutHelper(@NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        mTabLayout = tabLayout;
        mViewPager = viewPager;
        mTabLayout.addOnTabSelectedListener(mInternalListener);
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mPagerObserver);
        }
    }

    public void setAutoAdjustTabModeEnabled(boolean enabled) {
        if (mAutoAdjustTabMode == enabled || mTabLayout == null) {
            return;
        }
        mAutoAdjustTabMode = enabled;
        if (enabled) {
            mTabLayout.addOnLayoutChangeListener(mLayoutChangeListener);
            requestAdjustTabMode();
        } else {
            mTabLayout.removeOnLayoutChangeListener(mLayoutChangeListener);
            mTabLayout.removeCallbacks(mAdjustRunnable);
        }
    }

    /**
     * The one listener told of the tab events; a new one replaces the old.
     */
    public void setOnTabSelectedListener(@Nullable TabLayout.OnTabSelectedListener listener) {
        mUserListener = listener;
    }

    public void release() {
        if (mTabLayout != null) {
            mTabLayout.removeOnTabSelectedListener(mInternalListener);
            mTabLayout.removeOnLayoutChangeListener(mLayoutChangeListener);
            mTabLayout.removeCallbacks(mAdjustRunnable);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerObserver);
        }
        mTabLayout = null;
        mViewPager = null;
        mPagerAdapter = null;
        mUserListener = null;
        mAutoAdjustTabMode = false;
    }

    private void requestAdjustTabMode() {
        if (mAutoAdjustTabMode && mTabLayout != null) {
            mTabLayout.removeCallbacks(mAdjustRunnable);
            mTabLayout.post(mAdjustRunnable);
        }
    }

    private void adjustTabMode() {
        if (!mAutoAdjustTabMode || mTabLayout == null || mViewPager == null) {
            return;
        }
        int available = mTabLayout.getWidth() - mTabLayout.getPaddingLeft() - mTabLayout.getPaddingRight();
        if (available <= 0 || mTabLayout.getTabCount() == 0) {
            return;
        }
        int mode = mTabLayout.measureTabsWidth() <= available ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE;
        mTabLayout.setTabMode(mode);
        // Keeps the selected page's tab marked after the tabs were laid out again.
        mTabLayout.setSelectedTabView(mViewPager.getCurrentItem());
    }
}
