/*
 * Extends BaseRespBean with a data field of type YGSunCodeData, the payload type that
 * YgQrCodeRequest declares for its reply.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class YGSunCodeResp extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private YGSunCodeData data;

    public YGSunCodeData getData() {
        return data;
    }

    public void setData(YGSunCodeData data) {
        this.data = data;
    }
}
