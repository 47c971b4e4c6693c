/*
 * Describes one store category as three levels of names plus the id of the third level, all held
 * as plain string properties. The accessors store and return references without any checks.
 * toString lists all four values, and the patch proxy can replace its result.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StoreCategoryCodeListInfo {
    /**
     * 热修复补丁入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //一级品类
    private String levelOneCategoryName;
    //二级品类
    private String levelTwoCategoryName;
    //三级品类
    private String levelThreeCategoryName;
    //三级品类id
    private String levelThreeCategoryId;

    /**
     * Only the third level carries an id; levels one and two are known here by name alone.
     */
    public String getLevelThreeCategoryId() {
        return levelThreeCategoryId;
    }

    public void setLevelThreeCategoryId(String levelThreeCategoryId) {
        this.levelThreeCategoryId = levelThreeCategoryId;
    }

    public String getLevelOneCategoryName() {
        return levelOneCategoryName;
    }

    public void setLevelOneCategoryName(String levelOneCategoryName) {
        this.levelOneCategoryName = levelOneCategoryName;
    }

    public String getLevelTwoCategoryName() {
        return levelTwoCategoryName;
    }

    public void setLevelTwoCategoryName(String levelTwoCategoryName) {
        this.levelTwoCategoryName = levelTwoCategoryName;
    }

    public String getLevelThreeCategoryName() {
        return levelThreeCategoryName;
    }

    public void setLevelThreeCategoryName(String levelThreeCategoryName) {
        this.levelThreeCategoryName = levelThreeCategoryName;
    }

    @Override
    public String toString() {
        // A supported patch result is returned in place of the built-in text.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29679, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Fields print from level one to level three, then the id. A null prints inside the
        // quotes, so an unset id appears as levelThreeCategoryId='null'.
        return "StoreCategoryCodeListInfo{" +
                "levelOneCategoryName='" + levelOneCategoryName + '\'' +
                ", levelTwoCategoryName='" + levelTwoCategoryName + '\'' +
                ", levelThreeCategoryName='" + levelThreeCategoryName + '\'' +
                ", levelThreeCategoryId='" + levelThreeCategoryId + '\'' +
                '}';
    }
}
