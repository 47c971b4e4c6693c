/*
 * Holds payment data in two forms: JSON, mapped by Gson through @SerializedName keys, and a
 * Parcelable passed between Android components. objectFromData builds an instance from a JSON
 * string, both for the outer class and for each PayInfoBean. Parcelling nests: the outer
 * writeToParcel writes four strings and then the payInfo list, whose elements are written by
 * PayInfoBean.writeToParcel and read back through PayInfoBean.CREATOR. Every method that calls
 * PatchProxy.proxy returns the hook's result instead of its own body whenever it reports
 * isSupported.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Description: 支付接口入参
 */

public class PaymentValidateParams implements Parcelable {


    @SerializedName("orderCode")
    private String orderCode;
    /**
     * Kept as text, so the amount is carried exactly as received, with no parsing or rounding in
     * this class.
     */
    @SerializedName("paidAmount")
    private String paidAmount;
    @SerializedName("storeCode")
    private String storeCode;

    @SerializedName("createCode")
    private String createCode;

    /**
     * Each entry describes one payment. The list stays null when the JSON lacks the key, and it
     * parcels as null too.
     */
    @SerializedName("payInfo")
    private List<PayInfoBean> payInfo;

    /**
     * Static factory: runs the hook check with a null receiver, since there is no instance, and
     * otherwise lets a fresh Gson parse the string. A null string yields null, and malformed JSON
     * makes Gson throw JsonSyntaxException.
     */
    public static PaymentValidateParams objectFromData(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 29060, new Class[]{String.class}, PaymentValidateParams.class);
        if(result.isSupported) return (PaymentValidateParams) result.result;

