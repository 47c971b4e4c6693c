/*
 * Stand-in for the face-id SDK's screen control: closes the SDK's own screens; this stand-in shows
 * none, so there is nothing to close.
 */
package com.mivaro.mobile.faceid;

import android.content.Context;

public class FaceIdSdk {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void finishAll(Context context) {
        }
    }
}
