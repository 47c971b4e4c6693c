package com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator;

import android.view.View;

/**
 * 指示器tab切换时的回调：onTransition 用于随选中程度改变tab的样式
 */
public interface IndicatorTransitionListener {

    /**
     * @param view          tab视图
     * @param position      tab位置
     * @param selectPercent 选中程度，1 为选中，0 为未选中
     */
    void onTransition(View view, int position, float selectPercent);

    /**
     * tab被点击选中
     */
    interface OnItemSelectedListener {
        void onItemSelected(View select, int selectIndex, int preSelectIndex);
    }
}
