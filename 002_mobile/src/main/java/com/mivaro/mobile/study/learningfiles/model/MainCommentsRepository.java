/*
 * Issues the course comments requests through one activity net task. These cover listing comments,
 * posting on a course or a comment, collecting the course, liking or unliking, liking or deleting
 * a reply, and loading course detail. The constructor binds the net task to the activity and keeps
 * the activity for the tasks. Each method builds one task, tags it with a Constant id and executes
 * it. The listing, posting, collect and detail tasks also get loading type 1 and setActivity. The
 * like, unlike and delete tasks take the activity in their constructors instead and set no loading
 * type.
 */
package com.mivaro.mobile.study.learningfiles.model;

import android.util.Log;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.task.CaiCommentsTask;
import com.mivaro.mobile.study.learningfiles.task.CollectCourseTask;
import com.mivaro.mobile.study.learningfiles.task.DeleteReplyTask;
import com.mivaro.mobile.study.learningfiles.task.GetCommentDetailTask;
import com.mivaro.mobile.study.learningfiles.task.GetCommentListTask;
import com.mivaro.mobile.study.learningfiles.task.MainReplyCommentTask;
import com.mivaro.mobile.study.learningfiles.task.MainReplyCourseTask;
import com.mivaro.mobile.study.learningfiles.task.ZanCommentsTask;
import com.mivaro.mobile.study.learningfiles.task.ZanReplyTask;

public class MainCommentsRepository implements MainCommentsDataSource {
    private PSCActivityNetTask pscNetTask;
    private SuningActivity mActivity;

    public MainCommentsRepository(PSCActivityNetTask pscActivityNetTask, SuningActivity suningActivity) {
        this.pscNetTask = pscActivityNetTask;
        pscActivityNetTask.setActivity(suningActivity);
        mActivity = suningActivity;
    }

    @Override
    public void getCommentList(int pageNo, int pageSize, String courseId) {
        if (pscNetTask != null) {
            // Logs a fixed message at error level before each page request.
            SuningLog.e("tag",
                    "getCommentList: ");
            GetCommentListTask task = new GetCommentListTask(pageNo, pageSize, courseId);
            task.setId(Constant.TASK_ID_GET_COMMENT_LIST);
            task.setLoadingType(1);
            task.setActivity(mActivity);
            pscNetTask.executeNetTask(task);
        }
    }

    @Override
    public void replyCourse(String courseId, String commentsContent) {
        if (pscNetTask != null) {
            // Logs the course id at error level under a fixed tag before building the task.
            Log.e("yys","getCommentList"+courseId);
            MainReplyCourseTask task = new MainReplyCourseTask(courseId,commentsContent);
            task.setId(Constant.TASK_ID_COURSE_COMMENT_MAIN);
            task.setLoadingType(1);
            task.setActivity(mActivity);
            pscNetTask.executeNetTask(task);
        }
    }

    @Override
    public void replyComment(String commentId, String commentsContent) {
        if (pscNetTask != null) {
            Log.e("yys","getCommentList"+commentId);
            MainReplyCommentTask task = new MainReplyCommentTask(commentId,commentsContent);
            task.setId(Constant.TASK_ID_REPLY_COMMENT_MAIN);
            task.setLoadingType(1);
            task.setActivity(mActivity);
            pscNetTask.executeNetTask(task);
        }
    }

    @Override
    public void collectCourse(String courseId, Boolean isFollow) {
        if (pscNetTask != null) {
            // isFollow is a boxed Boolean passed straight to the task, so a null value reaches
            // CollectCourseTask unchanged.
            CollectCourseTask task = new CollectCourseTask(courseId,isFollow);
            task.setId(Constant.TASK_ID_COLLECT_COURSE);
            task.setLoadingType(1);
            task.setActivity(mActivity);
            pscNetTask.executeNetTask(task);
        }
    }

    @Override
    public void like(String lessonId, String type) {
        if (pscNetTask != null) {
            ZanCommentsTask zanCommentsTask = new ZanCommentsTask(mActivity, lessonId, type);
            // TASK_ID_ZAN, and TASK_ID_CAI in unLike, are the same ids MyCommentsListRepository
            // uses for its like and unlike tasks.
            zanCommentsTask.setId(Constant.TASK_ID_ZAN);
            pscNetTask.executeNetTask(zanCommentsTask);
        }
    }

    @Override
    public void likeComments(String replyId, String type) {
        if (pscNetTask != null) {
            ZanReplyTask zanCommentsTask = new ZanReplyTask(mActivity, replyId, type);
            // Reuses ZanReplyTask and the all-reply like id, so this request carries the same id
            // as AllReplyRepository.like.
            zanCommentsTask.setId(Constant.TASK_ID_ALL_REPLY_ZAN);
            pscNetTask.executeNetTask(zanCommentsTask);
        }
    }

    @Override
    public void delete(String replyId) {
        if (pscNetTask != null) {
            DeleteReplyTask deleteReplyTask = new DeleteReplyTask(mActivity, replyId);
            // Reuses DeleteReplyTask and the all-reply delete id, matching
            // AllReplyRepository.delete.
            deleteReplyTask.setId(Constant.TASK_ID_ALL_REPLY_DELETE);
            pscNetTask.executeNetTask(deleteReplyTask);
        }
    }


    @Override
    public void unLike(String lessonId, String type) {
        if (pscNetTask != null) {
            CaiCommentsTask caiCommentsTask = new CaiCommentsTask(mActivity, lessonId, type);
            caiCommentsTask.setId(Constant.TASK_ID_CAI);
            pscNetTask.executeNetTask(caiCommentsTask);
        }
    }

    @Override
    public void getCourseDetail(String courseId) {
        if (pscNetTask != null) {
            // This builds a comment detail task under id 1002.
            GetCommentDetailTask task = new GetCommentDetailTask(courseId);
            // The course id is passed to GetCommentDetailTask, which is tagged with the
            // comment-detail id.
            task.setId(Constant.TASK_ID_GET_COMMENT_DETAIL);
            task.setLoadingType(1);
            task.setActivity(mActivity);
            pscNetTask.executeNetTask(task);
        }
    }
}
