package com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.adapter;

import java.util.List;

/**
 * 滚轮的数据：列表中的前 length 项
 */
public class WheelArrayAdapter<T> {
    private final List<T> items;
    private final int length;

    public WheelArrayAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    public int getItemsCount() {
        return items == null ? 0 : Math.min(length, items.size());
    }

    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items.get(index);
        return item == null ? "" : item.toString();
    }
}
