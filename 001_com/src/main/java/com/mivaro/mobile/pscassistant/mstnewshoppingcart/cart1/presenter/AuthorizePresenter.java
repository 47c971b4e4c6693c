/*
 * Carries price-change approval requests from the screen to its model and turns replies into view
 * calls. The four request methods only delegate, and onTaskResult routes replies by task id. Task
 * 2 carries the apply reply with its apply id, task 3 the approval status, task 4 only pass or
 * fail, and task 9 the price-change detail. Every failure path except task 4's reports the task to
 * the statistics helper before calling the view. Each public method first asks the hot-fix patch
 * proxy and skips its own body when the proxy handles the call.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.model.AuthorizeModel;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTApplyRequestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewApplyAuthorizeData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewApplyAuthorizeResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewQueryAuthorizeStateData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewQueryAuthorizeStateResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTQueryEditPriceDetailData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTQueryEditPriceDetailResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view.EditPriceView;

import java.util.List;

/**
 * 改价审批
 */
public class AuthorizePresenter extends BasePresenter<EditPriceView> {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in the constructor and shared by all four request methods; the presenter keeps no
     * other request state.
     */
    private AuthorizeModel model;

    /**
     * The model gets this presenter and the activity; the view used in onTaskResult comes from the
     * base class and may still be null when a reply arrives, hence the check there.
     */
    public AuthorizePresenter(SuningActivity activity) {
        model = new AuthorizeModel(this, activity);
    }

    /**
     * 发送改价申请
     */
    public void applyAuthorize(MSTApplyRequestBean bean) {
        // The argument array and parameter types go to the patch proxy; when it reports the call
        // as supported, the model is never called.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24130,
                new Class[]{MSTApplyRequestBean.class}, void.class).isSupported) {
            return;
        }
        model.applyAuthorize(bean);
    }

    /**
     * 查询申请状态
     */
    public void queryAuthorizeState(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24131, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        model.queryAuthorizeState(params);
    }

    /**
     * 查询改价明细
     */
    public void queryEditPriceDetail(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24132, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        model.queryEditPriceDetail(params);
    }

    /**
     * 审批结果详情查询
     */
    public void queryAuthorizeResult(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24133, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        model.queryAuthorizeResult(params);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 24134,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // The base class sees every reply first, including null results and replies that arrive
        // with no view attached.
        super.onTaskResult(task, result);
        // With no result or no view there is nothing to show, so the reply is dropped after the
        // base handling.
        if (result == null || view == null) {
            return;
        }
        // Task ids not listed fall to default and are ignored.
        switch (task.getId()) {
            case 2:// 改价申请返回applyId
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        // For task 2 the payload is cast to the apply response; success needs the
                        // payload, its inner data and a non-empty apply id, all three.
                        MSTNewApplyAuthorizeResp resp = (MSTNewApplyAuthorizeResp) result.getData();
                        MSTNewApplyAuthorizeData data = resp.getData();
                        if (data != null) {
                            // 有applyId
                            String applyId = data.getApplyId();
                            if (GeneralUtils.isNotNullOrZeroLenght(applyId)) {
                                view.onEditPriceMessage(applyId);
                                // Leaving the switch here means the statistics call and
                                // onEditPriceFailed below run only when the inner data or its
                                // apply id is missing.
                                break;
                            }
                        }
                        // The reply succeeded but gave no usable apply id, so the whole response
                        // goes to the view to report.
                        StatisticsToolsUtil.bizCustomData(task);// 无applyId
                        view.onEditPriceFailed(resp);
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);// 接口异常
                        // In this branch the payload is null, so the view receives null.
                        view.onEditPriceFailed((MSTNewApplyAuthorizeResp) result.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);// 接口异常
                    // A failed reply still has its payload cast and forwarded, and that payload
                    // may be null.
                    view.onEditPriceFailed((MSTNewApplyAuthorizeResp) result.getData());
                }
                break;
            case 3:// 查询申请状态
                // Only a non-empty status reaches onEditPriceResult, together with the actual
                // approval type; a failure or any missing piece falls back to
                // showEditPriceLoading, never to an error callback.
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        MSTNewQueryAuthorizeStateResp resp = (MSTNewQueryAuthorizeStateResp) result.getData();
                        MSTNewQueryAuthorizeStateData data = resp.getData();
                        if (data != null) {
                            String authStatus = data.getAuthStatus();
                            if (GeneralUtils.isNotNullOrZeroLenght(authStatus)) {
                                view.onEditPriceResult(authStatus, data.getActualAuthType());
                            } else {
                                StatisticsToolsUtil.bizCustomData(task);// 无审批状态
                                view.showEditPriceLoading();
                            }
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);// 接口异常
                            view.showEditPriceLoading();
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);// 接口异常
                        view.showEditPriceLoading();
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);// 接口异常
                    view.showEditPriceLoading();
                }
                break;
            // Task 4 reads no payload: success hides the loading state, failure shows the error
            // state, and nothing goes to statistics.
            case 4:
                if (result.isSuccess()) {
                    view.hideEditPriceLoading();
                } else {
                    view.showEditPriceError();
                }
                break;
            case 9:// 查询改价明细
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        // The detail is unwrapped in one step; a null inner object falls through
                        // to the missing-detail path below.
                        MSTQueryEditPriceDetailData data = ((MSTQueryEditPriceDetailResp) result.getData()).getData();
                        if (data != null) {
                            view.showEditPriceDetail(data);
                            // This break keeps the statistics call and hideEditPriceError for the
                            // missing-detail and failure cases only.
                            break;
                        }
                        StatisticsToolsUtil.bizCustomData(task);// 无改价明细
                        view.hideEditPriceError();
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);// 接口异常
                        view.hideEditPriceError();
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);// 接口异常
                    view.hideEditPriceError();
                }
                break;
            default:
                break;
        }
    }

    /**
     * JSON-array replies get no routing here and only reach the base class.
     */
    @Override
    public void onJsonArrayTaskResult(SuningJsonArrayTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 24135,
                new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        super.onJsonArrayTaskResult(task, result);
    }
}
