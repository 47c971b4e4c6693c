package com.mivaro.mobile.paysdk.kernel.view.loading.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.view.loading.indicator.LoadingIndicatorStyle;

/**
 * Three dots of the loading screen, drawn at the style's size.
 */
public class LoadingIndicatorView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LoadingIndicatorStyle style = new LoadingIndicatorStyle();

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF7700);
    }

    public void setIndicator(LoadingIndicatorStyle value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909298, new Class[]{LoadingIndicatorStyle.class}, Void.TYPE).isSupported) {
            return;
        }
        style = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 909299, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        float radius = Math.max(style.getSize(), 4f) / 2f;
        float cy = getHeight() / 2f;
        float step = getWidth() / 4f;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(step * i, cy, radius, paint);
        }
    }
}
