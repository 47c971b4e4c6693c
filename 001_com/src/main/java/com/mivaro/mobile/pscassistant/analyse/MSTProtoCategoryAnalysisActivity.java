/*
 * Drives a screen that shows one category's sample statistics in a header above a paged,
 * pull-to-refresh list of goods. onCreate reads the category code and store code, builds the list
 * and then the header, and asks SampleStatisticsPresenter for both the statistics and the first
 * page of goods. The presenter answers through the MSTProtoCategoryView callbacks
 * (onStatisticsLoaded, onGoodsLoaded, onGoodsLoadEmpty, onGoodsLoadError), which fill the header
 * or the adapter. pageNum, totalPages and the two sort orders are shared state. Pull-down, retry
 * and sort changes reset pageNum to 1, and scrolling to the end of the list advances it.
 */
package com.mivaro.mobile.pscassistant.analyse;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.analyse.adapter.MSTProtoCategoryGoodsAdapter;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoSampleGoodsListResp;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoSampleStatisticsBean;
import com.mivaro.mobile.pscassistant.analyse.presenter.SampleStatisticsPresenter;
import com.mivaro.mobile.pscassistant.analyse.view.MSTProtoCategoryView;
import com.mivaro.mobile.pscassistant.analyse.view.MSTProtoFilterSortView;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.util.LoginInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own adapter click listener and presenter view, so list taps and load results all
 * come back to this instance.
 */
public class MSTProtoCategoryAnalysisActivity extends SuningActivity implements View.OnClickListener,MSTProtoCategoryGoodsAdapter.GoodsListBottomClickListener,MSTProtoCategoryView {

    /**
     * Robust hot-patch hook; each method first asks PatchProxy whether a patch replaces it and
     * returns early if one does.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PullToRefreshListView refreshListView;
    private MSTProtoCategoryGoodsAdapter goodsAdapter;
    /**
     * One-based index of the goods page last requested; the failure callbacks step it back so a
     * failed page can be requested again.
     */
    private int pageNum = 1;
    /**
     * Page count reported by the latest goods response; more pages are requested only while it
     * exceeds pageNum.
     */
    private int totalPages;
    private String pageSize = "";
    /**
     * Mirrors the rows handed to the adapter: cleared and refilled on page 1, appended to on later
     * pages.
     */
    private List<MSTProtoSampleGoodsListResp.DataBean.DataListBean> goodsList = new ArrayList<>();
    private MSTProtoFilterSortView sortView;
    /**
     * Only one of salesOrder and grossProfitOrder is filled at a time; onSortChanged blanks the
     * other, and both are sent with every goods request.
     */
    private String salesOrder;
    private String grossProfitOrder;
    private String storeCode;
    private String categoryCode;
    private TextView categoryNameText,pitRateText,totalText,nowText,pitStatusText,planRateText,planCountText,planStatusText,effectivenessRateText,saleRateText;

