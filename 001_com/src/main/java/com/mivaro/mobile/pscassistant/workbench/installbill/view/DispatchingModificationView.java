/*
 * Callbacks for a screen that edits dispatching info. They deliver the area list, the dispatching
 * info or its detail, plain messages, failures and a success notice after a modification, while
 * the loading hooks do nothing by default.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.DispatchingInfoBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;

public interface DispatchingModificationView extends BaseView {
    void showAreaList(MSTAreaResp areaList);

    void showDispatchingInfo(DispatchingInfoBean infoBean);

    void showFailure(HandleInstallServiceResult result);

    void showDispatchingDetail(DispatchingInfoBean.DataBean detailInfo);

    void showMessage(String msg);

    void onModificationSuccess();

    // ---- 加载状态回调（页面按需覆写） ----

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
