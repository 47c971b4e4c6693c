package com.mivaro.mobile.pscassistant.common.config;

/**
 * 各服务的地址，随环境切换。
 * <p>
 * "local" 环境：每个地址都是 {@link #LOCAL_BASE}（manifest meta-data ENV_BACKEND 给出的后台根地址）
 * 加上该服务的短前缀，如 BASE_URL = LOCAL_BASE + "mst/"。其余环境用各服务自己的域名。
 */
public class UrlConfig {

    /** 当前环境：sit、pre、prexg、prd 或 local */
    public static String ENV = "prd";

    /** "local" 环境的后台根地址（以"/"结尾），由 SuningApplication.invokeEnv 从 meta-data ENV_BACKEND 读入 */
    public static String LOCAL_BASE;

    public static String BASE_URL;
    public static String SERVICE_URL;
    public static String SERVER_URL;
    public static String SERVICE_DOMAIN;
    public static String POS_BASE_URL;
    public static String POS_DOMAIN;
    public static String POS_PAY_BASE_URL;
    public static String PSC_BASE_URL;
    public static String LOGIN_BASE_URL;
    public static String CART_BASE_URL;
    public static String CART_SERVICE_URL;
    public static String ORDER_BASE_URL;
    public static String TRADE_BASE_URL;
    public static String DH_BASE_URL;
    public static String SEARCH_BASE_URL;
    public static String SHARE_BASE_URL;
    public static String SHARE_SERVICE_URL;
    public static String SHARE_IMG_DOMAIN;
    public static String IMAGE_BASE_URL;
    public static String H5_BASE_URL;
    public static String HELP_CENTER_URL;
    public static String PROTO_ANALYSE_URL;
    /** 安装服务说明页 */
    public static String installFlag;

    /** 在线客服渠道号 */
    public static String ONLINE_SERVICE_CHANNEL_ID;
    public static String SELF_SUPPORT_CHANNEL_ID;
    public static String SERVICE_CHANNEL_ID;
    public static String YUNXIN_CHANNEL_ID;
    public static String chatChannelId;

    static {
        initEnvironment(ENV);
    }

    /**
     * 切换环境；"local" 需要先设好 LOCAL_BASE
     */
    public static void initEnvironment(String env) {
        ENV = env;
        BASE_URL = url("mst");
        SERVICE_URL = url("service");
        SERVER_URL = url("server");
        SERVICE_DOMAIN = url("servicedomain");
        POS_BASE_URL = url("pos");
        POS_DOMAIN = url("posdomain");
        POS_PAY_BASE_URL = url("pospay");
        PSC_BASE_URL = url("psc");
        LOGIN_BASE_URL = url("passport");
        CART_BASE_URL = url("cart");
        CART_SERVICE_URL = url("cartservice");
        ORDER_BASE_URL = url("order");
        TRADE_BASE_URL = url("trade");
        DH_BASE_URL = url("dh");
        SEARCH_BASE_URL = url("search");
        SHARE_BASE_URL = url("share");
        SHARE_SERVICE_URL = url("shareservice");
        SHARE_IMG_DOMAIN = url("shareimg");
        IMAGE_BASE_URL = url("img");
        H5_BASE_URL = url("h5");
        HELP_CENTER_URL = H5_BASE_URL + "help/index.html";
        PROTO_ANALYSE_URL = H5_BASE_URL + "proto/analyse.html?name=";
        installFlag = H5_BASE_URL + "install/index.html";
        boolean prd = "prd".equals(env);
        ONLINE_SERVICE_CHANNEL_ID = prd ? "1001" : "9001";
        SELF_SUPPORT_CHANNEL_ID = prd ? "1002" : "9002";
        SERVICE_CHANNEL_ID = prd ? "1003" : "9003";
        YUNXIN_CHANNEL_ID = prd ? "1004" : "9004";
        chatChannelId = prd ? "1005" : "9005";
    }

    /**
     * 一个服务的根地址（以"/"结尾）
     */
    private static String url(String server) {
        if ("local".equals(ENV)) {
            return LOCAL_BASE + server + "/";
        }
        if ("prd".equals(ENV)) {
            return "https://" + server + ".retail.example/";
        }
        return "https://" + server + ENV + ".retail-test.example/";
    }
}
