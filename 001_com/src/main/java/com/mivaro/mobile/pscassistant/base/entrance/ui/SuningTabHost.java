package com.mivaro.mobile.pscassistant.base.entrance.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

/**
 * 切换前先问 OnPreTabChangedListener 的 TabHost：返回 true 时不切换
 */
public class SuningTabHost extends TabHost {

    public interface OnPreTabChangedListener {
        boolean onPreTabChanged(String tabId);
    }

    private OnPreTabChangedListener preTabChangedListener;

    public SuningTabHost(Context context) {
        super(context);
    }

    public SuningTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreTabChangedListener(OnPreTabChangedListener listener) {
        this.preTabChangedListener = listener;
    }

    @Override
    public void setCurrentTab(int index) {
        if (preTabChangedListener != null && index >= 0 && index < getTabWidget().getTabCount()) {
            getTabWidget().getChildTabViewAt(index);
            if (preTabChangedListener.onPreTabChanged(tagAt(index))) {
                return;
            }
        }
        super.setCurrentTab(index);
    }

    private String tagAt(int index) {
        Object tag = getTabWidget().getChildTabViewAt(index).getTag(com.mivaro.mobile.pscassistant.R.id.tab_id);
        return tag == null ? "" : tag.toString();
    }
}
