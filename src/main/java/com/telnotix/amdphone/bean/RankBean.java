/*
 * Carries its own int code and msg instead of extending BaseBean. The ranking itself sits in the
 * nested DataBean.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RankBean implements Serializable {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String staffNumber;
        public String totalKpi;
        public ArrayList<rankItemBean> kpiRank;


    }
}
