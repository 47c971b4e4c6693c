package com.mivaro.mobile.pscassistant.workbench.installbill.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewDistrictListResp;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceBasicsInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallTimeBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallationInfoVo;

import java.util.List;

/**
 * 新建安装服务单：带出的收货信息、区县、可选安装时间与提交结果
 */
public interface NewInstallServiceView extends BaseView {

    void onLoadingStarted();

    void onLoadingFinished();

    void onDetailLoaded(InstallBillDetailInfo billDetailInfo);

    void onBasicsFailed(InstallServiceBasicsInfo result);

    void onDistrictListLoaded(MSTNewDistrictListResp result);

    void onDistrictListFailed(MSTNewDistrictListResp result);

    void onInstallTimesLoaded(List<InstallationInfoVo> list);

    void onInstallTimeFailed(InstallTimeBean result);

    void onCreateSuccess();

    void onCreateFailed(HandleInstallServiceResult result);
}
