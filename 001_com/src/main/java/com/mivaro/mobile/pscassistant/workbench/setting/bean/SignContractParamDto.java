package com.mivaro.mobile.pscassistant.workbench.setting.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 支付签约参数
 */
public class SignContractParamDto {
    public static ChangeQuickRedirect changeQuickRedirect;

}
