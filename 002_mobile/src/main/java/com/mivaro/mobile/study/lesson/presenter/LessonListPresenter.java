/*
 * Sits between the lesson screen and the repository: requests go out through the repository, which
 * runs them on this presenter, and replies come back through onNetResult. Replies are routed by
 * task id to the view's list callbacks or link callbacks. For either id, an attached view gets
 * exactly one success or failure call. Every failure path first reports the task through
 * StatisticsToolsUtil.
 */
package com.mivaro.mobile.study.lesson.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.lesson.bean.LessonData;
import com.mivaro.mobile.study.lesson.bean.LessonRequestBean;
import com.mivaro.mobile.study.lesson.bean.LessonResp;
import com.mivaro.mobile.study.lesson.constant.LessonConstants;
import com.mivaro.mobile.study.lesson.model.LessonRepository;
import com.mivaro.mobile.study.lesson.view.LessonView;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkResp;

import java.util.List;

/**
 * 精选好课 Presenter 类
 */

public class LessonListPresenter extends PSCBaseActivityPresenter<LessonView> {
    private LessonRepository lessonRepository;

    public LessonListPresenter(SuningActivity activity) {
        // Passing this presenter as the runner means every task the repository starts reports back
        // to onNetResult below.
        lessonRepository = new LessonRepository(this, activity);
    }

    /**
     * 获取精选好课列表
     *
     * @param bean
     */
    public void getLessonList(LessonRequestBean bean) {
        lessonRepository.getLessonList(bean);
    }

    /**
     * 获取精选好课链接
     *
     * @param pairList
     */
    public void getLessonLink(List<NameValuePair> pairList) {
        lessonRepository.getLessonLink(pairList);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // The loading indicator is hidden for every reply, including replies dropped by the null
        // checks that follow.
        hideLoadingView();
        // A missing result or a detached view ends handling silently, and the view gets neither
        // callback.
        if (result == null || mvpView == null) {
            return;
        }
        switch (task.getId()) {
            case LessonConstants.TASK_GOOD_LESSON__ID:
                // An unsuccessful result still reaches getFailed with its data, which is the
                // parsed response when the task attached one, so the view can show that response's
                // message.
                if (!result.isSuccess()) {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getFailed((BaseRespBean) result.getData());
                    return;
                }
                if (result.getData() != null) {
                    // A successful result only means the response code matched. The payload inside
                    // may still be absent, and that case is treated as a failure.
                    LessonResp resp = (LessonResp) result.getData();
                    LessonData lessonBean = resp.getData();
                    if (GeneralUtils.isNotNull(lessonBean)) {
                        mvpView.getSuccess(lessonBean);
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.getFailed((BaseRespBean) result.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getFailed((BaseRespBean) result.getData());
                }
                break;
            // Link replies follow the same three-way split as list replies but report to the link
            // callbacks.
            case LessonConstants.TASK_LESSON_LINK_ID:
                if (!result.isSuccess()) {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getLinkFailed((BaseRespBean) result.getData());
                    return;
                }
                if (result.getData() != null) {
                    MSTGetLinkResp resp = (MSTGetLinkResp) result.getData();
                    MSTGetLinkData linkBean = resp.getData();
                    if (GeneralUtils.isNotNull(linkBean)) {
                        mvpView.getLinkSuccess(linkBean);
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        mvpView.getLinkFailed((BaseRespBean) result.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getLinkFailed((BaseRespBean) result.getData());
                }
                break;

        }


    }
}
