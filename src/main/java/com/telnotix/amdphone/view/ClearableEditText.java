/*
 * Shows the platform delete icon as the end compound drawable while the field has text and the
 * icon is enabled, and empties the field when a touch ends over that icon. A text watcher
 * re-checks the icon after every edit and setShowClear re-checks it when the flag changes, so the
 * icon follows the text.
 */
package com.telnotix.amdphone.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class ClearableEditText extends EditText {

    private Drawable clear;
    private boolean clearEnabled = true;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Bounds must be set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws with the drawable's own bounds.
        clear = getResources().getDrawable(android.R.drawable.ic_delete);
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        // Text set from XML arrives in the super constructor before the watcher exists, so the
        // icon state is checked once here.
        showClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear();
            }
        });
    }

    private void showClear() {
        Drawable[] drawables = getCompoundDrawables();
        // Only the end slot (index 2) is replaced; start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(drawables[0], drawables[1], clearEnabled && length() > 0 ? clear : null, drawables[3]);
    }

    /**
     * Whether the clear icon may show at all.
     */
    public void setShowClear(boolean show) {
        clearEnabled = show;
        showClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the icon's width inside the right padding: with width 600, right padding
        // 20 and a 48 px icon, only x >= 532 counts. Clearing the text runs the watcher, which
        // hides the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
