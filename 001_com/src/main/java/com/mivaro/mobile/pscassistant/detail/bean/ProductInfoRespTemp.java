/*
 * Holds a product-detail response as plain data that Gson fills from JSON through the
 * @SerializedName keys and that Android passes between components as a Parcelable.
 * ProductInfoRespTemp wraps a single DataBean. DataBean holds mostly string fields, plus nested
 * beans for specs and colours, tags, vouchers, after-sale text, packages and parameter lists. Each
 * Parcelable type writes its fields in writeToParcel and reads them back, in the same order, in
 * its Parcel constructor, which it reaches through its static CREATOR. Every createFromParcel,
 * writeToParcel, toString and objectFromData here first asks PatchProxy whether to return a
 * substitute result.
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
 * Response wrapper that extends BaseRespBean and adds one payload, data. Parcelling covers only
 * that payload: writeToParcel writes the one field and the Parcel constructor reads it back.
 */
public class ProductInfoRespTemp extends BaseRespBean implements Parcelable {
    /**
     * Static redirect slot that this class's own methods pass to PatchProxy; nothing in this file
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creator that Android uses to rebuild a ProductInfoRespTemp from a parcel. The platform finds
     * it by reflection under the exact name CREATOR, so it must stay public, static and keep that
     * name.
     */
    public static final Creator<ProductInfoRespTemp> CREATOR = new Creator<ProductInfoRespTemp>() {
        // The anonymous Creator's own redirect slot. createFromParcel passes this one, which hides
        // the outer class's field of the same name.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ProductInfoRespTemp createFromParcel(Parcel in) {
            // Consults PatchProxy with the parcel, this Creator and its own redirect. If the
            // result reports isSupported, that result is cast and returned; otherwise a new
            // instance is read through the Parcel constructor.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20266, new Class[]{Parcel.class}, ProductInfoRespTemp.class);
            return proxy.isSupported ? (ProductInfoRespTemp) proxy.result : new ProductInfoRespTemp(in);
        }

