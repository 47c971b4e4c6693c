/*
 * Holds one order line item for the order screens: product codes and names, prices and counts kept
 * as strings, return, logistics, installation, review and combination-package data, plus nested
 * lists of tags, properties and child items. Most members are plain getters and setters, and the
 * few derived checks compare a string flag against one fixed code, giving false for null. The
 * object moves between components as a Parcelable: writeToParcel writes the parent's data and then
 * every field here in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in exactly that order, rebuilding child items recursively. Several methods first ask
 * PatchProxy whether a patch replaces them and return its result when it does.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 订单条目
 */
public class OrderItemBean extends CommonOrderItemBean implements Parcelable, IOrderItem {

    /**
     * Marks this entry as a title row rather than an ordinary item; it crosses the parcel as a
     * single byte, and toString prints it first.
     */
    private boolean isTitle;

    /**
     * Returns the stored reference as is; after unparceling it is null when a null list was
     * written and a fresh list otherwise.
     */
    public List<TagInfo> getCommTagInfoList() {
        return commTagInfoList;
    }

    public void setCommTagInfoList(List<TagInfo> commTagInfoList) {
        this.commTagInfoList = commTagInfoList;
    }

    public List<TagInfo> getActivityTagInfoList() {
        return activityTagInfoList;
    }

    public void setActivityTagInfoList(List<TagInfo> activityTagInfoList) {
        this.activityTagInfoList = activityTagInfoList;
    }

    public boolean isFactoryInstall() {
        // PatchProxy is consulted first; when its result reports isSupported, the patched value is
        // returned and the check below never runs, so edits to this body have no effect while such
        // a patch is active.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27992, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only when installFlag is exactly "2"; null, empty or any other code gives false.
        // Example: "2" gives true, while "1" and "02" give false because the match is literal.
        if (!TextUtils.isEmpty(installFlag) && "2".equals(installFlag)) {
            return true;
        }
        return false;
    }

