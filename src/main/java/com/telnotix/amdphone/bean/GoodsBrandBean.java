/*
 * Groups a list of brand items under the firstLetter string they share.
 */
package com.telnotix.amdphone.bean;

import java.util.ArrayList;

public class GoodsBrandBean {
    public String firstLetter;
    public ArrayList<GoodsBrandItem> resGoodsBrands;
}
