/*
 * Presenter for the user's own comment list that implements
 * CommentsListContract.CommentsListPresenter. It passes list, like and unlike requests to a
 * MyCommentsListRepository held through the contract's data-source interface. In onNetResult it
 * maps each result to a success or failure callback on the contract's view. On failure it pulls a
 * message from a BaseRespBean body when there is one and passes that body to
 * MSTNetBackUtils.showFailedMessage.
 */
package com.mivaro.mobile.study.learningfiles.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.study.learningfiles.bean.CommentsListResult;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.contract.CommentsListContract;
import com.mivaro.mobile.study.learningfiles.model.MyCommentsListRepository;

public class MyCommentsListPresenter extends PSCBaseActivityPresenter<CommentsListContract.CommentsListView> implements CommentsListContract.CommentsListPresenter {
    private SuningActivity mActivity;
    /**
     * Typed as the contract interface, so only the contract's methods are called on it; it is
     * assigned once in the constructor.
     */
    private CommentsListContract.CommentsListDataSource mDataSource;

    public MyCommentsListPresenter(SuningActivity mActivity) {
        this.mActivity = mActivity;
        mDataSource = new MyCommentsListRepository(this, mActivity);
    }

    @Override
    public void getCommentsList(String pageNum, String pageSize) {
        if (mDataSource != null) {
            mDataSource.getCommentsList(pageNum, pageSize);
        }
    }

    @Override
    public void like(String replyId, String type) {
        if (mDataSource != null) {
            mDataSource.like(replyId, type);
        }
    }

    @Override
    public void unLike(String replyId, String type) {
        if (mDataSource != null) {
            mDataSource.unLike(replyId, type);
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A null task or result ends handling at once, with no view callback.
        if (task == null || result == null)
            return;
        // A task id that matches none of the cases falls through with no callback.
        switch (task.getId()) {
            // my comments list
            case Constant.TASK_ID_GET_MY_COMMENTS_LIST:
                // Success needs both transport success and a body of type CommentsListResult.Data.
                // For example, a successful transport whose body is any other type goes to the
                // failure branch.
                if (result.isSuccess() && result.getData() != null && result.getData() instanceof CommentsListResult.Data) {
                    CommentsListResult.Data data = (CommentsListResult.Data) result.getData();
                    mvpView.getCommentsListSuccess(data);
                } else {
                    // A body that is a BaseRespBean supplies the message. Otherwise the message
                    // stays "" and null is passed to showFailedMessage.
                    String msg = "";
                    BaseRespBean baseRespBean = null;
                    if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                        baseRespBean = (BaseRespBean) result.getData();
                        msg = baseRespBean.getMsg();
                    }
                    MSTNetBackUtils.showFailedMessage(mActivity.that, baseRespBean);
                    mvpView.getCommentsListFail(msg);
                }
                break;
            // like
            case Constant.TASK_ID_ZAN:
                // This case checks only transport success; the body is read only on failure, for
                // its message.
                if (result.isSuccess()) {
                    mvpView.likeSuccess();
                } else {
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
                // Handled the same way as the like case, with unlikeSuccess and unLikeFail.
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
        }

    }
}
