/*
 * Runs the goods search result screen: it reads the search request from its launch Intent
 * (keyword, category or scanned code), fills one shared SearchParamsBean and starts a search
 * through GoodsSearchPresenter. The store query runs first; its result callback starts the
 * platform query, and the platform result callback builds the pager tabs and decides which view
 * the bottom area shows. GoodsListPresenter and the GoodsListViews holder drive the on-screen
 * widgets. User actions from the view side come back through a numbered action callback that
 * navigates elsewhere or searches again. Every tracking helper reports the keyword or the category
 * name depending on searchType.
 */
package com.mivaro.mobile.pscassistant.goods.list.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.pageguide.PageGuideManager;
import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;
import com.mivaro.mobile.lsy.pageguide.core.position.GuidePositionCallback;
import com.mivaro.mobile.lsy.pageguide.core.style.DefaultGuideStyle;
import com.mivaro.mobile.lsy.pageguide.display.helper.GuideShowHelper;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.goods.list.adapter.GoodsPagerAdapter;
import com.mivaro.mobile.pscassistant.goods.list.presenter.GoodsListPresenter;
import com.mivaro.mobile.pscassistant.goods.list.callback.GoodsListCallback;
import com.mivaro.mobile.pscassistant.goods.list.model.Pass2FragmentInfo;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;
import com.mivaro.mobile.pscassistant.goods.list.presenter.GoodsSearchPresenter;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;
import com.mivaro.mobile.pscassistant.goods.list.utils.PriceDialogUtils;
import com.mivaro.mobile.pscassistant.goods.list.utils.TabLayoutUtil;
import com.mivaro.mobile.pscassistant.goods.list.view.GoodsListView;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsHelper;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsInfo;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsTracker;
import com.mivaro.mobile.pscassistant.goods.util.ConfigValueUtils;
import com.mivaro.mobile.pscassistant.login.util.LoginInfoUtils;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;
import com.mivaro.sastatistics.StatisticsProcessor;

import java.util.ArrayList;
import java.util.List;

public class MSTGoodsListActivity extends SuningActivity implements GoodsListView {
    /**
     * Passed to every PatchProxy.proxy call in this class; when such a call reports isSupported,
     * the method returns at once (with the proxy's result, if it has one) instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to this in onCreate and used by IntentNavigator, statistics and the guide builder, so it
     * is null until onCreate has run.
     */
    private Context context;

    /**
     * Starts empty and is set to "" again in category mode, so getCurrentKeyword and the trackers
     * switch to categoryName there.
     */
    private String keyword = "";
    /**
     * 搜索类型 0—关鍵字 1—分类列表 2—条形码
     */
    private String searchType;
    private String configType = "";//查询配置项类型
    private String configValue = "";//查询配置项类型的值
    private String categoryName = "";//分类名称
    private String categoryCode = "";//分类码
    /**
     * Read from the Intent only in category mode; search() maps "2" to sort "2" and anything else,
     * including null, to "1".
     */
    private String sortType = "";
    /**
     * One instance reused for every search. Each search overwrites its fields, and the same object
     * is handed to the presenter queries and to fragmentInfo.
     */
    private SearchParamsBean searchParams = new SearchParamsBean();
    /**
     * Both flags start true on each search() and are cleared by the result handlers; together they
     * pick the tab labels and the state shown by updateBottomState.
     */
    private boolean showStoreFragment = true;
    private boolean showPlatformFragment = true;
    /**
     * Set only by the result handlers for result types other than 0 and 4, and cleared at the
     * start of each search().
     */
    private boolean storeError = false;
    private boolean platformError = false;

    /**
     * Kept from the store result so that showPlatformGoodsResult, which runs later, can pass both
     * results to the pager together.
     */
    private StoreCommdtyModel.ResultDataBean storeData;
    private int storeResultType;

