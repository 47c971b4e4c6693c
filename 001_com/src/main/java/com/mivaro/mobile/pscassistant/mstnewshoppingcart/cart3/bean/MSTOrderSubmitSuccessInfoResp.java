/*
 * Response body for a submitted order. It holds the base response fields plus one data object,
 * which getData reads and setData replaces.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTBaseResp;

public class MSTOrderSubmitSuccessInfoResp extends MSTBaseResp {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PSCOrderSubmitSuccessInfoData data;

    public PSCOrderSubmitSuccessInfoData getData() {
        return this.data;
    }

    public void setData(PSCOrderSubmitSuccessInfoData data) {
        this.data = data;
    }
}
