package com.telnotix.amdphone.listener;

import android.view.View;

/**
 * Click handler bound as numberEvent in store_number_modify.
 */
public interface EventUtils {
    void eventClick(View view);

    void eventClick2(View view, int position);
}
