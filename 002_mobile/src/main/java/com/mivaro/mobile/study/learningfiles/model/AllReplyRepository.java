/*
 * Issues the all-reply screen's requests: fetching a page of replies, loading a reply's detail,
 * liking, replying and deleting. Each method builds one task, tags it with its own Constant id and
 * passes it to the net task. The constructor binds the net task to the activity before storing
 * both. Every method attaches that same stored activity to its task, either through setActivity or
 * through the task's constructor. Nothing is returned, and each method only queues work on the net
 * task.
 */
package com.mivaro.mobile.study.learningfiles.model;

import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.contract.AllReplyContract;
import com.mivaro.mobile.study.learningfiles.task.DeleteReplyTask;
import com.mivaro.mobile.study.learningfiles.task.GetCommentReplyDetailTask;
import com.mivaro.mobile.study.learningfiles.task.GetCommentReplyListTask;
import com.mivaro.mobile.study.learningfiles.task.ReplyCommentTask;
import com.mivaro.mobile.study.learningfiles.task.ZanReplyTask;

public class AllReplyRepository implements AllReplyContract.AllReplyDataSource {
    private PSCActivityNetTask mNetTask;
    private SuningActivity mActivity;

    public AllReplyRepository(PSCActivityNetTask pscActivityNetTask, SuningActivity suningActivity) {
        pscActivityNetTask.setActivity(suningActivity);
        mNetTask = pscActivityNetTask;
        mActivity = suningActivity;
    }

    @Override
    public void getAllReplyList(String replyId, String pageNo, String pageSize) {
        if (mNetTask != null) {
            // The task constructor takes page number and size first and the reply id last, the
            // reverse of this method's parameter order.
            GetCommentReplyListTask getCommentReplyListTask = new GetCommentReplyListTask(pageNo, pageSize, replyId);
            getCommentReplyListTask.setActivity(mActivity);
            getCommentReplyListTask.setId(Constant.TASK_ID_GET_ALL_REPLY_LIST);
            mNetTask.executeNetTask(getCommentReplyListTask);
        }
    }

    @Override
    public void getReplyDetail(String replyId) {
        if (mNetTask != null) {
            GetCommentReplyDetailTask getCommentReplyDetailTask = new GetCommentReplyDetailTask(replyId);
            getCommentReplyDetailTask.setActivity(mActivity);
            getCommentReplyDetailTask.setId(Constant.TASK_ID_ALL_REPLY_DETAIL);
            mNetTask.executeNetTask(getCommentReplyDetailTask);
        }
    }

    @Override
    public void like(String lessonId, String type) {
        if (mNetTask != null) {
            // The activity goes in through the constructor here, so no setActivity call follows.
            ZanReplyTask zanCommentsTask = new ZanReplyTask(mActivity, lessonId, type);
            zanCommentsTask.setId(Constant.TASK_ID_ALL_REPLY_ZAN);
            mNetTask.executeNetTask(zanCommentsTask);
        }
    }

    @Override
    public void reply(String commentId, String commentsContent) {
        if (mNetTask != null) {
            // FragmentMyNewsRepository uses the same task class, but there it carries a different
            // id and a loading type.
            ReplyCommentTask replyCommentTask = new ReplyCommentTask(commentId, commentsContent);
            replyCommentTask.setActivity(mActivity);
            replyCommentTask.setId(Constant.TASK_ID_ALL_REPLY_REPLY);
            mNetTask.executeNetTask(replyCommentTask);
        }
    }

    @Override
    public void delete(String replyId) {
        if (mNetTask != null) {
            DeleteReplyTask deleteReplyTask = new DeleteReplyTask(mActivity,replyId);
            deleteReplyTask.setId(Constant.TASK_ID_ALL_REPLY_DELETE);
            mNetTask.executeNetTask(deleteReplyTask);
        }
    }
}
