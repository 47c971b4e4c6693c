/*
 * Queries and submits a price prompt value through its model and turns the replies into view calls
 * by task id. Task 13 delivers the limit price to showPromptMessage, and task 8 reports how the
 * submit went. Each public method first asks the hot-fix patch proxy and returns early when the
 * proxy handles the call.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.model.BlueAInputModel;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTQueryBlueAInputResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view.PromptView;

import java.util.List;

/**
 * 价格提示
 */
public class BlueAInputPresenter extends BasePresenter<PromptView> {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in the constructor with this presenter and the activity; both request methods
     * delegate to it.
     */
    private BlueAInputModel model;

    public BlueAInputPresenter(SuningActivity activity) {
        model = new BlueAInputModel(this, activity);
    }

    /**
     * 查询价格提示值
     */
    public void queryBlueAInput(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24136, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        model.queryBlueAInput(params);
    }

    /**
     * 提交价格提示
     */
    public void submitBlueAInput(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24137, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        model.submitBlueAInput(params);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 24138,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        super.onTaskResult(task, result);
        // A null result or a detached view drops the reply after the base class has seen it.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 13:// 查询价格提示
                // A failed or empty query is ignored silently, with no statistics and no view
                // call, so no prompt is shown.
                if (result.isSuccess() && result.getData() != null) {
                    MSTQueryBlueAInputResp resp = (MSTQueryBlueAInputResp) result.getData();
                    // The resp check repeats the outer null test; the inner data must also exist
                    // before its limit price is read.
                    if (resp != null && resp.getData() != null) {
                        view.showPromptMessage(resp.getData().getLimitPrice());
                    }
                }
                break;
            case 8:// 提交价格提示
                // A successful submit only hides the loading state; a failure is sent to
                // statistics and its payload, possibly null, goes to onPromptFailed.
                if (result.isSuccess()) {
                    view.hidePromptLoading();
                } else {
                    StatisticsToolsUtil.bizCustomData(task);// 接口异常
                    view.onPromptFailed((BaseRespBean) result.getData());
                }
                break;
            // Any other task id is ignored.
            default:
                break;
        }
    }


    /**
     * Array replies are only forwarded to the base class.
     */
    @Override
    public void onJsonArrayTaskResult(SuningJsonArrayTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 24139,
                new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        super.onJsonArrayTaskResult(task, result);
    }
}
