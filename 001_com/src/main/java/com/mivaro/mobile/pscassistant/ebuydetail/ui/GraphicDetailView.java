/*
 * Shows three tabs of product detail web content (graphic, guige and packing), each in its own
 * container layout, with one container visible at a time. bindProductSet or updateProductSet
 * stores the product data, resets the pages and reselects the current tab through TabPageListener;
 * tab clicks go through the same listener. Selecting a tab recolors the tab labels, shows that
 * tab's container, builds its URL from the product fields and loads it. It then hands that tab's
 * WebView to the scroll container held in GoodsDetailViews. bindProductSet takes effect once,
 * until resetPages reopens it.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.ui;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.ProductSet;
import com.mivaro.mobile.pscassistant.ebuydetail.listener.CommodityWebViewHost;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.service.ebuy.config.SuningUrl;

import java.util.ArrayList;

/**
 * 详情图文：三个标签页，各自承载一个网页
 */
public class GraphicDetailView extends LinearLayout implements View.OnClickListener {
    /**
     * Patch redirect hook. Every method below checks PatchProxy first and returns early when a
     * patch supports it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = GraphicDetailView.class.getSimpleName();
    /**
     * The same three pages in tab order 0, 1, 2. refreshChildren walks this list, while the other
     * methods use the typed fields.
     */
    private ArrayList<View> pages;
    private CommodityWebView packingPage;
    private CommodityWebViewInflater guigePage;
    private DetailWebView graphicPage;
    private Context context;
    private TextView graphicTab,guigeTab,packingTab;
    private LinearLayout securityLayout1,securityLayout2,securityLayout3;
    private ProductSet productSet;
    /**
     * Index of the last selected tab. It starts at 0, so the first bind shows the graphic tab. Any
     * int passed to onPageSelected is stored here, even one outside 0..2.
     */
    private int currentPage = 0;
    /**
     * Supplies the scroll container that syncPageToContainer hands the visible WebView to.
     */
    private final GoodsDetailViews views;
    /**
     * Cleared by the first bind, even a bind with null data, and set again only by resetPages.
     */
    private boolean isReady = true; // 为 true 时 bindProductSet 才生效
    private TabPageListener pageListener;

    public GraphicDetailView(Context context, GoodsDetailViews views) {
        super(context);
        this.context = context;
        this.views = views;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 21034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with attachToRoot true, so the layout's children become children of this view
        // and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.cps_layout_goodsdetail_graphicdetail, this, true);

        graphicTab = (TextView) findViewById(R.id.tv_goodsdetail_moreinfo_graphic);
        guigeTab = (TextView) findViewById(R.id.tv_goodsdetail_moreinfo_guige);
        packingTab = (TextView) findViewById(R.id.tv_goodsdetail_moreinfo_packing);

        securityLayout1 = (LinearLayout) findViewById(R.id.ll_goodsdetial_security_1);
        securityLayout2 = (LinearLayout) findViewById(R.id.ll_goodsdetial_security_2);
        securityLayout3 = (LinearLayout) findViewById(R.id.ll_goodsdetial_security_3);

        graphicTab.setOnClickListener(this);
        guigeTab.setOnClickListener(this);
        packingTab.setOnClickListener(this);

        // The pages are created here rather than on demand, so the later null checks on them pass
        // once construction has finished.
        graphicPage = new DetailWebView(context);
        guigePage = new CommodityWebViewInflater(context);
        packingPage = new CommodityWebView(context);

        pages = new ArrayList<View>();
        pages.add(graphicPage);
        pages.add(guigePage);
        pages.add(packingPage);

        pageListener = new TabPageListener();

        // One params object is shared by all three addView calls, so each page fills its
        // container.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        securityLayout1.addView(graphicPage, params);
        securityLayout2.addView(guigePage,params);
        securityLayout3.addView(packingPage,params);
    }

