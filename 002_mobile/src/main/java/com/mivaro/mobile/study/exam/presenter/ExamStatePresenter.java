/*
 * Asks ExamRepository for exam info and handles the reply in onNetResult. The presenter passes
 * itself as the repository's PSCActivityNetTask, so its own onNetResult receives the task's
 * result. Only a successful result holding a non-null ExamData reaches getExamInfoSuccess. Every
 * other non-null result is recorded through StatisticsToolsUtil and passed to getExamInfoFailed.
 */
package com.mivaro.mobile.study.exam.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.exam.bean.ExamData;
import com.mivaro.mobile.study.exam.bean.ExamInfoResp;
import com.mivaro.mobile.study.exam.model.ExamRepository;
import com.mivaro.mobile.study.exam.view.ExamStateView;

import java.util.List;

/**
 * 考试状态
 */
public class ExamStatePresenter extends PSCBaseActivityPresenter<ExamStateView> {
    private ExamRepository examRepository;

    public ExamStatePresenter(SuningActivity activity) {
        examRepository = new ExamRepository(this, activity);
    }

    public void getExamInfo(List<NameValuePair> params) {
        examRepository.getExamInfo(params);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Hides the loading view whatever the outcome, including a null result or a detached view.
        hideLoadingView();
        // With no result or no attached view, nothing beyond hiding the loading view happens.
        if (result != null && mvpView != null) {
            if (result.isSuccess()) {
                if (result.getData() != null) {
                    // Assumes the data is an ExamInfoResp; any other type throws
                    // ClassCastException.
                    ExamInfoResp examInfoResp = (ExamInfoResp) result.getData();
                    ExamData examData = examInfoResp.getData();
                    if (examData != null) {
                        mvpView.getExamInfoSuccess(examData);
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.getExamInfoFailed((BaseRespBean) result.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    // Here getData is null, so the view receives null.
                    mvpView.getExamInfoFailed((BaseRespBean) result.getData());
                }
            } else {
                StatisticsToolsUtil.bizCustomData(task);
                mvpView.getExamInfoFailed((BaseRespBean) result.getData());
            }
        }
    }
}
