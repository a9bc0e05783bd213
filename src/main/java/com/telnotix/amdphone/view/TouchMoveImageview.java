/*
 * Moves the view by changing its translation while the finger moves, measuring in raw screen
 * coordinates so the view's own movement does not distort the deltas. Dragging starts only once
 * the finger passes the touch slop, and each later move then applies the delta since the previous
 * event. An UP with no drag calls performClick, so click listeners fire only for taps.
 */
package com.telnotix.amdphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A floating ImageView that the finger can drag about; a tap without a drag is a click.
 */
public class TouchMoveImageview extends ImageView {

    private float downX, downY;
    private boolean dragging;
    private int screenWidth, screenHeight;

    public TouchMoveImageview(Context context) {
        super(context);
    }

    public TouchMoveImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The screen size in pixels; once set, a drag keeps the view inside the screen.
     */
    public void setScreenAttr(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Reset for each gesture; returning true on DOWN is needed to receive the MOVE and
                // UP that follow.
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once dragging has started, further moves skip the slop test, so even small
                // movements track the finger.
                if (dragging || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    if (screenWidth > 0 && screenHeight > 0) {
                        // Keeps left + translation between 0 and screenWidth minus the view width:
                        // with left 100, right 200 and screenWidth 1080, translationX stays within
                        // -100 to 880.
                        setTranslationX(Math.max(-getLeft(), Math.min(getTranslationX(), screenWidth - getRight())));
                        setTranslationY(Math.max(-getTop(), Math.min(getTranslationY(), screenHeight - getBottom())));
                    }
                    // The reference point moves to the current finger position, so the next delta
                    // is incremental instead of counted from the DOWN.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            // Other actions, ACTION_CANCEL included, go to ImageView unchanged.
            default:
                return super.onTouchEvent(event);
        }
    }
}
