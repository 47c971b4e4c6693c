package com.mivaro.mobile.lsy.pageguide.core.position;

import android.graphics.RectF;

import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;

/**
 * 定位引导提示（见 PositionCallback），位置填在 pos 中。
 */
public interface OnPositionCallback {
    void onPosition(float rightSpace, float bottomSpace, RectF rectF, PageGuideCallback.GuidePosition pos);
}
