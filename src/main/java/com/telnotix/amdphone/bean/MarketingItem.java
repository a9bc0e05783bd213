/*
 * Holds one entry with a title, thumb_url, media_id and an isSend flag.
 */
package com.telnotix.amdphone.bean;

public class MarketingItem {

    public boolean isSend;
    public String thumb_url;
    public String title;
    public String media_id;
}
