/*
 * Response bean whose data object carries a video link and two HTML strings for product detail.
 * Gson fills each field from the JSON key named in its SerializedName annotation.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * Adds only the data payload to what BaseRespBean provides.
 */
public class PackageResp extends BaseRespBean {
    /**
     * Gson leaves this null when the JSON has no data key, so callers of getData must check for
     * null.
     */
    @SerializedName("data")
    private DataBean data;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson matches the annotation value, not the field name, against the JSON key. Renaming
         * the field is harmless, but this string must match the key exactly.
         */
        @SerializedName("detailPartVedioUrl")
        private String detailPartVedioUrl;
        @SerializedName("specParamsHtml")
        private String specParamsHtml;
        @SerializedName("detailHtml")
        private String detailHtml;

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

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
