/*
 * Drives the user's own professional-track screen by forwarding three requests to a repository:
 * the 'mine' request, the lesson link and the exam check. The repository runs them with this
 * presenter as the net task, and onNetResult routes each finished task by id to success or failure
 * callbacks on the attached view. Results for ids it has no case for, such as detail or join, fall
 * through the switch; they are ignored apart from hiding the loading view. Every failure path logs
 * the task through StatisticsToolsUtil before notifying the view.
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
import com.mivaro.mobile.study.professional.bean.MSTMyProfessionalData;
import com.mivaro.mobile.study.professional.bean.MSTMyProfessionalResp;
import com.mivaro.mobile.study.professional.bean.MyProfessinalRequestBean;
import com.mivaro.mobile.study.professional.constant.ProfessinalConstants;
import com.mivaro.mobile.study.professional.model.ProfessinalRepository;
import com.mivaro.mobile.study.professional.view.ProfessinalMyView;

import java.util.List;

public class MyProfessinalPresenter extends PSCBaseActivityPresenter<ProfessinalMyView> {

    private ProfessinalRepository professinalRepository;

    /**
     * Passing this makes the presenter the repository's net task, so the tasks it starts carry ids
     * that onNetResult below handles.
     */
    public MyProfessinalPresenter(SuningActivity activity) {
        this.professinalRepository = new ProfessinalRepository(this, activity);
    }


    public void getMine(MyProfessinalRequestBean requestBean) {
        professinalRepository.getMine(requestBean);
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
        // Hidden before the null checks so the loading indicator clears even when the result is
        // null or the view has detached.
        hideLoadingView();
        if (result == null || mvpView == null) {
            return;
        }
        // Ids come from ProfessinalRepository; each case casts getData to the response class its
        // task is expected to produce.
        switch (task.getId()) {
            case ProfessinalConstants.TASK_PROFESSINAL_MINE_ID:
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        MSTMyProfessionalResp respBean = (MSTMyProfessionalResp) result.getData();
                        MSTMyProfessionalData data = respBean.getData();
                        if (GeneralUtils.isNotNull(data)) {
                            mvpView.getSuccess(data);
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            mvpView.getFailed((BaseRespBean) result.getData());
                        }
                    } else {
                        // Here getData is null, so the view's failure callback receives null and
                        // must cope with it.
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.getFailed((BaseRespBean) result.getData());
                    }
                } else {
                    // A non-success result still passes its data, if any, as a BaseRespBean so the
                    // view can show the error details.
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getFailed((BaseRespBean) result.getData());
                }
                break;
            // Same three-level check as the 'mine' case: non-success, a null response and a null
            // link payload all end in getLinkFailed.
            case ProfessinalConstants.TASK_LESSON_LINK_ID:
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        MSTGetLinkResp resp = (MSTGetLinkResp) result.getData();
                        MSTGetLinkData data = resp.getData();
                        if (GeneralUtils.isNotNull(data)) {
                            mvpView.getLinkSuccess(data);
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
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
                            // The tag holds the original checkExam parameter string, so the view
                            // gets back exactly the string it asked about.
                            mvpView.checkExamSuccess((String) task.getTag());
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            BaseRespBean bean = (BaseRespBean) result.getData();
                            // Overwrites the response message in place with a fixed prompt to
                            // finish the courseware first, so the view shows that instead of
                            // whatever the server sent.
                            bean.setMsg("学完课件后，才能考试哦~");
                            mvpView.checkExamFailed(bean);
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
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
