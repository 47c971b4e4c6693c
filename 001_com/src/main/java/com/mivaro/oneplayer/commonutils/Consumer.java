package com.mivaro.oneplayer.commonutils;

/**
 * 接收一个结果的回调
 */
public interface Consumer<T> {
    void accept(T t);
}
