/*
 * Base type for every row in the customer filter list. Each row carries an id, a type code set by
 * the list builder and a visibility flag, with fluent setters that return the base type.
 * Subclasses implement clean to reset their own input, and rows sort by ascending id.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 选择列表Item基类
 */
public abstract class MySelectBaseItemBean implements Comparable<MySelectBaseItemBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected int id;
    // item类型
    protected int type;
    // item是否可见
    protected boolean visible;

    /**
     * These setters return the base type, so a chain that starts with them loses the subclass's
     * own setters.
     */
    public MySelectBaseItemBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isVisible() {
        return visible;
    }

    public MySelectBaseItemBean setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MySelectBaseItemBean setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Resets the row's user input; the builder's cleanItems calls it on each non-null row.
     */
    public abstract void clean();

    @Override
    public int compareTo(MySelectBaseItemBean base) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 27385, new Class[]{MySelectBaseItemBean.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Integer.compareTo is reduced to -1, 0 or 1; for example, ids 3 and 7 give -1. Ids
        // default to 0, so rows whose id was never set compare as equal.
        if (Integer.valueOf(this.id).compareTo(base.id) > 0) {
            return 1;
        } else if (Integer.valueOf(this.id).compareTo(base.id) == 0) {
            return 0;
        } else {
            return -1;
        }
    }
}
