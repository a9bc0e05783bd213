package com.telnotix.amdphone.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView showing a clear icon at its end while it holds text set by setTextClearable; tapping
 * the icon empties it and tells the OnTextClearListener (e.g. to drop a chosen coupon's chip).
 */
public class ClearableTextView extends TextView {

    public interface OnTextClearListener {
        void onTextClear(ClearableTextView view);
    }

    private Drawable clear;
    private OnTextClearListener onTextClearListener;

    public ClearableTextView(Context context) {
        super(context);
        init();
    }

    public ClearableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clear = getResources().getDrawable(android.R.drawable.ic_delete);
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
    }

    public void setOnTextClearListener(OnTextClearListener onTextClearListener) {
        this.onTextClearListener = onTextClearListener;
    }

    /**
     * Sets the text and shows the clear icon when the text is not empty.
     */
    public void setTextClearable(CharSequence text) {
        setText(text);
        showClear();
    }

    private void showClear() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clear : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onIcon = getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth();
        if (event.getAction() == MotionEvent.ACTION_DOWN && onIcon) {
            // a plain TextView does not take the touch, so the icon claims it to receive the UP
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && onIcon) {
            setText("");
            showClear();
            if (onTextClearListener != null) {
                onTextClearListener.onTextClear(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
