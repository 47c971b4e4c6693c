/*
 * Connects the bind screen to the network layer. The presenter hands itself to BindDispatcher as
 * the TaskDispatcher, so the requests sent through submitBind and queryBindPos report back to
 * onTaskResult. That method routes each reply by task id to the attached BindView: id 1 to
 * onBindSuccess or onBindFailed, and id 2 to onPosInfoLoaded or onBindPosResult. Failed replies
 * are logged with bizCustomData before the view is told.
 */
package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean.GatherMoneyBindResult;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean.MSTBindPosInfo;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.model.BindDispatcher;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.view.BindView;

/**
 * 收款设备绑定P实现
 */

public class BindPresenter extends BasePresenter<BindView> {

    public static  ChangeQuickRedirect changeQuickRedirect;

    private final BindDispatcher requester;

    public BindPresenter(SuningActivity context) {
        // Passing this as the dispatcher makes the replies to these requests arrive in
        // onTaskResult below.
        requester = new BindDispatcher(context, this);
    }

    /**
     * 提交绑定
     */
    public void submitBind(String posCode, String creatUser, String organization, String mrchNo) {
        if (PatchProxy.proxy(new Object[]{posCode, creatUser, organization, mrchNo}, this,
                changeQuickRedirect, false, 26863, new Class[]{String.class, String.class,
                        String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        requester.sendBindRequest(posCode, creatUser, organization, mrchNo);
    }

    /**
     * 查询是否绑定pos
     */
    public void queryBindPos(String storeCode) {
        if (PatchProxy.proxy(new Object[]{storeCode}, this, changeQuickRedirect,
                false, 26864, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        requester.sendBindPosRequest(storeCode);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect,
                false, 26865, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first; after it, a null result or a detached view drops the reply
        // without notifying anything.
        super.onTaskResult(task, result);
        if (result == null || view == null) {
            return;
        }
        // These ids are the fixed ones set in BindDispatcher: 1 for a bind, 2 for the bind query.
        switch (task.getId()) {
            case 1:     // 绑定pos
                if (result.isSuccess()) {
                    view.onBindSuccess();
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    // The error data is cast to GatherMoneyBindResult and may be null, so
                    // onBindFailed has to accept null.
                    view.onBindFailed((GatherMoneyBindResult) result.getData());
                }
                break;
            case 2:     // 查询当前门店是否绑定pos
                // A successful reply that carries no data takes the else branch, so bizCustomData
                // is logged and onBindPosResult receives null.
                if (result.isSuccess() && result.getData() != null) {
                    MSTBindPosInfo bindInfo = (MSTBindPosInfo) result.getData();
                    view.onPosInfoLoaded(bindInfo);
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onBindPosResult((MSTBindPosInfo) result.getData());
                }
            // Any other task id is ignored.
            default:
                break;
        }
    }
}
