/*
 * Pages through a store's shopper list ten at a time. Refresh (type 1), load-more (type 2) and
 * search (type 3) each have their own view callback. All three share the page field: a refresh
 * sets the next page to 2, and a load-more that returns rows moves it on by one. An empty
 * load-more therefore asks for the same page again next time. Failures are ignored.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.ShopperBean;
import com.telnotix.amdphone.viewbase.ShopperView;
import com.google.gson.Gson;

public class ShopperVM extends BaseVM {
    private ShopperView shopperView;
    /**
     * The next page for loadMoreShopper. It starts at 1, so a load-more before any refresh asks
     * for the first page.
     */
    private int page =1;
    public ShopperVM(ShopperView shopperView){
        this.shopperView = shopperView;
    }
    @Override
    public void loadSuccess(String result, int type) {
        Gson gson = new Gson();
        switch (type){
            case 1:
                ShopperBean shopperBean = gson.fromJson(result, ShopperBean.class);
                shopperView.shopperRefresh(shopperBean.data);
                // Example: after a refresh page is 2. A load-more with 10 rows raises it to 3, and
                // a following load-more with no rows leaves it at 3.
                page = 2;
                break;
            case 2:
                ShopperBean loadMoreBean = gson.fromJson(result, ShopperBean.class);
                if (loadMoreBean.data!=null&&loadMoreBean.data.size()>0){
                    // A null or empty page does not advance the counter, but the view still
                    // receives that result.
                    page ++;
                }
                shopperView.shopperLoadMore(loadMoreBean.data);
                break;
            case 3:
                ShopperBean searchBean = gson.fromJson(result, ShopperBean.class);
                shopperView.shopperSearch(searchBean.data);
                break;
        }
    }

    @Override
    public void loadFailure(String result, int type) {

    }

    public void loadMoreShopper(String shopCode,String token){
        httpMap.clear();
        // Every request sends "noLoading" as an ordinary parameter, alongside the store id and
        // paging values.
        httpMap.put("noLoading","true");
        httpMap.put("storeId",shopCode);
        httpMap.put("pageSize","10");
        httpMap.put("pageNo",page+"");
        postHttp((Context) this.shopperView, false, HostConst.GET_SHOPPER,2, token);
    }

    public void refreshShopper(String shopCode,String token){
        httpMap.clear();
        httpMap.put("noLoading","true");
        httpMap.put("storeId",shopCode);
        httpMap.put("pageSize","10");
        httpMap.put("pageNo","1");
        postHttp((Context) this.shopperView, false, HostConst.GET_SHOPPER,1, token);
    }
    public void searchShopper(String shopCode,String token ,String key){
        httpMap.clear();
        httpMap.put("noLoading","true");
        httpMap.put("storeId",shopCode);
        // Search asks for a single row on page 1, so at most one matching shopper is requested.
        httpMap.put("pageSize","1");
        httpMap.put("pageNo","1");
        httpMap.put("condition",key);
        postHttp((Context) this.shopperView, false, HostConst.GET_SHOPPER,3, token);
    }
}
