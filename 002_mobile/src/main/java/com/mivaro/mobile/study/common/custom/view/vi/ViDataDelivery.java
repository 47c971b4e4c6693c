package com.mivaro.mobile.study.common.custom.view.vi;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 适配用的屏幕数据：宽取短边，高取长边。
 */
public class ViDataDelivery {

    final int mScreenWidth;
    final int mScreenHeight;
    final float mDensity;

    public ViDataDelivery(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        mScreenHeight = Math.max(dm.widthPixels, dm.heightPixels);
        mDensity = dm.density;
    }
}
