/*
 * Response wrapper whose boolean payload tells whether the user may take the exam.
 */
package com.mivaro.mobile.study.professional.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class MSTCheckExamResp extends BaseRespBean {
    private boolean data;

    public boolean canExam() {
        return data;
    }
}
