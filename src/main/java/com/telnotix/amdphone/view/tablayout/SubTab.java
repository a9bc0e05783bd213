package com.telnotix.amdphone.view.tablayout;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds one tab's text, icon, content description, custom view, tag and position. It draws nothing
 * and checks no value, so any field may stay null.
 */
public class SubTab {

    private Object mTag;
    private Drawable mIcon;
    private CharSequence mText;
    private CharSequence mContentDesc;
    private View mCustomView;
    /**
     * Starts at -1 until setPosition is called, so a tab that was never placed reads as -1, not 0.
     */
    private int mPosition = INVALID_POSITION;
    /**
     * This is a compile-time constant, so the instance field above already gets -1 even though it
     * is declared later.
     */
    private static final int INVALID_POSITION = -1;

    public SubTab() {

    }

    @Nullable
    public Object getTag() {
        return mTag;
    }

    @NonNull
    public SubTab setTag(@Nullable Object tag) {
        mTag = tag;
        return this;
    }

    /**
     * Return the custom view used for this tab.
     *
     * @return The custom view set by {@link #setCustomView(View)}.
     * @see #setCustomView(View)
     */
    @Nullable
    public View getCustomView() {
        return mCustomView;
    }

    /**
     * Set a custom view to be used for this tab.
     *
     * @param view Custom view to be used as a tab.
     * @return The current instance for call chaining
     */
    @NonNull
    public SubTab setCustomView(@Nullable View view) {
        mCustomView = view;
        return this;
    }

    /**
     * Return the icon associated with this tab.
     *
     * @return The tab's icon
     */
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    /**
     * Set the icon displayed on this tab.
     *
     * @param icon The drawable to use as an icon
     * @return The current instance for call chaining
     */
    @NonNull
    public SubTab setIcon(@Nullable Drawable icon) {
        mIcon = icon;
        return this;
    }

    /**
     * Return the current position of this tab.
     *
     * @return Current position, or {@link #INVALID_POSITION} if no position has been set.
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained. Any int, negatives
     * included, is stored unchanged.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Return the text of this tab.
     *
     * @return The tab's text
     */
    @Nullable
    public CharSequence getText() {
        return mText;
    }

    /**
     * Set the text displayed on this tab.
     *
     * @param text The text to display
     * @return The current instance for call chaining
     */
    @NonNull
    public SubTab setText(@Nullable CharSequence text) {
        mText = text;
        return this;
    }

    /**
     * Return the content description of this tab.
     *
     * @return The tab's content description
     * @see #setContentDescription(CharSequence)
     */
    @Nullable
    public CharSequence getContentDescription() {
        return mContentDesc;
    }

    /**
     * Set a description of this tab's content for use in accessibility support.
     *
     * @param contentDesc Description of this tab's content
     * @return The current instance for call chaining
     * @see #getContentDescription()
     */
    @NonNull
    public SubTab setContentDescription(@Nullable CharSequence contentDesc) {
        mContentDesc = contentDesc;
        return this;
    }
    
}
