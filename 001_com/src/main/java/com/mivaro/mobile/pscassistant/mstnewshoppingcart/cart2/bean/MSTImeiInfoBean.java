/*
 * Pairs a device id with a device code as two plain strings. Nothing links or checks them, so
 * either one may be null or set without the other.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 设备编码实体
 */
public class MSTImeiInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 设备ID */
    private String imeiId;

    /** 设备CODE */
    private String imeiCode;

    public String getImeiId() {
        return imeiId;
    }

    public void setImeiId(String imeiId) {
        this.imeiId = imeiId;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }
}
