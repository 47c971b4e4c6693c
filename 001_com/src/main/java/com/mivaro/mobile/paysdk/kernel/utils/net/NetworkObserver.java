package com.mivaro.mobile.paysdk.kernel.utils.net;

/**
 * Receives the result of a pay request.
 */
public interface NetworkObserver<T> {
    void onUpdate(T t);
}
