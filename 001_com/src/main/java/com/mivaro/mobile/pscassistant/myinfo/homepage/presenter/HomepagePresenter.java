package com.mivaro.mobile.pscassistant.myinfo.homepage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoModel;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoRequest;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.DropCurrentStoreTask;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.MemberInfoTask;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.ModifyMemberInfoRequest;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.PersonInfoView;

/**
 * 个人中心（旧）：会员信息（任务 1）、修改头像或姓名（任务 2）、离职即退出当前门店（任务 3）
 */
public class HomepagePresenter extends BasePresenter<PersonInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int ID_MEMBER_INFO = 1;
    private static final int ID_MODIFY = 2;
    private static final int ID_DROP_STORE = 3;

    public HomepagePresenter(PersonInfoView view) {
        if (view instanceof SuningLsyBaseActivity) {
            attachActivity((SuningLsyBaseActivity) view);
        }
    }

    public void requestMemberInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MemberInfoTask task = new MemberInfoTask();
        task.setId(ID_MEMBER_INFO);
        executeTask(task);
    }

    public void modifyMemberInfo(MemberInfoRequest memberInfoRequest) {
        if (PatchProxy.proxy(new Object[]{memberInfoRequest}, this, changeQuickRedirect, false, 46141, new Class[]{MemberInfoRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        ModifyMemberInfoRequest request = new ModifyMemberInfoRequest();
        request.setMemberInfoRequest(memberInfoRequest);
        request.setId(ID_MODIFY);
        executeTask(request);
    }

    /** 离职：退出当前门店 */
    public void exitStore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DropCurrentStoreTask task = new DropCurrentStoreTask();
        task.setId(ID_DROP_STORE);
        executeTask(task);
    }

    /** 账号已在用户服务退出 */
    public void onLogoutSuccess() {
        if (view != null) {
            view.navigateToLogin();
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 46143, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case ID_MEMBER_INFO:
                if (result.isSuccess() && result.getData() instanceof MemberInfoModel) {
                    view.showUserInfo(((MemberInfoModel) result.getData()).getData());
                }
                break;
            case ID_MODIFY:
                view.onModifyResult(result.isSuccess());
                break;
            case ID_DROP_STORE:
                if (result.isSuccess()) {
                    view.logout2();
                }
                break;
            default:
                break;
        }
    }
}
