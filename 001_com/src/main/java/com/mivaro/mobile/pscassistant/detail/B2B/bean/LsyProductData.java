/*
 * Holds the summary data for one product and moves it between Android components as a Parcelable.
 * Values are filled through setters, most of which return this for chaining, or rebuilt from a
 * Parcel through CREATOR and the Parcel constructor. writeToParcel and that constructor share one
 * fixed field order, which is the whole wire format, so the two must change together. Nested
 * price, tag and cluster objects travel as Parcelables, and the typed lists travel through
 * Parcel.writeList/readList. toString, writeToParcel and CREATOR.createFromParcel first check the
 * Robust PatchProxy hook.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class LsyProductData implements Parcelable, IProductInfo {

    /**
     * Each guarded method passes this static field to PatchProxy.isSupport. When that returns
     * true, the method takes its result from PatchProxy.accessDispatch and its own body does not
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parcel.readParcelable and the Android framework call this to rebuild instances. Creation
     * goes through the Parcel constructor, so it depends on that constructor reading fields in the
     * order writeToParcel wrote them.
     */
    public static final Creator<LsyProductData> CREATOR = new Creator<LsyProductData>() {
        @Override
        public LsyProductData createFromParcel(Parcel source) {
            // Patch guard: if a patch handles this method, its object is returned and the Parcel
            // constructor is not called.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 20025, new Class[]{Parcel.class}, LsyProductData.class)) {
                return (LsyProductData) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 20025, new Class[]{Parcel.class}, LsyProductData.class);
            }
            return new LsyProductData(source);
        }

        @Override
        public LsyProductData[] newArray(int size) {
            // The new array holds only nulls; the framework fills the slots afterwards.
            return new LsyProductData[size];
        }
    };

    private String snCmmdtyName;
    private String snCmmdtyCode;
    private String mainPartVedioUrl;
    /**
     * Travels as a plain string list, so a null list is read back as null, unlike the typed lists
     * below.
     */
    private List<String> imageUrlList;
    private String imageNum;
    private String distributorCode;
    private String distributorName;
    private String supplierCode;
    private String categoryCode;
    private Plat4PagePriceVO priceInfo;
    private TagInfoListVO tagInfoList;
    /**
     * visualParamsList, sunpackageList, kitCmmdtyList and snCmmdtyParamList are rebuilt by the
     * Parcel constructor as new ArrayLists. After a round trip they are never null, and a list
     * that was null before sending comes back empty.
     */
    private List<VisualParamsTypeVO> visualParamsList;
    private String specParamsHtml;

    private String failCode;
    private String failMsg;
    private String blueAFlag;
    private String passCode;
    private String prototypeFlag;
    private String cmmdtyLabelCode;
    private String cmmdtyLabelText;
    private String commisionRuleUrl;
    private String colorName;
    private String versionName;
    private CmmdtyClusterInfoVO clusterInfo;
    private String studyInfo;
    private String studyState;
    private String courseCode;
    private List<SunpackageInfoVO> sunpackageList;
    private String combinationFlag;
    private String spLearningUrl;
    private List<KitCmmdtyInfoVO> kitCmmdtyList;
    private List<CmmdtyMainParamVO> snCmmdtyParamList;

    public String getSnCmmdtyName() {
        return snCmmdtyName;
    }

    /**
     * Setters that return this allow chains such as new
     * LsyProductData().setSnCmmdtyName(n).setSnCmmdtyCode(c).
     */
    public LsyProductData setSnCmmdtyName(String snCmmdtyName) {
        this.snCmmdtyName = snCmmdtyName;
        return this;
    }

    public String getSnCmmdtyCode() {
        return snCmmdtyCode;
    }

    public LsyProductData setSnCmmdtyCode(String snCmmdtyCode) {
        this.snCmmdtyCode = snCmmdtyCode;
        return this;
    }

    public String getMainPartVedioUrl() {
        return mainPartVedioUrl;
    }

    public LsyProductData setMainPartVedioUrl(String mainPartVedioUrl) {
        this.mainPartVedioUrl = mainPartVedioUrl;
        return this;
    }

    /**
     * Returns the stored List reference itself, so a caller that changes it changes this object's
     * data.
     */
    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public LsyProductData setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
        return this;
    }

    public String getSpLearningUrl() {
        return spLearningUrl;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be used inside a setter chain.
     */
    public void setSpLearningUrl(String spLearningUrl) {
        this.spLearningUrl = spLearningUrl;
    }

    public String getImageNum() {
        return imageNum;
    }

    public LsyProductData setImageNum(String imageNum) {
        this.imageNum = imageNum;
        return this;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public LsyProductData setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
        return this;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public LsyProductData setDistributorName(String distributorName) {
        this.distributorName = distributorName;
        return this;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public LsyProductData setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public LsyProductData setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
        return this;
    }

    public Plat4PagePriceVO getPriceInfo() {
        return priceInfo;
    }

    public LsyProductData setPriceInfo(Plat4PagePriceVO priceInfo) {
        this.priceInfo = priceInfo;
        return this;
    }

    public TagInfoListVO getTagInfoList() {
        return tagInfoList;
    }

    public LsyProductData setTagInfoList(TagInfoListVO tagInfoList) {
        this.tagInfoList = tagInfoList;
        return this;
    }

    public List<VisualParamsTypeVO> getVisualParamsList() {
        return visualParamsList;
    }

    public LsyProductData setVisualParamsList(List<VisualParamsTypeVO> visualParamsList) {
        this.visualParamsList = visualParamsList;
        return this;
    }

    public String getSpecParamsHtml() {
        return specParamsHtml;
    }

    public LsyProductData setSpecParamsHtml(String specParamsHtml) {
        this.specParamsHtml = specParamsHtml;
        return this;
    }

    public String getFailCode() {
        return failCode;
    }

    public LsyProductData setFailCode(String failCode) {
        this.failCode = failCode;
        return this;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public LsyProductData setFailMsg(String failMsg) {
        this.failMsg = failMsg;
        return this;
    }

    public String getBlueAFlag() {
        return blueAFlag;
    }

    public LsyProductData setBlueAFlag(String blueAFlag) {
        this.blueAFlag = blueAFlag;
        return this;
    }

    public String getPassCode() {
        return passCode;
    }

    public LsyProductData setPassCode(String passCode) {
        this.passCode = passCode;
        return this;
    }

    public String getPrototypeFlag() {
        return prototypeFlag;
    }

    public LsyProductData setPrototypeFlag(String prototypeFlag) {
        this.prototypeFlag = prototypeFlag;
        return this;
    }

    public String getCmmdtyLabelCode() {
        return cmmdtyLabelCode;
    }

    public LsyProductData setCmmdtyLabelCode(String cmmdtyLabelCode) {
        this.cmmdtyLabelCode = cmmdtyLabelCode;
        return this;
    }

    public String getCmmdtyLabelText() {
        return cmmdtyLabelText;
    }

    public LsyProductData setCmmdtyLabelText(String cmmdtyLabelText) {
        this.cmmdtyLabelText = cmmdtyLabelText;
        return this;
    }

    public String getCommisionRuleUrl() {
        return commisionRuleUrl;
    }

    public LsyProductData setCommisionRuleUrl(String commisionRuleUrl) {
        this.commisionRuleUrl = commisionRuleUrl;
        return this;
    }

    public String getColorName() {
        return colorName;
    }

    public LsyProductData setColorName(String colorName) {
        this.colorName = colorName;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public LsyProductData setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public CmmdtyClusterInfoVO getClusterInfo() {
        return clusterInfo;
    }

    public LsyProductData setClusterInfo(CmmdtyClusterInfoVO clusterInfo) {
        this.clusterInfo = clusterInfo;
        return this;
    }

    public String getStudyInfo() {
        return studyInfo;
    }

    public LsyProductData setStudyInfo(String studyInfo) {
        this.studyInfo = studyInfo;
        return this;
    }

    public String getStudyState() {
        return studyState;
    }

    public LsyProductData setStudyState(String studyState) {
        this.studyState = studyState;
        return this;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public LsyProductData setCourseCode(String courseCode) {
        this.courseCode = courseCode;
        return this;
    }

    public List<SunpackageInfoVO> getSunpackageList() {
        return sunpackageList;
    }

    public LsyProductData setSunpackageList(List<SunpackageInfoVO> sunpackageList) {
        this.sunpackageList = sunpackageList;
        return this;
    }

    public String getCombinationFlag() {
        return combinationFlag;
    }

    public LsyProductData setCombinationFlag(String combinationFlag) {
        this.combinationFlag = combinationFlag;
        return this;
    }

    public List<KitCmmdtyInfoVO> getKitCmmdtyList() {
        return kitCmmdtyList;
    }

    public LsyProductData setKitCmmdtyList(List<KitCmmdtyInfoVO> kitCmmdtyList) {
        this.kitCmmdtyList = kitCmmdtyList;
        return this;
    }

    public List<CmmdtyMainParamVO> getSnCmmdtyParamList() {
        return snCmmdtyParamList;
    }

    public LsyProductData setSnCmmdtyParamList(List<CmmdtyMainParamVO> snCmmdtyParamList) {
        this.snCmmdtyParamList = snCmmdtyParamList;
        return this;
    }

    /**
     * Builds a debug string in which string fields are wrapped in single quotes and nested objects
     * and lists use their own toString. A null field prints as null; for example, with only
     * snCmmdtyName set to "A", the text begins LsyProductData{snCmmdtyName='A',
     * snCmmdtyCode='null', imageUrlList=null.
     */
    @Override
    public String toString() {
        // Patch guard: a patched implementation supplies the string instead of the builder below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20023, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20023, new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("LsyProductData{");
        sb.append("snCmmdtyName='").append(snCmmdtyName).append('\'');
        sb.append(", snCmmdtyCode='").append(snCmmdtyCode).append('\'');
        sb.append(", mainPartVedioUrl='").append(mainPartVedioUrl).append('\'');
        sb.append(", imageUrlList=").append(imageUrlList);
        sb.append(", imageNum='").append(imageNum).append('\'');
        sb.append(", distributorCode='").append(distributorCode).append('\'');
        sb.append(", distributorName='").append(distributorName).append('\'');
        sb.append(", supplierCode='").append(supplierCode).append('\'');
        sb.append(", categoryCode='").append(categoryCode).append('\'');
        sb.append(", priceInfo=").append(priceInfo);
        sb.append(", tagInfoList=").append(tagInfoList);
        sb.append(", visualParamsList=").append(visualParamsList);
        sb.append(", specParamsHtml='").append(specParamsHtml).append('\'');
        sb.append(", failCode='").append(failCode).append('\'');
        sb.append(", failMsg='").append(failMsg).append('\'');
        sb.append(", blueAFlag='").append(blueAFlag).append('\'');
        sb.append(", passCode='").append(passCode).append('\'');
        sb.append(", prototypeFlag='").append(prototypeFlag).append('\'');
        sb.append(", cmmdtyLabelCode='").append(cmmdtyLabelCode).append('\'');
        sb.append(", cmmdtyLabelText='").append(cmmdtyLabelText).append('\'');
        sb.append(", commisionRuleUrl='").append(commisionRuleUrl).append('\'');
        sb.append(", colorName='").append(colorName).append('\'');
        sb.append(", versionName='").append(versionName).append('\'');
        sb.append(", clusterInfo=").append(clusterInfo);
        sb.append(", studyInfo='").append(studyInfo).append('\'');
        sb.append(", studyState='").append(studyState).append('\'');
        sb.append(", courseCode='").append(courseCode).append('\'');
        sb.append(", sunpackageList=").append(sunpackageList);
        sb.append(", combinationFlag='").append(combinationFlag).append('\'');
        sb.append(", kitCmmdtyList=").append(kitCmmdtyList);
        sb.append(", snCmmdtyParamList=").append(snCmmdtyParamList);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that no file descriptors are inside the written data.
        return 0;
    }

    /**
     * The sequence of writes is the format that the Parcel constructor reads back one item at a
     * time. If one side adds, drops or reorders an item, every later read picks up the wrong value
     * or type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Patch guard: when a patch handles writing, it writes the Parcel and this method returns
        // without writing any fields.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20024, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20024, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dest.writeString(this.snCmmdtyName);
        dest.writeString(this.snCmmdtyCode);
        dest.writeString(this.mainPartVedioUrl);
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null.
        dest.writeStringList(this.imageUrlList);
        dest.writeString(this.imageNum);
        dest.writeString(this.distributorCode);
        dest.writeString(this.distributorName);
        dest.writeString(this.supplierCode);
        dest.writeString(this.categoryCode);
        // writeParcelable records the class name before the object, and a null object is also
        // allowed. The reader needs a class loader that can find that class.
        dest.writeParcelable(this.priceInfo, flags);
        dest.writeParcelable(this.tagInfoList, flags);
        // writeList tags each element with its value type. Every element must be a type Parcel can
        // marshal, such as a Parcelable, or the write fails with a runtime exception.
        dest.writeList(this.visualParamsList);
        dest.writeString(this.specParamsHtml);
        dest.writeString(this.failCode);
        dest.writeString(this.failMsg);
        dest.writeString(this.blueAFlag);
        dest.writeString(this.passCode);
        dest.writeString(this.prototypeFlag);
        dest.writeString(this.cmmdtyLabelCode);
        dest.writeString(this.cmmdtyLabelText);
        dest.writeString(this.commisionRuleUrl);
        dest.writeString(this.colorName);
        dest.writeString(this.versionName);
        dest.writeParcelable(this.clusterInfo, flags);
        dest.writeString(this.studyInfo);
        dest.writeString(this.studyState);
        dest.writeString(this.courseCode);
        dest.writeList(this.sunpackageList);
        dest.writeString(this.combinationFlag);
        // spLearningUrl sits here, between combinationFlag and kitCmmdtyList, rather than in
        // declaration order. The constructor reads it at the same spot, and that is what keeps
        // both sides aligned.
        dest.writeString(this.spLearningUrl);
        dest.writeList(this.kitCmmdtyList);
        dest.writeList(this.snCmmdtyParamList);
    }

    /**
     * Leaves every field null until setters run.
     */
    public LsyProductData() {
    }

    /**
     * Reads items in exactly the order writeToParcel writes them. This constructor has no patch
     * guard of its own; only the call through CREATOR is guarded.
     */
    public LsyProductData(Parcel in) {
        this.snCmmdtyName = in.readString();
        this.snCmmdtyCode = in.readString();
        this.mainPartVedioUrl = in.readString();
        // Returns null when the writer stored a null list, and otherwise returns a new ArrayList.
        this.imageUrlList = in.createStringArrayList();
        this.imageNum = in.readString();
        this.distributorCode = in.readString();
        this.distributorName = in.readString();
        this.supplierCode = in.readString();
        this.categoryCode = in.readString();
        // Uses the loader of the expected class so that the nested Parcelable's class can be found
        // when the Parcel is unmarshalled in another component.
        this.priceInfo = in.readParcelable(Plat4PagePriceVO.class.getClassLoader());
        this.tagInfoList = in.readParcelable(TagInfoListVO.class.getClassLoader());
        // readList appends into the list it is given, so an empty ArrayList is created first. If
        // -1 was written for a null list, nothing is appended and the field stays empty rather
        // than null.
        this.visualParamsList = new ArrayList<>();
        in.readList(this.visualParamsList, VisualParamsTypeVO.class.getClassLoader());
        this.specParamsHtml = in.readString();
        this.failCode = in.readString();
        this.failMsg = in.readString();
        this.blueAFlag = in.readString();
        this.passCode = in.readString();
        this.prototypeFlag = in.readString();
        this.cmmdtyLabelCode = in.readString();
        this.cmmdtyLabelText = in.readString();
        this.commisionRuleUrl = in.readString();
        this.colorName = in.readString();
        this.versionName = in.readString();
        this.clusterInfo = in.readParcelable(CmmdtyClusterInfoVO.class.getClassLoader());
        this.studyInfo = in.readString();
        this.studyState = in.readString();
        this.courseCode = in.readString();
        this.sunpackageList = new ArrayList<>();
        in.readList(this.sunpackageList, SunpackageInfoVO.class.getClassLoader());
        this.combinationFlag = in.readString();
        // Read after combinationFlag to mirror the writer's placement of spLearningUrl.
        this.spLearningUrl = in.readString();
        this.kitCmmdtyList = new ArrayList<>();
        in.readList(this.kitCmmdtyList, KitCmmdtyInfoVO.class.getClassLoader());
        this.snCmmdtyParamList = new ArrayList<>();
        in.readList(this.snCmmdtyParamList, CmmdtyMainParamVO.class.getClassLoader());

    }
}
