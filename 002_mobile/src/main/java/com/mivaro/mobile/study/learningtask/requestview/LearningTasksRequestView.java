/*
 * Callbacks the list presenter calls on its fragment view. showTaskList receives only the data
 * part of the list response.
 */
package com.mivaro.mobile.study.learningtask.requestview;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.learningtask.bean.TasklistBean;

public interface LearningTasksRequestView extends PSCIMvpView {


    /**
     * 调用任务列表接口成功
     */
    void showTaskList(TasklistBean.DataBean dataBean);
    /**
     * 打底提示
     */
    void showDefeatToast(SuningNetResult result);
}
