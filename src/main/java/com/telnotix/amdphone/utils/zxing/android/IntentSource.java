/*
 * Defines four fixed enum constants, NONE among them, as distinct source labels.
 */
package com.telnotix.amdphone.utils.zxing.android;

public enum IntentSource {
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE
}
