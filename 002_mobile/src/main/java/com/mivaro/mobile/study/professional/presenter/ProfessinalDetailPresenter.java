/*
 * Drives the professional-track detail screen by forwarding detail, join, lesson-link and
 * exam-check requests to a repository that runs them with this presenter as the net task.
 * onNetResult then routes each finished task by id to the matching callback on the attached view.
 * Unlike the 'mine' presenter, detail results split into two view states: a successful call
 * without data shows noData, while a non-success call shows loadError. The join case looks only at
 * success, so its data is never cast to a response type. Failure paths log the task through
 * StatisticsToolsUtil before notifying the view.
 */
package com.mivaro.mobile.study.professional.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.professional.bean.MSTCheckExamResp;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkResp;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalData;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalResp;
import com.mivaro.mobile.study.professional.constant.ProfessinalConstants;
import com.mivaro.mobile.study.professional.model.ProfessinalRepository;
import com.mivaro.mobile.study.professional.view.ProfessinalDetailView;

import java.util.List;

public class ProfessinalDetailPresenter extends PSCBaseActivityPresenter<ProfessinalDetailView> {

    private ProfessinalRepository professinalRepository;

    /**
     * Passing this makes the presenter the net task, so requests started here carry ids that
     * onNetResult handles.
     */
    public ProfessinalDetailPresenter(SuningActivity activity) {
        this.professinalRepository = new ProfessinalRepository(this, activity);

    }

    public void getDetail(List<NameValuePair> requestBean) {
        professinalRepository.getDetail(requestBean);
    }

    public void getIn(List<NameValuePair> requestBean) {
        professinalRepository.getIn(requestBean);
    }

    public void getLessonLink(List<NameValuePair> requestBean) {
        professinalRepository.getLessonLink(requestBean);
    }

    public void checkExam(String requestBean) {
        professinalRepository.checkExam(requestBean);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Runs before the null checks so the loading indicator clears even if the result is null
        // or the view is gone.
        hideLoadingView();
        if (result == null || mvpView == null) {
            return;
        }
        // Ids are stamped by ProfessinalRepository; the 'mine' id has no case here and is ignored.
        switch (task.getId()) {
            case ProfessinalConstants.TASK_PROFESSINAL_DETAIL_ID:
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        MSTProfessionalResp respBean = (MSTProfessionalResp) result.getData();
                        MSTProfessionalData data = respBean.getData();
                        if (GeneralUtils.isNotNull(data)) {
                            mvpView.getDetailSuccess(data);
                        } else {
                            // An empty success is logged and shown as no data, not as an error.
                            StatisticsToolsUtil.bizCustomData(task);
                            mvpView.noData();
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.noData();
                    }
                } else {
                    // Only a non-success result reaches loadError; empty successes went to noData
                    // above.
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.loadError();
                }
                break;
            case ProfessinalConstants.TASK_PROFESSINAL_JOIN_ID:
                if (result.isSuccess()) {
                    // Any success counts as joined, whatever the payload holds.
                    mvpView.joinSuccess();
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    // The payload is passed unchecked, so the view may receive null.
                    mvpView.joinFailed((BaseRespBean) result.getData());
                }
                break;
            case ProfessinalConstants.TASK_LESSON_LINK_ID:
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        MSTGetLinkResp resp = (MSTGetLinkResp) result.getData();
                        MSTGetLinkData data = resp.getData();
                        if (GeneralUtils.isNotNull(data)) {
                            mvpView.getLinkSuccess(data);
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            // A success without a link payload is still reported as a link
                            // failure, with the response wrapper passed as the details.
                            mvpView.getLinkFailed((BaseRespBean) result.getData());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.getLinkFailed((BaseRespBean) result.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getLinkFailed((BaseRespBean) result.getData());
                }
                break;
            case ProfessinalConstants.TASK_LESSON_CHECK_EXAM_ID:
                if (result.isSuccess()) {
                    if (result.getData() != null) {

                        MSTCheckExamResp resp = (MSTCheckExamResp) result.getData();
                        boolean bo = resp.canExam();
                        if (bo) {
                            // The tag is the string passed to checkExam, returned to the view
                            // untouched.
                            mvpView.checkExamSuccess((String) task.getTag());
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            BaseRespBean bean = (BaseRespBean) result.getData();
                            // Mutates the response object itself, replacing its message with the
                            // fixed finish-the-courseware prompt before the view sees it.
                            bean.setMsg("学完课件后，才能考试哦~");
                            mvpView.checkExamFailed(bean);
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // getData is null on this path, so checkExamFailed receives null.
                        mvpView.checkExamFailed((BaseRespBean) result.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.checkExamFailed((BaseRespBean) result.getData());
                }
                break;
        }

    }
}
