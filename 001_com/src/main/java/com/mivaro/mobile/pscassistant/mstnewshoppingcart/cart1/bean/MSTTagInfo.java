package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 商品标签
 */
public class MSTTagInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String tagContent;

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }
}
