/*
 * Issues the my-comments screen's requests through an activity net task: fetching a page of the
 * user's comments, and liking or unliking an item. The constructor binds the net task to the
 * activity before storing both. Each method passes the stored activity into its task's
 * constructor, tags the task with a Constant id and executes it. None of these tasks is given a
 * loading type.
 */
package com.mivaro.mobile.study.learningfiles.model;

import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.contract.CommentsListContract;
import com.mivaro.mobile.study.learningfiles.task.CaiCommentsTask;
import com.mivaro.mobile.study.learningfiles.task.MyCommentsListTask;
import com.mivaro.mobile.study.learningfiles.task.ZanCommentsTask;

public class MyCommentsListRepository implements CommentsListContract.CommentsListDataSource {
    private PSCActivityNetTask mNetTask;
    private SuningActivity mActivity;

    public MyCommentsListRepository(PSCActivityNetTask pscActivityNetTask, SuningActivity suningActivity) {
        pscActivityNetTask.setActivity(suningActivity);
        mNetTask = pscActivityNetTask;
        mActivity = suningActivity;
    }

    @Override
    public void getCommentsList(String pageNo, String pageSize) {
        if (mNetTask != null) {
            MyCommentsListTask myCommentsListTask = new MyCommentsListTask(mActivity, pageNo, pageSize);
            myCommentsListTask.setId(Constant.TASK_ID_GET_MY_COMMENTS_LIST);
            mNetTask.executeNetTask(myCommentsListTask);
        }
    }

    @Override
    public void like(String lessonId, String type) {
        if (mNetTask != null) {
            // Same task class and id as MainCommentsRepository.like, so both screens send
            // identically tagged like requests.
            ZanCommentsTask zanCommentsTask = new ZanCommentsTask(mActivity, lessonId, type);
            zanCommentsTask.setId(Constant.TASK_ID_ZAN);
            mNetTask.executeNetTask(zanCommentsTask);
        }
    }

    @Override
    public void unLike(String lessonId, String type) {
        if (mNetTask != null) {
            CaiCommentsTask caiCommentsTask = new CaiCommentsTask(mActivity, lessonId, type);
            // Same CaiCommentsTask and TASK_ID_CAI as MainCommentsRepository.unLike.
            caiCommentsTask.setId(Constant.TASK_ID_CAI);
            mNetTask.executeNetTask(caiCommentsTask);
        }
    }
}
