/*
 * A view contract that a presenter calls back with the user's course comments, the user's replies
 * and the result of a delete. Each is a success/failure pair, and the failure always carries a
 * code and a message.
 */
package com.mivaro.mobile.study.learningfiles.view;

import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.learningfiles.bean.CourseCommentsBean;
import com.mivaro.mobile.study.learningfiles.bean.MyReplyBean;

public interface IRequestReviewReplyView extends PSCIMvpView {

    /**
     * 获取我的评论列表
     * @param data
     */
    void getCourseCommentsListSuccess(CourseCommentsBean.DataBean data);
    void getCourseCommentsListFail(String errorCode, String errorMsg);

    /**
     * 获取我的回复列表
     * @param data
     */
    void getMyReplyListSuccess(MyReplyBean.DataBean data);
    void getMyReplyListFail(String errorCode, String errorMsg);

    /**
     * Delete success passes no data back.
     */
    void doDeleteSuccess();
    void doDeleteFail(String errorCode, String errorMsg);
}
