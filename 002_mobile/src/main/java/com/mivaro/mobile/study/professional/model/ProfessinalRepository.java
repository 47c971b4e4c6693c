/*
 * Turns each data-source call into its own task object, stamps it with a ProfessinalConstants id,
 * attaches the activity and hands it to one shared PSCActivityNetTask for execution. Both
 * presenters pass themselves in as that net task, and the id set here is what their onNetResult
 * switches on to route each result. The activity is stored on the net task once in the constructor
 * and read back for every request, so the constructor must run before any request is made.
 */
package com.mivaro.mobile.study.professional.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.professional.bean.MyProfessinalRequestBean;
import com.mivaro.mobile.study.professional.constant.ProfessinalConstants;
import com.mivaro.mobile.study.professional.task.MSTCheckExamTask;
import com.mivaro.mobile.study.professional.task.MSTGetLessonLinkTask;
import com.mivaro.mobile.study.professional.task.MSTMyProfessionalTask;
import com.mivaro.mobile.study.professional.task.MSTProfessionalInfoTask;
import com.mivaro.mobile.study.professional.task.MSTProfessionalJoinTask;

import java.util.List;

public class ProfessinalRepository implements ProfessinalDataSource {
    //通用网络请求类
    private PSCActivityNetTask pscNetActivityTask;

    /**
     * Binds the activity to the shared net task here; every request method later reads it back
     * from the net task rather than keeping its own copy.
     */
    public ProfessinalRepository(PSCActivityNetTask pscNetTask, SuningActivity activity) {
        this.pscNetActivityTask = pscNetTask;
        this.pscNetActivityTask.setActivity(activity);
    }


    @Override
    public void getDetail(List<NameValuePair> params) {
        MSTProfessionalInfoTask task = new MSTProfessionalInfoTask();
        task.setParams(params);
        task.setId(ProfessinalConstants.TASK_PROFESSINAL_DETAIL_ID);
        task.setActivity(pscNetActivityTask.getSuningActivity());
        pscNetActivityTask.executeNetTask(task);
    }

    @Override
    public void getIn(List<NameValuePair> params) {
        MSTProfessionalJoinTask task = new MSTProfessionalJoinTask();
        task.setParams(params);
        task.setId(ProfessinalConstants.TASK_PROFESSINAL_JOIN_ID);
        task.setActivity(pscNetActivityTask.getSuningActivity());
        pscNetActivityTask.executeNetTask(task);
    }

    /**
     * Unlike the other requests, this one takes a request bean rather than a list of name-value
     * pairs.
     */
    @Override
    public void getMine(MyProfessinalRequestBean params) {
        MSTMyProfessionalTask task = new MSTMyProfessionalTask();
        task.setParams(params);
        task.setId(ProfessinalConstants.TASK_PROFESSINAL_MINE_ID);
        task.setActivity(pscNetActivityTask.getSuningActivity());
        pscNetActivityTask.executeNetTask(task);
    }

    @Override
    public void getLessonLink(List<NameValuePair> params) {
        MSTGetLessonLinkTask task = new MSTGetLessonLinkTask();
        task.setParams(params);
        task.setId(ProfessinalConstants.TASK_LESSON_LINK_ID);
        task.setActivity(pscNetActivityTask.getSuningActivity());
        pscNetActivityTask.executeNetTask(task);
    }

    /**
     * The raw parameter string is also stored as the task tag so the presenter can hand it back to
     * the view on success; for example, checkExam("x") ends in checkExamSuccess("x").
     */
    @Override
    public void checkExam(String params) {
        MSTCheckExamTask task = new MSTCheckExamTask();
        task.setParam(params);
        task.setTag(params);
        task.setId(ProfessinalConstants.TASK_LESSON_CHECK_EXAM_ID);
        task.setActivity(pscNetActivityTask.getSuningActivity());
        pscNetActivityTask.executeNetTask(task);
    }
}
