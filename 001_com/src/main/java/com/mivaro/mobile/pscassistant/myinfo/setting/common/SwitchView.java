package com.mivaro.mobile.pscassistant.myinfo.setting.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点一下请监听者打开或关闭（onSwitchOn / onSwitchOff），监听者确认后用 toggleSwitch 改变显示；
 * 打开为橙色，关闭为灰色。
 */
public class SwitchView extends View implements View.OnClickListener {

    public interface OnSwitchListener {
        void onSwitchOn(SwitchView switchView);

        void onSwitchOff(SwitchView switchView);
    }

    private static final int COLOR_ON = 0xFFFF7B2B;
    private static final int COLOR_OFF = 0xFFBBBBBB;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;
    private OnSwitchListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public boolean isOpened() {
        return opened;
    }

    /** 设定显示的状态，不通知监听者 */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /** 监听者确认后改变显示的状态 */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.onSwitchOff(this);
        } else {
            listener.onSwitchOn(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        float r = h / 2 - h / 10;
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
