// Stand-in for Google's flexbox-layout (com.google.android.flexbox) AlignItems constants.
package com.google.android.flexbox;

/**
 * How the items of one flex line are aligned across the line.
 */
public interface AlignItems {

    /**
     * Items without a fixed height are stretched to the height of their line.
     */
    int STRETCH = 4;
}
