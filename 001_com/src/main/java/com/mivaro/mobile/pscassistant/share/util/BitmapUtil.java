package com.mivaro.mobile.pscassistant.share.util;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 把（可能还没显示过的）view 画成图片
 */
public class BitmapUtil {

    public static Bitmap createBitmapFromView(View view) {
        return ShareUtil2.viewToBitmap(view);
    }
}