    private GoodsListViews views;
    /**
     * Reused across searches; it carries both results, the tab labels and searchParams into
     * listPresenter.setupPager.
     */
    private Pass2FragmentInfo fragmentInfo = new Pass2FragmentInfo();
    private GoodsListPresenter listPresenter;
    /**
     * Receives numbered actions from GoodsListPresenter. Every branch that leaves this screen
     * calls reportPause first; case 1 needs no call here because finish() reports it itself.
     */
    private final GoodsListCallback callback = new GoodsListCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAction(int actionType) {
            if (PatchProxy.proxy(new Object[]{actionType}, this, changeQuickRedirect, false, 21872, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            switch (actionType) {
                case 1:
                    trackClick("back");
                    MSTGoodsListActivity.this.finish();
                    break;
                case 2:
                    reportPause();
                    // A keyword search reopens the search page with the current keyword filled in;
                    // category and scan modes open it empty.
                    if ("0".equals(searchType)) {
                        new IntentNavigator(context).openSearchWithKeywords(keyword);
                    } else {
                        new IntentNavigator(context).openSearch();
                    }
                    break;
                case 3:
                    trackClick("photo");
                    // Without a network the scanner is not opened and reportPause is not called,
                    // so the page stays active.
                    if (!MSTGoodsListActivity.this.isNetworkAvailable()) {
                        displayToast(MSTGoodsListActivity.this.getString(R.string.eva_net_error));
                        return;
                    }
                    reportPause();
                    // Request code 1 is the one onActivityResult checks before it applies the
                    // scanned code.
                    new IntentNavigator(context).openCommonScanForResult(1);
                    break;
                case 4:
                    trackClick("buycar");
                    reportPause();
                    new IntentNavigator(context).openShopcart();
                    break;
                case 5:
                    // Runs a fresh search with the current searchParams, starting again from page
                    // 1.
                    search();
                    break;
                case 6:
                    reportPause();
                    new IntentNavigator(context).openNewAddCustomer();
                    break;
            }
        }
    };

    /**
     * The base class keeps this object as presenter; search, resetPageState and
     * showStoreGoodsResult cast it to GoodsSearchPresenter, so it must stay that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createGoodsListPresenter();
    }

    public GoodsSearchPresenter createGoodsListPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21843, new Class[0], GoodsSearchPresenter.class);
        return proxyResult.isSupported ? (GoodsSearchPresenter) proxyResult.result : new GoodsSearchPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21844, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters: views must exist before GoodsListPresenter is built, and listPresenter
        // must exist before readIntent, which calls setTitle and starts the first search.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        context = this;
        views = new GoodsListViews(this);
        listPresenter = new GoodsListPresenter(this, views, callback);
        readIntent();
        setupGuide();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 21845, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Calls readIntent again, which reads getIntent(), resets the search fields for that mode
        // and searches again.
        super.onNewIntent(intent);
        readIntent();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refreshes the cart badge each time the page comes back. On first launch this query also
        // runs inside readIntent, so it happens twice.
        super.onResume();
        resetPageState();
    }

    public void selectLastTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Selects whichever tab is last, so which page that is depends on the tab count set by the
        // latest setupTabAndPageListeners/setupPager call.
        views.tabLayout.getTabAt(views.tabLayout.getTabCount() - 1).select();
    }

    /**
     * Returns the raw keyword, which is "" in category mode; getCurrentKeyword gives the text that
     * is actually searched.
     */
    public String getKeyword() {

        return keyword;
    }

    public String getCurrentKeyword() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21848, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // For example, with searchType "1" and categoryName "Drinks" this returns "Drinks"; for
        // "0", "2" or "3" it returns the keyword or scanned code.
        return "1".equals(searchType) ? categoryName : keyword;
    }

