/*
 * Requests the count of the user's messages and relays the answer to an IRequestNewsCountView.
 * getNewsCount passes the request to an ActivityNewsRepository that was built with this presenter,
 * so the response comes back through onNetResult. That method sorts the response by task id and
 * sends the view a load error, a success or a business failure.
 */
package com.mivaro.mobile.study.learningfiles.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningfiles.bean.NewsCountInfo;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.model.ActivityNewsRepository;
import com.mivaro.mobile.study.learningfiles.view.IRequestNewsCountView;

public class ActivityNewsPresenter extends PSCBaseActivityPresenter<IRequestNewsCountView> {
    /**
     * Created once in the constructor and given this presenter, which is how the repository's task
     * results reach onNetResult here.
     */
    private ActivityNewsRepository mSupplierRebateRepository;

    public ActivityNewsPresenter(SuningActivity activty) {
        mSupplierRebateRepository = new ActivityNewsRepository(this,activty);
    }

    /**
     * 获取我的消息条数
     */
    public void getNewsCount(){
        mSupplierRebateRepository.getNewsCount();
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Results are dropped when there is no result or no attached view, so no view callback
        // fires once the view is gone.
        if (result == null || mvpView == null) {
            return;
        }
        switch (task.getId()) {
            case Constant.TASK_ID_GET_NEWS_COUNT_TASK_LIST:
                //getNewsCount的回调
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    // Both failure paths report the task to StatisticsToolsUtil before telling the
                    // view.
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.loadError();
                    return;
                }
                //成功获取数据
                NewsCountInfo mNewsCountInfo = (NewsCountInfo) result.getData();
                // Net success alone is not enough: only the body code "000000" counts as success,
                // and any other code, including null, goes to getNewsCountFail with the code and
                // message.
                if ("000000".equals(mNewsCountInfo.getCode())) {
                    mvpView.getNewsCountSuccess(mNewsCountInfo.getData());
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getNewsCountFail(mNewsCountInfo.getCode(), mNewsCountInfo.getMsg());
                }
                break;
        }



    }

    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        super.onNetResult(task, result);
    }

}
