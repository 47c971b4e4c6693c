/*
 * Supplies the consecutive integers from minValue to maxValue inclusive to a wheel, labelled with
 * a year, month or day suffix chosen by type.
 */
package com.mivaro.mobile.study.personal.adapter;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {

    // 数字0- ，设置一个最大值和一个最小值
    private int maxValue;
    private int minValue;
    /**
     * Type 0 appends 年, 1 appends 月 and 2 appends 日. Any other type makes every label an empty
     * string.
     */
    private int type;

    /**
     * 默认格式
     */
    private String format;

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue, int type) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.type = type;
    }

    @Override
    public String getItem(int index) {
        String data = "";
        if (index >= 0 && index < getItemsCount()) {
            // The index maps linearly onto the range. For example, min 1990 at index 5 gives 1995,
            // shown as 1995年 for type 0.
            int value = minValue + index;
            switch (type) {
                case 0:
                    data = Integer.toString(value) + "年";
                    break;
                case 1:
                    data = Integer.toString(value) + "月";

                    break;
                case 2:
                    data = Integer.toString(value) + "日";
                    break;
            }
        }

        return data;
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive: min 1 and max 12 give 12 items. A max below min gives zero or a
        // negative count.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // This is the width in digits of the larger magnitude, plus one for a minus sign when min
        // is negative. For example, min -5 and max 12 give 3. The suffix character is not counted.
        int max = Math.max(Math.abs(maxValue),
                Math.abs(minValue));
        int maxLen = Integer.toString(max).length();

        if (minValue < 0) {
            maxLen++;
        }

        return maxLen;
    }

}
