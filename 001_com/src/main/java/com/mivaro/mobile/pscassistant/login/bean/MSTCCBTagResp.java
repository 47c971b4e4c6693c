/*
 * Wraps an MSTCCBTagData payload inside the NetResult2 reply structure. Its data stays null until
 * it is set.
 */
package com.mivaro.mobile.pscassistant.login.bean;

import com.mivaro.mobile.pscassistant.common.bean.NetResult2;

public class MSTCCBTagResp extends NetResult2 {

    private MSTCCBTagData data;

    public MSTCCBTagData getData() {
        return data;
    }

    public void setData(MSTCCBTagData data) {
        this.data = data;
    }
}
