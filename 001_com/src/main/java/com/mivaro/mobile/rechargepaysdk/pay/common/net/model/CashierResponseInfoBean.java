package com.mivaro.mobile.rechargepaysdk.pay.common.net.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import java.util.ArrayList;

/**
 * The recharge cashier render: the order, the payer's accounts, the pay channels, the security settings and a notice.
 */
public class CashierResponseInfoBean implements Parcelable {
    private com.mivaro.mobile.paysdk.pay.cashierpay.model.OrderInfoBean orderInfo;
    private ArrayList<AccountInfoBean> eppAccountUserInfoList;
    private ArrayList<PayChannelInfoBean> payModeStamp;
    private SecurityInfoBean security;
    private String notice;
    private boolean fingerprint;

    public com.mivaro.mobile.paysdk.pay.cashierpay.model.OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(com.mivaro.mobile.paysdk.pay.cashierpay.model.OrderInfoBean orderInfo) {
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

    public SecurityInfoBean getSecurity() {
        return security;
    }

    public void setSecurity(SecurityInfoBean security) {
        this.security = security;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public boolean isFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(boolean fingerprint) {
        this.fingerprint = fingerprint;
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
