package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 顾客表单的一个可选项（性别、年龄段、意向标签、意向品类）：编码与名称
 */
public class BasicConfigVO {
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
