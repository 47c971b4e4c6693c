package com.mivaro.mobile.lsy.pageguide.core.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 引导蒙层上被照亮的区域的形状：圆角矩形。
 */
public class LightShape {
    protected float radius = 12f;

    /** 在蒙层上挖出 rect 所示的区域（paint 已设为清除模式）。 */
    public void draw(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
