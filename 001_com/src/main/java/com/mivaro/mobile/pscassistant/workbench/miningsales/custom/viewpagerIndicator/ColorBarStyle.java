package com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator;

import android.content.Context;

/**
 * 选中tab下方的色条：颜色和高度（dp）
 */
public class ColorBarStyle {
    private final int color;
    private final int height;

    public ColorBarStyle(Context context, ScrollIndicatorView indicatorView, int color, int heightDp) {
        this.color = color;
        this.height = (int) (context.getResources().getDisplayMetrics().density * heightDp + 0.5f);
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }
}
