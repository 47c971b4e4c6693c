/*
 * Defines the response model for querying the after-sale return of bundled child orders, as a tree
 * of plain beans under BaseRespBean. The outer object holds one DataBean. DataBean carries
 * order-level paid and discount totals plus a list of ReturnItemsBean lines. Each line can hold
 * CmmdtyPropertyNameAndValueVO attributes and a list of CombinationItemInfoBean children. Every
 * value, including prices and quantities, is held as text, so callers must parse amounts and
 * counts before doing arithmetic. The beans only hold and hand back references; they do no
 * validation or computation.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 套餐搭售子订单售后
 */

public class ReturnMealQureyBean extends BaseRespBean {
    /**
     * Slot for the Robust hot-patch library. It is public, static and non-final so a loaded patch
     * can assign it. None of the accessors in this file consult it, unlike
     * ReturnsQureyBean.toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called or a parser fills it, so readers must null-check before
     * drilling into totals or items.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made to the returned DataBean are seen by
     * every other holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created without an outer ReturnMealQureyBean instance. It groups
     * the order-level money fields with the per-line return list.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The amount is kept as a string such as "12.50", not a number. Parse it, for example with
         * BigDecimal, before adding or comparing, because string comparison would rank "9.00"
         * above "12.50".
         */
        private String payAmount;
        private String discountAmount;
        /**
         * May be null or empty when nothing is returnable, so loops over it need a guard.
         */
        private List<ReturnItemsBean> returnItems;

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        /**
         * Hands out the live list rather than a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<ReturnItemsBean> getReturnItems() {
            return returnItems;
        }

        public void setReturnItems(List<ReturnItemsBean> returnItems) {
            this.returnItems = returnItems;
        }

        /**
         * One returnable order line, keyed both by the order and line codes and by the B2B order
         * and line codes. Bundle members hang off it through combinationItemInfo.
         */
        public static class ReturnItemsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * 订单编号
             */
            private String orderCode;
            /**
             * 订单行编号
             */
            private String orderItemCode;
            /**
             * B2B订单编号
             */
            private String b2bOrderCode;
            /**
             * B2B订单行号
             */
            private String b2bOrderItemCode;
            /**
             * 商家商品编号
             */
            private String merGoodsCode;
            /**
             * 商品编号
             */
            private String snCmmdtyCode;
            /**
             * 商品名称
             */
            private String snCmmdtyName;
            /**
             * 商品图片
             */
            private String imageUrl;
            /**
             * 单品单价
             */
            private String unitPrice;
            /**
             * 单品售价
             */
            private String sellPrice;
            /**
             * 可退货数量
             */
            private String canReturnNum;
            /**
             * 合计实付金额
             */
            private String totalPayAmount;
            /**
             * 返回状态
             */
            private String returnState;
            /**
             * 订单行状态
             */
            private String orderItemState;
            /**
             * 订单类型
             */
            private String orderType;
            /**
             * 各渠道统一补贴标识
             */
            private String sunPackageFlag;
            /**
             * 上角标识符
             */
            private String itemTopTip;
            /**
             * 商品属性
             */
            private List<CmmdtyPropertyNameAndValueVO> property;
            /**
             * 是否组合商品
             */
            private String combinationFlag;
            /**
             * 组合商品code
             */
            private String combinationCode;
            /**
             * 商品串码
             */
            private String imei;
            /**
             * 组合商品
             */
            private List<CombinationItemInfoBean> combinationItemInfo;

            /**
             * Like every accessor in this class, this reads or writes the field directly, with no
             * trimming, validation or defaulting.
             */
            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderItemCode() {
                return orderItemCode;
            }

            public void setOrderItemCode(String orderItemCode) {
                this.orderItemCode = orderItemCode;
            }

            public String getB2bOrderCode() {
                return b2bOrderCode;
            }

            public void setB2bOrderCode(String b2bOrderCode) {
                this.b2bOrderCode = b2bOrderCode;
            }

            public String getB2bOrderItemCode() {
                return b2bOrderItemCode;
            }

            public void setB2bOrderItemCode(String b2bOrderItemCode) {
                this.b2bOrderItemCode = b2bOrderItemCode;
            }

            public String getMerGoodsCode() {
                return merGoodsCode;
            }

            public void setMerGoodsCode(String merGoodsCode) {
                this.merGoodsCode = merGoodsCode;
            }

            public String getSnCmmdtyCode() {
                return snCmmdtyCode;
            }

            public void setSnCmmdtyCode(String snCmmdtyCode) {
                this.snCmmdtyCode = snCmmdtyCode;
            }

