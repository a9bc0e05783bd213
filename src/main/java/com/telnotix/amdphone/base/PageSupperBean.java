/*
 * Extends SupperBean with four public paging counters: current, pages, size, total.
 */
package com.telnotix.amdphone.base;

public class PageSupperBean<T> extends SupperBean<T> {
    public int current;
    public int pages;
    public int size;
    public int total;
}
