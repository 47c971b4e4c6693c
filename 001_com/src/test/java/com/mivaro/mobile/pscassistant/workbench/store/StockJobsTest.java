package com.mivaro.mobile.pscassistant.workbench.store;

import static com.mivaro.mobile.pscassistant.workbench.store.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.Backend;

/** Stock out and in orders of the store, from the my-info tab's menu: lists, details, a product code entered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class StockJobsTest {
    @After
    public void closePages() {
        Screens.closePages();
    }


    /**
     * The out and in lists show the store's orders; an out order short of its codes is stocked out once
     * that is confirmed; an in order's details take a product code and the order is stocked in.
     */
    @Test
    public void stockListsDetailsAndProductCode() {
        JsonObject order = stockOrder("RI20261201001");
        JsonObject out = stockOrder("SO20261203001");
        try {
            Activity list = openMenu("退货&换货");
            waitFor(list, "SO20261203001");
            assertTrue(shows(list, "华为 智慧屏 65英寸"));
            assertFalse("another store's order", shows(list, "联想 笔记本电脑"));
            clickText(list, "SO20261203001");
            Activity outDetails = follow(list);
            waitFor(outDetails, "小天鹅 滚筒洗衣机");
            click(outDetails, R.id.btn);
            clickInDialog(outDetails.getString(R.string.pub_confirm));
            StartFlow.waitUntil(outDetails::isFinishing);
            assertEquals("2", out.get("outInStatus").getAsString());

            click(list, R.id.rb_order_in_stock);
            waitFor(list, "RI20261201001");
            clickText(list, "RI20261201001");
            Activity details = follow(list);
            waitFor(details, "美的 1.5匹变频空调");

            shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // the phone is on vibrate: the scanner page plays no beep
            ((AudioManager) details.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            click(details, R.id.tv_input_goods_id);
            Intent scan = StartFlow.nextIntent(details);
            Activity input = start(scan);
            clickInDialog(input.getString(R.string.confirm));
            click(input, R.id.tv_manual_input);
            DialogFragment dialog = null;
            for (android.app.Fragment f : input.getFragmentManager().getFragments()) {
                dialog = f instanceof DialogFragment ? (DialogFragment) f : dialog;
            }
            ((EditText) dialog.getView().findViewById(R.id.et_edit_input_code)).setText("MD2026120100001");
            dialog.getView().findViewById(R.id.input_code_edit_confirm).performClick();
            assertTrue(input.isFinishing());
            shadowOf(details).receiveResult(scan, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
            settle();
            waitFor(details, "MD2026120100001");

            click(details, R.id.btn);
            StartFlow.waitUntil(details::isFinishing);
            assertEquals("2", order.get("outInStatus").getAsString());
            assertEquals("MD2026120100001", order.get("imei").getAsString());
        } finally {
            for (JsonObject stocked : new JsonObject[]{order, out}) {
                stocked.addProperty("outInStatus", "1");
                stocked.addProperty("imei", "");
                stocked.addProperty("remark", "");
                stocked.addProperty("operatorUser", "");
            }
        }
    }

    /** A customer's phone scanned on the out list leaves only that customer's orders. */
    @Test
    public void scannedPhoneFiltersTheOutList() {
        Activity list = openMenu("退货&换货");
        waitFor(list, "SO20261203001");
        click(list, R.id.iv_scan);
        Intent open = StartFlow.nextIntent(list);
        CommonScanActivity scan = (CommonScanActivity) start(open);
        scan.onDecodeSuccess(new Result("13900004444", null, null, BarcodeFormat.CODE_128), null);
        shadowOf(list).receiveResult(open, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        StartFlow.waitUntil(() -> !shows(list, "SO20261203001"));
        assertTrue(shows(list, "SO20261204002"));
    }

    private static JsonObject stockOrder(String id) {
        for (JsonElement e : Backend.start().store().data("workbench-store").getAsJsonArray("stockOrders")) {
            if (id.equals(e.getAsJsonObject().get("outInId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }
}
