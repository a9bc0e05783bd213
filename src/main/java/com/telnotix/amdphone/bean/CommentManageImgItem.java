/*
 * Holds one comment image's id and URL. It is Serializable, like the CommentManageBean that lists
 * it.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class CommentManageImgItem implements Serializable {
    public String id;
    public String imgUrl;
}
