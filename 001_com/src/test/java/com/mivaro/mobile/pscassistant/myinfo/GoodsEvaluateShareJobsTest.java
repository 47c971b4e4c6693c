package com.mivaro.mobile.pscassistant.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.analyse.MSTProtoCategoryAnalysisActivity;
import com.mivaro.mobile.pscassistant.analyse.MSTProtoOutAnalyseActivity;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;
import com.mivaro.mobile.pscassistant.detail.B2B.ui.LsyProductDetailActivity;
import com.mivaro.mobile.pscassistant.detail.ui.ProductDetailActivity;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.CreateShareActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The goods evaluations and the share poster, from the start through the category tab to a goods detail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class GoodsEvaluateShareJobsTest {

    /** Lets the requests still under way answer within this test, so none runs into the next one's start. */
    @After
    public void letRequestsAnswer() {
        StartFlow.settle();
    }

    /**
     * The evaluation tab counts the stand-in's reviews by label; "with pictures" lists only those.
     * On a phone-height screen: under the tab row, the default 470dp leaves the list one review.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void goodsEvaluations() {
        ProductDetailActivity detail = detail();
        click(detail.findViewById(R.id.tv_evel_title));
        View page = detail.getWindow().getDecorView();
        StartFlow.waitUntil(() -> StartFlow.findText(page, "有图(2)") != null);
        assertNotNull(StartFlow.findText(page, "好评(3)"));
        assertNotNull(StartFlow.findText(page, "李**"));
        click(StartFlow.findText(page, "有图(2)"));
        StartFlow.waitUntil(() -> StartFlow.findText(page, "李**") == null);
        assertNotNull(StartFlow.findText(page, "张**"));
        assertNotNull(StartFlow.findText(page, "赵**"));
    }

    /** The share button makes the poster; "save" puts it in the gallery, with the app's message. */
    @Test
    public void saveSharePoster() {
        ProductDetailActivity detail = detail();
        click(detail.findViewById(R.id.iv_share));
        CreateShareActivity share = StartFlow.next(detail, CreateShareActivity.class);
        View page = share.getWindow().getDecorView();
        StartFlow.waitUntil(() -> StartFlow.findText(page, "变频空调 1.5 匹") != null);
        RecyclerView channels = (RecyclerView) share.findViewById(R.id.rv_choose_share_channel);
        shadowOf(share.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowToast.reset();
        click(StartFlow.findText(channels, share.getString(R.string.share_channel_save)));
        MyInfoJobsTest.clickPositive();
        StartFlow.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(share.getString(R.string.qrcode_save_success), ShadowToast.getTextOfLatestToast());
    }

    /** A scanned goods QR code opens the B2B detail; its menu's analysis entry shows the goods' sales, gross margin and rank in its category. */
    @Test
    public void salesAnalysis() {
        MSTProtoOutAnalyseActivity analysis = outAnalysis();
        assertEquals("35", ((TextView) analysis.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("18.5%", ((TextView) analysis.findViewById(R.id.tv_margin)).getText().toString());
        assertEquals("1", ((TextView) analysis.findViewById(R.id.tv_sort)).getText().toString());
        assertEquals("/4", ((TextView) analysis.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("畅销，建议保持出样", ((TextView) analysis.findViewById(R.id.tv_evaluation)).getText().toString());
    }

    /** The sales analysis's category rank opens the analysis of the goods' category, its sample positions and how many are filled. */
    @Test
    public void categoryAnalysis() {
        MSTProtoOutAnalyseActivity analysis = outAnalysis();
        click(analysis.findViewById(R.id.rl_total));
        MSTProtoCategoryAnalysisActivity category = StartFlow.next(analysis, MSTProtoCategoryAnalysisActivity.class);
        View page = category.getWindow().getDecorView();
        StartFlow.waitUntil(() -> StartFlow.findText(page, "坑位出样不足") != null);
        assertNotNull(StartFlow.findText(page, "空调"));
    }

    /** Home tab scan of a B2B goods code, its detail's menu: the sales analysis of that goods. */
    private static MSTProtoOutAnalyseActivity outAnalysis() {
        MainActivity main = MyInfoJobsTest.main();
        main.setCurrentTab(0);
        View tab = main.getCurrentFragment().getView();
        StartFlow.waitUntil(() -> tab.findViewById(R.id.iv_scan) != null);
        click(tab.findViewById(R.id.iv_scan));
        CommonScanActivity scan = StartFlow.next(main, CommonScanActivity.class);
        scan.onDecodeSuccess(new Result("snstoreTypeCode=1002&addId=B2b_000000000102345678_0010001", null, null, BarcodeFormat.QR_CODE), null);
        LsyProductDetailActivity detail = StartFlow.next(scan, LsyProductDetailActivity.class);
        StartFlow.waitUntil(() -> detail.findViewById(R.id.tv_product_price) != null
                && "2999.00".equals(((TextView) detail.findViewById(R.id.tv_product_price)).getText().toString()));
        click(detail.findViewById(R.id.iv_see_limit_price));
        View menu = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        View entry = StartFlow.findText(menu, detail.getString(R.string.goods_menu_share));
        assertNotNull(entry);
        click(entry);
        MSTProtoOutAnalyseActivity analysis = StartFlow.next(detail, MSTProtoOutAnalyseActivity.class);
        View page = analysis.getWindow().getDecorView();
        StartFlow.waitUntil(() -> StartFlow.findText(page, "变频空调 1.5 匹") != null);
        return analysis;
    }

    /** Category tab, "变频挂机", the first goods: its detail. */
    private static ProductDetailActivity detail() {
        MainActivity main = MyInfoJobsTest.main();
        main.setCurrentTab(0);
        View tab = main.getCurrentFragment().getView();
        StartFlow.waitUntil(() -> StartFlow.findText(tab, "变频挂机") != null);
        click(StartFlow.findText(tab, "变频挂机"));
        MSTGoodsListActivity list = StartFlow.next(main, MSTGoodsListActivity.class);
        StartFlow.waitUntil(() -> StartFlow.findText(list.getWindow().getDecorView(), "变频空调 1.5 匹") != null);
        click(StartFlow.findText(list.getWindow().getDecorView(), "变频空调 1.5 匹"));
        ProductDetailActivity detail = StartFlow.next(list, ProductDetailActivity.class);
        StartFlow.waitUntil(() -> StartFlow.findText(detail.getWindow().getDecorView(), "好评率60%") != null);
        return detail;
    }

    private static void click(View v) {
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        StartFlow.idle();
    }
}
