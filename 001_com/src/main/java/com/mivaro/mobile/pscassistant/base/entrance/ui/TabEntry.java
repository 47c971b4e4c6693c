package com.mivaro.mobile.pscassistant.base.entrance.ui;

import android.os.Bundle;
import android.widget.TabHost;

/**
 * 一个底部 tab：指示器、内容片段的类与参数
 */
public class TabEntry {
    private final TabHost.TabSpec tabSpec;
    private final Class<?> fragmentClass;
    private final Bundle args;

    public TabEntry(TabHost.TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
        this.tabSpec = tabSpec;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public TabHost.TabSpec getTabSpec() {
        return tabSpec;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    public Bundle getArgs() {
        return args;
    }
}
