package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductListBean;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.ArrayList;

/**
 * 意向商品搜索页返回时发出：选中商品的编码与本页新勾选的商品
 */
public class IntentionGoodsEvent extends SuningEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ArrayList<String> intentionGoodsCodeList;
    private ArrayList<ProductListBean> intentionGoodsLists;

    public ArrayList<String> getIntentionGoodsCodeList() {
        return intentionGoodsCodeList;
    }

    public void setIntentionGoodsCodeList(ArrayList<String> intentionGoodsCodeList) {
        this.intentionGoodsCodeList = intentionGoodsCodeList;
    }

    public ArrayList<ProductListBean> getIntentionGoodsLists() {
        return intentionGoodsLists;
    }

    public void setIntentionGoodsLists(ArrayList<ProductListBean> intentionGoodsLists) {
        this.intentionGoodsLists = intentionGoodsLists;
    }
}
