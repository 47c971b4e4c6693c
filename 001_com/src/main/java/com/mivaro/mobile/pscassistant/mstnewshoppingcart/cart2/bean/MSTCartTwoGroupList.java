package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 购物车2 商品分组
 */
public class MSTCartTwoGroupList {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupType;
    private String distributorName;
    private List<MSTCartTwoItemBean> cartItemList;

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public List<MSTCartTwoItemBean> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<MSTCartTwoItemBean> cartItemList) {
        this.cartItemList = cartItemList;
    }
}
