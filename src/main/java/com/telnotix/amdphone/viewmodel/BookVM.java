/*
 * Builds paged monthly statement queries and feeds the parsed rows into BookAdapter and BookView.
 * refresh and loadMore both refill the inherited httpMap and post to HostConst.BOOK; they differ
 * only in the page number and in the tag (1 or 2) that loadSuccess and loadFailure switch on. The
 * page field carries the next page between calls: a successful refresh sets it to 2, and each
 * non-empty load-more advances it.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.adapter.BookAdapter;
import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.BookBean;
import com.telnotix.amdphone.viewbase.BookView;
import com.google.gson.Gson;

import java.util.List;

public class BookVM extends BaseVM {
    private BookView bookView;
    private BookAdapter adapter;
    /**
     * Next page that loadMore requests. Only successful responses move it, so a failed load-more
     * asks for the same page again.
     */
    private int page = 1;

    public BookVM(BookView bookView, BookAdapter adapter) {
        this.bookView = bookView;
        this.adapter = adapter;
    }

    public void refresh(String year, String month, String store, String pay, String mac) {
        httpMap.clear();
        // Zero-pads single-digit months, so "3" becomes "03". parseInt throws
        // NumberFormatException for a non-numeric month.
        if (Integer.parseInt(month) < 10) month = "0" + month;
        httpMap.put("monthDate", year + "-" + month);
        httpMap.put("pageNo", "1");
        httpMap.put("pageSize", "5");
        httpMap.put("storeId", store);
        httpMap.put("payTypeList", pay);
        httpMap.put("posSn", mac);
        // The view is cast to Context, so the BookView passed in must also be an Android Context.
        postHttp((Context) bookView, true, HostConst.BOOK, 1);
    }

    public void loadMore(String year, String month, String store, String pay, String mac) {
        httpMap.clear();
        if (Integer.parseInt(month) < 10) month = "0" + month;
        httpMap.put("monthDate", year + "-" + month);
        httpMap.put("pageNo", page + "");
        httpMap.put("pageSize", "5");
        httpMap.put("storeId", store);
        httpMap.put("payTypeList", pay);
        httpMap.put("posSn", mac);
        postHttp((Context) bookView, false, HostConst.BOOK, 2);
    }

    @Override
    public void loadSuccess(String result, int method) {
        if (method == 1 || method == 2) {
            BookBean bean = new Gson().fromJson(result, BookBean.class);
            // Only the first element of data is read, and its list drives both the adapter and the
            // emptiness checks below.
            List<BookBean.DataBean.StatisticsDateRespListBean> list = bean.getData().get(0).getStatisticsDateRespList();
            if (method == 1) {
                adapter.setNewData(list);
                page = 2;
            } else {
                // A null or empty page ends paging in the adapter and leaves page unchanged.
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                    page++;
                }
            }
            // The second argument is true only when a refresh returned no rows; an empty load-more
            // passes false.
            bookView.loadComplete(method == 1, (list == null || list.size() == 0) && method == 1, bean.getData().get(0));
        } else if (method == 3) {
            bookView.settlementSuccess();
        }
    }

    @Override
    public void loadFailure(String result, int method) {
        if (method == 1 || method == 2) {
            bookView.loadFailure(result);
        }
    }
}
