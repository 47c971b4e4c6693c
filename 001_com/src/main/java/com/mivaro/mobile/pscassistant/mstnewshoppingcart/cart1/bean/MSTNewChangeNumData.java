/*
 * Holds three values: isEnough and inventory as strings, and a list of MSTNewCartOneData. All
 * three are read and written through plain accessors.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MSTNewChangeNumData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a string, so callers compare its text; nothing here converts it to a boolean.
     */
    private String isEnough;
    private String inventory;
    private List<MSTNewCartOneData> list;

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

    public List<MSTNewCartOneData> getList() {
        return list;
    }

    public void setList(List<MSTNewCartOneData> list) {
        this.list = list;
    }
}
