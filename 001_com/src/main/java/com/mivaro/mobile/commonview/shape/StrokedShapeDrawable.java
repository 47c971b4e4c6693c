/*
 * ShapeDrawable that fills its shape with its own paint, then strokes an OffsetRoundRectShape over
 * its bounds with a separate border paint. The stroke is drawn only when a positive width and a
 * shape are both set. RoundImageView puts the fill shader on getPaint and passes the border values
 * through the setters.
 */
package com.mivaro.mobile.commonview.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @category 带描边的圆角图片Drawable
 */

public class StrokedShapeDrawable extends ShapeDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    //边框
    private Paint borderPaint;
    private OffsetRoundRectShape rectShape;

    public StrokedShapeDrawable() {
        super();
        initPaint();
    }

    public StrokedShapeDrawable(Shape ps) {
        super(ps);
        initPaint();
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border starts with width 0 and a transparent colour, so nothing is stroked until a
        // positive width is set.
        borderPaint.setStrokeWidth(0);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderWidth(float width) {
        if (PatchProxy.proxy(new Object[]{new Float(width)}, this, changeQuickRedirect, false, 729, new Class[]{float.class}, Void.TYPE).isSupported) {
            return;
        }
        borderPaint.setStrokeWidth(width);
    }

    public void setBorderColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 731, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        borderPaint.setColor(color);
    }

    public void setRectShape(OffsetRoundRectShape ps) {
        rectShape = ps;
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 732, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fill is always drawn first, so the border lies on top of it.
        super.draw(canvas);
        if (borderPaint.getStrokeWidth() <= 0) {
            return;
        }
        if (rectShape != null) {
            // The stroke is centred on the shape's edge, so half its width falls outside the
            // bounds. rectShape stays null unless setRectShape was called, whichever constructor
            // was used.
            rectShape.drawInRect(canvas, borderPaint, getBounds());
        }
    }
}