    /**
     * Counterpart of isFactoryInstall for the code "1"; since one string cannot equal both codes,
     * the two checks are never true together.
     */
    public boolean isSuningInstall() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27993, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: installFlag "1" yields true here and false in isFactoryInstall; a null flag
        // yields false in both.
        if (!TextUtils.isEmpty(installFlag) && "1".equals(installFlag)) {
            return true;
        }
        return false;
    }

    /**
     * 子订单商品名称
     */
    public String cmmdtyName;
    /**
     * 子订单商品编号
     */
    public String cmmdtyCode;
    /**
     * 子订单商品编码
     */
    private String snCmmdtyCode;
    /**
     * 商家商品代码
     */
    private String merGoodsCode;
    /**
     * 子订单商品名称
     */
    private String snCmmdtyName;
    /**
     * 子订单编号
     */
    private String orderItemCode;

    /**
     * 是否是补货订单
     */
    private String isSupplmeent;
    /**
     * 虚拟商品核销标识
     */
    private String writeOffFlag;
    /**
     * 验证码
     */
    private String writeOffCode;

    /**
     * 验证码名称
     */
    private String writeOffName;
    /**
     * 成交价（单价）
     */
    private String unitPrice;
    /**
     * 原购买价（会员价格）
     */
    private String sellPrice;
    /**
     * 商品数量
     */
    private String quantity;
    /**
     * 退货数量
     */
    private String returnedNum;
    /**
     * 可退货数量
     */
    private String canReturnNum;
    /**
     * 商品状态。0--正常；1--退货,同“getReturnState”值；2--换货
     */
    private String orderItemState;
    /**
     * 配送状态
     */
    private String logisticsState;

    /**
     * Display text kept beside logisticsState; it is stored and parcelled as given, and nothing in
     * this class derives it from the state code.
     */
    private String logisticsStateText;
    /**
     * 退货状态
     */
    private String returnState;
    /**
     * 订单类型
     */
    private String orderType;
    /**
     * 经销商名称编码
     */
    private String distributeCode;
    /**
     * 经销商名称
     */
    private String distributeName;

    /**
     * 配送方式，0--送货上门；1--自提
     */
    private String shipMethod;
    /**
     * 实收价格。
     */
    private String actualPayPrice;
    /**
     * 商品图片URL
     */
    private String imageUrl;
    /**
     * 商品规格
     */
    private List<ProductProperty> property;
    /**
     * 商品标签
     */
    private List<TagItem> tagList;

    /**
     * A second TagItem list kept apart from tagList; both are rebuilt with TagItem.CREATOR, and
     * the parcel writes tagList first, then this one.
     */
    private List<TagItem> tagInfoList;

    /**
     * Nested delivery details, written with writeParcelable and read back using this type's class
     * loader, so a null value comes back as null.
     */
    private OmsOderDeliverybean omsDeliveryInfo;

    /**
     * Per-item button data, parcelled the same way as omsDeliveryInfo and directly after it.
     */
    private PosOrderItemBtn orderItemBtns;

    /**
     * 组合ITEM信息
     */
    private List<OrderItemBean> combinationItemInfo;

    /**
     * Parcelled right after itemTopTip but left out of toString.
     */
    private String serviceFlag;

    /**
     * TagInfo lists, a different element type from the TagItem lists above; these two are the last
     * entries written to and read from the parcel.
     */
    private List<TagInfo> commTagInfoList;

    private List<TagInfo> activityTagInfoList;

    public String getServiceFlag() {
        return serviceFlag;
    }

    public void setServiceFlag(String serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    public String getWriteOffFlag() {
        return writeOffFlag;
    }

    public void setWriteOffFlag(String writeOffFlag) {
        this.writeOffFlag = writeOffFlag;
    }

    public String getWriteOffCode() {
        return writeOffCode;
    }

    public void setWriteOffCode(String writeOffCode) {
        this.writeOffCode = writeOffCode;
    }

    public String getWriteOffName() {
        return writeOffName;
    }

    public void setWriteOffName(String writeOffName) {
        this.writeOffName = writeOffName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The tip strings and serviceFlag travel in the parcel after packGoodName and before the
     * TagInfo lists.
     */
    public String getCombinationReturnTip() {
        return combinationReturnTip;
    }

    public void setCombinationReturnTip(String combinationReturnTip) {
        this.combinationReturnTip = combinationReturnTip;
    }

    public String getItemTopTip() {
        return itemTopTip;
    }

    public void setItemTopTip(String itemTopTip) {
        this.itemTopTip = itemTopTip;
    }

    /**
     * Reads the flag through getSunPackageFlag rather than the field, so an override of that
     * getter changes this result. True only for the literal "2"; null or any other value gives
     * false.
     */
    public boolean isSunPackage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27994, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if ("2".equals(getSunPackageFlag())) {
            return true;
        }
        return false;
    }

    public List<TagItem> getTagInfoList() {
        return tagInfoList;
    }

    public void setTagInfoList(List<TagItem> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    public String getLogisticsStateText() {
        return logisticsStateText;
    }

    public void setLogisticsStateText(String logisticsStateText) {
        this.logisticsStateText = logisticsStateText;
    }

    public String getSunPackageFlag() {
        return sunPackageFlag;
    }

    public void setSunPackageFlag(String sunPackageFlag) {
        this.sunPackageFlag = sunPackageFlag;
    }

    /**
     * 配送时效描述
     */
    private String deliveryTime;

    /**
     * 百货是否子品
     */
    private String sunPackageFlag;


    /**
     * 组合商品名称
     */
    private String packGoodName;
    /**
     * 组合商品首品标识
     */
    private String packFistFlag;
    /**
     * 组合商品末品标识
     */
    private String packLastFlag;

    /**
     * packGoodName, packFistFlag and packLastFlag are parcelled as the last three combination
     * fields, in the order packFistFlag, packLastFlag, packGoodName.
     */
    public String getPackGoodName() {
        return packGoodName;
    }

    public void setPackGoodName(String packGoodName) {
        this.packGoodName = packGoodName;
    }

    public String getPackFistFlag() {
        return packFistFlag;
    }

    public void setPackFistFlag(String packFistFlag) {
        this.packFistFlag = packFistFlag;
    }

    public String getPackLastFlag() {
        return packLastFlag;
    }

    public void setPackLastFlag(String packLastFlag) {
        this.packLastFlag = packLastFlag;
    }

    public String getCombinationFlag() {
        return combinationFlag;
    }

    /**
     * Boolean view of combinationFlag, true only for the literal "1"; a null or empty flag fails
     * the emptiness test first and gives false.
     */
    public boolean isCombinationFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27995, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!TextUtils.isEmpty(getCombinationFlag()) && "1".equals(getCombinationFlag())) {
            return true;
        }
        return false;
    }

    public void setCombinationFlag(String combinationFlag) {
        this.combinationFlag = combinationFlag;
    }

    public String getCombinationCode() {
        return combinationCode;
    }

    public void setCombinationCode(String combinationCode) {
        this.combinationCode = combinationCode;
    }

    /**
     * 组合商品标识
     */
    private String combinationFlag;
    /**
     * 组合商品code
     */
    private String combinationCode;
    /**
     * 组合商品名称
     */
    private String packageName;

    /**
     * Counts are kept as strings, so comparing returnedNum, canReturnNum and quantity needs
     * parsing by the caller; nothing here checks that they agree.
     */
    public String getReturnedNum() {
        return returnedNum;
    }

    public void setReturnedNum(String returnedNum) {
        this.returnedNum = returnedNum;
    }

    public String getCanReturnNum() {
        return canReturnNum;
    }

    public void setCanReturnNum(String canReturnNum) {
        this.canReturnNum = canReturnNum;
    }

    /**
     * Receiver contact details, parcelled right after spItemList in the order name, phone,
     * address.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    /**
     * 无忧包赠品信息列表（商品列表页面使用，不是必传字段）
     */
    private List<OrderSunpackageItem> spItemList;

    public List<OrderSunpackageItem> getSpItemList() {
        return spItemList;
    }

    /**
     * Returns this so calls can be chained, unlike the void setters used for most fields in this
     * class.
     */
    public OrderItemBean setSpItemList(List<OrderSunpackageItem> spItemList) {
        this.spItemList = spItemList;
        return this;
    }

    public String getServiceType() {
        return serviceType;
    }

    public OrderItemBean setServiceType(String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public String getServiceOrderCode() {
        return serviceOrderCode;
    }

    public OrderItemBean setServiceOrderCode(String serviceOrderCode) {
        this.serviceOrderCode = serviceOrderCode;
        return this;
    }

    public String getInstallApiType() {
        return installApiType;
    }

    public OrderItemBean setInstallApiType(String installApiType) {
        this.installApiType = installApiType;
        return this;
    }

    public String getInstallView() {
        return installView;
    }

    public OrderItemBean setInstallView(String installView) {
        this.installView = installView;
        return this;
    }

    public String getReturnExchangeRecordView() {
        return returnExchangeRecordView;
    }

    public OrderItemBean setReturnExchangeRecordView(String returnExchangeRecordView) {
        this.returnExchangeRecordView = returnExchangeRecordView;
        return this;
    }

    public String getReturnExchangeView() {
        return returnExchangeView;
    }

    public OrderItemBean setReturnExchangeView(String returnExchangeView) {
        this.returnExchangeView = returnExchangeView;
        return this;
    }

    /**
     * 厂家安装电话
     */
    private String factoryPhone;

    public String getFactoryPhone() {
        return factoryPhone;
    }

    public void setFactoryPhone(String factoryPhone) {
        this.factoryPhone = factoryPhone;
    }

    public List<TagItem> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagItem> tagList) {
        this.tagList = tagList;
    }

    /**
     * Static accessor for CREATOR, the factory that rebuilds instances from a Parcel.
     */
    public static Creator<OrderItemBean> getCREATOR() {
        return CREATOR;
    }

    public String getInstallFlag() {
        return installFlag;
    }

    public OrderItemBean setInstallFlag(String installFlag) {
        this.installFlag = installFlag;
        return this;
    }

    /**
     * Returns getMerGoodsCode unless a patch replaces it; it never reads snCmmdtyCode or
     * cmmdtyCode.
     */
    public String getGoodsCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27996, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getMerGoodsCode();
    }

    public String getMerGoodsCode() {
        return merGoodsCode;
    }

    public void setMerGoodsCode(String merGoodsCode) {
        this.merGoodsCode = merGoodsCode;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Writes the isTitle field; the name drops the "is" prefix while isTitle() reads it back.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getSnCmmdtyCode() {
        return snCmmdtyCode;
    }

    public String getLanaFlag() {
        return lanaFlag;
    }

    public void setLanaFlag(String lanaFlag) {
        this.lanaFlag = lanaFlag;
    }

    public String getLanaDiscount() {
        return lanaDiscount;
    }

    public void setLanaDiscount(String lanaDiscount) {
        this.lanaDiscount = lanaDiscount;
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

    /**
     * Returns snCmmdtyCode, not the public field cmmdtyCode; the two are stored and parcelled
     * separately, so a value assigned directly to cmmdtyCode is not seen through this getter.
     */
    public String getCmmdtyCode() {
        return snCmmdtyCode;
    }

    /**
     * Likewise returns snCmmdtyName rather than the public field cmmdtyName.
     */
    public String getCmmdtyName() {
        return snCmmdtyName;
    }

    public String getOrderItemCode() {
        return orderItemCode;
    }

    public void setOrderItemCode(String orderItemCode) {
        this.orderItemCode = orderItemCode;
    }


    /**
     * Prices are stored as the strings received; no parsing, rounding or formatting happens in
     * this class.
     */
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getOrderItemState() {
        return orderItemState;
    }

    public void setOrderItemState(String orderItemState) {
        this.orderItemState = orderItemState;
    }

    public String getLogisticsState() {
        return logisticsState;
    }

    public void setLogisticsState(String logisticsState) {
        this.logisticsState = logisticsState;
    }

    public String getReturnState() {
        return returnState;
    }

    public void setReturnState(String returnState) {
        this.returnState = returnState;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Delegates through getDistributeCode rather than reading the field, so an override of that
     * getter also changes this result.
     */
    public String getDistributorCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27997, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getDistributeCode();
    }

    /**
     * Same delegation for the name, through getDistributeName.
     */
    public String getDistributorName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27998, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getDistributeName();
    }

    public String getDistributeCode() {
        return distributeCode;
    }

    public void setDistributeCode(String distributeCode) {
        this.distributeCode = distributeCode;
    }

    public String getDistributeName() {
        return distributeName;
    }

    public void setDistributeName(String distributeName) {
        this.distributeName = distributeName;
    }

    public String getShipMethod() {
        return shipMethod;
    }

    public void setShipMethod(String shipMethod) {
        this.shipMethod = shipMethod;
    }

    public String getActualPayPrice() {
        return actualPayPrice;
    }

    public void setActualPayPrice(String actualPayPrice) {
        this.actualPayPrice = actualPayPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<ProductProperty> getProperty() {
        return property;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getProperty.
     */
    public void setProperty(List<ProductProperty> property) {
        this.property = property;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * 物流信息，服务端返回后拼接滚动条的所有内容到object上
     */
    private String logisticsView;

    public String getLogisticsView() {
        return logisticsView;
    }

    public void setLogisticsView(String logisticsView) {
        this.logisticsView = logisticsView;
    }


    /*-----------------------------------------------------------------------------------------------
            售前咨询
     -----------------------------------------------------------------------------------------------*/

    /**
     * 审核状态
     */
    private String reviewState;
    /**
     * 单号
     */
    private String reviewCode;
    /**
     * 人员姓名
     */
    private String reviewName;
    /**
     * 电话
     */
    private String reviewPhone;
    /**
     * 备注
     */
    private String reviewRemark;

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getReviewCode() {
        return reviewCode;
    }

    public void setReviewCode(String reviewCode) {
        this.reviewCode = reviewCode;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }

    public String getReviewPhone() {
        return reviewPhone;
    }

    public void setReviewPhone(String reviewPhone) {
        this.reviewPhone = reviewPhone;
    }

    public String getReviewRemark() {
        return reviewRemark;
    }

    public void setReviewRemark(String reviewRemark) {
        this.reviewRemark = reviewRemark;
    }

    /**
     * 认证状态。6：变更换货申请提交，7：变更换货工单提交，8：变更融资关闭，9：审核完成
     */
    private String chgStatus;

    public String getChgStatus() {
        return chgStatus;
    }

    public void setChgStatus(String chgStatus) {
        this.chgStatus = chgStatus;
    }

    public String getOmsOrderItemNo() {
        return omsOrderItemNo;
    }

    public void setOmsOrderItemNo(String omsOrderItemNo) {
        this.omsOrderItemNo = omsOrderItemNo;
    }

    /**
     * 小订单号
     */
    private String omsOrderItemNo;

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    /**
     * 安装时间
     */
    private String installTime;

    public String getIsSupplmeent() {
        return isSupplmeent;
    }

    public void setIsSupplmeent(String isSupplmeent) {
        this.isSupplmeent = isSupplmeent;
    }

    public OmsOderDeliverybean getOmsDeliveryInfo() {
        return omsDeliveryInfo;
    }

    public void setOmsDeliveryInfo(OmsOderDeliverybean omsDeliveryInfo) {
        this.omsDeliveryInfo = omsDeliveryInfo;
    }

    public PosOrderItemBtn getOrderItemBtns() {
        return orderItemBtns;
    }

    public void setOrderItemBtns(PosOrderItemBtn orderItemBtns) {
        this.orderItemBtns = orderItemBtns;
    }


    /**
     * Each child is a full OrderItemBean, so checks such as isCombinationFlag and the parcel
     * layout apply to children as well.
     */
    public List<OrderItemBean> getCombinationItemInfo() {
        return combinationItemInfo;
    }

    public void setCombinationItemInfo(List<OrderItemBean> combinationItemInfo) {
        this.combinationItemInfo = combinationItemInfo;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    private String imeiCode;

    /**
     * Leaves every field null and isTitle false; values arrive through the setters, the public
     * fields or the Parcel constructor.
     */
    public OrderItemBean() {
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a patch claims this call, nothing below runs, so the patch then writes the whole
        // layout, the parent's part included.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 27999, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // The parent's data must come first because the Parcel constructor calls super(in) before
        // reading any field here; values are positional, with no keys.
        super.writeToParcel(dest, flags);
        // Stores the boolean as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        // From here each write must match the read at the same position in OrderItemBean(Parcel).
        // One reordered or missing line shifts every later value: dropping merGoodsCode here would
        // load snCmmdtyName's value into merGoodsCode on the other side.
        dest.writeString(this.snCmmdtyCode);
        dest.writeString(this.merGoodsCode);
        dest.writeString(this.snCmmdtyName);
        // Both the public cmmdtyName and cmmdtyCode and their sn-prefixed fields are written, so
        // all four values survive the round trip.
        dest.writeString(this.cmmdtyName);
        dest.writeString(this.cmmdtyCode);
        dest.writeString(this.orderItemCode);
        dest.writeString(this.isSupplmeent);
        dest.writeString(this.writeOffFlag);
        dest.writeString(this.writeOffCode);
        dest.writeString(this.writeOffName);
        dest.writeString(this.unitPrice);
        dest.writeString(this.sellPrice);
        dest.writeString(this.quantity);
        dest.writeString(this.returnedNum);
        dest.writeString(this.canReturnNum);
        dest.writeString(this.orderItemState);
        dest.writeString(this.logisticsState);
        dest.writeString(this.logisticsStateText);
        dest.writeString(this.returnState);
        dest.writeString(this.orderType);
        dest.writeString(this.distributeCode);
        dest.writeString(this.distributeName);
        dest.writeString(this.shipMethod);
        dest.writeString(this.actualPayPrice);
        dest.writeString(this.imageUrl);
        // writeTypedList writes a count and then each element, or a -1 marker for a null list; the
        // matching createTypedArrayList turns that marker back into null and otherwise builds a
        // new ArrayList.
        dest.writeTypedList(this.property);
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.tagInfoList);
        // The incoming flags are passed on unchanged to the nested Parcelables.
        dest.writeParcelable(this.omsDeliveryInfo, flags);
        dest.writeParcelable(this.orderItemBtns, flags);
        // Child items are written by this same method, each with its own parent data and child
        // lists.
        dest.writeTypedList(this.combinationItemInfo);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.sunPackageFlag);
        dest.writeString(this.imeiCode);
        dest.writeString(this.installTime);
        dest.writeString(this.logisticsView);
        dest.writeString(this.reviewState);
        dest.writeString(this.reviewCode);
        dest.writeString(this.reviewName);
        dest.writeString(this.reviewPhone);
        dest.writeString(this.reviewRemark);
        dest.writeString(this.chgStatus);
        dest.writeString(this.omsOrderItemNo);
        dest.writeString(this.lanaFlag);
        dest.writeString(this.lanaDiscount);
        dest.writeString(this.installFlag);
        dest.writeString(this.factoryPhone);
        dest.writeString(this.serviceType);
        dest.writeString(this.serviceOrderCode);
        dest.writeString(this.installApiType);
        dest.writeString(this.installView);
        dest.writeString(this.returnExchangeRecordView);
        dest.writeString(this.returnExchangeView);
        // A typed list placed between plain strings; its reader must use
        // OrderSunpackageItem.CREATOR at the same position.
        dest.writeTypedList(this.spItemList);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverPhone);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.combinationFlag);
        dest.writeString(this.packageName);
        dest.writeString(this.combinationCode);
        dest.writeString(this.packFistFlag);
        dest.writeString(this.packLastFlag);
        dest.writeString(this.packGoodName);

//        关怀
        dest.writeString(this.combinationReturnTip);
        // The two care-mode tips and serviceFlag are written last among the strings, mirroring the
        // reads at the end of the constructor.
        dest.writeString(this.itemTopTip);
        dest.writeString(this.serviceFlag);

        //        商品标签
        dest.writeTypedList(commTagInfoList);
        // The two TagInfo lists close the layout; any new field has to be appended after them here
        // and after the matching reads in the constructor, keeping both sides in the same order.
        dest.writeTypedList(activityTagInfoList);
    }

    /**
     * Rebuilds an instance by reading the parent's data through super(in) and then every field in
     * exactly the order writeToParcel wrote them; unlike writeToParcel it has no patch check.
     */
    public OrderItemBean(Parcel in) {
        super(in);
        // Any nonzero byte counts as true, matching the 1 or 0 written for isTitle.
        this.isTitle = in.readByte() != 0;
        this.snCmmdtyCode = in.readString();
        this.merGoodsCode = in.readString();
        this.snCmmdtyName = in.readString();
        this.cmmdtyName = in.readString();
        this.cmmdtyCode = in.readString();
        this.orderItemCode = in.readString();
        this.isSupplmeent = in.readString();
        this.writeOffFlag = in.readString();
        this.writeOffCode = in.readString();
        this.writeOffName = in.readString();
        this.unitPrice = in.readString();
        this.sellPrice = in.readString();
        this.quantity = in.readString();
        this.returnedNum = in.readString();
        this.canReturnNum = in.readString();
        this.orderItemState = in.readString();
        this.logisticsState = in.readString();
        this.logisticsStateText = in.readString();
        this.returnState = in.readString();
        this.orderType = in.readString();
        this.distributeCode = in.readString();
        this.distributeName = in.readString();
        this.shipMethod = in.readString();
        this.actualPayPrice = in.readString();
        this.imageUrl = in.readString();
        // Each list is rebuilt with its element type's CREATOR; a list written as null comes back
        // null and an empty one as an empty ArrayList.
        this.property = in.createTypedArrayList(ProductProperty.CREATOR);
        this.tagList = in.createTypedArrayList(TagItem.CREATOR);
        this.tagInfoList = in.createTypedArrayList(TagItem.CREATOR);
        // The nested type's class loader is passed so readParcelable can find that class and its
        // CREATOR.
        this.omsDeliveryInfo = in.readParcelable(OmsOderDeliverybean.class.getClassLoader());
        this.orderItemBtns = in.readParcelable(PosOrderItemBtn.class.getClassLoader());
        // Child items come back through this class's own CREATOR, which calls this constructor
        // again for each child.
        this.combinationItemInfo = in.createTypedArrayList(OrderItemBean.CREATOR);
        this.deliveryTime = in.readString();
        this.sunPackageFlag = in.readString();
        this.imeiCode = in.readString();
        this.installTime = in.readString();
        this.logisticsView = in.readString();
        this.reviewState = in.readString();
        this.reviewCode = in.readString();
        this.reviewName = in.readString();
        this.reviewPhone = in.readString();
        this.reviewRemark = in.readString();
        this.chgStatus = in.readString();
        this.omsOrderItemNo = in.readString();
        this.lanaFlag = in.readString();
        this.lanaDiscount = in.readString();
        this.installFlag = in.readString();
        this.factoryPhone = in.readString();
        this.serviceType = in.readString();
        this.serviceOrderCode = in.readString();
        this.installApiType = in.readString();
        this.installView = in.readString();
        this.returnExchangeRecordView = in.readString();
        this.returnExchangeView = in.readString();
        // Read at the same position where writeToParcel wrote spItemList, between
        // returnExchangeView and receiverName.
        this.spItemList = in.createTypedArrayList(OrderSunpackageItem.CREATOR);
        this.receiverName = in.readString();
        this.receiverPhone = in.readString();
        this.receiverAddress = in.readString();
        this.combinationFlag = in.readString();
        this.packageName = in.readString();
        this.combinationCode = in.readString();
        this.packFistFlag = in.readString();
        this.packLastFlag = in.readString();
        this.packGoodName = in.readString();
//        关怀
        this.combinationReturnTip = in.readString();
        this.itemTopTip = in.readString();
        this.serviceFlag = in.readString();

        //        商品标签
        commTagInfoList = in.createTypedArrayList(TagInfo.CREATOR);
        // Last reads of the layout, matching the last two writes in writeToParcel.
        activityTagInfoList = in.createTypedArrayList(TagInfo.CREATOR);
    }

    /**
     * Factory the Parcel framework uses to rebuild instances; createFromParcel hands off to the
     * Parcel constructor unless a patch supplies the object.
     */
    public static final Creator<OrderItemBean> CREATOR = new Creator<OrderItemBean>() {
        // Redirect field for the anonymous creator itself, separate from the class-level one,
        // because its proxy call passes the creator as the target.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public OrderItemBean createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 28000, new Class[]{Parcel.class}, OrderItemBean.class);
            if (result.isSupported) {
                return (OrderItemBean) result.result;
            } else {
                return new OrderItemBean(source);
            }
        }

        @Override
        public OrderItemBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; no patch check applies
            // here.
            return new OrderItemBean[size];
        }
    };

    /**
     * Class-level redirect consulted by each patched instance method in this class before it runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        // Builds a debug string from a subset of the fields: product names and codes, write-off
        // data, distributor data, the TagInfo lists, nested objects, child items and the tips are
        // left out, and combinationFlag and combinationCode are printed under the labels
        // packGoodFlag and packGoodCode.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27991, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "OrderItemBean{" +
                    "isTitle=" + isTitle +
                    ", orderItemCode='" + orderItemCode + '\'' +
                    ", unitPrice='" + unitPrice + '\'' +
                    ", sellPrice='" + sellPrice + '\'' +
                    ", quantity='" + quantity + '\'' +
                    ", orderItemState='" + orderItemState + '\'' +
                    ", logisticsState='" + logisticsState + '\'' +
                    ", returnState='" + returnState + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", shipMethod='" + shipMethod + '\'' +
                    ", actualPayPrice='" + actualPayPrice + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", property=" + property +
                    ", tagList=" + tagList +
                    ", deliveryTime='" + deliveryTime + '\'' +
                    ", installTime='" + installTime + '\'' +
                    ", logisticsView='" + logisticsView + '\'' +
                    ", reviewState='" + reviewState + '\'' +
                    ", reviewCode='" + reviewCode + '\'' +
                    ", reviewName='" + reviewName + '\'' +
                    ", reviewPhone='" + reviewPhone + '\'' +
                    ", reviewRemark='" + reviewRemark + '\'' +
                    ", chgStatus='" + chgStatus + '\'' +
                    ", omsOrderItemNo='" + omsOrderItemNo + '\'' +
                    ", installFlag='" + installFlag + '\'' +
                    ", factoryPhone='" + factoryPhone + '\'' +
                    ", serviceType='" + serviceType + '\'' +
                    ", serviceOrderCode='" + serviceOrderCode + '\'' +
                    ", installApiType='" + installApiType + '\'' +
                    ", installView='" + installView + '\'' +
                    ", returnExchangeRecordView='" + returnExchangeRecordView + '\'' +
                    ", returnExchangeView='" + returnExchangeView + '\'' +
                    ", spItemList=" + spItemList +
                    ", receiverName='" + receiverName + '\'' +
                    ", receiverPhone='" + receiverPhone + '\'' +
                    ", receiverAddress='" + receiverAddress + '\'' +
                    ", packGoodFlag='" + combinationFlag + '\'' +
                    ", packGoodCode='" + combinationCode + '\'' +
                    ", packFistFlag='" + packFistFlag + '\'' +
                    ", packLastFlag='" + packLastFlag + '\'' +
                    ", packGoodName='" + packGoodName + '\'' +
                    '}';
        }
    }

    /*-----------------------------------------------------------------------------------------------
           安装相关
    -----------------------------------------------------------------------------------------------*/
    private String serviceType;
    /**
     * 服务单号
     */
    private String serviceOrderCode;
    /**
     * These installation and return-exchange strings are stored, parcelled and printed as given;
     * no method in this class reads or interprets them.
     */
    private String installApiType;
    private String installView;
    private String returnExchangeRecordView;
    private String returnExchangeView;

    /**
     * Carried only through getters, setters and the parcel; no method here reads their values, and
     * toString leaves them out.
     */
    private String lanaFlag;
    private String lanaDiscount;

    /**
     * 安装标识：1 对应 isSuningInstall，2 对应 isFactoryInstall
     */
    private String installFlag;

    /**
     * 关怀版 组合商品退货提示
     */
    private String combinationReturnTip;
    /**
     * 关怀版 条目顶部提示
     */
    private String itemTopTip;
}
