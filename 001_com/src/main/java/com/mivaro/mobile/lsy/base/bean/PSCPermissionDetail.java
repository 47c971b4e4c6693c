package com.mivaro.mobile.lsy.base.bean;

import java.io.Serializable;

/**
 * 一项功能权限：功能编码与名称。
 */
public class PSCPermissionDetail implements Serializable {
    private String functionCode;
    private String functionName;

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
