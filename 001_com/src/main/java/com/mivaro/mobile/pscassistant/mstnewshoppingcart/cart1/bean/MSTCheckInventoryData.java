package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 库存校验结果（新旧购物车共用）
 */
public class MSTCheckInventoryData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String supplierId;
    private String productCode;
    private String isEnough;
    private String inventory;
    private String blueAConsistent;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getIsEnough() {
        return isEnough;
    }

    public void setIsEnough(String isEnough) {
        this.isEnough = isEnough;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getBlueAConsistent() {
        return blueAConsistent;
    }

    public void setBlueAConsistent(String blueAConsistent) {
        this.blueAConsistent = blueAConsistent;
    }
}
