/*
 * Loads the course comment list page by page and deletes a comment, passing the outcomes to an
 * IRequestReviewReplyView. It uses the same repository type and delete task id as
 * FragmentCourseReplyPresenter, and results arrive in onNetResult because the repository is given
 * this presenter. Each task fails at one of two levels, a failed or empty net result or a body
 * whose code is not "000000", and both are logged with StatisticsToolsUtil.
 */
package com.mivaro.mobile.study.learningfiles.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseFragmentPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningfiles.bean.CourseCommentsBean;
import com.mivaro.mobile.study.learningfiles.bean.DeleteResultBean;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.model.FragmentReviewReplyRepository;
import com.mivaro.mobile.study.learningfiles.view.IRequestReviewReplyView;

/**
 * Desc: 特色 - 课程点评界面  Presenter
 */
public class FragmentCourseReviewPresenter extends PSCBaseFragmentPresenter<IRequestReviewReplyView> {
    /**
     * Created once in the constructor; every request goes through it.
     */
    private FragmentReviewReplyRepository mSupplierRebateRepository;

    public FragmentCourseReviewPresenter(SuningFragment activty) {
        mSupplierRebateRepository = new FragmentReviewReplyRepository(this,activty);
    }

    public void getCourseCommentsList(String pageNum,String pageSize){
        mSupplierRebateRepository.getCourseCommentsList(pageNum,pageSize);
    }

    /**
     * forum_id is passed to the repository unchanged, and its answer arrives under
     * TASK_ID_POST_DO_DELETE_TASK.
     */
    public void doDeleteComment(String forum_id) {
        mSupplierRebateRepository.doDeleteComment(forum_id);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Ignores the callback when there is no result or the view has detached.
        if (result == null || mvpView == null) {
            return;
        }
        switch (task.getId()) {
            // Example: a successful call whose body code is "000000" delivers getData to
            // getCourseCommentsListSuccess. The same call with any other code goes to
            // getCourseCommentsListFail with that code and message.
            case Constant.TASK_ID_GET_COMMENYS_TASK:
                //getCourseCommentsList的回调
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    StatisticsToolsUtil.bizCustomData(task);
                    // loadError covers a list that could not be fetched at all, which is a
                    // separate callback from the business failure below.
                    mvpView.loadError();
                    return;
                }
                //成功获取数据
                CourseCommentsBean mCourseCommentsBean = (CourseCommentsBean) result.getData();
                if ("000000".equals(mCourseCommentsBean.getCode())) {
                    mvpView.getCourseCommentsListSuccess(mCourseCommentsBean.getData());
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getCourseCommentsListFail(mCourseCommentsBean.getCode(), mCourseCommentsBean.getMsg());
                }
                break;
            // A failed net call on delete goes to noData, not loadError.
            case Constant.TASK_ID_POST_DO_DELETE_TASK:
                //doDeleteComment的回调
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.noData();
                    return;
                }
                //成功获取数据
                DeleteResultBean mDeleteResultBean = (DeleteResultBean) result.getData();
                if ("000000".equals(mDeleteResultBean.getCode())) {
                    mvpView.doDeleteSuccess();
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.doDeleteFail(mDeleteResultBean.getCode(), mDeleteResultBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        super.onNetResult(task, result);
    }

}
