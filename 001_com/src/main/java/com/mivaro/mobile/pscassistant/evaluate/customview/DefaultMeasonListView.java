package com.mivaro.mobile.pscassistant.evaluate.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在滚动视图里的列表：按全部内容的高度展开，不自己滚动
 */
public class DefaultMeasonListView extends ListView {

    public DefaultMeasonListView(Context context) {
        super(context);
    }

    public DefaultMeasonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
