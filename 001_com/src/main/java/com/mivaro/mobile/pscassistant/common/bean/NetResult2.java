package com.mivaro.mobile.pscassistant.common.bean;

/**
 * 接口返回的公共部分：返回码（"000000"为成功）与提示信息
 */
public class NetResult2 {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
