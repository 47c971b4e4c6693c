package com.mivaro.mobile.pscassistant.workbench.mycustomer.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerInfoBean;

import java.util.List;

/**
 * MVP view contract for the customer list screen: it receives the customer rows and the screen
 * config.
 */
public interface MyCustomerView extends BaseView {

    public void showCustomers(List<MyCustomerInfoBean.DataBean> datas);

    public void showConfig(MyCustomerConfigBean.DataBean config);

    /** The presenter's name for showCustomers. */
    default void showCustomerList(List<MyCustomerInfoBean.DataBean> datas) {
        showCustomers(datas);
    }

    /**
     * A refused or failed request. The list screen shows its error view (onLoadEnd), the search
     * screen its empty view (onReloadRequested); implement the one the screen has.
     */
    default void showError() {
        onLoadEnd();
    }

    default void onLoadEnd() {
        onReloadRequested();
    }

    default void onReloadRequested() {
    }

    /** No network: the list screen's onNetworkError, the search screen's onRetryClick. */
    default void onNetworkError() {
        onRetryClick();
    }

    default void onRetryClick() {
    }
}
