/*
 * Presenter for the talent-share screen. It forwards submissions to TalentRepository, passing
 * itself as the network task holder, and routes finished requests back to TalentShareView. Results
 * are filtered by the task id the repository set. A successful request is then split by the
 * BaseRespBean's own success flag into shareSuccess or shareFail, while a failed request triggers
 * loadError and a statistics report.
 */
package com.mivaro.mobile.study.talent.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.talent.constant.TalentConstant;
import com.mivaro.mobile.study.talent.model.TalentRepository;
import com.mivaro.mobile.study.talent.view.TalentShareView;

/**
 * 达人招募 P
 */
public class TalentPresenter extends PSCBaseActivityPresenter<TalentShareView> {
    private TalentRepository mTalentRepository;

    public TalentPresenter(SuningActivity activity) {
        // Passes itself as the PSCActivityNetTask on which the repository executes tasks.
        mTalentRepository = new TalentRepository(this, activity);
    }

    /**
     * 提交达人分享内容
     * @param content
     */
    public void summitTatentShareContent(String content) {
        mTalentRepository.summitTatentShareContent(content);
    }


    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Ignores the callback when there is no result or no attached view.
        if (result == null || mvpView == null) {
            return;
        }
        if (task.getId() == TalentConstant.TASK_TANTENT_SHARE) {
            if (result.isSuccess()) {
                // The cast relies on TalentShareTask placing a BaseRespBean in its successful
                // results.
                BaseRespBean bean = (BaseRespBean) result.getData();
                if (bean != null && bean.isSuccess()) {
                    mvpView.shareSuccess();
                } else {
                    mvpView.shareFail(bean.getMsg());
                }
            } else {
                mvpView.loadError();
                StatisticsToolsUtil.bizCustomData(task);
            }
        }
    }

    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        super.onNetResult(task, result);
    }
}
