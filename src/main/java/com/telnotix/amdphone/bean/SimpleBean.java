/*
 * An entity that pairs a key with a list of listBean elements. listBean has no fields, so each
 * element carries nothing of its own.
 */
package com.telnotix.amdphone.bean;

import java.util.List;

/**
 * 简单的 greenDAO 实体（表 SIMPLE_BEAN）：主键和一个经 SimpleConverter 存成文本列的列表。
 */
public class SimpleBean {

    /**
     * A boxed Long, so it can be null before the row is stored.
     */
    private Long id;
    private List<listBean> list;

    public SimpleBean() {
    }

    public SimpleBean(Long id, List<listBean> list) {
        this.id = id;
        this.list = list;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<listBean> getList() {
        return list;
    }

    public void setList(List<listBean> list) {
        this.list = list;
    }

    /**
     * 列表的元素。
     */
    public static class listBean {
    }
}
