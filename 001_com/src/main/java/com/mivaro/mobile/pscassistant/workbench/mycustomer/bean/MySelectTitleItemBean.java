/*
 * Header row in the filter list that holds only a title string. The builder gives it type 1, and
 * clean does nothing because a title carries no input.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 筛选标题
 */
public class MySelectTitleItemBean extends MySelectBaseItemBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Title;

    public String getTitle() {
        return Title;
    }

    public MySelectTitleItemBean setTitle(String title) {
        Title = title;
        return this;
    }

    @Override
    public void clean() {

    }
}
