/*
 * Stand-in for the face-id SDK's capture data of the advanced authentication: the screen that
 * captured the ID card and the files it stored both sides in.
 */
package com.mivaro.mobile.faceid.data;

import android.app.Activity;
import android.widget.Toast;

import com.mivaro.mobile.faceid.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FaceIdData {
    private static Activity context;
    private static String frontFileId;
    private static String backFileId;

    /** Captures both card sides for a screen and stores them as files in its cache. */
    public static void capture(Activity activity) throws IOException {
        context = activity;
        frontFileId = save(activity, "front");
        backFileId = save(activity, "back");
    }

    private static String save(Activity activity, String side) throws IOException {
        File file = new File(activity.getCacheDir(), "idcard_" + side + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Camera.jpeg(Camera.capture(side)));
        }
        return file.getAbsolutePath();
    }

    public static Activity getContext() {
        return context;
    }

    public static String getFrontFileId() {
        return frontFileId;
    }

    public static String getBackFileId() {
        return backFileId;
    }

    public static void showError(String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
