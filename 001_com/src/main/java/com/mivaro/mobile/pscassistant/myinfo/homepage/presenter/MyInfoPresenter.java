package com.mivaro.mobile.pscassistant.myinfo.homepage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.GetFeedBackNumReq;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoModel;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.FeedbackCountTask;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.LogoutTask;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.MemberInfoTask;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.PersonalInfoView;

import java.util.List;

/**
 * “我的”页：会员信息（任务 1）、待评价反馈数（任务 2）与退出登录（任务 3）
 */
public class MyInfoPresenter extends BasePresenter2<PersonalInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int ID_MEMBER_INFO = 1;
    private static final int ID_FEEDBACK_COUNT = 2;
    private static final int ID_LOGOUT = 3;

    public MyInfoPresenter(PersonalInfoView view) {
        attachView(view);
    }

    public void requestMemberInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MemberInfoTask task = new MemberInfoTask();
        task.setId(ID_MEMBER_INFO);
        task.setLoadingType(0);
        executeTask(task);
    }

    /** 待评价反馈数，参数为查询条件（如 appCode） */
    public void requestWithParams(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 46101, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        FeedbackCountTask task = new FeedbackCountTask();
        task.setRequestBody(params);
        task.setId(ID_FEEDBACK_COUNT);
        task.setLoadingType(0);
        executeTask(task);
    }

    /** 账号已在用户服务退出：再退出本应用的登录，之后回到登录页 */
    public void handleLogout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogoutTask task = new LogoutTask();
        task.setId(ID_LOGOUT);
        executeTask(task);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 46103, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case ID_MEMBER_INFO:
                if (result.isSuccess() && result.getData() instanceof MemberInfoModel
                        && ((MemberInfoModel) result.getData()).getData() != null) {
                    view.showMemberInfo(((MemberInfoModel) result.getData()).getData());
                }
                break;
            case ID_FEEDBACK_COUNT:
                if (result.isSuccess() && result.getData() instanceof GetFeedBackNumReq) {
                    view.updateFeedbackCount(((GetFeedBackNumReq) result.getData()).getData());
                }
                break;
            case ID_LOGOUT:
                // 服务端的登录已失效也回到登录页
                view.logout4();
                break;
            default:
                break;
        }
    }
}
