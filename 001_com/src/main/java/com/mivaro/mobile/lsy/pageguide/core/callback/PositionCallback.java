package com.mivaro.mobile.lsy.pageguide.core.callback;

import android.graphics.RectF;

import com.mivaro.mobile.lsy.pageguide.core.GuideLayer;

/**
 * 定位引导提示：rightSpace、bottomSpace 为照亮区域右边、下边到蒙层边缘的距离，rectF 为照亮区域，
 * 在 marginInfo 中填提示的位置。
 */
public interface PositionCallback {
    void onPosition(float rightSpace, float bottomSpace, RectF rectF, GuideLayer.MarginInfo marginInfo);
}
