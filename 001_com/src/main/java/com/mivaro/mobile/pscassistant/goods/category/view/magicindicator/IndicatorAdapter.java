package com.mivaro.mobile.pscassistant.goods.category.view.magicindicator;

import android.content.Context;

/**
 * 为 CommonNavigator 提供标题与指示器
 */
public abstract class IndicatorAdapter {

    public abstract int getCount();

    public abstract PagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
