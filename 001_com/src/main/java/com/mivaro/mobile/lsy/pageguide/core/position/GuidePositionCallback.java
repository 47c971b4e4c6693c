package com.mivaro.mobile.lsy.pageguide.core.position;

import android.graphics.RectF;

import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;

/**
 * 定位引导提示（见 PositionCallback），位置与缩放填在 info 中。
 */
public interface GuidePositionCallback {
    void onPosition(float rightSpace, float bottomSpace, RectF rectF, PageGuideCallback.PlacedItemInfo info);
}
