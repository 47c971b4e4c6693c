package com.mivaro.mobile.pscassistant.myinfo.homepage.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.ModifyUserInfoRequest;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.ModifyInfoView;

/**
 * 修改姓名 / 工作年限：提交整份个人信息
 */
public class ModifyInfoPresenter extends BasePresenter<ModifyInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int ID_MODIFY = 1;

    public ModifyInfoPresenter(ModifyInfoView view) {
        if (view instanceof SuningLsyBaseActivity) {
            attachActivity((SuningLsyBaseActivity) view);
        }
    }

    public void modifyUserInfo(UserInfoBean.User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 46110, new Class[]{UserInfoBean.User.class}, Void.TYPE).isSupported) {
            return;
        }
        ModifyUserInfoRequest request = new ModifyUserInfoRequest(user);
        request.setId(ID_MODIFY);
        executeTask(request);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 46111, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        if (view == null || task.getId() != ID_MODIFY) {
            return;
        }
        view.onLoadFinished();
        if (result != null && result.isSuccess()) {
            view.onModifySuccess();
        } else if (result != null && !TextUtils.isEmpty(result.getErrorMessage())) {
            view.onModifyError(result.getErrorMessage());
        } else {
            view.onModifyFailed();
        }
    }
}
