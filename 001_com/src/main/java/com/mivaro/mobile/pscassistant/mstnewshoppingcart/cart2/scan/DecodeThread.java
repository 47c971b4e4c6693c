package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.scan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.DecodeFormats;
import com.mivaro.mobile.pscassistant.common.zxing.LuminanceFrame;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 扫码页的解码线程：在自己的 Looper 上解码相机的预览帧，结果（decode_succeeded / decode_failed）
 * 发回扫码页的 Handler；收到 quit 时结束。
 */
public final class DecodeThread extends Thread {
    private final CaptureCallback callback;
    private final Hashtable<DecodeHintType, Object> hints = new Hashtable<>(3);
    private final CountDownLatch handlerLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(Activity activity, CaptureCallback callback, Vector<BarcodeFormat> decodeFormats,
                        String characterSet, ResultPointCallback resultPointCallback) {
        this.callback = callback;
        // 未指定格式时用全部默认格式
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /**
     * 解码线程的 Handler，线程起来之前等待
     */
    public Handler getHandler() {
        try {
            handlerLatch.await();
        } catch (InterruptedException e) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    Looper.myLooper().quit();
                }
            }
        };
        handlerLatch.countDown();
        Looper.loop();
    }

    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        // 预览帧转 90 度（竖屏）
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        LuminanceFrame frame = CameraManager.get().buildLuminanceSource(rotated, height, width);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(frame)));
        } catch (ReaderException e) {
            // 这一帧没有码
        } finally {
            reader.reset();
        }
        if (result != null) {
            Message message = Message.obtain(callback.getHandler(), R.id.decode_succeeded, result);
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap", frame.toBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(callback.getHandler(), R.id.decode_failed).sendToTarget();
        }
    }
}
