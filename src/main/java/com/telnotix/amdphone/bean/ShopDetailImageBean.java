/*
 * Holds one store image entry made of an id and the original String.
 */
package com.telnotix.amdphone.bean;

public class ShopDetailImageBean {
    public String id;
    public String original;
}
