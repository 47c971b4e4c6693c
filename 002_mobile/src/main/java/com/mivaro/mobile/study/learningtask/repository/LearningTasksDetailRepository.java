/*
 * Builds the three network tasks behind the task-detail screen and runs each one through the
 * network task passed in. Each task gets a fixed id, which the presenter uses to route the
 * response, and gets the activity held by that network task.
 */
package com.mivaro.mobile.study.learningtask.repository;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.learningtask.constant.TaskConstant;
import com.mivaro.mobile.study.learningtask.task.LearningDetailTask;
import com.mivaro.mobile.study.professional.constant.ProfessinalConstants;
import com.mivaro.mobile.study.professional.task.MSTCheckExamTask;
import com.mivaro.mobile.study.professional.task.MSTGetLessonLinkTask;

import java.util.List;

public class LearningTasksDetailRepository {

    PSCActivityNetTask netTask;

    public LearningTasksDetailRepository(PSCActivityNetTask netTask, SuningActivity activity) {
        this.netTask = netTask;
        // Binds the activity to the network task once; every request below reads it back from
        // there.
        this.netTask.setActivity(activity);
    }

    /**
     * 请求任务详情
     */
    public void getTaskList(String taskId) {
        LearningDetailTask networkCenterTask = new LearningDetailTask(taskId);
        // This id selects the detail branch when the presenter handles the result.
        networkCenterTask.setId(TaskConstant.TASK_ID_GET_TASK_DETAIL);
        networkCenterTask.setActivity(netTask.getSuningActivity());
        netTask.executeNetTask(networkCenterTask);
    }

    public void getLessonLink(List<NameValuePair> params) {
        MSTGetLessonLinkTask getLessonLinkTask = new MSTGetLessonLinkTask();
        getLessonLinkTask.setParams(params);
        getLessonLinkTask.setId(ProfessinalConstants.TASK_LESSON_LINK_ID);
        getLessonLinkTask.setActivity(netTask.getSuningActivity());
        netTask.executeNetTask(getLessonLinkTask);
    }

    public void checkExam(String id) {
        MSTCheckExamTask task = new MSTCheckExamTask();
        task.setParam(id);
        // The id is stored twice: once as the request parameter and once as the tag, so that the
        // result handler can hand it back to the view on success.
        task.setTag(id);
        task.setId(ProfessinalConstants.TASK_LESSON_CHECK_EXAM_ID);
        task.setActivity(netTask.getSuningActivity());
        netTask.executeNetTask(task);
    }
}
