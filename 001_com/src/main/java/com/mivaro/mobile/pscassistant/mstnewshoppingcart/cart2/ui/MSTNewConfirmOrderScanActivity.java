package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.scan.NewScanActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;

import java.util.List;

/**
 * 确认订单页扫描顾客的优惠券：扫到或手动输入的券码以结果码 200、"code" 交回确认订单页，由它校验。
 */
public class MSTNewConfirmOrderScanActivity extends NewScanActivity<PayValidationCallback> {

    @Override
    public void handleScanResults(List<String> scanResults) {
        if (scanResults != null && !scanResults.isEmpty()) {
            returnCode(scanResults.get(scanResults.size() - 1));
        }
    }

    @Override
    public void handleManualInput(String input) {
        returnCode(input);
    }

    @Override
    public PayValidationCallback createPresenter2() {
        return null;
    }

    private void returnCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("code", code);
        setResult(200, data);
        finish();
    }
}
