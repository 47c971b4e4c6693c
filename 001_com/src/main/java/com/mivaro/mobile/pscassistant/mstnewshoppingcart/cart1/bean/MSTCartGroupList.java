package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 购物车1 商品分组（goodsStatus "1" 为失效商品组）
 */
public class MSTCartGroupList {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupName;
    private String distributorName;
    private String goodsStatus;
    private String goodsType;
    private List<MSTCartItemBean> cartItemList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public List<MSTCartItemBean> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<MSTCartItemBean> cartItemList) {
        this.cartItemList = cartItemList;
    }
}
