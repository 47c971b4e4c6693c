package com.mivaro.mobile.lsy.base;

/**
 * 能隐藏加载框的一方（发起支付的页面）。
 */
public interface LoadingHelper {
    void hideLoading();
}
