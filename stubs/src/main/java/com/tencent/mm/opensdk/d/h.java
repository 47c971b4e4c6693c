/*
 * Stand-in for the WeChat SDK's share message, under the name the app's share code uses: b_3 title,
 * c description, d thumbnail bytes, e the media object (picture, web page, text or mini program).
 */
package com.tencent.mm.opensdk.d;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class h {
    public String b_3;
    public String c;
    public byte[] d;
    public Object e;

    public h() {
    }

    public h(Object mediaObject) {
        this.e = mediaObject;
    }

    /** Sets the thumbnail (PNG bytes of the bitmap). */
    public void a(Bitmap bitmap) {
        if (bitmap == null) {
            d = null;
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        d = out.toByteArray();
    }
}
