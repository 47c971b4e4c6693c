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
 * 修改安装服务单：原单内容、区县、可选安装时间与提交结果
 */
public interface ModificationInstallServiceView extends BaseView {

    void onLoadStart();

    void onLoadFinish();

    void onDetailLoaded(InstallBillDetailInfo result);

    void onBasicsFailed(InstallServiceBasicsInfo result);

    void onDistrictsLoaded(MSTNewDistrictListResp result);

    void onDistrictsFailed(MSTNewDistrictListResp result);

    void onInstallTimesLoaded(List<InstallationInfoVo> data);

    void onInstallTimeFailed(InstallTimeBean result);

    void onModifySuccess();

    void onModifyFailed(HandleInstallServiceResult result);
}
