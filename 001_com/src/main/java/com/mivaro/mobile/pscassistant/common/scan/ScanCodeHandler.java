/*
 * Runs on the UI thread and steps the capture flow through PREVIEW, SUCCESS and DONE. The
 * constructor starts DecodeThread and the camera preview, then asks for one frame. Each
 * decode_failed asks for the next frame, so decoding continues one frame at a time.
 * decode_succeeded stops the loop and hands the result to the callback. restart_preview or
 * restartPreviewAndDecode starts the loop again. quitSynchronously stops the preview, ends the
 * decode thread and drops any results still queued.
 */
package com.mivaro.mobile.pscassistant.common.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderResultPointCallback;

import java.util.Vector;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 * 二维码扫描处理Handler
 */
public final class ScanCodeHandler extends Handler {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = ScanCodeHandler.class.getSimpleName();

    private final Activity activity;
    private final DecodeThread decodeThread;
    /**
     * PREVIEW means a frame request is in progress, SUCCESS means decoding is paused after a
     * result, and DONE means the handler has been shut down.
     */
    private State state;
    private ScanCallback callback;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 扫描处理Handler
     *
     * @param activity      扫描页面
     * @param callback      扫描回调
     * @param decodeFormats 格式
     * @param charSet       字符集
     */
    public ScanCodeHandler(Activity activity, ScanCallback callback, Vector<BarcodeFormat> decodeFormats,
                    String charSet) {
        this.activity = activity;
        this.callback = callback;
        decodeThread = new DecodeThread(callback, decodeFormats, charSet, new ViewfinderResultPointCallback(callback.getViewfinderView()));
        decodeThread.start();
        // Starting in SUCCESS lets the guard in restartPreviewAndDecode pass on the first call
        // below.
        state = State.SUCCESS;

        // Start ourselves capturing previews and decoding.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 19203,
                new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (message.what) {
            case R.id.restart_preview:
                Log.d(tag, "Got restart preview message");
                restartPreviewAndDecode();
                break;
            case R.id.decode_succeeded:
                Log.d(tag, "Got decode succeeded message");
                // No new frame is requested here, so scanning stays paused until restart_preview
                // or restartPreviewAndDecode.
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = bundle == null ? null :
                        (Bitmap) bundle.getParcelable("barcode_bitmap");
                callback.onDecodeSuccess((Result) message.obj, barcode);
                break;
            case R.id.decode_failed:
                // We're decoding as fast as possible, so when one decode fails, start another.
                state = State.PREVIEW;
                // getHandler() blocks until the decode thread's handler exists, so the frame
                // request always has a target.
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;
            case R.id.return_scan_result:
                Log.d(tag, "Got return scan result message");
                activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                activity.finish();
                break;
            case R.id.launch_product_query:
                Log.d(tag, "Got product query message");
                String url = (String) message.obj;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                activity.startActivity(intent);
                break;
            case R.id.auto_focus:
                // Keep requesting auto focus while previewing.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 停止预览，Handler线程结束
     */
    public void quitSynchronously() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19204,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Setting DONE first ends the auto-focus loop and makes later restart calls do nothing.
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Waits until the quit message has stopped the decode looper and the thread has ended.
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages,防止发送的扫描结果队列
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    /**
     * 重新预览和解码
     */
    public void restartPreviewAndDecode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19205,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The guard restarts only from SUCCESS, so a second call during PREVIEW does not issue a
        // duplicate frame or focus request.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            callback.drawViewfinder();
        }
    }

}
