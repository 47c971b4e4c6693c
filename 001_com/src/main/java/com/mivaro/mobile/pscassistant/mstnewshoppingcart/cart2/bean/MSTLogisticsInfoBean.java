package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 商品的配送与安装时间
 */
public class MSTLogisticsInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String deliveryDate;
    private String deliveryTime;
    private String installDate;
    private String installTime;
    private String installMobile;

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String getInstallMobile() {
        return installMobile;
    }

    public void setInstallMobile(String installMobile) {
        this.installMobile = installMobile;
    }
}
