/*
 * Declares no members, so its instances carry no data of their own.
 */
package com.telnotix.amdphone.bean;

public class AddGoodsImageBean {
}
