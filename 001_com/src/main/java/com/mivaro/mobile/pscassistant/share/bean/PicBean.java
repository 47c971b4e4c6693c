/*
 * Describes one picture by its URL plus two flags, cached and checked; the setters return this so
 * values can be chained, as in new PicBean(url).setChecked(true), and toString prints all three
 * values.
 */
package com.mivaro.mobile.pscassistant.share.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String url;
    /**
     * Both flags start false on a new instance, and the no-argument constructor also leaves url
     * null.
     */
    private boolean isCache;
    private boolean isChecked;

    public PicBean(){

    }
    public PicBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public PicBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isCache() {
        return isCache;
    }

    public PicBean setCache(boolean cache) {
        isCache = cache;
        return this;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public PicBean setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    @Override
    public String toString() {
        // When a supported Robust patch is installed, its text replaces the string built below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25607, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25607, new Class[0], String.class);
        }
        return "PicBean{" +
                "url='" + url + '\'' +
                ", isCache=" + isCache +
                ", isChecked=" + isChecked +
                '}';
    }
}
