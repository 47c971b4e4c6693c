package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.CustConfigVO;

public interface AddCustomerView extends BaseView {

    void showCustomerInfo(CustomerInfoResp.CustAndStoreInfoVO custInfoBean);

    void showCustConfig(CustConfigVO custConfigVO);

    void showMessage(String msg);

    void showAfterServiceDetail(AfterServiceDetailBean detailBean);


    /**
     * Same bean type as showAfterServiceDetail, but a separate callback, so a refresh can be
     * handled apart from the first display.
     */
    void refreshAfterServiceDetail(AfterServiceDetailBean detailBean);
    void showHandleResult(HandleAfterServiceResult result);
    /**
     * No other callback here ends progress, so it must be called on its own.
     */
    void dismissProgress();
}
