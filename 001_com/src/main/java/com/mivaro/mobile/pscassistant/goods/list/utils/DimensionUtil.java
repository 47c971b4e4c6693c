package com.mivaro.mobile.pscassistant.goods.list.utils;

import android.content.Context;

/**
 * dp 与像素的换算
 */
public class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}
