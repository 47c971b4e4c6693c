/*
 * Describes one tag as strings: code, content, type, display order and style, description, and a
 * start and end time. It is carried through a Parcel inside TagInfoListVO's typed lists.
 * writeToParcel and the Parcel constructor share one fixed order in which tagType comes last.
 * writeToParcel and createFromParcel first consult PatchProxy.proxy with the static
 * changeQuickRedirect and skip their own body when a patch handles the call.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TagVO implements Parcelable {
    /**
     * Static hook handed to the PatchProxy calls in writeToParcel and CREATOR.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标签代码
     */
    private String tagCode;
    /**
     * 标签内容
     */
    private String tagContent;

    /**
     * 标签类型
     */
    private String tagType;


    /**
     * 标签显示序号
     */
    private String displaySort;

    /**
     * 标签展示样式
     */
    private String displayStyle;

    /**
     * 标签描述
     */
    private String tagDescribe;

    /**
     * Start and end times are kept as plain strings; no format is checked or parsed here.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String startTime;
    private String endTime;



    public String getTagCode() {
        return tagCode;
    }

    public TagVO setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return this;
    }

    public String getTagContent() {
        return tagContent;
    }

    public TagVO setTagContent(String tagContent) {
        this.tagContent = tagContent;
        return this;
    }

    public String getDisplaySort() {
        return displaySort;
    }

    public TagVO setDisplaySort(String displaySort) {
        this.displaySort = displaySort;
        return this;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public TagVO setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
        return this;
    }

    public String getTagDescribe() {
        return tagDescribe;
    }

    public void setTagDescribe(String tagDescribe) {
        this.tagDescribe = tagDescribe;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(PatchProxy.proxy(new Object[]{dest,new Integer(flags)},this,changeQuickRedirect,false,20040,new Class[]{Parcel.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // This order is the contract with the Parcel constructor: tagType is written last, not
        // third as declared.
        dest.writeString(this.tagCode);
        dest.writeString(this.tagContent);
        dest.writeString(this.displaySort);
        dest.writeString(this.displayStyle);
        dest.writeString(this.tagDescribe);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.tagType);
    }

    /**
     * This is the only constructor, so new TagVO() does not compile; instances come from a Parcel,
     * directly or through CREATOR.
     */
    public TagVO(Parcel in) {
        this.tagCode = in.readString();
        this.tagContent = in.readString();
        this.displaySort = in.readString();
        this.displayStyle = in.readString();
        this.tagDescribe = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.tagType = in.readString();

    }

    public static final Creator<TagVO> CREATOR = new Creator<TagVO>() {
        @Override
        public TagVO createFromParcel(Parcel source) {
            // Here this is the anonymous Creator, and the cast runs only when isSupported is true.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source},this,changeQuickRedirect,false,20041,new Class[]{Parcel.class},TagVO.class);
            if(result.isSupported){
               return (TagVO) result.result;
            }
            return new TagVO(source);
        }

        @Override
        public TagVO[] newArray(int size) {
            // Every slot of the returned array is null.
            return new TagVO[size];
        }
    };

}
