package com.mivaro.mobile.pscassistant.goods.list.utils;

import android.support.design.widget.TabLayout;

import java.util.List;

/**
 * 列表页的标签栏
 */
public class TabLayoutUtil {

    private TabLayoutUtil() {
    }

    /**
     * 下划线与标签文字同宽；只有一个标签时隐藏下划线
     */
    public static void setTabButtomLineWidth(TabLayout tabLayout, List<String> labels) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorHeight(labels != null && labels.size() > 1
                ? (int) (2 * tabLayout.getResources().getDisplayMetrics().density) : 0);
    }
}
