/*
 * Holds the UI state of one package option: commodity code, distributor code, image URL and a
 * selected flag. Every setter except setDistributorCode returns this, so those calls can be
 * chained. equals treats two beans as equal when both codes match, and falls back to Object
 * identity when either side lacks a code.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PackageUIBean {
    private String cmmdtyCode;
    private String distributorCode;
    private boolean selected;
    private String imageUrl;
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public PackageUIBean setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // A supported proxy result decides equality outright.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 20216, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (obj == null) {
            // Both null and foreign types go to Object.equals, which compares identity and so
            // returns false here.
            return super.equals(obj);
        } else if (!(obj instanceof PackageUIBean)) {
            return super.equals(obj);
        } else {
            PackageUIBean other = (PackageUIBean) obj;
            // For example, beans with codes A/D and A/D are equal even if selected or imageUrl
            // differ. If any of the four codes is null, only the same instance counts as equal.
            return this.cmmdtyCode == null || this.distributorCode == null || other.getCmmdtyCode() == null || other.getDistributorCode() == null ? super.equals(obj) : this.cmmdtyCode.equals(other.getCmmdtyCode()) && this.distributorCode.equals(other.getDistributorCode());
        }
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit in the middle of a chain.
     */
    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public PackageUIBean setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PackageUIBean setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
