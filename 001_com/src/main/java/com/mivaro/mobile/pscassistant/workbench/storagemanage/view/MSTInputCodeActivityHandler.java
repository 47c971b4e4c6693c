package com.mivaro.mobile.pscassistant.workbench.storagemanage.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.scan.ScanCallback;
import com.mivaro.mobile.pscassistant.common.scan.ScanCodeHandler;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.MSTInputCodeActivity;

import java.util.Vector;

/**
 * 扫描串码页的扫码Handler：解码线程把结果发到这里（页面的 getHandler），交给 ScanCodeHandler 处理，
 * 解码成功时交给 MSTInputCodeActivity.handleDecode
 */
public class MSTInputCodeActivityHandler extends Handler {
    private final ScanCodeHandler scanHandler;

    public MSTInputCodeActivityHandler(MSTInputCodeActivity activity, final MSTInputCodeActivity page,
                                       Vector<BarcodeFormat> decodeFormats, String characterSet) {
        scanHandler = new ScanCodeHandler(activity, new ScanCallback() {
            @Override
            public void onDecodeSuccess(Result rawResult, Bitmap barcode) {
                page.handleDecode(rawResult, barcode);
            }

            @Override
            public ViewfinderView getViewfinderView() {
                return page.getViewfinderView();
            }

            @Override
            public Handler getHandler() {
                return page.getHandler();
            }

            @Override
            public void drawViewfinder() {
                page.drawViewfinder();
            }
        }, decodeFormats, characterSet);
    }

    @Override
    public void handleMessage(Message message) {
        scanHandler.handleMessage(message);
    }

    /**
     * 停止预览，结束解码线程；已发来的解码结果不再处理
     */
    public void quit() {
        scanHandler.quitSynchronously();
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }
}
