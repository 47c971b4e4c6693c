/*
 * Carries a title and a content string. Its setters return this for chaining, and toString prints
 * both fields.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @类描述：包装售后bean
 */
public class PackageAfterSalesBean {

    /**
     * Neither field has a SerializedName annotation, unlike the Gson-mapped beans beside it. Both
     * start null until a setter runs.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public PackageAfterSalesBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public PackageAfterSalesBean setContent(String content) {
        this.content = content;
        return this;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        // A loaded patch that supports toString supplies the string here. Otherwise both fields
        // are formatted below, with null ones shown as 'null'.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20868, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "PackageAfterSalesBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
