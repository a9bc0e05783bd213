/*
 * Tab holds a tab's data and owns one TabView, which renders it; the TabViews sit in a
 * SlidingTabStrip that also draws the selection line. Selection goes through selectTab, which
 * updates the views first and then calls the listeners in reverse order, while setSelectedTabView
 * changes only what is shown. Linking a pager adds one page-change listener, one tab listener and
 * one adapter observer; the observer rebuilds every tab when the adapter's data changes. Look
 * settings are stored in fields and copied to every tab view by updateTabViews, and to new tabs as
 * they are added.
 */
package com.telnotix.amdphone.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of text tabs with a line under the selected one, used by AMDTab. It scrolls sideways when
 * the tabs are wider than the view (MODE_SCROLLABLE) or shares the width out equally (MODE_FIXED).
 * setupWithViewPager builds one tab per page title and keeps the tabs and the pager in step.
 */
public class TabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * Told when a tab is selected, left or selected again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: its text, icon, content description, custom view, tag and position.
     */
    public static class Tab {
        private Object mTag;
        private Drawable mIcon;
        private CharSequence mText;
        private CharSequence mContentDesc;
        private View mCustomView;
        private int mPosition = -1;
        /**
         * Set only by newTab, so addTab refuses a tab made by another TabLayout, and select() does
         * nothing on a tab that has no parent.
         */
        private TabLayout mParent;
        /**
         * Made together with the tab in newTab, so each tab keeps one view for its whole life, and
         * setText can refresh it at once.
         */
        private TabView mView;

        @Nullable
        public Object getTag() {
            return mTag;
        }

        @Nullable
        public Drawable getIcon() {
            return mIcon;
        }

        @Nullable
        public CharSequence getText() {
            return mText;
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            mText = text;
            if (mView != null) {
                mView.update();
            }
            return this;
        }

        @Nullable
        public CharSequence getContentDescription() {
            return mContentDesc;
        }

        @Nullable
        public View getCustomView() {
            return mCustomView;
        }

        /**
         * Position in the tab row, -1 while the tab is not in one.
         */
        public int getPosition() {
            return mPosition;
        }

        /**
         * Goes through selectTab, so selecting the tab that is already selected fires
         * onTabReselected rather than a change.
         */
        public void select() {
            if (mParent != null) {
                mParent.selectTab(this);
            }
        }
    }

    /**
     * Its order matches each tab's mPosition and the strip's child order; addTab keeps all three
     * aligned by appending to both lists.
     */
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    /**
     * Holds no duplicates, because addOnTabSelectedListener skips a listener that is already
     * present.
     */
    private final ArrayList<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final SlidingTabStrip mTabStrip;
    /**
     * Null when nothing is selected, for example after removeAllTabs.
     */
    private Tab mSelectedTab;

    private int mMode = MODE_SCROLLABLE;
    private int mRequestedTabMinWidth;
    private int mTabBackgroundResId;
    private ColorStateList mTabTextColors;
    private float mTabTextSize;
    private int mTabMargin;
    private int mTabTextPadding;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerAdapterObserver;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private OnTabSelectedListener mPagerTabListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // A single colour for every state, so selected text looks the same as other text until
        // setTabTextColors is called.
        mTabTextColors = ColorStateList.valueOf(Color.parseColor("#333333"));
        // Converted from 14sp to px here because TabView applies the size with COMPLEX_UNIT_PX.
        mTabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTabTextPadding = dp(12);
        mTabStrip = new SlidingTabStrip(context);
        // The strip wraps its content to match the default MODE_SCROLLABLE; setTabMode switches it
        // to MATCH_PARENT for MODE_FIXED.
        addView(mTabStrip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
    }

    //region tabs

    @NonNull
    public Tab newTab() {
        Tab tab = new Tab();
        tab.mParent = this;
        tab.mView = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(@NonNull Tab tab) {
        // The first tab added to an empty layout becomes selected, and that fires onTabSelected.
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        if (tab.mParent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        // The position is the list size before the add, so the first tab gets 0 and the third gets
        // 2.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        // Done before the view is added, so the view already has its text and look at its first
        // layout.
        tab.mView.update();
        // The layout params come from the current mode and margin.
        mTabStrip.addView(tab.mView, tabLayoutParams());
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        // Listeners stay registered; only the tabs and their views go.
        mTabStrip.removeAllViews();
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        // Cleared directly, so no onTabUnselected fires for the tab that was selected.
        mSelectedTab = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        // Returns null for any index out of range, such as a pager page that has no tab.
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.mPosition : -1;
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Selects a tab and tells the listeners: the old tab is unselected, the new one selected, or
     * the same one reselected.
     */
    void selectTab(Tab tab) {
        if (tab == mSelectedTab) {
            if (tab != null) {
                // Running from the last listener to the first means a listener that removes itself
                // during its call does not make the loop skip another listener.
                for (int i = mListeners.size() - 1; i >= 0; i--) {
                    mListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        Tab old = mSelectedTab;
        // The views change before any listener runs. Passing null clears the selected state of
        // every view and leaves the line and the scroll where they are.
        showSelected(tab == null ? -1 : tab.mPosition);
        if (old != null) {
            for (int i = mListeners.size() - 1; i >= 0; i--) {
                mListeners.get(i).onTabUnselected(old);
            }
        }
        // Set only after the onTabUnselected calls, so getSelectedTabPosition still gives the old
        // position inside onTabUnselected.
        mSelectedTab = tab;
        if (tab != null) {
            for (int i = mListeners.size() - 1; i >= 0; i--) {
                mListeners.get(i).onTabSelected(tab);
            }
        }
    }

    /**
     * Marks the tab at position as selected on screen, moving the line under it, without telling
     * the listeners.
     */
    public void setSelectedTabView(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        // No listener runs here, so this call does not turn a linked pager.
        mSelectedTab = mTabs.get(position);
        showSelected(position);
    }

    private void showSelected(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // The selected state picks the text colour through the state_selected entry of
            // mTabTextColors.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        if (position >= 0) {
            // An offset of 0 puts the line exactly under this tab and not partway toward the next
            // one.
            mTabStrip.setIndicatorPosition(position, 0f);
            scrollToTab(position, 0f);
        }
    }

    //endregion

    //region look

    public void setTabMode(int mode) {
        if (mMode != mode) {
            mMode = mode;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTabStrip.getLayoutParams();
            // In MODE_FIXED the strip fills the view and tabLayoutParams gives each tab weight 1;
            // otherwise the strip wraps the tabs so it can grow wider than the view and scroll.
            lp.width = mode == MODE_FIXED ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            mTabStrip.setLayoutParams(lp);
            // Existing tab views get params for the new mode; tabs added later get them in addTab.
            updateTabViews();
        }
    }

    public int getTabMode() {
        return mMode;
    }

    /**
     * Smallest width of one tab, in px.
     */
    public void setRequestedTabMinWidth(int minWidth) {
        mRequestedTabMinWidth = minWidth;
        updateTabViews();
    }

    public void setTabBackground(@DrawableRes int resId) {
        mTabBackgroundResId = resId;
        updateTabViews();
    }

    public void setSelectedTabIndicatorHeight(int height) {
        mTabStrip.setIndicatorHeight(height);
    }

    public void setSelectedTabIndicatorColor(@ColorInt int color) {
        mTabStrip.setIndicatorColor(color);
    }

    public void setTabTextColors(@ColorInt int normalColor, @ColorInt int selectedColor) {
        // The first state set that matches wins, so the selected entry must come before the empty
        // catch-all set: a selected view gets selectedColor and any other view gets normalColor.
        mTabTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor,
                normalColor});
        updateTabViews();
    }

    /**
     * Text size in px.
     */
    public void setTabTextSize(int size) {
        mTabTextSize = size;
        updateTabViews();
    }

    /**
     * Where the row of tabs sits when it is narrower than the view, e.g. Gravity.CENTER.
     */
    public void setTabStripGtavity(int gravity) {
        // The layout gravity places the strip inside the scroll view, and setGravity places the
        // tabs inside the strip, for example when the strip fills the view but the tabs do not.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTabStrip.getLayoutParams();
        lp.gravity = gravity;
        mTabStrip.setLayoutParams(lp);
        mTabStrip.setGravity(gravity);
    }

    /**
     * Space left and right of each tab, in px.
     */
    public void setTabMargin(int margin) {
        mTabMargin = margin;
        updateTabViews();
    }

    /**
     * Space left and right of each tab's text, in px.
     */
    public void setTabTextPadding(int padding) {
        mTabTextPadding = padding;
        updateTabViews();
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        LinearLayout.LayoutParams lp;
        if (mMode == MODE_FIXED) {
            // Width 0 with weight 1 gives equal shares: 4 tabs in 1080 px with no margins get 270
            // px each.
            lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        } else {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        lp.leftMargin = mTabMargin;
        lp.rightMargin = mTabMargin;
        return lp;
    }

    private void updateTabViews() {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View child = mTabStrip.getChildAt(i);
            // Each child gets its own params object, built from the current mode and margin.
            child.setLayoutParams(tabLayoutParams());
            if (child instanceof TabView) {
                ((TabView) child).update();
            }
        }
    }

    /**
     * Width the tabs need side by side at their natural size, margins included.
     */
    int measureTabsWidth() {
        int total = 0;
        // UNSPECIFIED lets each tab report the width it wants rather than the width it is given.
        // For example, tabs of 100 and 150 px with an 8 px margin total 100 + 16 + 150 + 16 = 282.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View child = mTabStrip.getChildAt(i);
            child.measure(unspecified, unspecified);
            total += child.getMeasuredWidth() + 2 * mTabMargin;
        }
        return total;
    }

    //endregion

    //region ViewPager

    /**
     * Builds one tab per page of the pager's adapter (its page titles) and keeps both in step:
     * selecting a tab turns the page, turning the page selects the tab. null detaches.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Detaches the old pager so it no longer moves these tabs.
        if (mViewPager != null) {
            if (mPageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
        }
        // Removes the old tab-to-page link so that selecting a tab no longer turns the old pager.
        if (mPagerTabListener != null) {
            removeOnTabSelectedListener(mPagerTabListener);
            mPagerTabListener = null;
        }
        // Stops the old adapter from rebuilding these tabs.
        if (mPagerAdapter != null && mPagerAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        }
        mViewPager = viewPager;
        // Cleared before the new adapter is read, so a rebuild at this point cannot use the old
        // adapter.
        mPagerAdapter = null;
        if (viewPager == null) {
            removeAllTabs();
            return;
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While the user swipes, position is the left page and positionOffset runs from 0
                // to 1 toward the next page, so the line and the scroll follow the finger.
                mTabStrip.setIndicatorPosition(position, positionOffset);
                scrollToTab(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                // Skipped when the tab is already selected, so a page change does not fire
                // onTabReselected.
                if (tab != null && tab != mSelectedTab) {
                    selectTab(tab);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        mPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // This check ends the loop: a page change calls selectTab, which calls back here;
                // the pager is already on that page, so setCurrentItem is not called again.
                if (mViewPager != null && mViewPager.getCurrentItem() != tab.getPosition()) {
                    mViewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(mPagerTabListener);
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) {
            // Created once and then reused for every later pager.
            if (mPagerAdapterObserver == null) {
                mPagerAdapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }

                    @Override
                    public void onInvalidated() {
                        populateFromPagerAdapter();
                    }
                };
            }
            mPagerAdapter.registerDataSetObserver(mPagerAdapterObserver);
        }
        // Runs even when the pager has no adapter, and in that case it only clears the tabs.
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        // Rebuilds from scratch each time: the old Tab objects are dropped and their positions
        // reset to -1.
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Passing false stops each add from selecting a tab, which would fire listeners and
            // turn the pager to page 0.
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        if (count > 0 && mViewPager != null) {
            // Clamped to the last tab: if the pager is on item 5 but the adapter now has 3 pages,
            // tab 2 is selected.
            Tab current = getTabAt(Math.min(mViewPager.getCurrentItem(), count - 1));
            // removeAllTabs cleared mSelectedTab without callbacks, so each rebuild fires
            // onTabSelected for the current page's tab.
            selectTab(current);
        }
    }

    //endregion

    private void scrollToTab(final int position, final float offset) {
        // In MODE_FIXED every tab is already in view, so there is nothing to scroll.
        if (mMode != MODE_SCROLLABLE) {
            return;
        }
        // Posted so it runs after layout, once the tabs' left edges and widths are known; a tab
        // that was just added still has width 0.
        post(new Runnable() {
            @Override
            public void run() {
                View selected = mTabStrip.getChildAt(position);
                if (selected == null) {
                    return;
                }
                View next = mTabStrip.getChildAt(position + 1);
                int selectedWidth = selected.getWidth();
                int nextWidth = next != null ? next.getWidth() : 0;
                // Keeps the selected tab in the middle of the view.
                int x = selected.getLeft() + selectedWidth / 2 - getWidth() / 2
                        + (int) ((selectedWidth + nextWidth) * 0.5f * offset);
                smoothScrollTo(x, 0);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One tab on screen: its custom view, or its text (with its icon on the left).
     */
    private class TabView extends FrameLayout {
        private final Tab mTab;
        private final TextView mTextView;

        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setMaxLines(1);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTab.select();
                }
            });
        }

        void update() {
            // The content is rebuilt on every update, so the latest text, colours, size, padding
            // and icon take effect.
            removeAllViews();
            if (mTab.mCustomView != null) {
                // A view can have only one parent, so the custom view is taken out of its old
                // parent first; otherwise addView would throw.
                if (mTab.mCustomView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mTab.mCustomView.getParent()).removeView(mTab.mCustomView);
                }
                addView(mTab.mCustomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else {
                mTextView.setText(mTab.mText);
                mTextView.setTextColor(mTabTextColors);
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
                // The icon goes on the left at its intrinsic size; null removes any earlier icon.
                mTextView.setCompoundDrawablesWithIntrinsicBounds(mTab.mIcon, null, null, null);
                mTextView.setPadding(mTabTextPadding, 0, mTabTextPadding, 0);
                addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            setContentDescription(mTab.mContentDesc);
            setMinimumWidth(mRequestedTabMinWidth);
            // A value of 0 means no background has been set, and in that case the view keeps
            // whatever background it already has.
            if (mTabBackgroundResId != 0) {
                setBackgroundResource(mTabBackgroundResId);
            }
        }
    }

    /**
     * The row of tab views, drawing the selection line under the selected one (between two while
     * the pager turns).
     */
    private static class SlidingTabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint();
        private int mIndicatorHeight;
        /**
         * Starts at -1, so getChildAt returns null and no line is drawn until a position is set.
         */
        private int mSelectedPosition = -1;
        private float mSelectionOffset;

        SlidingTabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // Without this, a LinearLayout with no background can skip its own drawing, and the
            // line would never be painted.
            setWillNotDraw(false);
            mIndicatorPaint.setColor(Color.parseColor("#FF413F"));
            mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources()
                    .getDisplayMetrics());
        }

        void setIndicatorColor(int color) {
            mIndicatorPaint.setColor(color);
            invalidate();
        }

        void setIndicatorHeight(int height) {
            mIndicatorHeight = height;
            invalidate();
        }

        void setIndicatorPosition(int position, float offset) {
            mSelectedPosition = position;
            mSelectionOffset = offset;
            invalidate();
        }

        @Override
        public void draw(Canvas canvas) {
            // The children are drawn first, so the line is painted over the bottom of the tabs.
            super.draw(canvas);
            View selected = getChildAt(mSelectedPosition);
            if (selected == null || mIndicatorHeight <= 0) {
                return;
            }
            int left = selected.getLeft();
            int right = selected.getRight();
            View next = getChildAt(mSelectedPosition + 1);
            if (mSelectionOffset > 0f && next != null) {
                // Moves the line between the two tabs: a left edge of 0, a next left edge of 100
                // and an offset of 0.25 give 25.
                left = (int) (left + (next.getLeft() - left) * mSelectionOffset);
                right = (int) (right + (next.getRight() - right) * mSelectionOffset);
            }
            // Fills a band mIndicatorHeight pixels tall along the bottom edge of the strip.
            canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
        }
    }
}
