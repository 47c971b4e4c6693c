/*
 * Sends the news-count request through an activity net task. The constructor binds the net task to
 * the activity, and getNewsCount builds a task tagged with the news-count id and hands it to that
 * net task.
 */
package com.mivaro.mobile.study.learningfiles.model;

import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.task.GetNewsCountTask;

public class ActivityNewsRepository implements ActivityNewsDataSource {
    private PSCActivityNetTask pscNetTask;

    public ActivityNewsRepository(PSCActivityNetTask pscNetTask, SuningActivity suningActivity) {
        this.pscNetTask = pscNetTask;
        this.pscNetTask.setActivity(suningActivity);
    }


    @Override
    public void getNewsCount() {
        GetNewsCountTask getNewsCountTask= new GetNewsCountTask();
        getNewsCountTask.setId(Constant.TASK_ID_GET_NEWS_COUNT_TASK_LIST);
        // Reads the activity back from the net task, so this depends on the constructor's
        // setActivity call having run first.
        getNewsCountTask.setActivity(pscNetTask.getSuningActivity());
        pscNetTask.executeNetTask(getNewsCountTask);
    }
}
