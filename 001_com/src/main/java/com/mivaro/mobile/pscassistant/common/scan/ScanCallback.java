/*
 * The contract through which the decode machinery reaches the scan screen: delivering results, the
 * viewfinder, the handler that receives messages, and redraws.
 */
package com.mivaro.mobile.pscassistant.common.scan;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;

public interface ScanCallback {

    /**
     * 返回二维码解码成功信息
     *
     * @param rawResult 解码信息
     * @param barcode   位图
     */
    void onDecodeSuccess(Result rawResult, Bitmap barcode);

    ViewfinderView getViewfinderView();

    /**
     * Target for the decode_succeeded and decode_failed messages sent from DecodeHandler.
     */
    Handler getHandler();

    /**
     * 更新边框
     */
    void drawViewfinder();

}
