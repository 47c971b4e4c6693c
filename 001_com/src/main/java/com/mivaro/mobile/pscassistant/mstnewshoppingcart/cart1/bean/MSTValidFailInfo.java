package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 去结算校验失败信息：failType "2" 可申请授权
 */
public class MSTValidFailInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String failType;
    private String failDesc;
    private List<MSTToCartTwoErrorData> failList;

    public String getFailType() {
        return failType;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }

    public String getFailDesc() {
        return failDesc;
    }

    public void setFailDesc(String failDesc) {
        this.failDesc = failDesc;
    }

    public List<MSTToCartTwoErrorData> getFailList() {
        return failList;
    }

    public void setFailList(List<MSTToCartTwoErrorData> failList) {
        this.failList = failList;
    }
}
