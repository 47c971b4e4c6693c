package com.mivaro.mobile.pscassistant.workbench.order.contract.install;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.InstallServiceInfoResult;

import java.util.List;

/**
 * 安装服务进度页。InstallServicePresenter 的结果（进度列表、失败）交给页面的 showInstallInfo、onRequestFailed。
 */
public interface InstallServiceView extends BaseView {

    void showLoading();

    void hideLoading();

    void showInstallInfo(List<InstallServiceInfoResult.InstallServiceInfo> infoList);

    void onRequestFailed(int type, String message);

    default void showInstallServiceInfo(List<InstallServiceInfoResult.InstallServiceInfo> infoList) {
        showInstallInfo(infoList);
    }

    default void onQueryInstallServiceFail(int errorCode, String errorMessage) {
        onRequestFailed(errorCode, errorMessage);
    }
}
