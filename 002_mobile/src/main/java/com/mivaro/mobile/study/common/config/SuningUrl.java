/*
 * Holds the study service base URLs as mutable static fields shared across the process, filled in
 * by initEnvironment from an environment name; until it is called with a non-empty name,
 * ENVIRONMENT reads "prd" while every URL field is still empty.
 */
package com.mivaro.mobile.study.common.config;

import android.text.TextUtils;

import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

public class SuningUrl {
    public static String ENVIRONMENT = "prd"; //环境
    public static String BASE_URL_NEW = "";
    public static String BASE_URL_EXAM = ""; //考试用
    public static String IMAGE_URL = ""; //图片

    private static void initPrdUrl() {
        BASE_URL_NEW = "https://api.study.example/srcmof/";
        BASE_URL_EXAM = "https://wap.study.example/srcmof/";
        IMAGE_URL = "https://image.study.example/";
    }

    /** "local": the backend stand-in on this machine (the host's UrlConfig.LOCAL_BASE), the study server under "study/". */
    private static void initLocalUrl() {
        // The chained assignment gives all three fields the same value.
        BASE_URL_NEW = BASE_URL_EXAM = IMAGE_URL = UrlConfig.LOCAL_BASE + "study/";
    }

    private static void initPreUrl() {
        BASE_URL_NEW = "https://api-prexz.study.example/srcmof/";
        BASE_URL_EXAM = "https://wap-prexz.study.example/srcmof/";
        IMAGE_URL = "https://image-prexz.study.example/";
    }

    private static void initPreXGUrl() {
        BASE_URL_NEW = "https://api-pre.study.example/srcmof/";
        BASE_URL_EXAM = "https://wap-pre.study.example/srcmof/";
        IMAGE_URL = "https://image-pre.study.example/";
    }

    private static void initSitUrl() {
        BASE_URL_NEW = "https://api-sit.study.example/srcmof/";
        BASE_URL_EXAM = "https://wap-sit.study.example/srcmof/";
        IMAGE_URL = "https://image-sit.study.example/";
    }

    public static void initEnvironment(String environment) {
        // Null or empty input changes nothing and leaves whatever was set before.
        if (!TextUtils.isEmpty(environment)) {
            ENVIRONMENT = environment;
            if(ENVIRONMENT.equals("pre")) {
                initPreUrl();
            }else if(ENVIRONMENT.equals("prexg")){
                initPreXGUrl();
                // "prexg" loads its own URL set but then reports ENVIRONMENT as "pre", so code
                // that reads ENVIRONMENT cannot tell the two apart.
                ENVIRONMENT = "pre";
            } else if (ENVIRONMENT.equals("sit")) {
                initSitUrl();
            } else if (ENVIRONMENT.equals("local")) {
                initLocalUrl();
            }else {
                // Any unrecognised name, for example "uat", is replaced by "prd" and gets the prd
                // URLs.
                ENVIRONMENT = "prd";
                initPrdUrl();
            }
        }
    }
}
