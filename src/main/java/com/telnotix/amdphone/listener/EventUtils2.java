package com.telnotix.amdphone.listener;

import android.view.View;

/**
 * Click handler bound as discountEvent in store_item_discount.
 */
public interface EventUtils2 {
    void discountClick(View view, int position);
}
