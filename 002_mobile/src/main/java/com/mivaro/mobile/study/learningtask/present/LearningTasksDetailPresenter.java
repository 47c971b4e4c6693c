/*
 * Drives the task-detail screen. It forwards three requests (task detail, course link and exam
 * check) to a repository, which runs them through this presenter as the network task. The
 * responses come back in onNetResult. Each response is routed by the id the repository set on its
 * task, and each branch calls one success or failure method on the attached view. Failures in the
 * link and exam branches are reported to statistics before the view is told; in the detail branch
 * the view is told first.
 */
package com.mivaro.mobile.study.learningtask.present;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningtask.bean.TaskDetailBean;
import com.mivaro.mobile.study.learningtask.constant.TaskConstant;
import com.mivaro.mobile.study.learningtask.repository.LearningTasksDetailRepository;
import com.mivaro.mobile.study.learningtask.requestview.LearningTasksDetailRequestView;
import com.mivaro.mobile.study.professional.bean.MSTCheckExamResp;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkResp;
import com.mivaro.mobile.study.professional.constant.ProfessinalConstants;

import java.util.List;

public class LearningTasksDetailPresenter extends PSCBaseActivityPresenter<LearningTasksDetailRequestView> {

    /**
     * Builds and runs every request of this screen, and it executes them through this presenter.
     */
    private LearningTasksDetailRepository staffListRepository;

    /**
     * Passing this presenter lets the repository constructor bind the activity to it. Every later
     * request reads the activity back from there.
     */
    public LearningTasksDetailPresenter(SuningActivity activity) {
        staffListRepository = new LearningTasksDetailRepository(this, activity);
    }

    /**
     * 调用任务详情的接口
     *
     * @param taskId 任务id
     */
    public void getTaskDetail(String taskId) {
        System.out.println("===================onCreate3");
        // Despite its name, the repository method builds and runs the task-detail request for
        // taskId.
        staffListRepository.getTaskList(taskId);
    }

    /**
     * 调用课件链接的接口
     */
    public void getLessonLink(List<NameValuePair> params) {
        staffListRepository.getLessonLink(params);
    }

    /**
     * 调用考试校验的接口
     */
    public void checkExam(String params) {
        // The repository uses params both as the request parameter and as the task tag; the tag
        // comes back in checkExamSuccess.
        staffListRepository.checkExam(params);
    }

    @Override
    public void onNetResult(SuningJsonTask suningJsonTask, SuningNetResult suningNetResult) {
        super.onNetResult(suningJsonTask, suningNetResult);
        // A null result or a missing view ends here, so neither the view nor statistics hear of
        // the response.
        if (suningNetResult == null || mvpView == null) {
                return;
            }
            // The id that the repository set on the task selects the branch; responses with any
            // other id are ignored.
            int id = suningJsonTask.getId();
            switch (id) {
                // Link flow: only a successful result whose response holds non-null inner data
                // reaches getLinkSuccess. An unsuccessful result, a null response or null inner
                // data each log statistics and then call getLinkFailed. The view receives the raw
                // payload cast to the base bean, which is null in the second case.
                case ProfessinalConstants.TASK_LESSON_LINK_ID:
                    if (suningNetResult.isSuccess()) {
                        if (suningNetResult.getData() != null) {
                            MSTGetLinkResp resp = (MSTGetLinkResp)suningNetResult.getData();
                            MSTGetLinkData data = resp.getData();
                            if (GeneralUtils.isNotNull(data)) {
                                mvpView.getLinkSuccess(data);
                            } else {
                                StatisticsToolsUtil.bizCustomData(suningJsonTask);
                                mvpView.getLinkFailed((BaseRespBean)suningNetResult.getData());
                            }
                        } else {
                            StatisticsToolsUtil.bizCustomData(suningJsonTask);
                            mvpView.getLinkFailed((BaseRespBean)suningNetResult.getData());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        mvpView.getLinkFailed((BaseRespBean)suningNetResult.getData());
                    }
                    break;

                // Exam-check flow: on success the tag, which is the id passed to checkExam, is
                // handed back to the view.
                case ProfessinalConstants.TASK_LESSON_CHECK_EXAM_ID:
                    if (suningNetResult.isSuccess()) {
                        if (suningNetResult.getData() != null) {
                            MSTCheckExamResp resp = (MSTCheckExamResp)suningNetResult.getData();
                            // When the server refuses the exam, the response's message is
                            // overwritten with a fixed prompt to finish the courseware first, and
                            // only then passed to checkExamFailed.
                            boolean canExam = resp.canExam();
                            if (canExam) {
                                mvpView.checkExamSuccess((String)suningJsonTask.getTag());
                            } else {
                                StatisticsToolsUtil.bizCustomData(suningJsonTask);
                                BaseRespBean baseRespBean = (BaseRespBean)suningNetResult.getData();
                                baseRespBean.setMsg("学完课件后，才能考试哦~");
                                mvpView.checkExamFailed(baseRespBean);
                            }
                        } else {
                            StatisticsToolsUtil.bizCustomData(suningJsonTask);
                            mvpView.checkExamFailed((BaseRespBean)suningNetResult.getData());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        mvpView.checkExamFailed((BaseRespBean)suningNetResult.getData());
                    }
                    break;
                case TaskConstant.TASK_ID_GET_TASK_DETAIL:
                    // Only a successful result whose payload is the inner data object, as the
                    // detail task places it, reaches showTaskDetail. Any other outcome, including
                    // a payload of another type, calls loadError and then logs statistics.
                    if (suningNetResult != null && suningNetResult.isSuccess() && suningNetResult.getData() != null && suningNetResult.getData() instanceof TaskDetailBean.DataBean) {
                        TaskDetailBean.DataBean resp = (TaskDetailBean.DataBean) suningNetResult.getData();
                        if (resp != null) {
                            mvpView.showTaskDetail(resp);
                        } else {
                            mvpView.noData();
                        }
                    } else {
                        mvpView.loadError();
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                    }
                    break;

            }
            return;
        }
}
