/*
 * Response model for a paged list of coupon records, filled by Gson and also passed between
 * Android components as a Parcelable. Data flows from this class to DataBean (page totals and
 * list) to DataListBean rows. Parcelling follows the same nesting: each level writes its own
 * fields and hands the next level to that level's CREATOR. Each writeToParcel and createFromParcel
 * first asks PatchProxy.proxy whether the call is redirected through the class's
 * changeQuickRedirect. If so, the redirect's result is used and the normal body is skipped.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 礼品券发放撤回记录获取
 */
public class GetDistributeCouponRecordListResp extends BaseRespBean implements Parcelable {

    /**
     * Static hook that PatchProxy.proxy consults in this class's parcel methods. When no supported
     * result comes back, the methods fall through to their ordinary bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which fits because only strings, ints
        // and bytes are written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the redirect handles the call, nothing is written here, so the parcel contents come
        // entirely from the redirect.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 26184, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the nested DataBean together with its class name, so a null data writes a null
        // marker and reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * No-arg constructor used when the object is built from JSON or by callers; data stays null
     * until Gson fills it.
     */
    public GetDistributeCouponRecordListResp() {
    }

    public GetDistributeCouponRecordListResp(Parcel in) {
        // Passes DataBean's class loader so the nested class written by writeParcelable can be
        // resolved. It must read exactly what writeToParcel wrote.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetDistributeCouponRecordListResp> CREATOR = new Parcelable.Creator<GetDistributeCouponRecordListResp>() {
        @Override
        public GetDistributeCouponRecordListResp createFromParcel(Parcel source) {
            // A supported redirect result replaces the object. Otherwise the Parcel constructor
            // rebuilds it from the stream.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 26185, new Class[]{Parcel.class}, GetDistributeCouponRecordListResp.class);
            if (result.isSupported) {
                return (GetDistributeCouponRecordListResp) result.result;
            }
            return new GetDistributeCouponRecordListResp(source);
        }

        @Override
        public GetDistributeCouponRecordListResp[] newArray(int size) {
            // Array factory required by Parcelable.Creator; its slots start null.
            return new GetDistributeCouponRecordListResp[size];
        }
    };

