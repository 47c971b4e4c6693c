package com.mivaro.mobile.pscassistant.workbench.bonus.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 提成商品；last 标记是否为列表最后一条（用于显示到底提示）
 */
public class GoodsBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String snCmmdtyCode;
    private String snCmmdtyName;
    private String imageUrl;
    private String supplierName;
    private String commisionRuleInfo;
    private String commisionStartDate;
    private String commisionEndDate;
    private boolean last;

    public String getSnCmmdtyCode() {
        return snCmmdtyCode;
    }

    public void setSnCmmdtyCode(String snCmmdtyCode) {
        this.snCmmdtyCode = snCmmdtyCode;
    }

    public String getSnCmmdtyName() {
        return snCmmdtyName;
    }

    public void setSnCmmdtyName(String snCmmdtyName) {
        this.snCmmdtyName = snCmmdtyName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCommisionRuleInfo() {
        return commisionRuleInfo;
    }

    public void setCommisionRuleInfo(String commisionRuleInfo) {
        this.commisionRuleInfo = commisionRuleInfo;
    }

    public String getCommisionStartDate() {
        return commisionStartDate;
    }

    public void setCommisionStartDate(String commisionStartDate) {
        this.commisionStartDate = commisionStartDate;
    }

    public String getCommisionEndDate() {
        return commisionEndDate;
    }

    public void setCommisionEndDate(String commisionEndDate) {
        this.commisionEndDate = commisionEndDate;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
