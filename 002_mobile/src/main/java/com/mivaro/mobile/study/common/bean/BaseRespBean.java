package com.mivaro.mobile.study.common.bean;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code 为 "000000" 表示成功，msg 为服务端的提示。
 */
public class BaseRespBean implements Serializable {

    public static final String SUCCESS_CODE = "000000";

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

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }
}
