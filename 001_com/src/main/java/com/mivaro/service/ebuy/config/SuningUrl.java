package com.mivaro.service.ebuy.config;

import android.text.TextUtils;

/**
 * SDK 各服务器的基础地址，按环境选择。"local" 环境把每个服务器指向同一个基础地址
 * （由 initLocal 给出）下的一个短前缀。
 */
public class SuningUrl {
    public static String ENVIRONMENT = "prd";

    public static String PASSPORT_SUNING_COM = "";
    public static String AQ_SUNING_COM = "";
    public static String MY_API_SUNING_COM = "";
    public static String REG_SUNING_COM = "";
    public static String IPSERVICE_SUNING_COM = "";
    public static String REVIEW_SUNING_COM = "";
    public static String PRODUCT_M_SUNING_COM = "";
    public static String IMAGE_SUNING_CN = "";

    private static String localBase = "";

    private static void initUrl(String suffix) {
        PASSPORT_SUNING_COM = "https://passport" + suffix + ".ebuy.example/";
        AQ_SUNING_COM = "https://aq" + suffix + ".ebuy.example/";
        MY_API_SUNING_COM = "https://myapi" + suffix + ".ebuy.example/";
        REG_SUNING_COM = "https://reg" + suffix + ".ebuy.example/";
        IPSERVICE_SUNING_COM = "https://ipservice" + suffix + ".ebuy.example/";
        REVIEW_SUNING_COM = "https://review" + suffix + ".ebuy.example/";
        PRODUCT_M_SUNING_COM = "https://product" + suffix + ".ebuy.example/";
        IMAGE_SUNING_CN = "https://image" + suffix + ".ebuy.example/";
    }

    private static void initLocalUrl() {
        String base = localBase.endsWith("/") ? localBase : localBase + "/";
        PASSPORT_SUNING_COM = base + "snpassport/";
        AQ_SUNING_COM = base + "snaq/";
        MY_API_SUNING_COM = base + "snmyapi/";
        REG_SUNING_COM = base + "snreg/";
        IPSERVICE_SUNING_COM = base + "snipservice/";
        REVIEW_SUNING_COM = base + "snreview/";
        PRODUCT_M_SUNING_COM = base + "snproduct/";
        IMAGE_SUNING_CN = base + "snimage/";
    }

    /** 选用本机的后端：base 如 "http://127.0.0.1:18080/"。 */
    public static void initLocal(String base) {
        localBase = base == null ? "" : base;
        initEnvironment("local");
    }

    public static void initEnvironment(String environment) {
        // An empty or null name leaves the current environment and URLs untouched.
        if (TextUtils.isEmpty(environment)) {
            return;
        }
        ENVIRONMENT = environment;
        if ("pre".equals(environment)) {
            initUrl("pre");
        } else if ("prexg".equals(environment)) {
            initUrl("prexg");
            ENVIRONMENT = "pre";
        } else if ("sit".equals(environment)) {
            initUrl("sit");
        } else if ("local".equals(environment)) {
            initLocalUrl();
        } else {
            ENVIRONMENT = "prd";
            initUrl("");
        }
    }

    static {
        initUrl("");
    }
}
