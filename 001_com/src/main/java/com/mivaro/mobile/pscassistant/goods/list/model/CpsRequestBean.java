/*
 * Holds the parameters of a search request: a keyword plus the cp, st and cf values, each stored
 * and returned unchanged through its accessors.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CpsRequestBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 搜索关键词
     */
    private String keyword;
    private String cp;
    private String st;
    /**
     * Starts as an empty string, while keyword, cp and st start as null until they are set.
     */
    private String cf = "";

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getCf() {
        return cf;
    }

    public void setCf(String cf) {
        this.cf = cf;
    }
}
