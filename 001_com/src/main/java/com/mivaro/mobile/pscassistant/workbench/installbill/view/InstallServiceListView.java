package com.mivaro.mobile.pscassistant.workbench.installbill.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceListBean;

/**
 * 订单行的安装服务单列表（分页）
 */
public interface InstallServiceListView extends BaseView {

    void onLoadStart();

    /** 一页的结果：按钮标志、总页数与服务单 */
    void onDataLoaded(InstallServiceListBean.DataBean dataBean);

    void onLoadFailed();
}
