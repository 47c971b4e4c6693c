package com.mivaro.mobile.pscassistant.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.components.media.ppvideo.SuningVideoView;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;
import com.mivaro.mobile.pscassistant.detail.B2B.ui.LsyProductDetailActivity;
import com.mivaro.mobile.pscassistant.detail.ui.DetailWebViewLayout;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.CpsGoodsDetailActivity;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.CreateShareActivity;
import com.mivaro.mobile.pscassistant.detail.ui.GoodsDetailStandardActivity;
import com.mivaro.mobile.pscassistant.detail.ui.ProductDetailActivity;
import com.mivaro.mobile.pscassistant.detail.ui.SuningVideoActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.goods.search.MSTSearchActivity;
import com.mivaro.mobile.pscassistant.goods.search.custom.SearchEditText;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.ui.SuperGuideScanSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods jobs from the app's start: categories, list, word and scan search, detail, cart, share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class GoodsJobsTest {

    /** Lets the requests still under way answer within this test, so none runs into the next one's start. */
    @After
    public void letRequestsAnswer() {
        StartFlow.settle();
    }

    /**
     * The category tab: a first-level category of two-level rank shows its second levels as tabs
     * over their third levels; a tab taken and a third level tapped opens its goods.
     */
    @Test
    public void browseCategories() {
        View page = categoryTab();
        clickItem((ListView) page.findViewById(R.id.fast_category_list), "冰箱洗衣机");
        View tabs = page.findViewById(R.id.moretab_indicator);
        StartFlow.waitUntil(() -> StartFlow.findText(tabs, "洗衣机") != null && StartFlow.findText(page, "滚筒") != null);
        assertNotNull(StartFlow.findText(tabs, "冰箱"));
        assertNull(StartFlow.findText(page, "变频挂机"));
        for (int i = 0; i < 6; i++) {
            StartFlow.idle(); // the page measures where each tab's section starts
        }
        click(StartFlow.findText(tabs, "洗衣机"));
        click(StartFlow.findText(page, "滚筒"));
        MSTGoodsListActivity list = StartFlow.next(activity(page), MSTGoodsListActivity.class);
        assertNotNull(waitText(list, "滚筒洗衣机 10 公斤"));
        assertNull(StartFlow.findText(list.getWindow().getDecorView(), "波轮洗衣机 8 公斤"));
    }

    /**
     * The goods list pages on (ten a page) as it scrolls; the platform tab's quick filter narrows it,
     * and its goods open their detail.
     */
    @Test
    public void goodsListFiltersAndPaging() {
        MSTGoodsListActivity list = openCategory("电视影音", "电风扇");
        waitText(list, "落地电风扇 1 号");
        RecyclerView store = (RecyclerView) list.findViewById(R.id.lv_goods);
        int firstPage = store.getAdapter().getItemCount();
        assertNull(StartFlow.findText(list.getWindow().getDecorView(), "落地电风扇 12 号"));
        store.scrollBy(0, 5000);
        StartFlow.waitUntil(() -> store.getAdapter().getItemCount() == firstPage + 2);
        store.scrollToPosition(firstPage + 1);
        waitText(list, "落地电风扇 12 号");

        click(StartFlow.findText(list.getWindow().getDecorView(), "零售云"));
        RecyclerView platform = (RecyclerView) list.findViewById(R.id.lv_goods1);
        StartFlow.waitUntil(() -> StartFlow.findText(platform, "落地电风扇 2 号") != null);
        click(StartFlow.findText(list.getWindow().getDecorView(), "自营"));
        StartFlow.waitUntil(() -> StartFlow.findText(platform, "落地电风扇 2 号") == null);
        assertNotNull(StartFlow.findText(platform, "落地电风扇 1 号"));
        assertNotNull(StartFlow.findText(platform, "落地电风扇 3 号"));
        // a platform goods opens its platform detail (with its customer service entry)
        click(StartFlow.findText(platform, "落地电风扇 3 号"));
        ProductDetailActivity detail = StartFlow.next(list, ProductDetailActivity.class);
        StartFlow.waitUntil(() -> "1件".equals(text(detail, R.id.tv_product_standard_selected_detail)));
        assertTrue(detail.findViewById(R.id.tv_custom_service).isShown());
    }

    /** A lowest price alone in the platform tab's filter leaves out the goods below it. */
    @Test
    public void lowestPriceFiltersPlatformGoods() {
        MSTGoodsListActivity list = openCategory("空调", "变频挂机");
        click(waitText(list, "零售云"));
        RecyclerView platform = (RecyclerView) list.findViewById(R.id.lv_goods1);
        StartFlow.waitUntil(() -> StartFlow.findText(platform, "变频空调 1 匹") != null);
        click(list.findViewById(R.id.tv_select));
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StartFlow.waitUntil(() -> filter.findViewById(R.id.et_lowest_price) != null);
        ((EditText) filter.findViewById(R.id.et_lowest_price)).setText("3000");
        click(filter.findViewById(R.id.tv_confirm));
        StartFlow.waitUntil(() -> StartFlow.findText(platform, "变频空调 1 匹") == null);
        assertNotNull(StartFlow.findText(platform, "变频空调 1.5 匹 金色"));
    }

    /** Search by a typed word from the category tab's search box: the list holds the goods it names. */
    @Test
    public void searchByWord() {
        View page = categoryTab();
        click(page.findViewById(R.id.rl_search));
        MSTSearchActivity search = StartFlow.next(activity(page), MSTSearchActivity.class);
        waitText(search, "扫地机器人");
        ((SearchEditText) search.findViewById(R.id.et_search_view)).editText.setText("洗衣机");
        click(search.findViewById(R.id.go_search));
        MSTGoodsListActivity list = StartFlow.next(search, MSTGoodsListActivity.class);
        waitText(list, "滚筒洗衣机 10 公斤");
        assertNotNull(StartFlow.findText(list.getWindow().getDecorView(), "波轮洗衣机 8 公斤"));
        assertNull(StartFlow.findText(list.getWindow().getDecorView(), "变频空调 1 匹"));
    }

    /** Search by a scanned barcode from the category tab's scan icon: the list holds that goods. */
    @Test
    public void searchByScannedCode() {
        View page = categoryTab();
        click(page.findViewById(R.id.iv_scan));
        CommonScanActivity scan = StartFlow.next(activity(page), CommonScanActivity.class);
        scan.onDecodeSuccess(new Result("6901234500066", null, null, BarcodeFormat.EAN_13), null);
        MSTGoodsListActivity list = StartFlow.next(scan, MSTGoodsListActivity.class);
        waitText(list, "对开门冰箱 520 升");
        assertNull(StartFlow.findText(list.getWindow().getDecorView(), "三门冰箱 260 升"));
    }

    /**
     * The goods detail from the list: price, chosen standards, evaluations tab, graphic detail tab
     * (the detail html in its web view) and the gallery video opened full screen (its address served by the server).
     */
    @Test
    public void goodsDetail() {
        ProductDetailActivity detail = openDetail();
        assertEquals("白色 1.5 匹 1件 可选增值服务", text(detail, R.id.tv_product_standard_selected_detail));
        assertEquals("1/4", text(detail, R.id.text_area));

        View player = first(detail.findViewById(R.id.viewPager_image_show), SuningVideoView.class);
        click(detail.findViewById(R.id.iv_video_show_lable));
        assertTrue(player.isShown());
        // a tap on the playing video shows its controls (once the opening ad has run)
        StartFlow.waitUntil(() -> StartFlow.findText(player, "全屏") != null || !player.performClick());
        click(StartFlow.findText(player, "全屏"));
        SuningVideoActivity video = StartFlow.next(detail, SuningVideoActivity.class);
        String videoUrl = ((VideoInfo) video.getIntent().getParcelableExtra("video_info")).getVideoUrl();
        assertTrue(videoUrl, videoUrl.endsWith("/video/ac.mp4") && !StartFlow.fetch(videoUrl).isEmpty());

        ViewPager pages = (ViewPager) detail.findViewById(R.id.vp_commodity_main);
        click(detail.findViewById(R.id.tv_evel_title));
        assertEquals(1, pages.getCurrentItem());
        assertNotNull(StartFlow.findText(pages.getChildAt(1), "制冷很快，安装师傅很专业"));

        click(detail.findViewById(R.id.tv_detail_title));
        assertEquals(2, pages.getCurrentItem());
        WebView graphic = ((DetailWebViewLayout) first(pages, DetailWebViewLayout.class)).getWebView();
        StartFlow.waitUntil(() -> shadowOf(graphic).getLastLoadData() != null);
        assertTrue(shadowOf(graphic).getLastLoadData().data.contains("变频空调 1.5 匹 图文详情"));
    }

    /**
     * Add to cart from the detail: a delivery district is chosen, the standards page shows the
     * goods' price and standards, its confirm puts one into the store's cart and the detail counts it.
     */
    @Test
    public void addToCartFromDetail() {
        ProductDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.rl_product_detail_send_to));
        chooseArea("江苏省", "苏州市", "姑苏区");
        assertEquals("江苏省 苏州市 姑苏区 ", text(detail, R.id.tv_product_detail_send_to_address));

        click(detail.findViewById(R.id.btn_add_cart_init));
        GoodsDetailStandardActivity standards = StartFlow.next(detail, GoodsDetailStandardActivity.class);
        waitText(standards, "金色");
        assertEquals("¥3299", text(standards, R.id.tv_cmmdty_price));
        assertNotNull(StartFlow.findText(standards.getWindow().getDecorView(), "白色"));
        click(standards.findViewById(R.id.btn_sure));
        StartFlow.waitUntil(standards::isFinishing);
        assertEquals(standards.getString(R.string.add_cart_success), ShadowToast.getTextOfLatestToast());
        StartFlow.waitUntil(() -> "1".equals(text(detail, R.id.tv_cart_nums)));
    }

    /** Another version picked on the standards page brings that goods' price, and its confirm puts it into the cart. */
    @Test
    public void addAnotherVersionToCart() {
        ProductDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.btn_add_cart_init));
        GoodsDetailStandardActivity standards = StartFlow.next(detail, GoodsDetailStandardActivity.class);
        click(waitText(standards, "1 匹"));
        StartFlow.waitUntil(() -> "¥2899".equals(text(standards, R.id.tv_cmmdty_price)));
        click(standards.findViewById(R.id.btn_sure));
        StartFlow.waitUntil(standards::isFinishing);
        assertEquals(standards.getString(R.string.add_cart_success), ShadowToast.getTextOfLatestToast());
    }

    /** A goods with no reviews: once its (empty) review count is in, its name and price still show. */
    @Test
    public void goodsWithoutReviews() {
        ProductDetailActivity detail = openDetail("变频空调 1 匹", "2899.00");
        StartFlow.waitUntil(() -> "(0)".equals(text(detail, R.id.tv_goodsdetail_evaluat_nub)));
        assertFalse(detail.findViewById(R.id.rl_goodsdetail_evaluate_relay).isShown());
        assertEquals("变频空调 1 匹", text(detail, R.id.tv_center_commdty_name));
        assertTrue(detail.findViewById(R.id.tv_center_commdty_name).isShown());
        assertTrue(detail.findViewById(R.id.tv_product_price).isShown());
    }

    /**
     * Share a goods from the detail: the share page shows the goods, price and pictures it fetched;
     * without the chat app its channel says so; saving the picture draws the poster and saves it.
     */
    @Test
    public void shareGoods() {
        ProductDetailActivity detail = openDetail("变频空调 1 匹", "2899.00");
        click(detail.findViewById(R.id.tv_share));
        CreateShareActivity share = StartFlow.next(detail, CreateShareActivity.class);
        waitText(share, "售价：¥2599.00");
        assertEquals("变频空调 1 匹", text(share, R.id.create_share_goods_detail_info));
        // the goods' picture, a 120 px placeholder of the stand-in's picture service
        ImageView picture = (ImageView) first(share.findViewById(R.id.rv_choose_picture), ImageView.class);
        StartFlow.waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 120);

        click(StartFlow.findText(share.getWindow().getDecorView(), "微信好友"));
        assertEquals("您未安装微信客户端，无法分享", ShadowToast.getTextOfLatestToast());

        click(StartFlow.findText(share.getWindow().getDecorView(), "保存图片"));
        click(StartFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        // the system asks for the storage permission; the user grants it
        ShadowActivity.PermissionsRequest request = shadowOf(share).getLastRequestedPermission();
        shadowOf(share.getApplication()).grantPermissions(request.requestedPermissions);
        share.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        StartFlow.waitUntil(() -> "二维码已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Ask for the study material of a goods that has none: the server takes the request and the link greys out. */
    @Test
    public void requestStudyMaterial() {
        ProductDetailActivity detail = openDetail("变频空调 1 匹", "2899.00");
        click(detail.findViewById(R.id.tv_request_info));
        StartFlow.waitUntil(() -> !detail.findViewById(R.id.tv_request_info).isEnabled());
        assertNotNull(StartFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "学习资料申请已提交，我们会尽快补充此商品的学习资料"));
    }

    static ProductDetailActivity openDetail() {
        return openDetail("变频空调 1.5 匹", "3299.00");
    }

    /** The detail of a goods of the category tab's 变频挂机 list, once its price is in. */
    static ProductDetailActivity openDetail(String goods, String price) {
        MSTGoodsListActivity list = openCategory("空调", "变频挂机");
        click(waitText(list, goods));
        ProductDetailActivity detail = StartFlow.next(list, ProductDetailActivity.class);
        StartFlow.waitUntil(() -> detail.findViewById(R.id.tv_product_price) != null && price.equals(text(detail, R.id.tv_product_price)));
        return detail;
    }

    /** The text of a view of the page, null while the page has not made the view. */
    static String text(Activity a, int id) {
        TextView view = (TextView) a.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An empty search box searches the default word the hot words brought as its hint. */
    @Test
    public void emptySearchSearchesTheDefaultWord() {
        View page = categoryTab();
        click(page.findViewById(R.id.rl_search));
        MSTSearchActivity search = StartFlow.next(activity(page), MSTSearchActivity.class);
        SearchEditText box = (SearchEditText) search.findViewById(R.id.et_search_view);
        StartFlow.waitUntil(() -> "变频空调".equals(String.valueOf(box.editText.getHint())));
        click(search.findViewById(R.id.go_search));
        MSTGoodsListActivity list = StartFlow.next(search, MSTGoodsListActivity.class);
        waitText(list, "变频空调 1 匹");
        assertNull(StartFlow.findText(list.getWindow().getDecorView(), "定频空调 1 匹"));
    }

    /** A scanned code that names no goods leaves the list empty with the app's message. */
    @Test
    public void scannedCodeOfNoGoods() {
        View page = categoryTab();
        click(page.findViewById(R.id.iv_scan));
        CommonScanActivity scan = StartFlow.next(activity(page), CommonScanActivity.class);
        scan.onDecodeSuccess(new Result("6909999999999", null, null, BarcodeFormat.EAN_13), null);
        MSTGoodsListActivity list = StartFlow.next(scan, MSTGoodsListActivity.class);
        waitText(list, "没有找到相关商品");
    }

    /**
     * Stock by district: a scanned goods QR code opens the platform goods detail, whose delivery line
     * tells the stock where the store is; another district chosen tells that district's stock.
     */
    @Test
    public void goodsStockByDistrict() {
        View page = categoryTab();
        click(page.findViewById(R.id.iv_scan));
        CommonScanActivity scan = StartFlow.next(activity(page), CommonScanActivity.class);
        scan.onDecodeSuccess(new Result("snstoreTypeCode=1002&addId=B2b_000000000102345678_0010001", null, null, BarcodeFormat.QR_CODE), null);
        LsyProductDetailActivity detail = StartFlow.next(scan, LsyProductDetailActivity.class);
        StartFlow.waitUntil(() -> "现货，预计 2 天内送达南京玄武区".equals(text(detail, R.id.tv_product_deliver_time)));
        assertEquals("2999.00", text(detail, R.id.tv_product_price));

        click(detail.findViewById(R.id.rl_product_detail_send_to));
        chooseArea("江苏省", "苏州市", "姑苏区");
        StartFlow.waitUntil(() -> "该地区暂时无货".equals(text(detail, R.id.tv_product_deliver_time)));
        assertEquals("江苏省 苏州市 姑苏区 ", text(detail, R.id.tv_product_detail_send_to_address));
    }

    /**
     * The shelf search from a scanned shelf code: a word searched after one that it ends leaves
     * that one whole in the history.
     */
    @Test
    public void shelfSearchHistoryKeepsEachWord() {
        View page = categoryTab();
        click(page.findViewById(R.id.iv_scan));
        CommonScanActivity scan = StartFlow.next(activity(page), CommonScanActivity.class);
        String addId = Base64.encodeToString("IMEI0001_7610".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        scan.onDecodeSuccess(new Result("snstoreTypeCode=1034&addId=" + addId, null, null, BarcodeFormat.QR_CODE), null);
        SuperGuideScanSearchActivity search = StartFlow.next(scan, SuperGuideScanSearchActivity.class);
        for (String word : new String[]{"双门冰箱", "冰箱"}) {
            ((EditText) search.findViewById(R.id.et_search)).setText(word);
            click(search.findViewById(R.id.tv_search));
        }
        View history = search.findViewById(R.id.gv_history);
        StartFlow.waitUntil(() -> StartFlow.findText(history, "冰箱") != null);
        assertNotNull(StartFlow.findText(history, "双门冰箱"));
        assertNull(StartFlow.findText(history, "双门"));
    }

    /**
     * A goods link copied elsewhere, its keyword and id joined by an underscore, opens the goods
     * list of that keyword when the next page of the app comes up.
     */
    @Test
    public void copiedUnderscoreLinkOpensItsGoods() {
        View page = categoryTab();
        ClipboardManager clipboard = (ClipboardManager) activity(page).getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://h5.retail.example/goods/洗衣机_1013.html?adTypeCode=1013&snstoreTypeCode=10022"));
        click(page.findViewById(R.id.rl_search));
        MSTSearchActivity search = StartFlow.next(activity(page), MSTSearchActivity.class);
        MSTGoodsListActivity list = StartFlow.next(search, MSTGoodsListActivity.class);
        waitText(list, "滚筒洗衣机 10 公斤");
        assertNull(StartFlow.findText(list.getWindow().getDecorView(), "对开门冰箱 520 升"));
    }

    /** The goods list's e-buy tab opens the e-buy goods detail: its price, standards and stock line. */
    @Test
    public void ebuyGoodsDetail() {
        MSTGoodsListActivity list = openCategory("空调", "变频挂机");
        waitText(list, "变频空调 1.5 匹");
        click(StartFlow.findText(list.getWindow().getDecorView(), "易购"));
        ViewGroup pager = (ViewGroup) list.findViewById(R.id.goods_list_pager);
        View ebuy = pager.getChildAt(pager.getChildCount() - 1);
        StartFlow.waitUntil(() -> StartFlow.findText(ebuy, "定频空调 1 匹") != null);
        click(StartFlow.findText(ebuy, "变频空调 1.5 匹"));
        CpsGoodsDetailActivity detail = StartFlow.next(list, CpsGoodsDetailActivity.class);
        StartFlow.waitUntil(() -> "¥2999".equals(text(detail, R.id.cmmdty_price)));
        assertEquals("白色, 1.5 匹", text(detail, R.id.cmmdty_type_value));
        assertEquals("现货，预计 2 天内送达", text(detail, R.id.cmmdty_distribution_tip));
    }

    /** Raising the amount beyond the stock where it is sent is refused with the app's message. */
    @Test
    public void amountBeyondStockIsRefused() {
        ProductDetailActivity detail = openDetail("变频空调 1 匹", "2899.00");
        click(detail.findViewById(R.id.btn_add_cart_init));
        GoodsDetailStandardActivity standards = StartFlow.next(detail, GoodsDetailStandardActivity.class);
        // six in stock in the store's district (玄武区)
        for (int amount = 2; amount <= 6; amount++) {
            String shown = String.valueOf(amount);
            StartFlow.waitUntil(() -> standards.findViewById(R.id.iv_edit_add_bt).isEnabled());
            click(standards.findViewById(R.id.iv_edit_add_bt));
            StartFlow.waitUntil(() -> shown.equals(text(standards, R.id.tv_edit_product_num)));
        }
        StartFlow.waitUntil(() -> standards.findViewById(R.id.iv_edit_add_bt).isEnabled());
        click(standards.findViewById(R.id.iv_edit_add_bt));
        StartFlow.waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", text(standards, R.id.tv_edit_product_num));
    }

    /** Picks province, city and district in the area picker that the page shows. */
    static void chooseArea(String... names) {
        StartFlow.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_select_district) != null);
        ListView areas = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_select_district);
        for (String area : names) {
            StartFlow.waitUntil(() -> StartFlow.findText(areas, area) != null);
            clickItem(areas, area);
        }
    }

    static MSTGoodsListActivity openCategory(String first, String third) {
        View page = categoryTab();
        clickItem((ListView) page.findViewById(R.id.fast_category_list), first);
        StartFlow.waitUntil(() -> StartFlow.findText(page, third) != null);
        click(StartFlow.findText(page, third));
        return StartFlow.next(activity(page), MSTGoodsListActivity.class);
    }

    static Activity activity(View v) {
        return (Activity) v.getContext();
    }

    /** The home of the goods jobs: the category tab after login, its categories loaded. */
    static View categoryTab() {
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(0);
        View page = main.getCurrentFragment().getView();
        StartFlow.waitUntil(() -> StartFlow.findText(page, "变频挂机") != null);
        return page;
    }

    static void clickItem(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartFlow.findText(list.getChildAt(i), text) != null) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Clicks the view or the nearest parent that takes clicks. */
    static void click(View v) {
        assertNotNull(v);
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        StartFlow.idle();
    }

    static View waitText(Activity a, String text) {
        StartFlow.waitUntil(() -> StartFlow.findText(a.getWindow().getDecorView(), text) != null);
        return StartFlow.findText(a.getWindow().getDecorView(), text);
    }
}
