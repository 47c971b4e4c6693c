package com.mivaro.service.ebuy.service.user;

/**
 * 登录结果：1 获取登录态成功，3 获取登录态失败。
 */
public interface LoginListener {
    int LOGIN_SUCCESS = 1;
    int LOGIN_FAIL = 3;

    void onLoginResult(int result);
}
