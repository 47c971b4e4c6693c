package com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.listener;

/**
 * 滚轮选中项变化。调用方以 onWheelChanged 或 onItemSelected 两个名字接收同一个回调，
 * 滚轮调用 onItemSelected，未覆写时转给 onWheelChanged。
 */
public interface OnWheelChangedListener {

    default void onWheelChanged(int index) {
    }

    default void onItemSelected(int index) {
        onWheelChanged(index);
    }
}