    /**
     * loadStatistics and loadGoodsList cast the inherited presenter field to
     * SampleStatisticsPresenter, so this must keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16551, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gs_category_analysis, true);
        // getStringExtra returns null when the extra is missing, and that null is then sent as
        // categoryCode.
        categoryCode = getIntent().getStringExtra("category");
        storeCode = LoginInfoUtil.getStoreCode();
        setHeaderTitle("品类出样分析");
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // initListView must run before initHeaderView, because the header is attached to
        // refreshListView, which is null until initListView sets it.
        initListView();
        initHeaderView();
        loadStatistics();
        loadGoodsList();
    }

    private void initListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_single_pricing);
        goodsAdapter = new MSTProtoCategoryGoodsAdapter(this, this);
        ((ListView) refreshListView.getRefreshableView()).setAdapter(goodsAdapter);
        // Only pull-down is enabled; further pages come from the scroll listener rather than from
        // pull-up, which is why onPullUpToRefresh is empty.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override 
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (!PatchProxy.proxy(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 16564, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    // A pull-down refresh restarts at page 1 and also reloads the header
                    // statistics; the spinner is stopped by the goods callbacks, not by
                    // onStatisticsLoaded.
                    pageNum = 1;
                    loadStatistics();
                    loadGoodsList();
                }
            }

            @Override 
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            }
        });
        ((ListView) refreshListView.getRefreshableView()).setOnScrollListener(new AbsListView.OnScrollListener() { 
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override 
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Load the next page once the list has stopped at its last item
                if (!PatchProxy.proxy(new Object[]{absListView, new Integer(i)}, this, changeQuickRedirect, false, 16565, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported && ((ListView) refreshListView.getRefreshableView()).getLastVisiblePosition() == ((ListView) refreshListView.getRefreshableView()).getAdapter().getCount() - 1 && i == 0 && totalPages > pageNum) {
                    // The adapter count includes the header row, so the last position is the last
                    // goods row. Example: with totalPages 3, the request for page 3 is the last;
                    // at pageNum 3 the check 3 > 3 fails and nothing more loads.
                    pageNum++;
                    loadGoodsList();
                }
            }

            @Override 
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
            }
        });
        setHeaderBackClickListener(new View.OnClickListener() { 
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override 
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16566, new Class[]{View.class}, Void.TYPE).isSupported) {
                    MSTProtoCategoryAnalysisActivity.this.finish();
                }
            }
        });
    }

    private void initHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View headerView = View.inflate(this, R.layout.layout_gs_category_analysis_top, null);
        sortView = (MSTProtoFilterSortView) headerView.findViewById(R.id.proto_sort_view);
        categoryNameText = (TextView) headerView.findViewById(R.id.tv_category_name);
        pitRateText = (TextView) headerView.findViewById(R.id.tv_sample_pit_rate);
        totalText = (TextView) headerView.findViewById(R.id.tv_sample_total);
        nowText = (TextView) headerView.findViewById(R.id.tv_sample_now);
        pitStatusText = (TextView) headerView.findViewById(R.id.tv_sample_pit_status);
        planRateText = (TextView) headerView.findViewById(R.id.tv_sample_plan_rate);
        planCountText = (TextView) headerView.findViewById(R.id.tv_sample_plan_count);
        planStatusText = (TextView) headerView.findViewById(R.id.tv_sample_plan_status);
        effectivenessRateText = (TextView) headerView.findViewById(R.id.tv_sample_effectiveness_rate);
        saleRateText = (TextView) headerView.findViewById(R.id.tv_sample_sale_rate);
        // Starts with the sales sort already set to "1" on both the view and the request field, so
        // the first request is sorted by sales.
        sortView.setDefaultSalesSort("1");
        salesOrder = "1";
        sortView.setFilterSortListener(new MSTProtoFilterSortView.FilterSortListener() { 
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSortChanged(int sortType, String order) {
                if (!PatchProxy.proxy(new Object[]{new Integer(sortType), order}, this, changeQuickRedirect, false, 16567, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    // 21 orders by sales volume, 23 by gross profit
                    switch (sortType) {
                        case 21:
                            salesOrder = order;
                            grossProfitOrder = "";
                            break;
                        case 23:
                            salesOrder = "";
                            grossProfitOrder = order;
                            break;
                    }

                    // A sort change reloads only the goods, starting again from page 1 so the new
                    // order replaces the old rows; the header statistics are left as they are.
                    pageNum = 1;
                    loadGoodsList();
                }
            }
        });
        ((ListView) refreshListView.getRefreshableView()).addHeaderView(headerView);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16554, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.getId();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:aG8HJRaaaA_pgcate:10009_pgtitle:品类出样分析_lsyshopid_roleid_companyid";
    }

    /**
     * Returns the patched presenter if a hot patch supplies one, otherwise a new
     * SampleStatisticsPresenter bound to this view.
     */
    public SampleStatisticsPresenter newPresenter(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16555, new Class[0], SampleStatisticsPresenter.class);
        return result.isSupported ? (SampleStatisticsPresenter) result.result : new SampleStatisticsPresenter(this);
    }

    private void loadStatistics() {
        // Without a network this returns silently; loadGoodsList, called right after it in every
        // caller, shows the single network-error toast.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16556, new Class[0], Void.TYPE).isSupported || !isNetworkAvailable()) {
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", storeCode));
        params.add(new BasicNameValuePair("categoryCode", categoryCode));
        ((SampleStatisticsPresenter) presenter).loadSampleStatistics(params);
    }

    private void loadGoodsList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // pageNum is left unchanged here, so if scrolling had just advanced it, that page number
        // stays advanced although nothing was requested.
        if (!isNetworkAvailable()) {
            ToastUtil.showMessage(getString(R.string.net_error));
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", storeCode));
        params.add(new BasicNameValuePair("categoryCode", categoryCode));
        params.add(new BasicNameValuePair("orderBySalesNum", salesOrder));
        params.add(new BasicNameValuePair("orderByGrossProfit", grossProfitOrder));
        // The page number is sent as text, like every other parameter in the list.
        params.add(new BasicNameValuePair("pageNum", pageNum + ""));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        ((SampleStatisticsPresenter) presenter).loadSampleGoodsList(params);
    }

    @Override
    public void onGoodsLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each goods callback stops the pull-to-refresh spinner first so it never stays spinning
        // after a reply.
        if (refreshListView.isRefreshing()) {
            refreshListView.onRefreshComplete();
        }
        // On the first page, an error replaces the list with empty view 2 and hides the sort bar;
        // on later pages the rows already shown are kept.
        if (pageNum == 1) {
            sortView.setVisibility(View.GONE);
            goodsAdapter.showEmptyView(2);
            return;
        }
        // Steps back so the next scroll to the end asks for the same page again. Example: the
        // request for page 3 fails, pageNum returns to 2, and the next idle scroll at the bottom
        // raises it to 3 and retries.
        --pageNum;
        ToastUtil.showMessage(getString(R.string.act_search_load_more_failed));
    }

    @Override
    public void onGoodsLoadEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (refreshListView.isRefreshing()) {
            refreshListView.onRefreshComplete();
        }
        // Same page handling as onGoodsLoadError, but the first-page case shows empty view 1
        // instead of 2.
        if (pageNum == 1) {
            sortView.setVisibility(View.GONE);
            goodsAdapter.showEmptyView(1);
        } else {
            --pageNum;
            ToastUtil.showMessage(getString(R.string.act_search_load_more_failed));
        }
    }

    @Override
    public void onGoodsLoaded(MSTProtoSampleGoodsListResp.DataBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 16560, new Class[]{MSTProtoSampleGoodsListResp.DataBean.class, }, Void.TYPE).isSupported) {
            return;
        }
        if (refreshListView.isRefreshing()) {
            refreshListView.onRefreshComplete();
        }
        // The empty view is hidden and the sort bar shown before the row check, so an empty first
        // page briefly shows them and then onGoodsLoadEmpty hides them again.
        if (GeneralUtils.isNotNull(data)) {
            goodsAdapter.hideEmptyView();
            sortView.setVisibility(View.VISIBLE);
            // totalPages is updated from every non-null response, including ones whose row list is
            // empty.
            totalPages = StringUtil.parseIntByString(data.getTotalPageCount());
            // Clearing here means a first page with no rows leaves the adapter empty rather than
            // showing stale rows under the empty view.
            if (pageNum == 1) {
                goodsList.clear();
                goodsAdapter.setData(goodsList);
            }
            // Page 1 replaces the adapter contents while later pages are appended, keeping
            // goodsList in the same order as the adapter.
            if (GeneralUtils.isNotNullOrZeroSize(data.getDataList())) {
                if (pageNum == 1) {
                    goodsList.clear();
                    goodsList.addAll(data.getDataList());
                    goodsAdapter.setData(data.getDataList());
                } else {
                    goodsList.addAll(data.getDataList());
                    goodsAdapter.addData(data.getDataList());
                }
            } else {
                // A response with no rows is treated like an empty reply, so on a later page it
                // steps pageNum back and shows the load-more-failed toast.
                onGoodsLoadEmpty();
            }
        } else {
            onGoodsLoadEmpty();
        }
    }

    @Override
    public void onStatisticsLoaded(MSTProtoSampleStatisticsBean rsp) {
        if (PatchProxy.proxy(new Object[]{rsp}, this, changeQuickRedirect, false, 16561, new Class[]{MSTProtoSampleStatisticsBean.class, }, Void.TYPE).isSupported) {
            return;
        }
        // Text views are set only for non-empty values, so on a refresh a missing rate keeps the
        // text from the previous load. The two tip views are instead hidden when their tip is
        // empty.
        if (!GeneralUtils.isNull(rsp)&&!GeneralUtils.isNull(rsp.getData())){
            MSTProtoSampleStatisticsBean.DataBean data = rsp.getData();
            categoryNameText.setText(GeneralUtils.isNotNullOrZeroLenght(data.getCategoryName())?data.getCategoryName()+"":"");
            totalText.setText(data.getPositionNum());
            nowText.setText(data.getPrototypeNum());
            pitRateText.setText(data.getPositionSampleRate());
            planCountText.setText(data.getPlanSampleNum());
            if (GeneralUtils.isNotNullOrZeroLenght(data.getPositionSampleRateTip())){
                pitStatusText.setVisibility(View.VISIBLE);
                pitStatusText.setText(data.getPositionSampleRateTip());
            }else {
                pitStatusText.setVisibility(View.GONE);
            }
            if (GeneralUtils.isNotNullOrZeroLenght(data.getPlanSampleRate())){
                planRateText.setText(data.getPlanSampleRate());
            }
            if (GeneralUtils.isNotNullOrZeroLenght(data.getPlanSampleRateTip())){
                planStatusText.setVisibility(View.VISIBLE);
                planStatusText.setText(data.getPlanSampleRateTip());
            }else{
                planStatusText.setVisibility(View.GONE);
            }
            if (GeneralUtils.isNotNullOrZeroLenght(data.getPrototypeRate())){
                effectivenessRateText.setText(data.getPrototypeRate());
            }
            if (GeneralUtils.isNotNullOrZeroLenght(data.getSaleRate())){
                saleRateText.setText(data.getSaleRate());
            }
        }
    }

    @Override
    public void onRetryClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retry does the same as pull-down: page 1, statistics and goods reloaded.
        pageNum = 1;
        loadStatistics();
        loadGoodsList();
    }

    @Override
    public void onGoodsClick(String skuCode) {
        if (PatchProxy.proxy(new Object[]{skuCode}, this, changeQuickRedirect, false, 16563, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the analysis screen for the tapped SKU, then records the click statistics event.
        new IntentNavigator(this).openOutAnalyse(skuCode);
        StatisticsToolsUtil.setClickEvent(ClickEventIds.PROTO_CATEGORY_GOODS_CLICK);
    }
}
