/*
 * Downloads a file from a URL into the app's private files directory on a background thread, then
 * opens the system installer for it as an APK. When startDownLoad's flag is true it first calls
 * showNotify to build a progress notification. A polling thread then posts redraws every 500 ms,
 * and a success message calls installApk. downLoadSize, fileSize and downLoadFailed are shared by
 * the download thread, the polling thread and the handler, and each fresh download's MD5 is saved
 * to shared preferences.
 */
package com.telnotix.amdphone.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.telnotix.amdphone.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public class DownLoadService {

	private Context mContext;

	private NotificationManager mNotiManager;

	private ConditionVariable mCondition;

	private Notification mNotify;

	/**
	 * Bytes written so far; the download thread adds to it and the polling thread and handler read
	 * it to draw progress.
	 */
	private int downLoadSize = 0;
	// 初始化文件大小为-1
	private int fileSize = -1;
	/**
	 * Set by the download thread when the transfer throws; volatile so the polling thread sees it
	 * and stops without posting success.
	 */
	private volatile boolean downLoadFailed = false;

	private final int MSG_SUCESS = 1;
	private final int MSG_DOWNLOAD = 2;
	private final int MSG_ERROR = 3;
	private final int MSG_CANCEL = 4;
	private final int MSG_PAUSE = 5;
	private final int MSG_CONTINUATION = 6;
	private final int MSG_REFESH_NOFI = 10;
	private final int MSG_SDCARD_ERROR = 11;
	private String path = "";
	private String apkName = "";
	private int NOTIFY_ID = 20;
	private String fileName = "";

	public DownLoadService(String downPath, Context mContext) {
		String[] items = downPath.split("/");
		this.apkName = items[items.length - 1];
		this.fileName = mContext.getFilesDir().getPath() + File.separator + apkName;

		File file = new File(fileName);
		if (file.exists()) {
			file.delete();
		}
		this.path = downPath;
		this.mContext = mContext;
	}

	/**
	 * Feeds the file to MD5 in 1024-byte chunks and returns 32 lowercase hex digits; %032x
	 * left-pads with zeros so a digest starting with a zero byte still gives 32 characters.
	 * Returns null for a non-regular file or when reading throws.
	 */
	public static String getFileMD5(File targetFile) {
		String value = null;
		FileInputStream in;
		if (targetFile.isFile()) {
			byte[] buffer = new byte[1024];
			int len;
			try {
				MessageDigest digest = MessageDigest.getInstance("MD5");
				in = new FileInputStream(targetFile);
				while ((len = in.read(buffer, 0, 1024)) != -1) {
					digest.update(buffer, 0, len);
				}
				in.close();
				BigInteger bigInt = new BigInteger(1, digest.digest());
				value = String.format("%032x", bigInt);
			} catch (Exception e) {
				LogUtils.defaultLog(e);
			}

		}
		return value;
	}

	public class DownLoadServiceBinder extends Binder {
		public DownLoadService getService() {
			return DownLoadService.this;
		}
	}

	/**
	 * With is true, the notification is built first and progress and success messages are posted;
	 * with false the file downloads silently and only error messages reach the handler. Each call
	 * starts a new thread.
	 */
	public void startDownLoad(final Boolean is) {
        if (is){
            showNotify();
        }
		new Thread() {
			public void run() {
				if (!CommonUtils.hasSDcard()) {
					handler.sendEmptyMessage(MSG_SDCARD_ERROR);
				} else {
					HttpURLConnection httpConn = null;
					try {
						URL url = new URL(path);
						httpConn = (HttpURLConnection) url.openConnection();
						// getContentLength gives -1 when the server sends no length, which the
						// next branch treats as an error.
						fileSize = httpConn.getContentLength();

						File file = new File(fileName);
						if (file.exists() && file.length() == fileSize) {
							downLoadSize = fileSize;
							if (is){
                                handler.sendEmptyMessage(MSG_SUCESS);
                            }
						} else if (fileSize == -1) {
							handler.sendEmptyMessage(MSG_ERROR);

						} else {
                            if (is){
                                handler.sendEmptyMessage(MSG_REFESH_NOFI);
                            }
							InputStream in = httpConn.getInputStream();
							OutputStream os = null;
							try {
								os = new FileOutputStream(fileName);
								int len = 0;
								byte[] buffer = new byte[30 * 1024];
								if (in != null) {
									while ((len = in.read(buffer)) != -1) {
										os.write(buffer, 0, len);
										downLoadSize += len;
									}
								}
							} finally {
								if (os != null) {
									os.close();
								}
								if (in != null) {
									in.close();
								}
							}

							// Saved only after a full download, under key appMD5 in the
							// updateAppMD5 preferences; apply writes asynchronously.
							SharedPreferences sp = mContext.getSharedPreferences("updateAppMD5",
									Context.MODE_PRIVATE);
							SharedPreferences.Editor editer = sp.edit();
							String md5 = DownLoadService.getFileMD5(file);
							editer.putString("appMD5", md5);
							editer.apply();
						}
					} catch (Exception e) {
						LogUtils.defaultLog(e);
						// The flag is set before the error is posted so the polling thread leaves
						// its loop instead of waiting for a size that will not be reached.
						downLoadFailed = true;
						handler.sendEmptyMessage(MSG_ERROR);
					} finally {
						if (httpConn != null) {
							httpConn.disconnect();
						}
					}
				}
			}
		}.start();

	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFESH_NOFI:
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Posts a redraw until the byte count reaches fileSize or the download
						// fails, then posts success only if it did not fail.
						while (!downLoadFailed && downLoadSize < fileSize) {
							handler.sendEmptyMessage(MSG_DOWNLOAD);
							// mCondition is created closed and this class never opens it, so block
							// simply waits the full 500 ms.
							mCondition.block(500);
						}
						if (!downLoadFailed) {
							handler.sendEmptyMessage(MSG_SUCESS);
						}
					}
				}).start();
				break;
			case MSG_SUCESS:
				// installApk also starts the installer at once; the same intent becomes the
				// notification's tap action.
				Intent intent = installApk();
				PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
				mNotify.contentIntent = contentIntent;
				// 继续执行下面的通知刷新
			case MSG_DOWNLOAD:
				mNotify.contentView.setProgressBar(R.id.progress_horizontal, fileSize, downLoadSize, false);
				// Done in double to avoid integer division: 512000 of 1024000 bytes gives 0.5 ×
				// 100, shown as 50%.
				mNotify.contentView.setTextViewText(R.id.text1, (int)((Double.valueOf(downLoadSize) / Double.valueOf(fileSize)) * 100) + "%");
				mNotiManager.notify(NOTIFY_ID, mNotify);

				break;
			case MSG_ERROR:
				CommonUtils.showToast(mContext, "无法获取文件大小");
				mNotiManager.cancelAll();
				break;
			case MSG_SDCARD_ERROR:
				CommonUtils.showToast(mContext, "当前SDcard不存在，或不可用");
				mNotiManager.cancelAll();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Creates the notification manager and the condition variable the polling thread uses, so it
	 * must run before MSG_REFESH_NOFI is handled.
	 */
	private void showNotify() {
		mNotiManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		mCondition = new ConditionVariable(false);
		PackageManager pm = mContext.getPackageManager();
		ApplicationInfo ai = mContext.getApplicationInfo();
		CharSequence appName = pm.getApplicationLabel(ai);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
		builder.setTicker("开始下载新版本!");
		builder.setSmallIcon(R.mipmap.ic_launcher);
		builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
		builder.setWhen(System.currentTimeMillis());

		if (Build.VERSION.SDK_INT>=26)
        {  //Android 8.0 通知栏
            String CHANNEL_ID="amd_01";
            String CHANNEL_NAME="官方渠道";
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
			mNotiManager.createNotificationChannel(mChannel);
			builder.setChannelId(CHANNEL_ID);
        }
		RemoteViews mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.down_load_notifi);
		mRemoteViews.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
		mRemoteViews.setProgressBar(R.id.progress_horizontal, fileSize, downLoadSize, true);
		mRemoteViews.setTextViewText(R.id.text, appName);
		builder.setContent(mRemoteViews);
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, new Intent(), 0);
		builder.setContentIntent(pendingIntent);
		mNotify = builder.build();
		// Assignment replaces the builder's flags; FLAG_INSISTENT repeats the sound until the
		// notification is cancelled or the shade is opened.
		mNotify.flags = Notification.FLAG_INSISTENT;

		mNotiManager.notify(NOTIFY_ID, mNotify);
	}

	/**
	 * Builds a view intent for the downloaded APK, starts it and returns it; exceptions while
	 * building are logged and the intent is still started.
	 */
	private Intent installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		try {

			File file = new File(fileName);
			String filePath = file.getPath();
			// Makes the file world-readable so the installer, another app, can read it from the
			// private directory; the process is not waited on.
			String[] args1 = { "chmod", "644", filePath };
			ProcessBuilder builder = new ProcessBuilder(args1);
			builder.start();

			// From Android 7.0 file URIs cannot be shared, so a FileProvider content URI with a
			// temporary read grant is used; the authority must match the app's declared provider.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
				Uri contentUri = FileProvider.getUriForFile(mContext, "com.telnotix.amdphone.fileprovider", file);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
		} catch (Exception e) {
			LogUtils.defaultLog(e);
		}

		mContext.startActivity(intent);
		return intent;
	}
}
