/*
 * Bundles three inputs so they travel together between Android components as one Parcelable: an
 * array of PrePayValidateParams, one PaymentValidateParams and an array of RefundParams.
 * writeToParcel flattens them in that order, handing each element to its own type's writeToParcel.
 * The Parcel constructor rebuilds them in the same order through each type's CREATOR or class
 * loader. Methods that call PatchProxy.proxy yield to the hook's result when it reports
 * isSupported.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.RefundParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;

/**
 * Description: 退款收银入参
 */

public class RefundCashierParams implements Parcelable{
    private PrePayValidateParams[] prePayValidateParams;
    private PaymentValidateParams paymentValidateParams;
    private RefundParams[] refundParams;

    public PrePayValidateParams[] getPrePayValidateParams() {
        return prePayValidateParams;
    }

    /**
     * Stores the caller's array reference itself, so later changes the caller makes to that
     * array's elements show up here too.
     */
    public RefundCashierParams setPrePayValidateParams(PrePayValidateParams[] prePayValidateParams) {
        this.prePayValidateParams = prePayValidateParams;
        return this;
    }

    public PaymentValidateParams getPaymentValidateParams() {
        return paymentValidateParams;
    }

    public RefundCashierParams setPaymentValidateParams(PaymentValidateParams paymentValidateParams) {
        this.paymentValidateParams = paymentValidateParams;
        return this;
    }

    public RefundParams[] getRefundParams() {
        return refundParams;
    }

    public RefundCashierParams setRefundParams(RefundParams[] refundParams) {
        this.refundParams = refundParams;
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29057, new Class[0], String.class);
        if (result.isSupported) return (String) result.result;
        return "RefundCashierParams{" +
                "prePayValidateParams=" + prePayValidateParams +
                ", paymentValidateParams=" + paymentValidateParams +
                ", refundParams=" + refundParams +
                '}';
    }

    public RefundCashierParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(PatchProxy.proxy(new Object[]{dest,new Integer(flags)}, this, changeQuickRedirect, false, 29058, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {
            return ;
        }

        // writeTypedArray writes the length and then each element without its class name. A null
        // array is written as length -1, which createTypedArray turns back into null, and a null
        // element is written as a marker and read back as null.
        dest.writeTypedArray(this.prePayValidateParams, flags);
        // writeParcelable also writes the class name, so the reader can find the concrete type; a
        // null object is read back as null.
        dest.writeParcelable(this.paymentValidateParams, flags);
        dest.writeTypedArray(this.refundParams, flags);
    }

    public RefundCashierParams(Parcel in) {
        // The three reads must follow the write order above. Each typed array is built through its
        // element type's CREATOR, so PrePayValidateParams and RefundParams must keep a public
        // CREATOR.
        this.prePayValidateParams = in.createTypedArray(PrePayValidateParams.CREATOR);
        // The class loader of PaymentValidateParams is passed so that the class name stored by
        // writeParcelable can be resolved to an app class.
        this.paymentValidateParams = in.readParcelable(PaymentValidateParams.class.getClassLoader());
        this.refundParams = in.createTypedArray(RefundParams.CREATOR);
    }

    public static final Creator<RefundCashierParams> CREATOR = new Creator<RefundCashierParams>() {
        @Override
        public RefundCashierParams createFromParcel(Parcel source) {
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29059, new Class[]{Parcel.class}, RefundCashierParams.class);
                if (result.isSupported) return (RefundCashierParams) result.result;
            }
            return new RefundCashierParams(source);
        }

        @Override
        public RefundCashierParams[] newArray(int size) {
            // Android calls this to size arrays of this type; the slots start as null.
            return new RefundCashierParams[size];
        }
    };

}
