package com.mivaro.mobile.pscassistant.base.pageroute;

import android.content.Context;

/**
 * 按页面类型编码（snstoreTypeCode）打开页面的路由
 */
public class DefaultPageRouter extends PageRouter {

    public DefaultPageRouter(Context context) {
        super(context);
    }

    /**
     * 同 route：类型编码与地址
     */
    public void a(String typeCode, String addrUrl) {
        route(typeCode, addrUrl);
    }
}
