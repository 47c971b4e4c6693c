/*
 * Issues the my-news requests from a fragment: fetching a page of replies, fetching a page of
 * praises, and posting a reply. The constructor binds the net task to the fragment. Each method
 * builds one task, tags it with a Constant id, sets loading type 1 and executes it. No activity or
 * fragment is set on the tasks themselves, only on the net task.
 */
package com.mivaro.mobile.study.learningfiles.model;

import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.common.network.PSCFragmentNetTask;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.task.GetPraiseDataTask;
import com.mivaro.mobile.study.learningfiles.task.GetReplyMeDataTask;
import com.mivaro.mobile.study.learningfiles.task.ReplyCommentTask;

public class FragmentMyNewsRepository implements MyNewsDataSource {
    private PSCFragmentNetTask pscNetTask;

    public FragmentMyNewsRepository(PSCFragmentNetTask pscFragmentNetTask, SuningFragment suningFragment) {
        this.pscNetTask = pscFragmentNetTask;
        this.pscNetTask.setFragment(suningFragment);
    }

    @Override
    public void getReplyList(String pageNo, String pageSize) {
        GetReplyMeDataTask getReplyMeDataTask = new GetReplyMeDataTask(pageNo, pageSize);
        getReplyMeDataTask.setId(Constant.TASK_ID_GET_REPLY_lIST_TASK);
        // All three methods here pass the same loading type 1.
        getReplyMeDataTask.setLoadingType(1);
        pscNetTask.executeNetTask(getReplyMeDataTask);
    }

    @Override
    public void getPraisesList(String pageNo,String pageSize) {
        GetPraiseDataTask getPraiseDataTask = new GetPraiseDataTask(pageNo,pageSize);
        getPraiseDataTask.setId(Constant.TASK_ID_GET_PRAISE_TASK);
        getPraiseDataTask.setLoadingType(1);
        pscNetTask.executeNetTask(getPraiseDataTask);
    }

    @Override
    public void doReply(String commentId, String commentsContent) {
        ReplyCommentTask replyCommentTask = new ReplyCommentTask(commentId, commentsContent);
        // Same task class as AllReplyRepository.reply, but tagged with the post-reply id instead
        // of the all-reply id, and given a loading type.
        replyCommentTask.setId(Constant.TASK_ID_POST_DO_REPLY_TASK);
        replyCommentTask.setLoadingType(1);
        pscNetTask.executeNetTask(replyCommentTask);
    }

}
