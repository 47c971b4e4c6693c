/*
 * Starts the personal data screen's three network requests through a repository and routes each
 * result back to the view by task id. The repository receives this presenter as its net task host,
 * so finished tasks come back to onNetResult. That method checks the success flag and the data
 * type before calling the view's success or failure callback. Results that arrive with no attached
 * view, or as null, are dropped.
 */
package com.mivaro.mobile.study.personal.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.personal.constant.PersonalConstant;
import com.mivaro.mobile.study.personal.model.MajorResult;
import com.mivaro.mobile.study.personal.model.MemberInfoRequest;
import com.mivaro.mobile.study.personal.model.SchoolResult;
import com.mivaro.mobile.study.personal.view.PersonalDataView;

public class PersonalDataPresenter extends PSCBaseActivityPresenter<PersonalDataView> {

    private PersonalDataRepository personalDataRepository;

    public PersonalDataPresenter(SuningActivity suningActivity) {
        // Passing this as the host lets the repository attach the activity to this presenter and
        // have its tasks report to onNetResult below.
        personalDataRepository = new PersonalDataRepository(this, suningActivity);
    }

    public void getPersonalInfo() {
        personalDataRepository.getPersonalData();
    }

    public void getDiplomaInfo() {
        personalDataRepository.getDiplomaData();
    }

    public void commitInfo(MemberInfoRequest memberInfoRequest) {
        personalDataRepository.commitData(memberInfoRequest);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        // The base handler runs first, before the null checks below.
        super.onNetResult(task, result);
        if (result == null || mvpView == null) {
            return;
        }
        switch (task.getId()) {
            // This task carries major data. The data must be a MajorResult; otherwise the task is
            // recorded through StatisticsToolsUtil and the view gets majorFail.
            case PersonalConstant.GET_PERSONAL_TASK:/**  専业请求  */
                if (result != null && result.isSuccess() & result.getData() != null && result.getData() instanceof MajorResult) {
                    /**  获取该专业请求的值 */
                    MajorResult majorResult = (MajorResult) result.getData();
                    if (majorResult != null) {
                        mvpView.majorSuccess(majorResult);
                    } else {
                        mvpView.majorFail();
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.majorFail();
                }
                break;
            // This task carries school data and is handled the same way, with SchoolResult and the
            // school callbacks.
            case PersonalConstant.GET_PERSONAL_RECORD_TASK:/**  大学请求  */
                if (result != null && result.isSuccess() & result.getData() != null && result.getData() instanceof SchoolResult) {
                    /**  获取院校结果信息 */
                    SchoolResult schoolResult = (SchoolResult) result.getData();
                    if (schoolResult != null) {
                        mvpView.schoolSuccess(schoolResult);
                    } else {
                        mvpView.schoolFail();
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.schoolFail();
                }
                break;
            // The commit branch checks only the success flag, not the payload type, and records no
            // statistics on failure.
            case PersonalConstant.COMMIT_PERSONAL_INFO_TASK:
                /**  提交个人信息请求  */
                if (result != null && result.isSuccess()) {
                    mvpView.commitSuccess();
                } else {
                    mvpView.commitFil();
                }
                break;
            // Ids other than the three task constants are ignored.
            default:
                break;
        }
    }

    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        // Array task results get only the base handling and reach no view callback.
        super.onNetResult(task, result);
    }
}
