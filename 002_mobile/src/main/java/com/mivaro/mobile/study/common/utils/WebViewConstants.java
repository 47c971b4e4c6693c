/*
 * Holds string constants for web-view navigation: URL fragments and markers, login endpoint paths
 * for several environments, and keys for extras passed to a web-view screen. Several names share
 * one value; WEBVIEW_PAGE_BACK, WEBVIEW_PAGE_GOODS_DETAIL and PAGE_ROUTE_WEBVIEW are all the same
 * string, so a match on that string cannot tell them apart.
 */
package com.mivaro.mobile.study.common.utils;

/**
 * WebView 相关常量
 */
public class WebViewConstants {


    /**
     * 站内跳站内并清除所有上级页面
     */
    public static final String RETURN_CHAR = "redirect:back";//退回

    public static final String RETURN_CHAR_SNBOOK = "snbookgoback:";

    public static final String SHARE_CHAR = "/suningwapactivityshare.do?";//分享
    /**
     * 站内跳站内并不清除上级页面
     */
    public static final String WEBVIEW_PAGE_BACK = "snstoreTypeCode=1002";//退回：重定向前退到上个页面
    /**
     * Shares the PAGE_ROUTE prefix; only the code after the equals sign differs from
     * WEBVIEW_PAGE_BACK.
     */
    public static final String WEBVIEW_PAGE_CLOSE = "snstoreTypeCode=3018";//退回：重定向前关掉当前页面

    /**
     * 调用过程不关闭当前activiyt；
     * 1002即webview页面,第二个webview页面，可退回到上层web页
     */
    public static final String WEBVIEW_PAGE_GOODS_DETAIL = "snstoreTypeCode=1002";//跳转：重定向后跳一个新页面
    public static final String WEBVIEW_PAGE_CONTROLLER = "callioswebviewcontroller";//跳转：重定向后直接跳转并关闭当前页面

    /**
     * 页面路由
     */
    public static final String PAGE_ROUTE = "snstoreTypeCode=";
    /**
     * Same value as WEBVIEW_PAGE_BACK and WEBVIEW_PAGE_GOODS_DETAIL. Editing one of them does not
     * change the others, so keep them in step if they must stay equal.
     */
    public static final String PAGE_ROUTE_WEBVIEW = "snstoreTypeCode=1002";

    /**
     * app内调用登录页
     */
    public static final String LOGIN_URL = "redirect:login";//登录webview

    /**
     * 调用过程关闭当前activiyt 为了注册返回登录页
     */

    public static final String SUNING_LOGIN_URL = "suningredirect:login";
    //登录路由
    //    正式
    public static final String LOGIN_PRD_URL = "//passport.shop.example/ids/login";

    //    研发预发
    public static final String LOGIN_PREXG_URL = "//passportprexg.shop-test.example/ids/login";

    //    研发测试
    public static final String LOGIN_SIT_URL = "//passportsit.shop-test.example/ids/login";

    //    预发1
    public static final String LOGIN_PRE_URL = "//passportpre.shop-test.example/ids/login";


    /**
     * These query fragments carry no leading ? or &, so whoever builds the URL adds the separator.
     * LOGIN_PARAM_SYSCODE ends with = and needs its value appended.
     */
    public static final String LOGIN_PARAM = "gateway=true";
    public static final String LOGIN_PARAM_SYSCODE = "sysCode=";

    // 登录路由
    //    预付卡研发测试
    public static final String LOGIN_PAY_PRE_URL = "//prepaypassport.shop-test.example/ids/login";

    //    预付卡研发预发
    public static final String LOGIN_PAY_PREXG_URL = "//xgprepaypassport.shop-test.example/ids/login";

    //    sit
    public static final String LOGIN_PAY_SIT_URL = "//sitpaypassport.shop-test.example/ids/login";

    //  正式
    public static final String LOGIN_PAY_PRD_URL = "//paypassport.shop.example/ids/login";

//  商品详情的界面的id

    public static final String WEBVIEW_PAGE_PRODUCT = "/product/";


    /**
     * 印花兑卡
     */
    public static final String PRINT_PHOTO = "PP:";
    /**
     * A constant's name can differ from its literal key; PARAM_URL, for example, is the key
     * background. Search by the string value when tracing where an extra is written or read.
     */
    public static final String PARAM_URL = "background";
    public static final String PARAM_TITLE = "activityName";
    public static final String PARAM_IS_NEED_CLEAR = "isNeedClearTop";
    public static final String PARAM_IS_SHOW_TITLE = "isShowTitle"; //0 不显示， 1 显示
    public static final String PARAM_ISNOTCLOSE = "webview_isnotclose";
    public static final String PARAM_WEB_TITLE = "title"; //webview标题
    public static final String PARAM_IS_POST = "isPost";
    public static final String PARAM_PARAM = "param";
    public static final String PARAM_ACTIVITY_NAME_ON_BACK = "activity_name_on_back"; //点击返回键要关闭的AcitivityName


    /**
     * 快捷方式webview
     */
    public static final String PARAM_IS_FROM_STUDY = "study";
    /**
     * Bare lowercase keys; unlike most PARAM_ constants here, their names do not match their
     * values.
     */
    public static final String PARAM_IS_EXAM = "exam";
    public static final String PARAM_SHORT_CUT = "param_shortcut";


    /**
     * 底导顶导控制
     */
    public static final String PARAM_IS_SHOW_CART = "isShowCart";

    /**
     * 来源
     */
    public static final String PARAM_SOURCE = "webview_source";


    /**
     * Uses the adTypeCode parameter, not the snstoreTypeCode parameter that the other page markers
     * share.
     */
    public static final String WEBVIEW_PAGE_ADTYPRCODE = "adTypeCode=1013";
    /***
     * 审核状态返回
     */
    public static final String WEBVIEW_PAGE_TASK_MAINTAIN = "snstoreTypeCode=1022";
    /**
     * Title flags are the lowercase strings yes and no, not booleans, so compare them with equals.
     */
    public static final String WEBVIEW_TITLE_YES = "yes";
    public static final String WEBVIEW_TITLE_NO = "no";
    /**
     * Another code in the snstoreTypeCode family; PAGE_ROUTE holds the shared prefix.
     */
    public static final String WEBVIEW_PAGE_STUDY_DETAIL = "snstoreTypeCode=1001";
}
