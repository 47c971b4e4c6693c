/*
 * Shows a paged, sortable and filterable list of goods found for a keyword, and lets the user tick
 * goods, keeping both their codes and their beans. onCreate builds the views and listeners, then
 * loadIntentData fills the shared searchParams from the launch intent and asks the
 * IntentionGoodsPresenter for page 1. Sort taps, filter-dialog confirmation, retry and scan
 * results each rewrite fields of that same searchParams and go through reloadFirstPage, while
 * scrolling near the bottom advances currentPage to fetch the next page. Every response comes back
 * to onGoodsSelected, which chooses the list, empty or network-error state, replaces or appends
 * adapter rows, rolls currentPage back when a later page fails, and sets the footer. Leaving
 * through the back icon or the back key posts an IntentionGoodsEvent carrying the selected codes
 * and goods.
 */
package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformDataListBean;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformFilterBean;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductListBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.ui.PlatformFilterDialog;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.EmptyView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.HeaderFooterAdapter;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.NetErrorView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.PSortView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.WrapRecyclerView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.adapter.IntentionGoodsAdapter;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.IntentionGoodsEvent;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback.GoodsSelectView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.presenter.IntentionGoodsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as three callback targets at once: the error view's retry, the sort bar's sort and filter
 * taps, and the presenter's search responses delivered through GoodsSelectView.onGoodsSelected.
 */
public class MSTIntentionGoodsSearchResultActivity extends SuningActivity implements NetErrorView.RetryListener, PSortView.SortListener, GoodsSelectView {
    /**
     * Passed to the PatchProxy.proxy guard at the top of most methods in this class; when the
     * returned result reports isSupported, the method returns that result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private WrapRecyclerView goodsRecyclerView;
    private IntentionGoodsAdapter goodsAdapter;
    private HeaderFooterAdapter headerAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Page count from the last response handled by case 0 of onGoodsSelected; it starts at 0, so
     * no load-more request can fire before a first successful response.
     */
    private int totalPages;
    private int totalCount;
    private LayoutInflater layoutInflater;
    private LinearLayout footerView;
    private RelativeLayout footerLayout;
    private ImageView footerIcon;
    private ProgressBar footerProgress;
    private TextView footerText;
    private ImageView scanIcon;
    private LinearLayout searchBar;
    private TextView searchTextView;
    private ImageView backIcon;
    private NetErrorView netErrorView;
    private EmptyView emptyView;
    private String keyword;
    private PlatformFilterDialog filterDialog;
    private List<PlatformFilterBean.DataBean> filterList;
    /**
     * One-based page of the most recent request, sent to the server as a string; it is advanced
     * before a load-more request and rolled back when that page fails.
     */
    private int currentPage = 1;
    /**
     * Set by showLoadingFooter and cleared by hideLoadingFooter, so only one load-more request is
     * outstanding at a time.
     */
    private boolean loadingMore = false;
    /**
     * Single request object shared by every search path; each handler changes only its own fields,
     * so earlier sort, price and label choices carry over into later requests.
     */
    private SearchParamsBean searchParams = new SearchParamsBean();
    /**
     * Category codes from the last filter confirmation, handed back to the dialog on each opening;
     * being static, the list is shared by every instance of this activity.
     */
    private static List<String> filterCodes = new ArrayList<>();
    /**
     * True until the filter dialog has been opened once; onSelectClicked passes it to the dialog
     * and then sets it false.
     */
    private boolean firstRequest = true;
    /**
     * Filter selections copied from the dialog on confirm and passed back on the next opening;
     * both maps are emptied in onDestroy.
     */
    private Map<String, List<String>> selectedFilters = new HashMap<>();
    private Map<String, List<String>> selectedAttributes = new HashMap<>();
    /**
     * Beans of ticked goods, kept separately from their codes and posted together with them on
     * exit.
     */
    private ArrayList<ProductListBean> selectedGoods = new ArrayList<>();
    /**
     * Codes of ticked goods; the same list object is given to the adapter, sent to the search page
     * and posted on exit, so it is refilled in place rather than reassigned.
     */
    private ArrayList<String> selectedGoodsCodes = new ArrayList<>();
    /**
     * Set once the filter dialog has been opened and not reset anywhere in this class.
     */
    private boolean filterShowing = false;

