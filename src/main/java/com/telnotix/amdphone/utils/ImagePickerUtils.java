/*
 * Configures the shared ImagePicker singleton for single selection with a camera button and
 * rectangular crop; each call overwrites earlier settings, so the matching init should run just
 * before the picker opens.
 */
package com.telnotix.amdphone.utils;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

/**
 * 图片选择器封装
 */

public class ImagePickerUtils {
    public static void initAvater() {
        init(640, 640,true);
    }

    /**
     * 保存原图
     */
    public static void initOrl() {
        init(0, 0,false);
    }
    public static void init() {
        init(800, 1000,true);
    }
    /**
     * @param focusWidth  0为默认值，不赋值
     * @param outputWidth 0 为默认值，不赋值
     * @param isCrop 是否剪裁
     */
    public static void init(int focusWidth, int outputWidth,boolean isCrop) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideUtils());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(isCrop);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // Values of 0 or below keep the library's sizes; one value sets both sides, so initAvater
        // gives a 640 by 640 crop box and output, and init() an 800 by 800 box saved at 1000 by
        // 1000.
        if (focusWidth > 0) {
            imagePicker.setFocusWidth(focusWidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
            imagePicker.setFocusHeight(focusWidth);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        }
        if (outputWidth > 0) {
            imagePicker.setOutPutX(outputWidth);  //保存文件的宽度。单位像素
            imagePicker.setOutPutY(outputWidth);  //保存文件的高度。单位像素
        }
    }
}
