/*
 * Drives the task-list fragment. getTaskList hands the paging arguments to a repository, which
 * runs the request through this presenter, and onNetResult turns the list response into one view
 * call. A successful response that carries the list data goes to showTaskList; any other outcome
 * calls loadError and logs statistics.
 */
package com.mivaro.mobile.study.learningtask.present;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseFragmentPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningtask.bean.TasklistBean;
import com.mivaro.mobile.study.learningtask.constant.TaskConstant;
import com.mivaro.mobile.study.learningtask.repository.LearningTasksRepository;
import com.mivaro.mobile.study.learningtask.requestview.LearningTasksRequestView;

public class LearningTasksPresenter extends PSCBaseFragmentPresenter<LearningTasksRequestView> {

    /**
     * Builds and runs the list request through this presenter, which the repository constructor
     * binds to the fragment.
     */
    private LearningTasksRepository staffListRepository;

    public LearningTasksPresenter(SuningFragment activity) {
        staffListRepository = new LearningTasksRepository(this, activity);
    }

    /**
     * 调用任务列表的接口
     * @param pageType 1，进行中  3，已完成
     */
    public void getTaskList(int pageType,int mPageNum,int mPageSize) {
        // The arguments pass through unchanged. For example, (1, 2, 20) is sent as statues=1,
        // pageNum=2, pageSize=20.
        staffListRepository.getTaskList(pageType,mPageNum,mPageSize);
    }


    @Override
    public void onNetResult(SuningJsonTask suningJsonTask, SuningNetResult suningNetResult) {
        super.onNetResult(suningJsonTask, suningNetResult);
        if (suningNetResult == null || mvpView == null) {
            return;
        }

        // Only the list request's id is handled; responses with any other id are ignored.
        if (suningJsonTask.getId() == TaskConstant.TASK_ID_GET_TASK_LIST) {
            // The payload must be the inner data object, which the list task places there only on
            // success.
            if (suningNetResult != null && suningNetResult.isSuccess() && suningNetResult.getData() != null && suningNetResult.getData() instanceof TasklistBean.DataBean) {
                TasklistBean.DataBean resp = (TasklistBean.DataBean) suningNetResult.getData();
                if (resp != null) {
                    mvpView.showTaskList(resp);
                } else {
                    mvpView.noData();
                }
            } else {
                mvpView.loadError();
                StatisticsToolsUtil.bizCustomData(suningJsonTask);
            }

        }
    }
}
