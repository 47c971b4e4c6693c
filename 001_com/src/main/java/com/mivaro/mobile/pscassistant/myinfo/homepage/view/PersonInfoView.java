package com.mivaro.mobile.pscassistant.myinfo.homepage.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoModel;

/**
 * 个人中心（旧）
 */
public interface PersonInfoView extends BaseView {
    void showUserInfo(MemberInfoModel.DataBean data);

    void onLoadStart();

    void onLoadEnd();

    void onModifyResult(boolean modifySuccess);

    /** 离职已提交：退出账号 */
    void logout2();

    /** 账号已退出：回到登录页 */
    void navigateToLogin();
}
