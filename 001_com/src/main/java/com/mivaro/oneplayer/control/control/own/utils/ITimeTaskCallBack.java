package com.mivaro.oneplayer.control.control.own.utils;

/**
 * 超时回调
 */
public interface ITimeTaskCallBack {
    void onTimeout();
}
