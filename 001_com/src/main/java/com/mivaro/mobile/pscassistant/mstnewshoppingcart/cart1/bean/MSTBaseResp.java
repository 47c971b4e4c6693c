package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 购物车接口响应的公共部分（code、msg）。
 */
public class MSTBaseResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
}
