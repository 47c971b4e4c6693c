package com.mivaro.mobile.lsy.pageguide.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivaro.mobile.lsy.pageguide.core.shape.LightShape;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面引导的蒙层：盖在页面之上，把每个引导项的目标控件照亮，并在定位回调给出的位置放上提示；
 * 点击任意处关闭。
 */
public class GuideLayer extends FrameLayout {
    private static final int MASK_COLOR = Color.argb(0xB3, 0, 0, 0);

    /**
     * 提示的位置：左/上/右/下边距（小于 0 表示不用该边；左右都不用时与目标左对齐，上下都不用时
     * 放在目标下方）与缩放。
     */
    public static class MarginInfo {
        public float leftMargin = -1;
        public float topMargin = -1;
        public float rightMargin = -1;
        public float bottomMargin = -1;
        public float scaleX = 1f;
        public float scaleY = 1f;
    }

    /** 由各种定位回调转成的统一定位。 */
    public interface Placer {
        void place(float rightSpace, float bottomSpace, RectF rect, MarginInfo info);
    }

    private static class Item {
        final View target;
        final View tip;
        final Placer placer;
        final MarginInfo info;
        final LightShape shape;
        final RectF rect = new RectF();

        Item(View target, View tip, Placer placer, MarginInfo info, LightShape shape) {
            this.target = target;
            this.tip = tip;
            this.placer = placer;
            this.info = info;
            this.shape = shape;
        }
    }

    private final Activity activity;
    private final List<Item> items = new ArrayList<>();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Runnable onDismiss;

    public GuideLayer(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 加一个引导项：照亮 target，提示 tip（可为 null）由 placer 定位（info 为其位置的载体）。
     */
    public GuideLayer addItem(View target, View tip, Placer placer, MarginInfo info, LightShape shape) {
        items.add(new Item(target, tip, placer, info == null ? new MarginInfo() : info,
                shape == null ? new LightShape() : shape));
        return this;
    }

    public GuideLayer setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
        return this;
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    /** 盖到页面上；页面已关闭时不显示。 */
    public void show() {
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int[] origin = new int[2];
        decor.getLocationInWindow(origin);
        for (Item item : items) {
            int[] location = new int[2];
            item.target.getLocationInWindow(location);
            item.rect.set(location[0] - origin[0], location[1] - origin[1],
                    location[0] - origin[0] + item.target.getWidth(), location[1] - origin[1] + item.target.getHeight());
            if (item.tip == null) {
                continue;
            }
            if (item.placer != null) {
                item.placer.place(decor.getWidth() - item.rect.right, decor.getHeight() - item.rect.bottom, item.rect, item.info);
            }
            addView(item.tip, tipParams(item));
            item.tip.setScaleX(item.info.scaleX);
            item.tip.setScaleY(item.info.scaleY);
        }
        invalidate();
    }

    private LayoutParams tipParams(Item item) {
        MarginInfo info = item.info;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int horizontal;
        if (info.leftMargin >= 0) {
            horizontal = Gravity.LEFT;
            params.leftMargin = (int) info.leftMargin;
        } else if (info.rightMargin >= 0) {
            horizontal = Gravity.RIGHT;
            params.rightMargin = (int) info.rightMargin;
        } else {
            horizontal = Gravity.LEFT;
            params.leftMargin = (int) item.rect.left;
        }
        int vertical;
        if (info.topMargin >= 0) {
            vertical = Gravity.TOP;
            params.topMargin = (int) info.topMargin;
        } else if (info.bottomMargin >= 0) {
            vertical = Gravity.BOTTOM;
            params.bottomMargin = (int) info.bottomMargin;
        } else {
            vertical = Gravity.TOP;
            params.topMargin = (int) item.rect.bottom;
        }
        params.gravity = horizontal | vertical;
        return params;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (onDismiss != null) {
                onDismiss.run();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(MASK_COLOR);
        for (Item item : items) {
            item.shape.draw(canvas, item.rect, clearPaint);
        }
    }

}
