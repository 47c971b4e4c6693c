package com.mivaro.mobile.pscassistant.login.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 开关按钮（如显示/隐藏密码），点一下切换
 */
public class SwitchButtonView extends ImageView {

    public interface OnSwitchChangeListener {
        void onSwitchChanged(boolean isOn);
    }

    private boolean on;
    private OnSwitchChangeListener listener;

    public SwitchButtonView(Context context) {
        this(context, null);
    }

    public SwitchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOn(!on);
            }
        });
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        setSelected(on);
        if (listener != null) {
            listener.onSwitchChanged(on);
        }
    }
}
