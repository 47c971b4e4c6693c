package com.mivaro.mobile.pscassistant.workbench.miningsales.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 订单详情中的一行信息，显示一个值
 */
public class OrderDetailOrderInfoItem extends LinearLayout {
    protected final TextView valueView;

    public OrderDetailOrderInfoItem(Context context) {
        this(context, null);
    }

    public OrderDetailOrderInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        valueView = new TextView(context);
        valueView.setTextColor(getResources().getColor(R.color.pub_color_333333));
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setContent(String content) {
        setValue(content);
    }
}
