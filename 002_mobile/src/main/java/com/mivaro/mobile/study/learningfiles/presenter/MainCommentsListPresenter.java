/*
 * Presenter that passes the comment screen's requests (comment list, course detail, replies,
 * collecting, likes and deletes) to a MainCommentsRepository and turns each network result into at
 * most one callback on the attached view. The repository is built with this presenter and the
 * activity. Responses come into onNetResult, which picks a case by the task id constants in
 * Constant. The list, detail, reply and collect cases count a response as a success only when the
 * transport succeeds, data is present and the body's code is "000000". The like, unlike,
 * comment-like and delete cases check only transport success.
 */
package com.mivaro.mobile.study.learningfiles.presenter;

import android.util.Log;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningfiles.bean.CommonResp;
import com.mivaro.mobile.study.learningfiles.bean.CourseDetailResp;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListResult;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.model.MainCommentsRepository;
import com.mivaro.mobile.study.learningfiles.view.IRequestMainCommentsView;

public class MainCommentsListPresenter extends PSCBaseActivityPresenter<IRequestMainCommentsView> {
    /**
     * Held only so that mActivity.that can be passed to MSTNetBackUtils.showFailedMessage on some
     * failure paths.
     */
    private SuningActivity mActivity;
    /**
     * Assigned once in the constructor and not reassigned anywhere in this class.
     */
    private MainCommentsRepository mainCommentsRepository;

    public MainCommentsListPresenter(SuningActivity mActivity) {
        this.mActivity = mActivity;
        // The repository gets this presenter together with the activity; results of its requests
        // are handled by the onNetResult overrides below.
        mainCommentsRepository = new MainCommentsRepository(this, mActivity);
    }

    /**
     * Passes the paging values and course id through unchanged; no range check is made here.
     */
    public void getCommentList(int pageNum, int pageSize, String courseId) {
        mainCommentsRepository.getCommentList(pageNum, pageSize, courseId);
    }

    public void replyCourse(String lessonId, String replyContent) {
        mainCommentsRepository.replyCourse(lessonId, replyContent);
    }

    public void replyComment(String replyId, String replyContent) {
        mainCommentsRepository.replyComment(replyId, replyContent);
    }

    public void collectCourse(String lessonId, Boolean isCollection) {
        mainCommentsRepository.collectCourse(lessonId, isCollection);
    }

    public void getCourseDetail(String lessonId) {
        mainCommentsRepository.getCourseDetail(lessonId);
    }

    /**
     * Unlike the forwarders above, this one and the three below skip the call when the repository
     * reference is null, so nothing is requested and no callback follows.
     */
    public void like(String lessonId, String type) {
        if (mainCommentsRepository != null) {
            mainCommentsRepository.like(lessonId, type);
        }
    }

    public void likeComments(String replyId,String type){
        if (mainCommentsRepository != null) {
            mainCommentsRepository.likeComments(replyId, type);
        }
    }

    public void delete(String replyId) {
        if (mainCommentsRepository != null) {
            mainCommentsRepository.delete(replyId);
        }
    }

