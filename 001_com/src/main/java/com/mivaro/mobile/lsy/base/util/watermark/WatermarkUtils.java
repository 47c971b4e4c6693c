package com.mivaro.mobile.lsy.base.util.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.service.user.account.LsyAccountService;

/**
 * 敏感信息（如进货价）的水印：以当前员工的会员号作水印文字，斜向平铺在控件或窗口上，
 * 截图外传时可以看出来源。
 */
public class WatermarkUtils {
    private static final int TEXT_COLOR = Color.argb(40, 128, 128, 128);

    /** 文字控件的背景铺上水印。 */
    public static void setTextWatermark(TextView textView) {
        if (textView != null) {
            textView.setBackground(new WatermarkDrawable(watermarkText(), textView.getTextSize() * 0.6f));
        }
    }

    /** 窗口内容之上盖一层水印（不拦截触摸）。 */
    public static void setWindowWatermark(Window window, Context context) {
        if (window == null || context == null) {
            return;
        }
        View decor = window.getDecorView();
        if (!(decor instanceof ViewGroup)) {
            return;
        }
        View layer = new View(context);
        layer.setClickable(false);
        layer.setFocusable(false);
        layer.setBackground(new WatermarkDrawable(watermarkText(),
                14 * context.getResources().getDisplayMetrics().scaledDensity));
        ((ViewGroup) decor).addView(layer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static String watermarkText() {
        String custNo = LsyAccountService.getInstance().getAccount().getCustNo();
        return TextUtils.isEmpty(custNo) ? "" : custNo;
    }

    /**
     * 斜向 -30 度平铺的半透明文字。
     */
    static class WatermarkDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WatermarkDrawable(String text, float textSize) {
            this.text = text;
            paint.setColor(TEXT_COLOR);
            paint.setTextSize(textSize);
        }

        @Override
        public void draw(Canvas canvas) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            int width = getBounds().width();
            int height = getBounds().height();
            float step = paint.measureText(text) + paint.getTextSize() * 2;
            canvas.save();
            canvas.rotate(-30, width / 2f, height / 2f);
            for (float y = -height; y < height * 2; y += paint.getTextSize() * 4) {
                for (float x = -width; x < width * 2; x += step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
