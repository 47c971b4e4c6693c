package com.mivaro.mobile.pscassistant.common.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 商品详情页图片条的布局管理器
 */
public class MyLinearlayoutManager extends LinearLayoutManager {

    public MyLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
