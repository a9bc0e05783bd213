/*
 * Pairs a String id with an int index, both set by the constructor.
 */
package com.telnotix.amdphone.bean;

public class NormsIdBean {
    public String id ;
    public int index ;

    public NormsIdBean(String id, int index) {
        this.id = id;
        this.index = index;
    }
}
