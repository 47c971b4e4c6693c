package com.mivaro.mobile.pscassistant.goods.category.view.magicindicator;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 分类页的标题：选中时换色并加粗
 */
public class ColorTitleView extends SimplePagerTitleView {

    public ColorTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
