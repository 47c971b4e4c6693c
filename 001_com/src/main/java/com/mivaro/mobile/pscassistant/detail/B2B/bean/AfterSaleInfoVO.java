/*
 * Holds the after-sale section of a product detail as two title and text pairs, set through
 * chainable setters. Its toString first asks the Robust hot-patch proxy for a replacement result
 * and only builds its own string when no patch applies.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AfterSaleInfoVO {
    /**
     * Static hook for the Robust library. PatchProxy.proxy reads it, and while it stays null no
     * patch is found, so each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String packageTitle;//标题1
    private String packageText;//标题1对应的详细文本
    private String saleServiceTitle;//标题2
    private String saleServiceText;//售后服务的详细文本

    public String getPackageTitle() {
        return packageTitle;
    }

    /**
     * Each setter returns this so that a caller can chain calls, for example new
     * AfterSaleInfoVO().setPackageTitle(a).setPackageText(b).
     */
    public AfterSaleInfoVO setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
        return this;
    }

    public String getPackageText() {
        return packageText;
    }

    public AfterSaleInfoVO setPackageText(String packageText) {
        this.packageText = packageText;
        return this;
    }

    public String getSaleServiceTitle() {
        return saleServiceTitle;
    }

    public AfterSaleInfoVO setSaleServiceTitle(String saleServiceTitle) {
        this.saleServiceTitle = saleServiceTitle;
        return this;
    }

    public String getSaleServiceText() {
        return saleServiceText;
    }

    public AfterSaleInfoVO setSaleServiceText(String saleServiceText) {
        this.saleServiceText = saleServiceText;
        return this;
    }

    @Override
    public String toString() {
        // If a patch covers toString, isSupported is true and the patched string is returned in
        // place of the field dump below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20008, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "AfterSaleInfoVO{" +
                "packageTitle='" + packageTitle + '\'' +
                ", packageText='" + packageText + '\'' +
                ", saleServiceTitle='" + saleServiceTitle + '\'' +
                ", saleServiceText='" + saleServiceText + '\'' +
                '}';
    }
}
