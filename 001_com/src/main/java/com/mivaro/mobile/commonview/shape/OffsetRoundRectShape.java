/*
 * Draws a rounded rectangle whose bounds can first be stretched past one edge by the corner
 * radius. draw uses the shape's own rect, while drawInRect takes an outside rectangle, so
 * StrokedShapeDrawable can stroke a border with the same radii and stretch. Both copy the
 * rectangle into a new RectF before offsetRect changes it in place.
 */
package com.mivaro.mobile.commonview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @category 自定义圆角形状，增加了指定矩形圆角边
 */

public class OffsetRoundRectShape extends RectShape {
    public static ChangeQuickRedirect changeQuickRedirect;

    private float radiusX = 0;
    private float radiusY = 0;

    /**
     * A value of 1, or anything outside 2 to 5, leaves the rectangle as given, so all four corners
     * are rounded inside it.
     */
    private int direction = 1;


    public OffsetRoundRectShape(float radiusX, float radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, paint}, this, changeQuickRedirect, false, 726, new Class[]{Canvas.class, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        canvas.drawRoundRect(offsetRect(new RectF(rect())), radiusX, radiusY, paint);
    }

    public void drawInRect(Canvas canvas, Paint paint, Rect rect) {
        if (PatchProxy.proxy(new Object[]{canvas, paint, rect}, this, changeQuickRedirect, false, 727, new Class[]{Canvas.class, Paint.class, Rect.class}, Void.TYPE).isSupported) {
            return;
        }
        canvas.drawRoundRect(offsetRect(new RectF(rect)), radiusX, radiusY, paint);
    }

    /**
     * Example: with radiusY 10 and direction 2, a rect from top 0 to bottom 100 becomes 0 to 110,
     * which places the bottom corner curves beyond the original edge.
     */
    private RectF offsetRect(RectF rct) {
        if (direction == 2) {//下
            rct.bottom += radiusY;
        } else if (direction == 3) {//上
            rct.top -= radiusY;
        } else if (direction == 4) {//右
            rct.right += radiusX;
        } else if (direction == 5) {//左
            rct.left -= radiusX;
        }

        return rct;
    }
}
