/*
 * Loads the user's own replies page by page and deletes a comment, relaying the results to an
 * IRequestReviewReplyView. Both requests go to a FragmentReviewReplyRepository given this
 * presenter, and onNetResult routes each answer by task id. A failed or empty response and a body
 * code other than "000000" are both reported to StatisticsToolsUtil before the view is told.
 */
package com.mivaro.mobile.study.learningfiles.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseFragmentPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningfiles.bean.DeleteResultBean;
import com.mivaro.mobile.study.learningfiles.bean.MyReplyBean;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.model.FragmentReviewReplyRepository;
import com.mivaro.mobile.study.learningfiles.view.IRequestReviewReplyView;

public class FragmentCourseReplyPresenter extends PSCBaseFragmentPresenter<IRequestReviewReplyView> {
    /**
     * Built in the constructor with this presenter as the listener for its results.
     */
    private FragmentReviewReplyRepository mSupplierRebateRepository;

    public FragmentCourseReplyPresenter(SuningFragment activty) {
        mSupplierRebateRepository = new FragmentReviewReplyRepository(this,activty);
    }

    /**
     * pageNum and pageSize pass through unchanged as strings.
     */
    public void getMyReplyList(String pageNum,String pageSize){
        mSupplierRebateRepository.getMyReplyList(pageNum,pageSize);
    }

    public void doDeleteComment(String forum_id) {
        mSupplierRebateRepository.doDeleteComment(forum_id);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Returns early when no view is attached, so no callback reaches a detached fragment.
        if (result == null || mvpView == null) {
            return;
        }
        switch (task.getId()) {
            // A net failure or missing data ends in loadError. Otherwise the parsed body splits on
            // its code: "000000" sends the reply data to getMyReplyListSuccess, and any other code
            // goes to getMyReplyListFail with the code and message.
            case Constant.TASK_ID_GET_MY_REPLY_TASK:
                //getMyReplyList的回调
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.loadError();
                    return;
                }
                //成功获取数据
                MyReplyBean mMyReplyBean = (MyReplyBean) result.getData();
                if ("000000".equals(mMyReplyBean.getCode())) {
                    mvpView.getMyReplyListSuccess(mMyReplyBean.getData());
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getMyReplyListFail(mMyReplyBean.getCode(), mMyReplyBean.getMsg());
                }
                break;
            // FragmentCourseReviewPresenter also handles TASK_ID_POST_DO_DELETE_TASK, in the same
            // way. Here a net failure calls noData rather than loadError.
            case Constant.TASK_ID_POST_DO_DELETE_TASK:
                //doDeleteComment的回调
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.noData();
                    return;
                }
                //成功获取数据
                DeleteResultBean mDeleteResultBean = (DeleteResultBean) result.getData();
                // Only the code "000000" counts as a completed delete.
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
