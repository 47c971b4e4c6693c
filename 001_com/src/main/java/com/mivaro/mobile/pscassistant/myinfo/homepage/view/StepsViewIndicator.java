package com.mivaro.mobile.pscassistant.myinfo.homepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 步骤进度条的圆点与连线：固定三步，布局完成后算出各步的横坐标并通知 LayoutCallback
 */
public class StepsViewIndicator extends View {

    public interface LayoutCallback {
        void onLabelsReady();
    }

    private static final int DEFAULT_STEPS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> stepPositions = new ArrayList<>();
    private int stepCount = DEFAULT_STEPS;
    private LayoutCallback layoutCallback;

    public StepsViewIndicator(Context context) {
        this(context, null);
    }

    public StepsViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF7B2B);
        paint.setStrokeWidth(4);
    }

    public void setLayoutCallback(LayoutCallback layoutCallback) {
        this.layoutCallback = layoutCallback;
    }

    /** 各步圆点的横坐标（px），从左到右 */
    public List<Float> getStepPositions() {
        return stepPositions;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stepPositions.clear();
        float radius = h / 4f;
        float span = stepCount > 1 ? (w - 2 * radius) / (stepCount - 1) : 0;
        for (int i = 0; i < stepCount; i++) {
            stepPositions.add(radius + span * i);
        }
        if (layoutCallback != null) {
            layoutCallback.onLabelsReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepPositions.isEmpty()) {
            return;
        }
        float cy = getHeight() / 2f;
        float radius = getHeight() / 4f;
        canvas.drawLine(stepPositions.get(0), cy, stepPositions.get(stepPositions.size() - 1), cy, paint);
        for (Float x : stepPositions) {
            canvas.drawCircle(x, cy, radius, paint);
        }
    }
}
