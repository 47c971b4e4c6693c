package com.mivaro.mobile.pscassistant.mstnewshoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.detail.ui.GoodsDetailStandardActivity;
import com.mivaro.mobile.pscassistant.detail.ui.ProductDetailActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui.MSTNewEditPriceActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui.MSTNewShopcartActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui.MSTNewConfirmOrderInfoActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui.MSTNewGuestInfoActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui.MSTNewInstallInfoActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.ui.MSTNewPaymentOptionsActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSortOrderListActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTPayScanActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTScanPaySuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.Backend;

/** The cart's jobs, each from the start: goods found by scan, added from its detail, then the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class CartJobsTest {
    /** 变频空调 1.5 匹, ¥2999.00, floor price 2699.00 (the goods data's catalog) */
    static final String AC = "000000000102345678";
    static final String AC_NAME = "变频空调 1.5 匹";
    /** 对开门冰箱 520 升, ¥4299.00, the second goods of the confirmed order */
    static final String FRIDGE = "000000000102345680";
    static final String FRIDGE_NAME = "对开门冰箱 520 升";
    /** The receiver phone typed on the guest page, not the customer's own */
    static final String RECEIVER_PHONE = "13900001234";

    /** Lets the requests still under way answer within this test, so none runs into the next one's start. */
    @After
    public void letRequestsAnswer() {
        StartFlow.settle();
    }

    /** Scan on the category tab, the goods list, its detail, add to cart: the cart shows it. */
    @Test
    public void addsGoodsByScanFromTheDetail() {
        MSTNewShopcartActivity cart = cartWith(StartFlow.loginToMain(), AC, AC_NAME);
        List<String> texts = texts(row(cart));
        assertTrue(texts.toString(), texts.contains(AC_NAME) && texts.contains("¥2999.00"));
        assertEquals("共1件", text(cart, R.id.tv_cart1_count));
        assertEquals("1", quantityInStore(AC));
    }

    /** "+" raises the quantity and the total; edit mode, select, delete and confirm empty the cart. */
    @Test
    public void changesQuantityAndRemoves() {
        MSTNewShopcartActivity cart = cartWith(StartFlow.loginToMain(), AC, AC_NAME);
        row(cart).findViewById(R.id.iv_edit_add_bt).performClick();
        StartFlow.waitUntil(() -> "共2件".equals(text(cart, R.id.tv_cart1_count)));
        assertEquals("¥5998.00", text(cart, R.id.tv_cart1_settle_total_price));
        assertEquals("2", quantityInStore(AC));

        cart.findViewById(R.id.tv_edit).performClick();
        StartFlow.idle();
        row(cart).findViewById(R.id.cb_select).performClick();
        StartFlow.idle();
        cart.findViewById(R.id.tv_cart1_settle_button).performClick();
        StartFlow.idle();
        clickDialogButton(cart.getString(R.string.app_dialog_confirm));
        StartFlow.waitUntil(() -> cart.findViewById(R.id.empty_cart).getVisibility() == View.VISIBLE);
        assertEquals(0, cartInStore().getAsJsonArray("items").size());
    }

    /** Settling checks the stock: goods sold out since they were added show in the inventory dialog. */
    @Test
    public void settleChecksInventory() {
        MSTNewShopcartActivity cart = cartWith(StartFlow.loginToMain(), AC, AC_NAME);
        JsonObject stock = stockOf(AC);
        JsonObject saved = stock.deepCopy();
        try {
            for (String area : saved.keySet()) {
                stock.addProperty(area, 0);
            }
            cart.findViewById(R.id.tv_cart1_settle_button).performClick();
            StartFlow.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains(AC_NAME) && shown.contains("库存不足，仅剩0件"));
            assertEquals(null, shadowOf(cart).getNextStartedActivity());
        } finally {
            for (String area : saved.keySet()) {
                stock.add(area, saved.get(area));
            }
        }
    }

    /** A quantity above the stock is refused with the cart's message and the cart keeps its count. */
    @Test
    public void quantityAboveStockIsRefused() {
        MSTNewShopcartActivity cart = cartWith(StartFlow.loginToMain(), AC, AC_NAME);
        row(cart).findViewById(R.id.tv_edit_product_num).performClick();
        StartFlow.idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) find(dialog.getWindow().getDecorView(), "1")).setText("31");
        clickDialogButton(cart.getString(R.string.app_dialog_confirm));
        StartFlow.waitUntil(() -> "库存不足，仅剩30件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", quantityInStore(AC));
    }

    /** A price at or above the limit goes straight to the cart: the row and the order price change. */
    @Test
    public void editsThePrice() {
        MSTNewShopcartActivity cart = cartWith(StartFlow.loginToMain(), AC, AC_NAME);
        row(cart).findViewById(R.id.rl_product_price).performClick();
        Intent sent = shadowOf(cart).peekNextStartedActivityForResult().intent;
        MSTNewEditPriceActivity edit = StartFlow.next(cart, MSTNewEditPriceActivity.class);
        StartFlow.waitUntil(() -> text(edit, R.id.tv_name).contains(AC_NAME));
        ((TextView) edit.findViewById(R.id.edit_price)).setText("2950");
        edit.findViewById(R.id.tv_save_price).performClick();
        assertTrue(edit.isFinishing());
        shadowOf(cart).receiveResult(sent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        StartFlow.waitUntil(() -> texts(row(cart)).contains("¥2950.00"));
        assertEquals("2950.00", itemInStore(AC).get("orderPrice").getAsString());
    }

    /** A price under the factory floor (2699.00) is refused with the page's alert; the cart keeps its price. */
    @Test
    public void priceUnderTheFactoryFloorIsRefused() {
        MSTNewShopcartActivity cart = cartWith(StartFlow.loginToMain(), AC, AC_NAME);
        row(cart).findViewById(R.id.rl_product_price).performClick();
        MSTNewEditPriceActivity edit = StartFlow.next(cart, MSTNewEditPriceActivity.class);
        StartFlow.waitUntil(() -> text(edit, R.id.tv_name).contains(AC_NAME));
        ((TextView) edit.findViewById(R.id.edit_price)).setText("2600");
        edit.findViewById(R.id.tv_save_price).performClick();
        StartFlow.idle();
        String alert = String.join("", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(alert, alert.contains(edit.getString(R.string.price_hint_4)) && alert.contains("¥2699.00"));
        assertTrue(!edit.isFinishing());
        assertEquals("2999.00", itemInStore(AC).get("orderPrice").getAsString());
    }

    /**
     * Settling a cart of two goods opens the confirm page, whose goods list lays out both; its own
     * message asks for the delivery info until the guest is set. The guest found by phone (with another
     * receiver phone), a delivery and an install time and a seller make the order: the payment page
     * opens with it.
     */
    @Test
    public void confirmsTheOrderWithGuestDeliveryAndInstall() {
        MainActivity main = StartFlow.loginToMain();
        cartWith(main, AC, AC_NAME);
        MSTNewConfirmOrderInfoActivity confirm = confirmPage(cartWith(main, FRIDGE, FRIDGE_NAME));
        View goods = confirm.findViewById(R.id.lv_cart2_product);
        for (String name : Arrays.asList(AC_NAME, FRIDGE_NAME)) {
            View shown = find(goods, name);
            assertTrue(name + " laid out in " + texts(goods), shown != null && shown.getHeight() > 0);
        }
        confirm.findViewById(R.id.tv_cart2_submit).performClick();
        assertEquals(confirm.getString(R.string.delivery_hint_1), ShadowToast.getTextOfLatestToast());

        setGuest(confirm, "13800000001");
        assertEquals("江苏省南京市玄武区新街口街道中山路8号", text(confirm, R.id.tv_delivery_address));

        confirm.findViewById(R.id.rl_install).performClick();
        Intent sent = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        MSTNewInstallInfoActivity install = StartFlow.next(confirm, MSTNewInstallInfoActivity.class);
        StartFlow.waitUntil(() -> find(install.getWindow().getDecorView(), AC_NAME) != null);
        install.findViewById(R.id.rl_deliver_click).performClick();
        install.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        StartFlow.waitUntil(() -> install.findViewById(R.id.tv_deliver_select_time).getVisibility() == View.VISIBLE);
        String deliveryTime = text(install, R.id.tv_deliver_select_time);
        install.findViewById(R.id.rl_install_click).performClick();
        install.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        String installTime = text(install, R.id.tv_select_time);
        assertTrue(installTime, installTime.trim().length() > 0);
        install.findViewById(R.id.tv_confirm).performClick();
        StartFlow.waitUntil(install::isFinishing);
        JsonObject item = itemInStore(AC);
        assertEquals(installTime, item.get("installDate").getAsString() + "  " + item.get("installTime").getAsString());
        assertEquals(deliveryTime, item.get("deliveryDate").getAsString() + "  " + item.get("deliveryTime").getAsString());
        shadowOf(confirm).receiveResult(sent, shadowOf(install).getResultCode(), null);
        StartFlow.idle();

        MSTNewPaymentOptionsActivity pay = submitWithSeller(confirm);
        JsonObject order = orderInStore(pay.getIntent().getStringExtra("order_code"));
        assertEquals("13800000001", order.get("buyerPhone").getAsString());
        assertEquals(RECEIVER_PHONE, order.getAsJsonObject("orderDeliveryInfo").get("receiverPhone").getAsString());
        assertEquals("张店员", order.get("salemanName").getAsString());
        assertTrue(order.toString(), order.toString().contains("\"installTime\":\"" + installTime.replace("  ", " ") + "\""));
        assertTrue(order.toString(), order.toString().contains("\"deliveryTime\":\"" + deliveryTime.replace("  ", " ") + "\""));
        StartFlow.idle();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥7298.00"));
    }

    /**
     * The payment page: "去支付" with the bank card (chosen first) shows its message; scan pay takes the customer's
     * code, the order is paid, and the store order list on the "我的" tab shows it.
     */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void paysByScanAndTheOrderListShowsTheOrder() {
        MainActivity main = StartFlow.loginToMain();
        MSTNewConfirmOrderInfoActivity confirm = confirmPage(cartWith(main, AC, AC_NAME));
        setGuest(confirm, "13800000001");
        MSTNewPaymentOptionsActivity pay = submitWithSeller(confirm);
        String orderCode = pay.getIntent().getStringExtra("order_code");
        ListView ways = (ListView) pay.findViewById(R.id.lv_pay_way);
        StartFlow.waitUntil(() -> find(ways, "扫码付") != null);
        // the first way (bank card) is chosen: this app version cannot take it on a phone
        pay.findViewById(R.id.tv_go_to_pay).performClick();
        StartFlow.idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前版本尚不支持，请更新APP"));
        clickDialogButton("我知道了");

        View scanWay = ((View) find(ways, "扫码付").getParent());
        ways.performItemClick(scanWay, ways.getPositionForView(scanWay), 0);
        pay.findViewById(R.id.tv_go_to_pay).performClick();
        // a silent phone: the pay scan page plays no beep
        ((AudioManager) pay.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        MSTPayScanActivity scanPay = StartFlow.next(pay, MSTPayScanActivity.class);
        scanPay.onDecodeSuccess(new Result("281234567890123456", null, null, BarcodeFormat.CODE_128), null);
        MSTScanPaySuccessActivity done = StartFlow.next(scanPay, MSTScanPaySuccessActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).containsAll(Arrays.asList("收款成功", "订单号：" + orderCode)));
        assertEquals("1", orderInStore(orderCode).get("payState").getAsString());
        assertEquals("2999.00", orderInStore(orderCode).get("paidAmount").getAsString());

        main.setCurrentTab(4);
        StartFlow.idle();
        View entry = find(main.getCurrentFragment().getView(), "门店订单");
        while (!(entry.getParent() instanceof AdapterView)) {
            entry = (View) entry.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) entry.getParent();
        grid.performItemClick(entry, grid.getPositionForView(entry), 0);
        MSTSortOrderListActivity list = StartFlow.next(main, MSTSortOrderListActivity.class);
        StartFlow.waitUntil(() -> texts(list.getWindow().getDecorView()).contains(AC_NAME));
        List<String> shown = texts(list.getWindow().getDecorView());
        String time = orderInStore(orderCode).get("orderTime").getAsString();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("已支付", "导购：张店员", AC_NAME, time)));
    }

    // ---- the route ----------------------------------------------------------------------------

    /** From the main screen: scan the code, open the goods from the list, add it, open the cart. */
    static MSTNewShopcartActivity cartWith(MainActivity main, String code, String name) {
        main.setCurrentTab(0);
        StartFlow.idle();
        main.getCurrentFragment().getView().findViewById(R.id.iv_scan).performClick();
        CommonScanActivity scan = StartFlow.next(main, CommonScanActivity.class);
        scan.onDecodeSuccess(new Result(code, null, null, BarcodeFormat.CODE_128), null);
        MSTGoodsListActivity list = StartFlow.next(scan, MSTGoodsListActivity.class);
        StartFlow.waitUntil(() -> find(list.getWindow().getDecorView(), name) != null);
        ((View) find(list.getWindow().getDecorView(), name).getParent()).performClick();
        ProductDetailActivity detail = StartFlow.next(list, ProductDetailActivity.class);
        StartFlow.waitUntil(() -> detail.findViewById(R.id.btn_add_cart_init).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.btn_add_cart_init).hasOnClickListeners());
        detail.findViewById(R.id.btn_add_cart_init).performClick();
        GoodsDetailStandardActivity standard = StartFlow.next(detail, GoodsDetailStandardActivity.class);
        ShadowToast.reset();
        standard.findViewById(R.id.btn_sure).performClick();
        StartFlow.waitUntil(standard::isFinishing);
        assertEquals(standard.getString(R.string.add_cart_success), ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.iv_cart).performClick();
        MSTNewShopcartActivity cart = StartFlow.next(detail, MSTNewShopcartActivity.class);
        StartFlow.waitUntil(() -> row(cart) != null);
        return cart;
    }

    /** The first goods row the cart list shows (null before it shows one). */
    static View row(Activity cart) {
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.cart1_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.iv_edit_add_bt) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static JsonObject cartInStore() {
        return Backend.start().store().data("cart").getAsJsonObject("carts").getAsJsonObject(MSTCommonUtil.getCartCode());
    }

    /** Settles the cart: the confirm page with the cart's goods. */
    static MSTNewConfirmOrderInfoActivity confirmPage(MSTNewShopcartActivity cart) {
        cart.findViewById(R.id.tv_cart1_settle_button).performClick();
        MSTNewConfirmOrderInfoActivity confirm = StartFlow.next(cart, MSTNewConfirmOrderInfoActivity.class);
        StartFlow.waitUntil(() -> find(confirm.getWindow().getDecorView(), "提交订单") != null
                && text(confirm, R.id.tv_pay_price).length() > 0);
        return confirm;
    }

    /** Chooses the first seller and submits: the payment page of the order made. */
    static MSTNewPaymentOptionsActivity submitWithSeller(MSTNewConfirmOrderInfoActivity confirm) {
        confirm.findViewById(R.id.rl_seller).performClick();
        ListView sellers = (ListView) confirm.findViewById(R.id.lv_cart2_seller_list);
        StartFlow.waitUntil(() -> sellers.getCount() > 0);
        sellers.performItemClick(sellers.getAdapter().getView(0, null, sellers), 0, 0);
        StartFlow.waitUntil(() -> "张店员".equals(text(confirm, R.id.tv_seller_name)));
        confirm.findViewById(R.id.tv_cart2_submit).performClick();
        return StartFlow.next(confirm, MSTNewPaymentOptionsActivity.class);
    }

    /** The guest page: the customer found by the phone is saved with the receiver phone typed; the confirm page reloads with it. */
    static void setGuest(MSTNewConfirmOrderInfoActivity confirm, String phone) {
        confirm.findViewById(R.id.rl_guest).performClick();
        Intent sent = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        MSTNewGuestInfoActivity guest = StartFlow.next(confirm, MSTNewGuestInfoActivity.class);
        ((TextView) guest.findViewById(R.id.edit_mobile_num)).setText(phone);
        StartFlow.waitUntil(() -> text(guest, R.id.edit_contact_name).length() > 0);
        ((TextView) guest.findViewById(R.id.edit_contact_num)).setText(RECEIVER_PHONE);
        guest.findViewById(R.id.tv_save).performClick();
        StartFlow.waitUntil(guest::isFinishing);
        shadowOf(confirm).receiveResult(sent, shadowOf(guest).getResultCode(), null);
        StartFlow.waitUntil(() -> confirm.findViewById(R.id.rl_delivery_enable).getVisibility() == View.VISIBLE);
    }

    /** The order of that code in 07's order list data. */
    static JsonObject orderInStore(String orderCode) {
        for (JsonElement e : Backend.start().store().data("workbench-orders").getAsJsonArray("orders")) {
            if (e.toString().contains("\"" + orderCode + "\"")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject itemInStore(String goodsCode) {
        for (JsonElement e : cartInStore().getAsJsonArray("items")) {
            if (goodsCode.equals(e.getAsJsonObject().get("goodsCode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String quantityInStore(String goodsCode) {
        return itemInStore(goodsCode).get("quantity").getAsString();
    }

    /** The goods' stock by area in the goods data's catalog. */
    static JsonObject stockOf(String goodsCode) {
        for (JsonElement e : Backend.start().store().data("goods").getAsJsonArray("goods")) {
            if (goodsCode.equals(e.getAsJsonObject().get("goodsCode").getAsString())) {
                return e.getAsJsonObject().getAsJsonObject("stock");
            }
        }
        return null;
    }

    static void clickDialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), label).performClick();
        StartFlow.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
