/*
 * Response wrapper that adds one MSTProductDetailData payload to the common fields of
 * BaseRespBean.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTProductDetailInfoResp extends BaseRespBean {

	public static ChangeQuickRedirect changeQuickRedirect;

	private MSTProductDetailData data;

	public MSTProductDetailData getData() {
		return data;
	}

	public void setData(MSTProductDetailData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// A patch may supply the string; otherwise the nested data prints through its own
		// toString.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20197, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return "MSTProductDetailInfoResp{" +
				"data=" + data +
				'}';
	}


}
