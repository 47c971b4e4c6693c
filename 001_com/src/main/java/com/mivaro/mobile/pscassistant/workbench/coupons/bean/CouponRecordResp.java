/*
 * Gson model for a paged list of coupon records. The top level holds a code string and a
 * RecordDataBean, which in turn holds a page count and a list of RecordItemBean rows. It does not
 * extend BaseRespBean, so it declares its own code field. Gson fills every field by reflection
 * from the key in its @SerializedName. Apart from isLast, no field has a setter, so the values
 * come only from the parsed JSON.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 卡券核销记录返回实体
 */

public class CouponRecordResp {


    /**
     * Parsed as a string, so a numeric JSON code arrives in its text form and callers compare it
     * as text.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("data")
    private RecordDataBean data;

    public String getCode() {
        return code;
    }

    public RecordDataBean getData() {
        return data;
    }

    public static class RecordDataBean {

        /**
         * The page count arrives as a string here, not an int, so it must be parsed before it is
         * used as a numeric bound.
         */
        @SerializedName("totalPageCount")
        private String totalPageCount;
        @SerializedName("dataList")
        private List<RecordItemBean> dataList;

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public List<RecordItemBean> getDataList() {
            return dataList;
        }

        public static class RecordItemBean {
            /**
             * The only writable field in the row. Gson leaves it false when the key is absent, and
             * setLast can change it after parsing.
             */
            @SerializedName("isLast")
            private boolean isLast;
            @SerializedName("refundCouponDate")
            private String refundCouponDate;//核销日期
            @SerializedName("telephoneNum")
            private String telephoneNum;//用券人手机号
            @SerializedName("couponPreValue")
            private String couponPreValue;//卡券面值
            @SerializedName("couponTitle")
            private String couponTitle;//卡券标题
            @SerializedName("couponTypeName")
            private String couponTypeName;//卡券类型
            @SerializedName("couponStatusName")
            private String couponStatusName;//卡券状态
            @SerializedName("guestName")
            private String guestName;//销券人
            @SerializedName("operateUserName")
            private String operateUserName;//操作人


            public boolean isLast() {
                return isLast;
            }

            public void setLast(boolean last) {
                isLast = last;
            }

            public String getRefundCouponDate() {
                return refundCouponDate;
            }

            public String getTelephoneNum() {
                return telephoneNum;
            }

            public String getCouponPreValue() {
                return couponPreValue;
            }

            public String getCouponTitle() {
                return couponTitle;
            }

            public String getCouponTypeName() {
                return couponTypeName;
            }

            public String getCouponStatusName() {
                return couponStatusName;
            }

            public String getGuestName() {
                return guestName;
            }

            public String getOperateUserName() {
                return operateUserName;
            }
        }
    }
}
