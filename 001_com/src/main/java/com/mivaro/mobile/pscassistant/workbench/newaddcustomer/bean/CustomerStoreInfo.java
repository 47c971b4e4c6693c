package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 保存顾客：门店信息、意向品类与意向商品
 */
public class CustomerStoreInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CustomerStoreDetailInfo custStore;
    private List<IntentionCategoryInfo> intentionCategoryList;
    private List<IntentionGoodsInfo> intentionGoodsList;

    public CustomerStoreDetailInfo getCustStore() {
        return custStore;
    }

    public void setCustStore(CustomerStoreDetailInfo custStore) {
        this.custStore = custStore;
    }

    public List<IntentionCategoryInfo> getIntentionCategoryList() {
        return intentionCategoryList;
    }

    public void setIntentionCategoryList(List<IntentionCategoryInfo> intentionCategoryList) {
        this.intentionCategoryList = intentionCategoryList;
    }

    public List<IntentionGoodsInfo> getIntentionGoodsList() {
        return intentionGoodsList;
    }

    public void setIntentionGoodsList(List<IntentionGoodsInfo> intentionGoodsList) {
        this.intentionGoodsList = intentionGoodsList;
    }
}
