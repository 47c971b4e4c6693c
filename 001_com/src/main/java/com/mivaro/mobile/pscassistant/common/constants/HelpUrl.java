package com.mivaro.mobile.pscassistant.common.constants;

import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

/**
 * 帮助中心各条目的网页
 */
public class HelpUrl {
    private static final String BASE = UrlConfig.H5_BASE_URL + "help/";
    public static final String ORDER_TRACK = BASE + "order-track.html";
    public static final String CANCEL_ORDER = BASE + "cancel-order.html";
    public static final String DELIVERY_QUERY = BASE + "delivery-query.html";
    public static final String DELIVERY_COMMITMENT = BASE + "delivery-commitment.html";
    public static final String POLICY = BASE + "policy.html";
    public static final String INSPECTION = BASE + "inspection.html";
    public static final String PAYMENT_METHOD = BASE + "payment-method.html";
    public static final String RECOVER_PASSWORD = BASE + "recover-password.html";
    public static final String MODIFY = BASE + "modify.html";
}
