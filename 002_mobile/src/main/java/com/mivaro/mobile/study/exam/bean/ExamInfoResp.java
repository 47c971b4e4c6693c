/*
 * Response bean that carries an ExamData payload next to the inherited BaseRespBean fields.
 */
package com.mivaro.mobile.study.exam.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class ExamInfoResp extends BaseRespBean {
    private ExamData data;

    public ExamData getData() {
        return data;
    }

    public void setData(ExamData data) {
        this.data = data;
    }
}
