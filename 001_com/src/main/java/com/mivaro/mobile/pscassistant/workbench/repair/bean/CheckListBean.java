package com.mivaro.mobile.pscassistant.workbench.repair.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 订单条目售后校验结果
 */
public class CheckListBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 0 可建单，1 厂家服务
     */
    private String checkResult;
    private String orderItemCode;
    private String factoryPhone;

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getOrderItemCode() {
        return orderItemCode;
    }

    public void setOrderItemCode(String orderItemCode) {
        this.orderItemCode = orderItemCode;
    }

    public String getFactoryPhone() {
        return factoryPhone;
    }

    public void setFactoryPhone(String factoryPhone) {
        this.factoryPhone = factoryPhone;
    }

}
