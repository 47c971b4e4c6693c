/*
 * Defines the response model for a single-item returns query under BaseRespBean, wrapping one
 * ResultDataBean reachable through getData. toString first offers the call to the Robust patch
 * proxy and only builds its own text when no patch handles it. ResultDataBean holds item, buyer,
 * discount, count and manufacturer details, mostly as strings, with the sell price as a double.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.request;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class ReturnsQureyBean extends BaseRespBean {
    /**
     * Read by toString below. When no patch has been assigned, PatchProxy falls through and the
     * normal string is built.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binds the JSON key "data" to this field under Gson, so the mapping holds even if the field
     * is renamed.
     */
    @SerializedName("data")
        private ResultDataBean data;

        /**
         * Returns the stored reference, which is null until it is set or parsed.
         */
        public ResultDataBean getData() {
            return data;
        }

        public void setData(ResultDataBean data) {
            this.data = data;
        }

    @Override
    public String toString() {
        // Hot-patch hook: a loaded patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28024, new Class[0],
                String.class);
        // When the patch handles the call, its result is returned and the local formatting below
        // is skipped. The cast matches the String.class return type passed to the proxy.
        if (result.isSupported) {
            return (String) result.result;
        }
        // String concatenation calls data.toString(), which ResultDataBean does not override here.
        // The output therefore shows the class name and hash, or "null" when data is unset.
        return "ReturnsQureyBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested so it can be created on its own. It carries the query result for one returned
     * item together with buyer, discount and service details.
     */
    public static class ResultDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String returnNum;
        private String imei;
        private String isExchange;
        /**
         * The only numeric field. Left unset, it defaults to 0.0, so an absent price cannot be
         * told apart from zero, unlike the string fields, which stay null.
         */
        private double sellPrice;
        private String cmmdtyName;
        private String cmmdtyCode;
        private String payAmount;

        private String userCode;
        private String userName;
        private String userTelephone;
        private String outTime;
        private String discountCode;
        private String discountAmount;
        private String compServerCount;
        /**
         * Counts are kept as text, so parse them before comparing. For example, "3" versus "10"
         * ranks the wrong way as strings.
         */
        private String canCancelCount;
        private String installFlag;

        private String factoryName;
        private String factoryPhone;

        public String getIsExchange() {
            return isExchange;
        }

        public void setIsExchange(String isExchange) {
            this.isExchange = isExchange;
        }

        public String getReturnNum() {
            return returnNum;
        }

        public void setReturnNum(String returnNum) {
            this.returnNum = returnNum;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getCmmdtyName() {
            return cmmdtyName;
        }

        public void setCmmdtyName(String cmmdtyName) {
            this.cmmdtyName = cmmdtyName;
        }

        public String getCmmdtyCode() {
            return cmmdtyCode;
        }

        public void setCmmdtyCode(String cmmdtyCode) {
            this.cmmdtyCode = cmmdtyCode;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserTelephone() {
            return userTelephone;
        }

        public void setUserTelephone(String userTelephone) {
            this.userTelephone = userTelephone;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getDiscountCode() {
            return discountCode;
        }

        public void setDiscountCode(String discountCode) {
            this.discountCode = discountCode;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getCompServerCount() {
            return compServerCount;
        }

        public void setCompServerCount(String compServerCount) {
            this.compServerCount = compServerCount;
        }

        public String getCanCancelCount() {
            return canCancelCount;
        }

        public void setCanCancelCount(String canCancelCount) {
            this.canCancelCount = canCancelCount;
        }

        public String getInstallFlag() {
            return installFlag;
        }

        public void setInstallFlag(String installFlag) {
            this.installFlag = installFlag;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getFactoryPhone() {
            return factoryPhone;
        }

        public void setFactoryPhone(String factoryPhone) {
            this.factoryPhone = factoryPhone;
        }

    }

}
