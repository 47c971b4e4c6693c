package com.mivaro.mobile.pscassistant.goods.list.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角底色的小标签文字：底色、字色、圆角半径与字号（像素）
 */
public class RoundTagSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int radius;
    private final int textSize;

    public RoundTagSpan(int backgroundColor, int textColor, int radius, int textSize) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint tagPaint = tagPaint(paint);
        return (int) tagPaint.measureText(text, start, end) + 2 * radius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint tagPaint = tagPaint(paint);
        float width = tagPaint.measureText(text, start, end) + 2 * radius;
        Paint.FontMetrics fm = tagPaint.getFontMetrics();
        float center = (top + bottom) / 2f;
        float height = fm.descent - fm.ascent;
        tagPaint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, center - height / 2f, x + width, center + height / 2f), radius, radius, tagPaint);
        tagPaint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, center - (fm.descent + fm.ascent) / 2f, tagPaint);
    }

    private Paint tagPaint(Paint paint) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setAntiAlias(true);
        tagPaint.setTextSize(textSize);
        return tagPaint;
    }
}
