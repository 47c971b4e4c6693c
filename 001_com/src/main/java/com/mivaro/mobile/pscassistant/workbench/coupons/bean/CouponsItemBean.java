/*
 * Holds one coupon entry: name, type text and type code, amount text, reserved and per-order
 * maximum amounts, stock, a monthly count message, expiry and condition texts, a background image
 * URL, template id, use scope, valueConfirm and coupon id. The fields have no @SerializedName
 * annotations, so any Gson mapping uses the field names as they are. Setters return this for
 * chaining. writeToParcel and the Parcel constructor move fifteen values in one fixed order that
 * mixes strings, ints and longs. CREATOR rebuilds instances through that constructor unless
 * PatchProxy handles the call.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CouponsItemBean implements Parcelable {
    /**
     * Read by the PatchProxy checks in toString and writeToParcel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 卡券名
     */
    private String couponsName;
    /**
     * 券类型描述
     */
    private String couponsType;
    /**
     * 券类型
     */
    private int couponsTypeCode;
    /**
     * 面额
     */
    private String couponsAmount;
    /**
     * 预占金额
     */
    private long couponPreAmount;

    /**
     * 每单最大抵扣金额
     */
    private long couponValueMax;
    /**
     * 库存
     */
    private int couponsQuantity;
    /**
     * 本月领取数量/限制领取数量
     */
    private String currentNumMsg;
    /**
     * 有效期
     */
    private String couponsExpiryDate;
    /**
     * 使用条件
     */
    private String couponsCondition;
    /**
     * 卡券背景图片Url
     */
    private String couponsUrl;
    /**
     * These four fields have no doc comment; in the parcel they follow couponsUrl in the same
     * order they are declared here.
     */
    private String couponTemplateId;
    private String couponsUseScope;
    private int valueConfirm;
    private String couponId;

    @Override
    public String toString() {
        // When PatchProxy supports the call, its string replaces the one built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26181, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Prints all fifteen fields in declaration order, quoting the strings and leaving the
        // numbers bare.
        return "CouponsItemBean{" +
                "couponsName='" + couponsName + '\'' +
                ", couponsType='" + couponsType + '\'' +
                ", couponsTypeCode=" + couponsTypeCode +
                ", couponsAmount='" + couponsAmount + '\'' +
                ", couponPreAmount=" + couponPreAmount +
                ", couponValueMax=" + couponValueMax +
                ", couponsQuantity=" + couponsQuantity +
                ", currentNumMsg='" + currentNumMsg + '\'' +
                ", couponsExpiryDate='" + couponsExpiryDate + '\'' +
                ", couponsCondition='" + couponsCondition + '\'' +
                ", couponsUrl='" + couponsUrl + '\'' +
                ", couponTemplateId='" + couponTemplateId + '\'' +
                ", couponsUseScope='" + couponsUseScope + '\'' +
                ", valueConfirm=" + valueConfirm +
                ", couponId='" + couponId + '\'' +
                '}';
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * Every setter in this class returns this, so a bean can be filled in a single chained
     * expression.
     */
    public CouponsItemBean setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public int getValueConfirm() {
        return valueConfirm;
    }

    public CouponsItemBean setValueConfirm(int valueConfirm) {
        this.valueConfirm = valueConfirm;
        return this;
    }

    public String getCurrentNumMsg() {
        return currentNumMsg;
    }

    public CouponsItemBean setCurrentNumMsg(String currentNumMsg) {
        this.currentNumMsg = currentNumMsg;
        return this;
    }

    public long getCouponValueMax() {
        return couponValueMax;
    }

    public CouponsItemBean setCouponValueMax(long couponValueMax) {
        this.couponValueMax = couponValueMax;
        return this;
    }

    /**
     * couponsTypeCode holds the numeric type and couponsType its text; they are set separately,
     * and nothing here keeps them in step.
     */
    public int getCouponsTypeCode() {
        return couponsTypeCode;
    }

    public CouponsItemBean setCouponsTypeCode(int couponsTypeCode) {
        this.couponsTypeCode = couponsTypeCode;
        return this;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public CouponsItemBean setCouponsName(String couponsName) {
        this.couponsName = couponsName;
        return this;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public CouponsItemBean setCouponsType(String couponsType) {
        this.couponsType = couponsType;
        return this;
    }

    public String getCouponsAmount() {
        return couponsAmount;
    }

    public CouponsItemBean setCouponsAmount(String couponsAmount) {
        this.couponsAmount = couponsAmount;
        return this;
    }

    /**
     * Stock count is an int; it is parceled between couponValueMax and currentNumMsg.
     */
    public CouponsItemBean setCouponsQuantity(int couponsQuantity) {
        this.couponsQuantity = couponsQuantity;
        return this;
    }


    public String getCouponsExpiryDate() {
        return couponsExpiryDate;
    }

    public CouponsItemBean setCouponsExpiryDate(String couponsExpiryDate) {
        this.couponsExpiryDate = couponsExpiryDate;
        return this;
    }

    public String getCouponsCondition() {
        return couponsCondition;
    }

    public CouponsItemBean setCouponsCondition(String couponsCondition) {
        this.couponsCondition = couponsCondition;
        return this;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public CouponsItemBean setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
        return this;
    }

    public String getCouponsUseScope() {
        return couponsUseScope;
    }

    public CouponsItemBean setCouponsUseScope(String couponsUseScope) {
        this.couponsUseScope = couponsUseScope;
        return this;
    }

    /**
     * A long, parceled immediately before couponValueMax.
     */
    public long getCouponPreAmount() {
        return couponPreAmount;
    }

    public CouponsItemBean setCouponPreAmount(long couponPreAmount) {
        this.couponPreAmount = couponPreAmount;
        return this;
    }

    /**
     * Strings start null and the numbers 0 until the setters or the Parcel constructor fill them.
     */
    public CouponsItemBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, ints and longs, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Skips all writing when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 26182, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Type matters as much as order: each int, long and string slot must be read back with
        // readInt, readLong and readString at the same position, or every later field is misread.
        dest.writeString(couponsName);
        dest.writeString(couponsType);
        dest.writeInt(couponsTypeCode);
        dest.writeString(couponsAmount);
        // Two longs in a row, couponPreAmount then couponValueMax; swapping them would not fail,
        // but it would exchange the two amounts.
        dest.writeLong(couponPreAmount);
        dest.writeLong(couponValueMax);
        dest.writeInt(couponsQuantity);
        dest.writeString(currentNumMsg);
        dest.writeString(couponsExpiryDate);
        dest.writeString(couponsCondition);
        dest.writeString(couponsUrl);
        dest.writeString(couponTemplateId);
        dest.writeString(couponsUseScope);
        // valueConfirm goes as an int just before the final couponId string.
        dest.writeInt(valueConfirm);
        dest.writeString(couponId);
    }

    /**
     * Mirrors writeToParcel value for value: ten strings, three ints and two longs in the same
     * sequence, so both methods must change together.
     */
    public CouponsItemBean(Parcel in) {
        couponsName = in.readString();
        couponsType = in.readString();
        couponsTypeCode = in.readInt();
        couponsAmount = in.readString();
        couponPreAmount = in.readLong();
        couponValueMax = in.readLong();
        couponsQuantity = in.readInt();
        currentNumMsg = in.readString();
        couponsExpiryDate = in.readString();
        couponsCondition = in.readString();
        couponsUrl = in.readString();
        couponTemplateId = in.readString();
        couponsUseScope = in.readString();
        valueConfirm = in.readInt();
        couponId = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild CouponsItemBean, through parse and createArray.
     */
    public static final Creator<CouponsItemBean> CREATOR = new Creator<CouponsItemBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CouponsItemBean createFromParcel(Parcel in) {
            return parse(in);
        }

        @Override
        public CouponsItemBean[] newArray(int size) {
            return createArray(size);
        }

        // Returns the PatchProxy result when it is supported, otherwise a new instance read by the
        // Parcel constructor.
        public CouponsItemBean parse(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 26183, new Class[]{Parcel.class}, CouponsItemBean.class);
            if (result.isSupported) {
                return (CouponsItemBean) result.result;
            }

            return new CouponsItemBean(in);
        }

        // Entries start as null; the size comes from the Parcel framework.
        public CouponsItemBean[] createArray(int size) {
            return new CouponsItemBean[size];
        }
    };
}
