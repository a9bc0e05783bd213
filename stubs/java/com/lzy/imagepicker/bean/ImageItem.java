// Stand-in for ImagePicker's picked-image record (com.lzy.imagepicker.bean.ImageItem): the local file of one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute path of the picked image file. */
    public String path;
}
