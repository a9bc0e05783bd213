/*
 * Share request holding a title, text, image and url as strings, plus an integer shareType.
 */
package com.telnotix.phone.flutter.bean;

public class AMDShareParams {
    public String title;
    public String text;
    public String image;
    public String url;

    public int shareType;
}
