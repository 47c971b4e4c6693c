package com.mivaro.mobile.pscassistant.goods.category.view.magicindicator;

import android.graphics.Rect;

import java.util.List;

/**
 * 导航条上标出当前标题的指示器
 */
public interface IPagerIndicator {

    /**
     * 各标题在导航条内容中的位置，布局后由 CommonNavigator 提供
     */
    void onPositionDataProvide(List<Rect> positions);

    void onPageSelected(int position);
}
