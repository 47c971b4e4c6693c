/*
 * Loads follow-up phrases and submits follow-up records for a RecordView, using one
 * CustomerRecordSender created against a SuningActivity. Each public method only sends a request,
 * and onNetResult sorts the reply by task id: id 2 feeds onPhrasesLoaded and id 4 reports
 * onSaveSuccess. In both branches, a failed reply, a body that fails its cast, or a body without
 * data is recorded with StatisticsToolsUtil.bizCustomData. The view's matching error callback then
 * runs.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.customer.sender.CustomerRecordSender;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.AddFollowRecordResp;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.FollowPhraseResp;
import com.mivaro.mobile.pscassistant.workbench.customer.view.RecordView;

import java.util.List;

public class FollowPhrasePresenter extends BasePresenter<RecordView> {

    private static final String TAG = FollowPhrasePresenter.class.getSimpleName();
    /**
     * Shared by both requests, with this presenter as listener, so both replies return to the same
     * onNetResult and are told apart only by task id.
     */
    private CustomerRecordSender followPhraseModel;
    public FollowPhrasePresenter(SuningActivity homeBaseFrag) {
        super();
        followPhraseModel = new CustomerRecordSender(this, homeBaseFrag);
    }

    public void loadFollowPhrases(List<NameValuePair> params) {
        followPhraseModel.sendRecordsQuery(params);
    }

    /**
     * Like loadFollowPhrases, this returns at once; whether the record was saved is known only
     * when onNetResult runs.
     */
    public void addFollowRecord(List<NameValuePair> params) {
        followPhraseModel.sendDetailsQuery(params);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A reply with no result, or one that arrives after the view is gone, stops here without
        // touching the view or statistics.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 2:
                if (result.isSuccess()) {
                    FollowPhraseResp infoResp = null;
                    // A reply body of the wrong type is logged rather than thrown. This leaves
                    // infoResp null, so the -1 error path runs.
                    try {
                        infoResp = (FollowPhraseResp) result.getData();
                    } catch (Exception e) {
                        SuningLog.e(TAG, "onNetResult: " + e);
                    }
                    if (GeneralUtils.isNotNull(infoResp) && GeneralUtils.isNotNull(infoResp.getData())) {
                        view.onPhrasesLoaded(infoResp.getData());
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // -1 and an empty message stand for a successful reply that lacks usable
                        // data. A reply that itself failed passes the server's code and message
                        // instead.
                        view.onRequestFailed(-1,"");
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onRequestFailed(result.getErrorCode(),result.getErrorMessage());
                }
                break;
            case 4:
                if (result.isSuccess()) {
                    AddFollowRecordResp successResp = null;
                    try {
                        successResp = (AddFollowRecordResp) result.getData();
                    } catch (Exception e) {
                        SuningLog.e(TAG, "onNetResult: " + e);
                    }
                    // The saved record's data is only checked for presence. onSaveSuccess takes no
                    // arguments, so nothing from the reply reaches the view.
                    if (GeneralUtils.isNotNull(successResp) && GeneralUtils.isNotNull(successResp.getData())) {
                        view.onSaveSuccess();
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // Save failures go to onServerError rather than onRequestFailed, so the
                        // view can tell them apart from phrase-loading failures.
                        view.onServerError(-1,"");
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onServerError(result.getErrorCode(), result.getErrorMessage());
                }
                break;
        }
    }

}
