package com.mivaro.mobile.pscassistant.myinfo.homepage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.ChangePasswordTask;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.MyinfoPasswordView;

/**
 * 修改密码（任务 20）：原密码与新密码已做 MD5
 */
public class PasswordPresenter extends BasePresenter<MyinfoPasswordView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int ID_CHANGE_PASSWORD = 20;

    public PasswordPresenter(MyinfoPasswordView view) {
        if (view instanceof SuningLsyBaseActivity) {
            attachActivity((SuningLsyBaseActivity) view);
        }
    }

    public void changePassword(String userId, String oldPassword, String newPassword) {
        if (PatchProxy.proxy(new Object[]{userId, oldPassword, newPassword}, this, changeQuickRedirect, false, 46120, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.onLoading();
        }
        ChangePasswordTask task = new ChangePasswordTask();
        task.setOldPassword(oldPassword);
        task.setNewPassword(newPassword);
        task.setId(ID_CHANGE_PASSWORD);
        executeTask(task);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 46121, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        if (view == null || task.getId() != ID_CHANGE_PASSWORD) {
            return;
        }
        view.onLoadFinished();
        if (result != null && result.isSuccess()) {
            view.onChangeSuccess();
        } else {
            view.onChangeFailed(ID_CHANGE_PASSWORD);
        }
    }
}
