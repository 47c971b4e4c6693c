package com.mivaro.mobile.pscassistant.goods.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * 三级分类格子：即 PSCThreeCategoryAdapter，构造时带上所属的一级、二级分类名（点击统计用）
 */
public class MSTThreeCategoryAdapter extends PSCThreeCategoryAdapter {

    public MSTThreeCategoryAdapter(Context context, LayoutInflater inflater, String oneCategoryName, String twoCategoryName) {
        super(context);
        setmOneTwoCate(oneCategoryName, -1, twoCategoryName, -1);
    }
}
