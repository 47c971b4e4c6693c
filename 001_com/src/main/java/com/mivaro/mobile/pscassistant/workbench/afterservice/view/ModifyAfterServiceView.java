/*
 * Callbacks a presenter uses while modifying an existing after-sale service: the current info and
 * detail, area and sub-area lists, service time data, the handle result and submit success. It
 * mirrors CreateAfterServiceView with modify beans in place of create ones, but its loading hooks
 * are named onLoadStart and onLoadEnd instead.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeListBean;

import java.util.List;

public interface ModifyAfterServiceView extends BaseView {
    void showHandleResult(HandleAfterServiceResult result);

    void showModifyInfo(ModifyAfterServiceInfo info);

    void showModifyDetail(ModifyAfterServiceDetailBean detailBean);

    void onSubmitSuccess();

    void showAreas(MSTAreaResp baseAreaResp);

    /**
     * Like showAreas, this takes an MSTAreaResp, so callers tell the two area levels apart only by
     * which method they call.
     */
    void showSubAreas(MSTAreaResp baseAreaResp);

    void showServiceTimes(ServiceTimeListBean serviceTimeListBean);

    void showServiceTimeList(List<ServiceTimeInfo> info);

    // ---- 加载状态回调（页面按需覆写） ----

    default void onLoadStart() {
    }

    /**
     * Both hooks default to empty bodies, so implementers need not declare them.
     */
    default void onLoadEnd() {
    }
}
