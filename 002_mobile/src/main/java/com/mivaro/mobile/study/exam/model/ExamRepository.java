/*
 * Implements ExamDataSource by building an MSTExamInfoTask and running it through the
 * PSCActivityNetTask passed to the constructor. The constructor binds that runner to the activity,
 * and each request task copies the activity back from it.
 */
package com.mivaro.mobile.study.exam.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.exam.task.MSTExamInfoTask;

import java.util.List;

public class ExamRepository implements ExamDataSource {
    private PSCActivityNetTask pscNetActivityTask;

    public ExamRepository(PSCActivityNetTask pscNetTask, SuningActivity activity) {
        this.pscNetActivityTask = pscNetTask;
        // This must happen before getExamInfo, which reads the activity back from the runner.
        pscNetActivityTask.setActivity(activity);
    }

    @Override
    public void getExamInfo(List<NameValuePair> params) {
        // A new task is created for each call, so params are never shared between requests.
        MSTExamInfoTask examInfoTask = new MSTExamInfoTask();
        examInfoTask.setParams(params);
        examInfoTask.setActivity(pscNetActivityTask.getSuningActivity());
        pscNetActivityTask.executeNetTask(examInfoTask);
    }
}
