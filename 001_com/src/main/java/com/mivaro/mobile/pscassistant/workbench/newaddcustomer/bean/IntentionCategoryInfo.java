package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 保存顾客：一个意向品类（品类编码、预计金额、意向品牌）
 */
public class IntentionCategoryInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String intentionCategory;
    private String expectedPurchaseAmount;
    private String intentionBrand;

    public String getIntentionCategory() {
        return intentionCategory;
    }

    public void setIntentionCategory(String intentionCategory) {
        this.intentionCategory = intentionCategory;
    }

    public String getExpectedPurchaseAmount() {
        return expectedPurchaseAmount;
    }

    public void setExpectedPurchaseAmount(String expectedPurchaseAmount) {
        this.expectedPurchaseAmount = expectedPurchaseAmount;
    }

    public String getIntentionBrand() {
        return intentionBrand;
    }

    public void setIntentionBrand(String intentionBrand) {
        this.intentionBrand = intentionBrand;
    }
}
