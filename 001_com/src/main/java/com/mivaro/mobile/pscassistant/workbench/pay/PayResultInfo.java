/*
 * Holds one bank payment result as split string fields with chaining setters. PayPresenter accepts
 * only this IPayResult type in onBankPaySuccess2, and reads its fields in buildPayInfo to fill the
 * payment validation request.
 */
package com.mivaro.mobile.pscassistant.workbench.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.IPayResult;

public class PayResultInfo implements IPayResult {
    /**
     * Patch hook consulted by toString before it builds its own text.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String refNo;
    private String payTime;
    private String merchantId;
    private String traceNoHead;
    private String traceNoTail;
    private String cardIssuerHead;

    public String getRefNo() {
        return refNo;
    }

    /**
     * Setters return this, so a result can be filled in one chain, such as new
     * PayResultInfo().setRefNo(r).setPayTime(t).setMerchantId(m).
     */
    public PayResultInfo setRefNo(String refNo) {
        this.refNo = refNo;
        return this;
    }

    public String getPayTime() {
        return payTime;
    }

    public PayResultInfo setPayTime(String payTime) {
        this.payTime = payTime;
        return this;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public PayResultInfo setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getTraceNoHead() {
        return traceNoHead;
    }

    public PayResultInfo setTraceNoHead(String traceNoHead) {
        this.traceNoHead = traceNoHead;
        return this;
    }

    public String getTraceNoTail() {
        return traceNoTail;
    }

    public PayResultInfo setTraceNoTail(String traceNoTail) {
        this.traceNoTail = traceNoTail;
        return this;
    }

    public String getCardIssuerHead() {
        return cardIssuerHead;
    }

    public PayResultInfo setCardIssuerHead(String cardIssuerHead) {
        this.cardIssuerHead = cardIssuerHead;
        return this;
    }

    public String getCardIssuerTail() {
        return cardIssuerTail;
    }

    public PayResultInfo setCardIssuerTail(String cardIssuerTail) {
        this.cardIssuerTail = cardIssuerTail;
        return this;
    }

    /**
     * Declared after the accessors; in Java, field order does not affect the getter and setter
     * above that use it.
     */
    private String cardIssuerTail;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28983, new Class[0], String.class);
        String str;
        if (proxyResult.isSupported) {
            str = (String) proxyResult.result;
        } else {
            // Head and tail pairs are joined with no separator: traceNoHead "12" and traceNoTail
            // "34" print as mTraceNo='1234', and a null half prints as the text null. The labels
            // differ from the field names; for example, merchantId appears as mMerchantID.
            str = "PayResultDelegate{" + "mRefNo='" + refNo + '\'' + ", mPayTime='" + payTime + '\'' + ", mMerchantID='" + merchantId + '\'' + ", mTraceNo='" + traceNoHead + "" + traceNoTail + '\'' + ", mCardIssuer='" + cardIssuerHead + "" + cardIssuerTail + '\'' + '}';
        }
        return str;
    }
}
