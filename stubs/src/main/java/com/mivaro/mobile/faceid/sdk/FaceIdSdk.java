/*
 * Stand-in for the face-id SDK's face verification (camera and liveness device) of the fund
 * unfreeze: it captures the stand-in camera's face picture, one best frame and three action
 * frames, and reports success; the frames go to the server as Base64 text.
 */
package com.mivaro.mobile.faceid.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.mivaro.mobile.faceid.Camera;

import java.util.UUID;

public class FaceIdSdk {
    private static String best;
    private static String token;

    public interface FaceVerifyListener {
        void onSuccess();

        void onFail(String message);
    }

    public static void startFaceVerify(Activity activity, final FaceVerifyListener listener) {
        best = Base64.encodeToString(Camera.jpeg(Camera.capture("face")), Base64.NO_WRAP);
        token = UUID.randomUUID().toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public static String getFaceServerBest() {
        return best;
    }

    public static String getFaceServerAction1() {
        return best;
    }

    public static String getFaceServerAction2() {
        return best;
    }

    public static String getFaceServerAction3() {
        return best;
    }

    /** The environment the frames were taken in: this stand-in's. */
    public static String getFaceServerEnv() {
        return "stand-in";
    }

    public static String getToken() {
        return token;
    }
}
