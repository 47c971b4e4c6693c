package com.mivaro.mobile.lsy.base.config;

/**
 * 零售云基础库的服务地址，随 SuningUrl 的环境切换（SuningUrl.initEnvironment 调用 initEnvironment）。
 * "local" 环境：每个地址都是本机后端的根地址加一个短前缀。
 */
public class UrlConstants {
    /** 业务接口 */
    public static String BASE_URL;
    /** 零售云接口 */
    public static String LSY_BASE_URL;
    /** H5 页面（BASE_H5_URL、WEB_BASE_URL、WEB_HOST、FEEDBACK_BASE_URL 同） */
    public static String H5_BASE_URL;
    public static String BASE_H5_URL;
    public static String WEB_BASE_URL;
    public static String WEB_HOST;
    public static String FEEDBACK_BASE_URL;

    static {
        initEnvironment("prd", null);
    }

    /**
     * @param env       sit、pre、prd 或 local
     * @param localBase local 环境的后端根地址，如 "http://127.0.0.1:18080/"
     */
    public static void initEnvironment(String env, String localBase) {
        BASE_URL = url(env, localBase, "mst");
        LSY_BASE_URL = url(env, localBase, "lsy");
        H5_BASE_URL = url(env, localBase, "h5");
        BASE_H5_URL = H5_BASE_URL;
        WEB_BASE_URL = H5_BASE_URL;
        WEB_HOST = H5_BASE_URL;
        FEEDBACK_BASE_URL = H5_BASE_URL;
    }

    private static String url(String env, String localBase, String server) {
        if ("local".equals(env)) {
            String base = localBase == null ? "" : localBase;
            return (base.endsWith("/") ? base : base + "/") + server + "/";
        }
        if ("prd".equals(env)) {
            return "https://" + server + ".retail.example/";
        }
        return "https://" + server + env + ".retail-test.example/";
    }
}
