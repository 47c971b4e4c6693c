package com.mivaro.mobile.pscassistant.workbench.installbill.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceBasicsInfo;

/**
 * 安装服务单详情
 */
public interface InstallBillDetailView extends BaseView {

    void onLoadStart();

    void onLoadFinish();

    void onDetailLoaded(InstallBillDetailInfo detailInfo);

    /** 查询失败，带服务端的返回（可能为 null） */
    void onBasicsFailed(InstallServiceBasicsInfo respInfo);
}
