package com.mivaro.mobile.study.personal.constant;

/**
 * 个人信息常量
 */
public class PersonalConstant {
    /**
     * 获取个人信息常亮
     */
    public final static int GET_PERSONAL_TASK = 1;
    /**
     * 获取大学或 专业常量
     */
    public final static int GET_PERSONAL_RECORD_TASK = 2;
    /**
     * 保存个人信息常量
     */
    public final static int COMMIT_PERSONAL_INFO_TASK = 3;
    /**
     * 保存个人信息成功
     */
    public final static int COMMIT_PERSONAL_SUCCESS = 1;
    /**
     * 保存个人信息失败
     */
    public final static int COMMIT_PERSONAL_FAIL = -1;
    /**
     * 个人信息接口返回成功码
     */
    public static final String SUCCESS_CODE = "000000";
    /**
     * 刷新首页Activity
     */
    public static final int REFRESH_HOME_ACTIVITY = 1000;

    /**
     * 是否隐藏导航栏
     */
    public static boolean IS_HIDE_BAR = false;
}