    /**
     * Holds the paging totals and the record list. Its parcel layout is totalPageCount, then
     * totalCount, then the typed list.
     */
    public static class DataBean implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Both totals are kept as strings exactly as received, so a caller comparing page numbers
         * must parse them first.
         */
        @SerializedName("totalPageCount")
        private String totalPageCount;
        @SerializedName("totalCount")
        private String totalCount;
        /**
         * Null when the key is missing. writeTypedList and createTypedArrayList carry a null list
         * through as null rather than as an empty one.
         */
        @SerializedName("dataList")
        private List<DataListBean> dataList;

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 26186, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // The order is fixed: totalPageCount, totalCount, list. The Parcel constructor reads
            // in the same order, and swapping any two would shift every later value.
            dest.writeString(this.totalPageCount);
            dest.writeString(this.totalCount);
            dest.writeTypedList(this.dataList);
        }

        public DataBean() {
        }

        public DataBean(Parcel in) {
            this.totalPageCount = in.readString();
            this.totalCount = in.readString();
            // Rebuilds each element through DataListBean.CREATOR, so that creator must stay in
            // step with DataListBean.writeToParcel.
            this.dataList = in.createTypedArrayList(DataListBean.CREATOR);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 26187, new Class[]{Parcel.class}, DataBean.class);
                if (result.isSupported) {
                    return (DataBean) result.result;
                }
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One coupon record row. It holds the Gson fields plus an isLast flag and parcels every
         * one of its seventeen fields.
         */
        public static class DataListBean implements Parcelable {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 是否是最后一页
             */
            @SerializedName("isLast")
            private boolean isLast;
            /**
             * getCouponDate :
             * couponNo :
             * couponTemplateId :
             * memberCode :
             * telephoneNum :
             * couponType :
             * couponStatus :
             * couponStatusName : 已使用
             * couponValue :
             * couponPreValue :
             * couponTitle :
             * couponTypeName :
             * guestName :
             * operateUserName :
             * operateUser :
             * userIntent :
             */

            @SerializedName("getCouponDate")
            private String couponDate;
            @SerializedName("couponNo")
            private String couponNo;
            @SerializedName("couponTemplateId")
            private String couponTemplateId;
            @SerializedName("memberCode")
            private String memberCode;
            @SerializedName("telephoneNum")
            private String telephoneNum;
            @SerializedName("couponType")
            private String couponType;
            @SerializedName("couponStatus")
            private String couponStatus;
            @SerializedName("couponStatusName")
            private String couponStatusName;
            /**
             * The only numeric amount in the row; couponPreValue beside it stays a string. Gson
             * leaves couponValue at 0 when the key is missing.
             */
            @SerializedName("couponValue")
            private int couponValue;
            @SerializedName("couponPreValue")
            private String couponPreValue;
            @SerializedName("couponTitle")
            private String couponTitle;
            @SerializedName("couponTypeName")
            private String couponTypeName;
            @SerializedName("guestName")
            private String guestName;
            @SerializedName("operateUserName")
            private String operateUserName;
            @SerializedName("operateUser")
            private String operateUser;
            @SerializedName("userIntent")
            private String userIntent;

            public String getCouponStatusName() {
                return couponStatusName;
            }

            public boolean isLast() {
                return isLast;
            }

            /**
             * Lets code mark a row after parsing. The flag survives parcelling as a single byte.
             */
            public void setLast(boolean last) {
                isLast = last;
            }

            /**
             * Returns the value of the JSON key getCouponDate; the field name drops the get
             * prefix.
             */
            public String getCouponDate() {
                return couponDate;
            }



            public String getOperateUser() {
                return operateUser;
            }

            public String getUserIntent() {
                return userIntent;
            }

            public String getCouponNo() {
                return couponNo;
            }

            public String getMemberCode() {
                return memberCode;
            }

            public String getTelephoneNum() {
                return telephoneNum;
            }

            public String getCouponType() {
                return couponType;
            }

            public String getCouponStatus() {
                return couponStatus;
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

            public String getGuestName() {
                return guestName;
            }

            public String getOperateUserName() {
                return operateUserName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 26188, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // isLast is stored as a byte, 1 for true and 0 for false. Reading treats any
                // non-zero byte as true.
                dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
                // The write order differs from the declaration order: couponDate, operateUser,
                // userIntent and couponNo come first. The constructor follows the same sequence,
                // so a new field must be added at the same place in both.
                dest.writeString(this.couponDate);
                dest.writeString(this.operateUser);
                dest.writeString(this.userIntent);
                dest.writeString(this.couponNo);

                dest.writeString(this.couponTemplateId);
                dest.writeString(this.memberCode);
                dest.writeString(this.telephoneNum);
                dest.writeString(this.couponType);
                dest.writeString(this.couponStatus);
                dest.writeString(this.couponStatusName);
                // couponValue is the single int in the sequence. Reading it with readString
                // instead of readInt would misalign every later field.
                dest.writeInt(this.couponValue);
                dest.writeString(this.couponPreValue);
                dest.writeString(this.couponTitle);
                dest.writeString(this.couponTypeName);
                dest.writeString(this.guestName);
                dest.writeString(this.operateUserName);
            }

            public DataListBean() {
            }

            public DataListBean(Parcel in) {
                // Reads in exactly the write order above. For example, the fourth value read is
                // userIntent and the fifth is couponNo, matching writes four and five.
                this.isLast = in.readByte() != 0;
                this.couponDate = in.readString();
                this.operateUser = in.readString();
                this.userIntent = in.readString();
                this.couponNo = in.readString();

                this.couponTemplateId = in.readString();
                this.memberCode = in.readString();
                this.telephoneNum = in.readString();
                this.couponType = in.readString();
                this.couponStatus = in.readString();
                this.couponStatusName = in.readString();
                this.couponValue = in.readInt();
                this.couponPreValue = in.readString();
                this.couponTitle = in.readString();
                this.couponTypeName = in.readString();
                this.guestName = in.readString();
                this.operateUserName = in.readString();
            }

            public static final Parcelable.Creator<DataListBean> CREATOR = new Parcelable.Creator<DataListBean>() {
                @Override
                public DataListBean createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 26189, new Class[]{Parcel.class}, DataListBean.class);
                    if (result.isSupported) {
                        return (DataListBean) result.result;
                    }
                    return new DataListBean(source);
                }

                @Override
                public DataListBean[] newArray(int size) {
                    return new DataListBean[size];
                }
            };
        }
    }
}
