package com.mivaro.mobile.pscassistant.myinfo.homepage.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.EducationListBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoModel;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;

/**
 * 个人信息：“我的”页（会员信息、待评价反馈数、退出登录）与个人信息页（资料、学历、头像、离职）共用。
 * 每个页面只实现它用到的回调，其余为空。
 */
public interface PersonalInfoView extends BaseView {
    // ---------------- “我的”页

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMemberInfo(MemberInfoModel.DataBean data) {
    }

    default void updateFeedbackCount(String count) {
    }

    /** 退出登录完成：回到登录页 */
    default void logout4() {
    }

    // ---------------- 个人信息页

    default void onPageHidden() {
    }

    default void onDataCleared() {
    }

    default void showUserInfo(UserInfoBean userInfoBean) {
    }

    default void showLoadFailed() {
    }

    default void showModifySuccess() {
    }

    default void showModifyFailed(String errorMsg) {
    }

    default void showEducationList(EducationListBean educationListBean) {
    }

    default void showToast(String toast) {
    }

    default void reloadUserInfo() {
    }

    default void showAvatarUploadFailed(String errorMsg) {
    }

    /** 离职已提交：退出账号 */
    default void logoutAccount() {
    }

    default void showRequestError(BaseRespBean baseRespBean) {
    }

    /** 账号已退出：回到登录页 */
    default void performLogout() {
    }
}
