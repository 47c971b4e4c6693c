package com.mivaro.mobile.pscassistant.workbench.miningsales.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在滚动容器中的列表：高度展开到显示全部条目
 */
public class PSCCustomListView extends ListView {

    public PSCCustomListView(Context context) {
        super(context);
    }

    public PSCCustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
