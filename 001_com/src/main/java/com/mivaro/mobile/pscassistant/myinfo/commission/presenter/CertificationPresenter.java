/*
 * Sends two certification requests through CommissionRepository and turns their replies into view
 * callbacks. Each request carries a task id, 7 for confirming and 6 for saving user info.
 * onNetResult matches that id to decide how to cast the reply data and which success or failure
 * callback to call.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.ConfirmYfbCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.model.CommissionRepository;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.CertificationView;

/**
 * @类名： CertificationPresenter
 * @描述： 认证页
 */

public class CertificationPresenter extends BasePresenter<CertificationView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommissionRepository certificationRepository;

    public CertificationPresenter(SuningActivity activity) {
        // Built once per presenter; both requests below go through this same repository.
        certificationRepository = new CommissionRepository(this, activity);
    }

    public void confirmYfbCertification(String yfbCode) {
        if (PatchProxy.proxy(new Object[]{yfbCode}, this, changeQuickRedirect, false, 25013, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Id 7 must match case 7 in onNetResult, where the reply is read as
        // ConfirmYfbCertificationResp.
        certificationRepository.confirmYfbCertification(yfbCode, 7);
    }

    public void saveUserInfo(String account, String tel) {
        if (PatchProxy.proxy(new Object[]{account, tel}, this, changeQuickRedirect, false, 25014, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Id 6 pairs with case 6, where the reply is read as BaseRespBean.
        certificationRepository.saveUserInfo(account, tel, 6);
    }
    /**
     * 处理Model返回数据
     *
     * @param task
     * @param result
     */
    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 25015, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        // With no result or no attached view nothing is reported, so the screen gets no callback
        // at all.
        if (result != null && view != null) {
            switch (task.getId()) {
                case 7:
                    ConfirmYfbCertificationResp userInfoResp = (ConfirmYfbCertificationResp) result.getData();
                    // Success with a body goes to the success callback; a failed reply with a body
                    // passes on its own code and message.
                    if (result.isSuccess()) {
                        if (userInfoResp != null) {
                            view.onConfirmCertificationSuccess(userInfoResp);
                            return;
                        }
                    } else {
                        if (userInfoResp != null) {
                            view.onConfirmCertificationFailed(userInfoResp.getCode(), userInfoResp.getMsg());
                            return;
                        }
                    }
                    // Reached when the body is null, whether the request succeeded or not; for
                    // example, isSuccess true with getData null still ends here as a failure with
                    // empty code and message.
                    view.onConfirmCertificationFailed("", "");
                    break;
                case 6:
                    BaseRespBean baseRespBean = (BaseRespBean) result.getData();
                    if (result.isSuccess()) {
                        if (baseRespBean != null) {
                            view.onSaveUserInfoSuccess(baseRespBean);
                            return;
                        }
                    } else {
                        if (baseRespBean != null) {
                            view.onSaveUserInfoFailed(baseRespBean.getCode(), baseRespBean.getMsg());
                            return;
                        }
                    }
                    // Same rule as case 7: a null BaseRespBean is reported as a failure with empty
                    // strings.
                    view.onSaveUserInfoFailed("", "");
                    break;
            }
        }
    }
}
