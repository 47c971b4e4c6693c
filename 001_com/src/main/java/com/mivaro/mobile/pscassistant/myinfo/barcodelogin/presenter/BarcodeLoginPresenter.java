package com.mivaro.mobile.pscassistant.myinfo.barcodelogin.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.myinfo.barcodelogin.contract.BarcodeLoginView;
import com.mivaro.mobile.pscassistant.myinfo.barcodelogin.task.BarcodeLoginTask;

/**
 * 扫码登录电脑端：先查二维码（任务 1），可以登录时由店员确认（任务 2）
 */
public class BarcodeLoginPresenter extends BasePresenter<BarcodeLoginView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int ID_CHECK = 1;
    private static final int ID_CONFIRM = 2;

    public BarcodeLoginPresenter(BarcodeLoginView view) {
        if (view instanceof SuningLsyBaseActivity) {
            attachActivity((SuningLsyBaseActivity) view);
        }
    }

    public void checkLogin(boolean isUuid, String token) {
        if (PatchProxy.proxy(new Object[]{isUuid, token}, this, changeQuickRedirect, false, 46165, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        BarcodeLoginTask task = new BarcodeLoginTask(false, isUuid, token);
        task.setId(ID_CHECK);
        executeTask(task);
    }

    public void confirmLogin(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 46166, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        BarcodeLoginTask task = new BarcodeLoginTask(true, false, token);
        task.setId(ID_CONFIRM);
        executeTask(task);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 46167, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        if (view == null) {
            return;
        }
        if (result == null || !result.isSuccess() || !(result.getData() instanceof BarcodeLoginTask.BarcodeLoginResp)) {
            view.onServerError();
            return;
        }
        String errCode = ((BarcodeLoginTask.BarcodeLoginResp) result.getData()).getErrCode();
        if (task.getId() == ID_CHECK) {
            if (TextUtils.isEmpty(errCode)) {
                view.showSuccessState();
            } else {
                view.onCheckLoginError(errCode);
            }
        } else if (task.getId() == ID_CONFIRM) {
            if (TextUtils.isEmpty(errCode)) {
                view.onLoginSuccess();
            } else {
                view.onLoginError(errCode);
            }
        }
    }
}
