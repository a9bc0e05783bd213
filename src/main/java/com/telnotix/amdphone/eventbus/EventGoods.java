/*
 * Holds the list of chosen goods detail beans, set through the constructor or the setter and
 * handed back as the same reference by the getter.
 */
package com.telnotix.amdphone.eventbus;

import com.telnotix.amdphone.bean.GoodsAllDetailBean;

import java.util.List;

public class EventGoods {

    private List<GoodsAllDetailBean> chooseList;

    public EventGoods(List<GoodsAllDetailBean> chooseList) {
        this.chooseList = chooseList;
    }

    public List<GoodsAllDetailBean> getChooseList() {
        return chooseList;
    }

    public void setChooseList(List<GoodsAllDetailBean> chooseList) {
        this.chooseList = chooseList;
    }

}
