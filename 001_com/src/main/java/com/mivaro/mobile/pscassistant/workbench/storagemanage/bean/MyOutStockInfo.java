package com.mivaro.mobile.pscassistant.workbench.storagemanage.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 提交出库、入库的返回
 */
public class MyOutStockInfo extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        return "MyOutStockInfo{code=" + getCode() + ", msg=" + getMsg() + "}";
    }
}
