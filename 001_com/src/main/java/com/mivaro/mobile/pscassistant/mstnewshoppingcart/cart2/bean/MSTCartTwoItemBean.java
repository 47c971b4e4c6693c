/*
 * Describes one goods line of a cart. It holds codes, name, image, price and quantity as text,
 * stock and shelf status, markers and tags, delivery and install details, warranty and IMEI lists,
 * and IMEI collection flags. It can travel between Android components as a Parcel: writeToParcel
 * writes all 26 fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order. When a loaded Robust patch claims a hooked method, the
 * patch's result is used instead of the code below. Getters return stored references, lists
 * included, without copying.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTBlueAInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceItemBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTTagInfo;

import java.util.ArrayList;
import java.util.List;

public class MSTCartTwoItemBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Price, quantity, freight, fees and statuses are all kept as strings. This class neither
     * parses nor checks them, so empty or malformed text passes through unchanged.
     */
    private String distributorCode;//执行编码
    private String distributorName;//执行人名字
    private String goodsType;//商品类型 1普通商品、62虚拟、60服务
    private String cartItemCode;//购物车商品唯一编码
    private String goodsCode;//商品编码
    private String goodsImgUrl;//商品图片url
    private String orderPrice;//商品单价
    private String goodsName;//商品名称
    private String quantity;//商品数量
    private String inventoryStatus;//商品状态 0.有货 1.无货
    /**
     * Kept apart from inventoryStatus; nothing here ties the available count to the stock flag.
     */
    private String arrivalQuantity;//可到货数量
    private String goodsStatus;//上下架 Y:上架 N:下架
    private String blueAFlag;//是否显示蓝A标识
    /**
     * Set independently of blueAFlag, so a raised flag with a null blueAInfo is not prevented
     * here.
     */
    private MSTBlueAInfo blueAInfo;//蓝A新增的标签数据
    private List<MSTTagInfo> tagList;//多标签数据列表
    private String factoryFlag;//是否自营 1是 2否
    private String freight;//运费
    private String logisticText;//配送文本说明
    private String logisticTextHighLightFlag;//配送文本描述文本是否高亮 1：高亮红色 其他字体正常显示
    private String deliveryTime;//送达时间 格式： 2017-11-22 18:00:00
    private String installTime; //预计安装时间 格式： 2017-11-22 18:00:00
    private String installFee;//安装费
    private List<MSTInsuranceItemBean> spItemList;//购买延保信息List
    private List<MSTImeiInfoBean> imeiList;//多包延保信息List
    //商品级别的imei收集
    private String imeiFlag;//是否显示IME收集 1是 2否
    private String mustImeiFlag;//是否必须收集 1是 2否

    public String getLogisticTextHighLightFlag() {
        return logisticTextHighLightFlag;
    }

    public void setLogisticTextHighLightFlag(String logisticTextHighLightFlag) {
        this.logisticTextHighLightFlag = logisticTextHighLightFlag;
    }

    public String getMustImeiFlag() {
        return mustImeiFlag;
    }

    public void setMustImeiFlag(String mustImeiFlag) {
        this.mustImeiFlag = mustImeiFlag;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }

    public List<MSTInsuranceItemBean> getSpItemList() {
        return spItemList;
    }

    public void setSpItemList(List<MSTInsuranceItemBean> spItemList) {
        this.spItemList = spItemList;
    }

    public List<MSTImeiInfoBean> getImeiList() {
        return imeiList;
    }

    public void setImeiList(List<MSTImeiInfoBean> imeiList) {
        this.imeiList = imeiList;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCartItemCode() {
        return cartItemCode;
    }

    public void setCartItemCode(String cartItemCode) {
        this.cartItemCode = cartItemCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(String inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public String getArrivalQuantity() {
        return arrivalQuantity;
    }

    public void setArrivalQuantity(String arrivalQuantity) {
        this.arrivalQuantity = arrivalQuantity;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getBlueAFlag() {
        return blueAFlag;
    }

    public void setBlueAFlag(String blueAFlag) {
        this.blueAFlag = blueAFlag;
    }

    public MSTBlueAInfo getBlueAInfo() {
        return blueAInfo;
    }

    public void setBlueAInfo(MSTBlueAInfo blueAInfo) {
        this.blueAInfo = blueAInfo;
    }

    public List<MSTTagInfo> getTagList() {
        return tagList;
    }

    public void setTagList(List<MSTTagInfo> tagList) {
        this.tagList = tagList;
    }

    public String getFactoryFlag() {
        return factoryFlag;
    }

    public void setFactoryFlag(String factoryFlag) {
        this.factoryFlag = factoryFlag;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getLogisticText() {
        return logisticText;
    }

    public void setLogisticText(String logisticText) {
        this.logisticText = logisticText;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String getInstallFee() {
        return installFee;
    }

    public void setInstallFee(String installFee) {
        this.installFee = installFee;
    }

    /**
     * Leaves every field null, lists included; only the Parcel constructor allocates lists.
     */
    public MSTCartTwoItemBean() {
    }

    @Override
    public int describeContents() {
        // Zero reports that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch claims writeToParcel, the method returns before any field is written, so
        // the layout below applies only on the unpatched path.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 24421, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order of these writes is the layout. A Parcel carries no field names, so adding,
        // removing or reordering a write without the matching read shifts every later field. For
        // example, a string added after installFee but not read would have its length taken as
        // spItemList's element count.
        dest.writeString(this.distributorCode);
        dest.writeString(this.distributorName);
        dest.writeString(this.goodsType);
        dest.writeString(this.cartItemCode);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsImgUrl);
        dest.writeString(this.orderPrice);
        dest.writeString(this.goodsName);
        dest.writeString(this.quantity);
        dest.writeString(this.inventoryStatus);
        dest.writeString(this.arrivalQuantity);
        dest.writeString(this.goodsStatus);
        dest.writeString(this.blueAFlag);
        // writeParcelable records the class name before the data. A null blueAInfo is written as a
        // null marker that readParcelable turns back into null.
        dest.writeParcelable(this.blueAInfo, flags);
        // writeList writes a count and then each element through writeValue, so list items must be
        // of a type writeValue accepts; a null list is written as a count of -1.
        dest.writeList(this.tagList);
        dest.writeString(this.factoryFlag);
        dest.writeString(this.freight);
        dest.writeString(this.logisticText);
        dest.writeString(this.logisticTextHighLightFlag);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.installTime);
        dest.writeString(this.installFee);
        dest.writeList(this.spItemList);
        dest.writeList(this.imeiList);
        dest.writeString(this.imeiFlag);
        dest.writeString(this.mustImeiFlag);
    }

    public MSTCartTwoItemBean(Parcel in) {
        // Reads follow writeToParcel's order exactly. readString gives back null wherever a null
        // string was written, so null scalar fields survive the round trip.
        this.distributorCode = in.readString();
        this.distributorName = in.readString();
        this.goodsType = in.readString();
        this.cartItemCode = in.readString();
        this.goodsCode = in.readString();
        this.goodsImgUrl = in.readString();
        this.orderPrice = in.readString();
        this.goodsName = in.readString();
        this.quantity = in.readString();
        this.inventoryStatus = in.readString();
        this.arrivalQuantity = in.readString();
        this.goodsStatus = in.readString();
        this.blueAFlag = in.readString();
        this.blueAInfo = in.readParcelable(MSTBlueAInfo.class.getClassLoader());
        // Each list is allocated fresh before readList fills it, so a list that was null when
        // written and an empty one both arrive as an empty ArrayList.
        this.tagList = new ArrayList<MSTTagInfo>();
        in.readList(this.tagList, MSTTagInfo.class.getClassLoader());
        this.factoryFlag = in.readString();
        this.freight = in.readString();
        this.logisticText = in.readString();
        this.logisticTextHighLightFlag = in.readString();
        this.deliveryTime = in.readString();
        this.installTime = in.readString();
        this.installFee = in.readString();
        this.spItemList = new ArrayList<MSTInsuranceItemBean>();
        in.readList(this.spItemList, MSTInsuranceItemBean.class.getClassLoader());
        this.imeiList = new ArrayList<MSTImeiInfoBean>();
        in.readList(this.imeiList, MSTImeiInfoBean.class.getClassLoader());
        // These two reads match the last two writes; any new field must take the same position in
        // both methods.
        imeiFlag = in.readString();
        mustImeiFlag = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR whenever it rebuilds an
     * MSTCartTwoItemBean from a Parcel.
     */
    public static final Creator<MSTCartTwoItemBean> CREATOR = new Creator<MSTCartTwoItemBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTCartTwoItemBean createFromParcel(Parcel source) {
            // A patch that claims createFromParcel supplies the object itself; otherwise the
            // Parcel constructor reads the fields.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 24422, new Class[]{Parcel.class}, MSTCartTwoItemBean.class);
            return proxy.isSupported ? (MSTCartTwoItemBean) proxy.result : new MSTCartTwoItemBean(source);
        }

        @Override
        public MSTCartTwoItemBean[] newArray(int size) {
            // Returns an array of the requested size that holds only nulls.
            return new MSTCartTwoItemBean[size];
        }
    };
}
