/*
 * Drives the preview-and-decode loop between the camera, a background decode thread and the
 * CaptureCallback screen through messages posted to this handler. The state field gates the loop.
 * PREVIEW keeps autofocus and frame requests cycling. SUCCESS, set after a decode, pauses the loop
 * until restartPreviewAndDecode runs. DONE, set when quitting, turns later restart and autofocus
 * messages into no-ops.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.scan;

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
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderResultPointCallback;

import java.util.Vector;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class ScanNewActivityHandler extends Handler {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = ScanNewActivityHandler.class.getSimpleName();

    private final DecodeThread decodeThread;
    private CaptureCallback callback;
    private State state;
    /**
     * Used only to return a result intent and finish, or to open a URL.
     */
    private final SuningActivity activity;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public ScanNewActivityHandler(SuningActivity activity, CaptureCallback callback, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        this.callback = callback;
        // The decode thread reports results back to this handler and draws candidate points onto
        // the callback's viewfinder.
        decodeThread = new DecodeThread(activity, callback, decodeFormats, characterSet, new ViewfinderResultPointCallback(callback.getViewfinderView()));
        decodeThread.start();
        // Starting in SUCCESS lets the guard in restartPreviewAndDecode pass, so the constructor
        // issues the first frame and focus requests.
        state = State.SUCCESS;

        // Start ourselves capturing previews and decoding.
        CameraManager.get().startPreview();
        /*
         *触发第一次 扫码
         */
        restartPreviewAndDecode();
    }

    /**
     * 处理相机和解码线程发来的消息
     *
     * @param message 收到的消息
     */
    @Override
    public void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 24576, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (message.what) {
            case R.id.auto_focus:
                // Each focus request comes back here as auto_focus and is reissued only while in
                // PREVIEW, so a successful decode or a quit ends the focus loop.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
                }
                break;
            case R.id.restart_preview:
                Log.d(TAG, "Got restart preview message");
                restartPreviewAndDecode();
                break;
            case R.id.decode_succeeded:
                Log.d(TAG, "Got decode succeeded message");
                // SUCCESS stops further frame requests until a restart. The bitmap is null when
                // the message has no data bundle.
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap");
                callback.handleDecode((Result) message.obj, barcode);
                break;
            case R.id.decode_failed:
                // A failed frame simply asks for the next frame, keeping the decode loop going.
                state = State.PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;
            case R.id.return_scan_result:
                Log.d(TAG, "Got return scan result message");
                activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                activity.finish();
                break;
            case R.id.launch_product_query:
                Log.d(TAG, "Got product query message");
                String url = (String) message.obj;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * 停止预览并结束解码线程
     */
    public void quitSynchronously() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24577, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // DONE is set first, so any restart or focus message still queued does nothing once the
        // preview stops.
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        // join blocks the caller until the decode thread has handled the quit message and ended;
        // an interruption just skips the wait.
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    /**
     * 开始预览并请求解码和自动对焦
     */
    public void restartPreviewAndDecode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Acts only from SUCCESS. A call while already in PREVIEW would double the frame and focus
        // requests, and one in DONE would reach a stopped camera.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            callback.refreshViewfinder();
        }
    }

}
