/*
 * Stand-in for the face-id SDK's ID card scanner (a camera device): it captures both card sides
 * with the stand-in camera and reports success with a scan token.
 */
package com.mivaro.mobile.faceid.idcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mivaro.mobile.faceid.Camera;

import java.util.UUID;

public class IdCardSdk {
    private static Activity currentActivity;
    private static Bitmap front;
    private static Bitmap back;

    public interface IdCardCallback {
        void onSuccess(String token);

        void onFail(String message);
    }

    public static void startIdCardScan(Activity activity, final IdCardCallback callback) {
        currentActivity = activity;
        front = Camera.capture("front");
        back = Camera.capture("back");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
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
