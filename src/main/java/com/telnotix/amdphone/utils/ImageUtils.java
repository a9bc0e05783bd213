/*
 * Turns an image Uri picked from the gallery into a readable file path. getImageAbsolutePath
 * chooses a lookup by Uri kind (document provider, file scheme or content scheme) and queries the
 * media data column through getDataColumn where needed. It keeps the resulting path only if that
 * file exists. Otherwise copyToCache streams the Uri's content into a new file under the app's
 * cache directory and returns that file's path, or null when the copy fails as well.
 */
package com.telnotix.amdphone.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 由相册返回的 Uri 得到图片文件的绝对路径，得不到时返回 null。
     * 支持 file://、媒体库的 content://、文档选择器的 Uri；没有文件路径的内容（如其他应用的
     * content://）先复制到本应用的缓存目录再返回该文件路径。
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        String path = null;
        // Document Uris are tested first because they also use the content scheme. Only three
        // provider authorities are recognised; any other leaves path null.
        if (DocumentsContract.isDocumentUri(context, imageUri)) {
            String authority = imageUri.getAuthority();
            String docId = DocumentsContract.getDocumentId(imageUri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                // Only the primary volume maps to a path: "primary:DCIM/a.jpg" becomes the
                // external storage root plus "/DCIM/a.jpg". Other volume ids fall through to the
                // cache copy.
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // The download document id must be numeric to be appended as a row id. A
                // non-numeric id is caught here and then falls through to the cache copy.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    // A document id such as "image:42" selects the image table and the row whose
                    // _id is 42. The same _id column name also serves the video and audio tables.
                    path = getDataColumn(context, contentUri, MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                }
            }
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            path = imageUri.getPath();
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            path = getDataColumn(context, imageUri, null, null);
        }
        // A provider's path can name a file that is gone or not visible to this app, so only an
        // existing file is returned.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        // No readable file behind the Uri: copy its content into the cache.
        return copyToCache(context, imageUri);
    }

    /**
     * Reads the data column of the first matching row. An empty result, a missing column or any
     * exception gives null, and the cursor is closed in every case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.defaultLog("getDataColumn: " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Each copy is named with a millisecond timestamp, so repeated calls produce separate
            // files.
            File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis());
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.defaultLog("copyToCache: " + e.toString());
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                LogUtils.defaultLog("copyToCache close: " + e.toString());
            }
        }
    }
}
