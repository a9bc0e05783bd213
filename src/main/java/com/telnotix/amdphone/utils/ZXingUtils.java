/*
 * Encodes text into a black-and-white QR bitmap of the requested pixel size using zxing.
 */
package com.telnotix.amdphone.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成：把文本编码成黑白二维码图片（zxing core）
 */
public class ZXingUtils {

    /**
     * 生成二维码图片
     *
     * @param text   二维码内容
     * @param width  图片宽（px）
     * @param height 图片高（px）
     * @return 二维码图片，内容为空或编码失败时返回 null
     */
    public static Bitmap createQRImage(String text, int width, int height) {
        // Empty text or a non-positive size returns null before any encoding is attempted.
        if (TextUtils.isEmpty(text) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H error correction keeps the code readable when part of it is covered, at the
            // cost of density. MARGIN 1 keeps the quiet zone to one module.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Reads one matrix cell per pixel, row by row: set cells become opaque black
                    // and all others opaque white.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the pixels are packed row after row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
