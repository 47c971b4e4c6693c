package com.mivaro.mobile.pscassistant.common.custom.view.loading;

/**
 * 加载框显示时按了返回键
 */
public interface LoadingListener {
    void onBackPressed();
}