    public void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 21849, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Updates only the field and the search box. Callers such as onActivityResult copy the
        // keyword into searchParams themselves.
        this.keyword = keyword;
        views.searchBox.setText(keyword);
    }

    private void readIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21850, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Queries the cart count before anything else. If the Intent is null or its type is
        // unknown, the fields keep their earlier values and are still copied into searchParams
        // below.
        resetPageState();
        if (getIntent() != null) {
            searchType = getIntent().getStringExtra("type");
            if ("0".equals(searchType)) {
                keyword = getIntent().getStringExtra("keyword");
                configType = "";
                configValue = "";
                categoryName = "";
                categoryCode = "";

                listPresenter.setTitle(keyword);

                // The adapter is null before the first platform result, because the pager is only
                // built in showPlatformGoodsResult; then there is nothing to update.
                GoodsPagerAdapter adapter = (GoodsPagerAdapter) views.viewPager.getAdapter();
                if (adapter != null) {
                    adapter.propagateKeyword(keyword);
                }
                // The keyword and scan branches give the statistics helper the searched text; the
                // category branch gives it an empty keyword and the source "category".
                SearchStatisticsHelper.getInstance().setEventCode("10007").setKeyword(keyword);
            } else if ("1".equals(searchType)) {
                keyword = "";
                sortType = getIntent().getStringExtra("sortType");
                configType = getIntent().getStringExtra("configType");
                configValue = getIntent().getStringExtra("configValue");
                categoryName = getIntent().getStringExtra("categoryname");
                categoryCode = getIntent().getStringExtra("categorycode");

                SearchStatisticsHelper.getInstance().setEventCode("10006").setSource("category").setKeyword("");
            } else if ("2".equals(searchType) || "3".equals(searchType)) {
                // Scan results arrive as "scanCode" and are then searched as a keyword with all
                // category and config fields cleared.
                SearchStatisticsInfo.getInstance().setSearchType("scan");
                keyword = getIntent().getStringExtra("scanCode");
                configType = "";
                configValue = "";
                categoryName = "";
                categoryCode = "";

                listPresenter.setTitle(keyword);

                SearchStatisticsHelper.getInstance().setEventCode("10007").setSource("scan").setKeyword(keyword);
            }
        }
        // The search request is always rebuilt from the fields. The price bounds are cleared, so
        // every new Intent drops any earlier price filter.
        searchParams.setSearchText(keyword);
        searchParams.setCateName(categoryName);
        searchParams.setConfigType(configType);
        searchParams.setConfigValue(configValue);
        searchParams.setCateCode(categoryCode);
        searchParams.setSearchType(searchType);
        searchParams.setLowestPrice("");
        searchParams.setHighestPrice("");
        search();
    }

    public void search() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21851, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Also set by resetStoreState; each fresh search sets it before the queries run.
        searchParams.setReWrite(true);

        // Returns the pager to its first page, then the flags are reset so the two result handlers
        // start from a clean state.
        listPresenter.selectFirstPage();

        storeError = false;
        platformError = false;
        showStoreFragment = true;
        showPlatformFragment = true;
        // A new search always starts at page 1, whatever page the previous results had reached.
        searchParams.setPageNum("1");

        if ("2".equals(sortType)) {
            searchParams.setSort("2");
        } else {
            searchParams.setSort("1");
        }
        // The config value becomes a filter list. When it is non-empty, the joined labels go both
        // to the request and to the statistics tgkeyword; otherwise both are cleared to "".
        List<String> filterList = ConfigValueUtils.toList(configValue);
        searchParams.setFilterList(filterList);

        if (filterList.size() > 0) {
            String labelList = FilterMapUtils.joinLabels(filterList);
            searchParams.setLabelList(labelList);
            SearchStatisticsInfo.getInstance().setTgkeyword(labelList);
        } else {
            searchParams.setLabelList("");
            SearchStatisticsInfo.getInstance().setTgkeyword("");
        }

        // When offline no query is sent and the secondary view is shown. Otherwise the placeholder
        // stays visible until showPlatformGoodsResult hides it.
        if (!isNetworkAvailable()) {
            listPresenter.showSecondaryView();
        } else {
            listPresenter.showPlaceholder();
            ((GoodsSearchPresenter) presenter).queryStoreGoods(searchParams);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 21852, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 1 (the scan started by action 3) with result code 200, and
        // uses only the first code in "codelist".
        if (requestCode == 1 && resultCode == 200) {
            ArrayList<String> codelist = data.getStringArrayListExtra("codelist");
            if (codelist != null && codelist.size() > 0) {
                setKeyword(codelist.get(0));
                searchParams.setSearchText(keyword);
                // A scanned code is searched as a keyword ("0"), not as a scan type. Category and
                // config fields are cleared, but sortType is kept, so search() keeps its sort
                // choice.
                searchType = "0";
                configType = "";
                configValue = "";
                categoryName = "";
                categoryCode = "";
                searchParams.setCateName(categoryName);
                searchParams.setConfigType(configType);
                searchParams.setConfigValue(configValue);
                searchParams.setCateCode(categoryCode);
                searchParams.setSearchType(searchType);
                searchParams.setPageNum("1");
                // Hides the notice view and pushes the new keyword to any pages that already
                // exist, before searching again.
                views.noticeView.setVisibility(View.GONE);
                GoodsPagerAdapter adapter = (GoodsPagerAdapter) views.viewPager.getAdapter();
                if (adapter != null) {
                    adapter.propagateKeyword(keyword);
                }
                search();
            }
        }
    }

    @Override
    public void onPullRefresh() {

    }

    @Override
    public void onListReset() {

    }

    public void resetPageState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21853, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((GoodsSearchPresenter) presenter).queryCartCount();
    }

    public void setGoTopVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21854, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to listPresenter, which owns the go-to-top widget state.
        listPresenter.setGoTopVisible(visible);
    }

    public ImageView getGoTopView() {
        return views.goTopView;
    }

    @Override
    public void showStoreGoodsResult(StoreCommdtyModel.ResultDataBean dataBean, int resultType) {
        if (PatchProxy.proxy(new Object[]{dataBean, resultType}, this, changeQuickRedirect, false, 21855, new Class[]{StoreCommdtyModel.ResultDataBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Result type 0 hides the store tab only when the list is empty. Type 4 hides it without
        // an error, and any other type hides it and marks an error. With type 0 a null dataBean
        // would throw.
        storeData = dataBean;
        storeResultType = resultType;
        switch (resultType) {
            case 0:
                if (!GeneralUtils.isNotNullOrZeroSize(dataBean.getDataList())) {
                    showStoreFragment = false;
                }
                break;
            case 4:
                showStoreFragment = false;
                break;
            default:
                storeError = true;
                showStoreFragment = false;
                break;
        }

        ((GoodsSearchPresenter) presenter).queryPlatformGoods(searchParams, searchType);
    }

    @Override
    public void showPlatformGoodsResult(PlatformGoodsBean.DataBean dataBean, int resultType) {
        if (PatchProxy.proxy(new Object[]{dataBean, resultType}, this, changeQuickRedirect, false, 21856, new Class[]{PlatformGoodsBean.DataBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The placeholder shown by search() is hidden here, once both queries have answered.
        listPresenter.hidePlaceholder();

        // Type 0 hides the platform page when there is no data list or its product list is empty.
        // Type 4 hides it. Other types set platformError but leave showPlatformFragment as it was.
        switch (resultType) {
            case 0:
                if (GeneralUtils.isNull(dataBean.getDataList())) {
                    showPlatformFragment = false;
                } else if (!GeneralUtils.isNotNullOrZeroSize(dataBean.getDataList().getProductList())) {
                    showPlatformFragment = false;
                }
                break;
            case 4:
                showPlatformFragment = false;
                break;
            default:
                platformError = true;
                break;
        }

        // Packs both results into fragmentInfo. The tab labels depend only on showStoreFragment,
        // so the store flag decides which tabs exist.
        fragmentInfo.setTabList(PriceDialogUtils.getSaleModeLabels(MSTGoodsListActivity.this, showStoreFragment));
        fragmentInfo.setSearchParams(searchParams);
        fragmentInfo.setStoreResultType(storeResultType);
        fragmentInfo.setStoreData(storeData);
        fragmentInfo.setPlatformResultType(resultType);
        fragmentInfo.setPlatformData(dataBean);
        fragmentInfo.setShowStoreFragment(showStoreFragment);

        // Tab and page listeners are set before the pager is built from fragmentInfo; the tab
        // underline width then uses the same labels.
        listPresenter.setupTabAndPageListeners(showStoreFragment);
        listPresenter.setupPager(getApplicationContext(), getFragmentManager(), fragmentInfo);

        TabLayoutUtil.setTabButtomLineWidth(views.tabLayout, PriceDialogUtils.getSaleModeLabels(MSTGoodsListActivity.this, showStoreFragment));

        updateBottomState();
    }

    @Override
    public void updateCartCount(String count) {
        // An empty or null count returns early: no event is posted and the badge keeps its old
        // text.
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 21857, new Class[]{String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(count)) {
            return;
        }
        // The raw string is posted before it is parsed, so listeners get it even when parsing
        // later fails.
        SuningApplication.getInstance().postEvent(new ShopcartEvent(count));
        try {
            int countInt = GeneralUtils.parseInt(count);
            // For example, "150" shows "99+" and "7" shows "7". If parsing throws, the exception
            // is only printed and the badge is left unchanged.
            if (countInt > 99) {
                views.cartBadge.setText("99+");
            } else {
                views.cartBadge.setText(countInt + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateBottomState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checks run in priority order: a store-only user always sees the content, then any error
        // shows the secondary view, then the two flags decide.
        if (LoginInfoUtils.isStoreOnlyUser()) {
            listPresenter.setContentVisible(true);
            return;
        }

        if (storeError || platformError) {
            listPresenter.showSecondaryView();
            return;
        }

        // Content is shown when the store flag is set; only the platform flag gives
        // setContentVisible(false); neither flag shows the default view.
        if (showStoreFragment && showPlatformFragment) {
            listPresenter.setContentVisible(true);
        } else if (showStoreFragment) {
            listPresenter.setContentVisible(true);
        } else if (showPlatformFragment) {
            listPresenter.setContentVisible(false);
        } else {
            listPresenter.showDefaultView();
        }
    }

    /**
     * 搜索页统计 点击
     */
    public void trackClick(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 21860, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Scan searches ("2" or "3") report nothing here, and the same holds for every tracker
        // below.
        if ("0".equals(searchType)) {
            SearchStatisticsTracker.trackClick("", keyword, event);
        } else if ("1".equals(searchType)) {
            SearchStatisticsTracker.trackClick("", categoryName, event);
        }
    }

    public void trackOther(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 21861, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first argument repeats the search type as "0" or "1", so the report can tell keyword
        // searches from category searches.
        if ("0".equals(searchType)) {
            SearchStatisticsTracker.trackOther("0", keyword, event);
            //搜索页点击搜索，搜索来源：关键字搜索；
        } else if ("1".equals(searchType)) {
            SearchStatisticsTracker.trackOther("1", categoryName, event);
            //搜索页商品点击搜索，搜索来源：分类商品；
        }
    }

    public void trackSearchClick(String eventPager, String eventSite, String eventPlatform, String eventStore) {
        if (PatchProxy.proxy(new Object[]{eventPager, eventSite, eventPlatform, eventStore}, this, changeQuickRedirect, false, 21862, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the pager, site, platform and store event values through unchanged, together with
        // the keyword or category name.
        if ("0".equals(searchType)) {
            SearchStatisticsTracker.trackSearchClick("", keyword, eventPager, eventSite, eventPlatform, eventStore);
        } else if ("1".equals(searchType)) {
            SearchStatisticsTracker.trackSearchClick("", categoryName, eventPager, eventSite, eventPlatform, eventStore);
        }
    }

    public void trackSearchItem(String eventPlatform) {
        if (PatchProxy.proxy(new Object[]{eventPlatform}, this, changeQuickRedirect, false, 21863, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reports a platform item event against the current search text.
        if ("0".equals(searchType)) {
            SearchStatisticsTracker.trackSearchItem(keyword, eventPlatform);
        } else if ("1".equals(searchType)) {
            SearchStatisticsTracker.trackSearchItem(categoryName, eventPlatform);
        }
    }

    public void trackSearchAction(String eventPager) {
        if (PatchProxy.proxy(new Object[]{eventPager}, this, changeQuickRedirect, false, 21864, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reports a pager action against the keyword or the category name.
        if ("0".equals(searchType)) {
            SearchStatisticsTracker.trackSearchAction(keyword, eventPager);
        } else if ("1".equals(searchType)) {
            SearchStatisticsTracker.trackSearchAction(categoryName, eventPager);
        }
    }

    public void trackSortAction(String sort) {
        if (PatchProxy.proxy(new Object[]{sort}, this, changeQuickRedirect, false, 21865, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reports the chosen sort value against the current search text.
        if ("0".equals(searchType)) {
            SearchStatisticsTracker.trackSort(keyword, sort);
        } else if ("1".equals(searchType)) {
            SearchStatisticsTracker.trackSort(categoryName, sort);
        }
    }

    public void trackPlatformEvent(String pagerNum, String userType, String resultNum, String goodsNum) {
        if (PatchProxy.proxy(new Object[]{pagerNum, userType, resultNum, goodsNum}, this, changeQuickRedirect, false, 21866, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other trackers, this one sends the search type, not the search text, together
        // with the paging and result counts.
        if ("0".equals(searchType)) {
            SearchStatisticsTracker.trackPlatformEvent("0", pagerNum, userType, resultNum, goodsNum);
        } else if ("1".equals(searchType)) {
            SearchStatisticsTracker.trackPlatformEvent("1", pagerNum, userType, resultNum, goodsNum);
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21867, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // While the activity is already finishing, the back press counts as handled and the base
        // handling is skipped.
        return isFinishing() ? true : super.onBackKeyPressed();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Reports the page pause after finishing, so closing through any path reaches the
        // statistics.
        reportPause();
    }

    public void reportPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs only after views.viewPager exists. Any exception from the statistics call is
        // printed and ignored so navigation continues.
        if (views.viewPager != null) {
            try {
                StatisticsProcessor.onPause(context, "", "", SearchStatisticsTracker.getPageName(), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resetStoreState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilds the pager without the store tab. The platform side is set to result type 4 with
        // no data, while storeResultType keeps its last value.
        showStoreFragment = false;

        searchParams.setReWrite(true);

        storeData = null;

        fragmentInfo.setTabList(PriceDialogUtils.getSaleModeLabels(MSTGoodsListActivity.this, showStoreFragment));
        fragmentInfo.setSearchParams(searchParams);
        fragmentInfo.setStoreResultType(storeResultType);
        fragmentInfo.setStoreData(storeData);
        fragmentInfo.setPlatformResultType(4);
        fragmentInfo.setPlatformData(null);
        fragmentInfo.setShowStoreFragment(showStoreFragment);

        listPresenter.setupTabAndPageListeners(showStoreFragment);
        listPresenter.setupPager(getApplicationContext(), getFragmentManager(), fragmentInfo);

        TabLayoutUtil.setTabButtomLineWidth(views.tabLayout, PriceDialogUtils.getSaleModeLabels(MSTGoodsListActivity.this, showStoreFragment));

        // With showStoreFragment now false, the bottom state depends only on the error flags and
        // showPlatformFragment from the last search.
        updateBottomState();
    }

    private void setupGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posted to the root view so the guide check runs after the view has been laid out and
        // attached.
        views.rootView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21873, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                PageGuideManager.checkGuide(2, new PageGuideManager.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(boolean sig) {
                        if (PatchProxy.proxy(new Object[]{Byte.valueOf(sig ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21874, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // When the check reports true, GuideShowHelper shows the page guide over
                        // the root view. Otherwise a separate guide is built, but only if
                        // PageGuideManager.shouldShow allows it.
                        if (sig) {
                            new GuideShowHelper()
                                    .show(MSTGoodsListActivity.this, 2, new PageGuideCallback(MSTGoodsListActivity.this), views.rootView);
                        } else {
                            if (PageGuideManager.shouldShow(253)) {
                                new PageGuideManager.Builder()
                                        .with(context)
                                        .addGuide(views.rootView, R.layout.lsy_guide_pos_search_tuiguang, new GuidePositionCallback() {
                                            @Override
                                            public void onPosition(float sl, float sl1, RectF targetRectF, PageGuideCallback.PlacedItemInfo placedItemInfo) {
                                                // Keeps the guide image at its natural size on both
                                                // axes, whatever target rectangle is passed in.
                                                placedItemInfo.scaleY = 1.f;
                                                placedItemInfo.scaleX = 1.f;
                                            }
                                        }, new DefaultGuideStyle())
                                        .build()
                                        .show();
                            }

                        }
                    }
                });
            }
        });
    }
}
