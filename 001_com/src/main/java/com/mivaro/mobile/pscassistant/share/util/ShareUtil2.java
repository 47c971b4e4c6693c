package com.mivaro.mobile.pscassistant.share.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 分享用的小工具：view 画成图片；标题前加图标或"自营"标签
 */
public class ShareUtil2 {
    private static final String SELF_OPERATED = "自营";

    /**
     * 把 view 画成图片；还没布局过的 view 按它的 LayoutParams（没有时按内容）量好尺寸再画。
     * 尺寸为 0 时返回 null。
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int widthSpec = lp != null && lp.width > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap convertViewToBitmap(View view) {
        return viewToBitmap(view);
    }

    /**
     * 文字前加一个图标；size 为图标边长（px），-1 时按文字大小
     */
    public static void setTextWithIcon(Activity activity, TextView textView, String text, int iconRes, int size) {
        if (textView == null) {
            return;
        }
        Drawable icon = activity == null ? null : ContextCompat.getDrawable(activity, iconRes);
        if (icon == null) {
            textView.setText(text);
            return;
        }
        int side = size > 0 ? size : (int) textView.getTextSize();
        icon.setBounds(0, 0, side, side);
        SpannableString span = new SpannableString("  " + (text == null ? "" : text));
        span.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * 自营商品的标题：名称前加"自营"标签；color 为标签底色，-1 时用橙色
     */
    public static void setSelfOperatedTitle(Activity activity, String name, TextView textView, int color) {
        if (textView == null) {
            return;
        }
        SpannableString span = new SpannableString(SELF_OPERATED + " " + (name == null ? "" : name));
        span.setSpan(new BackgroundColorSpan(color == -1 ? Color.parseColor("#FF7B2B") : color), 0, SELF_OPERATED.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, SELF_OPERATED.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
