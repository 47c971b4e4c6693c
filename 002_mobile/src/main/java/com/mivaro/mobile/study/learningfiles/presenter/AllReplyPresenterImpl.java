/*
 * Drives the all-replies screen: loading a comment's replies, liking, replying, deleting and
 * fetching one reply's detail. Each public action is passed to an AllReplyRepository that was
 * given this presenter, and each answer returns through onNetResult, which branches on task id. On
 * failure every branch takes the same steps: it takes a BaseRespBean from the result if there is
 * one, shows its failure message on the activity, then calls the matching fail method on the view.
 */
package com.mivaro.mobile.study.learningfiles.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListResult;
import com.mivaro.mobile.study.learningfiles.bean.ReplyDetailResult;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.contract.AllReplyContract;
import com.mivaro.mobile.study.learningfiles.model.AllReplyRepository;

public class AllReplyPresenterImpl extends PSCBaseActivityPresenter<AllReplyContract.AllReplyView>
        implements AllReplyContract.AllReplyPresenter {

    /**
     * Typed as the contract's data source; every action checks it for null before forwarding, so a
     * call made without a source does nothing.
     */
    private AllReplyContract.AllReplyDataSource mDataSource;
    /**
     * Kept for its that field, which every failure path hands to
     * MSTNetBackUtils.showFailedMessage.
     */
    private SuningActivity mActivity;


    public AllReplyPresenterImpl(SuningActivity activity) {
        mActivity = activity;
        // Passing this makes the presenter the receiver of the repository's task results.
        mDataSource = new AllReplyRepository(this, activity);
    }

    @Override
    public void getAllReplyList(String mainCommentId, String pageNum, String pageSize) {
        if (mDataSource != null) {
            mDataSource.getAllReplyList(mainCommentId, pageNum, pageSize);
        }
    }

    @Override
    public void like(String replyId, String type) {
        if (mDataSource != null) {
            mDataSource.like(replyId, type);
        }
    }

    @Override
    public void reply(String replyId, String replyContent) {
        if (mDataSource != null) {
            mDataSource.reply(replyId, replyContent);
        }
    }

    @Override
    public void delete(String replyId) {
        if (mDataSource != null) {
            mDataSource.delete(replyId);
        }
    }

    @Override
    public void getReplyDetail(String commentId) {
        if(mDataSource!=null){
            mDataSource.getReplyDetail(commentId);
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A null task or result is ignored, so the getId call below always has a task.
        if (task == null || result == null) {
            return;
        }
        switch (task.getId()) {
            // Success needs four checks to pass: net success, non-null data, data of type
            // MainCommentsListResult and a non-null data bean. Only the data bean is handed to the
            // view.
            case Constant.TASK_ID_GET_ALL_REPLY_LIST:
                //getAllReplyList的回调
                if (result.isSuccess() && result.getData() != null && result.getData() instanceof MainCommentsListResult
                        && ((MainCommentsListResult) (result.getData())).getDataBean() != null) {
                    //判断是否返回了正式数据
                    mvpView.getAllReplyListSuccess(((MainCommentsListResult) result.getData()).getDataBean());
                } else {
                    // baseRespBean stays null when the data is missing or is not a BaseRespBean,
                    // so both showFailedMessage and getAllReplyListFail can receive null.
                    BaseRespBean baseRespBean = null;
                    String errInfo = "";
                    if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                        baseRespBean = ((BaseRespBean) result.getData());
                        errInfo = baseRespBean.getMsg();
                    }
                    MSTNetBackUtils.showFailedMessage(mActivity.that, baseRespBean);
                    mvpView.getAllReplyListFail(baseRespBean);
                }

                break;
            // A like succeeds on result.isSuccess alone; the returned data is not inspected.
            case Constant.TASK_ID_ALL_REPLY_ZAN:
                //like的回调
                if (result.isSuccess()) {
                    mvpView.likeSuccess();
                } else {
                    BaseRespBean baseRespBean = null;
                    String errInfo = "";
                    if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                        baseRespBean = ((BaseRespBean) result.getData());
                        errInfo = baseRespBean.getMsg();
                    }
                    MSTNetBackUtils.showFailedMessage(mActivity.that, baseRespBean);
                    // likeFail receives the message text, which stays empty when no BaseRespBean
                    // came back.
                    mvpView.likeFail(errInfo);
                }

                break;
            case Constant.TASK_ID_ALL_REPLY_REPLY:
                //reply的回调
                if (result.isSuccess()) {
                    mvpView.replySuccess();
                } else {
                    BaseRespBean baseRespBean = null;
                    String errInfo = "";
                    if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                        baseRespBean = ((BaseRespBean) result.getData());
                        errInfo = baseRespBean.getMsg();
                    }
                    MSTNetBackUtils.showFailedMessage(mActivity.that, baseRespBean);
                    // When the response code equals "DAS_MOF_COMMENTS_0001", the view gets
                    // replyIsDeleted with the server message instead of replyFail. The null check
                    // skips this when no bean was parsed.
                    if (baseRespBean != null && "DAS_MOF_COMMENTS_0001".equals(baseRespBean.getCode())) {
                        mvpView.replyIsDeleted(baseRespBean.getMsg());
                    } else {
                        mvpView.replyFail(errInfo);
                    }
                }

                break;
            // Uses the same four-part success test as the list case, this time against
            // ReplyDetailResult.
            case Constant.TASK_ID_ALL_REPLY_DETAIL:
                //getReplyDetail的回调
                if (result.isSuccess() && result.getData() != null && result.getData() instanceof ReplyDetailResult
                        && ((ReplyDetailResult) (result.getData())).getDataBean() != null) {
                    //判断是否返回了正式数据
                    mvpView.getAllReplyDetailSuccess(((ReplyDetailResult) result.getData()).getDataBean());

                } else {
                    String errInfo = "";
                    BaseRespBean baseRespBean = null;
                    if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                        baseRespBean = ((BaseRespBean) result.getData());
                        errInfo = baseRespBean.getMsg();
                    }
                    MSTNetBackUtils.showFailedMessage(mActivity.that, baseRespBean);
                    // A failed detail load shares the reply branch's check on that code, so both
                    // failures can end in replyIsDeleted.
                    if (baseRespBean != null && "DAS_MOF_COMMENTS_0001".equals(baseRespBean.getCode())) {
                        mvpView.replyIsDeleted(baseRespBean.getMsg());
                    } else {
                        mvpView.getAllReplyDetailFail(errInfo);
                    }
                }
                break;
            // Like the like action, a delete succeeds on isSuccess alone and reports failure text
            // through deleteFail.
            case Constant.TASK_ID_ALL_REPLY_DELETE:
                //delete的回调
                if (result.isSuccess()) {
                    mvpView.deleteSuccess();
                } else {
                    BaseRespBean baseRespBean = null;
                    String errInfo = "";
                    if (result.getData() != null && result.getData() instanceof BaseRespBean) {
                        baseRespBean = ((BaseRespBean) result.getData());
                        errInfo = baseRespBean.getMsg();
                    }
                    MSTNetBackUtils.showFailedMessage(mActivity.that, baseRespBean);
                    mvpView.deleteFail(errInfo);
                }

                break;
        }
    }

}
