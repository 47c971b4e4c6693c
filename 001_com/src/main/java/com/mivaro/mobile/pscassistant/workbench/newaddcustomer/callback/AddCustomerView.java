package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.CustConfigVO;

/**
 * The add/edit customer screen as NewCustomerPresenter sees it. The presenter reports through the
 * on... callbacks (form config loaded or refused, customer found by mobile or not, saved or
 * refused, coupon sent); the older show... names stay as defaults that forward to them.
 */
public interface AddCustomerView extends BaseView {

    /** 表单配置（性别、年龄段、意向标签、意向品类）已取到 */
    void onCustConfigLoaded(CustConfigVO result);

    /** 表单配置请求被拒或失败；result 带回服务端的 code 与 msg */
    void onLoadConfigFailed(AfterServiceDetailBean result);

    /** 按手机号查到已有顾客 */
    void onCustomerInfoLoaded(CustomerInfoResp.CustAndStoreInfoVO custAndStoreInfoVO);

    /** 按手机号没有查到顾客（新顾客）或查询失败 */
    void onQueryCustomerFailed(AfterServiceDetailBean data);

    void onSaveSuccess();

    /** 保存被拒；data 带回服务端的 code 与 msg */
    void onSaveFailed(HandleAfterServiceResult data);

    /** 保存并发券成功；hint 为服务端的提示 */
    void onSendCouponSuccess(String hint);

    void onLoadStarted();

    void onLoadEmpty();

    default void showCustomerInfo(CustomerInfoResp.CustAndStoreInfoVO custInfoBean) {
        onCustomerInfoLoaded(custInfoBean);
    }

    default void showCustConfig(CustConfigVO custConfigVO) {
        onCustConfigLoaded(custConfigVO);
    }

    default void showMessage(String msg) {
    }

    default void showAfterServiceDetail(AfterServiceDetailBean detailBean) {
    }

    /**
     * Same bean type as showAfterServiceDetail, but a separate callback, so a refresh can be
     * handled apart from the first display.
     */
    default void refreshAfterServiceDetail(AfterServiceDetailBean detailBean) {
    }

    default void showHandleResult(HandleAfterServiceResult result) {
        onSaveFailed(result);
    }

    /**
     * No other callback here ends progress, so it must be called on its own.
     */
    default void dismissProgress() {
    }
}
