/*
 * Issues the review and reply requests from a fragment: a page of course comments, a page of the
 * user's own replies, and deleting a comment by its reply id. The constructor binds the net task
 * to the fragment. Each method then builds one task, tags it with its Constant id, sets loading
 * type 1 and executes it.
 */
package com.mivaro.mobile.study.learningfiles.model;

import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.common.network.PSCFragmentNetTask;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.task.DeleteCommentTask;
import com.mivaro.mobile.study.learningfiles.task.GetCourseCommentsTask;
import com.mivaro.mobile.study.learningfiles.task.GetMyReplyTask;

public class FragmentReviewReplyRepository implements ReviewReplyDataSource {
    private PSCFragmentNetTask pscNetTask;

    public FragmentReviewReplyRepository(PSCFragmentNetTask pscFragmentNetTask, SuningFragment suningFragment) {
        pscNetTask = pscFragmentNetTask;
        pscNetTask.setFragment(suningFragment);
    }

    @Override
    public void getCourseCommentsList(String pageNo, String pageSize) {
        GetCourseCommentsTask getCourseCommentsTask = new GetCourseCommentsTask(pageNo, pageSize);
        getCourseCommentsTask.setId(Constant.TASK_ID_GET_COMMENYS_TASK);
        getCourseCommentsTask.setLoadingType(1);
        pscNetTask.executeNetTask(getCourseCommentsTask);
    }

    @Override
    public void getMyReplyList(String pageNo, String pageSize) {
        GetMyReplyTask getMyReplyTask = new GetMyReplyTask(pageNo, pageSize);
        getMyReplyTask.setId(Constant.TASK_ID_GET_MY_REPLY_TASK);
        getMyReplyTask.setLoadingType(1);
        pscNetTask.executeNetTask(getMyReplyTask);
    }

    @Override
    public void doDeleteComment(String replyId) {
        // Deletion here is keyed by a reply id but uses DeleteCommentTask, unlike the
        // DeleteReplyTask used by the activity repositories.
        DeleteCommentTask deleteCommentTask = new DeleteCommentTask(replyId);
        deleteCommentTask.setId(Constant.TASK_ID_POST_DO_DELETE_TASK);
        deleteCommentTask.setLoadingType(1);
        pscNetTask.executeNetTask(deleteCommentTask);
    }

}
