/*
 * Stand-in for the face-id SDK's face capture (a camera and liveness device): it captures the
 * stand-in camera's face picture and reports success with a capture token.
 */
package com.mivaro.mobile.faceid.face;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mivaro.mobile.faceid.Camera;

import java.util.UUID;

public class FaceIdSdk {
    private static byte[] faceImage;

    public interface FaceCallback {
        void onSuccess(String token);

        void onFail(String message);
    }

    public static void startFaceCollect(Activity activity, final FaceCallback callback, int mode) {
        faceImage = Camera.jpeg(Camera.capture("face"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }

    public static byte[] getFaceImageData() {
        return faceImage;
    }
}
