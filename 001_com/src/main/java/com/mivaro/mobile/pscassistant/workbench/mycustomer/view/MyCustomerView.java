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
}
