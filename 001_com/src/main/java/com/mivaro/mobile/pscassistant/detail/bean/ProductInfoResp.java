/*
 * Carries a product-detail payload that Gson fills from the JSON keys named in @SerializedName,
 * and that can travel between Android components as a Parcelable. ProductInfoResp wraps one
 * DataBean. DataBean holds strings, string lists and nested beans for tags, spec and colour
 * clusters, visual parameters, service packages, vouchers and after-sale text, and each of those
 * beans is Parcelable too. Each writeToParcel writes its fields in a fixed order, and the matching
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * The writeToParcel, createFromParcel, toString and objectFromData methods all ask PatchProxy
 * first and run their own body only when its result is not isSupported.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagInfoListVO;
import com.mivaro.mobile.pscassistant.evaluate.model.EveluateGeneralInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
@Deprecated
public class ProductInfoResp extends BaseRespBean implements Parcelable {
    /**
     * Static hook slot that PatchProxy.proxy reads in this class's writeToParcel, and also in the
     * anonymous CREATOR through Java name lookup. Gson skips static fields by default, so JSON
     * never sets it, and it is never written to a Parcel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Payload under the JSON key "data". It is the only value this class's writeToParcel puts into
     * a Parcel, so after a round trip through the Parcel constructor this class restores only this
     * field. It stays null when the key is absent.
     */
    @SerializedName("data")
    private DataBean data;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it show up in this
     * response. It is null when no data was parsed or when a null was parceled.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given. Null is allowed and is later written as a null Parcelable,
     * which reads back as null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Leaves data null. Gson can create the object through this no-arg constructor, and code that
     * builds a response by hand fills it through setData.
     */
    public ProductInfoResp () {

    }

    /**
     * Returns 0 because nothing written here is a file descriptor; the nested beans all return 0
     * as well.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only data, through writeParcelable. That call first records DataBean's class name and
     * then calls DataBean.writeToParcel with the same flags. A null data is recorded as a null
     * name, so the Parcel constructor then reads back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PatchProxy.proxy gets the arguments boxed in an Object array, their parameter classes
        // and the return type Void.TYPE. When its result is isSupported, the replacement has
        // already handled the call and the else branch does nothing more.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20221, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            // flags is passed on unchanged, so the nested DataBean and the beans it writes see the
            // same write flags as this call.
            dest.writeParcelable(this.data, flags);
        }
    }

    /**
     * Rebuilds a response from the single value writeToParcel wrote. DataBean's class loader is
     * passed so that the class name stored by writeParcelable resolves to DataBean, whose CREATOR
     * then reads the fields.
     */
    public ProductInfoResp(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static CREATOR field; readParcelable and similar readers
     * find it by reflection from the stored class name and call createFromParcel on it.
     */
    public static final Creator<ProductInfoResp> CREATOR = new Creator<ProductInfoResp>() {

        @Override
        public ProductInfoResp createFromParcel(Parcel source) {
            // Inside this anonymous Creator, this is the Creator instance. changeQuickRedirect is
            // ProductInfoResp's static field, because the anonymous class declares no field of
            // that name.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20222, new Class[]{Parcel.class}, ProductInfoResp.class);
            if (result.isSupported) {
                // A supported hook returns the finished object, which is cast and handed back
                // without reading anything from source.
                return (ProductInfoResp) result.result;
            } else {
                // Falls back to the Parcel constructor, which reads exactly one Parcelable from
                // the current position of source.
                return new  ProductInfoResp(source);
            }
        }

        @Override
        public  ProductInfoResp[] newArray(int size) {
            return new  ProductInfoResp[size];
        }
    };

    public static class DataBean  implements Parcelable {
        /**
         * DataBean's own hook slot. DataBean's CREATOR and methods use this field, not
         * ProductInfoResp's, because the name resolves to the nearest enclosing declaration. Each
         * nested class below declares its own slot the same way.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("goodsCode")
        private String goodsCode;
        @SerializedName("soldStatus")
        private String soldStatus;
        @SerializedName("inventoryAmount")
        private String inventoryAmount;
        @SerializedName("leftBlueAmount")
        private String leftBlueAmount;
        @SerializedName("limitPrice")
        private String limitPrice;
        @SerializedName("findSourceFailCode")
        private String findSourceFailCode;
        @SerializedName("saleStatus")
        private String saleStatus;
        @SerializedName("saleStatusMsg")
        private String saleStatusMsg;

        public int selectedEvaluateLablenum = -1;
        /**
         * Starts at 0 and travels like the field above. Gson matches it by field name, and it is
         * written as a plain int and read back just after selectedEvaluateLablenum.
         */
        public int selectedEvaluateTabNum = 0;
        
        @SerializedName("supplierName")
        private String supplierName;
        @SerializedName("imageCount")
        private String imageCount;
        @SerializedName("showFreight")
        private String showFreight;
        @SerializedName("blueAFlag")
        private String blueAFlag;
        @SerializedName("realFreight")
        private String realFreight;
        @SerializedName("detailHtml")
        private String detailHtml;
        @SerializedName("sellingPrice")
        private String sellingPrice;
        @SerializedName("specParamsHtml")
        private String specParamsHtml;
        @SerializedName("suggestHighPrice")
        private String suggestHighPrice;
        @SerializedName("factorySend")
        private String factorySend;
        @SerializedName("findSourceFailMessage")
        private String findSourceFailMessage;
        @SerializedName("snCmmdtyCode")
        private String snCmmdtyCode;
        @SerializedName("snCmmdtyName")
        private String snCmmdtyName;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("displayName")
        private String displayName;
        @SerializedName("suggestLowPrice")
        private String suggestLowPrice;
        @SerializedName("supplierCode")
        private String supplierCode;
        @SerializedName("serverHtml")
        private String serverHtml;
        /**
         * Nested TagListBean, parceled with writeParcelable. Its class name goes into the Parcel
         * ahead of its fields, so TagListBean's class loader is needed on the way back.
         */
        @SerializedName("tagResultVo")
        private TagListBean tagResultVo;
        /**
         * String lists go through writeStringList and createStringArrayList. A null list is
         * written as a count of -1 and comes back null, while an empty list comes back as an empty
         * ArrayList.
         */
        @SerializedName("propertyValues")
        private List<String> propertyValues;
        /**
         * Same Parcel handling as propertyValues, and written directly after it, so the reader
         * must take the two in that order.
         */
        @SerializedName("imageUrls")
        private List<String> imageUrls;
        @SerializedName("distributorCode")
        private String distributorCode;
        @SerializedName("distributorName")
        private String distributorName;
        @SerializedName("commdtyType")
        private String commdtyType;
        @SerializedName("passCode")
        private String passCode;
        @SerializedName("mainPartVedioUrl")
        private String mainPartVedioUrl;
        @SerializedName("detailPartVedioUrl")
        private String detailPartVedioUrl;
        @SerializedName("vedioUrl")
        private String vedioUrl;
        /**
         * Nested SpecAndColor, written with writeParcelable right after vedioUrl. Its own
         * writeToParcel writes the cluster list with writeList.
         */
        @SerializedName("specAndColor")
        private SpecAndColor specAndColor;
        @SerializedName("colorName")
        private String colorName;
        @SerializedName("versionName")
        private String versionName;
        @SerializedName("labelDescribe")
        private String labelDescribe;
        /**
         * Nested VoucherInfoResults. Like the other single nested beans, it is written with
         * writeParcelable, so a null here is restored as null.
         */
        @SerializedName("voucherInfoResults")
        private VoucherInfoResults voucherInfoResults;
        /**
         * Typed list of SunpackageInfoVO. writeTypedList writes the count and then, for each
         * element, a presence marker followed by the element's fields; SunpackageInfoVO.CREATOR
         * rebuilds each entry. No class names are stored, unlike with writeList.
         */
        @SerializedName("sunpackageList")
        private List<SunpackageInfoVO> sunpackageList;
        @SerializedName("studyInfo")
        private String studyInfo;
        @SerializedName("commisionRuleUrl")
        private String commisionRuleUrl;
        /**
         * Nested AfterSaleInfoVO, written with writeParcelable after commisionRuleUrl and read
         * back with its own class loader.
         */
        @SerializedName("afterSaleInfo")
        private AfterSaleInfoVO afterSaleInfo;
        @SerializedName("combinationCmmdtyFlag")
        private String combinationCmmdtyFlag;
        @SerializedName("spLearningUrl")
        private String spLearningUrl;
        /**
         * Parceled with writeList, not writeTypedList, so each element goes through writeValue,
         * which writes a type tag and, for a Parcelable, the class name. The Parcel constructor
         * reads into a new ArrayList, so a list written as null comes back empty rather than null.
         */
        @SerializedName("subCmmdtyList")
        private List<SubCmmdtyInfoVO> subCmmdtyList;
        /**
         * This and the next two lists are typed lists. They are written in this declaration order
         * near the end of writeToParcel and rebuilt with each bean's own CREATOR.
         */
        @SerializedName("serviceTagList")
        private List<ServiceTagListBean> serviceTagList;
        @SerializedName("snCmmdtyParamList")
        private List<SnCmmdtyParamListBean> snCmmdtyParamList;
        @SerializedName("cmmdtyVisualParameterVOList")
        private List<CmmdtyVisualParameterBean> cmmdtyVisualParameterVOList;
        @SerializedName("sellingPoint")
        private String sellingPoint;
        /**
         * Filled from JSON like the other strings. It is parceled after spLearningUrl and before
         * tagInfoList.
         */
        @SerializedName("prototypeTag")
        private String prototypeTag;

        public String getPrototypeTag() {
            return prototypeTag;
        }

        /**
         * Returns this so calls can be chained, e.g. bean.setPrototypeTag(a).setTagInfoList(b).
         * Several setters here return DataBean, while most return void.
         */
        public DataBean setPrototypeTag(String prototypeTag) {
            this.prototypeTag = prototypeTag;
            return this;
        }

        /**
         * Type from another package. Because it is passed to writeParcelable it must implement
         * Parcelable, and the Parcel constructor reads it with that type's class loader.
         */
        @SerializedName("tagInfoList")
        private TagInfoListVO tagInfoList;

        public TagInfoListVO getTagInfoList() {
            return tagInfoList;
        }

        public DataBean setTagInfoList(TagInfoListVO tagInfoList) {
            this.tagInfoList = tagInfoList;
            return this;
        }

        public String getStudyState() {
            return studyState;
        }

        public void setStudyState(String studyState) {
            this.studyState = studyState;
        }

        @SerializedName("studyState")
        private String studyState;  //学习同款状态 订阅"在学"已订阅"已学"
        @SerializedName("courseCode")
        private String courseCode;  //课程码 用于订阅/取消订阅

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        /**
         * Parceled right after courseCode and before subCmmdtyList, the only list written with
         * writeList.
         */
        @SerializedName("onlineSaleFlag")
        private String onlineSaleFlag;

        public String getCombinationCmmdtyFlag() {
            return combinationCmmdtyFlag;
        }

        public String getSpLearningUrl() {
            return spLearningUrl;
        }

        public void setSpLearningUrl(String spLearningUrl) {
            this.spLearningUrl = spLearningUrl;
        }

        public void setCombinationCmmdtyFlag(String combinationCmmdtyFlag) {
            this.combinationCmmdtyFlag = combinationCmmdtyFlag;
        }

        /**
         * Returns the list the bean holds, not a copy. After a Parcel round trip it is never null,
         * because the Parcel constructor always creates an ArrayList before reading into it.
         */
        public List<SubCmmdtyInfoVO> getSubCmmdtyList() {
            return subCmmdtyList;
        }

        public void setSubCmmdtyList(List<SubCmmdtyInfoVO> subCmmdtyList) {
            this.subCmmdtyList = subCmmdtyList;
        }

        /**
         * Returns the nested bean as held; it is null when the JSON lacked afterSaleInfo or a null
         * was parceled.
         */
        public AfterSaleInfoVO getAfterSaleInfo() {
            return afterSaleInfo;
        }

        public String getCommisionRuleUrl() {
            return commisionRuleUrl;
        }

        public void setCommisionRuleUrl(String commisionRuleUrl) {
            this.commisionRuleUrl = commisionRuleUrl;
        }

        public void setAfterSaleInfo(AfterSaleInfoVO afterSaleInfo) {
            this.afterSaleInfo = afterSaleInfo;
        }

        public String getOnlineSaleFlag() {
            return onlineSaleFlag;
        }

        public void setOnlineSaleFlag(String onlineSaleFlag) {
            this.onlineSaleFlag = onlineSaleFlag;
        }

        public String getStudyInfo() {
            return studyInfo;
        }

        public void setStudyInfo(String studyInfo) {
            this.studyInfo = studyInfo;
        }

        /**
         * Null when the JSON lacked the key or a null list was parceled; an empty list parceled
         * stays an empty list.
         */
        public List<SunpackageInfoVO> getSunpackageList() {
            return sunpackageList;
        }

        public void setSunpackageList(List<SunpackageInfoVO> sunpackageList) {
            this.sunpackageList = sunpackageList;
        }

        public VoucherInfoResults getVoucherInfoResults() {
            return voucherInfoResults;
        }

        public void setVoucherInfoResults(VoucherInfoResults voucherInfoResults) {
            this.voucherInfoResults = voucherInfoResults;
        }

        public String getLabelDescribe() {
            return labelDescribe;
        }

        public void setLabelDescribe(String labelDescribe) {
            this.labelDescribe = labelDescribe;
        }

        /**
         * Builds a one-line text of the fields it names, for logs. String values sit inside single
         * quotes and a null string prints as 'null', e.g. goodsCode='null'. Lists and nested beans
         * print through their own toString.
         */
        @Override
        public String toString() {
            // This method takes no arguments, so the hook gets an empty Object array and an empty
            // Class array, with String.class as the return type.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20223, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                // String concatenation turns each null reference into the text null instead of
                // throwing, so a freshly built DataBean prints without error.
                return "DataBean{"
                        + "goodsCode='" + this.goodsCode + '\''
                        + ", soldStatus='" + this.soldStatus + '\''
                        + ", inventoryAmount='" + this.inventoryAmount + '\''
                        + ", leftBlueAmount='" + this.leftBlueAmount + '\''
                        + ", limitPrice='" + this.limitPrice + '\''
                        + ", findSourceFailCode='" + this.findSourceFailCode + '\''
                        + ", saleStatus='" + this.saleStatus + '\''
                        + ", saleStatusMsg='" + this.saleStatusMsg + '\''
                        + ", supplierName='" + this.supplierName + '\''
                        + ", imageCount='" + this.imageCount + '\''
                        + ", showFreight='" + this.showFreight + '\''
                        + ", blueAFlag='" + this.blueAFlag + '\''
                        + ", realFreight='" + this.realFreight + '\''
                        + ", detailHtml='" + this.detailHtml + '\''
                        + ", sellingPrice='" + this.sellingPrice + '\''
                        + ", specParamsHtml='" + this.specParamsHtml + '\''
                        + ", suggestHighPrice='" + this.suggestHighPrice + '\''
                        + ", factorySend='" + this.factorySend + '\''
                        + ", findSourceFailMessage='" + this.findSourceFailMessage + '\''
                        + ", snCmmdtyCode='" + this.snCmmdtyCode + '\''
                        + ", snCmmdtyName='" + this.snCmmdtyName + '\''
                        + ", goodsName='" + this.goodsName + '\''
                        + ", displayName='" + this.displayName + '\''
                        + ", suggestLowPrice='" + this.suggestLowPrice + '\''
                        + ", supplierCode='" + this.supplierCode + '\''
                        + ", serverHtml='" + this.serverHtml + '\''
                        + ", tagResultVo=" + this.tagResultVo
                        + ", propertyValues=" + this.propertyValues
                        + ", imageUrls=" + this.imageUrls
                        + ", distributorCode='" + this.distributorCode + '\''
                        + ", distributorName='" + this.distributorName + '\''
                        + ", commdtyType='" + this.commdtyType + '\''
                        + ", passCode='" + this.passCode + '\''
                        + ", mainPartVedioUrl='" + this.mainPartVedioUrl + '\''
                        + ", detailPartVedioUrl='" + this.detailPartVedioUrl + '\''
                        + ", vedioUrl='" + this.vedioUrl + '\''
                        + ", specAndColor=" + this.specAndColor
                        + ", colorName='" + this.colorName + '\''
                        + ", versionName='" + this.versionName + '\''
                        + ", labelDescribe='" + this.labelDescribe + '\''
                        + ", voucherInfoResults=" + this.voucherInfoResults
                        + ", serviceTagList=" + this.serviceTagList
                        + ", snCmmdtyParamList=" + this.snCmmdtyParamList
                        + ", cmmdtyVisualParameterVOList=" + this.cmmdtyVisualParameterVOList
                        + ", sellingPoint='" + this.sellingPoint + '\''
                        + ", selectedEvaluateLablenum=" + this.selectedEvaluateLablenum
                        + ", selectedEvaluateTabNum=" + this.selectedEvaluateTabNum
                        + ", mEveluateGeneralInfo=" + mEveluateGeneralInfo
                        + '}';
            }
        }

        public String getCommdtyType() {
            return commdtyType;
        }

        public void setCommdtyType(String commdtyType) {
            this.commdtyType = commdtyType;
        }

        public String getDistributorCode() {
            return distributorCode;
        }

        /**
         * Fluent setter: returns this so it can be chained with setDistributorName.
         */
        public DataBean setDistributorCode(String distributorCode) {
            this.distributorCode = distributorCode;
            return this;
        }

        public String getPassCode() {
            return passCode;
        }

        public void setPassCode(String passCode) {
            this.passCode = passCode;
        }

        public String getDistributorName() {
            return distributorName;
        }

        /**
         * Also returns this and pairs with setDistributorCode in a chain.
         */
        public DataBean setDistributorName(String distributorName) {
            this.distributorName = distributorName;
            return this;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        /**
         * Returns the raw string from JSON or from the Parcel; it is null when the JSON had no
         * goodsCode key.
         */
        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getSoldStatus() {
            return soldStatus;
        }

        public void setSoldStatus(String soldStatus) {
            this.soldStatus = soldStatus;
        }

        public String getInventoryAmount() {
            return inventoryAmount;
        }

        public void setInventoryAmount(String inventoryAmount) {
            this.inventoryAmount = inventoryAmount;
        }

        public String getLeftBlueAmount() {
            return leftBlueAmount;
        }

        public void setLeftBlueAmount(String leftBlueAmount) {
            this.leftBlueAmount = leftBlueAmount;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(String limitPrice) {
            this.limitPrice = limitPrice;
        }

        public String getFindSourceFailCode() {
            return findSourceFailCode;
        }

        public void setFindSourceFailCode(String findSourceFailCode) {
            this.findSourceFailCode = findSourceFailCode;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getSaleStatusMsg() {
            return saleStatusMsg;
        }

        public void setSaleStatusMsg(String saleStatusMsg) {
            this.saleStatusMsg = saleStatusMsg;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getImageCount() {
            return imageCount;
        }

        public void setImageCount(String imageCount) {
            this.imageCount = imageCount;
        }

        public String getShowFreight() {
            return showFreight;
        }

        public void setShowFreight(String showFreight) {
            this.showFreight = showFreight;
        }

        public String getBlueAFlag() {
            return blueAFlag;
        }

        public void setBlueAFlag(String blueAFlag) {
            this.blueAFlag = blueAFlag;
        }

        public String getRealFreight() {
            return realFreight;
        }

        public void setRealFreight(String realFreight) {
            this.realFreight = realFreight;
        }

        public String getDetailHtml() {
            return detailHtml;
        }

        public void setDetailHtml(String detailHtml) {
            this.detailHtml = detailHtml;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public String getSpecParamsHtml() {
            return specParamsHtml;
        }

        public void setSpecParamsHtml(String specParamsHtml) {
            this.specParamsHtml = specParamsHtml;
        }

        public String getSuggestHighPrice() {
            return suggestHighPrice;
        }

        public void setSuggestHighPrice(String suggestHighPrice) {
            this.suggestHighPrice = suggestHighPrice;
        }

        public String getFactorySend() {
            return factorySend;
        }

        public void setFactorySend(String factorySend) {
            this.factorySend = factorySend;
        }

        public String getFindSourceFailMessage() {
            return findSourceFailMessage;
        }

        public void setFindSourceFailMessage(String findSourceFailMessage) {
            this.findSourceFailMessage = findSourceFailMessage;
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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSuggestLowPrice() {
            return suggestLowPrice;
        }

        public void setSuggestLowPrice(String suggestLowPrice) {
            this.suggestLowPrice = suggestLowPrice;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getServerHtml() {
            return serverHtml;
        }

        public void setServerHtml(String serverHtml) {
            this.serverHtml = serverHtml;
        }

        public TagListBean getTagResultVo() {
            return tagResultVo;
        }

        public void setTagResultVo(TagListBean tagResultVo) {
            this.tagResultVo = tagResultVo;
        }

        public List<String> getPropertyValues() {
            return propertyValues;
        }

        public void setPropertyValues(List<String> propertyValues) {
            this.propertyValues = propertyValues;
        }

        /**
         * Returns the held list itself. It is null when the JSON had no imageUrls key, and
         * createStringArrayList also gives null for a list that was written as null.
         */
        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public String getMainPartVedioUrl() {
            return mainPartVedioUrl;
        }

        public void setMainPartVedioUrl(String mainPartVedioUrl) {
            this.mainPartVedioUrl = mainPartVedioUrl;
        }

        public String getDetailPartVedioUrl() {
            return detailPartVedioUrl;
        }

        public void setDetailPartVedioUrl(String detailPartVedioUrl) {
            this.detailPartVedioUrl = detailPartVedioUrl;
        }

        public String getVedioUrl() {
            return vedioUrl;
        }

        public void setVedioUrl(String vedioUrl) {
            this.vedioUrl = vedioUrl;
        }

        /**
         * Returns the nested bean as held; it is null when absent, on both the JSON path and the
         * Parcel path.
         */
        public SpecAndColor getSpecAndColor() {
            return specAndColor;
        }

        public void setSpecAndColor(SpecAndColor specAndColor) {
            this.specAndColor = specAndColor;
        }

        public String getColorName() {
            return colorName;
        }

        /**
         * Returns this for chaining. This colorName is DataBean's own field, separate from
         * SpecAndColor.colorName and from the cluster entries' colorName.
         */
        public DataBean setColorName(String colorName) {
            this.colorName = colorName;
            return this;
        }

        public String getVersionName() {
            return versionName;
        }

        /**
         * Returns this for chaining, like setColorName.
         */
        public DataBean setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        /**
         * Leaves every reference field null and the two ints at -1 and 0. Gson uses this
         * constructor, so those defaults also hold for any key the JSON lacks.
         */
        public DataBean() {
        }

        public List<ServiceTagListBean> getServiceTagList() {
            return serviceTagList;
        }

        public void setServiceTagList(List<ServiceTagListBean> serviceTagList) {
            this.serviceTagList = serviceTagList;
        }

        public List<SnCmmdtyParamListBean> getSnCmmdtyParamList() {
            return snCmmdtyParamList;
        }

        /**
         * Fluent. The list is stored as given and later written with writeTypedList, so null
         * elements are allowed and come back as null.
         */
        public DataBean setSnCmmdtyParamList(List<SnCmmdtyParamListBean> snCmmdtyParamList) {
            this.snCmmdtyParamList = snCmmdtyParamList;
            return this;
        }

        public List<CmmdtyVisualParameterBean> getCmmdtyVisualParameterVOList() {
            return cmmdtyVisualParameterVOList;
        }

        /**
         * Fluent setter for the visual parameter list. The list is stored without copying, so
         * later changes to it show up in the bean.
         */
        public DataBean setCmmdtyVisualParameterVOList(List<CmmdtyVisualParameterBean> cmmdtyVisualParameterVOList) {
            this.cmmdtyVisualParameterVOList = cmmdtyVisualParameterVOList;
            return this;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }

        public void setSellingPoint(String sellingPoint) {
            this.sellingPoint = sellingPoint;
        }

        /**
         * 商品评价总览
         */
        public EveluateGeneralInfo mEveluateGeneralInfo;

        /**
         * A name and detail string pair. DataBean keeps these in serviceTagList, written with
         * writeTypedList, so this class's CREATOR is what createTypedArrayList calls for each
         * element.
         */
        public static class ServiceTagListBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("serviceTagName")
            private String serviceTagName;
            @SerializedName("serviceTagDetail")
            private String serviceTagDetail;

            public String getServiceTagName() {
                return serviceTagName;
            }

            public void setServiceTagName(String serviceTagName) {
                this.serviceTagName = serviceTagName;
            }

            public String getServiceTagDetail() {
                return serviceTagDetail;
            }

            public void setServiceTagDetail(String serviceTagDetail) {
                this.serviceTagDetail = serviceTagDetail;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20234, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {

                } else {
                    // Name first, then detail. The Parcel constructor reads in this same order, so
                    // swapping one side alone would swap the two values on read.
                    dest.writeString(serviceTagName);
                    dest.writeString(serviceTagDetail);
                }
            }

            public ServiceTagListBean() {
            }

            /**
             * Reads the two strings back in write order; a null written by writeString is read
             * back as null.
             */
            public ServiceTagListBean(Parcel in) {
                this.serviceTagName = in.readString();
                this.serviceTagDetail = in.readString();
            }

            /**
             * DataBean's Parcel constructor passes this CREATOR to createTypedArrayList, which
             * calls createFromParcel once for each element written as present.
             */
            public static final Creator<ServiceTagListBean> CREATOR = new Creator<ServiceTagListBean>() {

                @Override
                public ServiceTagListBean createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20235, new Class[]{Parcel.class}, ServiceTagListBean.class);
                    if (result.isSupported) {
                        return (ServiceTagListBean) result.result;
                    } else {
                        return new ServiceTagListBean(source);
                    }
                }

                @Override
                public ServiceTagListBean[] newArray(int size) {
                    return new ServiceTagListBean[size];
                }
            };
        }

        /**
         * A colorName and styleName pair with two string lists and a list of
         * CmmdtyClusterVOListBean entries. It can be built from a JSON string through
         * objectFromData, from a Parcel through CREATOR, or by Gson as part of DataBean.
         */
        public static class SpecAndColor implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("colorName")
            private String colorName;
            @SerializedName("styleName")
            private String styleName;
            @SerializedName("styleInfo")
            private List<String> styleInfo;
            @SerializedName("colorInfo")
            private List<String> colorInfo;
            @SerializedName("cmmdtyClusterVOList")
            private List<CmmdtyClusterVOListBean> cmmdtyClusterVOList;

            /**
             * Prints all five fields; the cluster list prints each entry through
             * CmmdtyClusterVOListBean's toString.
             */
            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20239, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                } else {
                    return "SpecAndColor{"
                            + "colorName='" + this.colorName + '\''
                            + ", styleName='" + this.styleName + '\''
                            + ", styleInfo=" + this.styleInfo
                            + ", colorInfo=" + this.colorInfo
                            + ", cmmdtyClusterVOList=" + this.cmmdtyClusterVOList
                            + '}';
                }
            }

            public static SpecAndColor objectFromData(String str) {
                // This is the static form of the hook call: there is no instance, so null is
                // passed for it and true marks the call as static.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 20240, new Class[]{String.class}, SpecAndColor.class);
                if (result.isSupported) {
                    return (SpecAndColor) result.result;
                } else {
                    return new Gson().fromJson(str, SpecAndColor.class);
                }
            }

            public String getColorName() {
                return colorName;
            }

            public void setColorName(String colorName) {
                this.colorName = colorName;
            }

            public String getStyleName() {
                return styleName;
            }

            public void setStyleName(String styleName) {
                this.styleName = styleName;
            }

            public List<String> getStyleInfo() {
                return styleInfo;
            }

            public void setStyleInfo(List<String> styleInfo) {
                this.styleInfo = styleInfo;
            }

            public List<String> getColorInfo() {
                return colorInfo;
            }

            public void setColorInfo(List<String> colorInfo) {
                this.colorInfo = colorInfo;
            }

            public List<CmmdtyClusterVOListBean> getCmmdtyClusterVOList() {
                return cmmdtyClusterVOList;
            }

            public void setCmmdtyClusterVOList(List<CmmdtyClusterVOListBean> cmmdtyClusterVOList) {
                this.cmmdtyClusterVOList = cmmdtyClusterVOList;
            }

            /**
             * One entry of the cluster list: codes, names, display names, an image URL list and
             * buyMinNum. It is parceled field by field and can also be parsed on its own with
             * objectFromData.
             */
            public static class CmmdtyClusterVOListBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                @SerializedName("distributorCode")
                private String distributorCode;
                @SerializedName("cmmdtyCode")
                private String cmmdtyCode;
                @SerializedName("channelCode")
                private String channelCode;
                @SerializedName("cmmdtyName")
                private String cmmdtyName;
                @SerializedName("colorName")
                private String colorName;
                @SerializedName("colorDispalyName")
                private String colorDispalyName;
                @SerializedName("versionName")
                private String versionName;
                @SerializedName("versionDisplayName")
                private String versionDisplayName;
                @SerializedName("imgUrl")
                private List<String> imgUrl;
                /**
                 * Kept as a string like the other fields. writeToParcel writes it last, after
                 * imgUrl.
                 */
                @SerializedName("buyMinNum")
                private String buyMinNum;

                /**
                 * Prints all ten fields. Strings sit inside quotes and imgUrl prints through the
                 * list's own toString, e.g. imgUrl=[a, b].
                 */
                @Override
                public String toString() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20243, new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    } else {
                        return "CmmdtyClusterVOListBean{"
                                + "distributorCode='" + this.distributorCode + '\''
                                + ", cmmdtyCode='" + this.cmmdtyCode + '\''
                                + ", channelCode='" + this.channelCode + '\''
                                + ", cmmdtyName='" + this.cmmdtyName + '\''
                                + ", colorName='" + this.colorName + '\''
                                + ", colorDispalyName='" + this.colorDispalyName + '\''
                                + ", versionName='" + this.versionName + '\''
                                + ", versionDisplayName='" + this.versionDisplayName + '\''
                                + ", imgUrl=" + this.imgUrl
                                + ", buyMinNum='" + this.buyMinNum + '\''
                                + '}';
                    }
                }

                public String getBuyMinNum() {
                    return buyMinNum;
                }

                public void setBuyMinNum(String buyMinNum) {
                    this.buyMinNum = buyMinNum;
                }

                /**
                 * Same pattern as SpecAndColor.objectFromData: null input gives null, invalid JSON
                 * throws, and a new Gson is created per call.
                 */
                public static CmmdtyClusterVOListBean objectFromData(String str) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 20244, new Class[]{String.class}, CmmdtyClusterVOListBean.class);
                    if (result.isSupported) {
                        return (CmmdtyClusterVOListBean) result.result;
                    } else {
                        return new Gson().fromJson(str, CmmdtyClusterVOListBean.class);
                    }
                }

                public String getDistributorCode() {
                    return distributorCode;
                }

                public void setDistributorCode(String distributorCode) {
                    this.distributorCode = distributorCode;
                }

                public String getCmmdtyCode() {
                    return cmmdtyCode;
                }

                public void setCmmdtyCode(String cmmdtyCode) {
                    this.cmmdtyCode = cmmdtyCode;
                }

                public String getChannelCode() {
                    return channelCode;
                }

                public void setChannelCode(String channelCode) {
                    this.channelCode = channelCode;
                }

                public String getCmmdtyName() {
                    return cmmdtyName;
                }

                public void setCmmdtyName(String cmmdtyName) {
                    this.cmmdtyName = cmmdtyName;
                }

                public String getColorName() {
                    return colorName;
                }

                public void setColorName(String colorName) {
                    this.colorName = colorName;
                }

                public String getColorDispalyName() {
                    return colorDispalyName;
                }

                public void setColorDispalyName(String colorDispalyName) {
                    this.colorDispalyName = colorDispalyName;
                }

                public String getVersionName() {
                    return versionName;
                }

                public void setVersionName(String versionName) {
                    this.versionName = versionName;
                }

                public String getVersionDisplayName() {
                    return versionDisplayName;
                }

                public void setVersionDisplayName(String versionDisplayName) {
                    this.versionDisplayName = versionDisplayName;
                }

                public List<String> getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(List<String> imgUrl) {
                    this.imgUrl = imgUrl;
                }

                /**
                 * Leaves every field null. Gson, including inside objectFromData, creates
                 * instances through it before filling fields.
                 */
                public CmmdtyClusterVOListBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes ten values: eight strings, the imgUrl string list, then buyMinNum. The
                 * Parcel constructor reads the same ten in this order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20245, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    } else {
                        dest.writeString(this.distributorCode);
                        dest.writeString(this.cmmdtyCode);
                        dest.writeString(this.channelCode);
                        dest.writeString(this.cmmdtyName);
                        dest.writeString(this.colorName);
                        dest.writeString(this.colorDispalyName);
                        dest.writeString(this.versionName);
                        dest.writeString(this.versionDisplayName);
                        dest.writeStringList(this.imgUrl);
                        dest.writeString(this.buyMinNum);
                    }
                }

                /**
                 * Mirrors writeToParcel with one read per write. imgUrl comes back through
                 * createStringArrayList, so a list written as null stays null.
                 */
                public CmmdtyClusterVOListBean(Parcel in) {
                    this.distributorCode = in.readString();
                    this.cmmdtyCode = in.readString();
                    this.channelCode = in.readString();
                    this.cmmdtyName = in.readString();
                    this.colorName = in.readString();
                    this.colorDispalyName = in.readString();
                    this.versionName = in.readString();
                    this.versionDisplayName = in.readString();
                    this.imgUrl = in.createStringArrayList();
                    this.buyMinNum = in.readString();
                }

                /**
                 * SpecAndColor's readList reaches this field by reflection, using the class name
                 * that writeList stored, and calls createFromParcel for each element.
                 */
                public static final Creator<CmmdtyClusterVOListBean> CREATOR = new Creator<CmmdtyClusterVOListBean>() {

                    @Override
                    public CmmdtyClusterVOListBean createFromParcel(Parcel source) {
                        // Inside this Creator, changeQuickRedirect resolves to
                        // CmmdtyClusterVOListBean's own static field, the nearest declaration.
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20246, new Class[]{Parcel.class}, CmmdtyClusterVOListBean.class);
                        if (result.isSupported) {
                            return (CmmdtyClusterVOListBean) result.result;
                        } else {
                            return new CmmdtyClusterVOListBean(source);
                        }
                    }

                    @Override
                    public CmmdtyClusterVOListBean[] newArray(int size) {
                        return new CmmdtyClusterVOListBean[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the two strings, the two string lists and then the cluster list, the same
             * five values in the same order the Parcel constructor reads.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20241, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                } else {
                    dest.writeString(this.colorName);
                    dest.writeString(this.styleName);
                    dest.writeStringList(this.styleInfo);
                    dest.writeStringList(this.colorInfo);
                    // writeList sends each element through writeValue, which stores a type tag
                    // and, for these Parcelable elements, their class name before their fields.
                    // The reader therefore needs a class loader that can resolve
                    // CmmdtyClusterVOListBean.
                    dest.writeList(this.cmmdtyClusterVOList);
                }
            }

            public SpecAndColor() {
            }

            /**
             * Reads the five values in write order: two strings, two string lists, then the
             * cluster list.
             */
            public SpecAndColor(Parcel in) {
                this.colorName = in.readString();
                this.styleName = in.readString();
                this.styleInfo = in.createStringArrayList();
                this.colorInfo = in.createStringArrayList();
                // readList adds to an existing list, so one is created first. A list written as
                // null has a count of -1, the read loop adds nothing, and the field ends up as an
                // empty ArrayList instead of null.
                this.cmmdtyClusterVOList = new ArrayList<>();
                in.readList(this.cmmdtyClusterVOList, CmmdtyClusterVOListBean.class.getClassLoader());
            }

            public static final Creator<SpecAndColor> CREATOR = new Creator<SpecAndColor>() {

                @Override
                public SpecAndColor createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20242, new Class[]{Parcel.class}, SpecAndColor.class);
                    if (result.isSupported) {
                        return (SpecAndColor) result.result;
                    } else {
                        return new SpecAndColor(source);
                    }
                }

                @Override
                public SpecAndColor[] newArray(int size) {
                    return new SpecAndColor[size];
                }
            };
        }

        /**
         * One visual parameter: code, description, picture URL and a list of ParameterValListBean
         * values. Its setters return this, so a bean can be filled in a single chain.
         */
        public static class CmmdtyVisualParameterBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("parameterCode")
            private String parameterCode;
            @SerializedName("parameterDesc")
            private String parameterDesc;
            /**
             * The JSON key is paramPicURL while the field is paramPicUrl. Gson matches only the
             * annotated name, case-sensitively, so {"paramPicURL":"x"} fills this field and a key
             * spelled paramPicUrl would not.
             */
            @SerializedName("paramPicURL")
            private String paramPicUrl;
            @SerializedName("parameterValList")
            private List<ParameterValListBean> parameterValList;

            public String getParameterCode() {
                return parameterCode;
            }

            /**
             * Chainable, e.g. new
             * CmmdtyVisualParameterBean().setParameterCode(c).setParameterDesc(d).
             */
            public CmmdtyVisualParameterBean setParameterCode(String parameterCode) {
                this.parameterCode = parameterCode;
                return this;
            }

            public String getParameterDesc() {
                return parameterDesc;
            }

            public CmmdtyVisualParameterBean setParameterDesc(String parameterDesc) {
                this.parameterDesc = parameterDesc;
                return this;
            }

            public String getParamPicUrl() {
                return paramPicUrl;
            }

            public CmmdtyVisualParameterBean setParamPicUrl(String paramPicUrl) {
                this.paramPicUrl = paramPicUrl;
                return this;
            }

            public List<ParameterValListBean> getParameterValList() {
                return parameterValList;
            }

            /**
             * Stores the list as given. writeTypedList later writes it, and a null list is read
             * back as null.
             */
            public CmmdtyVisualParameterBean setParameterValList(List<ParameterValListBean> parameterValList) {
                this.parameterValList = parameterValList;
                return this;
            }

            /**
             * Prints the four fields; the value list prints each ParameterValListBean through that
             * class's own toString.
             */
            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20228, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                } else {
                    return "cmmdtyVisualParameterBean{"
                            + "parameterCode='" + this.parameterCode + '\''
                            + ", parameterDesc='" + this.parameterDesc + '\''
                            + ", paramPicUrl='" + this.paramPicUrl + '\''
                            + ", parameterValList=" + this.parameterValList
                            + '}';
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes three strings and then the typed value list, in the order the Parcel
             * constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20229, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                } else {
                    dest.writeString(this.parameterCode);
                    dest.writeString(this.parameterDesc);
                    dest.writeString(this.paramPicUrl);
                    dest.writeTypedList(this.parameterValList);
                }
            }

            public CmmdtyVisualParameterBean() {
            }

            public CmmdtyVisualParameterBean(Parcel in) {
                this.parameterCode = in.readString();
                this.parameterDesc = in.readString();
                this.paramPicUrl = in.readString();
                // Passes ParameterValListBean.CREATOR directly, which matches writeTypedList. No
                // class names were stored, so this argument fixes the element type, and it must
                // stay the same as the type written.
                this.parameterValList = in.createTypedArrayList(ParameterValListBean.CREATOR);
            }

            /**
             * DataBean's Parcel constructor hands this CREATOR to createTypedArrayList for
             * cmmdtyVisualParameterVOList.
             */
            public static final Creator<CmmdtyVisualParameterBean> CREATOR = new Creator<CmmdtyVisualParameterBean>() {

                @Override
                public CmmdtyVisualParameterBean createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20230, new Class[]{Parcel.class}, CmmdtyVisualParameterBean.class);
                    if (result.isSupported) {
                        return (CmmdtyVisualParameterBean) result.result;
                    } else {
                        return new CmmdtyVisualParameterBean(source);
                    }
                }

                @Override
                public CmmdtyVisualParameterBean[] newArray(int size) {
                    return new CmmdtyVisualParameterBean[size];
                }
            };

            /**
             * One parameter value with a picture URL, picture text and picture label. All four
             * fields are strings and travel as four writeString calls.
             */
            public static class ParameterValListBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                @SerializedName("parameterVal")
                private String parameterVal;
                /**
                 * Unlike paramPicUrl in the outer class, this field's name matches its JSON key
                 * paramValPicURL exactly.
                 */
                @SerializedName("paramValPicURL")
                private String paramValPicURL;
                @SerializedName("paramValPicText")
                private String paramValPicText;
                @SerializedName("paramValPicLabel")
                private String paramValPicLabel;

                public String getParameterVal() {
                    return parameterVal;
                }

                public void setParameterVal(String parameterVal) {
                    this.parameterVal = parameterVal;
                }

                public String getParamValPicURL() {
                    return paramValPicURL;
                }

                public void setParamValPicURL(String paramValPicURL) {
                    this.paramValPicURL = paramValPicURL;
                }

                public String getParamValPicText() {
                    return paramValPicText;
                }

                public void setParamValPicText(String paramValPicText) {
                    this.paramValPicText = paramValPicText;
                }

                public String getParamValPicLabel() {
                    return paramValPicLabel;
                }

                public void setParamValPicLabel(String paramValPicLabel) {
                    this.paramValPicLabel = paramValPicLabel;
                }

                @Override
                public String toString() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20231, new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    } else {
                        return "ParameterValListBean{"
                                + "parameterVal='" + this.parameterVal + '\''
                                + ", paramValPicURL='" + this.paramValPicURL + '\''
                                + ", paramValPicText='" + this.paramValPicText + '\''
                                + ", paramValPicLabel='" + this.paramValPicLabel + '\''
                                + '}';
                    }
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20232, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    } else {
                        // Written in the order the Parcel constructor reads them: value, URL,
                        // text, label.
                        dest.writeString(parameterVal);
                        dest.writeString(paramValPicURL);
                        dest.writeString(paramValPicText);
                        dest.writeString(paramValPicLabel);
                    }
                }

                public ParameterValListBean() {
                }

                /**
                 * Reads the four strings back in write order; each null written comes back as
                 * null.
                 */
                public ParameterValListBean(Parcel in) {
                    this.parameterVal = in.readString();
                    this.paramValPicURL = in.readString();
                    this.paramValPicText = in.readString();
                    this.paramValPicLabel = in.readString();
                }

                /**
                 * The outer bean's createTypedArrayList call uses this once for each element that
                 * was written as present.
                 */
                public static final Creator<ParameterValListBean> CREATOR = new Creator<ParameterValListBean>() {

                    @Override
                    public ParameterValListBean createFromParcel(Parcel source) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20233, new Class[]{Parcel.class}, ParameterValListBean.class);
                        if (result.isSupported) {
                            return (ParameterValListBean) result.result;
                        } else {
                            return new ParameterValListBean(source);
                        }
                    }

                    @Override
                    public ParameterValListBean[] newArray(int size) {
                        return new ParameterValListBean[size];
                    }
                };
            }
        }

        /**
         * A description and value string pair. DataBean keeps a list of these in
         * snCmmdtyParamList, written with writeTypedList.
         */
        public static class SnCmmdtyParamListBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("paramDesc")
            private String paramDesc;
            @SerializedName("paramValue")
            private String paramValue;

            public String getParamDesc() {
                return paramDesc;
            }

            public void setParamDesc(String paramDesc) {
                this.paramDesc = paramDesc;
            }

            public String getParamValue() {
                return paramValue;
            }

            public void setParamValue(String paramValue) {
                this.paramValue = paramValue;
            }

            /**
             * Prints both strings in quotes, e.g. SnCmmdtyParamListBean{paramDesc='a',
             * paramValue='b'}.
             */
            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20236, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                } else {
                    return "SnCmmdtyParamListBean{"
                            + "paramDesc='" + this.paramDesc + '\''
                            + ", paramValue='" + this.paramValue + '\''
                            + '}';
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20237, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                } else {
                    // Description first, then value; the constructor reads the same order.
                    dest.writeString(paramDesc);
                    dest.writeString(paramValue);
                }
            }

            public SnCmmdtyParamListBean() {
            }

            public SnCmmdtyParamListBean(Parcel in) {
                this.paramDesc = in.readString();
                this.paramValue = in.readString();
            }

            /**
             * DataBean's Parcel constructor hands this to createTypedArrayList for
             * snCmmdtyParamList.
             */
            public static final Creator<SnCmmdtyParamListBean> CREATOR = new Creator<SnCmmdtyParamListBean>() {

                @Override
                public SnCmmdtyParamListBean createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20238, new Class[]{Parcel.class}, SnCmmdtyParamListBean.class);
                    if (result.isSupported) {
                        return (SnCmmdtyParamListBean) result.result;
                    } else {
                        return new SnCmmdtyParamListBean(source);
                    }
                }

                @Override
                public SnCmmdtyParamListBean[] newArray(int size) {
                    return new SnCmmdtyParamListBean[size];
                }
            };
        }

        /**
         * Groups three typed tag lists: TextTagsBean, ExplosiveTagsBean and SellPointTagsBean.
         * DataBean stores one as tagResultVo and writes it with writeParcelable, so readParcelable
         * reaches this class's CREATOR through the stored class name.
         */
        public static class TagListBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("textTags")
            private List<TextTagsBean> textTags;
            @SerializedName("explosiveTags")
            private List<ExplosiveTagsBean> explosiveTags;
            @SerializedName("sellPointTags")
            private List<SellPointTagsBean> sellPointTags;

            /**
             * Returns the list as held, without copying; it is null when the JSON lacked
             * sellPointTags.
             */
            public List<SellPointTagsBean> getSellPointTags() {
                return sellPointTags;
            }

            public void setSellPointTags(List<SellPointTagsBean> sellPointTags) {
                this.sellPointTags = sellPointTags;
            }

            public List<TextTagsBean> getTextTags() {
                return textTags;
            }

            public void setTextTags(List<TextTagsBean> textTags) {
                this.textTags = textTags;
            }

            public List<ExplosiveTagsBean> getExplosiveTags() {
                return explosiveTags;
            }

            public void setExplosiveTags(List<ExplosiveTagsBean> explosiveTags) {
                this.explosiveTags = explosiveTags;
            }

            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20251, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                } else {
                    return "TagListBean{"
                            + "textTags=" + this.textTags
                            + ", explosiveTags=" + this.explosiveTags
                            + '}';
                }
            }

            /**
             * Five tag strings ending in displayStyle. It has the same shape as ExplosiveTagsBean,
             * while TextTagsBean has displaySort in that last slot.
             */
            public static class SellPointTagsBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                @SerializedName("tagCode")
                private String tagCode;
                @SerializedName("tagType")
                private String tagType;
                @SerializedName("tagName")
                private String tagName;
                @SerializedName("tagContent")
                private String tagContent;
                @SerializedName("displayStyle")
                private String displayStyle;

                public String getTagCode() {
                    return tagCode;
                }

                public void setTagCode(String tagCode) {
                    this.tagCode = tagCode;
                }

                public String getTagType() {
                    return tagType;
                }

                public void setTagType(String tagType) {
                    this.tagType = tagType;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }

                public String getTagContent() {
                    return tagContent;
                }

                public void setTagContent(String tagContent) {
                    this.tagContent = tagContent;
                }

                public String getDisplayStyle() {
                    return displayStyle;
                }

                public void setDisplayStyle(String displayStyle) {
                    this.displayStyle = displayStyle;
                }

                /**
                 * Prints all five strings inside quotes, with a null shown as 'null'.
                 */
                @Override
                public String toString() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20257, new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    } else {
                        return "SellPointTagsBean{"
                                + "tagCode='" + this.tagCode + '\''
                                + ", tagType='" + this.tagType + '\''
                                + ", tagName='" + this.tagName + '\''
                                + ", tagContent='" + this.tagContent + '\''
                                + ", displayStyle='" + this.displayStyle + '\''
                                + '}';
                    }
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20258, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    } else {
                        // Five writeString calls in field order. The Parcel constructor reads the
                        // same order, so tagContent stays fourth and displayStyle fifth.
                        dest.writeString(this.tagCode);
                        dest.writeString(this.tagType);
                        dest.writeString(this.tagName);
                        dest.writeString(this.tagContent);
                        dest.writeString(this.displayStyle);
                    }
                }

                public SellPointTagsBean() {
                }

                /**
                 * Reads the five strings back in the order writeToParcel wrote them.
                 */
                public SellPointTagsBean(Parcel in) {
                    this.tagCode = in.readString();
                    this.tagType = in.readString();
                    this.tagName = in.readString();
                    this.tagContent = in.readString();
                    this.displayStyle = in.readString();
                }

                /**
                 * createTypedArrayList in TagListBean's constructor calls this once for each
                 * element written as present.
                 */
                public static final Creator<SellPointTagsBean> CREATOR = new Creator<SellPointTagsBean>() {

                    @Override
                    public SellPointTagsBean createFromParcel(Parcel source) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20259, new Class[]{Parcel.class}, SellPointTagsBean.class);
                        if (result.isSupported) {
                            return (SellPointTagsBean) result.result;
                        } else {
                            return new SellPointTagsBean(source);
                        }
                    }

                    @Override
                    public SellPointTagsBean[] newArray(int size) {
                        return new SellPointTagsBean[size];
                    }
                };
            }

            /**
             * Five tag strings ending in displaySort, which maps to the JSON key displaySort and
             * is parceled last.
             */
            public static class TextTagsBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                @SerializedName("tagCode")
                private String tagCode;
                @SerializedName("tagType")
                private String tagType;
                @SerializedName("tagName")
                private String tagName;
                @SerializedName("tagContent")
                private String tagContent;
                @SerializedName("displaySort")
                private String displaySort;

                public String getTagCode() {
                    return tagCode;
                }

                public void setTagCode(String tagCode) {
                    this.tagCode = tagCode;
                }

                public String getTagType() {
                    return tagType;
                }

                public void setTagType(String tagType) {
                    this.tagType = tagType;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }

                public String getTagContent() {
                    return tagContent;
                }

                public void setTagContent(String tagContent) {
                    this.tagContent = tagContent;
                }

                public String getDisplaySort() {
                    return displaySort;
                }

                public void setDisplaySort(String displaySort) {
                    this.displaySort = displaySort;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public String toString() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20260, new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    } else {
                        return "TextTagsBean{"
                                + "tagCode='" + this.tagCode + '\''
                                + ", tagType='" + this.tagType + '\''
                                + ", tagName='" + this.tagName + '\''
                                + ", tagContent='" + this.tagContent + '\''
                                + ", displaySort='" + this.displaySort + '\''
                                + '}';
                    }
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20261, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    } else {
                        // Writes the same five-string order the constructor reads: code, type,
                        // name, content, displaySort.
                        dest.writeString(this.tagCode);
                        dest.writeString(this.tagType);
                        dest.writeString(this.tagName);
                        dest.writeString(this.tagContent);
                        dest.writeString(this.displaySort);
                    }
                }

                public TextTagsBean() {
                }

                /**
                 * Reads the five strings in write order.
                 */
                public TextTagsBean(Parcel in) {
                    this.tagCode = in.readString();
                    this.tagType = in.readString();
                    this.tagName = in.readString();
                    this.tagContent = in.readString();
                    this.displaySort = in.readString();
                }

                public static final Creator<TextTagsBean> CREATOR = new Creator<TextTagsBean>() {

                    @Override
                    public TextTagsBean createFromParcel(Parcel source) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20262, new Class[]{Parcel.class}, TextTagsBean.class);
                        if (result.isSupported) {
                            return (TextTagsBean) result.result;
                        } else {
                            return new TextTagsBean(source);
                        }
                    }

                    @Override
                    public TextTagsBean[] newArray(int size) {
                        return new TextTagsBean[size];
                    }
                };
            }

            /**
             * Five tag strings ending in displayStyle, parceled as five writeString calls and read
             * back in the same order.
             */
            public static class ExplosiveTagsBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                @SerializedName("tagCode")
                private String tagCode;
                @SerializedName("tagType")
                private String tagType;
                @SerializedName("tagName")
                private String tagName;
                @SerializedName("tagContent")
                private String tagContent;
                @SerializedName("displayStyle")
                private String displayStyle;

                public String getTagCode() {
                    return tagCode;
                }

                public void setTagCode(String tagCode) {
                    this.tagCode = tagCode;
                }

                public String getTagType() {
                    return tagType;
                }

                public void setTagType(String tagType) {
                    this.tagType = tagType;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }

                public String getTagContent() {
                    return tagContent;
                }

                public void setTagContent(String tagContent) {
                    this.tagContent = tagContent;
                }

                public String getDisplayStyle() {
                    return displayStyle;
                }

                public void setDisplayStyle(String displayStyle) {
                    this.displayStyle = displayStyle;
                }

                @Override
                public String toString() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20254, new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    } else {
                        return "ExplosiveTagsBean{"
                                + "tagCode='" + this.tagCode + '\''
                                + ", tagType='" + this.tagType + '\''
                                + ", tagName='" + this.tagName + '\''
                                + ", tagContent='" + this.tagContent + '\''
                                + ", displayStyle='" + this.displayStyle + '\''
                                + '}';
                    }
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20255, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    } else {
                        dest.writeString(this.tagCode);
                        dest.writeString(this.tagType);
                        dest.writeString(this.tagName);
                        dest.writeString(this.tagContent);
                        dest.writeString(this.displayStyle);
                    }
                }

                public ExplosiveTagsBean() {
                }

                /**
                 * Reads code, type, name, content and displayStyle, matching writeToParcel.
                 */
                public ExplosiveTagsBean(Parcel in) {
                    this.tagCode = in.readString();
                    this.tagType = in.readString();
                    this.tagName = in.readString();
                    this.tagContent = in.readString();
                    this.displayStyle = in.readString();
                }

                public static final Creator<ExplosiveTagsBean> CREATOR = new Creator<ExplosiveTagsBean>() {

                    @Override
                    public ExplosiveTagsBean createFromParcel(Parcel source) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20256, new Class[]{Parcel.class}, ExplosiveTagsBean.class);
                        if (result.isSupported) {
                            return (ExplosiveTagsBean) result.result;
                        } else {
                            return new ExplosiveTagsBean(source);
                        }
                    }

                    @Override
                    public ExplosiveTagsBean[] newArray(int size) {
                        return new ExplosiveTagsBean[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes textTags, explosiveTags and sellPointTags in that order with writeTypedList,
             * matching the three createTypedArrayList calls in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Patch hook; when it is supported, none of the typed lists is written.
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20252, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                } else {
                    dest.writeTypedList(this.textTags);
                    dest.writeTypedList(this.explosiveTags);
                    dest.writeTypedList(this.sellPointTags);
                }
            }

            /**
             * Leaves all three lists null; Gson uses it when parsing tagResultVo.
             */
            public TagListBean() {
            }

            /**
             * Reads the three typed lists in the order writeToParcel wrote them. A list written as
             * null comes back as null from createTypedArrayList, because a null list is stored as
             * a count of -1.
             */
            public TagListBean(Parcel in) {
                this.textTags = in.createTypedArrayList(TextTagsBean.CREATOR);
                this.explosiveTags = in.createTypedArrayList(ExplosiveTagsBean.CREATOR);
                this.sellPointTags = in.createTypedArrayList(SellPointTagsBean.CREATOR);
            }

            /**
             * Reached through readParcelable in DataBean's Parcel constructor, which resolves the
             * class name written by writeParcelable with TagListBean's class loader.
             */
            public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {

                @Override
                public TagListBean createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20253, new Class[]{Parcel.class}, TagListBean.class);
                    if (result.isSupported) {
                        return (TagListBean) result.result;
                    } else {
                        return new TagListBean(source);
                    }
                }

                @Override
                public TagListBean[] newArray(int size) {
                    return new TagListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 60 values listed below, and the Parcel constructor reads them one for one.
         * Nested beans go through writeParcelable, which also stores their class names. Lists of
         * known bean types use writeTypedList, plain string lists use writeStringList, and the
         * evaluation info uses writeSerializable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20224, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            } else {
                dest.writeString(this.goodsCode);
                dest.writeString(this.soldStatus);
                dest.writeString(this.inventoryAmount);
                dest.writeString(this.leftBlueAmount);
                dest.writeString(this.limitPrice);
                dest.writeString(this.findSourceFailCode);
                dest.writeString(this.saleStatus);
                dest.writeString(this.saleStatusMsg);
                dest.writeString(this.supplierName);
                dest.writeString(this.imageCount);
                dest.writeString(this.showFreight);
                dest.writeString(this.blueAFlag);
                dest.writeString(this.realFreight);
                dest.writeString(this.detailHtml);
                dest.writeString(this.sellingPrice);
                dest.writeString(this.specParamsHtml);
                dest.writeString(this.suggestHighPrice);
                dest.writeString(this.factorySend);
                dest.writeString(this.findSourceFailMessage);
                dest.writeString(this.snCmmdtyCode);
                dest.writeString(this.snCmmdtyName);
                dest.writeString(this.goodsName);
                dest.writeString(this.displayName);
                dest.writeString(this.suggestLowPrice);
                dest.writeString(this.supplierCode);
                dest.writeString(this.serverHtml);
                // writeParcelable records TagListBean's class name and then calls its
                // writeToParcel with the same flags; null is recorded as a null name.
                dest.writeParcelable(this.tagResultVo, flags);
                dest.writeStringList(this.propertyValues);
                dest.writeStringList(this.imageUrls);
                dest.writeString(this.distributorCode);
                dest.writeString(this.distributorName);
                dest.writeString(this.commdtyType);
                dest.writeString(this.passCode);
                dest.writeString(this.mainPartVedioUrl);
                dest.writeString(this.detailPartVedioUrl);
                dest.writeString(this.vedioUrl);
                dest.writeParcelable(this.specAndColor, flags);
                dest.writeString(this.colorName);
                dest.writeString(this.versionName);
                dest.writeString(this.labelDescribe);
                dest.writeParcelable(this.voucherInfoResults, flags);
                // sunpackageList is a typed list, so only the count, the presence markers and the
                // fields are stored, and the reader must use SunpackageInfoVO.CREATOR.
                dest.writeTypedList(this.sunpackageList);
                dest.writeString(this.studyInfo);
                dest.writeString(this.commisionRuleUrl);
                dest.writeParcelable(this.afterSaleInfo, flags);
                dest.writeString(this.combinationCmmdtyFlag);
                dest.writeString(this.spLearningUrl);
                dest.writeString(this.prototypeTag);
                // tagInfoList is written as a Parcelable with its class name, between prototypeTag
                // and studyState.
                dest.writeParcelable(this.tagInfoList, flags);
                dest.writeString(this.studyState);
                dest.writeString(this.courseCode);
                dest.writeString(this.onlineSaleFlag);
                // The only list here written with writeList. The matching read turns a null list
                // into an empty one.
                dest.writeList(this.subCmmdtyList);
                dest.writeTypedList(this.serviceTagList);
                dest.writeTypedList(this.snCmmdtyParamList);
                dest.writeTypedList(this.cmmdtyVisualParameterVOList);
                dest.writeString(this.sellingPoint);
                // The two view-state ints are written second to last, before the Serializable, and
                // are read back in the same order.
                dest.writeInt(this.selectedEvaluateLablenum);
                dest.writeInt(this.selectedEvaluateTabNum);
                // writeSerializable uses Java serialization for the whole EveluateGeneralInfo
                // object graph, so that type must implement Serializable. Null is written as a
                // null class name and read back as null.
                dest.writeSerializable(mEveluateGeneralInfo);
            }
        }

        /**
         * Reads the 60 values in the exact order writeToParcel wrote them. Each nested Parcelable
         * is read with its own class's loader, and each typed list with its element CREATOR.
         */
        public DataBean(Parcel in) {
            this.goodsCode = in.readString();
            this.soldStatus = in.readString();
            this.inventoryAmount = in.readString();
            this.leftBlueAmount = in.readString();
            this.limitPrice = in.readString();
            this.findSourceFailCode = in.readString();
            this.saleStatus = in.readString();
            this.saleStatusMsg = in.readString();
            this.supplierName = in.readString();
            this.imageCount = in.readString();
            this.showFreight = in.readString();
            this.blueAFlag = in.readString();
            this.realFreight = in.readString();
            this.detailHtml = in.readString();
            this.sellingPrice = in.readString();
            this.specParamsHtml = in.readString();
            this.suggestHighPrice = in.readString();
            this.factorySend = in.readString();
            this.findSourceFailMessage = in.readString();
            this.snCmmdtyCode = in.readString();
            this.snCmmdtyName = in.readString();
            this.goodsName = in.readString();
            this.displayName = in.readString();
            this.suggestLowPrice = in.readString();
            this.supplierCode = in.readString();
            this.serverHtml = in.readString();
            // TagListBean's class loader resolves the class name stored by writeParcelable;
            // readParcelable then calls TagListBean.CREATOR, and a null name gives null.
            this.tagResultVo = in.readParcelable(TagListBean.class.getClassLoader());
            this.propertyValues = in.createStringArrayList();
            this.imageUrls = in.createStringArrayList();
            this.distributorCode = in.readString();
            this.distributorName = in.readString();
            this.commdtyType = in.readString();
            this.passCode = in.readString();
            this.mainPartVedioUrl = in.readString();
            this.detailPartVedioUrl = in.readString();
            this.vedioUrl = in.readString();
            this.specAndColor = in.readParcelable(SpecAndColor.class.getClassLoader());
            this.colorName = in.readString();
            this.versionName = in.readString();
            this.labelDescribe = in.readString();
            this.voucherInfoResults = in.readParcelable(VoucherInfoResults.class.getClassLoader());
            // Reads the count, then for each element the presence marker and, when set,
            // SunpackageInfoVO.createFromParcel; a count of -1 gives null.
            this.sunpackageList = in.createTypedArrayList(SunpackageInfoVO.CREATOR);
            this.studyInfo = in.readString();
            this.commisionRuleUrl = in.readString();
            this.afterSaleInfo = in.readParcelable(AfterSaleInfoVO.class.getClassLoader());
            this.combinationCmmdtyFlag = in.readString();
            this.spLearningUrl = in.readString();
            this.prototypeTag = in.readString();
            // Same pattern as tagResultVo, here for the type from the other package.
            this.tagInfoList = in.readParcelable(TagInfoListVO.class.getClassLoader());
            this.studyState = in.readString();
            this.courseCode = in.readString();
            this.onlineSaleFlag = in.readString();
            // readList appends to the list it is given, so this field is set to a new ArrayList
            // first. The class loader resolves the element class names stored by writeList.
            this.subCmmdtyList = new ArrayList<>();
            in.readList(this.subCmmdtyList, SubCmmdtyInfoVO.class.getClassLoader());
            this.serviceTagList = in.createTypedArrayList(ServiceTagListBean.CREATOR);
            this.snCmmdtyParamList = in.createTypedArrayList(SnCmmdtyParamListBean.CREATOR);
            this.cmmdtyVisualParameterVOList = in.createTypedArrayList(CmmdtyVisualParameterBean.CREATOR);
            this.sellingPoint = in.readString();
            // The two ints come back exactly as written, so the defaults -1 and 0 survive a round
            // trip, and a bean with selectedEvaluateLablenum 2 reads back 2.
            this.selectedEvaluateLablenum = in.readInt();
            this.selectedEvaluateTabNum = in.readInt();
            // readSerializable returns an Object rebuilt from the serialized bytes, which is cast
            // back to EveluateGeneralInfo; a null written value returns null.
            this.mEveluateGeneralInfo = (EveluateGeneralInfo) in.readSerializable();
        }

        /**
         * Used by readParcelable in ProductInfoResp's Parcel constructor once the stored class
         * name resolves to DataBean.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {

            @Override
            public DataBean createFromParcel(Parcel source) {
                // The anonymous Creator declares no changeQuickRedirect, so this reads DataBean's
                // static field, the nearest enclosing one.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20225, new Class[]{Parcel.class}, DataBean.class);
                if (result.isSupported) {
                    return (DataBean) result.result;
                } else {
                    return new DataBean(source);
                }
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Two title and text string pairs: packageTitle with packageText, and saleServiceTitle
         * with saleServiceText. DataBean holds one as afterSaleInfo and writes it with
         * writeParcelable.
         */
        public static class AfterSaleInfoVO implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("packageTitle")
            private String packageTitle;
            @SerializedName("packageText")
            private String packageText;
            @SerializedName("saleServiceTitle")
            private String saleServiceTitle;
            @SerializedName("saleServiceText")
            private String saleServiceText;

            public String getPackageTitle() {
                return packageTitle;
            }

            public void setPackageTitle(String packageTitle) {
                this.packageTitle = packageTitle;
            }

            public String getPackageText() {
                return packageText;
            }

            public void setPackageText(String packageText) {
                this.packageText = packageText;
            }

            public String getSaleServiceTitle() {
                return saleServiceTitle;
            }

            public void setSaleServiceTitle(String saleServiceTitle) {
                this.saleServiceTitle = saleServiceTitle;
            }

            public String getSaleServiceText() {
                return saleServiceText;
            }

            public void setSaleServiceText(String saleServiceText) {
                this.saleServiceText = saleServiceText;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20226, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                } else {
                    // Title before text within each pair, with the package pair first; the Parcel
                    // constructor reads in this order.
                    dest.writeString(this.packageTitle);
                    dest.writeString(this.packageText);
                    dest.writeString(this.saleServiceTitle);
                    dest.writeString(this.saleServiceText);
                }
            }

            public AfterSaleInfoVO() {
            }

            /**
             * Reads the four strings back in write order; each null comes back as null.
             */
            public AfterSaleInfoVO(Parcel in) {
                this.packageTitle = in.readString();
                this.packageText = in.readString();
                this.saleServiceTitle = in.readString();
                this.saleServiceText = in.readString();
            }

            /**
             * Found by readParcelable when DataBean's constructor reads afterSaleInfo.
             */
            public static final Creator<AfterSaleInfoVO> CREATOR = new Creator<AfterSaleInfoVO>() {

                @Override
                public AfterSaleInfoVO createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20227, new Class[]{Parcel.class}, AfterSaleInfoVO.class);
                    if (result.isSupported) {
                        return (AfterSaleInfoVO) result.result;
                    } else {
                        return new AfterSaleInfoVO(source);
                    }
                }

                @Override
                public AfterSaleInfoVO[] newArray(int size) {
                    return new AfterSaleInfoVO[size];
                }
            };
        }

        /**
         * Name, description, image URL, display order, a details URL and a list of
         * SunpackageItemVO entries. serviceDetailsUrl is declared near the top but is parceled
         * last, after spItemList, and the Parcel constructor reads it last too.
         */
        public static class SunpackageInfoVO implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("spImgUrl")
            private String spImgUrl;
            @SerializedName("spName")
            private String spName;
            @SerializedName("spDesc")
            private String spDesc;
            /**
             * spDisplayOrder is kept as the string received from JSON; nothing in this class
             * parses it or sorts by it.
             */
            @SerializedName("spDisplayOrder")
            private String spDisplayOrder;
            @SerializedName("serviceDetailsUrl")
            private String serviceDetailsUrl;

            public String getServiceDetailsUrl() {
                return serviceDetailsUrl;
            }

            public void setServiceDetailsUrl(String serviceDetailsUrl) {
                this.serviceDetailsUrl = serviceDetailsUrl;
            }

            /**
             * Typed list of SunpackageItemVO, written with writeTypedList and rebuilt with
             * SunpackageItemVO.CREATOR.
             */
            @SerializedName("spItemList")
            private List<SunpackageItemVO> spItemList;

            public String getSpImgUrl() {
                return spImgUrl;
            }

            public void setSpImgUrl(String spImgUrl) {
                this.spImgUrl = spImgUrl;
            }

            public String getSpName() {
                return spName;
            }

            public void setSpName(String spName) {
                this.spName = spName;
            }

            public String getSpDesc() {
                return spDesc;
            }

            public void setSpDesc(String spDesc) {
                this.spDesc = spDesc;
            }

            public String getSpDisplayOrder() {
                return spDisplayOrder;
            }

            public void setSpDisplayOrder(String spDisplayOrder) {
                this.spDisplayOrder = spDisplayOrder;
            }

            public List<SunpackageItemVO> getSpItemList() {
                return spItemList;
            }

            public void setSpItemList(List<SunpackageItemVO> spItemList) {
                this.spItemList = spItemList;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20247, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                } else {
                    // Writes four strings, the item list, then serviceDetailsUrl. For example, a
                    // bean with two items writes four strings, a count of 2 followed by two marked
                    // items, and one more string.
                    dest.writeString(this.spImgUrl);
                    dest.writeString(this.spName);
                    dest.writeString(this.spDesc);
                    dest.writeString(this.spDisplayOrder);
                    dest.writeTypedList(this.spItemList);
                    dest.writeString(serviceDetailsUrl);
                }
            }

            public SunpackageInfoVO() {
            }

            /**
             * Reads back in write order: four strings, the typed item list, then
             * serviceDetailsUrl.
             */
            public SunpackageInfoVO(Parcel in) {
                this.spImgUrl = in.readString();
                this.spName = in.readString();
                this.spDesc = in.readString();
                this.spDisplayOrder = in.readString();
                this.spItemList = in.createTypedArrayList(SunpackageItemVO.CREATOR);
                this.serviceDetailsUrl = in.readString();
            }

            /**
             * DataBean's Parcel constructor hands this to createTypedArrayList for sunpackageList.
             */
            public static final Creator<SunpackageInfoVO> CREATOR = new Creator<SunpackageInfoVO>() {

                @Override
                public SunpackageInfoVO createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20248, new Class[]{Parcel.class}, SunpackageInfoVO.class);
                    if (result.isSupported) {
                        return (SunpackageInfoVO) result.result;
                    } else {
                        return new SunpackageInfoVO(source);
                    }
                }

                @Override
                public SunpackageInfoVO[] newArray(int size) {
                    return new SunpackageInfoVO[size];
                }
            };

            /**
             * Six strings: bxGoodsName, bxGoodsCode, bxSellPoint, bxPromotionFlag,
             * bxOriginalSalePrice and bxSalePrice, all kept exactly as received and parceled in
             * that order.
             */
            public static class SunpackageItemVO implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                @SerializedName("bxGoodsName")
                private String bxGoodsName;
                @SerializedName("bxGoodsCode")
                private String bxGoodsCode;
                @SerializedName("bxSellPoint")
                private String bxSellPoint;
                @SerializedName("bxPromotionFlag")
                private String bxPromotionFlag;
                /**
                 * bxOriginalSalePrice and bxSalePrice stay strings as given; nothing in this class
                 * parses or compares them.
                 */
                @SerializedName("bxOriginalSalePrice")
                private String bxOriginalSalePrice;
                @SerializedName("bxSalePrice")
                private String bxSalePrice;

                public String getBxGoodsName() {
                    return bxGoodsName;
                }

                public void setBxGoodsName(String bxGoodsName) {
                    this.bxGoodsName = bxGoodsName;
                }

                public String getBxGoodsCode() {
                    return bxGoodsCode;
                }

                public void setBxGoodsCode(String bxGoodsCode) {
                    this.bxGoodsCode = bxGoodsCode;
                }

                public String getBxSellPoint() {
                    return bxSellPoint;
                }

                public void setBxSellPoint(String bxSellPoint) {
                    this.bxSellPoint = bxSellPoint;
                }

                public String getBxPromotionFlag() {
                    return bxPromotionFlag;
                }

                public void setBxPromotionFlag(String bxPromotionFlag) {
                    this.bxPromotionFlag = bxPromotionFlag;
                }

                public String getBxOriginalSalePrice() {
                    return bxOriginalSalePrice;
                }

                public void setBxOriginalSalePrice(String bxOriginalSalePrice) {
                    this.bxOriginalSalePrice = bxOriginalSalePrice;
                }

                public String getBxSalePrice() {
                    return bxSalePrice;
                }

                public void setBxSalePrice(String bxSalePrice) {
                    this.bxSalePrice = bxSalePrice;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20249, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    } else {
                        // Six writeString calls in declared order; the Parcel constructor reads
                        // the same six.
                        dest.writeString(this.bxGoodsName);
                        dest.writeString(this.bxGoodsCode);
                        dest.writeString(this.bxSellPoint);
                        dest.writeString(this.bxPromotionFlag);
                        dest.writeString(this.bxOriginalSalePrice);
                        dest.writeString(this.bxSalePrice);
                    }
                }

                public SunpackageItemVO() {
                }

                /**
                 * Reads the six strings back in write order, ending with bxSalePrice.
                 */
                public SunpackageItemVO(Parcel in) {
                    this.bxGoodsName = in.readString();
                    this.bxGoodsCode = in.readString();
                    this.bxSellPoint = in.readString();
                    this.bxPromotionFlag = in.readString();
                    this.bxOriginalSalePrice = in.readString();
                    this.bxSalePrice = in.readString();
                }

                /**
                 * SunpackageInfoVO's Parcel constructor passes this to createTypedArrayList for
                 * spItemList.
                 */
                public static final Creator<SunpackageItemVO> CREATOR = new Creator<SunpackageItemVO>() {

                    @Override
                    public SunpackageItemVO createFromParcel(Parcel source) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20250, new Class[]{Parcel.class}, SunpackageItemVO.class);
                        if (result.isSupported) {
                            return (SunpackageItemVO) result.result;
                        } else {
                            return new SunpackageItemVO(source);
                        }
                    }

                    @Override
                    public SunpackageItemVO[] newArray(int size) {
                        return new SunpackageItemVO[size];
                    }
                };
            }
        }

        /**
         * Two strings, voucherTime and voucherLabel, parceled as two writeString calls. DataBean
         * stores one of these through writeParcelable.
         */
        public static class VoucherInfoResults implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * voucherTime is kept as the string received; no parsing happens here.
             */
            @SerializedName("voucherTime")
            private String voucherTime;
            @SerializedName("voucherLabel")
            private String voucherLabel;

            public String getVoucherTime() {
                return voucherTime;
            }

            public void setVoucherTime(String voucherTime) {
                this.voucherTime = voucherTime;
            }

            public String getVoucherLabel() {
                return voucherLabel;
            }

            public void setVoucherLabel(String voucherLabel) {
                this.voucherLabel = voucherLabel;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20263, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                } else {
                    // Time first, then label; the constructor reads the same order.
                    dest.writeString(voucherTime);
                    dest.writeString(voucherLabel);
                }
            }

            public VoucherInfoResults() {
            }

            public VoucherInfoResults(Parcel in) {
                this.voucherTime = in.readString();
                this.voucherLabel = in.readString();
            }

            /**
             * readParcelable in DataBean's constructor reaches this field after resolving the
             * stored class name with the VoucherInfoResults class loader.
             */
            public static final Creator<VoucherInfoResults> CREATOR = new Creator<VoucherInfoResults>() {

                @Override
                public VoucherInfoResults createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20264, new Class[]{Parcel.class}, VoucherInfoResults.class);
                    if (result.isSupported) {
                        return (VoucherInfoResults) result.result;
                    } else {
                        return new VoucherInfoResults(source);
                    }
                }

                @Override
                public VoucherInfoResults[] newArray(int size) {
                    return new VoucherInfoResults[size];
                }
            };
        }
    }

}
