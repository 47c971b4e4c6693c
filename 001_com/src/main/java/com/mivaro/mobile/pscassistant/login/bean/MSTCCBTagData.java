/*
 * Carries one configuration value string, scmConfVal, as the data payload that MSTCCBTagResp
 * wraps.
 */
package com.mivaro.mobile.pscassistant.login.bean;

import com.mivaro.mobile.pscassistant.common.bean.NetResult2;

public class MSTCCBTagData extends NetResult2 {

    private String scmConfVal;

    public String getScmConfVal() {
        return scmConfVal;
    }

    public void setScmConfVal(String scmConfVal) {
        this.scmConfVal = scmConfVal;
    }
}