    /**
     * 仅在 isReady 为 true 时绑定一次，之后需 resetPages 才能再次绑定
     */
    public void bindProductSet(ProductSet productSet) {
        if (PatchProxy.proxy(new Object[]{productSet}, this,
                changeQuickRedirect, false, 21035, new Class[]{ProductSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // After one bind, later calls return without effect until resetPages. updateProductSet is
        // the path that applies new data regardless.
        if (!isReady) {
            return;
        }
        // The flag is cleared before the null check, so binding null data still uses up the single
        // bind.
        isReady = false;
        this.productSet = productSet;
        if (this.productSet != null) {
            // Pages are reset first. Then the current tab is reselected so its URL is built from
            // the new data and loaded.
            refreshChildren();
            pageListener.onPageSelected(currentPage);
        }
    }

    /**
     * Unlike bindProductSet, this ignores isReady and also runs with null data. In that case
     * showPage skips loading but still switches containers and the scroll target.
     */
    public void updateProductSet(ProductSet productSet) {
        if (PatchProxy.proxy(new Object[]{productSet}, this,
                changeQuickRedirect, false, 21036, new Class[]{ProductSet.class}, Void.TYPE).isSupported) {
            return;
        }
        this.productSet = productSet;
        refreshChildren();
        pageListener.onPageSelected(currentPage);
    }

    /**
     * Page-change listener whose onPageSelected is also called directly by tab clicks and by the
     * bind and update methods. Its scroll callbacks are empty.
     */
    public class TabPageListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            if (PatchProxy.proxy(new Object[]{i}, this,
                    changeQuickRedirect, false, 21047, new Class[]{int.class}, Void.TYPE).isSupported) {
                return;
            }
            // All labels are reset to the plain color first, so just the chosen tab keeps the
            // highlight color. An index outside 0..2 leaves all three plain.
            resetTabColors();
            switch (i) {
                case 0:
                    graphicTab.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
                    break;
                case 1:
                    guigeTab.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
                    break;
                case 2:
                    packingTab.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
                    break;
                default:
                    break;
            }
            currentPage = i;
            // Runs after currentPage is updated, so loading and scroll sync use the new index.
            showPage(currentPage);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this,
                changeQuickRedirect, false, 21037, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_goodsdetail_moreinfo_graphic:
                // The click is recorded before the tab is selected, so clicking the tab that is
                // already open is counted and also rebuilds and reloads its URL.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GOODS_DETAIL_GRAPHIC_TAB);
                pageListener.onPageSelected(0);
                break;
            case R.id.tv_goodsdetail_moreinfo_guige:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GOODS_DETAIL_GUIGE_TAB);
                pageListener.onPageSelected(1);
                break;
            case R.id.tv_goodsdetail_moreinfo_packing:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GOODS_DETAIL_PACKING_TAB);
                pageListener.onPageSelected(2);
                break;
        }
    }

    private void resetTabColors() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 21038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        graphicTab.setTextColor(context.getResources().getColor(R.color.pub_color_444444));
        guigeTab.setTextColor(context.getResources().getColor(R.color.pub_color_444444));
        packingTab.setTextColor(context.getResources().getColor(R.color.pub_color_444444));
    }


    public boolean isReady() {
        return isReady;
    }

    /**
     * Hides all three containers, then shows the one for the index. An index outside 0..2 leaves
     * all of them hidden.
     */
    private void showPage(int currentPage) {
        if (PatchProxy.proxy(new Object[]{currentPage}, this,
                changeQuickRedirect, false, 21039, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        securityLayout1.setVisibility(GONE);
        securityLayout2.setVisibility(GONE);
        securityLayout3.setVisibility(GONE);

        if (currentPage == 0) {
            securityLayout1.setVisibility(VISIBLE);
        } else if (currentPage == 1) {
            securityLayout2.setVisibility(VISIBLE);
        } else if (currentPage == 2) {
            securityLayout3.setVisibility(VISIBLE);
        }

        // Loading is skipped when there is no product, but the scroll container is still pointed
        // at that page's WebView.
        if (productSet != null) {
            loadPageContent(currentPage);
        }
        syncPageToContainer(currentPage);
    }

    private void loadPageContent(int currentPage) {
        if (PatchProxy.proxy(new Object[]{currentPage}, this,
                changeQuickRedirect, false, 21040, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Repeats the caller's check so this method also holds up when called on its own.
        if (productSet == null) {
            return;
        }
        switch (currentPage) {
            case 0:
                if (graphicPage != null) {
                    // The URL is rebuilt from the current product on every selection of this tab.
                    String url = buildAndroidUrl();
                    SuningLog.i(TAG, "onLoadView: " + url);
                    graphicPage.loadPage(url);
                }
                break;
            case 1:
                if (guigePage != null) {
                    String url = buildDetailsUrl();
                    SuningLog.i(TAG,"onLoadView: " + url);
                    guigePage.loadUrl(url);
                }
                break;
            case 2:
                if (packingPage != null) {
                    String url = buildSaleUrl();
                    SuningLog.i(TAG, "onLoadView: " + url);
                    packingPage.loadUrl(url);
                }
                break;
        }
    }

    /**
     * Builds the packing tab URL as the product base URL +
     * graphicSaleApp/vendorCode/goodsCode/flag.html. Example: vendorCode V1, goodsCode G1 and
     * allpowerful "A_JW" give base + "pds-web/product/graphicSaleApp/V1/G1/1.html". A null
     * allpowerful gives ".../V1/G1/0.html". Null codes are appended as the text "null".
     */
    private String buildSaleUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 21041, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (productSet == null) {
            return null;
        }
        StringBuilder salesUrl = new StringBuilder(SuningUrl.PRODUCT_M_SUNING_COM);
        salesUrl.append("pds-web/product/graphicSaleApp/");
        salesUrl.append(productSet.vendorCode);
        salesUrl.append("/");
        salesUrl.append(productSet.goodsCode);
        salesUrl.append("/");

        if (productSet.allpowerful != null
                && productSet.allpowerful.contains("JW")) { // allpowerful 含 JW 时为 1，否则为 0
            salesUrl.append("1");
        } else {
            salesUrl.append("0");
        }
        salesUrl.append(".html");
        return salesUrl.toString();
    }

    /**
     * Builds the graphic tab URL as the product base URL + androidGraphicDetails/V5/ followed by
     * underscore-joined fields and ".html". Most optional fields are replaced by 0 when empty, so
     * empty values still hold their place in the sequence.
     */
    private String buildAndroidUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 21042, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (productSet == null) {
            return null;
        }
        String catalogId = productSet.catalogId;
        String passPartNumber = productSet.passPartNumber;
        String goodsCode = productSet.goodsCode;
        // passPartNumber is preferred, and a null or empty one falls back to goodsCode. Example:
        // passPartNumber "" and goodsCode G1 put G1 in the second field.
        String newGoodsCode = passPartNumber;
        if (TextUtils.isEmpty(newGoodsCode)) {
            newGoodsCode = goodsCode;
        }
        StringBuilder androidUrlBuilder = new StringBuilder();
        androidUrlBuilder.append(SuningUrl.PRODUCT_M_SUNING_COM);
        androidUrlBuilder.append("pds-web/product/androidGraphicDetails/V5/");
        // vendorCode and catalogId are appended unguarded, so a null becomes the text "null" in
        // its segment.
        androidUrlBuilder.append(productSet.vendorCode)
                .append("_").append(newGoodsCode)
                .append("_").append(catalogId).append("_");
        String categoryCode = productSet.categoryCode;
        androidUrlBuilder.append(TextUtils.isEmpty(categoryCode) ? 0 : categoryCode).append("_");
        // The city and district codes from the login session are appended exactly as returned,
        // with no placeholder.
        androidUrlBuilder.append(LoginSession.getCityCode()).append("_");
        String deviceModel = LoginSession.getDeviceModel();
        androidUrlBuilder.append(TextUtils.isEmpty(deviceModel) ? "0" : deviceModel).append("_");
        androidUrlBuilder.append(LoginSession.getDistrictCode()).append("_");
        androidUrlBuilder.append(TextUtils.isEmpty(productSet.threeCategoryId) ? "0" : productSet.threeCategoryId).append("_");
        // The device's API level is appended as a plain number, for example 28.
        androidUrlBuilder.append(Build.VERSION.SDK_INT).append("_");
        androidUrlBuilder.append(TextUtils.isEmpty(productSet.productType) ? "0" : productSet.productType).append("_");
        androidUrlBuilder.append(TextUtils.isEmpty(productSet.brandCode) ? "0" : productSet.brandCode).append("_");
        androidUrlBuilder.append(TextUtils.isEmpty(productSet.flagshipCode) ? "0" : productSet.flagshipCode).append("_");

        // Two fixed segments follow before the allpowerful field.
        androidUrlBuilder.append("0").append("_");

        androidUrlBuilder.append("1").append("_");
        // Example: allpowerful "A_JW" ends the URL in "_0_1_A_JW.html", while a null allpowerful
        // ends it in "_0_1_0.html".
        if (productSet.allpowerful != null
                && productSet.allpowerful.contains("JW")) { // allpowerful 含 JW 时原样追加，否则为 0
            androidUrlBuilder.append(productSet.allpowerful);
        } else {
            androidUrlBuilder.append("0");
        }
        androidUrlBuilder.append(".html");

        return androidUrlBuilder.toString();
    }

    /**
     * Builds the guige tab URL as the product base URL +
     * graphicDetailsApp/vendorCode/goodsCode/catalogId/categoryCode/threeId/flag.html. Here only
     * threeCategoryId gets a 0 placeholder; the other codes go in as they are.
     */
    private String buildDetailsUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 21043, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (productSet == null) {
            return null;
        }
        StringBuilder detailsUrlBuilder = new StringBuilder();
        detailsUrlBuilder.append(SuningUrl.PRODUCT_M_SUNING_COM);
        detailsUrlBuilder.append("pds-web/product/graphicDetailsApp/");
        detailsUrlBuilder.append(productSet.vendorCode);
        detailsUrlBuilder.append("/");
        detailsUrlBuilder.append(productSet.goodsCode);
        detailsUrlBuilder.append("/");
        detailsUrlBuilder.append(productSet.catalogId);
        detailsUrlBuilder.append("/");
        detailsUrlBuilder.append(productSet.categoryCode);
        detailsUrlBuilder.append("/");
        String threeId = productSet.threeCategoryId;
        if (TextUtils.isEmpty(threeId)) {
            detailsUrlBuilder.append(0);
            detailsUrlBuilder.append("/");
        } else {
            detailsUrlBuilder.append(threeId);
            detailsUrlBuilder.append("/");
        }
        // Last segment: productType "4-0" gives 2 when isHwg is set, else 0. Any other
        // productType, including null, gives 3 when isHwg is set, else 1. Example: productType
        // "1-0" with isHwg false ends in "/1.html".
        if ("4-0".equals(productSet.productType)) {
            if (productSet.isHwg) {
                detailsUrlBuilder.append("2");
            } else {
                detailsUrlBuilder.append("0");
            }
        } else {
            if (productSet.isHwg) {
                detailsUrlBuilder.append("3");
            } else {
                detailsUrlBuilder.append("1");
            }
        }
        detailsUrlBuilder.append(".html");
        return detailsUrlBuilder.toString();

    }

    // 把当前页的 WebView 同步到商品详情的滚动容器中
    private void syncPageToContainer(int currentPage) {
        if (PatchProxy.proxy(new Object[]{currentPage}, this,
                changeQuickRedirect, false, 21044, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // An index outside 0..2 leaves the container's previous WebView in place.
        // views.scrollContainer must already be bound by bindDetailViews, or this throws.
        switch (currentPage) {
            case 0:
                views.scrollContainer.setWebView(graphicPage.getWebView());
                break;
            case 1:
                views.scrollContainer.setWebView(guigePage.getWebView());
                break;
            case 2:
                views.scrollContainer.setWebView(packingPage.getWebView());
                break;
        }
    }


    // 重置所有子页面
    private void refreshChildren() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 21045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets only list entries that implement CommodityWebViewHost. DetailWebView does; the
        // other two pages are reset here only if their classes implement it too.
        int count = pages != null ? pages.size() : 0;
        for (int i = 0; i < count; i++) {
            if (pages.get(i) instanceof CommodityWebViewHost) {
                ((CommodityWebViewHost) pages.get(i)).reset();
            }
        }
    }

    public void resetPages() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 21046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reopens bindProductSet, then resets all three pages directly by their own types, without
        // going through the host interface.
        isReady = true;
        if (graphicPage != null) {
            graphicPage.reset();
        }
        if (guigePage != null) {
            guigePage.reset();
        }
        if (packingPage != null) {
            packingPage.reset();
        }
    }
}
