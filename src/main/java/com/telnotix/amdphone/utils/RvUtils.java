/*
 * Applies one page of a paged response to a BaseQuickAdapter: page 1 replaces the list, later
 * pages append, and the response's current and pages counts decide whether load-more stays open.
 */
package com.telnotix.amdphone.utils;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * recyclerView 加载数据的通用方法
 */

public class RvUtils {

    public static <T> void LoadData(BaseQuickAdapter adapter, PageSupperBean<List<T>> resp, int Page) {
        LoadData(adapter, resp, Page, null);
    }

    public static <T> void LoadData(BaseQuickAdapter adapter, PageSupperBean<List<T>> resp, int Page, LoadRelativeLayout loadRelativeLayout) {
        List<T> product = resp.getData();
        if (Page == 1) {
            // An empty first page clears any old rows and shows the empty state, through
            // loadRelativeLayout when given, else the adapter's empty view.
            if (product.size() == 0) {
                if (adapter.getData().size() > 0) {
                    adapter.setNewData(product);
                }
                if (loadRelativeLayout != null) {
                    loadRelativeLayout.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                } else {

                    adapter.setEmptyView(R.layout.item_empty);
                }
            } else {
                if (loadRelativeLayout != null) {
                    loadRelativeLayout.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                }
                adapter.setNewData(product);
            }
        } else {
            adapter.addData(product);
        }

        // More pages remain only while current is below pages; current 3 of 3 ends load-more.
        if (resp.current < resp.pages) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

    }
}
