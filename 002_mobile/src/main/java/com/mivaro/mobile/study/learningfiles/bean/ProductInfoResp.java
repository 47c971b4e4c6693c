/*
 * Holds a product-detail response as Gson-mapped beans that can also be passed between Android
 * components as Parcelables. Gson fills the object tree from JSON through the @SerializedName
 * keys. DataBean sits under the "data" key, with nested beans for tags, spec and color clusters,
 * vouchers, package deals, visual parameters and after-sale text. For each Parcelable bean,
 * writeToParcel and the protected Parcel constructor are a pair: they must write and read the same
 * fields in the same order, and each CREATOR rebuilds instances through that constructor. DataBean
 * also carries public view-selection state that is parcelled with the server fields but has no
 * @SerializedName key.
 */
package com.mivaro.mobile.study.learningfiles.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper whose only state is the DataBean under the JSON key "data". A response without
 * a "data" key leaves it null. That null survives parcelling, because writeParcelable writes a
 * null marker and readParcelable returns null for it.
 */
public class ProductInfoResp implements Parcelable {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns 0 because no field anywhere in this object tree holds a file descriptor. Strings,
     * lists, nested Parcelables and Serializables need no special marshalling flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes DataBean's class name and then its fields. The flags are passed down so nested
        // writers see the same write context. The Parcel constructor below must read exactly this
        // one entry and nothing else.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Public no-arg constructor that Gson can use to create the wrapper before it sets data by
     * reflection. Parcelling does not go through it.
     */
    public ProductInfoResp() {
    }

