/*
 * A vertical LinearLayout that, on the first setTabPagerAdapter call, creates and stacks a
 * TabLayout strip, a thin divider line and a ViewPager, then links the strip to the pager. Style
 * values such as heights, colors, text size, minimum width and background live in fields. They are
 * filled from the chosen style at construction and pushed to the TabLayout by the setters once it
 * exists; before that they are only stored and are applied when the strip is built. Tab events
 * come through a TabLayoutHelper that has this view registered as its listener. Each event is
 * copied into one reused SubTab and forwarded with its position to an OnCMBTabSelectedListener.
 */
package com.telnotix.amdphone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.TabPagerAdapter;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.view.tablayout.SubTab;
import com.telnotix.amdphone.view.tablayout.TabLayout;
import com.telnotix.amdphone.view.tablayout.TabLayoutHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 * desc   : 自定义Tab
 * </pre>
 * */
@SuppressWarnings("unused")
public class AMDTab extends LinearLayout implements TabLayout.OnTabSelectedListener {
    /**
     * Invalid style
     */
    private static final int INVALID_STYLE = -1;


    /**
     * Blossom style
     */
    public static final int CMBTAB_STYLE_BLOSSOM = 0;


    /**
     * Primary style
     */
    public static final int CMBTAB_STYLE_PRIMARY = 1;

    /**
     * 最小宽度占屏幕宽度的一个分数
     */
    private static final float MIN_WIDTH_SCALE = 4.5f;


    /**
     * TabLayout
     */
    private TabLayout mTabLayout;


    /**
     * Tab text size in pixels; defaults to the sp14 dimension.
     */
    private int mTabTextSize;


    /**
     * Colour of unselected tab text; passed to the strip together with mTabSelectedTextColor.
     */
    private int mTabTextColor;


    /**
     * Requested minimum tab width in px; defaults to the screen width divided by MIN_WIDTH_SCALE,
     * e.g. 1080 / 4.5 = 240.
     */
    private int mTabMinWidth;


    /**
     * ViewPager
     */
    private ViewPager mViewPager;


    /**
     * TabPagerAdapter
     */
    private TabPagerAdapter mTabPagerAdapter;


    /**
     * TabStyle
     */
    private int mTabStyle;


    /**
     * TabHeight
     */
    private int mTabHeight;


    /**
     * TabSelectedIndicatorColor
     */
    private int mTabSelectedIndicatorColor;


    /**
     * TabSelectedIndicatorHeight
     */
    private int mTabSelectedIndicatorHeight;


    /**
     * TabSelectedTextColor
     */
    private int mTabSelectedTextColor;


    /**
     * 线
     */
    private View mViewLine;


    /**
     * TabBackgroundResId
     */
    private int mTabBackgroundResId;


    /**
     * Context
     */
    private Context mContext;


    /**
     * OnTabSelectedListener
     */
    private OnCMBTabSelectedListener mOnTabSelectedListener;


    /**
     * TabLayoutHelper
     */
    private TabLayoutHelper mTabLayoutHelper;

    /**
     * SubTab
     */
    private SubTab mSubTab;


    /**
     * CMBTabStyle
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {CMBTAB_STYLE_BLOSSOM, CMBTAB_STYLE_PRIMARY})
    private @interface TabStyle {
    }


    /**
     * @param context Context
     * */
    public AMDTab(Context context) {
        this(context, null);
    }


