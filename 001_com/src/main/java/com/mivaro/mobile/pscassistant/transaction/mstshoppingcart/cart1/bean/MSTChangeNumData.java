/*
 * Holds the result of a quantity change: the stock flag, the remaining inventory and the updated
 * cart lines as MSTCartOneData, all null until set.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import java.util.List;

/**
 * 修改商品数量
 */

public class MSTChangeNumData {

    /**
     * Both stock values are text as received and are not parsed in this class.
     */
    private String isEnough; //是否有货
    private String inventory; //剩余货物数量
    private List<MSTCartOneData> list;

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getIsEnough() {
        return isEnough;
    }

    public void setIsEnough(String isEnough) {
        this.isEnough = isEnough;
    }

    public List<MSTCartOneData> getList() {
        return list;
    }

    public void setList(List<MSTCartOneData> list) {
        this.list = list;
    }
}
