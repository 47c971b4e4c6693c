package com.mivaro.mobile.pscassistant.workbench.setting.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 提交修改的一条门店经营类目
 */
public class CommitStoreCategoryCodeListBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String levelThreeCategoryId;

    public String getLevelThreeCategoryId() {
        return levelThreeCategoryId;
    }

    public void setLevelThreeCategoryId(String levelThreeCategoryId) {
        this.levelThreeCategoryId = levelThreeCategoryId;
    }
}
