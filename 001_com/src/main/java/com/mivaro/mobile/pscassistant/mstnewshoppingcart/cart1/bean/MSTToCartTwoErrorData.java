package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 去结算校验失败的商品
 */
public class MSTToCartTwoErrorData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String deficitCartItemCode;
    private String goodsName;
    private String goodsImgUrl;
    private String failMsg;

    public String getDeficitCartItemCode() {
        return deficitCartItemCode;
    }

    public void setDeficitCartItemCode(String deficitCartItemCode) {
        this.deficitCartItemCode = deficitCartItemCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }
}
