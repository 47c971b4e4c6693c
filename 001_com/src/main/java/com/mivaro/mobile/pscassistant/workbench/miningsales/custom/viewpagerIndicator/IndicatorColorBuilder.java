package com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator;

import android.view.View;
import android.widget.TextView;

/**
 * tab文字颜色：选中时为 selectColor，未选中时为 unSelectColor
 */
public class IndicatorColorBuilder implements IndicatorTransitionListener {
    private int selectColor;
    private int unSelectColor;

    public IndicatorColorBuilder setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public IndicatorColorBuilder setColors(int selectColor, int unSelectColor) {
        return setColor(selectColor, unSelectColor);
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(selectPercent >= 0.5f ? selectColor : unSelectColor);
        }
    }
}