    public void unLike(String lessonId, String type) {
        if (mainCommentsRepository != null) {
            mainCommentsRepository.unLike(lessonId, type);
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        // The base presenter handles the result first, before any view callback below.
        super.onNetResult(task, result);
        // A null result or a detached view drops the response, so a view that leaves before a
        // reply arrives gets no callback.
        if (result != null && mvpView != null) {
            // A task id that matches none of the cases falls through with no callback.
            switch (task.getId()) {
                // comment list
                case Constant.TASK_ID_GET_COMMENT_LIST:
                    // A transport failure or an empty body reports getCommentListFail without a
                    // code. A body whose code is not "000000" reports the server's own code and
                    // message instead. Both failure paths record the task with StatisticsToolsUtil
                    // before telling the view.
                    if (result.isSuccess() && result.getData() != null) {
                        MainCommentsListResult listResult = (MainCommentsListResult) result.getData();
                        SuningLog.e("成功" + result.toString());
                        if ("000000".equals(listResult.getCode())) {
                            mvpView.getCommentListSuccess(listResult);
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            mvpView.getCommentListFail(listResult.getCode(), listResult.getMsg());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.getCommentListFail(null, null);
                    }
                    break;
                // course detail
                case Constant.TASK_ID_GET_COMMENT_DETAIL:
                    Log.e("yys", "TASK_ID_GET_COMMENT_DETAIL" + result.toString());
                    // The outer check covers the transport and a missing body; the inner check
                    // adds a business-code check.
                    if (result.isSuccess() && result.getData() != null) {
                        CourseDetailResp listResult = (CourseDetailResp) result.getData();
                        Log.e("yys", "listResult" + result.toString());
                        // Success needs the "000000" code and a non-null inner payload. For
                        // example, a body with code "000000" but no data still reaches
                        // getCourseDetailFail, with "000000" as its code.
                        if ("000000".equals(listResult.getCode()) && GeneralUtils.isNotNull(listResult.getData())) {
                            Log.e("yys", "getCourseDetailSuccess" + result.toString());
                            mvpView.getCourseDetailSuccess(listResult.getData());
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            mvpView.getCourseDetailFail(listResult.getCode(), listResult.getMsg());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // On a transport failure this case calls loadError, not
                        // getCourseDetailFail, unlike the comment-list case above.
                        mvpView.loadError();
                    }
                    break;
                // reply to the course
                case Constant.TASK_ID_COURSE_COMMENT_MAIN:
                    Log.e("yys", "TASK_ID_COURSE_COMMENT_MAIN" + result.toString());
                    if (result.isSuccess() && result.getData() != null) {
                        CommonResp commonResp = (CommonResp) result.getData();
                        Log.e("yys", "commonResp" + result.toString());
                        // The course-reply success reports through replyCommentSuccess, the same
                        // callback the comment-reply case uses.
                        if ("000000".equals(commonResp.getCode())) {
                            Log.e("yys", "回复成功" + result.toString());
                            mvpView.replyCommentSuccess();
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            // The failure message is shown through MSTNetBackUtils before the
                            // view's own fail callback runs.
                            MSTNetBackUtils.showFailedMessage(mActivity.that, commonResp);
                            mvpView.replyCommentFail(commonResp.getCode(), commonResp.getMsg());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.loadError();
                    }
                    break;

                // reply to a comment
                case Constant.TASK_ID_REPLY_COMMENT_MAIN:
                    // This case shares replyCommentSuccess and replyCommentFail with the
                    // course-reply case. On a business failure it does not call showFailedMessage.
                    Log.e("yys", "回复评论" + result.toString());
                    if (result.isSuccess() && result.getData() != null) {
                        CommonResp commonResp = (CommonResp) result.getData();
                        Log.e("yys", "commonResp" + result.toString());
                        if ("000000".equals(commonResp.getCode())) {
                            Log.e("yys", "回复成功" + result.toString());
                            mvpView.replyCommentSuccess();
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            mvpView.replyCommentFail(commonResp.getCode(), commonResp.getMsg());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.loadError();
                    }
                    break;
                // collect course
                case Constant.TASK_ID_COLLECT_COURSE:
                    if (result.isSuccess() && result.getData() != null) {
                        CommonResp commonResp = (CommonResp) result.getData();
                        Log.e("yys", "commonResp" + result.toString());
                        if ("000000".equals(commonResp.getCode())) {
                            Log.e("yys", "回复成功" + result.toString());
                            mvpView.collectCourseSuccess();
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            MSTNetBackUtils.showFailedMessage(mActivity.that, commonResp);
                            // The collect fail callback receives only the server message, not the
                            // code.
                            mvpView.collectCourseFail(commonResp.getMsg());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.loadError();
                    }
                    break;
                // like
                case Constant.TASK_ID_ZAN:
                    // This case checks only transport success. The body is not read and the
                    // "000000" code is not required. StatisticsToolsUtil is not called on failure.
                    if (result.isSuccess()) {
                        mvpView.likeSuccess();
                    } else {
                        // When the body is missing or is not a BaseRespBean, msg stays "" and data
                        // stays null. That null is then passed to showFailedMessage and the empty
                        // message to likeFail.
                        String msg = "";
                        BaseRespBean data = null;
                        if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                            data = (BaseRespBean) result.getData();
                            msg = data.getMsg();
                        }
                        MSTNetBackUtils.showFailedMessage(mActivity.that, data);
                        mvpView.likeFail(msg);
                    }
                    break;
                // unlike
                case Constant.TASK_ID_CAI:
                    // Handled the same way as the like case, but with the unlike callbacks.
                    if (result.isSuccess()) {
                        mvpView.unlikeSuccess();
                    } else {
                        String msg = "";
                        BaseRespBean data = null;
                        if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                            data = (BaseRespBean) result.getData();
                            msg = data.getMsg();
                        }
                        MSTNetBackUtils.showFailedMessage(mActivity.that, data);
                        mvpView.unLikeFail(msg);
                    }
                    break;

                // like a comment
                case Constant.TASK_ID_ALL_REPLY_ZAN:
                    // The comment-like case follows the same pattern as the like case, with
                    // likeCommentsSuccess and likeCommentsFail.
                    if (result.isSuccess()) {
                        mvpView.likeCommentsSuccess();
                    } else {
                        String msg = "";
                        BaseRespBean data = null;
                        if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                            data = (BaseRespBean) result.getData();
                            msg = data.getMsg();
                        }
                        MSTNetBackUtils.showFailedMessage(mActivity.that, data);
                        mvpView.likeCommentsFail(msg);
                    }
                    break;
                // delete a comment
                case Constant.TASK_ID_ALL_REPLY_DELETE:
                    // The delete case also counts any transport success as a success, whatever the
                    // body holds.
                    if (result.isSuccess()) {
                        mvpView.deleteSuccess();
                    } else {
                        String msg = "";
                        BaseRespBean data = null;
                        if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                            data = (BaseRespBean) result.getData();
                            msg = data.getMsg();
                        }
                        MSTNetBackUtils.showFailedMessage(mActivity.that, data);
                        mvpView.deleteFail(msg);
                    }
                    break;
            }
        }
    }

    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Array-task results are only logged here and produce no view callback.
        SuningLog.e("失败" + result.toString());
    }


}
