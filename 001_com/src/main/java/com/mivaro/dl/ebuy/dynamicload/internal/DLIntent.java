package com.mivaro.dl.ebuy.dynamicload.internal;

import android.content.Intent;

/**
 * 启动插件页面的 Intent：插件包名与插件中的类名，其余 extra 照常带给插件页面。
 */
public class DLIntent extends Intent {
    private String pluginPackage;
    private String pluginClass;

    public DLIntent() {
    }

    public DLIntent(String pluginPackage, String pluginClass) {
        this.pluginPackage = pluginPackage;
        this.pluginClass = pluginClass;
    }

    public String getPluginPackage() {
        return pluginPackage;
    }

    public void setPluginPackage(String pluginPackage) {
        this.pluginPackage = pluginPackage;
    }

    public String getPluginClass() {
        return pluginClass;
    }

    public void setPluginClass(String pluginClass) {
        this.pluginClass = pluginClass;
    }

    public void setPluginClass(Class<?> clazz) {
        this.pluginClass = clazz.getName();
    }
}
