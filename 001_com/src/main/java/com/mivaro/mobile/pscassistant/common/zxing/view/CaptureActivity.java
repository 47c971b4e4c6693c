package com.mivaro.mobile.pscassistant.common.zxing.view;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;

/**
 * 网页调起的扫码页：扫到的码以结果的 "barCode" 交回网页
 */
public class CaptureActivity extends CommonScanActivity {

    @Override
    public void onDecodeSuccess(Result rawResult, Bitmap barcode) {
        Intent data = new Intent();
        data.putExtra("barCode", rawResult.getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
