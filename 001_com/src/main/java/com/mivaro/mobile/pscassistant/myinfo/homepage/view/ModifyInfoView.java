package com.mivaro.mobile.pscassistant.myinfo.homepage.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 修改姓名 / 工作年限
 */
public interface ModifyInfoView extends BaseView {
    void onModifySuccess();

    /** 服务端拒绝，message 为它的提示 */
    void onModifyError(String message);

    /** 网络等原因没有结果 */
    void onModifyFailed();

    void onLoadFinished();
}
