/*
 * Insurance info response that adds one data payload to the inherited response fields; the payload
 * can only be read here, never set.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTDelayInsuranceInfoResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTDelayInsuranceData data;

    public MSTDelayInsuranceData getData() {
        return data;
    }
}
