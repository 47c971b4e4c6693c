/*
 * A Gson-mapped response model: the JSON data key fills a ResultObject. That object carries one
 * item's code, name, image, quantities, return limits, prices, discount, factory contact, IMEI and
 * a ProductProperty list. Unlike the beans it holds, neither class here is Parcelable. Counts and
 * amounts are kept as strings, except sellPrice, so callers parse them themselves.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.request;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.ProductProperty;

import java.util.List;

public class PlatformReturnsQureyBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ties the JSON key data to this field, so the accessors can be named getResultData and
     * setResultData without changing the wire name.
     */
    @SerializedName("data")
    private ResultObject data;


    /**
     * Prints data through the Object.toString that ResultObject inherits, since that nested class
     * does not override it. The output shows its type and identity hash, not its fields, and null
     * data prints as null.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28023, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformReturnsQureyBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Returns the same object Gson placed in data, not a copy. It is null when the response had no
     * data key.
     */
    public ResultObject getResultData() {
        return data;
    }

    public void setResultData(ResultObject resultData) {
        this.data = resultData;
    }

    /**
     * Nested body of the response. With no SerializedName annotations, its field names act as the
     * JSON keys under Gson's default naming. The static changeQuickRedirect is skipped because
     * Gson excludes static fields by default.
     */
    public static class ResultObject {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String compServerCount;
        private String canCancelCount;
        private String b2bOrderItemState;
        private String installFlag;
        private String factoryName;
        private String factoryPhone;
        private String discountCode;
        private String discountAmount;
        /**
         * Holds ProductProperty items as parsed. It stays null when the key is absent, so callers
         * of getProperty must check before iterating.
         */
        private List<ProductProperty> property;
        private String returnTips;//可退货数量提示信息
        private String returnNum;//可退货数量
        private String quantity;//商品数量
        private String isReturn;
        private String cmmdtyCode;
        private String cmmdtyName;
        private String imageUrl;
        private String payAmount;//实际支付金额
        /**
         * The only numeric field: when the JSON omits it, Gson leaves it at 0.0, while the String
         * fields stay null.
         */
        private double sellPrice;
        private String imei;

        public String getB2bOrderItemState() {
            return b2bOrderItemState;
        }

        public void setB2bOrderItemState(String b2bOrderItemState) {
            this.b2bOrderItemState = b2bOrderItemState;
        }

        public String getImei() {
            return imei;
        }

        /**
         * Unlike the other setters, this one returns the same instance, so setImei(x) can start a
         * chain of further calls on the same object.
         */
        public ResultObject setImei(String imei) {
            this.imei = imei;
            return this;
        }


        public String getCmmdtyCode() {
            return cmmdtyCode;
        }

        public void setCmmdtyCode(String cmmdtyCode) {
            this.cmmdtyCode = cmmdtyCode;
        }

        public String getCmmdtyName() {
            return cmmdtyName;
        }

        public void setCmmdtyName(String cmmdtyName) {
            this.cmmdtyName = cmmdtyName;
        }


        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getReturnNum() {
            return returnNum;
        }

        public void setReturnNum(String returnNum) {
            this.returnNum = returnNum;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getReturnTips() {
            return returnTips;
        }

        public void setReturnTips(String returnTips) {
            this.returnTips = returnTips;
        }

        public List<ProductProperty> getProperty() {
            return property;
        }

        public void setProperty(List<ProductProperty> property) {
            this.property = property;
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
