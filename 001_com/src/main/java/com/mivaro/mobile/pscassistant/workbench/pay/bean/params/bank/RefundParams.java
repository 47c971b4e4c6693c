/*
 * Base refund parameters: payment method code, paid amount, payment date, transaction serial
 * number, card number and bank name, all held as strings. They are flattened into an Android
 * Parcel in a fixed order, and the Parcel constructor reads them back in that same order.
 * Subclasses call super(in) and super.writeToParcel first and then append their own fields, so
 * this class's six strings always lead the parcel. Setters return this for chaining.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RefundParams implements Parcelable {
    /**
     * Patch redirect shared by toString and writeToParcel; it stays null by default, so both run
     * their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 支付方式
     */
    private String payMethodCode;
    /**
     * 交易金额
     */
    private String paidMoney;
    /**
     * 银行卡交易支付日期
     */
    private String payDate;
    /**
     * 银行卡交易流水号(需要退款订单的交易流水号）
     */
    private String payOrderCode;
    /**
     * 银行卡交易银行卡号
     */
    private String banKCardNo;
    /**
     * 银行卡交易使用银行卡所属银行
     */
    private String bankName;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29045, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints all six fields, with null values shown as the text null.
        return "RefundParams{" + "payMethodCode='" + payMethodCode + '\'' + ", paidMoney='" + paidMoney + '\'' + ", payDate='" + payDate + '\'' + ", payOrderCode='" + payOrderCode + '\'' + ", banKCardNo='" + banKCardNo + '\'' + ", bankName='" + bankName + '\'' + '}';
    }

    public String getPayMethodCode() {
        return payMethodCode;
    }

    /**
     * Each setter returns RefundParams so subclasses can override it and chains keep working
     * through a base-type reference.
     */
    public RefundParams setPayMethodCode(String payMethodCode) {
        this.payMethodCode = payMethodCode;
        return this;
    }

    public String getPaidMoney() {
        return paidMoney;
    }

    public RefundParams setPaidMoney(String paidMoney) {
        this.paidMoney = paidMoney;
        return this;
    }

    public String getPayDate() {
        return payDate;
    }

    public RefundParams setPayDate(String payDate) {
        this.payDate = payDate;
        return this;
    }

    public String getPayOrderCode() {
        return payOrderCode;
    }

    public RefundParams setPayOrderCode(String payOrderCode) {
        this.payOrderCode = payOrderCode;
        return this;
    }

    public String getBanKCardNo() {
        return banKCardNo;
    }

    public RefundParams setBanKCardNo(String banKCardNo) {
        this.banKCardNo = banKCardNo;
        return this;
    }

    public String getBankName() {
        return bankName;
    }

    public RefundParams setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public RefundParams() {
    }

    /**
     * Read order must match writeToParcel exactly: method code, paid money, date, serial number,
     * card number, bank name. Subclass constructors depend on this consuming exactly six strings.
     */
    public RefundParams(Parcel in) {
        this.payMethodCode = in.readString();
        this.paidMoney = in.readString();
        this.payDate = in.readString();
        this.payOrderCode = in.readString();
        this.banKCardNo = in.readString();
        this.bankName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call, none of the six strings is written, and subclass fields
        // would be appended without them.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29046, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reads private fields directly, so a subclass that overrides the getters does not change
        // what is written here.
        dest.writeString(this.payMethodCode);
        dest.writeString(this.paidMoney);
        dest.writeString(this.payDate);
        dest.writeString(this.payOrderCode);
        dest.writeString(this.banKCardNo);
        dest.writeString(this.bankName);
    }

    /**
     * Readers that ask for this class by name use this CREATOR; each subclass declares its own so
     * that its type is kept.
     */
    public static final Creator<RefundParams> CREATOR = new Creator<RefundParams>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RefundParams createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29047, new Class[]{Parcel.class}, RefundParams.class);
            // A patch may supply the instance; otherwise the Parcel constructor reads the six
            // strings.
            return result.isSupported ? (RefundParams) result.result : new RefundParams(source);
        }

        @Override
        public RefundParams[] newArray(int size) {
            return new RefundParams[size];
        }
    };
}
