/*
 * Manages an on-disk picture cache and the app's other storage folders, and offers bitmap and file
 * helpers. Folder paths derive from cmbCacheNewPath, which uses an "amd" folder under external
 * storage when CommonUtils.hasSDcard() is true and the app cache directory otherwise; the getters
 * append fixed subfolders to that base. Cached pictures follow one naming rule, picId plus ".pic"
 * inside the pic folder, shared by the save, exists, read and remove methods. None of these
 * methods create folders, so callers must create them before writing.
 */
package com.telnotix.amdphone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public class CacheFileUtils {


    static final int IO_BUFFER_SIZE = 8 * 1024;
    /**
     * Read once when the class loads, so a later change of the external storage location is not
     * picked up; the empty-string prefix turns the File into its path text.
     */
    static String sdcardPath = "" + Environment.getExternalStorageDirectory();
    public static final String CACHE_PIC = ".pic";

    private static Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;

    private static int mCompressQuality = 70;

    public static int expired = Integer.valueOf("7");

    /**
     * Copies the stream into the picture cache as picId + ".pic"; both streams are closed afterwards.
     *
     * @param context
     * @param picId
     * @param is
     * @return true if written, false when there is no SD card
     * @throws Exception
     */
    public static synchronized boolean saveBitmapToFile(Context context, String picId, InputStream is) throws Exception {
        // Static synchronized, so this shares one class-wide lock with readBitmapFromSDcard and
        // readBitmapFromFile, and a cache save never runs at the same time as those reads.
        boolean flag = false;
        OutputStream os = null;
        try {
            // With no SD card nothing is written and false is returned, but the finally block
            // still closes the caller's stream.
            if (CommonUtils.hasSDcard()) {
                String basePath = CacheFileUtils.getCmbPicCachePath(context);
                String fileDirPath = basePath + File.separator + picId + CACHE_PIC;
                // Opening fails with FileNotFoundException if the pic folder does not exist yet;
                // that exception reaches the caller after the input stream is closed.
                os = new FileOutputStream(fileDirPath);
                byte[] b = new byte[1024 * 10];
                int len = 0;
                // A null input stream still leaves an empty file behind and a true result.
                if (is != null)
                    while ((len = is.read(b)) != -1)
                        os.write(b, 0, len);
                flag = true;
            }
        } finally {
            if (os != null) {
                os.close();
            }
            if (is != null) {
                is.close();
            }
        }
        return flag;
    }

    /**
     * @param context
     * @param picId
     */
    public static void removeBitmapFromSDcard(Context context, String picId) {
        if (CommonUtils.hasSDcard()) {
            String cacheImagePath = getCmbPicCachePath(context);

            File file = new File(cacheImagePath + File.separator + picId + CACHE_PIC);

            // isFile skips both a missing entry and a folder of that name; a failed delete is not
            // reported.
            if (file != null && file.isFile())
                file.delete();
        }
    }

    // free space on the SD card in KB
    private static int freeSpaceOnSd() {
        int sdFreeMB = 0;
        if (CommonUtils.hasSDcard()) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Available blocks times block size gives bytes, and dividing by 1024 gives KB,
            // despite the MB in the local name: 1000 free blocks of 4096 bytes give 4000. Without
            // a card the result is 0.
            double sdFreeSize = (double) stat.getAvailableBlocks() * (double) stat.getBlockSize() / (double) 1024;
            sdFreeMB = (int) sdFreeSize;
        }
        return sdFreeMB;
    }

    /**
     * @param context
     * @param picId
     * @param options
     * @param perfectWidth
     * @param perfectHeight
     * @return
     */
    public static synchronized Bitmap readBitmapFromSDcard(Context context, String picId, BitmapFactory.Options options, int perfectWidth, int perfectHeight) {
        Bitmap bitmap = null;
        if (CommonUtils.hasSDcard()) {
            String basePath = CacheFileUtils.getCmbPicCachePath(context);

            String fileDirPath = basePath + File.separator + picId + CACHE_PIC;

            File file = new File(fileDirPath);
            if (file.exists()) {

                // Callers may pass their own options, for example with an inSampleSize from
                // calculateInSampleSize; without them the file is decoded at full size as
                // ARGB_8888.
                if (options == null) {
                    options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                }
                // touch the file so it counts as recently used
                file.setLastModified(System.currentTimeMillis());

                // A null result means no card, no cached file, or data that BitmapFactory could
                // not decode.
                bitmap = BitmapFactory.decodeFile(fileDirPath, options);
            }
        }
        return bitmap;
    }

    /**
     * Decodes any file path with the same full-size defaults as the cache read, without touching
     * the file's modification time; returns null if the file is missing or cannot be decoded.
     */
    public static synchronized Bitmap readBitmapFromFile(String fileurl) {
        Bitmap bitmap = null;
        File file = new File(fileurl);
        if (file.exists()) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opt.inPurgeable = true;
            opt.inInputShareable = true;

            bitmap = BitmapFactory.decodeFile(fileurl, opt);
        }
        return bitmap;

    }

    /**
     * Reports only whether the cached picId + ".pic" file exists; when no SD card is reported it
     * returns false without looking in the fallback cache folder.
     */
    public static boolean isExits(Context context, String picId) {
        boolean isExist = false;
        if (CommonUtils.hasSDcard()) {
            String basePath = CacheFileUtils.getCmbPicCachePath(context);

            String fileDirPath = basePath + File.separator + picId + CACHE_PIC;

            File file = new File(fileDirPath);
            isExist = file.exists();

        }
        return isExist;
    }

    /**
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // options must already hold outWidth and outHeight, for example from a decode with
        // inJustDecodeBounds set.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Only the shorter side is divided by its requested size. For example, 4000x3000 with
        // 800x600 gives round(3000/600) = 5, while 1000x200 with 800x600 gives round(200/600) = 0,
        // which BitmapFactory treats like 1.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    /**
     * Saves the bitmap into the given directory; an empty file name is replaced by a UUID + ".jpg".
     *
     * @param bitmap
     * @param path
     * @param fileName
     * @return the saved file path, or null on failure
     */
    public final static String saveBitmap2FileSys(Bitmap bitmap, String path, String fileName) {
        String saveRetPath = null;
        // Returns null unless bitmap is non-null and path names an existing directory.
        if (null != bitmap && null != path && path.length() != 0) {
            File pathFile = new File(path);
            if (pathFile.exists() && pathFile.isDirectory()) {
                // When CommonUtils.isStrEmpty reports no name, 32 hex digits from a random UUID
                // plus ".jpg" are used; a given name is kept as is, although the data is always
                // written as JPEG.
                fileName = (CommonUtils.isStrEmpty(fileName)) ? UUID.randomUUID().toString().replaceAll("-", "") + ".jpg" : fileName;
                String saveImagePath = path + "/" + fileName;
                // saveBitmap hands back the path or null, so the full file path is returned only
                // after a successful write.
                if (null != (saveImagePath = saveBitmap(bitmap, saveImagePath))) {
                    saveRetPath = saveImagePath;
                }
            }
        }
        return saveRetPath;
    }

    /**
     * Same checks and write as saveBitmap2FileSys, but the file name is always a fresh UUID-based
     * .jpg name, so repeated calls add new files instead of overwriting one.
     */
    public final static String writeBitmap2FileSysJpeg(Bitmap bitmap, String path) {
        String saveRetPath = null;
        if (null != bitmap && null != path && path.length() != 0) {
            File pathFile = new File(path);
            if (pathFile.exists() && pathFile.isDirectory()) {
                String fileName = UUID.randomUUID().toString().replaceAll("-", "") + ".jpg";
                String saveImagePath = path + "/" + fileName;
                if (null != (saveImagePath = saveBitmap(bitmap, saveImagePath))) {
                    saveRetPath = saveImagePath;
                }
            }
        }
        return saveRetPath;
    }

    /**
     * @param bitmap
     * @param path
     * @return the path, or null on failure
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File fileBitmap = new File(path);
        if (fileBitmap.exists()) {
            fileBitmap.delete();
        }
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        // Always writes full-quality JPEG, whatever the path's extension and regardless of the
        // mCompressFormat and mCompressQuality fields.
        int quality = 100;
        try {
            // A createNewFile failure is only printed; the FileOutputStream below tries to create
            // the file again and decides the outcome.
            fileBitmap.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            OutputStream stream = new FileOutputStream(path);
            // If compress reports failure the path becomes null, yet the stream is still flushed
            // and closed; a close error is logged and does not change the result.
            if (!bitmap.compress(compressFormat, quality, stream))
                path = null;
            try {
                stream.flush();
                stream.close();
            } catch (IOException e) {
                LogUtils.defaultLog(e);
            }
        } catch (FileNotFoundException e) {
            // Reached when the file cannot be opened, for example when the parent folder is
            // missing.
            path = null;
        }
        return path;
    }

    /**
     * Unlike cmbCacheNewPath, the cache-directory branch here has no trailing separator, so
     * callers must add one before appending a name.
     */
    public static String cmbCachePath(Context context) {
        return CommonUtils.hasSDcard() ? sdcardPath + File.separator + "掌上生活" + File.separator : context.getCacheDir().getAbsolutePath();
    }

    /**
     * Both branches end with a separator, which lets the getters below append folder names
     * directly, giving for example sdcardPath/amd/cache/pic when a card is present.
     */
    public static String cmbCacheNewPath(Context context) {
        return CommonUtils.hasSDcard() ? sdcardPath + File.separator + "amd" + File.separator : context.getCacheDir().getAbsolutePath() + File.separator;
    }

    /**
     * Has the same fallback without a trailing separator as cmbCachePath.
     */
    public static String getAndroidPath(Context context) {
        return CommonUtils.hasSDcard() ? sdcardPath + File.separator + "Android" + File.separator : context.getCacheDir().getAbsolutePath();
    }


    public static final String getCmbHeadPic(Context context) {
        return cmbCacheNewPath(context) + "cache" + File.separator + "head";
    }

    public static String getCmbPicCachePath(Context context) {
        return cmbCacheNewPath(context) + "cache" + File.separator + "pic";
    }

    public static String getCmbVoiceCachePath(Context context) {
        return cmbCacheNewPath(context) + "cache" + File.separator + "voiceCache";
    }

    public static String getCmbARCachePath(Context context) {
        return cmbCacheNewPath(context) + "cache" + File.separator + "ar";
    }


    /**
     * The leading dot marks a hidden folder by Unix convention, and this folder sits outside the
     * cache subtree.
     */
    public static String getCmbHiddenPicCachePath(Context context) {
        return cmbCacheNewPath(context) + ".icon" + File.separator + "pic";
    }

    public static String getCmbAdCachePath(Context context) {
        return cmbCacheNewPath(context) + "cache" + File.separator + "ad";
    }

    public static String getCmbTxtCachePath(Context context) {
        return cmbCacheNewPath(context) + "cache" + File.separator + "txt";
    }

    /**
     * apk, log and coupon sit directly under the base folder, not inside cache.
     */
    public static String getCmbApkCachePath(Context context) {
        return cmbCacheNewPath(context) + "apk";
    }

    public static String getCmbLogCachePath(Context context) {
        return cmbCacheNewPath(context) + "log";
    }

    public static String getCmbCouponCachePath(Context context) {
        return cmbCacheNewPath(context) + "coupon";
    }

    /**
     * Always the internal files directory, with no SD card check.
     */
    public static String getCmbAppidFilePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }


    /**
     * Returns null for a missing path or a folder.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Hashing in 1 KB chunks keeps memory use fixed for any file size.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            // Any read or digest error is logged and yields null instead of a partial hash.
            LogUtils.defaultLog(e);
            return null;
        }
        // Signum 1 keeps the digest non-negative, so it formats as plain hex without a minus sign.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // Padded with leading zeros to always yield 32 characters.
        return String.format("%032x", bigInt);
    }
}
