package com.mivaro.mobile.pscassistant.common.zxing;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * 扫码用的相机：打开与关闭、预览、取一帧交给解码线程、自动对焦与闪光灯
 */
public class CameraManager {
    private static CameraManager instance;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Rect framingRect;
    private Point previewSize;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return instance;
    }

    public static CameraManager getInstance() {
        return instance;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setDisplayOrientation(90);
        }
        camera.setPreviewDisplay(holder);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewSize = new Point(size.width, size.height);
    }

    public void open(SurfaceHolder holder) throws IOException {
        openDriver(holder);
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        openDriver(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void close() {
        closeDriver();
    }

    public void closeCamera() {
        closeDriver();
    }

    /** 换页面时清掉上次的取景框 */
    public void reset() {
        framingRect = null;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取下一帧预览，以 message（what 为 what，obj 为数据，arg1/arg2 为宽高）交给 handler
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    if (handler != null && previewSize != null) {
                        Message.obtain(handler, what, previewSize.x, previewSize.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    public synchronized void requestAutoFocus(final Handler handler, final int what) {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera cam) {
                        if (handler != null) {
                            handler.sendMessageDelayed(handler.obtainMessage(what, success), 1500L);
                        }
                    }
                });
            } catch (RuntimeException e) {
                // 对焦失败时等下一次
            }
        }
    }

    void setFramingRect(Rect rect) {
        framingRect = rect;
    }

    /**
     * 取景框在预览帧中的部分；帧已转为竖屏（宽高对调）
     */
    public LuminanceFrame buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = framingRect;
        if (rect == null) {
            int size = Math.min(width, height) * 3 / 4;
            rect = new Rect((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
        }
        Point screen = screenSize();
        int left = rect.left * width / Math.max(screen.x, 1);
        int top = rect.top * height / Math.max(screen.y, 1);
        int frameWidth = Math.min(rect.width() * width / Math.max(screen.x, 1), width - left);
        int frameHeight = Math.min(rect.height() * height / Math.max(screen.y, 1), height - top);
        return new LuminanceFrame(data, width, height, left, top, Math.max(frameWidth, 1), Math.max(frameHeight, 1));
    }

    private Point screenSize() {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        return point;
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public void openFlashLight() {
        setTorch(true);
    }

    public void closeFlashLight() {
        setTorch(false);
    }

    public void turnLightOn() {
        setTorch(true);
    }

    public void turnLightOff() {
        setTorch(false);
    }

    public void turnOnFlash() {
        setTorch(true);
    }

    public void turnOffFlash() {
        setTorch(false);
    }

    public void enableFlash() {
        setTorch(true);
    }

    public void disableFlash() {
        setTorch(false);
    }
}
