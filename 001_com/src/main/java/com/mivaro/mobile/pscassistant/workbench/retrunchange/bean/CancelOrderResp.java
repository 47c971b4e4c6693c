package com.mivaro.mobile.pscassistant.workbench.retrunchange.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 取消订单 / 取消退货单的返回
 */
public class CancelOrderResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;


}
