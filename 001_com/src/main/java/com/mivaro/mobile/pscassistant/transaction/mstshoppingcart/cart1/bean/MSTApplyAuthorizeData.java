/*
 * Holds the single applyId string carried in an MSTApplyAuthorizeResp payload.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

public class MSTApplyAuthorizeData {

    private String applyId;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
