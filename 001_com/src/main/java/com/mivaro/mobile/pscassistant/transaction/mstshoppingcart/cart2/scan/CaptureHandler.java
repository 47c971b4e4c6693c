package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderResultPointCallback;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.scan.DecodeThread;

import java.util.Vector;

/**
 * 扫码页（旧购物车）的消息处理：启动解码线程与预览，解码成功交给页面，失败则请求下一帧；quit 停止。
 */
public final class CaptureHandler extends Handler {
    private final DecodeThread decodeThread;
    private final CaptureCallback callback;
    private boolean previewing;

    public CaptureHandler(Activity activity, CaptureCallback callback, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.callback = callback;
        decodeThread = new DecodeThread(activity, callback, decodeFormats, characterSet, new ViewfinderResultPointCallback(callback.getViewfinderView()));
        decodeThread.start();
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            if (previewing) {
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            previewing = false;
            Bundle bundle = message.getData();
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap");
            callback.handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed) {
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * 停止预览并结束解码线程
     */
    public void quit() {
        previewing = false;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (!previewing) {
            previewing = true;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            callback.drawViewfinder();
        }
    }
}
