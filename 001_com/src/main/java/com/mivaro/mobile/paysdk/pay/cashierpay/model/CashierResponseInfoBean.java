package com.mivaro.mobile.paysdk.pay.cashierpay.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import java.util.ArrayList;

/**
 * The cashier render: the order, the payer's accounts, the pay channels and the security settings.
 */
public class CashierResponseInfoBean implements Parcelable {
    private OrderInfoBean orderInfo;
    private ArrayList<AccountInfoBean> eppAccountUserInfoList;
    private ArrayList<PayChannelInfoBean> payModeStamp;
    private ChangePwdInfo changePwdInfo;
    private String operationTokenNo;
    private String fingerPrintToken;
    private String ifaaServerResponse;
    private String payResultScene;
    private String paySuccessUrl;
    private com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.PreSingleClickPayInfo preSingleClickPayResult;
    private String signTypeFlag;
    private String simplePass;
    private com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.SingleClickPayInfo singleClickPayInfo;
    private com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayResult singleClickPayResult;
    private String singleClickPayScene;
    private boolean fingerprint;
    private boolean showResetPayPwd;
    private boolean singleClickPayFail;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public ArrayList<AccountInfoBean> getEppAccountUserInfoList() {
        return eppAccountUserInfoList;
    }

    public void setEppAccountUserInfoList(ArrayList<AccountInfoBean> eppAccountUserInfoList) {
        this.eppAccountUserInfoList = eppAccountUserInfoList;
    }

    public ArrayList<PayChannelInfoBean> getPayModeStamp() {
        return payModeStamp;
    }

    public void setPayModeStamp(ArrayList<PayChannelInfoBean> payModeStamp) {
        this.payModeStamp = payModeStamp;
    }

    public ChangePwdInfo getChangePwdInfo() {
        return changePwdInfo;
    }

    public void setChangePwdInfo(ChangePwdInfo changePwdInfo) {
        this.changePwdInfo = changePwdInfo;
    }

    public String getOperationTokenNo() {
        return operationTokenNo;
    }

    public void setOperationTokenNo(String operationTokenNo) {
        this.operationTokenNo = operationTokenNo;
    }

    public String getFingerPrintToken() {
        return fingerPrintToken;
    }

    public void setFingerPrintToken(String fingerPrintToken) {
        this.fingerPrintToken = fingerPrintToken;
    }

    public String getIfaaServerResponse() {
        return ifaaServerResponse;
    }

    public void setIfaaServerResponse(String ifaaServerResponse) {
        this.ifaaServerResponse = ifaaServerResponse;
    }

    public String getPayResultScene() {
        return payResultScene;
    }

    public void setPayResultScene(String payResultScene) {
        this.payResultScene = payResultScene;
    }

    public String getPaySuccessUrl() {
        return paySuccessUrl;
    }

    public void setPaySuccessUrl(String paySuccessUrl) {
        this.paySuccessUrl = paySuccessUrl;
    }

    public com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.PreSingleClickPayInfo getPreSingleClickPayResult() {
        return preSingleClickPayResult;
    }

    public void setPreSingleClickPayResult(com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.PreSingleClickPayInfo preSingleClickPayResult) {
        this.preSingleClickPayResult = preSingleClickPayResult;
    }

    public String getSignTypeFlag() {
        return signTypeFlag;
    }

    public void setSignTypeFlag(String signTypeFlag) {
        this.signTypeFlag = signTypeFlag;
    }

    public String getSimplePass() {
        return simplePass;
    }

    public void setSimplePass(String simplePass) {
        this.simplePass = simplePass;
    }

    public com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.SingleClickPayInfo getSingleClickPayInfo() {
        return singleClickPayInfo;
    }

    public void setSingleClickPayInfo(com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.SingleClickPayInfo singleClickPayInfo) {
        this.singleClickPayInfo = singleClickPayInfo;
    }

    public com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayResult getSingleClickPayResult() {
        return singleClickPayResult;
    }

    public void setSingleClickPayResult(com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayResult singleClickPayResult) {
        this.singleClickPayResult = singleClickPayResult;
    }

    public String getSingleClickPayScene() {
        return singleClickPayScene;
    }

    public void setSingleClickPayScene(String singleClickPayScene) {
        this.singleClickPayScene = singleClickPayScene;
    }

    public boolean isFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(boolean fingerprint) {
        this.fingerprint = fingerprint;
    }

    public boolean isShowResetPayPwd() {
        return showResetPayPwd;
    }

    public void setShowResetPayPwd(boolean showResetPayPwd) {
        this.showResetPayPwd = showResetPayPwd;
    }

    public boolean isSingleClickPayFail() {
        return singleClickPayFail;
    }

    public void setSingleClickPayFail(boolean singleClickPayFail) {
        this.singleClickPayFail = singleClickPayFail;
    }
    public CashierResponseInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The bean travels as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<CashierResponseInfoBean> CREATOR = new Creator<CashierResponseInfoBean>() {
        @Override
        public CashierResponseInfoBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), CashierResponseInfoBean.class);
        }

        @Override
        public CashierResponseInfoBean[] newArray(int size) {
            return new CashierResponseInfoBean[size];
        }
    };
}
