package com.mivaro.mobile.login.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An on/off switch (e.g. "show the password"): a tap turns it over and tells the listener.
 */
public class SwitchButtonView extends ImageView {
    private boolean on;
    private OnSwitchListener listener;

    public interface OnSwitchListener {
        void onSwitch(boolean isSwitch);
    }

    public SwitchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentDescription("显示密码");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitch(!on);
                if (listener != null) {
                    listener.onSwitch(on);
                }
            }
        });
        update();
    }

    public void setOnSwitchListener(OnSwitchListener value) {
        listener = value;
    }

    public boolean isSwitch() {
        return on;
    }

    public void setSwitch(boolean value) {
        on = value;
        update();
    }

    private void update() {
        setSelected(on);
        setAlpha(on ? 1f : 0.5f);
    }
}
