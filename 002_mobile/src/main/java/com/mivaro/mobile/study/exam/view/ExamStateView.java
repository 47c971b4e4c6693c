/*
 * Callback contract through which ExamStatePresenter hands the exam-info result, either the exam
 * data or the failure response, to the screen.
 */
package com.mivaro.mobile.study.exam.view;

import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.exam.bean.ExamData;

public interface ExamStateView extends PSCIMvpView {
    void getExamInfoSuccess(ExamData examData);

    void getExamInfoFailed(BaseRespBean baseRespBean);
}
