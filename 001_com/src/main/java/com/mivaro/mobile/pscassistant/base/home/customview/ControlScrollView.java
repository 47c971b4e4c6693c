package com.mivaro.mobile.pscassistant.base.home.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 报告滚动位置（及按视图高度算的页码）的 ScrollView
 */
public class ControlScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y, int oldl, int oldt, int page);
    }

    private OnScrollChangedListener scrollChangedListener;

    public ControlScrollView(Context context) {
        super(context);
    }

    public ControlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            int height = getHeight();
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt, height == 0 ? 0 : t / height);
        }
    }
}
