/*
 * Builds the task-list request and runs it through the network task passed in. The request is
 * tagged with the list id so that the presenter can route the response.
 */
package com.mivaro.mobile.study.learningtask.repository;

import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.common.network.PSCFragmentNetTask;
import com.mivaro.mobile.study.learningtask.constant.TaskConstant;
import com.mivaro.mobile.study.learningtask.task.LearningTask;

public class LearningTasksRepository  {

    PSCFragmentNetTask netTask;

    public LearningTasksRepository(PSCFragmentNetTask netTask, SuningFragment activity) {
        this.netTask = netTask;
        // The fragment is kept because each request is given the fragment's activity, which is
        // read when the request is built.
        this.fragment = activity;
        this.netTask.setFragment(activity);
    }

    /**请求任务列表*/
    public void getTaskList(int pageType,int mPageNum,int mPageSize){
        LearningTask networkCenterTask = new LearningTask(pageType,mPageNum,mPageSize);
        networkCenterTask.setId(TaskConstant.TASK_ID_GET_TASK_LIST);
        networkCenterTask.setActivity(fragment.getActivity());
        netTask.executeNetTask(networkCenterTask);
    }
    private SuningFragment fragment;
}
