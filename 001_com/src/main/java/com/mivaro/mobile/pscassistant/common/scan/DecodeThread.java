/*
 * Runs the decoder on its own thread with a message loop, so frame decoding stays off the UI
 * thread. The constructor builds the decode hints once: the allowed formats, an optional character
 * set and a result-point callback. run() creates the DecodeHandler on this thread's looper and
 * then opens a latch. getHandler() waits on that latch, so callers never get the handler before
 * the loop is ready.
 */
package com.mivaro.mobile.pscassistant.common.scan;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.common.zxing.DecodeFormats;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 * 二维码解码线程
 */
public final class DecodeThread extends Thread {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Handler handler;
    /**
     * Count of one. run() releases it once the handler has been assigned.
     */
    private final CountDownLatch handlerLatch;
    private final Hashtable<DecodeHintType, Object> hints;
    private ScanCallback callback;

    DecodeThread(ScanCallback callback, Vector<BarcodeFormat> decodeFormats,
                 String charSet, ResultPointCallback callback2) {
        this.callback = callback;
        handlerLatch = new CountDownLatch(1);

        // Holds at most the three hint keys set below.
        hints = new Hashtable<>(3);
        // 未指定格式时使用全部默认格式
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            // A new Vector is created here, so an empty list passed in by the caller is left
            // unchanged.
            decodeFormats = new Vector<>();
            decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        if (charSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, charSet);
        }
        // Always added, and the reader reports candidate points through it while decoding.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback2);
    }

    Handler getHandler() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19181,
                new Class[0], Handler.class);
        if (proxyResult.isSupported) {
            return (Handler) proxyResult.result;
        }
        try {
            // Blocks until run() has created the handler. If the wait is interrupted, the handler
            // field is returned as it stands at that moment.
            handlerLatch.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19182,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The looper has to exist before the Handler is constructed, because the handler binds to
        // this thread's looper.
        Looper.prepare();
        handler = new DecodeHandler(callback, hints);
        handlerLatch.countDown();
        Looper.loop();
    }

}
