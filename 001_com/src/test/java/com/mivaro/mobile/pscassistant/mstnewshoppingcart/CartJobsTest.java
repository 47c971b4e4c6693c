package com.mivaro.mobile.pscassistant.mstnewshoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;

/** The cart's jobs, each from the start: goods found by scan, added from its detail, then the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class CartJobsTest {
    /** 变频空调 1.5 匹, ¥2999.00, floor price 2699.00 (05-goods' catalog) */
    static final String AC = "000000000102345678";
    static final String AC_NAME = "变频空调 1.5 匹";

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
        return Backend.start().store().data("06-cart").getAsJsonObject("carts").getAsJsonObject(MSTCommonUtil.getCartCode());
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

    /** The goods' stock by area in 05-goods' catalog. */
    static JsonObject stockOf(String goodsCode) {
        for (JsonElement e : Backend.start().store().data("05-goods").getAsJsonArray("goods")) {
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
