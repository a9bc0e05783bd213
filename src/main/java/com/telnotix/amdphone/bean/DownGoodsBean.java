package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

/**
 * Reply of the store goods download (couponReceive, act get_dc_menu): the goods that are cached
 * in the local GoodsInfo table.
 */
public class DownGoodsBean extends BaseBean {

    private List<GoodsInfo> data;

    public List<GoodsInfo> getData() {
        return data;
    }
}
