/*
 * Declares everything a combined create-and-modify after-sale form must handle: handle results,
 * submit success, create and modify info and details, area and sub-area lists, and service times.
 * Its abstract methods are exactly those of CreateAfterServiceView and ModifyAfterServiceView
 * together. It extends neither, so an implementer of this interface can't be passed where either
 * of those is expected.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeListBean;

import java.util.List;

public interface AfterServiceFormView extends BaseView {
    void showHandleResult(HandleAfterServiceResult result);

    void showCreateInfo(CreateAfterServiceInfo info);

    void showCreateDetail(CreateAfterServiceDetailBean detailBean);

    void showModifyInfo(ModifyAfterServiceInfo info);

    void showModifyDetail(ModifyAfterServiceDetailBean detailBean);

    void onSubmitSuccess();

    void showAreas(MSTAreaResp baseAreaResp);

    void showSubAreas(MSTAreaResp baseAreaResp);

    void showServiceTimes(ServiceTimeListBean serviceTimeListBean);

    void showServiceTimeList(List<ServiceTimeInfo> info);

    // ---- 加载状态回调（页面按需覆写） ----

    default void onDataEmpty() {
    }

    /**
     * All four hooks have empty default bodies, so implementers may leave any of them out.
     */
    default void onRetry() {
    }

    default void onIdle() {
    }

    default void onDistrictLoadFailed() {
    }
}
