/*
 * Response to the query for which payment types a merchant supports after a scan; it extends
 * BaseRespBean and holds a list of PayType entries read from the JSON key data. Each PayType
 * describes one trade code with its display name, picture, channel and two flag strings.
 * isSwitchOpen turns the activeFlag string into a boolean, and equals compares entries by trade
 * code only. Both the response and each entry are Parcelable: the list is written as a typed list
 * and rebuilt through PayType.CREATOR, so the entry's write and read orders must stay in step.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * [接口介绍]触发扫描返查商户支持类型接口
 */
public class MobilePayType extends BaseRespBean implements Parcelable {

    /**
     * Stays null when the JSON has no data key, since Gson leaves absent fields unset.
     */
    @SerializedName("data")
    private List<PayType> data;

    public List<PayType> getData() {
        return data;
    }

    public MobilePayType setData(List<PayType> data) {
        this.data = data;
        return this;
    }

    /**
     * One supported payment type. Some JSON keys differ from the field names: tradeCodeName fills
     * tradeName, and activeFlag fills openStatus.
     */
    public static class PayType implements Parcelable {
        /**
         * Static patch hook for PayType's own proxied methods, separate from the one on the outer
         * class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("tradeCode")
        private String tradeCode;

        @SerializedName("tradeCodeName")
        private String tradeName;

        @SerializedName("tradeCodePic")
        private String tradeCodePic;

        @SerializedName("tradeChannel")
        private String tradeChannel;

        /**
         * Kept as the raw string; isSwitchOpen is where this class interprets it.
         */
        @SerializedName("activeFlag")
        private String openStatus;

        @SerializedName("applyFlag")
        private String applyFlag;

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29084, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "PayType{" +
                        "tradeCode='" + tradeCode + '\'' +
                        ", tradeName='" + tradeName + '\'' +
                        ", tradeCodePic='" + tradeCodePic + '\'' +
                        ", tradeChannel='" + tradeChannel + '\'' +
                        ", openStatus='" + openStatus + '\'' +
                        ", applyFlag='" + applyFlag + '\'' +
                        '}';
            }
        }

        public String getTradeCodePic() {
            return tradeCodePic;
        }

        public PayType setTradeCodePic(String tradeCodePic) {
            this.tradeCodePic = tradeCodePic;
            return this;
        }

        public String getApplyFlag() {
            return applyFlag;
        }

        public PayType setApplyFlag(String applyFlag) {
            this.applyFlag = applyFlag;
            return this;
        }

        /**
         * activeFlag 为 "1" 时表示该支付方式已开放
         */
        public boolean isSwitchOpen() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29085, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            } else {
                // Only the exact string "1" counts as open, so "0", null, "true" or " 1" all give
                // false. Calling equals on the literal keeps a null openStatus from throwing.
                return "1".equals(this.openStatus);
            }
        }

        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29086, new Class[]{Object.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            } else {
                boolean result = false;
                if (obj instanceof PayType) {
                    // For a PayType argument, the result is true only when this tradeCode is
                    // non-null and equals the other entry's tradeCode; name, picture, channel and
                    // flags are ignored. A null tradeCode here makes the result false for any
                    // PayType argument.
                    result = null != tradeCode && tradeCode.equals(((PayType) obj).getTradeCode());
                } else {
                    // Non-PayType arguments, including null, fall back to Object identity, so they
                    // never match this entry.
                    result = super.equals(obj);
                }
                return result;
            }
        }

        public String getTradeCode() {
            return tradeCode;
        }

        public PayType setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
            return this;
        }

        public String getTradeName() {
            return tradeName;
        }

        public PayType setTradeName(String tradeName) {
            this.tradeName = tradeName;
            return this;
        }

        public String getTradeChannel() {
            return tradeChannel;
        }

        public PayType setTradeChannel(String tradeChannel) {
            this.tradeChannel = tradeChannel;
            return this;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public PayType setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
            return this;
        }

        public PayType() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29087, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Write order is tradeCode, tradeName, tradeCodePic, tradeChannel, openStatus,
            // applyFlag; the Parcel constructor below reads in that same order.
            dest.writeString(this.tradeCode);
            dest.writeString(this.tradeName);
            dest.writeString(this.tradeCodePic);
            dest.writeString(this.tradeChannel);
            dest.writeString(this.openStatus);
            dest.writeString(this.applyFlag);
        }

        public PayType(Parcel in) {
            this.tradeCode = in.readString();
            this.tradeName = in.readString();
            this.tradeCodePic = in.readString();
            this.tradeChannel = in.readString();
            this.openStatus = in.readString();
            this.applyFlag = in.readString();
        }

        public static final Parcelable.Creator<PayType> CREATOR = new Parcelable.Creator<PayType>() {
            @Override
            public PayType createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29088, new Class[]{Parcel.class}, PayType.class);
                if (proxyResult.isSupported) {
                    return (PayType) proxyResult.result;
                } else {
                    return new PayType(source);
                }
            }

            @Override
            public PayType[] newArray(int size) {
                return new PayType[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29081, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "MobilePayType{" +
                    "data=" + data +
                    '}';
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29082, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the list size followed by each entry through PayType.writeToParcel; a null list
        // is recorded as null rather than as empty.
        dest.writeTypedList(this.data);
    }

    public MobilePayType() {
    }

    public MobilePayType(Parcel in) {
        // Rebuilds the list with PayType.CREATOR and gives back null when null was written, so an
        // empty list and a missing list stay distinct.
        this.data = in.createTypedArrayList(PayType.CREATOR);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<MobilePayType> CREATOR = new Parcelable.Creator<MobilePayType>() {
        @Override
        public MobilePayType createFromParcel(Parcel source) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29083, new Class[]{Parcel.class}, MobilePayType.class);
            if (proxyResult.isSupported) {
                return (MobilePayType) proxyResult.result;
            } else {
                // Without a patch, decoding runs the Parcel constructor, which restores only the
                // data list.
                return new MobilePayType(source);
            }
        }

        @Override
        public MobilePayType[] newArray(int size) {
            return new MobilePayType[size];
        }
    };
}
