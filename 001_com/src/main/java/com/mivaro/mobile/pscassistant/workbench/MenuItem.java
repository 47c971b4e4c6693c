package com.mivaro.mobile.pscassistant.workbench;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 工作台菜单项：key 交给 SkipHandler 决定跳转，name 和 iconResId 用于展示
 */
public class MenuItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String key;
    private String name;
    private int iconResId;

    public MenuItem(String key, String name, int iconResId) {
        this.key = key;
        this.name = name;
        this.iconResId = iconResId;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }
}
