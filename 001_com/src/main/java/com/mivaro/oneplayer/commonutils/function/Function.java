package com.mivaro.oneplayer.commonutils.function;

/**
 * 接收两个结果的回调
 */
public interface Function<A, B> {
    void apply(A a, B b);
}
