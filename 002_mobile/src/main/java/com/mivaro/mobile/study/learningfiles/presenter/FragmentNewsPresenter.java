/*
 * Loads the list of replies made to the user and posts a reply, forwarding each outcome to an
 * IRequestMyNewsView. Requests go to a FragmentMyNewsRepository that holds this presenter, so
 * responses come back into onNetResult, where the task id picks the branch. Each branch checks the
 * net result first and the body code second, and logs every failure through StatisticsToolsUtil
 * before telling the view.
 */
package com.mivaro.mobile.study.learningfiles.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseFragmentPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningfiles.bean.ReplyMeInfo;
import com.mivaro.mobile.study.learningfiles.bean.ReplyResultBean;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.model.FragmentMyNewsRepository;
import com.mivaro.mobile.study.learningfiles.view.IRequestMyNewsView;

/**
 * Desc: 特色 - 回复我的界面  Presenter
 */
public class FragmentNewsPresenter extends PSCBaseFragmentPresenter<IRequestMyNewsView> {
    /**
     * Created per presenter in the constructor; FragmentPraisePresenter builds its own instance of
     * the same repository type.
     */
    private FragmentMyNewsRepository mSupplierRebateRepository;

    public FragmentNewsPresenter(SuningFragment activty) {
        mSupplierRebateRepository = new FragmentMyNewsRepository(this,activty);
    }

    public void getReplyList(String pageNum,String pageSize){
        mSupplierRebateRepository.getReplyList(pageNum,pageSize);
    }

    /**
     * Both arguments pass through unchanged, and the answer arrives under
     * TASK_ID_POST_DO_REPLY_TASK.
     */
    public void doReply(String forum_id, String content) {
        mSupplierRebateRepository.doReply(forum_id,content);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Nothing is done when there is no result or no view.
        if (result == null || mvpView == null) {
            return;
        }
        switch (task.getId()) {
            // A parsed ReplyMeInfo with code "000000" hands its data to getReplyListSuccess; any
            // other code goes to getReplyListFail with the code and message.
            case Constant.TASK_ID_GET_REPLY_lIST_TASK:
                //getReplyList的回调
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.loadError();
                    return;
                }
                //成功获取数据
                ReplyMeInfo mReplyMeInfo = (ReplyMeInfo) result.getData();
                if ("000000".equals(mReplyMeInfo.getCode())) {
                    mvpView.getReplyListSuccess(mReplyMeInfo.getData());
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getReplyListFail(mReplyMeInfo.getCode(), mReplyMeInfo.getMsg());
                }
                break;
            // A net-level reply failure calls noData. A returned ReplyResultBean is then judged by
            // its code, and only "000000" leads to doReplySuccess.
            case Constant.TASK_ID_POST_DO_REPLY_TASK:
                //doReply的回调
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.noData();
                    return;
                }
                //成功获取数据
                ReplyResultBean mReplyResultBean = (ReplyResultBean) result.getData();
                if ("000000".equals(mReplyResultBean.getCode())) {
                    mvpView.doReplySuccess();
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.doReplyFail(mReplyResultBean.getCode(), mReplyResultBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        super.onNetResult(task, result);
    }

}
