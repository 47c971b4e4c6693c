/*
 * Stand-in for the face-id SDK's ID card OCR scanner (a camera device) of the fund unfreeze: it
 * captures both card sides with the stand-in camera and calls back at once.
 */
package com.mivaro.mobile.faceid.ocr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mivaro.mobile.faceid.Camera;
import com.mivaro.mobile.faceid.IdCardScanCallback;

public class IdCardOcrManager {
    private static Bitmap front;
    private static Bitmap back;

    public static void startScan(Activity activity, final IdCardScanCallback callback, int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCardImagesReady();
            }
        });
    }

    /** Takes the pictures of the finished scan. */
    public static void loadCardImages(Activity activity) {
        front = Camera.capture("front");
        back = Camera.capture("back");
    }

    public static Bitmap getFrontBitmap() {
        return front;
    }

    public static Bitmap getBackBitmap() {
        return back;
    }

    public static byte[] getFrontImageData() {
        return front == null ? null : Camera.jpeg(front);
    }

    public static byte[] getBackImageData() {
        return back == null ? null : Camera.jpeg(back);
    }
}
