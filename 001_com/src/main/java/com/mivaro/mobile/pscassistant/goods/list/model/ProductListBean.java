/*
 * Describes one product row in a goods list: names, several price variants, margin, stock,
 * supplier, brand, sales and praise figures, flags, image and feature lists, plus tag and
 * core-parameter lists built from the inner TagVo and KernelVo types. Parcelable is implemented by
 * hand, so writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * and CREATOR calls that constructor when rebuilding. toString, writeToParcel and
 * CREATOR.createFromParcel each first ask PatchProxy and return its result when it reports
 * isSupported, running their own body otherwise.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ProductListBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 库存状态描述
     */
    private String stockStatusMsg;
    /**
     * 商品类型
     */
    private String cmmdtyType;

    /**
     * 商品名称
     */
    private String cmmdtyName;
    /**
     * 统采到户价
     */
    private String price;
    /**
     * 零售到户价
     */
    private String retailPrice;
    /**
     * 历史零售到户价
     */
    private String retailPriceLowest;
    /**
     * 门店采购价
     */
    private String storeMgrPrice;
    /**
     * 毛利率
     */
    private String grossProfit;
    /**
     * 发货时间
     */
    private String shippingTime;

    /**
     * 供应商
     */
    private String supplierName;

    /**
     * 是否原型机
     */
    private String prototypeFlag;

    /**
     * 品牌
     */
    private String brandCode;

    /**
     * 前台库存状态
     */
    private String stockStatus;
    /**
     * 供应商code
     */
    private String supplierCode;
    /**
     * 	商品是否需要展示运费
     */
    private String showFreight;
    /**
     * 真实运费
     */
    private String realFreight;
    /**
     * 商品标签组
     */
    private TagListBean tagList;

    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 厂商货号
     */
    private String partNumber;

    /**
     * 销量
     */
    private String saleCount;
    /**
     * 好评数
     */
    private String praiseCount;
    /**
     * 好评率
     */
    private String praiseRate;
    /**
     * 是否组合
     */
    private String combinationFlag;
    /**
     * 是否代发线上授权商品
     */
    private String onlineSaleFlag;
    /**
     * 特征描述
     */
    private List<String> characteristicList;
    /**
     * 商品轮播图图片列表
     */
    private List<String> imageUrlList;
    /**
     * 是否为畅销商品
     */
    private String cyFlag;

    /**
     * Each of these lists holds TagVo entries, an inner class of this bean; explosiveTagList has
     * accessors named after it, while the other two use differently named ones.
     */
    private List<TagVo> explosiveTagList;//爆款商品标签
    private List<TagVo> cmmdtyTagList;//商品标签
    private List<TagVo> activityTagList;//活动标签
    private List<KernelVo> cmmdtyCoreParams;//商品核心参数

    public List<TagVo> getExplosiveTagList() {
        return explosiveTagList;
    }

    public void setExplosiveTagList(List<TagVo> explosiveTagList) {
        this.explosiveTagList = explosiveTagList;
    }

    /**
     * Returns cmmdtyTagList. The accessor name differs from the field name, so code that works
     * with fields by name sees cmmdtyTagList, not goodsTagList.
     */
    public List<TagVo> getGoodsTagList() {
        return cmmdtyTagList;
    }

    public void setGoodsTagList(List<TagVo> tagList) {
        this.cmmdtyTagList = tagList;
    }

    /**
     * Likewise backed by activityTagList, exposed under the name ActTagList.
     */
    public List<TagVo> getActTagList() {
        return activityTagList;
    }

    public void setActTagList(List<TagVo> actTagList) {
        this.activityTagList = actTagList;
    }

    /**
     * Holds name and value pairs as KernelVo entries; the setter keeps the given reference without
     * copying.
     */
    public List<KernelVo> getCmmdtyCoreParams() {
        return cmmdtyCoreParams;
    }

    public void setCmmdtyCoreParams(List<KernelVo> cmmdtyCoreParams) {
        this.cmmdtyCoreParams = cmmdtyCoreParams;
    }

    @Override
    public String toString() {
        // When PatchProxy reports isSupported, its result is returned in place of the text built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21686, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Builds the text from the scalar fields in declaration order, with string values wrapped
        // in single quotes. tagList and the two string lists are rendered by their own toString,
        // and a null field prints as null.
        return "ProductListBean{" +
                "stockStatusMsg='" + stockStatusMsg + '\'' +
                ", cmmdtyType='" + cmmdtyType + '\'' +
                ", cmmdtyName='" + cmmdtyName + '\'' +
                ", price='" + price + '\'' +
                ", retailPrice='" + retailPrice + '\'' +
                ", retailPriceLowest='" + retailPriceLowest + '\'' +
                ", storeMgrPrice='" + storeMgrPrice + '\'' +
                ", grossProfit='" + grossProfit + '\'' +
                ", shippingTime='" + shippingTime + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", prototypeFlag='" + prototypeFlag + '\'' +
                ", brandCode='" + brandCode + '\'' +
                ", stockStatus='" + stockStatus + '\'' +
                ", supplierCode='" + supplierCode + '\'' +
                ", showFreight='" + showFreight + '\'' +
                ", realFreight='" + realFreight + '\'' +
                ", tagList=" + tagList +
                ", brandName='" + brandName + '\'' +
                ", partNumber='" + partNumber + '\'' +
                ", saleCount='" + saleCount + '\'' +
                ", praiseCount='" + praiseCount + '\'' +
                ", praiseRate='" + praiseRate + '\'' +
                ", combinationFlag='" + combinationFlag + '\'' +
                ", onlineSaleFlag='" + onlineSaleFlag + '\'' +
                ", characteristicList=" + characteristicList +
                ", imageUrlList=" + imageUrlList +
                ", cyFlag='" + cyFlag + '\'' +
                '}';
    }

    public String getCyFlag() {
        return cyFlag;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained; for example, new
     * ProductListBean().setCyFlag("1") yields the bean itself.
     */
    public ProductListBean setCyFlag(String cyFlag) {
        this.cyFlag = cyFlag;
        return this;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public String getShowFreight() {
        return showFreight;
    }

    public void setShowFreight(String showFreight) {
        this.showFreight = showFreight;
    }

    public String getRealFreight() {
        return realFreight;
    }

    public void setRealFreight(String realFreight) {
        this.realFreight = realFreight;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getRetailPriceLowest() {
        return retailPriceLowest;
    }

    public void setRetailPriceLowest(String retailPriceLowest) {
        this.retailPriceLowest = retailPriceLowest;
    }

    public String getStoreMgrPrice() {
        return storeMgrPrice;
    }

    public void setStoreMgrPrice(String storeMgrPrice) {
        this.storeMgrPrice = storeMgrPrice;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getStockStatusMsg() {
        return stockStatusMsg;
    }

    public void setStockStatusMsg(String stockStatusMsg) {
        this.stockStatusMsg = stockStatusMsg;
    }

    public String getCmmdtyType() {
        return cmmdtyType;
    }

    public void setCmmdtyType(String cmmdtyType) {
        this.cmmdtyType = cmmdtyType;
    }

    public String getCmmdtyName() {
        return cmmdtyName;
    }

    public void setCmmdtyName(String cmmdtyName) {
        this.cmmdtyName = cmmdtyName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPrototypeFlag() {
        return prototypeFlag;
    }

    public void setPrototypeFlag(String prototypeFlag) {
        this.prototypeFlag = prototypeFlag;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    /**
     * The TagListBean travels through the parcel as a nested Parcelable rather than as strings.
     */
    public TagListBean getTagList() {
        return tagList;
    }

    public void setTagList(TagListBean tagList) {
        this.tagList = tagList;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getCombinationFlag() {
        return combinationFlag;
    }

    public void setCombinationFlag(String combinationFlag) {
        this.combinationFlag = combinationFlag;
    }

    public String getOnlineSaleFlag() {
        return onlineSaleFlag;
    }

    public void setOnlineSaleFlag(String onlineSaleFlag) {
        this.onlineSaleFlag = onlineSaleFlag;
    }

    /**
     * Stores and returns the list reference as given; a null list is written to the parcel and
     * read back as null.
     */
    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public List<String> getCharacteristicList() {
        return characteristicList;
    }

    public void setCharacteristicList(List<String> characteristicList) {
        this.characteristicList = characteristicList;
    }

    /**
     * Must stay public static final and be named CREATOR, since the platform looks it up by that
     * name when reading the bean from a parcel.
     */
    public static final Creator<ProductListBean> CREATOR = new Creator<ProductListBean>() {

        @Override
        public ProductListBean createFromParcel(Parcel parcel) {
            // Passes the Creator itself as the receiver, together with the outer class's
            // changeQuickRedirect; if the proxy reports isSupported, its bean is returned instead
            // of one read from the parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 21688, new Class[]{Parcel.class}, ProductListBean.class);
            if (result.isSupported) {
                return (ProductListBean) result.result;
            }
            return new ProductListBean(parcel);
        }

        @Override
        public ProductListBean[] newArray(int i) {
            // Only allocates, so every slot starts as null.
            return new ProductListBean[i];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written below is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Integer wraps the flags value only to pass it through the proxy; when the proxy
        // reports isSupported, nothing is written and the method returns early.
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 21687, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order is sixteen strings from stockStatusMsg to realFreight, then tagList,
        // then seven strings from brandName to onlineSaleFlag, then characteristicList and
        // imageUrlList. The Parcel constructor reads in exactly this order, so inserting, removing
        // or moving a write without the matching read shifts every later value into the wrong
        // field.
        parcel.writeString(this.stockStatusMsg);
        parcel.writeString(this.cmmdtyType);
        parcel.writeString(this.cmmdtyName);
        parcel.writeString(this.price);
        parcel.writeString(this.retailPrice);
        parcel.writeString(this.retailPriceLowest);
        parcel.writeString(this.storeMgrPrice);
        parcel.writeString(this.grossProfit);
        parcel.writeString(this.shippingTime);
        parcel.writeString(this.supplierName);
        parcel.writeString(this.prototypeFlag);
        parcel.writeString(this.brandCode);
        parcel.writeString(this.stockStatus);
        parcel.writeString(this.supplierCode);
        parcel.writeString(this.showFreight);
        parcel.writeString(this.realFreight);
        // writeParcelable stores the class name ahead of the contents, accepts null, and passes
        // the incoming flags on to TagListBean.
        parcel.writeParcelable(this.tagList, i);
        parcel.writeString(this.brandName);
        parcel.writeString(this.partNumber);
        parcel.writeString(this.saleCount);
        parcel.writeString(this.praiseCount);
        parcel.writeString(this.praiseRate);
        parcel.writeString(this.combinationFlag);
        parcel.writeString(this.onlineSaleFlag);
        // writeStringList accepts a null list, which createStringArrayList later reads back as
        // null rather than as an empty list.
        parcel.writeStringList(this.characteristicList);
        parcel.writeStringList(this.imageUrlList);
    }

    /**
     * Leaves every field null, for building a bean in code and filling it through the setters.
     */
    public ProductListBean() {
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing ProductListBean
     * instance, as in bean.new TagVo(). Its fields are public as well as having accessors, so they
     * can also be changed directly.
     */
    public class TagVo {//标签

        public String tagContent;//标签内容
        /**
         * An int, so it reads 0 when never set.
         */
        public int displayStyle;//页面显示标记

        public String getTagContent() {
            return tagContent;
        }

        public void setTagContent(String tagContent) {
            this.tagContent = tagContent;
        }

        public int getDisplayStyle() {
            return displayStyle;
        }

        /**
         * Stores any int; no range check is made on the style value.
         */
        public void setDisplayStyle(int displayStyle) {
            this.displayStyle = displayStyle;
        }
    }

    /**
     * Also a non-static inner class, so each instance is tied to an enclosing ProductListBean;
     * attrName and attrValue are public and can be set without the setters.
     */
    public class KernelVo {//商品核心参数

        public String attrName;
        public String attrValue;

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }
    }


    /**
     * Public so that CREATOR can call it. It must read in exactly the order writeToParcel writes,
     * because a Parcel has no field names and each read simply takes the next value.
     */
    public ProductListBean(Parcel in) {
        this.stockStatusMsg = in.readString();
        this.cmmdtyType = in.readString();
        this.cmmdtyName = in.readString();
        this.price = in.readString();
        this.retailPrice = in.readString();
        this.retailPriceLowest = in.readString();
        this.storeMgrPrice = in.readString();
        this.grossProfit = in.readString();
        this.shippingTime = in.readString();
        this.supplierName = in.readString();
        this.prototypeFlag = in.readString();
        this.brandCode = in.readString();
        this.stockStatus = in.readString();
        this.supplierCode = in.readString();
        this.showFreight = in.readString();
        this.realFreight = in.readString();
        // Uses TagListBean's class loader so the platform can find the class named in the parcel;
        // a null written above comes back as null.
        this.tagList = in.readParcelable(TagListBean.class.getClassLoader());
        this.brandName = in.readString();
        this.partNumber = in.readString();
        this.saleCount = in.readString();
        this.praiseCount = in.readString();
        this.praiseRate = in.readString();
        this.combinationFlag = in.readString();
        this.onlineSaleFlag = in.readString();
        // createStringArrayList returns a new ArrayList, so the list read back is not the same
        // object that was written.
        this.characteristicList = in.createStringArrayList();
        this.imageUrlList = in.createStringArrayList();
    }

}
