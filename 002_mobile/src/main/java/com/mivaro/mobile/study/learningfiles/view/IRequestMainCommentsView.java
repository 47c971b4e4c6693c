/*
 * A view contract that a presenter calls back with the outcome of each comment-screen request:
 * loading the comment list, replying, loading course detail, liking and unliking, collecting,
 * deleting and liking a comment. Each request has a success and a failure callback.
 */
package com.mivaro.mobile.study.learningfiles.view;

import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.learningfiles.bean.CourseDetailBean;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListResult;

public interface IRequestMainCommentsView extends PSCIMvpView {

    /**
     * 获取评论列表
     */
    void getCommentListSuccess(MainCommentsListResult mainCommentsListResult);
    /**
     * List, reply and course-detail failures pass both an error code and a message.
     */
    void getCommentListFail(String errorCode, String errorMsg);

    /**
     * 回复评论
     */
    void replyCommentSuccess();
    void replyCommentFail(String errorCode, String errorMsg);

    /**
     * 获取课程详情
     */
    void getCourseDetailSuccess(CourseDetailBean courseDetailBean);
    void getCourseDetailFail(String errorCode, String errorMsg);


    /**
     * 点赞
     */
    void likeSuccess();
    /**
     * The like, unlike, collect, delete and comment-like failures pass only a message, with no
     * error code.
     */
    void likeFail(String errorMsg);

    /**
     * 取消点赞
     */
    void unlikeSuccess();
    void unLikeFail(String errorMsg);

    /**
     * 收藏
     */
    void collectCourseSuccess();
    void collectCourseFail(String errorMsg);

    /**
     * 删除
     */
    void deleteSuccess();
    void deleteFail(String errorMsg);


    /**
     * 评论点赞
     */
    void likeCommentsSuccess();
    void likeCommentsFail(String errorMsg);
}
