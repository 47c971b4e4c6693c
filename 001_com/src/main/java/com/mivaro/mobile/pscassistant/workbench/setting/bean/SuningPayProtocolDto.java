/*
 * Carries the parameters of a payment protocol request as plain string properties: merchant code,
 * charset, signing method and signature, key index, notify address, submit time and version. No
 * method checks, formats or signs anything. Each setter stores the given string and each getter
 * returns it, so producing a consistent signature is left to the code that fills in this object.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class SuningPayProtocolDto {
    public static ChangeQuickRedirect changeQuickRedirect;
    //商户编码
    private String merchantNo;
    //字符集
    private String inputCharset;
    //签名方式
    private String signAlgorithm;
    //签名
    private String signature;
    //公钥索引
    private String publicKeyIndex;
    //通知地址
    private String notifyUrl;
    //提交时间
    private String submitTime;
    //版本号
    private String version;

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getInputCharset() {
        return inputCharset;
    }

    public void setInputCharset(String inputCharset) {
        this.inputCharset = inputCharset;
    }

    public String getSignAlgorithm() {
        return signAlgorithm;
    }

    public void setSignAlgorithm(String signAlgorithm) {
        this.signAlgorithm = signAlgorithm;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Stored as given. Nothing here ties it to signAlgorithm or publicKeyIndex, so a caller that
     * changes either of those must also set a matching signature.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPublicKeyIndex() {
        return publicKeyIndex;
    }

    public void setPublicKeyIndex(String publicKeyIndex) {
        this.publicKeyIndex = publicKeyIndex;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