    @Override
    public BasePresenter createPresenter() {
        // The base class stores this result as presenter, and every (IntentionGoodsPresenter) cast
        // in this class depends on newPresenter returning that type.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27692, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById below reads from it.
        setContentView(R.layout.activity_intention_goods_search, R.color.pub_color_545266);
        // Created before initViews, which uses it to inflate the footer.
        layoutInflater = LayoutInflater.from(this);
        initViews();
        initListeners();
        // Runs last, because it writes to searchTextView and may switch to the error view, both of
        // which initViews looks up.
        loadIntentData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PSortView sortView = (PSortView) findViewById(R.id.sort_view);
        // The recommend tab is hidden, which matches onRecommendSelected doing nothing.
        sortView.hideRecommend();
        sortView.setOnSortListener(this);

        goodsRecyclerView = (WrapRecyclerView) findViewById(R.id.lv_goods);
        scanIcon = (ImageView) findViewById(R.id.iv_scan);
        searchBar = (LinearLayout) findViewById(R.id.lin_search);
        searchTextView = (TextView) findViewById(R.id.tv_search);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        netErrorView = (NetErrorView) findViewById(R.id.error_view);
        // A retry tap on the error view calls onRetry, which reloads page 1.
        netErrorView.setListener(this);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        emptyView.setIconResource(R.mipmap.empty_icon);
        emptyView.setMessage("快去搜索商品吧");
        // Inflated without a parent and attached as the list footer in initRecyclerView; the
        // footer methods toggle its four children.
        footerView = (LinearLayout) (layoutInflater.inflate(R.layout.act_psc_footer_view, null));
        footerText = (TextView) footerView.findViewById(R.id.tv_state);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_state);
        footerLayout = (RelativeLayout) footerView.findViewById(R.id.rl_footer);
        footerIcon = (ImageView) footerView.findViewById(R.id.iv_footer);
        // Must follow the footer inflation, because initRecyclerView adds footerView to the
        // wrapping adapter.
        initRecyclerView();
    }

    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A span count of 1 gives a single-column list.
        gridLayoutManager = new GridLayoutManager(this, 1);
        goodsRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is given the selected codes so it can compare rows against them.
        goodsAdapter = new IntentionGoodsAdapter(this, selectedGoodsCodes);
        goodsAdapter.clearData();
        // The goods adapter is wrapped so the footer row follows the goods; the wrapper, not
        // goodsAdapter, is what gets set on the RecyclerView below.
        headerAdapter = new HeaderFooterAdapter(goodsAdapter);
        headerAdapter.configureLayoutManager(goodsRecyclerView);
        headerAdapter.addFooterView(footerView);
        goodsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 27720, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 27721, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Counts come from the layout manager, so they cover whatever the wrapping adapter
                // reports, footer included; with 21 items, a downward scroll triggers once the
                // last visible position reaches 16.
                int visibleItemCount = gridLayoutManager.getChildCount();
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = gridLayoutManager.getItemCount();
                // Load the next page when scrolling down within the last 5 items
                if (visibleItemCount > 0 && lastVisibleItem >= totalItemCount - 5 && dy > 0 && !loadingMore) {
                    // Stops at the last page, for example currentPage 3 with totalPages 3 sends
                    // nothing.
                    if (currentPage < totalPages && searchParams != null) {
                        // Checked before the page is advanced, so being offline leaves currentPage
                        // unchanged and only shows a toast.
                        if (!isNetworkAvailable()) {
                            displayToast(getString(R.string.eva_net_error));
                            return;
                        }
                        // Advanced before the request is sent; onGoodsSelected decrements it again
                        // if this page comes back empty-coded or failed.
                        currentPage++;
                        searchParams.setPageNum("" + currentPage);
                        // Sets loadingMore, so further scroll events are ignored until the
                        // response reaches hideLoadingFooter.
                        showLoadingFooter();
                        ((IntentionGoodsPresenter) presenter).searchGoods(searchParams);
                    }
                }
            }
        });
        goodsRecyclerView.setAdapter(headerAdapter);
        goodsAdapter.setOnGoodsSelectListener(new IntentionGoodsAdapter.OnGoodsSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCodesChanged(List<String> intentionGoods) {
                if (PatchProxy.proxy(new Object[]{intentionGoods}, this, changeQuickRedirect, false, 27722, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The adapter reports the whole code list each time; the field is cleared and
                // refilled so it stays the same list object the adapter and intents were given.
                selectedGoodsCodes.clear();
                selectedGoodsCodes.addAll(intentionGoods);
            }

            @Override
            public void onGoodsChecked(ProductListBean intentionGoodsItem) {
                if (PatchProxy.proxy(new Object[]{intentionGoodsItem}, this, changeQuickRedirect, false, 27723, new Class[]{ProductListBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each tick adds the bean; an untick removes the first element equal to it.
                selectedGoods.add(intentionGoodsItem);
            }

            @Override
            public void onGoodsUnchecked(ProductListBean intentionGoodsItem) {
                if (PatchProxy.proxy(new Object[]{intentionGoodsItem}, this, changeQuickRedirect, false, 27724, new Class[]{ProductListBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                selectedGoods.remove(intentionGoodsItem);
            }
        });
    }

    public IntentionGoodsPresenter newPresenter() {
        // Same patch guard as elsewhere, except the patched result is returned as the presenter.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27695, new Class[0], IntentionGoodsPresenter.class);
        if (proxyResult.isSupported) {
            return (IntentionGoodsPresenter) proxyResult.result;
        }
        // The presenter is given this activity as its GoodsSelectView, so its responses arrive in
        // onGoodsSelected.
        return new IntentionGoodsPresenter(this);
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27725, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 关闭页面时，返回已选中的意向商品
                postSelectedGoods();
                // The event is posted before finishing so its receivers get the selection made on
                // this page.
                finish();
            }
        });
        searchBar.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27726, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_RESULT_SEARCH);
                Intent intent = new Intent(MSTIntentionGoodsSearchResultActivity.this, MSTIntentionSearchActivity.class);
                // Uses the same extra key that loadIntentData reads, so the current selection
                // travels with the user to the search page.
                intent.putStringArrayListExtra("intentionGoodsCodeList", selectedGoodsCodes);
                startActivity(intent);
            }
        });
        scanIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27727, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_RESULT_SCAN);
                // The scan result comes back through onActivityResult with the request code below.
                IntentNavigator navigator = new IntentNavigator(MSTIntentionGoodsSearchResultActivity.this);
                // 123 is the request code handled in onActivityResult
                navigator.openCommonScan(123, true);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 27697, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Rereads the extras and restarts the search from page 1 with default sort, price and
        // labels.
        loadIntentData();
    }

    private void loadIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27698, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra("searchText");
            // Codes from the intent are appended to the current list; a null or empty list adds
            // nothing.
            ArrayList<String> goodsCodes = getIntent().getStringArrayListExtra("intentionGoodsCodeList");
            if (GeneralUtils.isNotNullOrZeroSize(goodsCodes)) {
                selectedGoodsCodes.addAll(goodsCodes);
            }
        }
        searchTextView.setText(keyword);
        searchParams.setSearchText(keyword);
        // Every filter field is reset, so a keyword from the intent always starts an unfiltered
        // search.
        searchParams.setCateName("");
        searchParams.setConfigType("");
        searchParams.setConfigValue("");
        searchParams.setCateCode("");
        searchParams.setSearchType("0");
        searchParams.setLowestPrice("");
        searchParams.setHighestPrice("");
        // currentPage and the pageNum string are reset together; the sort value "1" is the same
        // one onAllSortSelected sets.
        currentPage = 1;
        searchParams.setPageNum("1");
        searchParams.setSort("1");
        searchParams.setLabelList("");
        // When offline, no request is made and the error view is shown; its retry goes through
        // onRetry.
        if (!isNetworkAvailable()) {
            showNetErrorState();
        } else {
            ((IntentionGoodsPresenter) presenter).searchGoods(searchParams);
        }
    }

    /**
     * Wraps the selected codes and goods in one event and posts it through the application
     * instance; both the back icon and the back key call it.
     */
    private void postSelectedGoods() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IntentionGoodsEvent event = new IntentionGoodsEvent();
        event.setIntentionGoodsCodeList(selectedGoodsCodes);
        event.setIntentionGoodsLists(selectedGoods);
        SuningApplication.getInstance().postEvent(event);
    }

    /**
     * Common path for sort, filter, retry and scan: only the page is reset, so all other search
     * fields are kept; when offline, the current list stays and only a toast appears.
     */
    private void reloadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27700, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        currentPage = 1;
        searchParams.setPageNum("" + currentPage);
        if (isNetworkAvailable()) {
            ((IntentionGoodsPresenter) presenter).searchGoods(searchParams);
        } else {
            displayToast(getString(R.string.eva_net_error));
        }
    }

    @Override
    public void onAllSortSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27701, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reacts only when the tab becomes selected, not when it is deselected.
        if (selected && searchParams != null) {
            searchParams.setSort("1");
            reloadFirstPage();
        }
    }

    @Override
    public void onSalesSortSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27702, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (selected && searchParams != null) {
            // Sales sort sends the value "2" and restarts at page 1.
            searchParams.setSort("2");
            reloadFirstPage();
        }
    }

    @Override
    public void onPriceSortSelected(boolean asc) {
        if (PatchProxy.proxy(new Object[]{new Byte(asc ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27703, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // There is no selected flag here, so each price tap reloads: ascending sends "3",
        // otherwise "4".
        if (searchParams != null) {
            if (asc) {
                searchParams.setSort("3");
            } else {
                searchParams.setSort("4");
            }
            reloadFirstPage();
        }
    }

    /**
     * Left empty because initViews hides the recommend tab.
     */
    @Override
    public void onRecommendSelected(boolean selected) {
    }

    @Override
    public void onSelectClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27704, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        filterShowing = true;
        // The dialog is created once and reused, so it keeps its own state between openings.
        if (filterDialog == null) {
            filterDialog = new PlatformFilterDialog();
        }
        // Skips show when the fragment is already added, so a second show of the same fragment is
        // avoided.
        if (!filterDialog.isAdded()) {
            filterDialog.show(getFragmentManager(), filterDialog.getName());
        }
        // Hands over the cached filter list (null until the dialog's onDataLoaded has run), the
        // shared search object and the saved selections; firstRequest is true only on the first
        // opening.
        filterDialog.setData(filterList, searchParams, selectedAttributes, selectedFilters, filterCodes, firstRequest);
        // A new listener replaces the previous one on every opening.
        filterDialog.setFilterListener(new PlatformFilterDialog.FilterListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataLoaded(List<PlatformFilterBean.DataBean> dataList) {
                if (PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 27729, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Caches the loaded filter data so the next opening can pass it back through
                // setData.
                filterList = dataList;
            }

            @Override
            public void onConfirm(Map<String, List<String>> stringStringMap, Map<String, List<String>> stringListMap,
                                  List<String> cateCodeList, String minPrice, String maxPrice) {
                if (PatchProxy.proxy(new Object[]{stringStringMap, stringListMap, cateCodeList, minPrice, maxPrice}, this, changeQuickRedirect, false, 27728, new Class[]{Map.class, Map.class, List.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The second map goes to selectedAttributes and the first to selectedFilters; only
                // the second one also feeds the label list in applyFilters.
                FilterMapUtils.copyMap(stringListMap, selectedAttributes);
                FilterMapUtils.copyMap(stringStringMap, selectedFilters);
                // Cleared first, so a null or empty category list from the dialog leaves no
                // category codes at all.
                filterCodes.clear();
                if (GeneralUtils.isNotNullOrZeroSize(cateCodeList)) {
                    filterCodes.addAll(cateCodeList);
                }
                applyFilters(stringListMap, minPrice, maxPrice);
            }
        });
        // Set after setData, so only the first opening passes true.
        firstRequest = false;
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Always restarts from page 1; when still offline, only a toast appears and the error view
        // stays.
        reloadFirstPage();
    }

    private void applyFilters(Map<String, List<String>> selectedCodes, String minimumPrice, String maximumPrice) {
        if (PatchProxy.proxy(new Object[]{selectedCodes, minimumPrice, maximumPrice}, this, changeQuickRedirect, false, 27706, new Class[]{Map.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The attribute map becomes the label list string; price and labels are both written
        // before the single reload.
        String attr = FilterMapUtils.toLabelList(selectedCodes);
        if (searchParams != null) {
            applyPriceRange(minimumPrice, maximumPrice);
            searchParams.setLabelList(attr);
            reloadFirstPage();
        }
    }

    private void applyPriceRange(String minimumPrice, String maximumPrice) {
        if (PatchProxy.proxy(new Object[]{minimumPrice, maximumPrice}, this, changeQuickRedirect, false, 27707, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Four cases: both empty clears the range, both set orders them, only a minimum leaves the
        // top open, and only a maximum uses "0" as the bottom.
        if (TextUtils.isEmpty(minimumPrice) && TextUtils.isEmpty(maximumPrice)) {
            searchParams.setLowestPrice("");
            searchParams.setHighestPrice("");
        } else if (!TextUtils.isEmpty(minimumPrice) && !TextUtils.isEmpty(maximumPrice)) {
            double min = 0;
            try {
                // Text that fails to parse counts as 0 for the comparison only; for example "abc"
                // and "50" compare as 0 and 50, so the raw "abc" is still sent as the lowest
                // price.
                min = Double.parseDouble(minimumPrice);
            } catch (Exception ignored) {
            }

            double max = 0;
            try {
                max = Double.parseDouble(maximumPrice);
            } catch (Exception ignored) {
            }

            // Reversed bounds are swapped: a minimum of "500" and a maximum of "100" send lowest
            // "100" and highest "500".
            if (min > max) {
                searchParams.setLowestPrice(maximumPrice);
                searchParams.setHighestPrice(minimumPrice);
            } else {
                searchParams.setLowestPrice(minimumPrice);
                searchParams.setHighestPrice(maximumPrice);
            }
        } else if (!TextUtils.isEmpty(minimumPrice)) {
            searchParams.setLowestPrice(minimumPrice);
            searchParams.setHighestPrice("");
        } else if (!TextUtils.isEmpty(maximumPrice)) {
            // With only a maximum, for example "300", the range sent is "0" to "300".
            searchParams.setLowestPrice("0");
            searchParams.setHighestPrice(maximumPrice);
        }

    }
    /**
     * Empties the two saved filter maps; called from onDestroy.
     */
    private void clearFilterMaps() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectedAttributes != null) {
            selectedAttributes.clear();
        }

        if (selectedFilters != null) {
            selectedFilters.clear();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 27709, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Scan result: the first scanned code becomes the new keyword
        if (requestCode == 123 && resultCode == 200) {
            // Only the first scanned code is used; a missing or empty list leaves the search
            // unchanged.
            ArrayList<String> keywords = data.getStringArrayListExtra("codelist");
            if (keywords != null && keywords.size() > 0) {
                keyword = keywords.get(0);
                searchTextView.setText(keyword);
                searchParams.setSearchText(keyword);
                // Unlike loadIntentData, this keeps the current sort, price and labels and only
                // restarts the paging.
                reloadFirstPage();
            }
        }
    }

    private void showLoadingFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks a load-more request as pending; the scroll listener checks this flag.
        loadingMore = true;
        footerText.setText(R.string.pull_to_refresh_refreshing_label);
        footerProgress.setVisibility(View.VISIBLE);
    }

    private void hideLoadingFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the pending flag so scrolling can request the next page again.
        loadingMore = false;
        footerText.setText(R.string.pull_to_refresh_header_hint_normal2);
        footerProgress.setVisibility(View.INVISIBLE);
    }

    private void showEndFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The end footer replaces the text and progress row with the icon; showMoreFooter does the
        // reverse.
        footerLayout.setVisibility(View.GONE);
        footerIcon.setVisibility(View.VISIBLE);
    }

    private void showMoreFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        footerIcon.setVisibility(View.GONE);
        footerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Also clears the adapter, so rows from an earlier search are not kept behind the empty view.
     */
    private void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }

        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }

        if (goodsRecyclerView != null && goodsAdapter != null) {
            goodsRecyclerView.setListVisible(false);
            goodsAdapter.clearData();
        }

    }

    /**
     * Leaves the adapter data alone; onGoodsSelected sets or appends the rows right after calling
     * this.
     */
    private void showContentState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }

        if (goodsRecyclerView != null) {
            goodsRecyclerView.setListVisible(true);
        }

    }

    /**
     * Clears the adapter as showEmptyState does, but shows the retry view instead of the empty
     * view.
     */
    private void showNetErrorState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (netErrorView != null) {
            netErrorView.setVisibility(View.VISIBLE);
        }

        if (goodsRecyclerView != null && goodsAdapter != null) {
            goodsRecyclerView.setListVisible(false);
            goodsAdapter.clearData();
        }

    }

    @Override
    public void onGoodsSelected(PlatformGoodsBean.DataBean response, int method) {
        if (PatchProxy.proxy(new Object[]{response, new Integer(method)}, this, changeQuickRedirect, false, 27717, new Class[]{PlatformGoodsBean.DataBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (filterShowing) {
            firstRequest = false;
        }

        // Only load-more requests show the loading footer, and those always have currentPage above
        // 1.
        if (currentPage > 1) {
            hideLoadingFooter();
        }

        switch (method) {
            case 0:
                // The totals are read before anything else, so the footer decision at the end uses
                // this response's page count.
                PlatformDataListBean newData = response.getDataList();
                totalPages = response.getTotalPageCount();
                totalCount = response.getTotalCount();
                // Without a data list, page 1 shows the empty view and a later page only shows a
                // toast; currentPage is not rolled back on this path.
                if (GeneralUtils.isNull(newData)) {
                    if (currentPage == 1) {
                        showEmptyState();
                    } else {
                        displayToast("没有更多数据了");
                    }
                } else if (GeneralUtils.isNotNullOrZeroSize(newData.getProductList())) {
                    showContentState();
                    if (currentPage == 1) {
                        // Page 1 replaces the rows and later pages append them; both pass the
                        // selected codes along with the products.
                        goodsAdapter.setData(newData.getProductList(), selectedGoodsCodes);
                    } else if (currentPage > 1) {
                        goodsAdapter.appendData(newData.getProductList(), selectedGoodsCodes);
                    }
                } else if (currentPage == 1) {
                    showEmptyState();
                } else {
                    displayToast("没有更多数据了");
                }
                break;
            // When a later page returns this code, the page is rolled back; for example a failed
            // page 4 resets currentPage to 3, so the next qualifying scroll asks for page 4 again.
            case 4:
                if (currentPage == 1) {
                    showEmptyState();
                } else {
                    displayToast("没有更多数据了");
                }

                if (currentPage > 1) {
                    --currentPage;
                }
                break;
            // A first-page failure shows the retry view and a later-page failure only shows a
            // toast; the rollback works as in case 4.
            default:
                if (currentPage == 1) {
                    showNetErrorState();
                } else {
                    displayToast("加载更多数据失败");
                }

                if (currentPage > 1) {
                    --currentPage;
                }
        }

        // totalPages keeps its last value when a response has no data, so for example currentPage
        // 3 with totalPages 3 shows the end icon, and a first-page failure before any success
        // shows it too, because totalPages is still 0.
        if (currentPage < totalPages) {
            showMoreFooter();
        } else {
            showEndFooter();
        }

    }

    /**
     * Left empty: page loading is shown only through the footer.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27718, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The saved filter maps are emptied and the exit click event is recorded before the base
        // class tears down.
        clearFilterMaps();
        StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_RESULT_EXIT);
        super.onDestroy();
    }

    @Override
    public boolean onBackKeyPressed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27719, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // 关闭页面时，返回已选中的意向商品
        postSelectedGoods();
        return super.onBackKeyPressed();
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed statistics page title for this screen, returned to the base class as is.
        return "pageid:lsypos01010_pgcate:10009_pgtitle:意向商品添加页_lsyshopid_roleid_companyid";
    }
}