        // A new Gson with default settings ignores unknown JSON keys and leaves fields null when
        // their keys are missing.
        return new Gson().fromJson(str, PaymentValidateParams.class);
    }

    public String getOrderCode() {
        return orderCode;
    }

    public PaymentValidateParams setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public PaymentValidateParams setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
        return this;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public PaymentValidateParams setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getCreateCode() {
        return createCode;
    }

    public PaymentValidateParams setCreateCode(String createCode) {
        this.createCode = createCode;
        return this;
    }

    public List<PayInfoBean> getPayInfo() {
        return payInfo;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen here and are
     * parcelled.
     */
    public PaymentValidateParams setPayInfo(List<PayInfoBean> payInfo) {
        this.payInfo = payInfo;
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29061, new Class[0], String.class);
        if(result.isSupported) return (String) result.result;

        // For the usual List implementations, concatenating payInfo calls toString on each
        // PayInfoBean, so the output nests every payment's fields.
        return "PaymentValidateParams{" +
                "orderCode='" + orderCode + '\'' +
                ", paidAmount='" + paidAmount + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", createCode='" + createCode + '\'' +
                ", payInfo=" + payInfo +
                '}';
    }

    /**
     * One payment record inside payInfo, with the same JSON mapping, chained setters and Parcel
     * round trip as the outer class. Being static, it holds no reference to an outer instance, so
     * Gson and CREATOR can build it on its own.
     */
    public static class PayInfoBean implements Parcelable {

        @SerializedName("payType")
        private String payType;
        @SerializedName("payTime")
        private String payTime;
        @SerializedName("payState")
        private String payState;
        @SerializedName("payAmount")
        private String payAmount;
        @SerializedName("payWay")
        private String payWay;
        @SerializedName("payCode")
        private String payCode;
        @SerializedName("payOrderCode")
        private String payOrderCode;
        @SerializedName("posCode")
        private String posCode;
        @SerializedName("cashierCode")
        private String cashierCode;
        @SerializedName("payFrom")
        private String payFrom;
        @SerializedName("mrchNo")
        private String mrchNo;
        @SerializedName("refNo")
        private String refNo;
        @SerializedName("bankCard")
        private String bankCard;
        @SerializedName("bankName")
        private String bankName;

        @SerializedName("contractNumber")
        private String contractNumber;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29064, new Class[0], String.class);
            if(result.isSupported) return (String) result.result;

            // contractNumber is printed last here, matching its last place in the parcel layout.
            return "PayInfoBean{" +
                    "payType='" + payType + '\'' +
                    ", payTime='" + payTime + '\'' +
                    ", payState='" + payState + '\'' +
                    ", payAmount='" + payAmount + '\'' +
                    ", payWay='" + payWay + '\'' +
                    ", payCode='" + payCode + '\'' +
                    ", payOrderCode='" + payOrderCode + '\'' +
                    ", posCode='" + posCode + '\'' +
                    ", cashierCode='" + cashierCode + '\'' +
                    ", payFrom='" + payFrom + '\'' +
                    ", mrchNo='" + mrchNo + '\'' +
                    ", refNo='" + refNo + '\'' +
                    ", bankCard='" + bankCard + '\'' +
                    ", bankName='" + bankName + '\'' +
                    ", contractNumber='" + contractNumber + '\'' +
                    '}';
        }

        public String getContractNumber() {
            return contractNumber;
        }

        /**
         * Returns this, so the setters chain, for example new
         * PayInfoBean().setPayType(type).setPayAmount("30.00").
         */
        public PayInfoBean setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
            return this;
        }


        /**
         * Same as the outer objectFromData, but parses a single payment object; null input gives
         * null, and malformed JSON throws.
         */
        public static PayInfoBean objectFromData(String str) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 29065, new Class[]{String.class}, PayInfoBean.class);
            if(result.isSupported) return (PayInfoBean) result.result;

            return new Gson().fromJson(str, PayInfoBean.class);
        }

        public String getPayType() {
            return payType;
        }

        public PayInfoBean setPayType(String payType) {
            this.payType = payType;
            return this;
        }

        public String getPayTime() {
            return payTime;
        }

        public PayInfoBean setPayTime(String payTime) {
            this.payTime = payTime;
            return this;
        }

        public String getPayState() {
            return payState;
        }

        public PayInfoBean setPayState(String payState) {
            this.payState = payState;
            return this;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public PayInfoBean setPayAmount(String payAmount) {
            this.payAmount = payAmount;
            return this;
        }

        public String getPayWay() {
            return payWay;
        }

        public PayInfoBean setPayWay(String payWay) {
            this.payWay = payWay;
            return this;
        }

        public String getPayCode() {
            return payCode;
        }

        public PayInfoBean setPayCode(String payCode) {
            this.payCode = payCode;
            return this;
        }

        public String getPayOrderCode() {
            return payOrderCode;
        }

        public PayInfoBean setPayOrderCode(String payOrderCode) {
            this.payOrderCode = payOrderCode;
            return this;
        }

        public String getPosCode() {
            return posCode;
        }

        public PayInfoBean setPosCode(String posCode) {
            this.posCode = posCode;
            return this;
        }

        public String getCashierCode() {
            return cashierCode;
        }

        public PayInfoBean setCashierCode(String cashierCode) {
            this.cashierCode = cashierCode;
            return this;
        }

        public String getPayFrom() {
            return payFrom;
        }

        public PayInfoBean setPayFrom(String payFrom) {
            this.payFrom = payFrom;
            return this;
        }

        public String getMrchNo() {
            return mrchNo;
        }

        public PayInfoBean setMrchNo(String mrchNo) {
            this.mrchNo = mrchNo;
            return this;
        }

        public String getRefNo() {
            return refNo;
        }

        public PayInfoBean setRefNo(String refNo) {
            this.refNo = refNo;
            return this;
        }

        public String getBankCard() {
            return bankCard;
        }

        public PayInfoBean setBankCard(String bankCard) {
            this.bankCard = bankCard;
            return this;
        }

        public String getBankName() {
            return bankName;
        }

        public PayInfoBean setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public PayInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A separate static hook from the outer class's: the nested methods and the nested CREATOR
         * consult this field, not the outer one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if(PatchProxy.proxy(new Object[]{dest,new Integer(flags)}, this, changeQuickRedirect, false, 29066, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {
                return ;
            }

            // Fifteen strings in a fixed sequence. The Parcel constructor must read them in this
            // same order; because all are strings, a mismatch would not fail but would put values
            // into the wrong fields.
            dest.writeString(this.payType);
            dest.writeString(this.payTime);
            dest.writeString(this.payState);
            dest.writeString(this.payAmount);
            dest.writeString(this.payWay);
            dest.writeString(this.payCode);
            dest.writeString(this.payOrderCode);
            dest.writeString(this.posCode);
            dest.writeString(this.cashierCode);
            dest.writeString(this.payFrom);
            dest.writeString(this.mrchNo);
            dest.writeString(this.refNo);
            dest.writeString(this.bankCard);
            dest.writeString(this.bankName);
            dest.writeString(this.contractNumber);
        }

        /**
         * Mirrors writeToParcel field by field; any string written as null comes back null.
         */
        public PayInfoBean(Parcel in) {
            this.payType = in.readString();
            this.payTime = in.readString();
            this.payState = in.readString();
            this.payAmount = in.readString();
            this.payWay = in.readString();
            this.payCode = in.readString();
            this.payOrderCode = in.readString();
            this.posCode = in.readString();
            this.cashierCode = in.readString();
            this.payFrom = in.readString();
            this.mrchNo = in.readString();
            this.refNo = in.readString();
            this.bankCard = in.readString();
            this.bankName = in.readString();
            this.contractNumber = in.readString();
        }

        public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
            @Override
            public PayInfoBean createFromParcel(Parcel source) {
                {
                    // Here the receiver handed to the hook is the CREATOR object, not a
                    // PayInfoBean, because this refers to the anonymous creator.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29067, new Class[]{Parcel.class}, PayInfoBean.class);
                    if (result.isSupported) return (PayInfoBean) result.result;
                }
                return new PayInfoBean(source);
            }

            @Override
            public PayInfoBean[] newArray(int size) {
                return new PayInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written: only strings and the nested payment
        // records.
        return 0;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(PatchProxy.proxy(new Object[]{dest,new Integer(flags)}, this, changeQuickRedirect, false, 29062, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {
            return ;
        }

        // Four strings come first, then the list; the Parcel constructor reads in the same
        // sequence.
        dest.writeString(this.orderCode);
        dest.writeString(this.paidAmount);
        dest.writeString(this.storeCode);
        dest.writeString(this.createCode);
        // writeTypedList writes the size, or -1 for a null list, followed by each element's fields
        // without its class name. The reader must therefore know the element type, which it gets
        // from PayInfoBean.CREATOR.
        dest.writeTypedList(this.payInfo);
    }

    public PaymentValidateParams() {
    }

    public PaymentValidateParams(Parcel in) {
        this.orderCode = in.readString();
        this.paidAmount = in.readString();
        this.storeCode = in.readString();
        this.createCode = in.readString();
        // createTypedArrayList returns null for the -1 size marker, so a null payInfo survives the
        // round trip as null rather than as an empty list, while an empty list comes back empty.
        this.payInfo = in.createTypedArrayList(PayInfoBean.CREATOR);
    }

    public static final Creator<PaymentValidateParams> CREATOR = new Creator<PaymentValidateParams>() {
        @Override
        public PaymentValidateParams createFromParcel(Parcel source) {
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29063, new Class[]{Parcel.class}, PaymentValidateParams.class);
                if (result.isSupported) return (PaymentValidateParams) result.result;
            }
            // Without a supported hook, the instance is rebuilt through the Parcel constructor,
            // which also rebuilds every nested PayInfoBean.
            return new PaymentValidateParams(source);
        }

        @Override
        public PaymentValidateParams[] newArray(int size) {
            return new PaymentValidateParams[size];
        }
    };
}
