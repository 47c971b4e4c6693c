package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;

import java.util.List;

/**
 * 购物车（旧）中一个供应商的商品；supplierType 为 "-1" 的是失效商品
 */
public class MSTCartSupplierList {
    private String supplierId;
    private String supplierName;
    private String supplierType;
    private List<ProductBean> cartItemDto;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    public List<ProductBean> getCartItemDto() {
        return cartItemDto;
    }

    public void setCartItemDto(List<ProductBean> cartItemDto) {
        this.cartItemDto = cartItemDto;
    }
}
