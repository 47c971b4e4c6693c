package com.mivaro.mobile.pscassistant.myinfo.homepage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.EducationListBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.DropCurrentStoreTask;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.EducationListTask;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.ModifyPosHeadPhotoRequest;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.ModifyUserInfoRequest;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.UserInfoTask;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.PersonalInfoView;

import java.io.File;

/**
 * 个人信息页：读取个人信息（任务 1）、修改（任务 2）、学历列表（任务 3）、上传头像（任务 4）、
 * 离职即退出当前门店（任务 5），离职后由页面退出账号。
 */
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int ID_USER_INFO = 1;
    private static final int ID_MODIFY = 2;
    private static final int ID_EDUCATION = 3;
    private static final int ID_AVATAR = 4;
    private static final int ID_DROP_STORE = 5;

    public PersonalInfoPresenter(PersonalInfoView view) {
        if (view instanceof SuningLsyBaseActivity) {
            attachActivity((SuningLsyBaseActivity) view);
        }
    }

    public void loadUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserInfoTask task = new UserInfoTask();
        task.setId(ID_USER_INFO);
        executeTask(task);
    }

    public void updateUserInfo(UserInfoBean.User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 46131, new Class[]{UserInfoBean.User.class}, Void.TYPE).isSupported) {
            return;
        }
        ModifyUserInfoRequest request = new ModifyUserInfoRequest(user);
        request.setId(ID_MODIFY);
        executeTask(request);
    }

    public void loadEducationList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EducationListTask task = new EducationListTask();
        task.setId(ID_EDUCATION);
        executeTask(task);
    }

    public void uploadAvatar(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 46133, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        ModifyPosHeadPhotoRequest request = new ModifyPosHeadPhotoRequest(file);
        request.setId(ID_AVATAR);
        executeTask(request);
    }

    /** 离职：退出当前门店 */
    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DropCurrentStoreTask task = new DropCurrentStoreTask();
        task.setId(ID_DROP_STORE);
        executeTask(task);
    }

    /** 账号已在用户服务退出 */
    public void onLogoutSuccess() {
        if (view != null) {
            view.performLogout();
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 46135, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case ID_USER_INFO:
                if (result.isSuccess()) {
                    view.showUserInfo((UserInfoBean) result.getData());
                } else {
                    view.showLoadFailed();
                }
                break;
            case ID_MODIFY:
                if (result.isSuccess()) {
                    view.showModifySuccess();
                } else {
                    view.showModifyFailed(result.getErrorMessage());
                }
                break;
            case ID_EDUCATION:
                if (result.isSuccess()) {
                    view.showEducationList((EducationListBean) result.getData());
                } else {
                    view.showToast(result.getErrorMessage());
                }
                break;
            case ID_AVATAR:
                if (result.isSuccess()) {
                    view.reloadUserInfo();
                } else {
                    view.showAvatarUploadFailed(result.getErrorMessage());
                }
                break;
            case ID_DROP_STORE:
                if (result.isSuccess()) {
                    view.logoutAccount();
                } else {
                    view.showRequestError(result.getData() instanceof BaseRespBean ? (BaseRespBean) result.getData() : null);
                }
                break;
            default:
                break;
        }
    }
}
