package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 地区（编码、名称）
 */
public class MSTBaseAreaBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
