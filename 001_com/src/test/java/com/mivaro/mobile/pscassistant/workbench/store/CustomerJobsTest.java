package com.mivaro.mobile.pscassistant.workbench.store;

import static com.mivaro.mobile.pscassistant.workbench.store.Screens.*;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Backend;

/** My customers from the my-info tab's workbench: list, search, details, follow-ups and dial records, a new customer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class CustomerJobsTest {
    @After
    public void closePages() {
        Screens.closePages();
    }


    /** The store's customers show; a search needs a key, finds by phone; a customer's details show. */
    @Test
    public void myCustomersSearchAndDetails() {
        Activity list = openMenu("我的顾客");
        waitFor(list, "陈先生");
        assertTrue(shows(list, "刘女士"));
        assertFalse("another store's customer", shows(list, "赵先生"));

        click(list, R.id.iv_search);
        Activity search = follow(list);
        click(search, R.id.tv_go_search);
        assertEquals(search.getString(R.string.workplatform_mycustomer_sreach_hint), toast());
        type(search, R.id.et_search, "13887654321");
        click(search, R.id.tv_go_search);
        waitFor(search, "刘女士");
        assertFalse(shows(search, "陈先生"));

        clickText(search, "刘女士");
        Activity details = follow(search);
        waitFor(details, "刘女士");
        assertTrue(shows(details, "138****4321"));
        assertTrue(shows(details, "女/35-50岁"));
        assertTrue(shows(details, "¥3000.00"));
    }

    /**
     * A new customer is saved with two intention goods picked from a search, which the customer's details
     * both show with their names and prices; an empty or a malformed phone shows the app's message.
     */
    @Test
    public void addCustomerWithIntentionGoods() {
        Activity form = openMenu("新增顾客");
        waitFor(form, "25-35岁");
        click(form, R.id.tv_save);
        assertEquals(form.getString(R.string.please_input_phone_num), toast());
        type(form, R.id.et_phone, "1234567");
        click(form, R.id.tv_save);
        assertEquals("手机号码有误", toast());

        String phone = "1375" + String.valueOf(System.nanoTime()).substring(0, 7);
        type(form, R.id.et_phone, phone);
        type(form, R.id.et_name, "孙女士");
        clickText(form, "女");
        click(form, R.id.ll_show_all_info);
        Activity result = searchIntentionGoods(form, "冰箱");
        waitFor(result, "对开门冰箱 520 升");
        clickText(result, "三门冰箱 260 升");
        clickText(result, "对开门冰箱 520 升");
        click(result, R.id.iv_back);
        waitFor(form, "对开门冰箱 520 升");

        click(form, R.id.tv_save);
        StartFlow.waitUntil(form::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject saved = customer(phone);
        assertEquals("孙女士", saved.get("name").getAsString());
        assertEquals(2, saved.getAsJsonArray("intentionGoodsList").size());

        Activity list = openMenu("我的顾客");
        waitFor(list, "孙女士");
        clickText(list, "孙女士");
        Activity details = follow(list);
        waitFor(details, "三门冰箱 260 升");
        assertTrue(texts(details.getWindow().getDecorView()).toString(), shows(details, "对开门冰箱 520 升"));
        assertTrue(shows(details, "¥1999.00") && shows(details, "¥4299.00"));
    }

    /**
     * An intention good picked from a search and unticked in a later search leaves the form, which
     * shows its no-goods hint again; the search history keeps both words whole.
     */
    @Test
    public void untickedIntentionGoodLeavesTheForm() {
        Activity form = openMenu("新增顾客");
        waitFor(form, "25-35岁");
        click(form, R.id.ll_show_all_info);
        Activity result = searchIntentionGoods(form, "对开门冰箱");
        waitFor(result, "对开门冰箱 520 升");
        clickText(result, "对开门冰箱 520 升");
        click(result, R.id.iv_back);
        waitFor(form, "对开门冰箱 520 升");

        result = searchIntentionGoods(form, "冰箱");
        waitFor(result, "对开门冰箱 520 升");
        clickText(result, "对开门冰箱 520 升");
        click(result, R.id.iv_back);
        waitFor(form, form.getString(R.string.new_customer_no_goods));
        assertFalse(shows(form, "对开门冰箱 520 升"));

        click(form, R.id.tv_add);
        Activity search = follow(form);
        assertTrue(shows(search, "冰箱") && shows(search, "对开门冰箱"));
        assertFalse(shows(search, "对开门"));
    }

    /** On the intention goods' result page a scanned code is searched in place of the earlier word. */
    @Test
    public void scannedCodeSearchesIntentionGoods() {
        Activity form = openMenu("新增顾客");
        waitFor(form, "25-35岁");
        click(form, R.id.ll_show_all_info);
        Activity result = searchIntentionGoods(form, "冰箱");
        waitFor(result, "对开门冰箱 520 升");
        click(result, R.id.iv_scan);
        Intent open = StartFlow.nextIntent(result);
        CommonScanActivity scan = Robolectric.buildActivity(CommonScanActivity.class, open).setup().get();
        scan.onDecodeSuccess(new Result("000000000102345679", null, null, BarcodeFormat.CODE_128), null);
        shadowOf(result).receiveResult(open, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitFor(result, "滚筒洗衣机 10 公斤");
        assertFalse(shows(result, "对开门冰箱 520 升"));
    }

    /** A lowest price alone in the result page's filter leaves out the intention goods below it. */
    @Test
    public void lowestPriceFiltersIntentionGoods() {
        Activity form = openMenu("新增顾客");
        waitFor(form, "25-35岁");
        click(form, R.id.ll_show_all_info);
        Activity result = searchIntentionGoods(form, "冰箱");
        waitFor(result, "三门冰箱 260 升");
        click(result, R.id.tv_select);
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StartFlow.waitUntil(() -> filter.findViewById(R.id.et_lowest_price) != null);
        ((EditText) filter.findViewById(R.id.et_lowest_price)).setText("3000");
        filter.findViewById(R.id.tv_confirm).performClick();
        StartFlow.waitUntil(() -> !shows(result, "三门冰箱 260 升"));
        assertTrue(shows(result, "对开门冰箱 520 升"));
    }

    /** The form's add button, a word typed on the search page, and the result page it opens. */
    private static Activity searchIntentionGoods(Activity form, String word) {
        click(form, R.id.tv_add);
        Activity search = follow(form);
        type(search, R.id.et_search_view, word);
        click(search, R.id.go_search);
        return follow(search);
    }

    /** Dialing a customer from the details, the call's result is recorded and shows among the follow-ups. */
    @Test
    public void dialRecord() {
        JsonObject customer = customer("13912345678");
        int records = followRecords();
        try {
            Activity list = openMenu("我的顾客");
            waitFor(list, "陈先生");
            clickText(list, "陈先生");
            Activity details = follow(list);
            waitFor(details, "陈先生");
            shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            click(details, R.id.ll_dial);
            clickInDialog("确认");
            clickInDialog(details.getString(R.string.dial));
            Intent call = StartFlow.nextIntent(details);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            shadowOf(details).receiveResult(call, Activity.RESULT_CANCELED, null);
            Activity dial = follow(details);
            waitFor(dial, "已接通，有购买意向");
            click(dial, R.id.tv_save);
            assertEquals(dial.getString(R.string.please_select_dial_result), toast());
            clickText(dial, "已接通，有购买意向");
            click(dial, R.id.tv_save);
            StartFlow.waitUntil(dial::isFinishing);
            assertEquals(records + 1, followRecords());
        } finally {
            JsonObject data = Backend.start().store().data("workbench-store");
            while (data.getAsJsonArray("followRecords").size() > records) {
                data.getAsJsonArray("followRecords").remove(records);
            }
            customer.addProperty("followTime", "2026-12-10 10:00:00");
        }
    }

    private static JsonObject customer(String phone) {
        for (JsonElement e : Backend.start().store().data("workbench-store").getAsJsonArray("customers")) {
            if (phone.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no customer " + phone);
    }

    private static int followRecords() {
        return Backend.start().store().data("workbench-store").getAsJsonArray("followRecords").size();
    }
}
