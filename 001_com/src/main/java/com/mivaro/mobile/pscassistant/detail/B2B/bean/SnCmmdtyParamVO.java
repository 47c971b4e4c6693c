/*
 * Pairs a parameter description with its value as two strings, set through chainable setters.
 * Apart from field access, its only behaviour is a patch-guarded toString.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SnCmmdtyParamVO {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String paramDesc;
    private String paramValue;

    public String getParamDesc() {
        return paramDesc;
    }

    public SnCmmdtyParamVO setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
        return this;
    }

    public String getParamValue() {
        return paramValue;
    }

    public SnCmmdtyParamVO setParamValue(String paramValue) {
        this.paramValue = paramValue;
        return this;
    }

    /**
     * Prints both strings in single quotes, for example SnCmmdtyParamVO{paramDesc='null',
     * paramValue='null'} when nothing is set. The output is replaced by a patched result when
     * PatchProxy reports one.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20031, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20031, new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("SnCmmdtyParamVO{");
        sb.append("paramDesc='").append(paramDesc).append('\'');
        sb.append(", paramValue='").append(paramValue).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
