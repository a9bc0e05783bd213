/*
 * Scans a barcode or QR code with the back camera and returns its text to the caller. The camera
 * and the decode thread exist between onResume and onPause. Preview starts only when both the
 * camera and the SurfaceView's surface exist, whichever comes second. Frames arrive on the main
 * thread, and one at a time is handed to a background thread for decoding. The first decoded text
 * is returned with result code 10001, and then the activity finishes.
 */
package com.telnotix.amdphone.utils.zxing.android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.utils.AMDLoger;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;

/**
 * 扫一扫：打开后置相机预览，把预览帧交给 zxing 解码（二维码、条码），
 * 解出内容后以 resultCode 10001 返回调用方，内容放在 "result" 里。
 * 调用方可传 "price"（待收金额）显示在提示里。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    //扫码成功的返回码
    private static final int RESULT_CODE_SCAN = 10001;
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private SurfaceView mPreview;
    /**
     * Tracks whether the preview surface exists; together with mCamera, it decides when
     * startPreview can run.
     */
    private boolean hasSurface;
    private Camera mCamera;
    /**
     * The preview frame size, which decode needs because frames arrive as raw bytes.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;

    //解码在单独线程中进行，一次只解一帧
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while one frame is being decoded. It changes only on the main thread, and frames
     * arriving meanwhile are dropped.
     */
    private boolean mDecoding;
    /**
     * Set on the first decoded text, so no later result can set the result or finish again.
     */
    private boolean mFinished;
    /**
     * Makes onResume ask for the camera only once; a denial finishes the activity.
     */
    private boolean mPermissionRequested;
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    public void initBinding() {
        setContentView(R.layout.capture_activity);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title)).setText("扫一扫");
        String price = getIntent().getStringExtra("price");
        if (!TextUtils.isEmpty(price)) {
            ((TextView) findViewById(R.id.txt_capture_tip)).setText("收款金额：￥" + price + "\n请扫描顾客的付款码");
        }
        mPreview = (SurfaceView) findViewById(R.id.capture_preview);
        mPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDecodeThread = new HandlerThread("capture-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        // A decode that was queued before the last pause is discarded along with the old thread,
        // so the busy flag is cleared here.
        mDecoding = false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!mPermissionRequested) {
            mPermissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        // The camera is closed first, and then the decode thread stops, discarding any decode
        // still queued on it.
        closeCamera();
        if (mDecodeThread != null) {
            mDecodeThread.quit();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A null decode handler means the activity has been paused in the meantime; the
                // next onResume then opens the camera.
                if (mDecodeHandler != null) {
                    openCamera();
                }
            } else {
                showToast(getString(R.string.no_camera_permission));
                finish();
            }
        }
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none. Both kinds of failure end the activity.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            AMDLoger.e("CaptureActivity: camera open failed " + e.getMessage());
            mCamera = null;
        }
        if (mCamera == null) {
            showToast("无法打开相机");
            finish();
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(parameters);
        }
        // The size is read after setParameters so it reflects the parameters actually in use.
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
        //竖屏显示
        mCamera.setDisplayOrientation(90);
        // Frames keep the sensor's landscape layout despite the 90-degree display rotation, so
        // decode rotates them itself.
        mCamera.setPreviewCallback(this);
        // If the surface already exists, preview starts here; otherwise surfaceCreated starts it.
        if (hasSurface) {
            startPreview(mPreview.getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            AMDLoger.e("CaptureActivity: preview failed " + e.getMessage());
            showToast("无法打开相机");
            finish();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame during
            // release.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; the camera keeps running until onPause closes it.
        hasSurface = false;
    }

    /**
     * 每一帧预览数据（NV21）；上一帧还在解码时丢弃本帧
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mDecoding || mFinished || mDecodeHandler == null || data == null) {
            return;
        }
        mDecoding = true;
        // The size is copied when the frame is posted, because the decode runs later on another
        // thread.
        final int width = mPreviewWidth;
        final int height = mPreviewHeight;
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDecoding = false;
                        if (text != null) {
                            onDecoded(text);
                        }
                    }
                });
            }
        });
    }

    /**
     * 解码一帧：先按竖屏方向旋转 90 度（条码与屏幕同向），失败再按原方向解
     */
    private String decode(byte[] data, int width, int height) {
        if (width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates the luminance plane 90 degrees clockwise into a buffer that is height
                // wide and width tall. With width 4 and height 2, pixel (x 0, y 0) lands at index
                // 1 and pixel (x 0, y 1) lands at index 0. Only the first width × height bytes are
                // used, which is NV21's Y plane.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        String text = decodeLuminance(rotated, height, width);
        if (text == null) {
            text = decodeLuminance(data, width, height);
        }
        return text;
    }

    private String decodeLuminance(byte[] yuv, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0,
                width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            Result result = mReader.decode(bitmap);
            return result.getText();
        } catch (ReaderException e) {
            // A frame with no readable code throws ReaderException and yields null, and the next
            // frame gets another try.
            return null;
        } finally {
            mReader.reset();
        }
    }

    private void onDecoded(String text) {
        if (mFinished) {
            return;
        }
        mFinished = true;
        Intent intent = new Intent();
        intent.putExtra("result", text);
        setResult(RESULT_CODE_SCAN, intent);
        finish();
    }
}
