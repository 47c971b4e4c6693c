/*
 * Shared constants: a service error marker with its tip text, SharedPreferences key names, an
 * image size, and integer ids for home-page requests numbered 100001 to 100012.
 */
package com.mivaro.mobile.study.common.constant;

/**
 * <p/>
 * 系统基准单元
 */
public interface Constants {

    /** 服务器错误信息 **/
    String SHOW_SERVICE_ERROR = "DAS_SYS";

    /** "服务器开小差了，请稍后再试。" **/
    String SHOW_SERVICE_ERROR_TIP = "服务器开小差了，请稍后再试。";


    /**
     * SharedPreference Config
     */
    String ENV = "ENV";
    /**
     * These values are the key strings themselves, so renaming one means entries already saved
     * under the old key are no longer found through it.
     */
    String LOGIN_TOKEN = "LoginToken";
    String FITST = "FITST";
    /** 审核状态 **/
    String AUDIT_STATUS = "audit_status";

    /** 图片等比处理400*400 **/
    int PP_CUT_WH = 400;

    /***         首页数据         **/
    /**  首页数据获取 **/
    int GET_HOME_TASK = 100001;

    /**  刷新数据 **/
    int GET_REFRESH_TASK = 100002;

    /**  记录首页新手引导数据 **/
    int CHECK_GUIDEPAGE_TASK = 100003;

    /**  加载消息列表通知数据 **/
    int GET_MESSAGE_TASK = 100004;

    /** 获得最近在学专业 **/
    int GET_LAST_TASK = 100005;

    /** 获得专业证书 **/
    int GET_CER_TASK = 100006;

    /** 查询已经学习的专业信息 **/
    int GET_LEARNED_TASK = 100007;

    /** 获取已经收藏的专业信息 **/
    int GET_COLLECTED_TASK = 100008;

    /** 取消收藏 **/
    int GET_CANCEL_TASK = 100009;

    /** 精选好课数据 **/
    int GET_CMS_TASK = 100010;

    /** 获取渠道 **/
    int GET_CHANNEL_TASK = 100011;

    /** 获取渠道名称 **/
    int GET_CHANNEL_NAME_TASK = 100012;

}
