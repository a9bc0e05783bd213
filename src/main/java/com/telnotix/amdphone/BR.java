/*
 * Gives each data-binding variable name a fixed int id; _all is 0 and the rest follow in
 * alphabetical order.
 */
package com.telnotix.amdphone;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int discountEvent = 2;
    public static final int numberEvent = 3;
    public static final int position = 4;
    public static final int subTitle = 5;
    public static final int title = 6;
}
