/*
 * Holds the single spQrcodeUrl string read from a response payload, with a plain getter and a
 * setter that returns nothing.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class YGSunCodeData {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String spQrcodeUrl;


    public String getSpQrcodeUrl() {
        return spQrcodeUrl;
    }

    public void setSpQrcodeUrl(String spQrcodeUrl) {
        this.spQrcodeUrl = spQrcodeUrl;
    }
}
