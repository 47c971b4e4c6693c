/*
 * Callbacks a presenter uses while creating an after-sale service: the prefilled info and detail,
 * area and sub-area lists, service time data, the handle result and submit success. Only the two
 * loading hooks have defaults.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeListBean;

import java.util.List;

public interface CreateAfterServiceView extends BaseView {
    void showHandleResult(HandleAfterServiceResult result);

    void showCreateInfo(CreateAfterServiceInfo info);

    void showCreateDetail(CreateAfterServiceDetailBean detailBean);

    void onSubmitSuccess();

    /**
     * showAreas and showSubAreas take the same MSTAreaResp type, so the method that is called, not
     * the payload type, tells which level arrived.
     */
    void showAreas(MSTAreaResp baseAreaResp);

    void showSubAreas(MSTAreaResp baseAreaResp);

    /**
     * Time data arrives either as a whole ServiceTimeListBean or as a bare list of
     * ServiceTimeInfo, through separate callbacks.
     */
    void showServiceTimes(ServiceTimeListBean serviceTimeListBean);

    void showServiceTimeList(List<ServiceTimeInfo> info);

    // ---- 加载状态回调（页面按需覆写） ----

    default void hideLoading() {
    }

    /**
     * Both hooks default to empty bodies, so implementers need not declare them.
     */
    default void onLoadComplete() {
    }
}
