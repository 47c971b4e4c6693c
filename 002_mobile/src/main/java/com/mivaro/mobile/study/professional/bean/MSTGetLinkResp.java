/*
 * Response wrapper carrying an MSTGetLinkData payload; presenters treat a null payload as a
 * link-fetch failure.
 */
package com.mivaro.mobile.study.professional.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class MSTGetLinkResp extends BaseRespBean {


    private MSTGetLinkData data;

    public MSTGetLinkData getData() {
        return data;
    }

    public void setData(MSTGetLinkData data) {
        this.data = data;
    }
}