    protected ProductInfoResp(Parcel in) {
        // Passes DataBean's class loader so readParcelable can resolve the class name written by
        // writeToParcel and find DataBean.CREATOR. A null written on the other side comes back as
        // null here.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a ProductInfoResp.
     * createFromParcel delegates to the protected Parcel constructor. newArray only allocates an
     * empty array of the requested size, which Parcel uses when reading typed arrays.
     */
    public static final Creator<ProductInfoResp> CREATOR = new Creator<ProductInfoResp>() {
        @Override
        public ProductInfoResp createFromParcel(Parcel source) {
            return new ProductInfoResp(source);
        }

        @Override
        public ProductInfoResp[] newArray(int size) {
            return new ProductInfoResp[size];
        }
    };

    /**
     * Flat product record: scalar values as strings, nested beans for richer sections, and string
     * lists for images and property values. Gson fills it by field reflection, while parcelling
     * goes through the hand-written writeToParcel and Parcel constructor. A field added to the
     * class must therefore also be added to both of those methods, at matching positions, or it is
     * lost on a parcel round-trip.
     */
    public static class DataBean implements Parcelable {

        /**
         * Every scalar in this bean is a String, even where the value looks numeric, such as
         * prices, counts or amounts. Gson's String adapter accepts a JSON number and keeps its
         * text, so 12.5 in the JSON arrives as "12.5" and callers must parse it before doing
         * arithmetic.
         */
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
        private String detailHtml;//商品详情
        @SerializedName("sellingPrice")
        private String sellingPrice;
        @SerializedName("specParamsHtml")
        private String specParamsHtml;//规格参数
        @SerializedName("suggestHighPrice")
        private String suggestHighPrice;//建议价
        @SerializedName("factorySend")
        private String factorySend;
        @SerializedName("findSourceFailMessage")
        private String findSourceFailMessage;
        @SerializedName("snCmmdtyCode")
        private String snCmmdtyCode;//标准品编码
        @SerializedName("snCmmdtyName")
        private String snCmmdtyName;//标准品名称
        @SerializedName("goodsName")
        private String goodsName;//商品名称
        @SerializedName("displayName")
        private String displayName;
        @SerializedName("suggestLowPrice")
        private String suggestLowPrice;//底价
        @SerializedName("supplierCode")
        private String supplierCode;//供应商编号
        @SerializedName("serverHtml")
        private String serverHtml;//售后服务
        /**
         * Nested tag groups. This field is null when the JSON omits the key, so callers must
         * null-check it before reading the lists inside.
         */
        @SerializedName("tagResultVo")
        private TagListBean tagResultVo;//标签列表(文本+爆炸)
        /**
         * Plain string lists that Gson leaves null when the key is absent. Parcelling keeps null
         * apart from empty: writeStringList writes a -1 count for null, and createStringArrayList
         * turns that back into null, while an empty list comes back as an empty list.
         */
        @SerializedName("propertyValues")
        private List<String> propertyValues;//属性值
        @SerializedName("imageUrls")
        private List<String> imageUrls;//图片列表
        @SerializedName("distributorCode")
        private String distributorCode;//分销商编号
        @SerializedName("distributorName")
        private String distributorName;//分销商名称
        @SerializedName("commdtyType")
        private String commdtyType;//"01基本商品，03虚拟商品，04 KN商品或者物业商品"
        @SerializedName("passCode")
        private String passCode;//进价规则编码(红包)

        @SerializedName("mainPartVedioUrl")
        private String mainPartVedioUrl;//主商品视频URL
        @SerializedName("detailPartVedioUrl")
        private String detailPartVedioUrl;//详情视频URL
        @SerializedName("vedioUrl")
        private String vedioUrl;//详情里面的视频链接地址,给H5
        /**
         * Variant data for related items. It is parcelled with writeParcelable, so it keeps its
         * null state across a round-trip, and the reader looks up SpecAndColor by the stored class
         * name.
         */
        @SerializedName("specAndColor")
        private SpecAndColor specAndColor;//相同标准品对应的其它商品的规格和颜色

        @SerializedName("colorName")
        private String colorName;//该商品的颜色
        @SerializedName("versionName")
        private String versionName;//该商品的规格
        @SerializedName("labelDescribe")
        private String labelDescribe;//商品标签描述
        @SerializedName("voucherInfoResults")
        private VoucherInfoResults voucherInfoResults;//红包
        @SerializedName("sunpackageList")
        private List<SunpackageInfoVO> sunpackageList;//优惠套装
        @SerializedName("studyInfo")
        private String studyInfo;//学习宝，0：非，1：是
        @SerializedName("commisionRuleUrl")
        private String commisionRuleUrl;//返利规则链接
        @SerializedName("afterSaleInfo")
        private AfterSaleInfoVO afterSaleInfo;//以旧换新换闪送维修安装相关信息
        @SerializedName("onlineSaleFlag")
        private String onlineSaleFlag;//线上线下销售标识: 3-线下，2-线上可退可换，1-线上不可退不可换
        @SerializedName("combinationCmmdtyFlag")
        private String combinationCmmdtyFlag;//商品包标记：0：非商品包，1：商品包
        @SerializedName("subCmmdtyList")
        private List<SubCmmdtyInfoVO> subCmmdtyList;//子商品信息
        @SerializedName("serviceTagList")
        private List<ServiceTagListBean> serviceTagList; //服务标签
        @SerializedName("snCmmdtyParamList")
        private List<SnCmmdtyParamListBean> snCmmdtyParamList;//商品详情规格参数

        /**
         * Each entry holds its own nested list of values. That list is parcelled inside the entry,
         * so this outer list only stores the entry count and each entry's fields.
         */
        @SerializedName("cmmdtyVisualParameterVOList")
        private List<CmmdtyVisualParameterBean> cmmdtyVisualParameterVOList;//可视化参数

        @SerializedName("sellingPoint")
        private String sellingPoint;//商品卖点

        @SerializedName("studyState")
        private String studyState;//学习宝套餐状态

        @SerializedName("courseCode")
        private String courseCode;//课程Code

        /**
         * Plain getter and setter pairs follow. Most setters return void. The setters for
         * distributor code and name, color name, version name, spec params and visual parameters
         * return this, so those calls can be chained.
         */
        public String getStudyState() {
            return studyState;
        }

        public void setStudyState(String studyState) {
            this.studyState = studyState;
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

        /**
         * Builds debug text for the bean. String fields are wrapped in single quotes, nested beans
         * and lists print through their own toString, and null prints as null. It also appends the
         * three public view-selection fields at the end.
         */
        @Override
        public String toString() {
            return "DataBean{" +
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
         * Returns this so distributor code and name can be set in one chain, unlike the void
         * setters around it.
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

        /**
         * Returns the stored list itself, not a copy. Changes a caller makes to it show up in this
         * bean and in any later parcel written from it.
         */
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

        /**
         * May return null when the response had no specAndColor object, or when null was parcelled
         * in its place.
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

        public int selectedEvaluateLablenum = -1;//点击标签的默认下标为-1
        public int selectedEvaluateTabNum = 0;//选中下标为0
        /**
         * Holder with no fields. It is parcelled with writeSerializable, so a null reference
         * round-trips as null.
         */
        public EveluateGeneralInfo mEveluateGeneralInfo;


        /**
         * 构造函数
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
         * Rebuilds a DataBean by reading in exactly the order writeToParcel writes. Each read
         * consumes the next value positionally, so one skipped or swapped read shifts every later
         * field. Example: if goodsCode "A1" and soldStatus "1" were written in that order but
         * soldStatus were read first, soldStatus would become "A1" and goodsCode "1", with no
         * error raised.
         */
        protected DataBean(Parcel in) {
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
            // readParcelable reads the class name written by writeParcelable and resolves the
            // CREATOR through TagListBean's class loader. A null written by the other side returns
            // null here.
            this.tagResultVo = in.readParcelable(TagListBean.class.getClassLoader());
            // createStringArrayList returns null when the writer stored a -1 count for a null
            // list; otherwise it returns a fresh ArrayList with the strings in their written
            // order.
            this.propertyValues = in.createStringArrayList();
            this.imageUrls = in.createStringArrayList();
            this.distributorCode = in.readString();
            this.distributorName = in.readString();
            this.commdtyType = in.readString();
            this.passCode = in.readString();
            this.mainPartVedioUrl = in.readString();
            this.detailPartVedioUrl = in.readString();
            this.vedioUrl = in.readString();
            // Same pattern as tagResultVo: a Parcelable prefixed by its class name, with null
            // preserved.
            this.specAndColor = in.readParcelable(SpecAndColor.class.getClassLoader());
            this.colorName = in.readString();
            this.versionName = in.readString();
            this.labelDescribe = in.readString();
            // Again a class-name-prefixed Parcelable; an absent voucher block reads back as null.
            this.voucherInfoResults = in.readParcelable(VoucherInfoResults.class.getClassLoader());
            // createTypedArrayList must get the CREATOR of the same type that was handed to
            // writeTypedList, because typed lists carry no class names. A -1 count gives null. Per
            // element, a 0 marker gives a null entry and a 1 marker is followed by the element's
            // fields.
            this.sunpackageList = in.createTypedArrayList(SunpackageInfoVO.CREATOR);
            this.studyInfo = in.readString();
            this.commisionRuleUrl = in.readString();
            // Class-name-prefixed Parcelable read through AfterSaleInfoVO's class loader.
            this.afterSaleInfo = in.readParcelable(AfterSaleInfoVO.class.getClassLoader());
            this.combinationCmmdtyFlag = in.readString();
            // readList appends into an existing list, so the list is created first. When the
            // writer stored null, readList finds a negative count and adds nothing, so this field
            // comes back as an empty list rather than null.
            this.subCmmdtyList = new ArrayList<>();
            // The elements were written by writeList as Serializable values, so each one carries
            // its own type tag and is rebuilt with this class loader.
            in.readList(this.subCmmdtyList, SubCmmdtyInfoVO.class.getClassLoader());
            // The three typed lists are read in the same order they are written: service tags,
            // spec params, then visual parameters. Each is read with its own element CREATOR.
            this.serviceTagList = in.createTypedArrayList(ServiceTagListBean.CREATOR);
            this.snCmmdtyParamList = in.createTypedArrayList(SnCmmdtyParamListBean.CREATOR);
            this.cmmdtyVisualParameterVOList = in.createTypedArrayList(CmmdtyVisualParameterBean.CREATOR);
            this.sellingPoint = in.readString();
            // The two ints come back in the order they are written: label index first, then tab
            // index. An untouched bean therefore reads back with -1 and 0.
            this.selectedEvaluateLablenum = in.readInt();
            this.selectedEvaluateTabNum = in.readInt();
            // readSerializable returns a plain Serializable, hence the cast. A null written by
            // writeSerializable comes back as null.
            this.mEveluateGeneralInfo = (EveluateGeneralInfo) in.readSerializable();
            // These three strings come after the serializable entry in both methods. A new field
            // must be added at one matching position in both writeToParcel and this constructor,
            // or every read after it misaligns.
            this.onlineSaleFlag = in.readString();
            this.studyState = in.readString();
            this.courseCode = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every parcelled field in a fixed order that the Parcel constructor mirrors.
         * Nested beans are written in one of two ways: with their class name (writeParcelable), or
         * as typed lists that rely on a CREATOR named at read time (writeTypedList).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
            // flags is passed down so nested writers see the same context, for instance a write of
            // a return value.
            dest.writeParcelable(this.tagResultVo, flags);
            // writeStringList writes a count and then each string; a null list becomes a -1 count.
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
            // writeTypedList stores a count and then, per element, a 0 for null or a 1 followed by
            // that element's fields, with no class name. A null list becomes a -1 count.
            dest.writeTypedList(this.sunpackageList);
            dest.writeString(this.studyInfo);
            dest.writeString(this.commisionRuleUrl);
            dest.writeParcelable(this.afterSaleInfo, flags);
            dest.writeString(this.combinationCmmdtyFlag);
            // writeList writes each element through writeValue, which serializes these
            // Serializable elements with a type tag. This differs from the typed lists around it
            // and pairs with the readList call in the constructor.
            dest.writeList(this.subCmmdtyList);
            dest.writeTypedList(this.serviceTagList);
            dest.writeTypedList(this.snCmmdtyParamList);
            dest.writeTypedList(this.cmmdtyVisualParameterVOList);
            dest.writeString(this.sellingPoint);
            // The ints are written as-is, so the defaults -1 and 0 round-trip unchanged.
            dest.writeInt(this.selectedEvaluateLablenum);
            dest.writeInt(this.selectedEvaluateTabNum);
            // writeSerializable writes a null marker when the field is null, and the reader maps
            // that back to null.
            dest.writeSerializable(this.mEveluateGeneralInfo);
            // These three strings come after the serializable entry; the constructor reads them at
            // the same tail position.
            dest.writeString(this.onlineSaleFlag);
            dest.writeString(this.studyState);
            dest.writeString(this.courseCode);
        }

        /**
         * Static CREATOR found by readParcelable when ProductInfoResp reads its data entry, and by
         * any direct unparcelling of a DataBean. createFromParcel delegates to the protected
         * constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Empty Serializable element type for subCmmdtyList. It carries no fields, so both Gson
         * and parcelling keep only how many elements there are.
         */
        private static class SubCmmdtyInfoVO implements Serializable {
        }

        /**
         * Empty Serializable type behind mEveluateGeneralInfo. Being private, it can only be named
         * by code inside ProductInfoResp.
         */
        private static class EveluateGeneralInfo implements Serializable {
        }

        /**
         * One name and value row of the spec parameter list, mapped from paramDesc and paramValue
         * and parcelled as two strings in that order.
         */
        public static class SnCmmdtyParamListBean implements Parcelable {
            /**
             * 商品详情规格参数
             */
            @SerializedName("paramDesc")
            private String paramDesc;
            @SerializedName("paramValue")
            private String paramValue;

            @Override
            public String toString() {
                return "SnCmmdtyParamListBean{" +
                        "paramDesc='" + paramDesc + '\'' +
                        ", paramValue='" + paramValue + '\'' +
                        '}';
            }

            public SnCmmdtyParamListBean() {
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // paramDesc is written before paramValue; the Parcel constructor reads them in the
                // same order.
                dest.writeString(this.paramDesc);
                dest.writeString(this.paramValue);
            }

            protected SnCmmdtyParamListBean(Parcel in) {
                this.paramDesc = in.readString();
                this.paramValue = in.readString();
            }

            /**
             * DataBean hands this CREATOR straight to createTypedArrayList. The typed-list read
             * therefore depends on it directly rather than on a class-name lookup.
             */
            public static final Creator<SnCmmdtyParamListBean> CREATOR = new Creator<SnCmmdtyParamListBean>() {
                @Override
                public SnCmmdtyParamListBean createFromParcel(Parcel source) {
                    return new SnCmmdtyParamListBean(source);
                }

                @Override
                public SnCmmdtyParamListBean[] newArray(int size) {
                    return new SnCmmdtyParamListBean[size];
                }
            };
        }

        /**
         * Service tag name and detail text, parcelled as two strings. DataBean reads a list of
         * these back through this class's CREATOR.
         */
        public static class ServiceTagListBean implements Parcelable {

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
                // Name is written before detail; the Parcel constructor reads them in the same
                // order.
                dest.writeString(this.serviceTagName);
                dest.writeString(this.serviceTagDetail);
            }

            public ServiceTagListBean() {
            }

            protected ServiceTagListBean(Parcel in) {
                this.serviceTagName = in.readString();
                this.serviceTagDetail = in.readString();
            }

            public static final Parcelable.Creator<ServiceTagListBean> CREATOR = new Parcelable.Creator<ServiceTagListBean>() {
                @Override
                public ServiceTagListBean createFromParcel(Parcel source) {
                    return new ServiceTagListBean(source);
                }

                @Override
                public ServiceTagListBean[] newArray(int size) {
                    return new ServiceTagListBean[size];
                }
            };
        }

        /**
         * One visual parameter with a code, a description, a picture URL and a nested list of
         * selectable values. The four fields are parcelled in that order, with the values list
         * written last as a typed list.
         */
        public static class CmmdtyVisualParameterBean implements Parcelable {
            @SerializedName("parameterCode")
            private String parameterCode;//参数编码
            @SerializedName("parameterDesc")
            private String parameterDesc;//参数描述
            /**
             * The JSON key is paramPicURL while the field and its accessors use paramPicUrl. Only
             * the annotation ties them together, so the field can be renamed without affecting
             * parsing, but the key string must stay as it is.
             */
            @SerializedName("paramPicURL")
            private String paramPicUrl;//参数描述URL
            @SerializedName("parameterValList")
            private List<ParameterValListBean> parameterValList;

            @Override
            public String toString() {
                return "cmmdtyVisualParameterBean{" +
                        "parameterCode='" + parameterCode + '\'' +
                        ", parameterDesc='" + parameterDesc + '\'' +
                        ", paramPicUrl='" + paramPicUrl + '\'' +
                        ", parameterValList=" + parameterValList +
                        '}';
            }

            public CmmdtyVisualParameterBean() {
            }

            public String getParameterCode() {
                return parameterCode;
            }

            /**
             * These setters return this, so a bean can be filled in one chained expression.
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.parameterCode);
                dest.writeString(this.parameterDesc);
                dest.writeString(this.paramPicUrl);
                // The nested typed list is written last; the constructor reads it last with
                // ParameterValListBean.CREATOR. A null list round-trips as null.
                dest.writeTypedList(this.parameterValList);
            }

            protected CmmdtyVisualParameterBean(Parcel in) {
                this.parameterCode = in.readString();
                this.parameterDesc = in.readString();
                this.paramPicUrl = in.readString();
                // Reads the three strings and then the typed list, matching the write order; null
                // values list entries are kept as null.
                this.parameterValList = in.createTypedArrayList(ParameterValListBean.CREATOR);
            }

            public static final Creator<CmmdtyVisualParameterBean> CREATOR = new Creator<CmmdtyVisualParameterBean>() {
                @Override
                public CmmdtyVisualParameterBean createFromParcel(Parcel source) {
                    return new CmmdtyVisualParameterBean(source);
                }

                @Override
                public CmmdtyVisualParameterBean[] newArray(int size) {
                    return new CmmdtyVisualParameterBean[size];
                }
            };

            /**
             * One selectable value of a visual parameter. Its four strings are parcelled in
             * declaration order and read back in the same order.
             */
            public static class ParameterValListBean implements Parcelable {
                @SerializedName("parameterVal")
                private String parameterVal;//参数文本值（默认显示值）
                @SerializedName("paramValPicURL")
                private String paramValPicURL;//参数值图片URL（选中状态下显示）
                @SerializedName("paramValPicText")
                private String paramValPicText;//参数值图文详情（供二级页使用）
                @SerializedName("paramValPicLabel")
                private String paramValPicLabel;//参数值图片标签（在参数值图片右上角展示）

                @Override
                public String toString() {
                    return "ParameterValListBean{" +
                            "parameterVal='" + parameterVal + '\'' +
                            ", paramValPicURL='" + paramValPicURL + '\'' +
                            ", paramValPicText='" + paramValPicText + '\'' +
                            ", paramValPicLabel='" + paramValPicLabel + '\'' +
                            '}';
                }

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

                public ParameterValListBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.parameterVal);
                    dest.writeString(this.paramValPicURL);
                    dest.writeString(this.paramValPicText);
                    dest.writeString(this.paramValPicLabel);
                }

                protected ParameterValListBean(Parcel in) {
                    this.parameterVal = in.readString();
                    this.paramValPicURL = in.readString();
                    this.paramValPicText = in.readString();
                    this.paramValPicLabel = in.readString();
                }

                public static final Creator<ParameterValListBean> CREATOR = new Creator<ParameterValListBean>() {
                    @Override
                    public ParameterValListBean createFromParcel(Parcel source) {
                        return new ParameterValListBean(source);
                    }

                    @Override
                    public ParameterValListBean[] newArray(int size) {
                        return new ParameterValListBean[size];
                    }
                };
            }
        }

        /**
         * Groups three tag lists from the response. Each list is parcelled as a typed list and
         * read back with its own element CREATOR, in the order text, explosive, sell-point.
         */
        public static class TagListBean implements Parcelable {
            @SerializedName("textTags")
            private List<TextTagsBean> textTags;
            @SerializedName("explosiveTags")
            private List<ExplosiveTagsBean> explosiveTags;
            @SerializedName("sellPointTags")
            private List<SellPointTagsBean> sellPointTags;


            /**
             * The sell-point list comes from the sellPointTags key; it is null when the key is
             * missing.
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

            /**
             * Debug text printing the text and explosive tag lists through each element's
             * toString.
             */
            @Override
            public String toString() {
                return "TagListBean{" +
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
                // Writes text, explosive and sell-point lists in that order, and the constructor
                // reads them in the same order. Typed lists carry no class names, so swapping two
                // reads would feed one type's bytes to another type's CREATOR.
                dest.writeTypedList(this.textTags);
                dest.writeTypedList(this.explosiveTags);
                dest.writeTypedList(this.sellPointTags);
            }

            /**
             * Mirrors writeToParcel list by list. An empty list comes back empty and a null list
             * comes back null.
             */
            protected TagListBean(Parcel in) {
                this.textTags = in.createTypedArrayList(TextTagsBean.CREATOR);
                this.explosiveTags = in.createTypedArrayList(ExplosiveTagsBean.CREATOR);
                this.sellPointTags = in.createTypedArrayList(SellPointTagsBean.CREATOR);
            }

            public static final Parcelable.Creator<TagListBean> CREATOR = new Parcelable.Creator<TagListBean>() {
                @Override
                public TagListBean createFromParcel(Parcel source) {
                    return new TagListBean(source);
                }

                @Override
                public TagListBean[] newArray(int size) {
                    return new TagListBean[size];
                }
            };


            /**
             * Tag entry with code, type, name, content and display-style strings. It has the same
             * shape as SellPointTagsBean but is a separate type, so each tag list keeps its own
             * CREATOR.
             */
            public static class ExplosiveTagsBean implements Parcelable {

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

                @Override
                public String toString() {
                    return "ExplosiveTagsBean{" +
                            "tagCode='" + tagCode + '\'' +
                            ", tagType='" + tagType + '\'' +
                            ", tagName='" + tagName + '\'' +
                            ", tagContent='" + tagContent + '\'' +
                            ", displayStyle='" + displayStyle + '\'' +
                            '}';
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

                public ExplosiveTagsBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Five strings written in declaration order; the Parcel constructor reads them
                    // back in the same order.
                    dest.writeString(this.tagCode);
                    dest.writeString(this.tagType);
                    dest.writeString(this.tagName);
                    dest.writeString(this.tagContent);
                    dest.writeString(this.displayStyle);
                }

                protected ExplosiveTagsBean(Parcel in) {
                    this.tagCode = in.readString();
                    this.tagType = in.readString();
                    this.tagName = in.readString();
                    this.tagContent = in.readString();
                    this.displayStyle = in.readString();
                }

                public static final Creator<ExplosiveTagsBean> CREATOR = new Creator<ExplosiveTagsBean>() {
                    @Override
                    public ExplosiveTagsBean createFromParcel(Parcel source) {
                        return new ExplosiveTagsBean(source);
                    }

                    @Override
                    public ExplosiveTagsBean[] newArray(int size) {
                        return new ExplosiveTagsBean[size];
                    }
                };
            }


            /**
             * Like the other tag beans, but with displaySort in the last slot instead of
             * displayStyle. It is parcelled as five strings in declaration order.
             */
            public static class TextTagsBean implements Parcelable {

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

                /**
                 * displaySort is held as text. Ordering tags by it numerically means parsing it
                 * first, since string order puts "10" before "2".
                 */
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
                    return "TextTagsBean{" +
                            "tagCode='" + tagCode + '\'' +
                            ", tagType='" + tagType + '\'' +
                            ", tagName='" + tagName + '\'' +
                            ", tagContent='" + tagContent + '\'' +
                            ", displaySort='" + displaySort + '\'' +
                            '}';
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.tagCode);
                    dest.writeString(this.tagType);
                    dest.writeString(this.tagName);
                    dest.writeString(this.tagContent);
                    dest.writeString(this.displaySort);
                }

                protected TextTagsBean(Parcel in) {
                    this.tagCode = in.readString();
                    this.tagType = in.readString();
                    this.tagName = in.readString();
                    this.tagContent = in.readString();
                    this.displaySort = in.readString();
                }

                public static final Creator<TextTagsBean> CREATOR = new Creator<TextTagsBean>() {
                    @Override
                    public TextTagsBean createFromParcel(Parcel source) {
                        return new TextTagsBean(source);
                    }

                    @Override
                    public TextTagsBean[] newArray(int size) {
                        return new TextTagsBean[size];
                    }
                };
            }

