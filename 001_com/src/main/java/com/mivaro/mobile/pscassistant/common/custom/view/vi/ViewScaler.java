package com.mivaro.mobile.pscassistant.common.custom.view.vi;

import android.content.res.Resources;

/**
 * 按 720 像素宽的设计稿换算尺寸
 */
public class ViewScaler {
    private static final double DESIGN_WIDTH = 720.0;
    private static final ViewScaler INSTANCE = new ViewScaler();

    public static ViewScaler getInstance() {
        return INSTANCE;
    }

    public double scale(double designPx) {
        return designPx * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }
}
