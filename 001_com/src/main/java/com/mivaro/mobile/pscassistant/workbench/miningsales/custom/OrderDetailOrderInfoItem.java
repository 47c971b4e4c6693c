package com.mivaro.mobile.pscassistant.workbench.miningsales.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 订单详情中的一行信息：可选的名称（setLabel 后显示）与一个值
 */
public class OrderDetailOrderInfoItem extends LinearLayout {
    protected final TextView labelView;
    protected final TextView valueView;

    public OrderDetailOrderInfoItem(Context context) {
        this(context, null);
    }

    public OrderDetailOrderInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        labelView = new TextView(context);
        labelView.setTextColor(getResources().getColor(R.color.pub_color_333333));
        labelView.setVisibility(View.GONE);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        valueView = new TextView(context);
        valueView.setTextColor(getResources().getColor(R.color.pub_color_333333));
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setLabel(String label) {
        labelView.setText(label);
        labelView.setVisibility(View.VISIBLE);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    public void setContent(String content) {
        setValue(content);
    }
}
