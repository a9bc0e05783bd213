/*
 * Wraps Glide for the app's image views: the loadImage overloads load a resource id, URL string or
 * file with rect_noweb as placeholder and error image, some adding a rounded center-crop or a
 * request listener, and getBitmap hands a small bitmap to a callback. It also implements the
 * picker's ImageLoader so the picker can show local files. Most loads use the application context,
 * so they follow the application's lifecycle rather than the caller's.
 */
package com.telnotix.amdphone.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.listener.GlideLoadBitmapCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * glide简单封装
 */

public class GlideUtils implements ImageLoader {
    public static void loadImage(Context context, int str, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(str)
                .placeholder(R.drawable.rect_noweb)
                .error(R.drawable.rect_noweb)
                .into(imageView);
    }

    public static void loadImage(Context context, final String str, final ImageView imageView) {
        AMDLoger.e("image:" + str);
        Glide.with(context.getApplicationContext()).load(str)
                .placeholder(R.drawable.rect_noweb)
                .error(R.drawable.rect_noweb)
                .into(imageView);
    }

    public static void loadImage(Context context, File str, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(str)
                .placeholder(R.drawable.rect_noweb)
                .error(R.drawable.rect_noweb)
                .into(imageView);
    }

    /**
     * Loads into a SimpleTarget that sets the drawable by hand; the listener is called first, and
     * if its onResourceReady returns true Glide skips this target.
     */
    public static void loadImage(Context context, String str, final ImageView imageView, RequestListener requestListener) {
        Glide.with(context.getApplicationContext()).load(str)
                .placeholder(R.drawable.rect_noweb)
                .error(R.drawable.rect_noweb)
                .listener(requestListener)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Uses the passed context, so the load follows that caller's lifecycle; the image is
     * center-cropped to 150 by 150 pixels and the callback fires only on success, as no failure
     * method is overridden.
     */
    public static void getBitmap(Context context, String uri, final GlideLoadBitmapCallback callback) {
        Glide.with(context).load(uri).asBitmap().centerCrop().override(150, 150).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                callback.getBitmapCallback(bitmap);
            }
        });
    }

    /**
     * CenterCrop runs before GlideRoundTransform, which receives w, so rounding applies to the
     * already cropped image.
     */
    public static void loadImage(Context context, String str, ImageView imageView, int w) {
        Glide.with(context.getApplicationContext()).load(str)
                .placeholder(R.drawable.rect_noweb)
                .error(R.drawable.rect_noweb)
                .transform(new CenterCrop(imageView.getContext()), new GlideRoundTransform(imageView.getContext(), w))
                .into(imageView);
    }

    /**
     * Like the previous overload but with a caller-chosen error drawable; the placeholder stays
     * rect_noweb.
     */
    public static void loadImage(Context context, String str, ImageView imageView, int w, int errimg) {
        AMDLoger.e("image:" + str);
        Glide.with(context.getApplicationContext()).load(str)
                .placeholder(R.drawable.rect_noweb)
                .error(errimg)
                .transform(new CenterCrop(imageView.getContext()), new GlideRoundTransform(imageView.getContext(), w))
                .into(imageView);
    }

    /**
     * Called by the image picker; the path is read as a local file and width and height are
     * ignored.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int hight) {
        Glide.with(imageView.getContext()).load(Uri.fromFile(new File(path))).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int hight) {
    }

    @Override
    public void clearMemoryCache() {

    }
}
