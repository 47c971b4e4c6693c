/*
 * Describes one sub-item entry: code, name, image, distribute code, count and a main flag. Gson
 * maps it from JSON, and it travels between Android components as a Parcelable. isLast is the only
 * boolean and is parceled as a single byte; the other fields are strings written and read in one
 * shared order. Only the setters for subCmmdtyNum and isMain return this for chaining; the other
 * setters return void.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubCmmdtyInfoVO implements Parcelable {

    @SerializedName("subCmmdtyCode")
    private String subCmmdtyCode;
    @SerializedName("subCmmdtyName")
    private String subCmmdtyName;
    @SerializedName("subCmmdtyImg")
    private String subCmmdtyImg;
    @SerializedName("subCmmdtyDistributeCode")
    private String subCmmdtyDistributeCode;
    @SerializedName("subCmmdtyNum")
    private String subCmmdtyNum;
    /**
     * isMain is held as a String rather than a boolean, so callers work with its text; this class
     * gives it no default.
     */
    @SerializedName("isMain")
    private String isMain;
    /**
     * isLast stays false when the JSON has no isLast key or when the object comes from the no-arg
     * constructor.
     */
    @SerializedName("isLast")
    private boolean isLast;

    /**
     * The accessors follow the JavaBeans boolean naming (isLast/setLast). Gson reads the field
     * itself, so the JSON key isLast is not affected by these names.
     */
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public String getSubCmmdtyCode() {
        return subCmmdtyCode;
    }

    public void setSubCmmdtyCode(String subCmmdtyCode) {
        this.subCmmdtyCode = subCmmdtyCode;
    }

    public String getSubCmmdtyName() {
        return subCmmdtyName;
    }

    public void setSubCmmdtyName(String subCmmdtyName) {
        this.subCmmdtyName = subCmmdtyName;
    }

    public String getSubCmmdtyImg() {
        return subCmmdtyImg;
    }

    public void setSubCmmdtyImg(String subCmmdtyImg) {
        this.subCmmdtyImg = subCmmdtyImg;
    }

    public String getSubCmmdtyNum() {
        return subCmmdtyNum;
    }

    /**
     * Returns this so count and main flag can be set together, e.g. new
     * SubCmmdtyInfoVO().setSubCmmdtyNum("2").setIsMain(m).
     */
    public SubCmmdtyInfoVO setSubCmmdtyNum(String subCmmdtyNum) {
        this.subCmmdtyNum = subCmmdtyNum;
        return this;
    }

    public String getIsMain() {
        return isMain;
    }

    public SubCmmdtyInfoVO setIsMain(String isMain) {
        this.isMain = isMain;
        return this;
    }

    public String getSubCmmdtyDistributeCode() {
        return subCmmdtyDistributeCode;
    }

    public void setSubCmmdtyDistributeCode(String subCmmdtyDistributeCode) {
        this.subCmmdtyDistributeCode = subCmmdtyDistributeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subCmmdtyCode);
        dest.writeString(this.subCmmdtyName);
        dest.writeString(this.subCmmdtyImg);
        dest.writeString(this.subCmmdtyDistributeCode);
        dest.writeString(this.subCmmdtyNum);
        dest.writeString(this.isMain);
        // true is written as byte 1 and false as byte 0; the Parcel constructor turns any nonzero
        // byte back into true.
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
    }

    public static final Creator<SubCmmdtyInfoVO> CREATOR = new Creator<SubCmmdtyInfoVO>() {
        @Override
        public SubCmmdtyInfoVO createFromParcel(Parcel source) {
            @SuppressWarnings("UnnecessaryLocalVariable")
            SubCmmdtyInfoVO obj = new SubCmmdtyInfoVO(source);
            return obj;
        }

        @Override
        public SubCmmdtyInfoVO[] newArray(int size) {
            return new SubCmmdtyInfoVO[size];
        }
    };

    public SubCmmdtyInfoVO() {
    }

    /**
     * Field order mirrors writeToParcel: six strings first, then the byte read last to match the
     * byte written last.
     */
    public SubCmmdtyInfoVO(Parcel in) {
        this.subCmmdtyCode = in.readString();
        this.subCmmdtyName = in.readString();
        this.subCmmdtyImg = in.readString();
        this.subCmmdtyDistributeCode = in.readString();
        this.subCmmdtyNum = in.readString();
        this.isMain = in.readString();
        this.isLast = in.readByte() != 0;
    }
}
