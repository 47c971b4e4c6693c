package com.mivaro.mobile.pscassistant.workbench.bonus.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 提成商品筛选品类，selected 标记是否选中
 */
public class CategoryItemBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String categoryCode;
    private String categoryName;
    private boolean selected;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
