/*
 * Holds one displayable parameter: an id, a name and value, a small image URL, and a full image
 * with its title and content. The four-argument constructor fills id, small image, name and value,
 * and leaves the three full-image fields null until their chained setters are called. Instances
 * round-trip through a Parcel as seven strings in a fixed order, and toString lists every field.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VisibleParamBean implements Parcelable {
    /**
     * Public id constant; nothing in this class reads or compares against it.
     */
    public static final String ID_MORE_VISIBLE_PARAM = "idMoreVisibleParam";

    /**
     * Arguments come in the order id, small image URL, name, value, which is not the field
     * declaration order. All four are Strings, so swapping name and value still compiles.
     */
    public VisibleParamBean(String paramId, String smallImageUrl, String paramName, String paramValue) {
        this.paramId = paramId;
        this.smallImageUrl = smallImageUrl;
        this.paramName = paramName;
        this.paramValue = paramValue;
    }

    private String paramId;
    private String smallImageUrl;
    /**
     * The three full-image fields are never set by the four-argument constructor; they get values
     * only from their setters or from a Parcel.
     */
    private String fullImageUrl;
    private String fullImageTitle;
    private String fullImageContent;
    private String paramName;
    private String paramValue;

    public String getParamId() {
        return paramId;
    }

    /**
     * Setters return this, e.g. new VisibleParamBean(id, img, name,
     * value).setFullImageUrl(u).setFullImageTitle(t).setFullImageContent(c).
     */
    public VisibleParamBean setParamId(String paramId) {
        this.paramId = paramId;
        return this;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public VisibleParamBean setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
        return this;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public VisibleParamBean setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
        return this;
    }

    public String getParamName() {
        return paramName;
    }

    public VisibleParamBean setParamName(String paramName) {
        this.paramName = paramName;
        return this;
    }

    public String getParamValue() {
        return paramValue;
    }

    public VisibleParamBean setParamValue(String paramValue) {
        this.paramValue = paramValue;
        return this;
    }

    public String getFullImageTitle() {
        return fullImageTitle;
    }

    public VisibleParamBean setFullImageTitle(String fullImageTitle) {
        this.fullImageTitle = fullImageTitle;
        return this;
    }

    public String getFullImageContent() {
        return fullImageContent;
    }

    public VisibleParamBean setFullImageContent(String fullImageContent) {
        this.fullImageContent = fullImageContent;
        return this;
    }

    @Override
    public String toString() {
        return "VisibleParamBean{" +
                "paramId='" + paramId + '\'' +
                ", smallImageUrl='" + smallImageUrl + '\'' +
                ", fullImageUrl='" + fullImageUrl + '\'' +
                ", fullImageTitle='" + fullImageTitle + '\'' +
                ", fullImageContent='" + fullImageContent + '\'' +
                ", paramName='" + paramName + '\'' +
                ", paramValue='" + paramValue + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven strings in field declaration order, not in the four-argument
        // constructor's order; the Parcel constructor reads this same sequence.
        dest.writeString(this.paramId);
        dest.writeString(this.smallImageUrl);
        dest.writeString(this.fullImageUrl);
        dest.writeString(this.fullImageTitle);
        dest.writeString(this.fullImageContent);
        dest.writeString(this.paramName);
        dest.writeString(this.paramValue);
    }

    public static final Creator<VisibleParamBean> CREATOR = new Creator<VisibleParamBean>() {
        @Override
        public VisibleParamBean createFromParcel(Parcel source) {
            @SuppressWarnings("UnnecessaryLocalVariable")
            VisibleParamBean obj = new VisibleParamBean(source);
            return obj;
        }

        @Override
        public VisibleParamBean[] newArray(int size) {
            return new VisibleParamBean[size];
        }
    };

    /**
     * Mirrors writeToParcel. It cannot reuse the four-argument constructor because it must also
     * restore the three full-image fields.
     */
    public VisibleParamBean(Parcel in) {
        this.paramId = in.readString();
        this.smallImageUrl = in.readString();
        this.fullImageUrl = in.readString();
        this.fullImageTitle = in.readString();
        this.fullImageContent = in.readString();
        this.paramName = in.readString();
        this.paramValue = in.readString();
    }

    /**
     * Leaves all seven fields null, for Gson or for setter-based building.
     */
    public VisibleParamBean() {
    }
}
