/*
 * Serializable brand entry holding an id, the nameCn text and a mutable isSelect flag.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class GoodsBrandItem implements Serializable {
    public String id;
    public boolean isSelect;
    public String nameCn;
}