    /**
     * @param context Context
     * @param attrs AttributeSet
     * */
    public AMDTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mContext is set before initAttrs because initAttrVariable reads colours through it.
     */
    public AMDTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(context, attrs, defStyleAttr);
    }


    /**
     * 初始化属性
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     * */
    private void initAttrs(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // Only index 0 of the CMBTab styleable is read; if it is absent the style becomes
            // INVALID_STYLE (-1). Without any attrs, mTabStyle keeps its field default of 0, which
            // is CMBTAB_STYLE_BLOSSOM.
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CMBTab);
            mTabStyle = ta.getInt(0, INVALID_STYLE);
            ta.recycle();
        }

        // 使布局垂直
        setOrientation(VERTICAL);
        // Fills every style field from resources, so the view has complete defaults before any tab
        // strip exists.
        initAttrVariable();
    }


    /**
     * 初始化属性变量
     * */
    private void initAttrVariable() {
        mTabHeight = getResources().getDimensionPixelSize(R.dimen.dp42);
        mTabTextSize = getResources().getDimensionPixelSize(R.dimen.sp14);
        mTabTextColor = ContextCompat.getColor(mContext, R.color.c20);
        // The float division is truncated by the cast, e.g. 1000 / 4.5 = 222.2 becomes 222.
        mTabMinWidth = (int) (DisplayUtils.getScreenWidth() / MIN_WIDTH_SCALE);
        mTabBackgroundResId = R.drawable.drawable_light_tab;
        mTabSelectedIndicatorHeight = getResources().getDimensionPixelSize(R.dimen.dp1);

        // Only the selected colours depend on the style; INVALID_STYLE falls to the last branch
        // and gets the same colours as BLOSSOM.
        if (mTabStyle == CMBTAB_STYLE_BLOSSOM) {
            mTabSelectedIndicatorColor = ContextCompat.getColor(mContext, R.color.ceb);
            mTabSelectedTextColor = ContextCompat.getColor(mContext, R.color.ceb);

        } else if (mTabStyle == CMBTAB_STYLE_PRIMARY) {
            mTabSelectedIndicatorColor = ContextCompat.getColor(mContext, R.color.c12);
            mTabSelectedTextColor = ContextCompat.getColor(mContext, R.color.c12);

        } else {
            mTabSelectedIndicatorColor = ContextCompat.getColor(mContext, R.color.ceb);
            mTabSelectedTextColor = ContextCompat.getColor(mContext, R.color.ceb);
        }
    }


    /**
     * 初始化TabLayout
     * */
    private void initTabLayout() {
        // The first call builds the strip from the stored fields; later calls keep the same strip
        // and only clear its tabs, so the adapter can be replaced without adding more views.
        if (mTabLayout == null) {
            mTabLayout = new TabLayout(mContext);
            mTabLayout.setRequestedTabMinWidth(mTabMinWidth);
            mTabLayout.setTabBackground(mTabBackgroundResId);
            mTabLayout.setSelectedTabIndicatorHeight(mTabSelectedIndicatorHeight);
            mTabLayout.setSelectedTabIndicatorColor(mTabSelectedIndicatorColor);
            mTabLayout.setTabTextColors(mTabTextColor, mTabSelectedTextColor);
            mTabLayout.setTabTextSize(mTabTextSize);
            // Added first, so the strip is the top child, with a fixed height of mTabHeight;
            // setTabHeight later changes this height through its layout params.
            addView(mTabLayout, LayoutParams.MATCH_PARENT, mTabHeight);

        } else {
            mTabLayout.removeAllTabs();
        }

        // 初始化分割线
        if (mViewLine == null) {
            mViewLine = new View(mContext);
            mViewLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_dd));
            // A 0.5dp divider is added once, directly under the strip.
            addView(mViewLine, LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp0_5));
        }

        if (mViewPager == null) {
            mViewPager = new ViewPager(mContext);
            // A view needs an id for the framework to save and restore its state, so the pager is
            // given a fixed resource id.
            mViewPager.setId(R.id.cmbtab_viewpager);
            addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        // 设置TabLayout的背景
        setBackgroundResource(mTabBackgroundResId);
    }


    /**
     * 设置Tab的样式
     *
     * @param tabStyle {@link #CMBTAB_STYLE_BLOSSOM}
     *                 {@link #CMBTAB_STYLE_PRIMARY}
     * */
    public void setTabStyle(@TabStyle int tabStyle) {
        // Nothing happens when the style is unchanged. Otherwise initAttrVariable resets every
        // style field, so values set earlier through other setters are replaced by the defaults
        // for the new style.
        if (mTabStyle != tabStyle) {
            mTabStyle = tabStyle;

            initAttrVariable();
            if (mTabLayout != null) {
                mTabLayout.setRequestedTabMinWidth(mTabMinWidth);
                mTabLayout.setTabBackground(mTabBackgroundResId);
                mTabLayout.setSelectedTabIndicatorHeight(mTabSelectedIndicatorHeight);
                mTabLayout.setSelectedTabIndicatorColor(mTabSelectedIndicatorColor);
                mTabLayout.setTabTextColors(mTabTextColor, mTabSelectedTextColor);
                mTabLayout.setTabTextSize(mTabTextSize);
            }

            setBackgroundResource(mTabBackgroundResId);
        }
    }

    /**
     * 获取Tab的样式
     *
     * @return TabStyle
     * */
    public int getTabStyle() {
        return mTabStyle;
    }


    /**
     * 获取Tab最小宽度 单位px
     *
     * @return int
     * */
    public int getTabMinWidth() {
        return mTabMinWidth;
    }


    /**
     * 设置Tab最小宽度 单位px
     *
     * @param tabMinWidth int
     */
    public void setTabMinWidth(int tabMinWidth) {
        // When the strip does not exist yet, the value is only stored and is applied later by
        // initTabLayout.
        if (mTabMinWidth != tabMinWidth) {
            mTabMinWidth = tabMinWidth;
            if (mTabLayout != null) {
                mTabLayout.setRequestedTabMinWidth(mTabMinWidth);
            }
        }
    }


    /**
     * 设置Tab条的对齐方式
     *
     * @param gravity int
     */
    public void setTabStripGtavity(int gravity) {
        // The gravity is not stored in a field, so calling this before setTabPagerAdapter has no
        // effect; the same holds for setTabMargin and setTabTextPadding.
        if (mTabLayout != null) {
            mTabLayout.setTabStripGtavity(gravity);
        }
    }

    public void setTabMargin(int margin){
        if (mTabLayout != null) {
            mTabLayout.setTabMargin(margin);
        }
    }

    public void setTabTextPadding(int padding){
        if (mTabLayout != null) {
            mTabLayout.setTabTextPadding(padding);
        }
    }


    /**
     * 获取Tab高度
     * */
    public int getTabHeight() {
        return mTabHeight;
    }


    /**
     * 设置Tab高度
     * */
    public void setTabHeight(int tabHeight) {
        // Before the strip exists, the new height is only stored and is used by addView in
        // initTabLayout; afterwards the strip's layout params are rewritten so it is laid out
        // again.
        if (mTabHeight != tabHeight) {
            mTabHeight = tabHeight;
            if (mTabLayout != null) {
                ViewGroup.LayoutParams lp = mTabLayout.getLayoutParams();
                lp.height = mTabHeight;
                mTabLayout.setLayoutParams(lp);
            }
        }
    }


    /**
     * 获取Tab的背景
     * */
    public int getTabBackgroundResId() {
        return mTabBackgroundResId;
    }


    /**
     * 设置Tab的背景
     * */
    public void setTabBackgroundResId(@DrawableRes int tabBackgroundResId) {
        // This view's own background is changed here only when the strip exists; otherwise
        // initTabLayout applies the stored drawable.
        if (mTabBackgroundResId != tabBackgroundResId) {
            mTabBackgroundResId = tabBackgroundResId;
            if (mTabLayout != null) {
                mTabLayout.setTabBackground(mTabBackgroundResId);

                // 设置TabLayout的背景
                setBackgroundResource(mTabBackgroundResId);
            }
        }
    }


    /**
     * 获取TabSelectedIndicator颜色
     * */
    public int getTabSelectedIndicatorColor() {
        return mTabSelectedIndicatorColor;
    }


    /**
     * 设置TabSelectedIndicator颜色
     * */
    public void setTabSelectedIndicatorColor(@ColorInt int tabSelectedIndicatorColor) {
        if (mTabSelectedIndicatorColor != tabSelectedIndicatorColor) {
            mTabSelectedIndicatorColor = tabSelectedIndicatorColor;
            if (mTabLayout != null) {
                mTabLayout.setSelectedTabIndicatorColor(mTabSelectedIndicatorColor);
            }
        }
    }


    /**
     * 获取TabSelectedIndicator高度
     * */
    public int getTabSelectedIndicatorHeight() {
        return mTabSelectedIndicatorHeight;
    }


    /**
     * 设置TabSelectedIndicator高度
     * */
    public void setTabSelectedIndicatorHeight(int tabSelectedIndicatorHeight) {
        if (mTabSelectedIndicatorHeight != tabSelectedIndicatorHeight) {
            mTabSelectedIndicatorHeight = tabSelectedIndicatorHeight;
            if (mTabLayout != null) {
                mTabLayout.setSelectedTabIndicatorHeight(mTabSelectedIndicatorHeight);
            }
        }
    }


    /**
     * 获取文字大小
     * */
    public int getTabTextSize() {
        return mTabTextSize;
    }


    /**
     * 设置文字大小
     * */
    public void setTabTextSize(int tabTextSize) {
        if (mTabTextSize != tabTextSize) {
            mTabTextSize = tabTextSize;
            if (mTabLayout != null) {
                mTabLayout.setTabTextSize(mTabTextSize);
            }
        }
    }


    /**
     * 获取文字颜色
     * */
    public int getTabTextColor() {
        return mTabTextColor;
    }


    /**
     * 设置文字颜色
     * */
    public void setTabTextColor(@ColorInt int tabTextColor) {
        // setTabTextColors takes the normal and selected colours as a pair, so the current
        // selected colour is passed again.
        if (mTabTextColor != tabTextColor) {
            mTabTextColor = tabTextColor;
            if (mTabLayout != null) {
                mTabLayout.setTabTextColors(mTabTextColor, mTabSelectedTextColor);
            }
        }
    }


    /**
     * 获取TabSelected文字颜色
     * */
    public int getTabSelectedTextColor() {
        return mTabSelectedTextColor;
    }


    /**
     * 设置TabSelected文字颜色
     * */
    public void setTabSelectedTextColor(@ColorInt int tabSelectedTextColor) {
        // Passes the pair again with the unchanged normal colour.
        if (mTabSelectedTextColor != tabSelectedTextColor) {
            mTabSelectedTextColor = tabSelectedTextColor;
            if (mTabLayout != null) {
                mTabLayout.setTabTextColors(mTabTextColor, mTabSelectedTextColor);
            }
        }
    }


    /**
     * 获取TabPagerAdapter
     * */
    public TabPagerAdapter getTabPagerAdapter() {
        return mTabPagerAdapter;
    }


    /**
     * 设置TabPagerAdapter
     * */
    public void setTabPagerAdapter(@NonNull TabPagerAdapter tabPagerAdapter) {
        // 初始化TabLayout
        initTabLayout();

        // initTabLayout runs first because it creates mTabLayout and mViewPager, which are used on
        // the next lines; the adapter is set on the pager before setupWithViewPager so that the
        // strip can build its tabs from it.
        mTabPagerAdapter = tabPagerAdapter;
        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // A new TabLayoutHelper is created on each call, wrapping the current strip and pager.
        mTabLayoutHelper = new TabLayoutHelper(mTabLayout, mViewPager);
        mTabLayoutHelper.setAutoAdjustTabModeEnabled(true);
        // Registers this view, so onTabSelected, onTabUnselected and onTabReselected below receive
        // the strip's events.
        mTabLayoutHelper.setOnTabSelectedListener(this);
    }
    
    /**
     * After this, setCurrentItem does nothing and getCurrentItem returns -1 until
     * setTabPagerAdapter runs again; that call then creates and adds a new ViewPager.
     */
    public void clearViewpage(){
        if(mViewPager!=null){
            mViewPager = null;
        }
    }


    /**
     * 释放资源
     * */
    public void release() {
        // Clears the field after releasing the helper, so a second call does nothing;
        // setTabPagerAdapter creates a new helper.
        if (mTabLayoutHelper != null) {
            mTabLayoutHelper.release();
            mTabLayoutHelper = null;
        }
    }


    /**
     * 设置当前项
     * @param position int
     * */
    public void setCurrentItem(int position) {
        // Does nothing until setTabPagerAdapter has created both views; the pager and the strip
        // are moved together so that the highlighted tab matches the page.
        if (mViewPager != null && mTabLayout != null) {
            mViewPager.setCurrentItem(position);
            mTabLayout.setSelectedTabView(position);
        }
    }


    /**
     * 设置当前项
     * */
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (mViewPager != null && mTabLayout != null) {
            mViewPager.setCurrentItem(position, smoothScroll);
            mTabLayout.setSelectedTabView(position);
        }
    }


    /**
     * 获取当前项
     * */
    public int getCurrentItem() {
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        // -1 means that no pager exists, either before setTabPagerAdapter or after clearViewpage.
        return -1;
    }


    /**
     * 设置Tab选择监听器
     * @param onTabSelectedListener OnTabSelectedListener
     * */
    public void setOnTabSelectedListener(OnCMBTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Without a listener the event is dropped and mSubTab is not updated.
        if (mOnTabSelectedListener != null) {
            setSubTab(tab);
            // mSubTab is one shared instance that is overwritten on every event, so a listener
            // that keeps the reference will see later tabs' values.
            mOnTabSelectedListener.onTabSelected(mSubTab.getPosition(), mSubTab, false /*isReselected*/);
        }
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (mOnTabSelectedListener != null) {
            setSubTab(tab);
            mOnTabSelectedListener.onTabUnselected(mSubTab.getPosition(), mSubTab);
        }
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (mOnTabSelectedListener != null) {
            setSubTab(tab);
            // A reselection is reported through onTabSelected with isReselected set to true; the
            // interface has no separate method for it.
            mOnTabSelectedListener.onTabSelected(mSubTab.getPosition(), mSubTab, true /*isReselected*/);
        }
    }


    /**
     * 用Tab的属性更新SubTab
     * @param tab Tab
     * */
    private void setSubTab(TabLayout.Tab tab) {
        // Created lazily on the first event and then reused for every later event.
        if (mSubTab == null) {
            mSubTab = new SubTab();
        }
        // The setters are chained, so each one returns the SubTab itself; the position is copied
        // from the tab, and listeners receive it both as an argument and in the SubTab.
        mSubTab.setTag(tab.getTag())
                .setCustomView(tab.getCustomView())
                .setText(tab.getText())
                .setIcon(tab.getIcon())
                .setContentDescription(tab.getContentDescription())
                .setPosition(tab.getPosition());
    }


    /**
     * Tab选择监听器接口
     * */
    public interface OnCMBTabSelectedListener {

        /**
         * position equals tab.getPosition(); isReselected is true when the already selected tab
         * was tapped again.
         */
        void onTabSelected(int position, SubTab tab, boolean isReselected);

        /**
         * Called for the tab that lost selection, with its own position.
         */
        void onTabUnselected(int position, SubTab tab);
    }
}