            /**
             * Sell-point tag with the same five fields as ExplosiveTagsBean, read from the
             * sellPointTags key and parcelled in the same field order.
             */
            public static class SellPointTagsBean implements Parcelable {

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

                @Override
                public String toString() {
                    return "SellPointTagsBean{" +
                            "tagCode='" + tagCode + '\'' +
                            ", tagType='" + tagType + '\'' +
                            ", tagName='" + tagName + '\'' +
                            ", tagContent='" + tagContent + '\'' +
                            ", displayStyle='" + displayStyle + '\'' +
                            '}';
                }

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

                public SellPointTagsBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.tagCode);
                    dest.writeString(this.tagType);
                    dest.writeString(this.tagName);
                    dest.writeString(this.tagContent);
                    dest.writeString(this.displayStyle);
                }

                protected SellPointTagsBean(Parcel in) {
                    this.tagCode = in.readString();
                    this.tagType = in.readString();
                    this.tagName = in.readString();
                    this.tagContent = in.readString();
                    this.displayStyle = in.readString();
                }

                public static final Creator<SellPointTagsBean> CREATOR = new Creator<SellPointTagsBean>() {
                    @Override
                    public SellPointTagsBean createFromParcel(Parcel source) {
                        return new SellPointTagsBean(source);
                    }

                    @Override
                    public SellPointTagsBean[] newArray(int size) {
                        return new SellPointTagsBean[size];
                    }
                };
            }
        }

        /**
         * Color and style choices plus the cluster of related items. The cluster list goes through
         * writeList and readList rather than a typed list, so each element carries its class name
         * in the parcel.
         */
        public static class SpecAndColor implements Parcelable {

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


            @Override
            public String toString() {
                return "SpecAndColor{" +
                        "colorName='" + colorName + '\'' +
                        ", styleName='" + styleName + '\'' +
                        ", styleInfo=" + styleInfo +
                        ", colorInfo=" + colorInfo +
                        ", cmmdtyClusterVOList=" + cmmdtyClusterVOList +
                        '}';
            }

            /**
             * Parses one SpecAndColor directly from a JSON string with a fresh Gson instance. A
             * null or empty string yields null, and malformed JSON makes Gson throw
             * JsonSyntaxException.
             */
            public static SpecAndColor objectFromData(String str) {

                return new Gson().fromJson(str, SpecAndColor.class);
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
                // The two strings come first, then the two string lists, then the cluster list;
                // the constructor reads them in this order.
                dest.writeString(this.colorName);
                dest.writeString(this.styleName);
                dest.writeStringList(this.styleInfo);
                dest.writeStringList(this.colorInfo);
                // writeList writes each element through writeValue, which stores the class name
                // and then the fields for Parcelable elements. A null list becomes a -1 count.
                dest.writeList(this.cmmdtyClusterVOList);
            }

            public SpecAndColor() {
            }

            protected SpecAndColor(Parcel in) {
                this.colorName = in.readString();
                this.styleName = in.readString();
                this.styleInfo = in.createStringArrayList();
                this.colorInfo = in.createStringArrayList();
                // readList needs an existing list to fill. A null list on the writing side leaves
                // this list empty rather than null. The class loader resolves each element's
                // CREATOR from its stored class name.
                this.cmmdtyClusterVOList = new ArrayList<CmmdtyClusterVOListBean>();
                in.readList(this.cmmdtyClusterVOList, CmmdtyClusterVOListBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<SpecAndColor> CREATOR = new Parcelable.Creator<SpecAndColor>() {
                @Override
                public SpecAndColor createFromParcel(Parcel source) {
                    return new SpecAndColor(source);
                }

                @Override
                public SpecAndColor[] newArray(int size) {
                    return new SpecAndColor[size];
                }
            };

            /**
             * One related item in the cluster. It holds codes, names, display names for color and
             * version, image URLs and the minimum buy quantity, all as strings except the image
             * list.
             */
            public static class CmmdtyClusterVOListBean implements Parcelable {

                @SerializedName("distributorCode")
                private String distributorCode;
                @SerializedName("cmmdtyCode")
                private String cmmdtyCode;
                @SerializedName("channelCode")
                private String channelCode;
                @SerializedName("cmmdtyName")
                private String cmmdtyName;
                @SerializedName("colorName")
                private String colorName;//颜色编码
                /**
                 * Field and key are both spelled colorDispalyName. The key has to match the JSON,
                 * so renaming the field needs the annotation value kept unchanged.
                 */
                @SerializedName("colorDispalyName")
                private String colorDispalyName;
                @SerializedName("versionName")
                private String versionName;
                @SerializedName("versionDisplayName")
                private String versionDisplayName;
                @SerializedName("imgUrl")
                private List<String> imgUrl;
                /**
                 * Held as text like the other numeric-looking fields; parse it before any
                 * comparison or arithmetic.
                 */
                @SerializedName("buyMinNum")
                private String buyMinNum;

                @Override
                public String toString() {
                    return "CmmdtyClusterVOListBean{" +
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
                 * Same Gson shortcut as SpecAndColor.objectFromData, applied to a single cluster
                 * item; null or empty input gives null.
                 */
                public static CmmdtyClusterVOListBean objectFromData(String str) {

                    return new Gson().fromJson(str, CmmdtyClusterVOListBean.class);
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
                    dest.writeString(this.distributorCode);
                    dest.writeString(this.cmmdtyCode);
                    dest.writeString(this.channelCode);
                    dest.writeString(this.cmmdtyName);
                    dest.writeString(this.colorName);
                    dest.writeString(this.colorDispalyName);
                    dest.writeString(this.versionName);
                    dest.writeString(this.versionDisplayName);
                    // imgUrl is written as a string list between versionDisplayName and buyMinNum;
                    // the constructor reads it at the same position.
                    dest.writeStringList(this.imgUrl);
                    dest.writeString(this.buyMinNum);
                }

                protected CmmdtyClusterVOListBean(Parcel in) {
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

                public static final Parcelable.Creator<CmmdtyClusterVOListBean> CREATOR = new Parcelable.Creator<CmmdtyClusterVOListBean>() {
                    @Override
                    public CmmdtyClusterVOListBean createFromParcel(Parcel source) {
                        return new CmmdtyClusterVOListBean(source);
                    }

                    @Override
                    public CmmdtyClusterVOListBean[] newArray(int size) {
                        return new CmmdtyClusterVOListBean[size];
                    }
                };
            }
        }

        /**
         * Voucher time and label strings, parcelled in that order. DataBean writes this bean with
         * writeParcelable, so a missing voucher stays null.
         */
        public static class VoucherInfoResults implements Parcelable {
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
                dest.writeString(this.voucherTime);
                dest.writeString(this.voucherLabel);
            }

            public VoucherInfoResults() {
            }

            protected VoucherInfoResults(Parcel in) {
                this.voucherTime = in.readString();
                this.voucherLabel = in.readString();
            }

            public static final Parcelable.Creator<VoucherInfoResults> CREATOR = new Parcelable.Creator<VoucherInfoResults>() {
                @Override
                public VoucherInfoResults createFromParcel(Parcel source) {
                    return new VoucherInfoResults(source);
                }

                @Override
                public VoucherInfoResults[] newArray(int size) {
                    return new VoucherInfoResults[size];
                }
            };
        }

        /**
         * One package-deal group with a header image, name, description, display order and an item
         * list. The four strings are parcelled first, then the items as a typed list.
         */
        public static class SunpackageInfoVO implements Parcelable {
            @SerializedName("spImgUrl")
            private String spImgUrl; //套装活动的头图
            @SerializedName("spName")
            private String spName;   //套装活动的类型名称,比如：优惠套装
            @SerializedName("spDesc")
            private String spDesc;   //套装活动的文案
            /**
             * Display order arrives as text. Sorting groups numerically means parsing it first,
             * since string order puts "10" before "2".
             */
            @SerializedName("spDisplayOrder")
            private String spDisplayOrder;    //优惠套装展示顺序
            @SerializedName("spItemList")
            private List<SunpackageItemVO> spItemList;   //优惠套装item列表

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
                dest.writeString(this.spImgUrl);
                dest.writeString(this.spName);
                dest.writeString(this.spDesc);
                dest.writeString(this.spDisplayOrder);
                // The items are written after the four strings as a typed list; the constructor
                // rebuilds them with SunpackageItemVO.CREATOR.
                dest.writeTypedList(this.spItemList);
            }

            public SunpackageInfoVO() {
            }

            protected SunpackageInfoVO(Parcel in) {
                this.spImgUrl = in.readString();
                this.spName = in.readString();
                this.spDesc = in.readString();
                this.spDisplayOrder = in.readString();
                this.spItemList = in.createTypedArrayList(SunpackageItemVO.CREATOR);
            }

            public static final Parcelable.Creator<SunpackageInfoVO> CREATOR = new Parcelable.Creator<SunpackageInfoVO>() {
                @Override
                public SunpackageInfoVO createFromParcel(Parcel source) {
                    return new SunpackageInfoVO(source);
                }

                @Override
                public SunpackageInfoVO[] newArray(int size) {
                    return new SunpackageInfoVO[size];
                }
            };

            /**
             * One item inside a package deal. The field comments describe which price to show, but
             * this class only stores the strings and applies no such rule itself.
             */
            public static class SunpackageItemVO implements Parcelable {
                @SerializedName("bxGoodsName")
                private String bxGoodsName;
                @SerializedName("bxGoodsCode")
                private String bxGoodsCode;
                @SerializedName("bxSellPoint")
                private String bxSellPoint;
                @SerializedName("bxPromotionFlag")
                private String bxPromotionFlag;    //bxPromotionFlag字段有值的时候，bxSalePrice价格显示为bxPromotionFlag字段的值
                @SerializedName("bxOriginalSalePrice")
                private String bxOriginalSalePrice;  //bxOriginalSalePrice字段为原价，bxSalePrice字段为现价
                @SerializedName("bxSalePrice")
                private String bxSalePrice; //套装优惠价格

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
                    // Six strings written in declaration order; the Parcel constructor reads them
                    // back in the same order.
                    dest.writeString(this.bxGoodsName);
                    dest.writeString(this.bxGoodsCode);
                    dest.writeString(this.bxSellPoint);
                    dest.writeString(this.bxPromotionFlag);
                    dest.writeString(this.bxOriginalSalePrice);
                    dest.writeString(this.bxSalePrice);
                }

                public SunpackageItemVO() {
                }

                protected SunpackageItemVO(Parcel in) {
                    this.bxGoodsName = in.readString();
                    this.bxGoodsCode = in.readString();
                    this.bxSellPoint = in.readString();
                    this.bxPromotionFlag = in.readString();
                    this.bxOriginalSalePrice = in.readString();
                    this.bxSalePrice = in.readString();
                }

                public static final Parcelable.Creator<SunpackageItemVO> CREATOR = new Parcelable.Creator<SunpackageItemVO>() {
                    @Override
                    public SunpackageItemVO createFromParcel(Parcel source) {
                        return new SunpackageItemVO(source);
                    }

                    @Override
                    public SunpackageItemVO[] newArray(int size) {
                        return new SunpackageItemVO[size];
                    }
                };
            }
        }

        /**
         * After-sale block made of two title and text pairs, parcelled as four strings in
         * declaration order.
         */
        public static class AfterSaleInfoVO implements Parcelable {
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
                // The package title and text come before the service title and text; the Parcel
                // constructor follows the same order.
                dest.writeString(this.packageTitle);
                dest.writeString(this.packageText);
                dest.writeString(this.saleServiceTitle);
                dest.writeString(this.saleServiceText);
            }

            public AfterSaleInfoVO() {
            }

            protected AfterSaleInfoVO(Parcel in) {
                this.packageTitle = in.readString();
                this.packageText = in.readString();
                this.saleServiceTitle = in.readString();
                this.saleServiceText = in.readString();
            }

            public static final Parcelable.Creator<AfterSaleInfoVO> CREATOR = new Parcelable.Creator<AfterSaleInfoVO>() {
                @Override
                public AfterSaleInfoVO createFromParcel(Parcel source) {
                    return new AfterSaleInfoVO(source);
                }

                @Override
                public AfterSaleInfoVO[] newArray(int size) {
                    return new AfterSaleInfoVO[size];
                }
            };
        }
    }


}
