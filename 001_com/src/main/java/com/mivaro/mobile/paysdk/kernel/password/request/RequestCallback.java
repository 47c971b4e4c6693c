package com.mivaro.mobile.paysdk.kernel.password.request;

/**
 * Result of a kernel request that answers nothing but success or a message.
 */
public interface RequestCallback {
    void onSuccess();

    void onFailure(String message);
}
