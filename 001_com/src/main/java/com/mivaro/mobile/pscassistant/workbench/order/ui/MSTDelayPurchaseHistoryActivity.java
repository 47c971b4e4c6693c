/*
 * Shows the purchase records for one order item, identified by the order_item_code intent extra,
 * in a pull-to-refresh list. onCreate reads that extra, binds the views, installs the refresh
 * listener and then builds the adapter, which sends the first load; each pull-down loads again.
 * PurchaseHistoryPresenter, supplied through createPresenter, runs the query and calls back into
 * the PurchaseHistoryView methods here: a non-empty result goes to the adapter, while an empty
 * result, a load failure or a request failure turns the shared empty view into a message panel.
 * Tapping a row opens the delay-insurance detail screen for that row's codes.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTPurchaseHistoryListAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PurchaseHistoryBean;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.PurchaseHistoryPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.PurchaseHistoryView;

import java.util.List;

/**
 * 延保购买历史
 */

public class MSTDelayPurchaseHistoryActivity extends SuningActivity implements MSTPurchaseHistoryListAdapter.PurchaseHistoryAdapterListener,
        PurchaseHistoryView {
    private MSTPurchaseHistoryListAdapter historyAdapter;
    private PullToRefreshListView purchaseHistoryList;
    private CustomsEmptyView emptyView;
    /**
     * Order item key passed to every history query; it is null when the intent lacks
     * order_item_code, and the query is still sent with null.
     */
    private String orderItemCode;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the presenter object that loadHistory later casts to PurchaseHistoryPresenter, so
     * it must return that type or the cast fails.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a patch is registered in changeQuickRedirect for this method, the patch runs and the
        // body is skipped; most methods below begin with the same check under their own id.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28399, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28399, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delay_purchase_history_list, true);
        setHeaderTitle("购买记录");
        setSatelliteMenuVisible(false);
        // Order matters: bindViews must run before setupPullToRefresh and setupList use the list
        // and empty views, and readIntentExtras must run before setupList triggers the first load,
        // or the query would go out with a null code.
        readIntentExtras();
        bindViews();
        setupPullToRefresh();
        setupList();
    }

    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28400, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28400, new Class[0], Void.TYPE);
            return;
        }
        if (getIntent() != null) {
            orderItemCode = getIntent().getStringExtra("order_item_code");
        }
    }

    private void setupPullToRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28401, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28401, new Class[0], Void.TYPE);
            return;
        }
        // Only pull-down reloads; the pull-up callback is empty, matching the PULL_FROM_START mode
        // set later in setupList.
        this.purchaseHistoryList
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 28414, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 28414, new Class[]{PullToRefreshBase.class}, Void.TYPE);
                            return;
                        }
                        // Reloads the full history for the same code; each result callback ends
                        // the refresh indicator through onRefreshComplete.
                        loadHistory();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }
                });


    }

    private void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28402, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28402, new Class[0], Void.TYPE);
            return;
        }
        this.emptyView = (CustomsEmptyView) findViewById(R.id.empty_view);
        this.purchaseHistoryList = (PullToRefreshListView) findViewById(R.id.purchase_history_list);
    }

    private void setupList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28403, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28403, new Class[0], Void.TYPE);
            return;
        }
        // The activity serves as both context and row listener, so taps on rows arrive at
        // onItemClick.
        this.historyAdapter = new MSTPurchaseHistoryListAdapter(this, this);
        ((ListView) this.purchaseHistoryList.getRefreshableView()).setAdapter(this.historyAdapter);
        this.purchaseHistoryList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Registers emptyView with the list; the result callbacks also set its visibility, text
        // and image directly.
        this.purchaseHistoryList.setEmptyView(this.emptyView);
        // The first load is sent only here, after the adapter exists to receive rows.
        loadHistory();
    }

    /**
     * Asks the presenter for this order item's history; the outcome comes back through
     * onPurchaseHistoryLoaded, onEmptyData, onLoadFailed or onRequestFailed.
     */
    public void loadHistory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28404, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28404, new Class[0], Void.TYPE);
            return;
        }
        ((PurchaseHistoryPresenter) this.presenter).queryPurchaseHistory(orderItemCode);
    }

    /**
     * Turns the empty view into a load-failure panel and stops the refresh indicator; rows already
     * in the adapter are not cleared.
     */
    private void showLoadError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28405, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28405, new Class[0], Void.TYPE);
            return;
        }
        // Only a GONE view is made visible; an INVISIBLE one stays hidden while its text and image
        // still change.
        if (emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
        emptyView.setEmptyText(this.getString(R.string.act_cart1_load_fail));
        emptyView.setEmptyImage(R.mipmap.bg_order_search_empty);
        purchaseHistoryList.onRefreshComplete();
    }

    /**
     * Called before new rows are handed to the adapter, so a panel left by an earlier empty or
     * failed load does not stay on screen.
     */
    private void hideEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28406, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28406, new Class[0], Void.TYPE);
            return;
        }
        if (this.emptyView.getVisibility() == View.VISIBLE) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed page identifier returned to the statistics layer for this screen.
        return "pageid:lsypos00093_pgcate:10009_pgtitle:延保购买记录_lsyshopid_roleid_companyid";
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28407, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28407, new Class[0], Void.TYPE);
            return;
        }
        showLoadError();
    }

    /**
     * Also reached from onPurchaseHistoryLoaded when the returned list is null or empty.
     */
    @Override
    public void onEmptyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28408, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28408, new Class[0], Void.TYPE);
            return;
        }
        if (emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
        emptyView.setEmptyText(this.getString(R.string.delay_purchase_history_empty_msy));
        emptyView.setEmptyImage(R.mipmap.bg_order_search_empty);
        purchaseHistoryList.onRefreshComplete();
    }

    public PurchaseHistoryPresenter newPresenter() {
        // The patch is consulted only when changeQuickRedirect is set; otherwise a new
        // PurchaseHistoryPresenter is bound to this activity as its view.
        return (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28409, new Class[0], PurchaseHistoryPresenter.class)) ? (PurchaseHistoryPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28409, new Class[0], PurchaseHistoryPresenter.class) : new PurchaseHistoryPresenter(this);
    }

    @Override
    public void onPurchaseHistoryLoaded(PurchaseHistoryBean purchaseHistoryBean) {
        if (PatchProxy.isSupport(new Object[]{purchaseHistoryBean}, this, changeQuickRedirect, false, 28410, new Class[]{PurchaseHistoryBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{purchaseHistoryBean}, this, changeQuickRedirect, false, 28410, new Class[]{PurchaseHistoryBean.class}, Void.TYPE);
            return;
        }
        // purchaseHistoryBean is dereferenced without a null check, so the presenter must call
        // this only with a non-null bean.
        List<PurchaseHistoryBean.SunpackageRecordVO> historyList = purchaseHistoryBean.getData();
        // Example: a list of two records hides the panel and hands both records to the adapter; an
        // empty or null list goes to onEmptyData instead.
        if (GeneralUtils.isNotNullOrZeroSize(historyList)) {
            hideEmptyView();
            historyAdapter.initDataSetChanged(historyList);
            if (this.purchaseHistoryList != null) {
                this.purchaseHistoryList.onRefreshComplete();
            }
        } else {
            onEmptyData();
        }
    }

    @Override
    public void onRequestFailed(BaseRespBean baseRespBean) {
        if (PatchProxy.isSupport(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 28411, new Class[]{BaseRespBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 28411, new Class[]{BaseRespBean.class}, Void.TYPE);
            return;
        }
        // The panel text comes from the server code and message, unlike showLoadError, which uses
        // a fixed string resource.
        String message = MSTNetBackUtils.showFailedMessage(baseRespBean.getCode(), baseRespBean.getMsg());
        if (emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
        emptyView.setEmptyText(message);
        emptyView.setEmptyImage(R.mipmap.bg_order_search_empty);
        purchaseHistoryList.onRefreshComplete();
    }

    @Override
    public void onItemClick(String orderCode, String orderItemCode) {
        // 跳转延保详情
        if (PatchProxy.isSupport(new Object[]{orderCode, orderItemCode}, this, changeQuickRedirect, false, 28412, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCode, orderItemCode}, this, changeQuickRedirect, false, 28412, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Uses the clicked row's codes, not this screen's orderItemCode field, then records the
        // click for statistics.
        new IntentNavigator(this).openDelayInsuranceDetail(orderCode, orderItemCode);
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_PURCHASE_DETAIL_CLICK);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28413, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28413, new Class[0], Void.TYPE);
            return;
        }
        // The exit event is recorded after the base class has run its teardown.
        super.onDestroy();
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_PURCHASE_HISTORY_EXIT);
    }
}
