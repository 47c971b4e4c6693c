package com.mivaro.mobile.pscassistant.goods.category.view.viewpagerIndicator.indicator;

/**
 * 标签指示器的监听；分类页持有一个空实现
 */
public interface IndicatorListener {
}
