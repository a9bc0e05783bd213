// Stand-in for Google's flexbox-layout (com.google.android.flexbox) FlexDirection constants.
package com.google.android.flexbox;

/**
 * The direction in which the items of a flex container are placed.
 */
public interface FlexDirection {

    /**
     * Items are placed left to right, lines are stacked top to bottom.
     */
    int ROW = 0;
}
