/*
 * Shows a maintenance guidance screen whose only way out, a tap on the iv_know image or the back
 * key, opens the order detail screen for the order code and status from the launching intent and
 * then closes this screen. onCreate sets the layout, wires the click listener and reads the
 * extras. So both fields are filled before any tap can arrive. Each method except
 * getStatisticsTitle first routes its call through PatchProxy with changeQuickRedirect, and
 * returns at once when the result reports isSupported.
 */
package com.mivaro.mobile.pscassistant.workbench.repair.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

public class MaintenanceGuidanceActivity extends SuningActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 知道了
     */
    private ImageView ivKnow;
    /**
     * Both fields stay null when the intent has no extras, and are then passed to openOrderDetail
     * as null.
     */
    private String orderCode;
    private String orderStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29450,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_guidance);
        initView();
        loadIntentExtras();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29451,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ivKnow = (ImageView) findViewById(R.id.iv_know);
        ivKnow.setOnClickListener(this);
    }

    private void loadIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29452,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An intent without extras leaves orderCode and orderStatus untouched instead of making
        // getExtras().getString throw.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // 订单编号
            orderCode = getIntent().getExtras().getString("order_code");
            // 订单状态
            orderStatus = getIntent().getExtras().getString("order_status");
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "";
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29453,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
           case R.id.iv_know:// 知道了
               returnToOrder();
               break;
            default:
                break;
        }
    }

    private void returnToOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29454,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 进入订单详情页面
        new IntentNavigator(this).openOrderDetail(orderCode, orderStatus);
        // Calling finish() after starting the detail screen takes this guidance page off the back
        // stack, so pressing back on order detail does not come back here.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29455,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed() runs first, and returnToOrder still opens order detail afterwards,
        // so leaving by the back key ends the same way as tapping the image.
        super.onBackPressed();
        returnToOrder();
    }
}
