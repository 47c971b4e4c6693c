package com.mivaro.mobile.pscassistant.common.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.mivaro.mobile.pscassistant.R;

/**
 * 横向虚线
 */
public class HorizontalDashedLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public HorizontalDashedLine(Context context) {
        this(context, null);
    }

    public HorizontalDashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.pub_color_bbbbbb));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.moveTo(0, getHeight() / 2f);
        path.lineTo(getWidth(), getHeight() / 2f);
        canvas.drawPath(path, paint);
    }
}
