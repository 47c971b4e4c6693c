package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 订单条目的售后页
 */
public class AfterSaleOrderPageVO {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String cscSrvType;
    private String orderSrvType;
    private String showList;
    private String applyBtn;
    private String tipType;
    private String factoryName;
    private String factoryPhone;
    private ServiceListBean pageResult;

    public String getCscSrvType() {
        return cscSrvType;
    }

    public void setCscSrvType(String cscSrvType) {
        this.cscSrvType = cscSrvType;
    }

    public String getOrderSrvType() {
        return orderSrvType;
    }

    public void setOrderSrvType(String orderSrvType) {
        this.orderSrvType = orderSrvType;
    }

    public String getShowList() {
        return showList;
    }

    public void setShowList(String showList) {
        this.showList = showList;
    }

    public String getApplyBtn() {
        return applyBtn;
    }

    public void setApplyBtn(String applyBtn) {
        this.applyBtn = applyBtn;
    }

    public String getTipType() {
        return tipType;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactoryPhone() {
        return factoryPhone;
    }

    public void setFactoryPhone(String factoryPhone) {
        this.factoryPhone = factoryPhone;
    }

    public ServiceListBean getPageResult() {
        return pageResult;
    }

    public void setPageResult(ServiceListBean pageResult) {
        this.pageResult = pageResult;
    }

}
