/*
 * Loads the cart's insurance list and submits insurance through its model, mapping replies to view
 * calls by task id. Task 14 either shows a non-empty list or, when the list is null or empty,
 * passes the reply to onInsuranceSaved. Task 15 reports how the submit went. Each public method
 * first asks the hot-fix patch proxy and skips its body when the proxy handles the call.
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
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.model.InsuranceModel;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTQueryInsuranceResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view.InsuranceView;

import java.util.List;

/**
 * 购物车保险
 */
public class InsurancePresenter extends BasePresenter<InsuranceView> {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in the constructor with this presenter and the activity; both request methods
     * delegate to it.
     */
    private InsuranceModel model;

    public InsurancePresenter(SuningActivity activity) {
        model = new InsuranceModel(this, activity);
    }

    /**
     * 查询保险列表
     */
    public void queryInsurance(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24126, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        model.queryInsurance(params);
    }

    /**
     * 提交保险
     */
    public void submitInsurance(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24127, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        model.submitInsurance(params);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 24128,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        super.onTaskResult(task, result);
        // Replies with no result or no attached view stop after the base handling.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 14:// 查询保险列表
                // Success also needs a non-null payload; otherwise the failure path below runs
                // with whatever payload arrived, possibly null.
                if (result.isSuccess() && result.getData() != null) {
                    // 有保险数据
                    List<MSTInsuranceBean> list = ((MSTQueryInsuranceResp) result.getData()).getData();
                    if (GeneralUtils.isNotNullOrZeroSize(list)) {
                        view.showInsuranceList(list);
                        // Breaking here skips onInsuranceSaved, which is reached only when the
                        // list is null or empty.
                        break;
                    }
                    // 无保险数据
                    view.onInsuranceSaved((BaseRespBean) result.getData());
                } else {
                    StatisticsToolsUtil.bizCustomData(task);// 接口异常
                    view.onInsuranceFailed((BaseRespBean) result.getData());
                }
                break;
            case 15:// 提交保险
                // Unlike task 14, a failed submit is not sent to statistics; the view only gets
                // onInsuranceFailed.
                if (result.isSuccess()) {
                    view.hideInsuranceLoading();
                } else {
                    view.onInsuranceFailed((BaseRespBean) result.getData());
                }
                // The switch has no default, so other task ids pass through with no effect.
                break;
        }
    }

    /**
     * Array replies are passed straight to the base class.
     */
    @Override
    public void onJsonArrayTaskResult(SuningJsonArrayTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 24129,
                new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        super.onJsonArrayTaskResult(task, result);
    }
}
