/*
 * Drives the commission screen's requests through CommissionRepository: loading commission data
 * and checking or confirming the privacy agreement. Replies are routed by task id in onNetResult.
 * Ids 4 and 3 are passed by requestPrivacyCheck and requestPrivacyConfirm. The commission request
 * carries no id here and its reply is handled under case 1, while case 5 reads a certification
 * check reply. Once result and view are both present, every branch ends in exactly one view
 * callback.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.model.CommissionRepository;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.MyCommissionView;

import java.util.List;

public class CommissionActivityPresenter extends BasePresenter<MyCommissionView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and used by every request method.
     */
    private CommissionRepository commissionRepository;

    public CommissionActivityPresenter(SuningActivity activity) {
        commissionRepository = new CommissionRepository(this, activity);
    }


    /**
     * Forwards the list to getCommission without reading it.
     */
    public void requestCommission(List<NameValuePair> ignoreAuthorities) {
        if (PatchProxy.proxy(new Object[]{ignoreAuthorities}, this, changeQuickRedirect, false, 25008, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        commissionRepository.getCommission(ignoreAuthorities);
    }

    public void requestPrivacyCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Id 4 pairs with case 4, read as CheckPrivacyResp.
        commissionRepository.checkPrivacyProtocol(4);
    }
    public void requestPrivacyConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Id 3 pairs with case 3, read as BaseRespBean.
        commissionRepository.confirmPrivacyProtocol(3);
    }

    /**
     * 处理Model返回数据
     *
     * @param task
     * @param result
     */
    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 25012, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first, before the view is checked, so it still sees results that
        // arrive after the view is gone.
        super.onNetResult(task, result);
        if (result != null && view != null) {
            switch (task.getId()) {
                case 1:
                    MyCommisionResp data = (MyCommisionResp) result.getData();
                    // Unlike the other cases, a failure here passes the raw response to
                    // onCommissionError, so the view must accept null: a successful reply without
                    // a body and a failed reply both land there.
                    if (result.isSuccess() && data != null) {
                        view.onCommissionInfo(data.getData());
                    } else {
                        view.onCommissionError(data);
                    }
                    break;
                case 5:
                    CheckCertificationResp checkCertificationResp = (CheckCertificationResp) result.getData();
                    // Success with a body goes to onCertificationChecked; failure with a body
                    // passes its code and message to onCertificationFailed.
                    if (result.isSuccess()) {
                        if (checkCertificationResp != null) {
                            view.onCertificationChecked(checkCertificationResp);
                            return;
                        }
                    } else {
                        if (checkCertificationResp != null) {
                            view.onCertificationFailed(checkCertificationResp.getCode(), checkCertificationResp.getMsg());
                            return;
                        }
                    }
                    // A null body, on success or failure, is reported as a certification failure
                    // with empty code and message.
                    view.onCertificationFailed("", "");
                    break;
                case 4:
                    CheckPrivacyResp checkPrivacyResp = (CheckPrivacyResp) result.getData();
                    if (result.isSuccess()) {
                        if (checkPrivacyResp != null) {
                            view.onPrivacyChecked(checkPrivacyResp);
                            return;
                        }
                    } else {
                        if (checkPrivacyResp != null) {
                            view.onRequestFailed(checkPrivacyResp.getCode(), checkPrivacyResp.getMsg());
                            return;
                        }
                    }
                    // Same fallback for the privacy check: no body means onRequestFailed with
                    // empty strings.
                    view.onRequestFailed("", "");
                    break;
                case 3:
                    BaseRespBean baseRespBean = (BaseRespBean) result.getData();
                    // Confirming the agreement succeeds only with a body; otherwise onCodeFailed
                    // gets the body's code and message, or empty strings when there is no body.
                    if(result.isSuccess()) {
                        if(baseRespBean != null) {
                            view.onPrivacyAgreed(baseRespBean);
                            return;
                        }
                    } else {
                        if(baseRespBean != null) {
                            view.onCodeFailed(baseRespBean.getCode(), baseRespBean.getMsg());
                            return;
                        }
                    }
                    view.onCodeFailed("", "");
                    break;
            }
        }
    }
}
