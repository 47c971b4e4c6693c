package com.mivaro.mobile.pscassistant.workbench.storagemanage.view;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.common.scan.ScanCallback;
import com.mivaro.mobile.pscassistant.common.scan.ScanCodeHandler;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.MSTInputCodeActivity;

import java.util.Vector;

/**
 * 扫描串码页的扫码Handler：即 ScanCodeHandler，解码结果交给 MSTInputCodeActivity.handleDecode
 */
public class MSTInputCodeActivityHandler extends ScanCodeHandler {

    public MSTInputCodeActivityHandler(MSTInputCodeActivity activity, final MSTInputCodeActivity page,
                                       Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(activity, new ScanCallback() {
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

    /**
     * 停止预览，结束解码线程
     */
    public void quit() {
        quitSynchronously();
    }
}