        @Override
        public ProductInfoRespTemp[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as the Creator
            // contract asks; no elements are built here.
            return new ProductInfoRespTemp[size];
        }
    };
    /**
     * Payload under the JSON key data. It stays null when the response lacks that key, and a null
     * is parcelled and restored as null.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that needs special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports isSupported, the method returns before writing anything, so the
        // normal write below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20265, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // writeParcelable stores DataBean's class name ahead of its fields, which lets
        // readParcelable in the Parcel constructor find the right Creator; the caller's flags are
        // passed through unchanged.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * No-argument constructor used by Gson and by callers that build the response by hand; data
     * stays null until setData is called.
     */
    public ProductInfoRespTemp() {
    }

    public ProductInfoRespTemp(Parcel in) {
        // Reads back the single parcelable written by writeToParcel. The class name stored in the
        // parcel is looked up through the class loader that loaded DataBean.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static class DataBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Creator that readParcelable reaches when it rebuilds ProductInfoRespTemp.data, using the
         * class name written by writeParcelable.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public DataBean createFromParcel(Parcel in) {
                // A supported PatchProxy result wins; otherwise the Parcel constructor reads every
                // field in writeToParcel order.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20269, new Class[]{Parcel.class}, DataBean.class);
                return proxy.isSupported ? (DataBean) proxy.result : new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
        @SerializedName("goodsCode")
        private String goodsCode;

        @SerializedName("soldStatus")
        private String soldStatus;

        /**
         * Kept as the raw text received. Nothing in this class converts it to a number, so an
         * empty or non-numeric value passes through unchanged.
         */
        @SerializedName("inventoryAmount")
        private String inventoryAmount;

        @SerializedName("leftBlueAmount")
        private String leftBlueAmount;

        /**
         * This price, sellingPrice and the suggested high and low prices are all strings, so this
         * class does no rounding, comparison or currency formatting.
         */
        @SerializedName("limitPrice")
        private String limitPrice;

        @SerializedName("findSourceFailCode")
        private String findSourceFailCode;

        @SerializedName("saleStatus")
        private String saleStatus;

        @SerializedName("saleStatusMsg")
        private String saleStatusMsg;

        @SerializedName("supplierName")
        private String supplierName;

        /**
         * The count arrives as a string and is not checked against the size of imageUrls.
         */
        @SerializedName("imageCount")
        private String imageCount;

        @SerializedName("showFreight")
        private String showFreight;

        @SerializedName("blueAFlag")
        private String blueAFlag;

        @SerializedName("realFreight")
        private String realFreight;

        /**
         * HTML fragments such as this one, specParamsHtml and serverHtml are stored verbatim and
         * parcelled with writeString like any other text.
         */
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
         * Tag groups under the JSON key tagResultVo. They are parcelled with writeParcelable, so
         * the TagListBean class name travels with them.
         */
        @SerializedName("tagResultVo")
        private TagListBean tagResultVo;

        /**
         * String list. writeStringList and createStringArrayList keep null as null and an empty
         * list as empty across a parcel.
         */
        @SerializedName("propertyValues")
        private List<String> propertyValues;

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
         * Spec and colour choices, including the list of variant entries. The same type can also
         * be built alone from JSON through SpecAndColor.objectFromData.
         */
        @SerializedName("specAndColor")
        private SpecAndColor specAndColor;

        @SerializedName("colorName")
        private String colorName;

        @SerializedName("versionName")
        private String versionName;
        @SerializedName("prototypeTag")
        private String prototypeTag;
        /**
         * Typed as TagInfoListVO from the B2B bean package; this class only stores and returns it.
         */
        @SerializedName("tagInfoList")
        private TagInfoListVO tagInfoList;
        @SerializedName("studyState")
        private String studyState;

        public String getPrototypeTag() {
            return prototypeTag;
        }

        /**
         * Chainable setter that returns this DataBean. Only prototypeTag, tagInfoList,
         * snCmmdtyParamList, cmmdtyVisualParameterVOList, distributorCode, distributorName,
         * colorName and versionName have setters of this kind; all other DataBean setters return
         * void.
         */
        public DataBean setPrototypeTag(String prototypeTag) {
            this.prototypeTag = prototypeTag;
            return this;
        }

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

        /**
         * Plain void setter, so it cannot be chained like setPrototypeTag and setTagInfoList just
         * above.
         */
        public void setStudyState(String studyState) {
            this.studyState = studyState;
        }

        @SerializedName("labelDescribe")
        private String labelDescribe;

        @SerializedName("voucherInfoResults")
        private VoucherInfoResults voucherInfoResults;

        /**
         * Package list parcelled with writeTypedList. Each element's fields are written without a
         * class name and read back through SunpackageInfoVO.CREATOR.
         */
        @SerializedName("sunpackageList")
        private List<SunpackageInfoVO> sunpackageList;

        @SerializedName("studyInfo")
        private String studyInfo;

        @SerializedName("commisionRuleUrl")
        private String commisionRuleUrl;

        /**
         * After-sale texts; one nested parcelable read with AfterSaleInfoVO's class loader.
         */
        @SerializedName("afterSaleInfo")
        private AfterSaleInfoVO afterSaleInfo;

        @SerializedName("onlineSaleFlag")
        private String onlineSaleFlag;

        @SerializedName("combinationCmmdtyFlag")
        private String combinationCmmdtyFlag;

        @SerializedName("courseCode")
        private String courseCode;

        @SerializedName("subCmmdtyList")
        private List<SubCmmdtyInfoVO> subCmmdtyList;

        @SerializedName("serviceTagList")
        private List<ServiceTagListBean> serviceTagList;

        /**
         * Specification name and value rows, one SnCmmdtyParamListBean per row.
         */
        @SerializedName("snCmmdtyParamList")//规格参数
        private List<SnCmmdtyParamListBean> snCmmdtyParamList;

        /**
         * Specification groups, each with a code, a description, a picture URL and its own list of
         * values.
         */
        @SerializedName("cmmdtyVisualParameterVOList")//规格集合
        private List<CmmdtyVisualParameterBean> cmmdtyVisualParameterVOList;

        @SerializedName("sellingPoint")//商品卖点
        private String sellingPoint;

        /**
         * No-argument constructor used by Gson. Field initializers still run, so
         * selectedEvaluateLablenum starts at -1 and selectedEvaluateTabNum at 0 unless the JSON
         * carries keys with those names.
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
         * Returns this so list setters can be chained on one DataBean.
         */
        public DataBean setSnCmmdtyParamList(List<SnCmmdtyParamListBean> snCmmdtyParamList) {
            this.snCmmdtyParamList = snCmmdtyParamList;
            return this;
        }

        public List<CmmdtyVisualParameterBean> getCmmdtyVisualParameterVOList() {
            return cmmdtyVisualParameterVOList;
        }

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
         * Reads fields in exactly the order writeToParcel writes them, because Parcel stores
         * values by position, not by name. For example, if an extra string were written after
         * goodsCode but not read here, soldStatus would receive it and every later field, down to
         * mEveluateGeneralInfo, would shift by one slot.
         */
        public DataBean(Parcel in) {
            // The first 26 values, goodsCode through serverHtml, are plain strings and match the
            // first 26 writeString calls.
            goodsCode = in.readString();
            soldStatus = in.readString();
            inventoryAmount = in.readString();
            leftBlueAmount = in.readString();
            limitPrice = in.readString();
            findSourceFailCode = in.readString();
            saleStatus = in.readString();
            saleStatusMsg = in.readString();
            supplierName = in.readString();
            imageCount = in.readString();
            showFreight = in.readString();
            blueAFlag = in.readString();
            realFreight = in.readString();
            detailHtml = in.readString();
            sellingPrice = in.readString();
            specParamsHtml = in.readString();
            suggestHighPrice = in.readString();
            factorySend = in.readString();
            findSourceFailMessage = in.readString();
            snCmmdtyCode = in.readString();
            snCmmdtyName = in.readString();
            goodsName = in.readString();
            displayName = in.readString();
            suggestLowPrice = in.readString();
            supplierCode = in.readString();
            serverHtml = in.readString();
            // Nested parcelable preceded in the parcel by its class name; a null written on the
            // other side reads back as null.
            tagResultVo = in.readParcelable(TagListBean.class.getClassLoader());
            // propertyValues and then imageUrls: the same two slots that writeStringList filled,
            // in the same order.
            propertyValues = in.createStringArrayList();
            imageUrls = in.createStringArrayList();
            // Seven more strings follow, distributorCode through vedioUrl, matching the writes
            // after imageUrls.
            distributorCode = in.readString();
            distributorName = in.readString();
            commdtyType = in.readString();
            passCode = in.readString();
            mainPartVedioUrl = in.readString();
            detailPartVedioUrl = in.readString();
            vedioUrl = in.readString();
            // The spec and colour bean sits between vedioUrl and colorName in the parcel.
            specAndColor = in.readParcelable(SpecAndColor.class.getClassLoader());
            colorName = in.readString();
            versionName = in.readString();
            // labelDescribe follows colorName and versionName, then the voucher bean is read.
            labelDescribe = in.readString();
            voucherInfoResults = in.readParcelable(VoucherInfoResults.class.getClassLoader());
            // Counterpart of writeTypedList. It returns null when a null list was written;
            // otherwise it builds each element with SunpackageInfoVO.CREATOR.
            sunpackageList = in.createTypedArrayList(SunpackageInfoVO.CREATOR);
            studyInfo = in.readString();
            commisionRuleUrl = in.readString();
            afterSaleInfo = in.readParcelable(AfterSaleInfoVO.class.getClassLoader());
            // combinationCmmdtyFlag is read straight after afterSaleInfo, as on the write side.
            combinationCmmdtyFlag = in.readString();
            // A fresh list is assigned first because readList adds into an existing list and does
            // not create one. The field is therefore a list object right after this constructor.
            subCmmdtyList = new ArrayList<>();
            // readList resolves each element's stored class name through SubCmmdtyInfoVO's class
            // loader.
            in.readList(subCmmdtyList, SubCmmdtyInfoVO.class.getClassLoader());
            // Three typed lists, each rebuilt by its own CREATOR, in the order writeTypedList
            // wrote them.
            serviceTagList = in.createTypedArrayList(ServiceTagListBean.CREATOR);
            snCmmdtyParamList = in.createTypedArrayList(SnCmmdtyParamListBean.CREATOR);
            cmmdtyVisualParameterVOList = in.createTypedArrayList(CmmdtyVisualParameterBean.CREATOR);
            sellingPoint = in.readString();
            // Two ints for the evaluation selection. readInt returns whatever was written, so the
            // -1 and 0 defaults apply only to freshly constructed beans.
            selectedEvaluateLablenum = in.readInt();
            selectedEvaluateTabNum = in.readInt();
            // readSerializable returns Object, hence the cast; a null written by writeSerializable
            // reads back as null.
            mEveluateGeneralInfo = (EveluateGeneralInfo)in.readSerializable();
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getCombinationCmmdtyFlag() {
            return combinationCmmdtyFlag;
        }

        public void setCombinationCmmdtyFlag(String combinationCmmdtyFlag) {
            this.combinationCmmdtyFlag = combinationCmmdtyFlag;
        }

        public List<SubCmmdtyInfoVO> getSubCmmdtyList() {
            return subCmmdtyList;
        }

        public void setSubCmmdtyList(List<SubCmmdtyInfoVO> subCmmdtyList) {
            this.subCmmdtyList = subCmmdtyList;
        }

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

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20267, new Class[0], String.class);
            // Builds a debug string that lists most fields in declaration order, quoting the
            // string fields. When PatchProxy reports isSupported, its string is returned instead.
            return proxy.isSupported ? (String) proxy.result : "DataBean{" +
                "goodsCode='" + goodsCode + '\'' +
                ", soldStatus='" + soldStatus + '\'' +
                ", inventoryAmount='" + inventoryAmount + '\'' +
                ", leftBlueAmount='" + leftBlueAmount + '\'' +
                ", limitPrice='" + limitPrice + '\'' +
                ", findSourceFailCode='" + findSourceFailCode + '\'' +
                ", saleStatus='" + saleStatus + '\'' +
                ", saleStatusMsg='" + saleStatusMsg + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", imageCount='" + imageCount + '\'' +
                ", showFreight='" + showFreight + '\'' +
                ", blueAFlag='" + blueAFlag + '\'' +
                ", realFreight='" + realFreight + '\'' +
                ", detailHtml='" + detailHtml + '\'' +
                ", sellingPrice='" + sellingPrice + '\'' +
                ", specParamsHtml='" + specParamsHtml + '\'' +
                ", suggestHighPrice='" + suggestHighPrice + '\'' +
                ", factorySend='" + factorySend + '\'' +
                ", findSourceFailMessage='" + findSourceFailMessage + '\'' +
                ", snCmmdtyCode='" + snCmmdtyCode + '\'' +
                ", snCmmdtyName='" + snCmmdtyName + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", suggestLowPrice='" + suggestLowPrice + '\'' +
                ", supplierCode='" + supplierCode + '\'' +
                ", serverHtml='" + serverHtml + '\'' +
                ", tagResultVo=" + tagResultVo +
                ", propertyValues=" + propertyValues +
                ", imageUrls=" + imageUrls +
                ", distributorCode='" + distributorCode + '\'' +
                ", distributorName='" + distributorName + '\'' +
                ", commdtyType='" + commdtyType + '\'' +
                ", passCode='" + passCode + '\'' +
                ", mainPartVedioUrl='" + mainPartVedioUrl + '\'' +
                ", detailPartVedioUrl='" + detailPartVedioUrl + '\'' +
                ", vedioUrl='" + vedioUrl + '\'' +
                ", specAndColor=" + specAndColor +
                ", colorName='" + colorName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", labelDescribe='" + labelDescribe + '\'' +
                ", voucherInfoResults=" + voucherInfoResults +
                ", serviceTagList=" + serviceTagList +
                ", snCmmdtyParamList=" + snCmmdtyParamList +
                ", cmmdtyVisualParameterVOList=" + cmmdtyVisualParameterVOList +
                ", sellingPoint='" + sellingPoint + '\'' +
                ", selectedEvaluateLablenum=" + selectedEvaluateLablenum +
                ", selectedEvaluateTabNum=" + selectedEvaluateTabNum +
                ", mEveluateGeneralInfo=" + mEveluateGeneralInfo +
                '}';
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
         * Chainable setter; returns this DataBean.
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
         * Chainable setter used in the same way as setVersionName below.
         */
        public DataBean setColorName(String colorName) {
            this.colorName = colorName;
            return this;
        }

        public String getVersionName() {
            return versionName;
        }

        public DataBean setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the parcelled values is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When PatchProxy reports isSupported, the method returns before writing any field.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20268, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // From here to the end, the order of writes is the parcel format. DataBean(Parcel)
            // reads the same sequence, so any insertion, removal or reorder must be mirrored
            // there.
            dest.writeString(goodsCode);
            dest.writeString(soldStatus);
            dest.writeString(inventoryAmount);
            dest.writeString(leftBlueAmount);
            dest.writeString(limitPrice);
            dest.writeString(findSourceFailCode);
            dest.writeString(saleStatus);
            dest.writeString(saleStatusMsg);
            dest.writeString(supplierName);
            dest.writeString(imageCount);
            dest.writeString(showFreight);
            dest.writeString(blueAFlag);
            dest.writeString(realFreight);
            dest.writeString(detailHtml);
            dest.writeString(sellingPrice);
            dest.writeString(specParamsHtml);
            dest.writeString(suggestHighPrice);
            dest.writeString(factorySend);
            dest.writeString(findSourceFailMessage);
            dest.writeString(snCmmdtyCode);
            dest.writeString(snCmmdtyName);
            dest.writeString(goodsName);
            dest.writeString(displayName);
            dest.writeString(suggestLowPrice);
            dest.writeString(supplierCode);
            dest.writeString(serverHtml);
            // Writes the class name and then the bean, passing on the caller's flags.
            dest.writeParcelable(tagResultVo, flags);
            // Null lists are marked as null, so createStringArrayList returns null for them on the
            // read side.
            dest.writeStringList(propertyValues);
            dest.writeStringList(imageUrls);
            dest.writeString(distributorCode);
            dest.writeString(distributorName);
            dest.writeString(commdtyType);
            dest.writeString(passCode);
            dest.writeString(mainPartVedioUrl);
            dest.writeString(detailPartVedioUrl);
            dest.writeString(vedioUrl);
            // The spec bean's own writeToParcel writes its five slots here, nested inside this
            // layout.
            dest.writeParcelable(specAndColor, flags);
            dest.writeString(colorName);
            dest.writeString(versionName);
            dest.writeString(labelDescribe);
            dest.writeParcelable(voucherInfoResults, flags);
            // writeTypedList writes the element count, or -1 for null, then each element's fields
            // without a class name. The reader must therefore know the element type, which it does
            // through SunpackageInfoVO.CREATOR.
            dest.writeTypedList(sunpackageList);
            dest.writeString(studyInfo);
            dest.writeString(commisionRuleUrl);
            dest.writeParcelable(afterSaleInfo, flags);
            dest.writeString(combinationCmmdtyFlag);
            // writeList stores a type tag, and for parcelables a class name, for each element.
            // That is why the reader passes a class loader to readList instead of a CREATOR.
            dest.writeList(subCmmdtyList);
            dest.writeTypedList(serviceTagList);
            dest.writeTypedList(snCmmdtyParamList);
            dest.writeTypedList(cmmdtyVisualParameterVOList);
            dest.writeString(sellingPoint);
            // The two evaluation selection ints go after sellingPoint and before the serializable
            // summary.
            dest.writeInt(selectedEvaluateLablenum);
            dest.writeInt(selectedEvaluateTabNum);
            // Java serialization of the evaluation summary. EveluateGeneralInfo must implement
            // Serializable for this call to compile, and a null is written as null.
            dest.writeSerializable(mEveluateGeneralInfo);
        }

        /**
         * Spec and colour description: the current colour and style names, the option texts and
         * the list of variant entries. Gson builds it from JSON, either inside DataBean or alone
         * through objectFromData, and it is parcelled field by field.
         */
        public static class SpecAndColor implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Creator reached from DataBean(Parcel) through readParcelable and the class name
             * written ahead of the fields.
             */
            public static final Creator<SpecAndColor> CREATOR = new Creator<SpecAndColor>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public SpecAndColor createFromParcel(Parcel in) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20286, new Class[]{Parcel.class}, SpecAndColor.class);
                    return proxy.isSupported ? (SpecAndColor) proxy.result : new SpecAndColor(in);
                }

                @Override
                public SpecAndColor[] newArray(int size) {
                    return new SpecAndColor[size];
                }
            };
            @SerializedName("colorName")
            private String colorName;

            @SerializedName("styleName")
            private String styleName;

            /**
             * Option texts for styles and colours, stored as plain string lists.
             */
            @SerializedName("styleInfo")
            private List<String> styleInfo;

            @SerializedName("colorInfo")
            private List<String> colorInfo;

            /**
             * Variant entries. They are parcelled with writeList and read back with readList using
             * CmmdtyClusterVOListBean's class loader.
             */
            @SerializedName("cmmdtyClusterVOList")
            private List<CmmdtyClusterVOListBean> cmmdtyClusterVOList;

            @Override
            public String toString() {
                // Debug string of all five fields; a supported PatchProxy result replaces it.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20283, new Class[0], String.class);
                return proxy.isSupported ? (String) proxy.result : "SpecAndColor{" +
                    "colorName='" + colorName + '\'' +
                    ", styleName='" + styleName + '\'' +
                    ", styleInfo=" + styleInfo +
                    ", colorInfo=" + colorInfo +
                    ", cmmdtyClusterVOList=" + cmmdtyClusterVOList +
                    '}';
            }

            /**
             * Static parse helper. Its PatchProxy call passes null as the instance and true as the
             * flag, unlike the instance methods.
             */
            public static SpecAndColor objectFromData(String str) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 20284, new Class[]{String.class}, SpecAndColor.class);
                // A new Gson instance per call parses the string. Gson returns null for a null
                // input and throws JsonSyntaxException on malformed JSON.
                return proxy.isSupported ? (SpecAndColor) proxy.result : new Gson().fromJson(str, SpecAndColor.class);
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20285, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Five slots: colorName, styleName, styleInfo, colorInfo, cmmdtyClusterVOList. The
                // Parcel constructor reads the same five in the same order.
                dest.writeString(this.colorName);
                dest.writeString(this.styleName);
                dest.writeStringList(this.styleInfo);
                dest.writeStringList(this.colorInfo);
                dest.writeList(this.cmmdtyClusterVOList);
            }

            public SpecAndColor() {
            }

            public SpecAndColor(Parcel in) {
                this.colorName = in.readString();
                this.styleName = in.readString();
                this.styleInfo = in.createStringArrayList();
                this.colorInfo = in.createStringArrayList();
                // readList adds into the list it is given, so an empty ArrayList is created first.
                this.cmmdtyClusterVOList = new ArrayList<>();
                in.readList(this.cmmdtyClusterVOList, CmmdtyClusterVOListBean.class.getClassLoader());
            }

            /**
             * One variant of the product, with codes, names, display names for colour and version,
             * image URLs and a minimum purchase quantity.
             */
            public static class CmmdtyClusterVOListBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * Creator that readList reaches indirectly, by resolving the class name stored for
                 * each variant through this class's loader.
                 */
                public static final Creator<CmmdtyClusterVOListBean> CREATOR = new Creator<CmmdtyClusterVOListBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public CmmdtyClusterVOListBean createFromParcel(Parcel in) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20290, new Class[]{Parcel.class}, CmmdtyClusterVOListBean.class);
                        return proxy.isSupported ? (CmmdtyClusterVOListBean) proxy.result : new CmmdtyClusterVOListBean(in);
                    }

                    @Override
                    public CmmdtyClusterVOListBean[] newArray(int size) {
                        return new CmmdtyClusterVOListBean[size];
                    }
                };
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

                /**
                 * Image URL list written with writeStringList, so null and empty survive a parcel
                 * as they are.
                 */
                @SerializedName("imgUrl")
                private List<String> imgUrl;

                /**
                 * Minimum purchase quantity kept as text; nothing here parses it or enforces it.
                 */
                @SerializedName("buyMinNum")
                private String buyMinNum;

                @Override
                public String toString() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20287, new Class[0], String.class);
                    return proxy.isSupported ? (String) proxy.result : "CmmdtyClusterVOListBean{" +
                        "distributorCode='" + distributorCode + '\'' +
                        ", cmmdtyCode='" + cmmdtyCode + '\'' +
                        ", channelCode='" + channelCode + '\'' +
                        ", cmmdtyName='" + cmmdtyName + '\'' +
                        ", colorName='" + colorName + '\'' +
                        ", colorDispalyName='" + colorDispalyName + '\'' +
                        ", versionName='" + versionName + '\'' +
                        ", versionDisplayName='" + versionDisplayName + '\'' +
                        ", imgUrl=" + imgUrl +
                        ", buyMinNum='" + buyMinNum + '\'' +
                        '}';
                }

                public String getBuyMinNum() {
                    return buyMinNum;
                }

                public void setBuyMinNum(String buyMinNum) {
                    this.buyMinNum = buyMinNum;
                }

                /**
                 * Parses one variant from JSON with a fresh Gson instance. A null string yields
                 * null, and malformed JSON raises JsonSyntaxException.
                 */
                public static CmmdtyClusterVOListBean objectFromData(String str) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 20288, new Class[]{String.class}, CmmdtyClusterVOListBean.class);
                    return proxy.isSupported ? (CmmdtyClusterVOListBean) proxy.result : new Gson().fromJson(str, CmmdtyClusterVOListBean.class);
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

                public CmmdtyClusterVOListBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20289, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Ten slots: eight strings, then the imgUrl list, then buyMinNum. The Parcel
                    // constructor relies on this exact order.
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

                /**
                 * Mirror of writeToParcel: eight strings, one string list, one string.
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
            }
        }

        /**
         * Packaging and after-sale service texts, each given as a title and a body. The four
         * strings are parcelled in declaration order.
         */
        public static class AfterSaleInfoVO implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Creator reached from DataBean(Parcel) through readParcelable for the afterSaleInfo
             * slot.
             */
            public static final Creator<AfterSaleInfoVO> CREATOR = new Creator<AfterSaleInfoVO>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public AfterSaleInfoVO createFromParcel(Parcel in) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20271, new Class[]{Parcel.class}, AfterSaleInfoVO.class);
                    return proxy.isSupported ? (AfterSaleInfoVO) proxy.result : new AfterSaleInfoVO(in);
                }

                @Override
                public AfterSaleInfoVO[] newArray(int size) {
                    return new AfterSaleInfoVO[size];
                }
            };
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
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20270, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Order here is packageTitle, packageText, saleServiceTitle, saleServiceText, and
                // the Parcel constructor reads the same four.
                dest.writeString(packageTitle);
                dest.writeString(packageText);
                dest.writeString(saleServiceTitle);
                dest.writeString(saleServiceText);
            }

            public AfterSaleInfoVO() {
            }

            public AfterSaleInfoVO(Parcel in) {
                // Reads the four strings back in write order; swapping two lines would swap titles
                // and bodies without any error.
                packageTitle = in.readString();
                packageText = in.readString();
                saleServiceTitle = in.readString();
                saleServiceText = in.readString();
            }
        }

        //cmmdtyVisualParameterVO  规格参数
        public static class CmmdtyVisualParameterBean implements Parcelable {
            /**
             * Specification group with a code, a description, a picture URL and its value list.
             * Its PatchProxy calls read this static slot.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Creator handed to createTypedArrayList in DataBean(Parcel) to rebuild each
             * specification group.
             */
            public static final Creator<CmmdtyVisualParameterBean> CREATOR = new Creator<CmmdtyVisualParameterBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public CmmdtyVisualParameterBean createFromParcel(Parcel in) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20274, new Class[]{Parcel.class}, CmmdtyVisualParameterBean.class);
                    return proxy.isSupported ? (CmmdtyVisualParameterBean) proxy.result : new CmmdtyVisualParameterBean(in);
                }

                @Override
                public CmmdtyVisualParameterBean[] newArray(int size) {
                    return new CmmdtyVisualParameterBean[size];
                }
            };
            @SerializedName("parameterCode")
            private String parameterCode;

            public String getParameterCode() {
                return parameterCode;
            }

            /**
             * Setters of this class return this, so a group can be filled in one chained
             * expression.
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

            public CmmdtyVisualParameterBean setParameterValList(List<ParameterValListBean> parameterValList) {
                this.parameterValList = parameterValList;
                return this;
            }

            @SerializedName("parameterDesc")
            private String parameterDesc;
            /**
             * The JSON key is paramPicURL with an upper-case URL, while the Java field and
             * accessors use paramPicUrl. Gson matches on the annotated key, so changing that key's
             * case would leave the field null.
             */
            @SerializedName("paramPicURL")
            private String paramPicUrl;
            @SerializedName("parameterValList")
            private List<ParameterValListBean> parameterValList;

            @Override
            public String toString() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20272, new Class[0], String.class);
                // Debug string of the four fields, prefixed with the literal class tag shown; a
                // supported PatchProxy result replaces it.
                return proxy.isSupported ? (String) proxy.result : "cmmdtyVisualParameterBean{" +
                    "parameterCode='" + parameterCode + '\'' +
                    ", parameterDesc='" + parameterDesc + '\'' +
                    ", paramPicUrl='" + paramPicUrl + '\'' +
                    ", parameterValList=" + parameterValList +
                    '}';
            }

            public CmmdtyVisualParameterBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20273, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Three strings and then the value list as a typed list; the Parcel constructor
                // reads these four slots in this order.
                dest.writeString(this.parameterCode);
                dest.writeString(this.parameterDesc);
                dest.writeString(this.paramPicUrl);
                dest.writeTypedList(this.parameterValList);
            }

            public CmmdtyVisualParameterBean(Parcel in) {
                this.parameterCode = in.readString();
                this.parameterDesc = in.readString();
                this.paramPicUrl = in.readString();
                // Returns null if a null list was written; otherwise each value is built through
                // ParameterValListBean.CREATOR.
                this.parameterValList = in.createTypedArrayList(ParameterValListBean.CREATOR);
            }

            /**
             * One value inside a specification group: its text plus an optional picture URL,
             * picture text and label.
             */
            public static class ParameterValListBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * Creator used by CmmdtyVisualParameterBean(Parcel) through createTypedArrayList
                 * to rebuild each value row.
                 */
                public static final Creator<ParameterValListBean> CREATOR = new Creator<ParameterValListBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ParameterValListBean createFromParcel(Parcel in) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20277, new Class[]{Parcel.class}, ParameterValListBean.class);
                        return proxy.isSupported ? (ParameterValListBean) proxy.result : new ParameterValListBean(in);
                    }

                    @Override
                    public ParameterValListBean[] newArray(int size) {
                        return new ParameterValListBean[size];
                    }
                };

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

                /**
                 * Fields are declared after their accessors. Gson and the parcel code depend only
                 * on the keys and on the write and read order, not on where fields are declared.
                 */
                @SerializedName("parameterVal")
                private String parameterVal;
                @SerializedName("paramValPicURL")
                private String paramValPicURL;
                @SerializedName("paramValPicText")
                private String paramValPicText;
                @SerializedName("paramValPicLabel")
                private String paramValPicLabel;

                @Override
                public String toString() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20275, new Class[0], String.class);
                    return proxy.isSupported ? (String) proxy.result : "ParameterValListBean{" +
                        "parameterVal='" + parameterVal + '\'' +
                        ", paramValPicURL='" + paramValPicURL + '\'' +
                        ", paramValPicText='" + paramValPicText + '\'' +
                        ", paramValPicLabel='" + paramValPicLabel + '\'' +
                        '}';
                }

                public ParameterValListBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20276, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Four strings in declaration order; ParameterValListBean(Parcel) reads them
                    // back in the same order.
                    dest.writeString(this.parameterVal);
                    dest.writeString(this.paramValPicURL);
                    dest.writeString(this.paramValPicText);
                    dest.writeString(this.paramValPicLabel);
                }

                public ParameterValListBean(Parcel in) {
                    this.parameterVal = in.readString();
                    this.paramValPicURL = in.readString();
                    this.paramValPicText = in.readString();
                    this.paramValPicLabel = in.readString();
                }
            }
        }

        //规格参数
        public static class SnCmmdtyParamListBean implements Parcelable {
            /**
             * Name and value row of a specification parameter; two strings parcelled in the order
             * paramDesc, paramValue.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Creator passed to createTypedArrayList in DataBean(Parcel) for snCmmdtyParamList.
             */
            public static final Creator<SnCmmdtyParamListBean> CREATOR = new Creator<SnCmmdtyParamListBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public SnCmmdtyParamListBean createFromParcel(Parcel in) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20282, new Class[]{Parcel.class}, SnCmmdtyParamListBean.class);
                    return proxy.isSupported ? (SnCmmdtyParamListBean) proxy.result : new SnCmmdtyParamListBean(in);
                }

                @Override
                public SnCmmdtyParamListBean[] newArray(int size) {
                    return new SnCmmdtyParamListBean[size];
                }
            };
            @SerializedName("paramDesc")
            private String paramDesc;//参数名称
            @SerializedName("paramValue")
            private String paramValue;//参数值

            @Override
            public String toString() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20280, new Class[0], String.class);
                // Debug string of both fields; a supported PatchProxy result replaces it.
                return proxy.isSupported ? (String) proxy.result : "SnCmmdtyParamListBean{" +
                    "paramDesc='" + paramDesc + '\'' +
                    ", paramValue='" + paramValue + '\'' +
                    '}';
            }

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

            public SnCmmdtyParamListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20281, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Writes paramDesc before paramValue; the constructor below reads them in that
                // order, so reversing either side would swap the name and the value.
                dest.writeString(this.paramDesc);
                dest.writeString(this.paramValue);
            }

            public SnCmmdtyParamListBean(Parcel in) {
                this.paramDesc = in.readString();
                this.paramValue = in.readString();
            }
        }

        //servicetagList 服务标签
        public static class ServiceTagListBean implements Parcelable {
            /**
             * Service tag with a name and a detail text, parcelled as two strings.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Creator passed to createTypedArrayList in DataBean(Parcel) for serviceTagList.
             */
            public static final Creator<ServiceTagListBean> CREATOR = new Creator<ServiceTagListBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public ServiceTagListBean createFromParcel(Parcel in) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20279, new Class[]{Parcel.class}, ServiceTagListBean.class);
                    return proxy.isSupported ? (ServiceTagListBean) proxy.result : new ServiceTagListBean(in);
                }

                @Override
                public ServiceTagListBean[] newArray(int size) {
                    return new ServiceTagListBean[size];
                }
            };
            @SerializedName("serviceTagName")
            private String serviceTagName;//标签名称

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

            /**
             * Declared after its accessors; the parcel order is still serviceTagName first, then
             * serviceTagDetail.
             */
            @SerializedName("serviceTagDetail")
            private String serviceTagDetail;//标签详细

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20278, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Name then detail; ServiceTagListBean(Parcel) reads them in the same order.
                dest.writeString(this.serviceTagName);
                dest.writeString(this.serviceTagDetail);
            }

            public ServiceTagListBean() {
            }

            public ServiceTagListBean(Parcel in) {
                this.serviceTagName = in.readString();
                this.serviceTagDetail = in.readString();
            }
        }

        public int selectedEvaluateLablenum = -1;
        public int selectedEvaluateTabNum = 0;
        /**
         * Evaluation summary carried by Java serialization rather than Parcelable; it is the last
         * value DataBean writes and reads.
         */
        public EveluateGeneralInfo mEveluateGeneralInfo;

        /**
         * Tag groups from JSON under sellPointTags, textTags and explosiveTags. The parcel holds
         * textTags and then explosiveTags as typed lists.
         */
        public static class TagListBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Creator reached from DataBean(Parcel) through readParcelable for tagResultVo.
             */
            public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public TagListBean createFromParcel(Parcel in) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20297, new Class[]{Parcel.class}, TagListBean.class);
                    return proxy.isSupported ? (TagListBean) proxy.result : new TagListBean(in);
                }

                @Override
                public TagListBean[] newArray(int size) {
                    return new TagListBean[size];
                }
            };
            @SerializedName("sellPointTags")
            private List<SellPointTagsBean> sellPointTags;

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

            @SerializedName("textTags")
            private List<TextTagsBean> textTags;

            @SerializedName("explosiveTags")
            private List<ExplosiveTagsBean> explosiveTags;

            @Override
            public String toString() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20295, new Class[0], String.class);
                // Debug string showing textTags and explosiveTags; a supported PatchProxy result
                // replaces it.
                return proxy.isSupported ? (String) proxy.result : "TagListBean{" +
                    "textTags=" + textTags +
                    ", explosiveTags=" + explosiveTags +
                    '}';
            }

            public TagListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20296, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Two typed lists, text tags first; each is written as a count, or -1 for null,
                // followed by the elements' own fields.
                dest.writeTypedList(this.textTags);
                dest.writeTypedList(this.explosiveTags);
            }

            public TagListBean(Parcel in) {
                // Reads the two lists in write order, using each element type's CREATOR; a list
                // written as null comes back null.
                this.textTags = in.createTypedArrayList(TextTagsBean.CREATOR);
                this.explosiveTags = in.createTypedArrayList(ExplosiveTagsBean.CREATOR);
            }

            /**
             * Sell-point tag with code, type, name, content and display style; five strings
             * parcelled in declaration order.
             */
            public static class SellPointTagsBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * Creator for a single sell-point tag; a supported PatchProxy result replaces the
                 * normal read.
                 */
                public static final Creator<SellPointTagsBean> CREATOR = new Creator<SellPointTagsBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public SellPointTagsBean createFromParcel(Parcel in) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20303, new Class[]{Parcel.class}, SellPointTagsBean.class);
                        return proxy.isSupported ? (SellPointTagsBean) proxy.result : new SellPointTagsBean(in);
                    }

                    @Override
                    public SellPointTagsBean[] newArray(int size) {
                        return new SellPointTagsBean[size];
                    }
                };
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
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20301, new Class[0], String.class);
                    return proxy.isSupported ? (String) proxy.result : "SellPointTagsBean{" +
                        "tagCode='" + tagCode + '\'' +
                        ", tagType='" + tagType + '\'' +
                        ", tagName='" + tagName + '\'' +
                        ", tagContent='" + tagContent + '\'' +
                        ", displayStyle='" + displayStyle + '\'' +
                        '}';
                }

                public SellPointTagsBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20302, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Five strings; SellPointTagsBean(Parcel) reads them back in exactly this
                    // order.
                    dest.writeString(this.tagCode);
                    dest.writeString(this.tagType);
                    dest.writeString(this.tagName);
                    dest.writeString(this.tagContent);
                    dest.writeString(this.displayStyle);
                }

                public SellPointTagsBean(Parcel in) {
                    this.tagCode = in.readString();
                    this.tagType = in.readString();
                    this.tagName = in.readString();
                    this.tagContent = in.readString();
                    this.displayStyle = in.readString();
                }
            }

            /**
             * Text tag laid out like the other tag beans, except that its fifth slot is
             * displaySort instead of displayStyle.
             */
            public static class TextTagsBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * Creator passed to createTypedArrayList in TagListBean(Parcel) for textTags.
                 */
                public static final Creator<TextTagsBean> CREATOR = new Creator<TextTagsBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public TextTagsBean createFromParcel(Parcel in) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20306, new Class[]{Parcel.class}, TextTagsBean.class);
                        return proxy.isSupported ? (TextTagsBean) proxy.result : new TextTagsBean(in);
                    }

                    @Override
                    public TextTagsBean[] newArray(int size) {
                        return new TextTagsBean[size];
                    }
                };
                @SerializedName("tagCode")
                private String tagCode;
                @SerializedName("tagType")
                private String tagType;
                @SerializedName("tagName")
                private String tagName;
                @SerializedName("tagContent")
                private String tagContent;
                /**
                 * Sort value kept as text; nothing in this class sorts by it.
                 */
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

                public TextTagsBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public String toString() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20304, new Class[0], String.class);
                    return proxy.isSupported ? (String) proxy.result : "TextTagsBean{" +
                        "tagCode='" + tagCode + '\'' +
                        ", tagType='" + tagType + '\'' +
                        ", tagName='" + tagName + '\'' +
                        ", tagContent='" + tagContent + '\'' +
                        ", displaySort='" + displaySort + '\'' +
                        '}';
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20305, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Five strings with displaySort last; TextTagsBean(Parcel) reads the same
                    // sequence.
                    dest.writeString(this.tagCode);
                    dest.writeString(this.tagType);
                    dest.writeString(this.tagName);
                    dest.writeString(this.tagContent);
                    dest.writeString(this.displaySort);
                }

                public TextTagsBean(Parcel in) {
                    this.tagCode = in.readString();
                    this.tagType = in.readString();
                    this.tagName = in.readString();
                    this.tagContent = in.readString();
                    this.displaySort = in.readString();
                }
            }

            /**
             * Explosive tag with the same five string fields, keys and parcel order as
             * SellPointTagsBean.
             */
            public static class ExplosiveTagsBean implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * Creator passed to createTypedArrayList in TagListBean(Parcel) for explosiveTags.
                 */
                public static final Creator<ExplosiveTagsBean> CREATOR = new Creator<ExplosiveTagsBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ExplosiveTagsBean createFromParcel(Parcel in) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20300, new Class[]{Parcel.class}, ExplosiveTagsBean.class);
                        return proxy.isSupported ? (ExplosiveTagsBean) proxy.result : new ExplosiveTagsBean(in);
                    }

                    @Override
                    public ExplosiveTagsBean[] newArray(int size) {
                        return new ExplosiveTagsBean[size];
                    }
                };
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
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20298, new Class[0], String.class);
                    return proxy.isSupported ? (String) proxy.result : "ExplosiveTagsBean{" +
                        "tagCode='" + tagCode + '\'' +
                        ", tagType='" + tagType + '\'' +
                        ", tagName='" + tagName + '\'' +
                        ", tagContent='" + tagContent + '\'' +
                        ", displayStyle='" + displayStyle + '\'' +
                        '}';
                }

                public ExplosiveTagsBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20299, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Five strings in declaration order; ExplosiveTagsBean(Parcel) reads them back
                    // the same way.
                    dest.writeString(this.tagCode);
                    dest.writeString(this.tagType);
                    dest.writeString(this.tagName);
                    dest.writeString(this.tagContent);
                    dest.writeString(this.displayStyle);
                }

                public ExplosiveTagsBean(Parcel in) {
                    this.tagCode = in.readString();
                    this.tagType = in.readString();
                    this.tagName = in.readString();
                    this.tagContent = in.readString();
                    this.displayStyle = in.readString();
                }
            }
        }

        /**
         * Voucher time and label as two strings, parcelled in that order.
         */
        public static class VoucherInfoResults implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Creator reached from DataBean(Parcel) through readParcelable for voucherInfoResults.
             */
            public static final Creator<VoucherInfoResults> CREATOR = new Creator<VoucherInfoResults>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public VoucherInfoResults createFromParcel(Parcel in) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20308, new Class[]{Parcel.class}, VoucherInfoResults.class);
                    return proxy.isSupported ? (VoucherInfoResults) proxy.result : new VoucherInfoResults(in);
                }

                @Override
                public VoucherInfoResults[] newArray(int size) {
                    return new VoucherInfoResults[size];
                }
            };
            @SerializedName("voucherTime")
            private String voucherTime;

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

            @SerializedName("voucherLabel")
            private String voucherLabel;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20307, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Time then label; VoucherInfoResults(Parcel) reads them back in that order.
                dest.writeString(voucherTime);
                dest.writeString(voucherLabel);
            }

            public VoucherInfoResults() {
            }

            public VoucherInfoResults(Parcel in) {
                voucherTime = in.readString();
                voucherLabel = in.readString();
            }
        }

        /**
         * Package entry with an image URL, name, description, display order and a list of package
         * items.
         */
        public static class SunpackageInfoVO implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Creator passed to createTypedArrayList in DataBean(Parcel) for sunpackageList.
             */
            public static final Creator<SunpackageInfoVO> CREATOR = new Creator<SunpackageInfoVO>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public SunpackageInfoVO createFromParcel(Parcel in) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20292, new Class[]{Parcel.class}, SunpackageInfoVO.class);
                    return proxy.isSupported ? (SunpackageInfoVO) proxy.result : new SunpackageInfoVO(in);
                }

                @Override
                public SunpackageInfoVO[] newArray(int size) {
                    return new SunpackageInfoVO[size];
                }
            };
            @SerializedName("spImgUrl")
            private String spImgUrl;

            @SerializedName("spName")
            private String spName;
            @SerializedName("spDesc")
            private String spDesc;

            /**
             * Display order kept as text. Nothing here sorts by it, and text order differs from
             * numeric order: "10" sorts before "9".
             */
            @SerializedName("spDisplayOrder")
            private String spDisplayOrder;

            /**
             * Items of this package; each one is parcelled through SunpackageItemVO's own
             * writeToParcel.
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
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20291, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                dest.writeString(spImgUrl);
                dest.writeString(spName);
                dest.writeString(spDesc);
                dest.writeString(spDisplayOrder);
                // The item list goes last, after the four strings, as a typed list without
                // per-element class names.
                dest.writeTypedList(spItemList);
            }

            public SunpackageInfoVO() {
            }

            public SunpackageInfoVO(Parcel in) {
                spImgUrl = in.readString();
                spName = in.readString();
                spDesc = in.readString();
                spDisplayOrder = in.readString();
                // Mirror of writeTypedList: null stays null, and each item is otherwise built with
                // SunpackageItemVO.CREATOR.
                spItemList = in.createTypedArrayList(SunpackageItemVO.CREATOR);
            }

            /**
             * One item inside a package: name, code, selling point, promotion flag, original price
             * and sale price, all as strings.
             */
            public static class SunpackageItemVO implements Parcelable {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * Creator passed to createTypedArrayList in SunpackageInfoVO(Parcel) for
                 * spItemList.
                 */
                public static final Creator<SunpackageItemVO> CREATOR = new Creator<SunpackageItemVO>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public SunpackageItemVO createFromParcel(Parcel in) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20294, new Class[]{Parcel.class}, SunpackageItemVO.class);
                        return proxy.isSupported ? (SunpackageItemVO) proxy.result : new SunpackageItemVO(in);
                    }

                    @Override
                    public SunpackageItemVO[] newArray(int size) {
                        return new SunpackageItemVO[size];
                    }
                };
                @SerializedName("bxGoodsName")
                private String bxGoodsName;
                @SerializedName("bxGoodsCode")
                private String bxGoodsCode;
                @SerializedName("bxSellPoint")
                private String bxSellPoint;
                @SerializedName("bxPromotionFlag")
                private String bxPromotionFlag;
                /**
                 * Original and current sale prices as strings; nothing in this class compares them
                 * or works out a discount.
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
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20293, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Six strings in declaration order; SunpackageItemVO(Parcel) reads the same
                    // six in the same order.
                    dest.writeString(bxGoodsName);
                    dest.writeString(bxGoodsCode);
                    dest.writeString(bxSellPoint);
                    dest.writeString(bxPromotionFlag);
                    dest.writeString(bxOriginalSalePrice);
                    dest.writeString(bxSalePrice);
                }

                public SunpackageItemVO() {
                }

                public SunpackageItemVO(Parcel in) {
                    bxGoodsName = in.readString();
                    bxGoodsCode = in.readString();
                    bxSellPoint = in.readString();
                    bxPromotionFlag = in.readString();
                    bxOriginalSalePrice = in.readString();
                    bxSalePrice = in.readString();
                }
            }
        }
    }
}
