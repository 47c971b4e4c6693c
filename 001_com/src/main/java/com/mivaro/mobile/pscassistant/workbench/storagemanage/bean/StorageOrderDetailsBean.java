/*
 * Holds the parsed detail of one stock in/out order. The outer object wraps a single
 * ResultObjectBean under data, and the inner class carries the order's fields as plain strings
 * with getters and setters. Both classes override toString for logging. Each toString first lets
 * the patch proxy answer, and builds the string from the fields only when the proxy does not take
 * the call.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StorageOrderDetailsBean {
    /**
     * Static patch hook that PatchProxy.proxy consults before the proxied toString body; being
     * static, it is shared by every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The single detail record; it stays null until setData is called, and toString then prints
     * null for it.
     */
    private ResultObjectBean data;

    public ResultObjectBean getData() {
        return data;
    }

    public void setData(ResultObjectBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 29878, new Class[0], String.class);
        // When the proxy handled the call, its result is returned as is and the field-based string
        // below is never built.
        if (proxy.isSupported) return (String) proxy.result;
        // The wrapped record is labelled resultObject rather than data, and its own toString
        // supplies the nested text; with no data set the output reads StorageOrderDetailsBean{,
        // resultObject=null}.
        return "StorageOrderDetailsBean{" +
                ", resultObject=" + data +
                '}';
    }


    /**
     * 详情
     */
    public static class ResultObjectBean {
        /**
         * Separate static patch hook for the nested class, read only by its toString.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Every field, status and creation time included, is kept as an unparsed String; this
         * class does no parsing or validation.
         */
        private String outInId;//订单号
        private String businessType;//业务类型
        private String receiverPhone;//联系电话
        private String outInStatus;//状态
        private String createTime;//创建时间
        private String imei;//imei串码
        private String remark;//备注
        private String operatorUser;//经营编码
        private String operatorUserName;//门店名称
        private String operatorUserPhone;//门店电话

        public String getOutInId() {
            return outInId;
        }

        public void setOutInId(String outInId) {
            this.outInId = outInId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getOutInStatus() {
            return outInStatus;
        }

        public void setOutInStatus(String outInStatus) {
            this.outInStatus = outInStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOperatorUser() {
            return operatorUser;
        }

        public void setOperatorUser(String operatorUser) {
            this.operatorUser = operatorUser;
        }

        public String getOperatorUserName() {
            return operatorUserName;
        }

        public void setOperatorUserName(String operatorUserName) {
            this.operatorUserName = operatorUserName;
        }

        public String getOperatorUserPhone() {
            return operatorUserPhone;
        }

        public void setOperatorUserPhone(String operatorUserPhone) {
            this.operatorUserPhone = operatorUserPhone;
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 29879, new Class[0], String.class);
            if (proxy.isSupported) return (String) proxy.result;
            // Each value is wrapped in single quotes, so a null field prints as 'null' and an
            // empty one as ''.
            return "ResultObjectBean{" +
                    "outInId='" + outInId + '\'' +
                    ", businessType='" + businessType + '\'' +
                    ", receiverPhone='" + receiverPhone + '\'' +
                    ", outInStatus='" + outInStatus + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", imei='" + imei + '\'' +
                    ", remark='" + remark + '\'' +
                    ", operatorUser='" + operatorUser + '\'' +
                    ", operatorUserName='" + operatorUserName + '\'' +
                    ", operatorUserPhone='" + operatorUserPhone + '\'' +
                    '}';
        }
    }
}
