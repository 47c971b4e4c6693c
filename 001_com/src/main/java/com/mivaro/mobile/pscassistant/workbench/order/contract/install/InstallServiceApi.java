package com.mivaro.mobile.pscassistant.workbench.order.contract.install;

/**
 * 安装服务进度的查询
 */
public interface InstallServiceApi {

    void queryInstallService(String serviceOrderCode, String serviceType);
}
