/*
 * One store image entry holding an id and an original string.
 */
package com.telnotix.phone.flutter.bean.live;

public class ShopDetailImageBean {
   public String id;
   public String original;
}
