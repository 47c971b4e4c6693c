/*
 * Builds and starts the personal data screen's network tasks on behalf of a host net task object,
 * which also receives their results. Each method tags its task with a PersonalConstant id that the
 * host later switches on. It then attaches the host's activity, sets loading type 1 and executes
 * the task through the host.
 */
package com.mivaro.mobile.study.personal.presenter;

import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.personal.constant.PersonalConstant;
import com.mivaro.mobile.study.personal.model.MemberInfoRequest;
import com.mivaro.mobile.study.personal.task.CommitInfoTask;
import com.mivaro.mobile.study.personal.task.GetDiplomaTask;
import com.mivaro.mobile.study.personal.task.GetPersonalTask;

public class PersonalDataRepository {
    private PSCActivityNetTask pscNetTask;

    public PersonalDataRepository(PSCActivityNetTask pscActivityNetTask, SuningActivity suningActivity) {
        this.pscNetTask = pscActivityNetTask;
        // The activity is attached to the host here, and every request method reads it back
        // through getSuningActivity, so this must run before any request.
        this.pscNetTask.setActivity(suningActivity);
    }

    /**获取个人专业相关信息
     *
     */
    public void getPersonalData() {
        GetPersonalTask task = new GetPersonalTask();
        // The presenter matches this id to the major result and its majorSuccess or majorFail
        // callbacks.
        task.setId(PersonalConstant.GET_PERSONAL_TASK);
        task.setActivity(pscNetTask.getSuningActivity());
        task.setLoadingType(1);
        pscNetTask.executeNetTask(task);
    }

    /**获取学校信息
     */
    public void getDiplomaData() {
        GetDiplomaTask task = new GetDiplomaTask();
        // This id routes the result to the presenter's school callbacks.
        task.setId(PersonalConstant.GET_PERSONAL_RECORD_TASK);
        task.setActivity(pscNetTask.getSuningActivity());
        task.setLoadingType(1);
        pscNetTask.executeNetTask(task);
    }

    /**保存个人信息
     */
    public void commitData(MemberInfoRequest memberInfoRequest) {
        CommitInfoTask task = new CommitInfoTask();
        task.setId(PersonalConstant.COMMIT_PERSONAL_INFO_TASK);
        task.setActivity(pscNetTask.getSuningActivity());
        task.setLoadingType(1);
        // The request body is set before execution. Its id makes the presenter report
        // commitSuccess or commitFil.
        task.setRequest(memberInfoRequest);
        pscNetTask.executeNetTask(task);
    }


}
