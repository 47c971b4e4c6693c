package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import java.util.List;

/**
 * 提货商品分组
 */
public class SaleOutGoodsGroupVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String groupName;
    private String emptyDiffType;
    private List<SaleOutGoodsVO> saleOutGoodsList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getEmptyDiffType() {
        return emptyDiffType;
    }

    public void setEmptyDiffType(String emptyDiffType) {
        this.emptyDiffType = emptyDiffType;
    }

    public List<SaleOutGoodsVO> getSaleOutGoodsList() {
        return saleOutGoodsList;
    }

    public void setSaleOutGoodsList(List<SaleOutGoodsVO> saleOutGoodsList) {
        this.saleOutGoodsList = saleOutGoodsList;
    }

}
