package com.mivaro.mobile.study.personal.adapter;

/**
 * Wheel adapter interface
 */

public interface WheelAdapter {

    /**
     * 获取数据源
     *
     * @param index the item index
     * @return the wheel item text
     */
    String getItem(int index);

    /**
     * 获取数据源个数
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获取最大宽度值
     *
     * @return the maximum length of item text
     */
    int getMaximumLength();
}
