/*
 * Decodes camera preview frames on the decode thread and reports the outcome to the scan screen's
 * handler. A decode message carries the raw frame in obj and its width and height in arg1 and
 * arg2. Each frame is rotated a quarter turn, wrapped as a luminance source and passed to one
 * reusable reader. A found code goes back as decode_succeeded, with the Result and a bitmap of the
 * frame; anything else goes back as decode_failed. A quit message ends the thread's message loop.
 */
package com.mivaro.mobile.pscassistant.common.scan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.LuminanceFrame;

import java.util.Hashtable;

/**
 *  Handler to decode preview frames
 *  二维码解码Handler
 */
public final class DecodeHandler extends Handler {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = DecodeHandler.class.getSimpleName();

    /**
     * Built once per handler, with its hints set in the constructor and reused for every frame.
     * reset() after each attempt clears per-frame state.
     */
    private final MultiFormatReader multiFormatReader;
    private ScanCallback callback;

    /**
     * @param callback 扫描回调
     * @param hints    解码参数
     */
    DecodeHandler(ScanCallback callback, Hashtable<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        // When the patch proxy reports the call as supported, a patch has already handled it and
        // the normal body is skipped.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 19179,
                new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (message.what) {
            case R.id.decode:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                // Ends the loop started in DecodeThread.run, so the thread finishes and the join
                // in quitSynchronously can return.
                Looper.myLooper().quit();
                break;
            default:
                break;
        }
    }

    /**
     * Decode the data within the viewfinder rectangle, and time how long it took. For efficiency,
     * reuse the same reader objects from one decode to the next.
     *
     * @param data   The YUV preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decode(byte[] data, int width, int height) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 19180,
                new Class[]{byte[].class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        long start = System.currentTimeMillis();
        Result rawResult = null;

        // 预览数据旋转90度
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates the luminance plane 90 degrees clockwise: source pixel (x, y) becomes
                // row x, column height-1-y. For example, with width 4 and height 2, source index 1
                // (x=1, y=0) lands at 1*2+2-0-1 = 3. Only the first width*height bytes are
                // written; the rest of the buffer stays zero.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // The rotated image is the old height wide and the old width tall, so both values are
        // swapped before the source is built.
        int tmp = width; // Here we are swapping width and height
        width = height;
        height = tmp;

        LuminanceFrame frame = CameraManager.get().buildLuminanceSource(rotatedData, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(frame));
        try {
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // continue
        } finally {
            // Runs after a success and after a ReaderException alike, so the reader is ready for
            // the next frame.
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            long end = System.currentTimeMillis();
            Log.d(tag, "Found barcode (" + (end - start) + " ms):\n" + rawResult.toString());
            // The bitmap goes under "barcode_bitmap", the key ScanCodeHandler reads when it
            // handles decode_succeeded.
            Message message = Message.obtain(callback.getHandler(), R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap", frame.toBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message message = Message.obtain(callback.getHandler(), R.id.decode_failed);
            message.sendToTarget();
        }

    }

}
