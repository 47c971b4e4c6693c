package com.mivaro.mobile.pscassistant.goods.list.view.customview;

/**
 * 按选择表显示选中状态的筛选项；选择表改变后刷新
 */
public interface FilterItem {
    void refreshSelection();
}
