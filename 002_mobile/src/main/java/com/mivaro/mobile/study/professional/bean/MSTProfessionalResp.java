/*
 * Detail-request response wrapper; the detail presenter shows its no-data state when this
 * MSTProfessionalData payload is null.
 */
package com.mivaro.mobile.study.professional.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class MSTProfessionalResp extends BaseRespBean {
    private MSTProfessionalData data;

    public MSTProfessionalData getData() {
        return data;
    }

    public void setData(MSTProfessionalData data) {
        this.data = data;
    }
}
