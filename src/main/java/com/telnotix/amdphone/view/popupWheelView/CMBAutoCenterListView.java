/*
 * Makes a ListView act as a wheel picker over an adapter that pads the data with BLANK_COUNT empty
 * rows at each end. onMeasure sizes the list from the first row's height. Once a scroll settles,
 * onScrollStateChanged snaps to the nearest whole row, and the top row's position then equals the
 * data index in the middle. setSelectedIndex jumps without a callback and leaves pendingIndex for
 * layoutChildren to apply again. changeIndex reports to the listener only when the centred index
 * really changes.
 */
package com.telnotix.amdphone.view.popupWheelView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 滚轮用的 ListView：高度为 2 * BLANK_COUNT + 1 行，停止滚动时自动对齐到整行，
 * 中间一行即选中项，选中项变化时通知监听。
 */
public class CMBAutoCenterListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 行高，测量出第一行后得到
     */
    private int childHeight = 0;
    /**
     * 当前居中的数据下标
     */
    private int curIndex = 0;
    /**
     * 待下一次布局时滚到的数据下标（列表还没布局时设置的选中项）
     */
    private int pendingIndex = -1;
    /**
     * Receives both the measured row height and changes of the centred index.
     */
    private OnCMBAutoCenterListViewListener mListener;

    public CMBAutoCenterListView(Context context) {
        super(context);
        init();
    }

    public CMBAutoCenterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CMBAutoCenterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // With no divider, rows sit exactly childHeight apart, which the snapping arithmetic
        // assumes.
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list listens to its own scroll state to snap when scrolling stops.
        setOnScrollListener(this);
    }

    /**
     * 设置监听接口
     */
    public void setOnCMBAutoCenterListViewListener(OnCMBAutoCenterListViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 滚动到指定数据，使其位于中间（不回调监听）
     */
    public void setSelectedIndex(int index) {
        // Counts data rows only, excluding the blank padding rows.
        int count = getDataCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are clamped: with 5 data rows, -3 becomes 0 and 9 becomes 4.
        if (index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        // curIndex is set directly, not through changeIndex, so a later snap to this same row
        // fires no callback.
        curIndex = index;
        pendingIndex = index;
        // With BLANK_COUNT empty rows on top, row "index" at the top puts data "index" in the
        // middle.
        setSelectionFromTop(index, 0);
    }

    private int getDataCount() {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        // If BLANK_COUNT is 2, an adapter with 14 rows holds 10 data rows; max keeps a short
        // adapter at 0 instead of negative.
        return Math.max(0, adapter.getCount() - CMBAutoCenterListViewAdapter.BLANK_COUNT * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ListAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            // A fresh row is built on each measure pass only to read its height; the list does not
            // use it for display.
            View child = adapter.getView(0, null, this);
            // A row with a fixed height in its layout is as tall as that, the way the list lays it
            // out.
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Width is unbounded so the row measures at its natural size; only its height is used.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            final int h = child.getMeasuredHeight();
            // A zero height leaves the incoming spec unchanged, so the list measures normally.
            if (h > 0) {
                // Only a changed height is reported, so repeated measure passes do not call the
                // listener each time.
                if (h != childHeight) {
                    childHeight = h;
                    // Reported after this pass, because the listener changes another view's
                    // layout.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onCMBAutoCenterListViewGetHeight(h);
                            }
                        }
                    });
                }
                // With a 40 px row and BLANK_COUNT 2 the list is exactly 200 px tall, five rows,
                // whatever its parent allows.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        h * (CMBAutoCenterListViewAdapter.BLANK_COUNT * 2 + 1), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // The first layout after a data change can drop a selection made before it, so the row
        // asked for by setSelectedIndex is applied again once the rows exist.
        if (pendingIndex >= 0 && getChildCount() > 0) {
            int index = pendingIndex;
            pendingIndex = -1;
            // Re-selection and the extra layout pass are skipped when the requested row is already
            // flush at the top.
            if (getFirstVisiblePosition() != index || getChildAt(0).getTop() != 0) {
                setSelectionFromTop(index, 0);
                // A second layout pass places the rows for the new selection within this same
                // layout.
                super.layoutChildren();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Snapping waits for the idle state, and it needs at least one child and a measured row
        // height.
        if (scrollState != OnScrollListener.SCROLL_STATE_IDLE || getChildCount() == 0 || childHeight == 0) {
            return;
        }
        View first = getChildAt(0);
        int position = getFirstVisiblePosition();
        int top = first.getTop();
        // More than half of the top row scrolled away: the next row becomes the top one.
        if (-top > childHeight / 2) {
            position++;
        }
        int count = getDataCount();
        if (count == 0) {
            return;
        }
        // Clamping keeps the last data row as the lowest one that can sit in the middle.
        if (position >= count) {
            position = count - 1;
        }
        // setSelectionFromTop is called only when the list is not already aligned on the chosen
        // row.
        if (top != 0 || position != getFirstVisiblePosition()) {
            setSelectionFromTop(position, 0);
        }
        changeIndex(position);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void changeIndex(int index) {
        // An unchanged index, including one set through setSelectedIndex, produces no callback.
        if (index != curIndex) {
            curIndex = index;
            if (mListener != null) {
                mListener.onCMBAutoCenterListViewValueChanged(index);
            }
        }
    }

    /**
     * 回调接口
     */
    public interface OnCMBAutoCenterListViewListener {
        /**
         * 得到行高
         */
        public void onCMBAutoCenterListViewGetHeight(int childH);

        /**
         * 居中的数据改变
         */
        public void onCMBAutoCenterListViewValueChanged(int index);
    }
}
