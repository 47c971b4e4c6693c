/*
 * Carries an amount and an order code as strings between Android components. Chained setters fill
 * it, writeToParcel writes money then orderCode, and the Parcel constructor, reached through
 * CREATOR, takes them back in that order. Methods that call PatchProxy.proxy return the hook's
 * result instead of their own body whenever it reports isSupported.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description: 捷信支付入参
 */

public class JieXinPayParams implements Parcelable{
    private String money;
    private String orderCode;

    public String getMoney() {
        return money;
    }

    /**
     * Returns this so calls chain, as in new
     * JieXinPayParams().setMoney("100.00").setOrderCode(code); the amount is stored as given, with
     * no parsing.
     */
    public JieXinPayParams setMoney(String money) {
        this.money = money;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public JieXinPayParams setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29054, new Class[0], String.class);
        if (result.isSupported) return (String) result.result;
        return "JieXinPayParams{" +
                "money='" + money + '\'' +
                ", orderCode='" + orderCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(PatchProxy.proxy(new Object[]{dest,new Integer(flags)}, this, changeQuickRedirect, false, 29055, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {
            return ;
        }

        // Order matters: the Parcel constructor reads money first and orderCode second. Swapping
        // either side would silently exchange the two values, because both are strings.
        dest.writeString(this.money);
        dest.writeString(this.orderCode);
    }

    public JieXinPayParams() {
    }

    /**
     * A null written for either field reads back as null.
     */
    public JieXinPayParams(Parcel in) {
        this.money = in.readString();
        this.orderCode = in.readString();
    }

    public static final Creator<JieXinPayParams> CREATOR = new Creator<JieXinPayParams>() {
        @Override
        public JieXinPayParams createFromParcel(Parcel source) {
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29056, new Class[]{Parcel.class}, JieXinPayParams.class);
                if (result.isSupported) return (JieXinPayParams) result.result;
            }
            // Falls back to the Parcel constructor when no supported hook answers.
            return new JieXinPayParams(source);
        }

        @Override
        public JieXinPayParams[] newArray(int size) {
            return new JieXinPayParams[size];
        }
    };

}
