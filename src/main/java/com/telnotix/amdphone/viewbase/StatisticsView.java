/*
 * Declares three callbacks, each receiving a single bean of its own type with no int result code;
 * implementers must match the capitalized names exactly.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.StatisticsGoodsNumberBean;
import com.telnotix.amdphone.bean.StatisticsOnlineClientBean;
import com.telnotix.amdphone.bean.StatisticsOrderBean;

public interface StatisticsView {

    void StatisticsOrderSuccess(StatisticsOrderBean data);
    void StatisticsGoodsSuccess(StatisticsGoodsNumberBean data);
    void StatisticsOnlineClientSuccess(StatisticsOnlineClientBean data);
}
