/*
 * Callbacks the detail presenter calls on its view: the detail result, plus one success and one
 * failure method for each of the link and exam-check requests.
 */
package com.mivaro.mobile.study.learningtask.requestview;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.learningtask.bean.TaskDetailBean;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;

public interface LearningTasksDetailRequestView extends PSCIMvpView {


    /**
     * 调用任务详情接口成功
     */
    void showTaskDetail(TaskDetailBean.DataBean bean);

    public void getLinkSuccess(MSTGetLinkData data);
    /**
     * id is the same value that was passed to the presenter's checkExam.
     */
    public void checkExamSuccess(String id);
    /**
     * result may be null when a successful response carried no payload.
     */
    public void getLinkFailed(BaseRespBean result);
    public void checkExamFailed(BaseRespBean result);

    /**
     * 打底提示
     */
    void showDefeatToast(SuningNetResult result);

}
