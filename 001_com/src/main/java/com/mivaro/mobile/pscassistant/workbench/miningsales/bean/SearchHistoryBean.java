package com.mivaro.mobile.pscassistant.workbench.miningsales.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 一条搜索历史
 */
public class SearchHistoryBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String historyName;

    public String getHistoryName() {
        return historyName;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }
}
