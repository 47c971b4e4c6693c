/*
 * Gson model for a paged list of coupon templates: CouponsBaseResult plus a DataBean with page
 * totals, a batch id and a list of DataListBean entries. Counts and amounts are Java ints here,
 * unlike the string totals in the record responses, so absent keys read as 0. The toString methods
 * chain: the outer one includes DataBean.toString, which includes the list's toString, which calls
 * each DataListBean.toString, giving one nested line. Each toString first offers the call to
 * PatchProxy.proxy and returns the redirect's string when it is supported.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class QueryStoreCouponsResult extends CouponsBaseResult {

    /**
     * Checked by PatchProxy only in toString; this class has no other redirected methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * data : {"totalPageCount":1,"totalCount":1,"dataList":[{"currentNum":-1,"couponScope":"","couponTemplateId":"abc123456788","couponType":2,"validateType":1,"validateDays":0,"useStartTime":"","useEndTime":"","valueConfirm":1,"couponValueMax":0,"couponValue":0,"couponPreValue":0,"couponLimitValue":-1,"couponTitle":"","couponTypeName":"","couponLimitValueMsg":"","couponLimitDateMsg":"","currentNumMsg":""}]}
     */

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when the response has no data key or has a JSON null there.
     */
    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26195, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // String concatenation prints a null data as the text null instead of throwing.
        return "QueryStoreCouponsResult{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * totalPageCount : 1
         * totalCount : 1
         * dataList : [{"currentNum":-1,"couponScope":"","couponTemplateId":"abc123456788","couponType":2,"validateType":1,"validateDays":0,"useStartTime":"","useEndTime":"","valueConfirm":1,"couponValueMax":0,"couponValue":0,"couponPreValue":0,"couponLimitValue":-1,"couponTitle":"","couponTypeName":"","couponLimitValueMsg":"","couponLimitDateMsg":"","currentNumMsg":""}]
         */

        @SerializedName("totalPageCount")
        private int totalPageCount;//分页页数

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26196, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Example: with totalPageCount 1, totalCount 1 and one row, this yields
            // DataBean{totalPageCount=1, totalCount=1, dataList=[DataListBean{...}]}. A null list
            // prints as dataList=null.
            return "DataBean{" +
                    "totalPageCount=" + totalPageCount +
                    ", totalCount=" + totalCount +
                    ", dataList=" + dataList +
                    '}';
        }

        /**
         * Field position in the class does not matter to Gson; this total is matched by its key,
         * not by where it is declared.
         */
        @SerializedName("totalCount")
        private int totalCount;//分页条数
        /**
         * Null if the key is missing. An empty JSON array gives an empty list, which toString
         * prints as [].
         */
        @SerializedName("dataList")
        private List<DataListBean> dataList;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it show up in this
         * object.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        /** 本页券批次号（服务端未给时为 0） */
        @SerializedName("couponsId")
        private long couponsId;

        /**
         * Returns a primitive, so callers cannot tell an explicit 0 from a missing key.
         */
        public long getCouponsId() {
            return couponsId;
        }

        /**
         * One coupon template row: ints for counts, amounts and type codes, and strings for dates
         * and prebuilt messages.
         */
        public static class DataListBean {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Kept as received, including negative values; no method here interprets it.
             */
            @SerializedName("currentNum")
            private int currentNum;//剩余份数
            @SerializedName("couponScope")
            private String couponScope;//礼品券适用范围
            @SerializedName("couponTemplateId")
            private String couponTemplateId;//券编号
            @SerializedName("couponType")
            private int couponType;
            @SerializedName("validateType")
            private int validateType;//有效期类型
            @SerializedName("validateDays")
            private int validateDays;//有效期领取生效日起
            @SerializedName("useStartTime")
            private String useStartTime;//起用日期
            @SerializedName("useEndTime")
            private String useEndTime;//截止日期
            /**
             * An int flag rather than a boolean, so Gson expects a JSON number here; a true or
             * false value would fail to parse.
             */
            @SerializedName("valueConfirm")
            private int valueConfirm;//券值不固定
            /**
             * couponValueMax, couponValue, couponPreValue and couponLimitValue are whole ints, so
             * a fractional JSON number such as 9.5 fails to parse instead of being rounded.
             */
            @SerializedName("couponValueMax")
            private int couponValueMax;//券值最大值
            @SerializedName("couponValue")
            private int couponValue;//券值
            @SerializedName("couponPreValue")
            private int couponPreValue;//券面值
            @SerializedName("couponLimitValue")
            private int couponLimitValue;//最低消费
            @SerializedName("couponTitle")
            private String couponTitle;//券名称
            @SerializedName("couponTypeName")
            private String couponTypeName;//礼品券使用范围(券类型)
            /**
             * The Msg fields are plain strings that Gson fills independently; no code here derives
             * them from the numeric fields.
             */
            @SerializedName("couponLimitValueMsg")
            private String couponLimitValueMsg;//最低消费
            @SerializedName("couponLimitDateMsg")
            private String couponLimitDateMsg;//有效期
            @SerializedName("currentNumMsg")
            private String currentNumMsg;//剩余份数

            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26199, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Quotes string fields and leaves ints bare, so a null couponTitle prints as
                // couponTitle='null' while couponType prints as a plain number.
                return "DataListBean{" +
                        "currentNum=" + currentNum +
                        ", couponScope='" + couponScope + '\'' +
                        ", couponTemplateId='" + couponTemplateId + '\'' +
                        ", couponType=" + couponType +
                        ", validateType=" + validateType +
                        ", validateDays=" + validateDays +
                        ", useStartTime='" + useStartTime + '\'' +
                        ", useEndTime='" + useEndTime + '\'' +
                        ", valueConfirm=" + valueConfirm +
                        ", couponValueMax=" + couponValueMax +
                        ", couponValue=" + couponValue +
                        ", couponPreValue=" + couponPreValue +
                        ", couponLimitValue=" + couponLimitValue +
                        ", couponTitle='" + couponTitle + '\'' +
                        ", couponTypeName='" + couponTypeName + '\'' +
                        ", couponLimitValueMsg='" + couponLimitValueMsg + '\'' +
                        ", couponLimitDateMsg='" + couponLimitDateMsg + '\'' +
                        ", currentNumMsg='" + currentNumMsg + '\'' +
                        '}';
            }

            public int getCurrentNum() {
                return currentNum;
            }

            public String getCouponScope() {
                return couponScope;
            }

            public String getCouponTemplateId() {
                return couponTemplateId;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getValueConfirm() {
                return valueConfirm;
            }

            public int getCouponValueMax() {
                return couponValueMax;
            }

            public int getCouponValue() {
                return couponValue;
            }

            public int getCouponPreValue() {
                return couponPreValue;
            }

            public String getCouponTitle() {
                return couponTitle;
            }

            public String getCouponTypeName() {
                return couponTypeName;
            }

            public String getCouponLimitValueMsg() {
                return couponLimitValueMsg;
            }

            public String getCouponLimitDateMsg() {
                return couponLimitDateMsg;
            }

            public String getCurrentNumMsg() {
                return currentNumMsg;
            }
        }
    }
}
