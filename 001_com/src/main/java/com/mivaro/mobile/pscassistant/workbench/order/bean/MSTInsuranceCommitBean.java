/*
 * Request body for submitting an insurance order: store, order and order-item codes, the customer
 * and salesperson, quantity, remark, two flags and two serial-code fields. It has setters only, so
 * the caller fills it and serialization reads it out.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewSellerBean;

public class MSTInsuranceCommitBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String storeCode;//	门店code
    private String orderCode;// 	订单编码
    private String orderItemCode;// 	订单项编码
    private MSTGuestBean customerInfo;// 客户信息
    private MSTNewSellerBean salemanInfo;// 店员信息
    private String quantity;// "1"//购买个数
    private String remark;// ""//备注
    /**
     * Carried as a single String even though it holds a list of serial codes; this class does not
     * build or check that text, and bxCodeArray works the same way.
     */
    private String imeiArray;// [] []//串码信息
    private String mustNeedEnt;//	0
    private String entImeiFlag;//	0
    private String bxCodeArray;// [] [],//串码信息

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderItemCode(String orderItemCode) {
        this.orderItemCode = orderItemCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setEntImeiFlag(String entImeiFlag) {
        this.entImeiFlag = entImeiFlag;
    }

    public void setMustNeedEnt(String mustNeedEnt) {
        this.mustNeedEnt = mustNeedEnt;
    }

    public void setCustomerInfo(MSTGuestBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setSalemanInfo(MSTNewSellerBean salemanInfo) {
        this.salemanInfo = salemanInfo;
    }

    public void setImeiArray(String imeiArray) {
        this.imeiArray = imeiArray;
    }

    public void setBxCodeArray(String bxCodeArray) {
        this.bxCodeArray = bxCodeArray;
    }
}
