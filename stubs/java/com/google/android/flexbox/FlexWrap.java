// Stand-in for Google's flexbox-layout (com.google.android.flexbox) FlexWrap constants.
package com.google.android.flexbox;

/**
 * Whether the items of a flex container wrap onto new lines when a line is full.
 */
public interface FlexWrap {

    /**
     * Items that no longer fit in the current line start a new line below it.
     */
    int WRAP = 1;
}
