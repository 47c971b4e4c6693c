/*
 * A named group of delivery-and-installation lines. It holds a type name and code, a label, a
 * display order and the MSTDeliveryAndInstallBean items in the group. MSTDeliveryAndInstallResp
 * returns a list of these groups.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 配送安装分组
 */
public class MSTDeliveryAndInstallGroup {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** 分组名字 */
    private String groupTypeName;

    /** 分组类别 */
    private String groupTypeCode;

    /** 分组名字类别相同可用作分割线 */
    private String labelName;

    /** 排序 */
    private String displayOrder;

    /**
     * The itemInfo field is declared below these accessors.
     */
    public List<MSTDeliveryAndInstallBean> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<MSTDeliveryAndInstallBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    /** 商品信息 */
    private List<MSTDeliveryAndInstallBean> itemInfo;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getGroupTypeCode() {
        return groupTypeCode;
    }

    public void setGroupTypeCode(String groupTypeCode) {
        this.groupTypeCode = groupTypeCode;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
    }

    /**
     * displayOrder is a string, so a text comparison puts "10" before "2".
     */
    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }
}
