/*
 * Describes one product picture by its URL plus two flags, one for whether cached data was used
 * and one for whether the picture is checked. Either constructor can be used, one from a URL and
 * one empty, and the setters can then be chained.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @类描述：商品图片实体
 */
public class PicBean {

    /**
     * 图片路径
     */
    private String url;

    /**
     * 是否使用的缓存数据
     */
    private boolean isCache;

    /**
     * 是否有效
     */
    private boolean isChecked;

    /**
     * Both flags start false, so a picture built from a URL is neither cached nor checked until
     * the setters say otherwise.
     */
    public PicBean(String url) {
        this.url = url;
    }

    public PicBean() {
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

    /**
     * The setter is named setCache while the field is isCache. It writes the field and returns
     * this, like the other setters.
     */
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

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20869, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Booleans print without quotes, e.g. PicBean{url='a.jpg', isCache=false, isChecked=true}.
        return "PicBean{" +
                "url='" + url + '\'' +
                ", isCache=" + isCache +
                ", isChecked=" + isChecked +
                '}';
    }
}
