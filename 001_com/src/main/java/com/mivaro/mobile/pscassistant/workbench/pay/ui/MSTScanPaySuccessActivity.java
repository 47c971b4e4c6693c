package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

/**
 * 扫码收款成功：显示订单号与门店名（extra "orderCode"、"store_name"），“完成”回到来处。
 */
public class MSTScanPaySuccessActivity extends SuningActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_pay_success, true);
        setHeaderTitle(R.string.scan_pay_success_title);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        String orderCode = getIntent() == null ? null : getIntent().getStringExtra("orderCode");
        String storeName = getIntent() == null ? null : getIntent().getStringExtra("store_name");
        ((TextView) findViewById(R.id.tv_scan_pay_order_code)).setText(
                getString(R.string.scan_pay_success_order, TextUtils.isEmpty(orderCode) ? "" : orderCode));
        ((TextView) findViewById(R.id.tv_scan_pay_store)).setText(TextUtils.isEmpty(storeName) ? "" : storeName);
        findViewById(R.id.tv_scan_pay_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_scan_pay_done) {
            finish();
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00061_pgcate:10009_pgtitle:扫码收款成功_lsyshopid_roleid";
    }
}
