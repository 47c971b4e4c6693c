/*
 * Gson model for a goods detail section. It holds a video URL, the spec parameters and detail body
 * as HTML strings, and an after-sale object whose type is reused from ProductInfoResp.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public class GoodsDetailBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The JSON key is spelled detailPartVedioUrl; changing the annotation's spelling breaks the
     * mapping.
     */
    @SerializedName("detailPartVedioUrl")
    private String detailPartVedioUrl;
    @SerializedName("specParamsHtml")
    private String specParamsHtml;
    @SerializedName("detailHtml")
    private String detailHtml;

    /**
     * Typed as ProductInfoResp.DataBean.AfterSaleInfoVO, so Gson parses this key with that nested
     * class's mapping, and changes to that class change this bean's JSON shape too.
     */
    @SerializedName("afterSaleInfo")
    private ProductInfoResp.DataBean.AfterSaleInfoVO afterSaleInfo;

    public ProductInfoResp.DataBean.AfterSaleInfoVO getAfterSaleInfo() {
        return afterSaleInfo;
    }

    public void setAfterSaleInfo(ProductInfoResp.DataBean.AfterSaleInfoVO afterSaleInfo) {
        this.afterSaleInfo = afterSaleInfo;
    }

    public String getDetailPartVedioUrl() {
        return detailPartVedioUrl;
    }

    public void setDetailPartVedioUrl(String detailPartVedioUrl) {
        this.detailPartVedioUrl = detailPartVedioUrl;
    }

    public String getSpecParamsHtml() {
        return specParamsHtml;
    }

    public void setSpecParamsHtml(String specParamsHtml) {
        this.specParamsHtml = specParamsHtml;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }
}
