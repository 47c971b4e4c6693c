package com.mivaro.mobile.pscassistant.base.entrance.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换前先问 OnPreTabChangedListener 的 TabHost：返回 true 时不切换
 */
public class SuningTabHost extends TabHost {

    public interface OnPreTabChangedListener {
        boolean onPreTabChanged(String tabId);
    }

    private OnPreTabChangedListener preTabChangedListener;
    private final List<String> tags = new ArrayList<>();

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
    public void addTab(TabSpec tabSpec) {
        tags.add(tabSpec.getTag());
        super.addTab(tabSpec);
    }

    @Override
    public void setCurrentTab(int index) {
        if (preTabChangedListener != null && index >= 0 && index < tags.size()) {
            if (preTabChangedListener.onPreTabChanged(tags.get(index))) {
                return;
            }
        }
        super.setCurrentTab(index);
    }
}
