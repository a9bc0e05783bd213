/*
 * BaseBean response whose data lists label groups as LabelItem entries, plus a timestamp.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.ArrayList;

public class LabelBean extends BaseBean {
    public ArrayList<LabelItem> data;//所有标签
    public String timestamp;
}
