/*
 * Holds the long-form detail of a product: a detail video URL, a detail HTML body, a
 * spec-parameter HTML string and an after-sale info object, all set through chainable setters. It
 * does not implement Parcelable, so unlike LsyProductData it has no Parcel form. Its only
 * behaviour beyond field access is a patch-guarded toString.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LsyProductDetailData {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String detailVedioUrl;
    private String detailHtml;
    private String specParamsHtml;
    private AfterSaleInfoVO afterSaleInfo;

    public String getDetailVedioUrl() {
        return detailVedioUrl;
    }

    public LsyProductDetailData setDetailVedioUrl(String detailVedioUrl) {
        this.detailVedioUrl = detailVedioUrl;
        return this;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public LsyProductDetailData setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
        return this;
    }

    public String getSpecParamsHtml() {
        return specParamsHtml;
    }

    public LsyProductDetailData setSpecParamsHtml(String specParamsHtml) {
        this.specParamsHtml = specParamsHtml;
        return this;
    }

    public AfterSaleInfoVO getAfterSaleInfo() {
        return afterSaleInfo;
    }

    public LsyProductDetailData setAfterSaleInfo(AfterSaleInfoVO afterSaleInfo) {
        this.afterSaleInfo = afterSaleInfo;
        return this;
    }

    /**
     * Produces text such as LsyProductDetailData{detailVedioUrl='null', detailHtml='null',
     * specParamsHtml='null', afterSaleInfo=null} when nothing is set. When PatchProxy reports a
     * patch, the patched result is returned instead.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20026, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20026, new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("LsyProductDetailData{");
        sb.append("detailVedioUrl='").append(detailVedioUrl).append('\'');
        sb.append(", detailHtml='").append(detailHtml).append('\'');
        sb.append(", specParamsHtml='").append(specParamsHtml).append('\'');
        sb.append(", afterSaleInfo=").append(afterSaleInfo);
        sb.append('}');
        return sb.toString();
    }
}
