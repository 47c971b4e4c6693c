package com.mivaro.mobile.lsy.base;

/**
 * CallbackRequestDispatcher 的请求过程监听，与 RequestCallback 相同。
 */
public interface RequestResultListener extends RequestCallback {
}
