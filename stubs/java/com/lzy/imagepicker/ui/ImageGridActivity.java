// Stand-in for ImagePicker's picker screen (com.lzy.imagepicker.ui.ImageGridActivity): opens the system image picker, copies the
// chosen image to a local file (cropped to the ImagePicker output size when cropping is on) and returns it with resultCode 1004
// and "extra_result_items" (an ArrayList of ImageItem).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    private static final int REQUEST_PICK = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Where the library shows its own grid of device images with a camera tile and
            // multi-select, this stub opens the system chooser and returns at most one image; the
            // null check keeps a recreated activity from opening the chooser twice.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        String path = null;
        if (resultCode == RESULT_OK && uri != null) {
            try {
                path = saveLocal(uri);
            } catch (IOException e) {
                path = null;
            }
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ImageItem item = new ImageItem();
            item.path = path;
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    /** Copies the picked image into the cache folder; with cropping on, centre-crops and scales it to the output size. */
    private String saveLocal(Uri uri) throws IOException {
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        ImagePicker picker = ImagePicker.getInstance();
        // The library lets the user place a crop frame before cutting; here the crop is taken from
        // the middle with no user step, and a picture that cannot be decoded is copied as it is.
        if (picker.isCrop() && picker.getOutPutX() > 0 && picker.getOutPutY() > 0) {
            Bitmap src;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                src = in == null ? null : BitmapFactory.decodeStream(in);
            }
            if (src != null) {
                Bitmap cropped = centreCrop(src, picker.getOutPutX(), picker.getOutPutY());
                try (OutputStream os = new FileOutputStream(out)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                return out.getAbsolutePath();
            }
        }
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
        return out.getAbsolutePath();
    }

    private static Bitmap centreCrop(Bitmap src, int outW, int outH) {
        int w = src.getWidth();
        int h = src.getHeight();
        // The largest part of the picture with the output's aspect ratio, taken from the middle.
        int cropW = w;
        int cropH = (int) ((long) w * outH / outW);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * outW / outH);
        }
        Bitmap middle = Bitmap.createBitmap(src, (w - cropW) / 2, (h - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
        return Bitmap.createScaledBitmap(middle, outW, outH, true);
    }
}
