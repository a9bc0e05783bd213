/*
 * Declares three callbacks with the same single parameter, an ArrayList of ShopperItem, told apart
 * only by name.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.ShopperItem;

import java.util.ArrayList;

public interface ShopperView {
    void shopperRefresh(ArrayList<ShopperItem> data);

    void shopperLoadMore(ArrayList<ShopperItem> data);

    void shopperSearch(ArrayList<ShopperItem> data);
}
