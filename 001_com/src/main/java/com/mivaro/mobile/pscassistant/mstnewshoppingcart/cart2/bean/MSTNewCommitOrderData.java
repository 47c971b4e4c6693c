/*
 * Data returned after an order is submitted: order code, quantity, amount to pay, the fallback pay
 * tip and pay time left, an invalid-goods notice and a list of errors. Only the setters for the
 * pay tip and pay time return this for chaining; the others return void.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTToCartTwoErrorData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTValidFailInfo;

import java.util.List;

/**
 * 提交订单成功后返回数据data
 */
public class MSTNewCommitOrderData {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderCode;
    private String quantity;   //订单数量
    /**
     * payAmount is a string, not a number, so no parsing or rounding happens here.
     */
    private String payAmount;   //应付金额
    private String leftPayTip;//降级服务payTip	降级文案value
    /**
     * Minutes are kept as a string, e.g. "30" for thirty minutes, so the value must be parsed
     * before it can count down.
     */
    private String leftPayTime;//降级服务leftTime	剩余支付时间，单位分钟
    /**
     * This is null unless the response includes it.
     */
    private MSTValidFailInfo validFailInfo; //存在哑品 或用户白名单失效时，所在批次毛货被改为非毛货时返回

    public MSTValidFailInfo getValidFailInfo() {
        return validFailInfo;
    }

    public void setValidFailInfo(MSTValidFailInfo validFailInfo) {
        this.validFailInfo = validFailInfo;
    }

    /**
     * Get the value of property 'leftPayTip'
     */
    public String getLeftPayTip() {
        return leftPayTip;
    }

    public MSTNewCommitOrderData setLeftPayTip(String leftPayTip) {
        this.leftPayTip = leftPayTip;
        return this;
    }

    /**
     * Get the value of property 'leftPayTime'
     */
    public String getLeftPayTime() {
        return leftPayTime;
    }

    public MSTNewCommitOrderData setLeftPayTime(String leftPayTime) {
        this.leftPayTime = leftPayTime;
        return this;
    }

    /**
     * This field is declared between the accessors and is reached only through getOrderSubmitResp
     * and setOrderSubmitResp.
     */
    private List<MSTToCartTwoErrorData> errorList;//错误返回



    /**
     * Returns errorList, the list of MSTToCartTwoErrorData; setOrderSubmitResp is the setter for
     * the same field.
     */
    public List<MSTToCartTwoErrorData> getOrderSubmitResp() {
        return errorList;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }


    public void setOrderSubmitResp(List<MSTToCartTwoErrorData> errorList) {
        this.errorList = errorList;
    }


    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
