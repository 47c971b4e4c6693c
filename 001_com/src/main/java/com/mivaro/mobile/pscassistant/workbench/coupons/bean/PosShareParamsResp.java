/*
 * Response model for sharing parameters: BaseRespBean plus a DataBean that holds an original id, a
 * page path and a web page URL. Gson fills DataBean from the data key. The outer class is not
 * Parcelable but DataBean is, so DataBean can be passed on alone. Two pairs of its setters write
 * the same field, so setOriginalId and setWdOriginalId overwrite each other, and so do setShareUrl
 * and setPage.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 获取小程序跳转参数
 */
public class PosShareParamsResp extends BaseRespBean {

    /**
     * data : {"page":"pages/productDetail/productDetail?wdOriginalId=255956182","webPageUrl":"pages/productDetail/productDetail?wdOriginalId=255956182"}
     */

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }



    public static class DataBean implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * page : pages/productDetail/productDetail?wdOriginalId=255956182
         * webPageUrl : pages/productDetail/productDetail?wdOriginalId=255956182
         */

        @SerializedName("wdOriginalId")
        private String wdOriginalId;
        @SerializedName("page")
        private String page;
        @SerializedName("webPageUrl")
        private String webPageUrl;

        public String getWdOriginalId() {
            return wdOriginalId;
        }

        public void setWdOriginalId(String wdOriginalId) {
            this.wdOriginalId = wdOriginalId;
        }

        /** 小程序原始 id，同 wdOriginalId */
        public void setOriginalId(String originalId) {
            // Writes the same field as setWdOriginalId, so whichever runs last wins. For example,
            // setWdOriginalId("a") then setOriginalId("b") leaves getWdOriginalId() returning "b".
            this.wdOriginalId = originalId;
        }

        /** 分享的小程序页面路径，同 page */
        public void setShareUrl(String shareUrl) {
            // There is no separate shareUrl field. The value lands in page, is what getPage
            // returns, and replaces any earlier setPage value.
            this.page = shareUrl;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors; only three strings are parcelled.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // If the redirect reports support, none of the three strings are written.
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 26190, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // The order wdOriginalId, page, webPageUrl must match the Parcel constructor; a null
            // string round-trips as null.
            dest.writeString(this.wdOriginalId);
            dest.writeString(this.page);
            dest.writeString(this.webPageUrl);
        }

        public DataBean() {
        }

        public DataBean(Parcel in) {
            this.wdOriginalId = in.readString();
            this.page = in.readString();
            this.webPageUrl = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // A supported redirect result is returned in place of a DataBean built from the
                // parcel.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 26191, new Class[]{Parcel.class}, DataBean.class);
                if (result.isSupported) {
                    return (DataBean) result.result;
                }
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
