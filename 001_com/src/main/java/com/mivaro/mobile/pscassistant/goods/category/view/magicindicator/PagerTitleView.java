package com.mivaro.mobile.pscassistant.goods.category.view.magicindicator;

/**
 * 导航条上的一个标题；选中与取消选中时由 CommonNavigator 通知
 */
public interface PagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
