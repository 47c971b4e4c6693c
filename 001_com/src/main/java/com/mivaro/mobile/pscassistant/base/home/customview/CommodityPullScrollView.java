package com.mivaro.mobile.pscassistant.base.home.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情页的滚动容器
 */
public class CommodityPullScrollView extends ScrollView {

    public CommodityPullScrollView(Context context) {
        super(context);
    }

    public CommodityPullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommodityPullScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
