/*
 * Turns lesson requests into network tasks and hands them to a shared net-task runner, which in
 * this module is the presenter. Each task is tagged with an id from LessonConstants, so the
 * runner's result callback can tell list replies from link replies. Each task is also given the
 * activity that the runner holds.
 */
package com.mivaro.mobile.study.lesson.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.lesson.bean.LessonRequestBean;
import com.mivaro.mobile.study.lesson.constant.LessonConstants;
import com.mivaro.mobile.study.lesson.task.LessonTask;
import com.mivaro.mobile.study.professional.task.MSTGetLessonLinkTask;

import java.util.List;

/**
 * 精选好课仓库类
 */

public class LessonRepository implements LessonDataSource {

    private PSCActivityNetTask pscNetActivityTask;

    public LessonRepository(PSCActivityNetTask pscNetTask, SuningActivity activity) {
        pscNetActivityTask = pscNetTask;
        // The runner must know its activity before any request is made, since both request methods
        // read it back through getSuningActivity.
        pscNetActivityTask.setActivity(activity);
    }

    @Override
    public void getLessonList(LessonRequestBean bean) {
        LessonTask lessonTask = new LessonTask();
        lessonTask.setParams(bean);
        lessonTask.setId(LessonConstants.TASK_GOOD_LESSON__ID);
        lessonTask.setActivity(pscNetActivityTask.getSuningActivity());
        pscNetActivityTask.executeNetTask(lessonTask);
    }

    @Override
    public void getLessonLink(List<NameValuePair> pairList) {
        MSTGetLessonLinkTask getLessonLinkTask = new MSTGetLessonLinkTask();
        getLessonLinkTask.setParams(pairList);
        getLessonLinkTask.setId(LessonConstants.TASK_LESSON_LINK_ID);
        getLessonLinkTask.setActivity(pscNetActivityTask.getSuningActivity());
        pscNetActivityTask.executeNetTask(getLessonLinkTask);
    }
}
