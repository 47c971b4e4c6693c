package com.mivaro.mobile.pscassistant.goods.list.model;

/**
 * 筛选中的一个品牌
 */
public class BrandListBean {
    private String brandCode;
    private String brandName;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
