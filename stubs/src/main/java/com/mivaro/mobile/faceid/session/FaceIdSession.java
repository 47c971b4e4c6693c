/*
 * Stand-in for the face-id SDK's session: ends the capture session of a screen and drops its files.
 */
package com.mivaro.mobile.faceid.session;

import android.app.Activity;

import com.mivaro.mobile.faceid.data.FaceIdData;

import java.io.File;

public class FaceIdSession {
    public static void release(Activity activity) {
        for (String path : new String[]{FaceIdData.getFrontFileId(), FaceIdData.getBackFileId()}) {
            if (path != null) {
                new File(path).delete();
            }
        }
    }
}
