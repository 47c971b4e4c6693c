package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 保存顾客并发券的请求体：顾客信息与券模板编号
 */
public class SendCustCouponParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SaveCustomerInfoParams custBaseStoreInfo;
    private String couponTemplateId;

    public SaveCustomerInfoParams getCustBaseStoreInfo() {
        return custBaseStoreInfo;
    }

    public void setCustBaseStoreInfo(SaveCustomerInfoParams custBaseStoreInfo) {
        this.custBaseStoreInfo = custBaseStoreInfo;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }
}
