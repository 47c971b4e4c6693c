package com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.dialog;

/**
 * 输入券号后点击确定
 */
public interface CouponInputListener {
    void onInputConfirmed(String couponNo);
}
