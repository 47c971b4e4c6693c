package com.mivaro.mobile.pscassistant.workbench.miningsales.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 可点击值的订单信息行；微店订单在值后显示“微店”标记
 */
public class OrderDetailOrderInfoItemPlus extends OrderDetailOrderInfoItem {
    private final TextView wdTagView;

    public OrderDetailOrderInfoItemPlus(Context context) {
        this(context, null);
    }

    public OrderDetailOrderInfoItemPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        wdTagView = new TextView(context);
        wdTagView.setText("微店");
        wdTagView.setTextColor(getResources().getColor(R.color.pub_color_FF7B2B));
        wdTagView.setVisibility(GONE);
        addView(wdTagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnValueClickListener(OnClickListener listener) {
        valueView.setOnClickListener(listener);
    }

    public void setWdOrder(boolean wdOrder) {
        wdTagView.setVisibility(wdOrder ? VISIBLE : GONE);
    }
}
