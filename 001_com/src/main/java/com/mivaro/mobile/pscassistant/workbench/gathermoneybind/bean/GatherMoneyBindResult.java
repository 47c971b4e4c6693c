package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 提交收银绑定的返回
 */
public class GatherMoneyBindResult extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

}
