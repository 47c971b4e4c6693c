package com.mivaro.mobile.pscassistant.workbench.order.bean.base;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 接口返回的公共部分：code 与 msg
 */
public class MSTBaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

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
        return "000000".equals(code);
    }

}
