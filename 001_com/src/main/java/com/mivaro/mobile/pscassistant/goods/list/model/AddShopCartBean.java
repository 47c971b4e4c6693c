/*
 * Holds the reply to an add-to-cart request. BaseRespBean supplies the common response fields, and
 * the payload sits in a nested DataBean with the inventory status, the arrival and total
 * quantities, a cart code and a nested CheckResult. Every value is a plain String that is set and
 * read through accessors, so any numeric handling is left to the callers.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class AddShopCartBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until setData assigns it, so anyone reading getData must handle null before
     * touching the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String inventoryStatus;
        /**
         * Quantities are kept as strings, so a value such as "3" must be parsed by the caller
         * before any arithmetic, and a null or non-numeric value has to be handled there.
         */
        private String arrivalQuantity;
        private String totalQuantity;
        /**
         * Null unless setCheckResult stores one, so getCheckResult().getCheckDeficitResult() needs
         * a null check first.
         */
        private CheckResult checkResult;
        private String cartCode;

        public String getInventoryStatus() {
            return inventoryStatus;
        }

        public void setInventoryStatus(String inventoryStatus) {
            this.inventoryStatus = inventoryStatus;
        }

        public String getArrivalQuantity() {
            return arrivalQuantity;
        }

        public void setArrivalQuantity(String arrivalQuantity) {
            this.arrivalQuantity = arrivalQuantity;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public String getCartCode() {
            return cartCode;
        }

        public void setCartCode(String cartCode) {
            this.cartCode = cartCode;
        }

        public CheckResult getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(CheckResult checkResult) {
            this.checkResult = checkResult;
        }

        public static class CheckResult {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String checkDeficitResult;

            public String getCheckDeficitResult() {
                return checkDeficitResult;
            }

            public void setCheckDeficitResult(String checkDeficitResult) {
                this.checkDeficitResult = checkDeficitResult;
            }

            @Override
            public String toString() {
                // When the PatchProxy result reports isSupported, its result is returned in place
                // of the text built below; otherwise the method falls through to the default
                // string.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21662, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Wraps the value in single quotes, and a null field prints as the word null.
                return "CheckResult{" +
                        "checkDeficiResult='" + checkDeficitResult + '\'' +
                        '}';
            }
        }
    }
}
