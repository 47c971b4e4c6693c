/*
 * Shows a POS configuration screen whose confirm button hands settlement off to PayUtils. The
 * outcome comes back through onActivityResult under request code 99. There, three string extras
 * are logged and one of two fixed toasts is chosen by comparing resultCode with "0".
 */
package com.mivaro.mobile.pscassistant.workbench.posconfig.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;

/**
 * Starts settlement through PayUtils and reports the outcome when the result comes back.
 */
public class MSTPosConfigActivity extends SuningActivity {

    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_configuration, true);
        setHeaderTitle(R.string.pos_config);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        initViews();
    }

    private void initViews() {
        confirmButton = (Button) findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayUtils.startSettlement(MSTPosConfigActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 is examined; every other code goes just to the superclass.
        if (requestCode == 99) {
            String resultCodes, resultMsg, transData;
            // A missing Intent or missing extras is replaced by an empty Bundle. The reads below
            // then return null instead of throwing, and a null resultCode ends in the failure
            // toast.
            Bundle extras = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
            resultCodes = extras.getString("resultCode");
            resultMsg = extras.getString("resultMsg");
            transData = extras.getString("transData");
            SuningLog.e("resultCodes", resultCodes);
            SuningLog.e("resultMsg", resultMsg);
            SuningLog.e("transData", transData);
            // Calling equals on the literal keeps the comparison null-safe. Any code other than
            // exactly "0" counts as failure.
            if ("0".equals(resultCodes)) {
                ToastUtil.showMessage("\u7ed3\u7b97\u6210\u529f");
            } else {
                ToastUtil.showMessage("\u7ed3\u7b97\u5931\u8d25");
            }
        }
    }
}
