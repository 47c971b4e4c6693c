package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean.GatherMoneyBindResult;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean.MSTBindPosInfo;

/**
 * 收款设备绑定V
 */
public interface BindView extends BaseView {

    void onEmpty();

    void onServerError();

    /**
     * 绑定成功
     */
    void onBindSuccess();

    /**
     * 绑定失败，result 可能为 null
     */
    void onBindFailed(GatherMoneyBindResult result);

    /**
     * 查询到门店的绑定信息
     */
    void onPosInfoLoaded(MSTBindPosInfo info);

    /**
     * 查询绑定信息失败，info 可能为 null
     */
    void onBindPosResult(MSTBindPosInfo info);
}
