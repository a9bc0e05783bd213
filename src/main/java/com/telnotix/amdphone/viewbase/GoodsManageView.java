/*
 * Declares ten callbacks, each led by an int result code. Payloads are lists of GoodsSelectorItem,
 * GoodsStockBean, GoodsWindowTypeBean or GoodsBrandBean, or a GoodsSelectConfigBean, and goods and
 * stock each come as a get/loadMore pair sharing a payload type.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.GoodsBrandBean;
import com.telnotix.amdphone.bean.GoodsSelectConfigBean;
import com.telnotix.amdphone.bean.GoodsSelectorItem;
import com.telnotix.amdphone.bean.GoodsStockBean;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;

import java.util.ArrayList;

public interface GoodsManageView {
    /**
     * Only this getter receives an isEmpty flag; its loadMore counterpart below does not.
     */
    void getGoodsManageResult(int result, ArrayList<GoodsSelectorItem> data, boolean isEmpty);

    void loadMoreGoodsManageResult(int result, ArrayList<GoodsSelectorItem> data);

    void upGoodsResult(int result);

    void downGoodsResult(int result);

    void getStockInfoResult(int result, ArrayList<GoodsStockBean> data);

    void loadMoreStockInfoResult(int result, ArrayList<GoodsStockBean> data);

    void getTypeInfoResult(int result, ArrayList<GoodsWindowTypeBean> inputInfos);

    void getBrandInfoResult(int result, ArrayList<GoodsBrandBean> inputInfos);

    void getSelectConfigResult(int result, GoodsSelectConfigBean configBean);

    /**
     * Carries only the result code, unlike getSelectConfigResult above.
     */
    void updateSelectConfigResult(int result);
}
