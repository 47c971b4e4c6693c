/*
 * Response wrapper carrying an MSTMyProfessionalData payload; MyProfessinalPresenter reports a
 * null payload to the view as a failure.
 */
package com.mivaro.mobile.study.professional.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class MSTMyProfessionalResp extends BaseRespBean {

    private MSTMyProfessionalData data;

    public MSTMyProfessionalData getData() {
        return data;
    }

    public void setData(MSTMyProfessionalData data) {
        this.data = data;
    }
}
