/*
 * Plain holder without Gson annotations, typed as a DetailItem. It carries buy-amount text, an
 * enabled flag and three tip strings.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.detail.event.DetailItem;

public class GoodsStandardBuyAmount implements DetailItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String buyAmount;
    /**
     * Defaults to false, so a new instance is disabled until setEnable(true) is called; buyAmount
     * and the tips start null.
     */
    private boolean isEnable;

    public String getRemainTip() {
        return remainTip;
    }

    public void setRemainTip(String remainTip) {
        this.remainTip = remainTip;
    }

    public String getMinBuyTip() {
        return minBuyTip;
    }

    public void setMinBuyTip(String minBuyTip) {
        this.minBuyTip = minBuyTip;
    }

    public String getLimitedStoreTip() {
        return limitedStoreTip;
    }

    public void setLimitedStoreTip(String limitedStoreTip) {
        this.limitedStoreTip = limitedStoreTip;
    }

    /**
     * These fields are declared below their accessors; field order has no effect on behaviour
     * here.
     */
    private String remainTip;
    private String minBuyTip;
    private String limitedStoreTip;

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }
}
