/*
 * Holds a single result code that Gson fills from the JSON key code, exposed as getResultCode and
 * setResultCode rather than under the field's own name.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class BaseResult {
    @SerializedName("code")
    protected String code;

    public String getResultCode() {
        return code;
    }

    public void setResultCode(String code) {
        this.code = code;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
