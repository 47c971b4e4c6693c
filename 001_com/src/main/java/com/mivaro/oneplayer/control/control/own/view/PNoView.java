package com.mivaro.oneplayer.control.control.own.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 节目编号浮层
 */
public class PNoView extends TextView {

    public PNoView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setShadowLayer(2f, 1f, 1f, Color.BLACK);
    }
}
