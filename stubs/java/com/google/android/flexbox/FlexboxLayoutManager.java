// Stand-in for Google's flexbox-layout (com.google.android.flexbox) FlexboxLayoutManager, on the support RecyclerView.
package com.google.android.flexbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView layout manager that places the items left to right in rows and, with
 * {@link FlexWrap#WRAP}, starts a new row when the next item does not fit in the width. Rows are
 * stacked top to bottom and scroll vertically when they are taller than the list. Every item is laid out (the lists it serves are
 * short rows of chips). Only the row direction and start packing are implemented, the values the
 * app sets; other values of those two are refused.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mFlexWrap = FlexWrap.WRAP;
    private int mFlexDirection = FlexDirection.ROW;
    private int mAlignItems = AlignItems.STRETCH;
    private int mJustifyContent = JustifyContent.FLEX_START;

    /**
     * Height of all rows together, without the padding.
     */
    private int mContentHeight;
    /**
     * How far the rows are scrolled up, in pixels.
     */
    private int mScrollOffset;

    public FlexboxLayoutManager() {
    }

    public void setFlexWrap(int flexWrap) {
        if (mFlexWrap != flexWrap) {
            mFlexWrap = flexWrap;
            requestLayout();
        }
    }

    public void setFlexDirection(int flexDirection) {
        if (flexDirection != FlexDirection.ROW) {
            throw new IllegalArgumentException("only FlexDirection.ROW is laid out");
        }
        mFlexDirection = flexDirection;
    }

    /**
     * STRETCH gives items without a fixed height the height of their row; any other value leaves
     * them at their own height at the top of the row.
     */
    public void setAlignItems(int alignItems) {
        if (mAlignItems != alignItems) {
            mAlignItems = alignItems;
            requestLayout();
        }
    }

    public void setJustifyContent(int justifyContent) {
        if (justifyContent != JustifyContent.FLEX_START) {
            throw new IllegalArgumentException("only JustifyContent.FLEX_START is laid out");
        }
        mJustifyContent = justifyContent;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            mContentHeight = 0;
            mScrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop() - mScrollOffset;
        int x = left;
        int lineHeight = 0;
        List<View> line = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = outerWidth(child);
            // A full row is closed before this item, unless it is the row's first item.
            if (mFlexWrap == FlexWrap.WRAP && !line.isEmpty() && x + width > right) {
                layoutLine(line, left, top, lineHeight);
                top += lineHeight;
                x = left;
                lineHeight = 0;
                line.clear();
            }
            line.add(child);
            x += width;
            lineHeight = Math.max(lineHeight, outerHeight(child));
        }
        layoutLine(line, left, top, lineHeight);
        top += lineHeight;
        mContentHeight = top + mScrollOffset - getPaddingTop();

        // Fewer or shorter items than before may leave the old offset past the end.
        int clamped = Math.min(mScrollOffset, maxScrollOffset());
        if (clamped != mScrollOffset) {
            offsetChildrenVertical(mScrollOffset - clamped);
            mScrollOffset = clamped;
        }
    }

    private void layoutLine(List<View> line, int left, int top, int lineHeight) {
        int x = left;
        for (View child : line) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mAlignItems == AlignItems.STRETCH && lp.height < 0) {
                int insets = getDecoratedMeasuredHeight(child) - child.getMeasuredHeight();
                int target = lineHeight - lp.topMargin - lp.bottomMargin - insets;
                if (target > child.getMeasuredHeight()) {
                    child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(target, View.MeasureSpec.EXACTLY));
                }
            }
            int width = outerWidth(child);
            layoutDecoratedWithMargins(child, x, top, x + width, top + outerHeight(child));
            x += width;
        }
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private int maxScrollOffset() {
        return Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /**
     * Scrolls only when the rows are taller than the list, so a list that shows all its rows
     * leaves drags to the page around it.
     */
    @Override
    public boolean canScrollVertically() {
        return maxScrollOffset() > 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(maxScrollOffset(), mScrollOffset + dy));
        int consumed = newOffset - mScrollOffset;
        mScrollOffset = newOffset;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }
}
