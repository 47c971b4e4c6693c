package com.mivaro.mobile.pscassistant.base.webview.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.mivaro.mobile.ucwv.view.SNWebView;

/**
 * 加载时在顶部画进度条的网页视图；网页可经插件关掉或打开这条进度（setLoadingEnabled）
 */
public class BusyWebView extends SNWebView {
    private final Paint progressPaint = new Paint();
    private boolean loadingEnabled = true;

    public BusyWebView(Context context) {
        this(context, null);
    }

    public BusyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.rgb(0xFF, 0x66, 0x00));
    }

    public void setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int progress = getProgress();
        if (loadingEnabled && progress < 100) {
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(getScrollX(), getScrollY(), getScrollX() + getWidth() * progress / 100f, getScrollY() + height, progressPaint);
            postInvalidateOnAnimation();
        }
    }
}
