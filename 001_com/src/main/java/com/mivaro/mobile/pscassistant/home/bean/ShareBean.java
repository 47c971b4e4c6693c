/*
 * Pairs an item code with a share count. It has plain accessors and no validation, and shareNum
 * stays 0 until it is set.
 */
package com.mivaro.mobile.pscassistant.home.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class ShareBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String cmmdtyCode;
    private int shareNum;

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }
}
