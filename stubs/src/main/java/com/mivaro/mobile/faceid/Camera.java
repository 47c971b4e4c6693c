/*
 * Stand-in for the face and ID card camera of the face-id SDK: a device this machine lacks. It
 * "captures" a plain image of the requested kind, the same way every time, so the project's upload
 * and verification code runs on real image bytes.
 */
package com.mivaro.mobile.faceid;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

public final class Camera {
    private Camera() {
    }

    /** A captured picture: 64x40 for a card side, 48x48 for a face. */
    public static Bitmap capture(String kind) {
        boolean card = !"face".equals(kind);
        Bitmap bitmap = Bitmap.createBitmap(card ? 64 : 48, card ? 40 : 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor("front".equals(kind) ? Color.rgb(220, 235, 250) : "back".equals(kind) ? Color.rgb(250, 240, 220) : Color.rgb(240, 200, 180));
        return bitmap;
    }

    public static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
