package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 提交订单成功的信息
 */
public class PSCOrderSubmitSuccessInfoData {
    public static ChangeQuickRedirect changeQuickRedirect;
}
