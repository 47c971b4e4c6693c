/*
 * Carries a product's detail content: video link, detail HTML, spec HTML and after-sale
 * information. It has no parcel support; it is only reached through
 * MSTProductDetailInfoResp.getData. Its toString is used for logging or debugging output and can
 * be replaced by a Robust patch.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.AfterSaleInfoVO;

public class MSTProductDetailData {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String detailVedioUrl;
        private String detailHtml;
        private String specParamsHtml;
        private AfterSaleInfoVO afterSaleInfo;

	@Override
	public String toString() {
		// A registered patch that reports isSupported supplies the whole string, and the
		// concatenation below is skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20196, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Quotes the string fields so that null and empty values can be told apart; afterSaleInfo
		// is printed through its own toString, or as "null" when absent.
		return "MSTProductDetailData{" +
				"detailVedioUrl='" + detailVedioUrl + '\'' +
				", detailHtml='" + detailHtml + '\'' +
				", specParamsHtml='" + specParamsHtml + '\'' +
				", afterSaleInfo=" + afterSaleInfo +
				'}';
	}

	public String getDetailVedioUrl() {
            return detailVedioUrl;
        }

        public void setDetailVedioUrl(String detailVedioUrl) {
            this.detailVedioUrl = detailVedioUrl;
        }
        public String getDetailHtml() {
            return detailHtml;
        }

        public void setDetailHtml(String detailHtml) {
            this.detailHtml = detailHtml;
        }
        public String getSpecParamsHtml() {
            return specParamsHtml;
        }

        public void setSpecParamsHtml(String specParamsHtml) {
            this.specParamsHtml = specParamsHtml;
        }

		public AfterSaleInfoVO getAfterSaleInfo() {
			return afterSaleInfo;
		}

		public void setAfterSaleInfo(AfterSaleInfoVO afterSaleInfo) {
			this.afterSaleInfo = afterSaleInfo;
		}
}
