package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.scan;

/**
 * 扫码页（旧购物车）：与新购物车的 CaptureCallback 相同，刷新取景框的方法名为 drawViewfinder。
 */
public interface CaptureCallback extends com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.scan.CaptureCallback {

    void drawViewfinder();

    @Override
    default void refreshViewfinder() {
        drawViewfinder();
    }
}