            public String getSnCmmdtyName() {
                return snCmmdtyName;
            }

            public void setSnCmmdtyName(String snCmmdtyName) {
                this.snCmmdtyName = snCmmdtyName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            /**
             * The count is text, so callers must parse it before use. For example, "2" parses to 2
             * returnable units. A null or non-numeric value makes Integer.parseInt throw, so guard
             * the parse.
             */
            public String getCanReturnNum() {
                return canReturnNum;
            }

            public void setCanReturnNum(String canReturnNum) {
                this.canReturnNum = canReturnNum;
            }

            /**
             * A text total alongside the text unit and sell prices. Nothing here derives it from
             * those prices or checks it against them, so it is shown exactly as received.
             */
            public String getTotalPayAmount() {
                return totalPayAmount;
            }

            public void setTotalPayAmount(String totalPayAmount) {
                this.totalPayAmount = totalPayAmount;
            }

            public String getReturnState() {
                return returnState;
            }

            public void setReturnState(String returnState) {
                this.returnState = returnState;
            }

            public String getOrderItemState() {
                return orderItemState;
            }

            public void setOrderItemState(String orderItemState) {
                this.orderItemState = orderItemState;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getSunPackageFlag() {
                return sunPackageFlag;
            }

            public void setSunPackageFlag(String sunPackageFlag) {
                this.sunPackageFlag = sunPackageFlag;
            }

            public String getItemTopTip() {
                return itemTopTip;
            }

            public void setItemTopTip(String itemTopTip) {
                this.itemTopTip = itemTopTip;
            }

            /**
             * Attribute name/value pairs for the item. The list may be null when no attributes
             * were supplied.
             */
            public List<CmmdtyPropertyNameAndValueVO> getProperty() {
                return property;
            }

            public void setProperty(List<CmmdtyPropertyNameAndValueVO> property) {
                this.property = property;
            }

            /**
             * The flag is a string rather than a boolean, so callers compare its text. This class
             * defines no constants for its accepted values.
             */
            public String getCombinationFlag() {
                return combinationFlag;
            }

            public void setCombinationFlag(String combinationFlag) {
                this.combinationFlag = combinationFlag;
            }

            public String getCombinationCode() {
                return combinationCode;
            }

            public void setCombinationCode(String combinationCode) {
                this.combinationCode = combinationCode;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            /**
             * Child items of a bundle line. The list may be null or empty for ordinary lines, so
             * check it before rendering children.
             */
            public List<CombinationItemInfoBean> getCombinationItemInfo() {
                return combinationItemInfo;
            }

            public void setCombinationItemInfo(List<CombinationItemInfoBean> combinationItemInfo) {
                this.combinationItemInfo = combinationItemInfo;
            }

            /**
             * A bundle child line with the same field set as its parent, with property placed
             * after the name. Here combinationItemInfo is a plain String rather than a list, so a
             * child cannot itself carry nested child objects of this type.
             */
            public static class CombinationItemInfoBean {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * 订单编号
                 */
                private String orderCode;
                /**
                 * 订单行编号
                 */
                private String orderItemCode;
                /**
                 * B2B订单编号
                 */
                private String b2bOrderCode;
                /**
                 * B2B订单行号
                 */
                private String b2bOrderItemCode;
                /**
                 * 商家商品编号
                 */
                private String merGoodsCode;
                /**
                 * 商品编号
                 */
                private String snCmmdtyCode;
                /**
                 * 商品名称
                 */
                private String snCmmdtyName;
                /**
                 * 商品属性
                 */
                private List<CmmdtyPropertyNameAndValueVO> property;
                /**
                 * 商品图片
                 */
                private String imageUrl;
                /**
                 * 单品单价
                 */
                private String unitPrice;
                /**
                 * 单品售价
                 */
                private String sellPrice;
                /**
                 * 可退货数量
                 */
                private String canReturnNum;
                /**
                 * 合计实付金额
                 */
                private String totalPayAmount;
                /**
                 * 返回状态
                 */
                private String returnState;
                /**
                 * 订单行状态
                 */
                private String orderItemState;
                /**
                 * 订单类型
                 */
                private String orderType;
                /**
                 * 各渠道统一补贴标识
                 */
                private String sunPackageFlag;
                /**
                 * 上角标识符
                 */
                private String itemTopTip;
                /**
                 * 是否组合商品
                 */
                private String combinationFlag;
                /**
                 * 组合商品code
                 */
                private String combinationCode;
                /**
                 * 组合商品
                 */
                private String combinationItemInfo;
                /**
                 * 商品串码
                 */
                private String imei;

                /**
                 * Each accessor below is a direct field read or write, matching the parent line's
                 * accessors one for one.
                 */
                public String getOrderCode() {
                    return orderCode;
                }

                public void setOrderCode(String orderCode) {
                    this.orderCode = orderCode;
                }

                public String getOrderItemCode() {
                    return orderItemCode;
                }

                public void setOrderItemCode(String orderItemCode) {
                    this.orderItemCode = orderItemCode;
                }

                public String getB2bOrderCode() {
                    return b2bOrderCode;
                }

                public void setB2bOrderCode(String b2bOrderCode) {
                    this.b2bOrderCode = b2bOrderCode;
                }

                public String getB2bOrderItemCode() {
                    return b2bOrderItemCode;
                }

                public void setB2bOrderItemCode(String b2bOrderItemCode) {
                    this.b2bOrderItemCode = b2bOrderItemCode;
                }

                public String getMerGoodsCode() {
                    return merGoodsCode;
                }

                public void setMerGoodsCode(String merGoodsCode) {
                    this.merGoodsCode = merGoodsCode;
                }

                public String getSnCmmdtyCode() {
                    return snCmmdtyCode;
                }

                public void setSnCmmdtyCode(String snCmmdtyCode) {
                    this.snCmmdtyCode = snCmmdtyCode;
                }

                public String getSnCmmdtyName() {
                    return snCmmdtyName;
                }

                public void setSnCmmdtyName(String snCmmdtyName) {
                    this.snCmmdtyName = snCmmdtyName;
                }

                /**
                 * Refers to CmmdtyPropertyNameAndValueVO by its simple name. That works because
                 * both classes are members of ReturnItemsBean.
                 */
                public List<CmmdtyPropertyNameAndValueVO> getProperty() {
                    return property;
                }

                public void setProperty(List<CmmdtyPropertyNameAndValueVO> property) {
                    this.property = property;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(String unitPrice) {
                    this.unitPrice = unitPrice;
                }

                public String getSellPrice() {
                    return sellPrice;
                }

                public void setSellPrice(String sellPrice) {
                    this.sellPrice = sellPrice;
                }

                public String getCanReturnNum() {
                    return canReturnNum;
                }

                public void setCanReturnNum(String canReturnNum) {
                    this.canReturnNum = canReturnNum;
                }

                public String getTotalPayAmount() {
                    return totalPayAmount;
                }

                public void setTotalPayAmount(String totalPayAmount) {
                    this.totalPayAmount = totalPayAmount;
                }

                public String getReturnState() {
                    return returnState;
                }

                public void setReturnState(String returnState) {
                    this.returnState = returnState;
                }

                public String getOrderItemState() {
                    return orderItemState;
                }

                public void setOrderItemState(String orderItemState) {
                    this.orderItemState = orderItemState;
                }

                public String getOrderType() {
                    return orderType;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public String getSunPackageFlag() {
                    return sunPackageFlag;
                }

                public void setSunPackageFlag(String sunPackageFlag) {
                    this.sunPackageFlag = sunPackageFlag;
                }

                public String getItemTopTip() {
                    return itemTopTip;
                }

                public void setItemTopTip(String itemTopTip) {
                    this.itemTopTip = itemTopTip;
                }

                public String getCombinationFlag() {
                    return combinationFlag;
                }

                public void setCombinationFlag(String combinationFlag) {
                    this.combinationFlag = combinationFlag;
                }

                public String getCombinationCode() {
                    return combinationCode;
                }

                public void setCombinationCode(String combinationCode) {
                    this.combinationCode = combinationCode;
                }

                /**
                 * Returns the raw string as stored. No parsing into child objects happens at this
                 * level.
                 */
                public String getCombinationItemInfo() {
                    return combinationItemInfo;
                }

                public void setCombinationItemInfo(String combinationItemInfo) {
                    this.combinationItemInfo = combinationItemInfo;
                }

                public String getImei() {
                    return imei;
                }

                public void setImei(String imei) {
                    this.imei = imei;
                }
            }

            /**
             * Shared attribute pair type used by both the line and the child bean. Its fields are
             * public and it has no accessors and no changeQuickRedirect slot, so code reads and
             * writes the fields directly.
             */
            public static class CmmdtyPropertyNameAndValueVO {
                /**
                 * 商品属性的编码
                 */
                public String cmmdtyCode;
                /**
                 * 商品属性名称
                 */
                public String name;
                /**
                 * 商品属性值
                 */
                public String value;
            }

        }
    }
}
