/*
 * Stand-in for the WeChat SDK's image object (the picture of a share message), under the name the
 * app's share code uses.
 */
package com.tencent.mm.opensdk.d;

import android.graphics.Bitmap;

public class g {
    public Bitmap a;

    public g(Bitmap bitmap) {
        this.a = bitmap;
    }
}
