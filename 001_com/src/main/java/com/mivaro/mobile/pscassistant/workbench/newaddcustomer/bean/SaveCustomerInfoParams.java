package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 保存顾客的请求体
 */
public class SaveCustomerInfoParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CustomerBaseInfo custBaseInfo;
    private CustomerStoreInfo custStoreInfo;

    public CustomerBaseInfo getCustBaseInfo() {
        return custBaseInfo;
    }

    public void setCustBaseInfo(CustomerBaseInfo custBaseInfo) {
        this.custBaseInfo = custBaseInfo;
    }

    public CustomerStoreInfo getCustStoreInfo() {
        return custStoreInfo;
    }

    public void setCustStoreInfo(CustomerStoreInfo custStoreInfo) {
        this.custStoreInfo = custStoreInfo;
    }
}
