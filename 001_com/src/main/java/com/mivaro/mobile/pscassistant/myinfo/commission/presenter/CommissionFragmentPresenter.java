/*
 * Fragment-side commission flow: loads commission data and checks or confirms the privacy
 * agreement through CommissionFragmentRepository. onNetResult maps each reply by task id onto
 * CommissionView2 callbacks. Ids 4 and 3 come from the privacy methods, case 1 holds the
 * commission reply and case 5 a certification check reply. The switch follows
 * CommissionActivityPresenter case for case, with different callback names.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BaseFragmentPresenter;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.model.CommissionFragmentRepository;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.CommissionView2;

import java.util.List;

public class CommissionFragmentPresenter extends BaseFragmentPresenter<CommissionView2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommissionFragmentRepository fragmentRepository;

    public CommissionFragmentPresenter(BaseFragment fragment) {
        fragmentRepository = new CommissionFragmentRepository(this, fragment);
    }


    /**
     * Accepts any list of NameValuePair subtypes and forwards it without reading it.
     */
    public void requestCommission(List<? extends NameValuePair> ignoreAuthorities) {
        if (PatchProxy.proxy(new Object[]{ignoreAuthorities}, this, changeQuickRedirect, false, 25003, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        fragmentRepository.getCommission(ignoreAuthorities);
    }

    public void requestPrivacyCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Id 4 must match case 4, where the reply is read as CheckPrivacyResp.
        fragmentRepository.checkPrivacyProtocol(4);
    }
    public void requestPrivacyConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Id 3 must match case 3, where the reply is read as BaseRespBean.
        fragmentRepository.confirmPrivacyProtocol(3);
    }

    /**
     * 处理Model返回数据
     *
     * @param task
     * @param result
     */
    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 25007, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs before the null checks, so it sees every result, including ones that
        // arrive after the view is gone.
        super.onNetResult(task, result);
        // A null result or a detached view means no callback of any kind.
        if (result != null && view != null) {
            switch (task.getId()) {
                case 1:
                    MyCommisionResp data = (MyCommisionResp) result.getData();
                    // A failure here hands the possibly null response to onCommissionInfoFailed;
                    // for example, isSuccess true with getData null still counts as failed, and
                    // null is passed.
                    if (result.isSuccess() && data != null) {
                        view.onCommissionInfoLoaded(data.getData());
                    } else {
                        view.onCommissionInfoFailed(data);
                    }
                    break;
                case 5:
                    CheckCertificationResp checkCertificationResp = (CheckCertificationResp) result.getData();
                    // Success with a body reaches onCheckCertification; failure with a body passes
                    // its code and message to onCertificationFailed.
                    if (result.isSuccess()) {
                        if (checkCertificationResp != null) {
                            view.onCheckCertification(checkCertificationResp);
                            return;
                        }
                    } else {
                        if (checkCertificationResp != null) {
                            view.onCertificationFailed(checkCertificationResp.getCode(), checkCertificationResp.getMsg());
                            return;
                        }
                    }
                    // A null body, whatever the success flag, becomes onCertificationFailed with
                    // empty code and message.
                    view.onCertificationFailed("", "");
                    break;
                case 4:
                    CheckPrivacyResp checkPrivacyResp = (CheckPrivacyResp) result.getData();
                    if (result.isSuccess()) {
                        if (checkPrivacyResp != null) {
                            view.onCheckPrivacy(checkPrivacyResp);
                            return;
                        }
                    } else {
                        if (checkPrivacyResp != null) {
                            view.onRequestFailed(checkPrivacyResp.getCode(), checkPrivacyResp.getMsg());
                            return;
                        }
                    }
                    // A privacy check without a body falls back to onRequestFailed with empty
                    // strings.
                    view.onRequestFailed("", "");
                    break;
                case 3:
                    BaseRespBean baseRespBean = (BaseRespBean) result.getData();
                    // Confirmation reports success only with a body; any other outcome goes to
                    // onSubmitFailed with the body's code and message, or empty strings when the
                    // body is null.
                    if(result.isSuccess()) {
                        if(baseRespBean != null) {
                            view.onCertificationSuccess(baseRespBean);
                            return;
                        }
                    } else {
                        if(baseRespBean != null) {
                            view.onSubmitFailed(baseRespBean.getCode(), baseRespBean.getMsg());
                            return;
                        }
                    }
                    view.onSubmitFailed("", "");
                    break;
            }
        }
    }
}
