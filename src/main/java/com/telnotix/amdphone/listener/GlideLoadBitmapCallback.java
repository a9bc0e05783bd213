package com.telnotix.amdphone.listener;

import android.graphics.Bitmap;

/**
 * Glide 加载出图片 Bitmap 后的回调
 */
public interface GlideLoadBitmapCallback {
    void getBitmapCallback(Bitmap bitmap);
}
