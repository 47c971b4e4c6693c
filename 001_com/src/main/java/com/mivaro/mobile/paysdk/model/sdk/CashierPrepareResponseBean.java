package com.mivaro.mobile.paysdk.model.sdk;

import com.mivaro.mobile.paysdk.pay.cashierpay.model.OrderInfoBean;

import java.util.ArrayList;

/**
 * The first cashier's render: the order, the payer's accounts and the pay channels. The screens
 * share one instance, filled from the prepare answer.
 */
public class CashierPrepareResponseBean {
    private static CashierPrepareResponseBean instance;
    private OrderInfoBean orderInfo;
    private ArrayList<EppAccountUserInfoBean> eppAccountUserInfoList;
    private ArrayList<EppAccountStampBean> payModeStamp;

    public static synchronized CashierPrepareResponseBean getInstance() {
        if (instance == null) {
            instance = new CashierPrepareResponseBean();
        }
        return instance;
    }

    /** Takes over the render of a prepare answer. */
    public void updateResponseBean(CashierPrepareResponseBean data) {
        orderInfo = data.orderInfo;
        eppAccountUserInfoList = data.eppAccountUserInfoList;
        payModeStamp = data.payModeStamp;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean value) {
        orderInfo = value;
    }

    public ArrayList<EppAccountUserInfoBean> getEppAccountUserInfoList() {
        return eppAccountUserInfoList;
    }

    public void setEppAccountUserInfoList(ArrayList<EppAccountUserInfoBean> value) {
        eppAccountUserInfoList = value;
    }

    public ArrayList<EppAccountStampBean> getPayModeStamp() {
        return payModeStamp;
    }

    public void setPayModeStamp(ArrayList<EppAccountStampBean> value) {
        payModeStamp = value;
    }
}
