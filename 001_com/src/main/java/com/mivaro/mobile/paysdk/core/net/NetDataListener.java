package com.mivaro.mobile.paysdk.core.net;

/**
 * Hears the answer of a first-cashier request: the parsed bean, or null when the request failed.
 */
public interface NetDataListener<T> {
    void onUpdate(T object);
}
