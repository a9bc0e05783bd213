/*
 * A screen receives its typed search text through the one method onSearch.
 */
package com.telnotix.amdphone.interf;

/**
 * 可按输入文字搜索的页面
 */
public interface ISearch {
    void onSearch(String text);
}
