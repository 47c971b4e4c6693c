/*
 * Shows the home screen as a list of floors from a floor configuration: any stored copy is shown
 * first, then a fresh copy is loaded from the network. After the floor response arrives, every
 * floor coded "pos_push_goods" triggers a daily-push request and every "pos_rec_goods" floor
 * triggers a recommendation request, all handled in onResult by task id. The pendingRequests
 * counter holds the adapter update back until every follow-up response is in, so the list is
 * redrawn once per round. Pull gestures reload the floors or page more recommendations, and a
 * separate badge shows the cart count.
 */
package com.mivaro.mobile.pscassistant.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.home.adapter.PSCHomeAdapter;
import com.mivaro.mobile.pscassistant.home.bean.DayPushResp;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;
import com.mivaro.mobile.pscassistant.home.bean.RecommendRequestBean;
import com.mivaro.mobile.pscassistant.home.bean.RecommendResp;
import com.mivaro.mobile.pscassistant.home.bean.ShareBean;
import com.mivaro.mobile.pscassistant.home.floor.FloorManager;
import com.mivaro.mobile.pscassistant.home.task.DayPushTask;
import com.mivaro.mobile.pscassistant.home.task.FloorTask;
import com.mivaro.mobile.pscassistant.home.task.RecommendTask;
import com.mivaro.mobile.pscassistant.home.cache.ShareCache;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment2 implements View.OnClickListener, SuningNetTask.OnResultListener {
    /**
     * When set and the proxy reports the call as supported, each guarded method returns at once,
     * or returns the proxy's result, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Follow-up requests still outstanding in this round; requestDayPush and requestRecommend add
     * one, each 1000/1001 response takes one off, and refreshFloor draws only at zero.
     */
    private int pendingRequests;
    private FloorManager floorCache;
    private HomeHandler handler = new HomeHandler(this);
    private PSCHomeAdapter floorAdapter;
    private Context context;
    private PullToRefreshListView floorListView;
    private ImageView upButton;
    private LinearLayout refreshLayout;
    private TextView refreshText;
    private LinearLayout loadingLayout;
    private RelativeLayout searchLayout;
    private ImageView scanButton;
    private RelativeLayout shopCartLayout;
    private TextView cartCountText;
    private TextView bottomText;
    private String pageKey = "";
    /**
     * Latest floor configuration from the network; the follow-up responses write their data into
     * its entries before it is handed to the adapter and saved.
     */
    private PSCFloorModelNew floorModel;
    private View footerView;
    /**
     * Built on the first recommendation request and reused after that, so the page number carries
     * over between refresh and load-more.
     */
    private RecommendRequestBean recommendRequest;
    private int pageNum = 1;
    /**
     * Recommendation items gathered across pages; cleared when a page-0 response arrives, appended
     * to for later pages.
     */
    private List<RecommendResp.DataBean.PosPresidentRecommendGoodsFloorBean.DataListBean> recommendItems = new ArrayList<>();

    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
        // Patch hook: the body below is skipped when the installed patch handles this call.
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 22480, new Class[]{SuningNetTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if(task == null || result == null){
            return;
        }
        // Task ids are set where each request is started: 1000 in requestDayPush, 1001 in
        // requestRecommend, 66048 in loadFloor.
        switch(task.getId()){
            case 1000:
                if (result.isSuccess()) {
                    if (result.getData() != null && result.getData() instanceof DayPushResp) {
                        DayPushResp dayPushResp = (DayPushResp)result.getData();
                        if (dayPushResp != null) {
                            DayPushResp.DataBean dataBean = dayPushResp.getData();
                            if (dataBean != null) {
                                // Share counts stored on the device are copied onto matching
                                // daily-push products by commodity code, so the floor can show
                                // them.
                                List<ShareBean> shardList = ShareCache.loadShareList(getActivity());
                                if(dataBean.getPosPushGoodsFloor() != null){
                                    List<DayPushResp.DataBean.PosPushGoodsFloorBean.CmmdtyListBean> dayPushBeanList =
                                            dataBean.getPosPushGoodsFloor().getDailyPushCmmdtyList();
                                    // For every product in the list, each stored share entry with
                                    // the same commodity code overwrites its share number, so the
                                    // last match wins.
                                    if(GeneralUtils.isNotNullOrZeroSize(dayPushBeanList)){
                                        for(DayPushResp.DataBean.PosPushGoodsFloorBean.CmmdtyListBean cmmdtyListBean :dayPushBeanList){
                                            for(ShareBean shareBean: shardList){
                                                if(cmmdtyListBean.getCmmdtyCode().equals(shareBean.getCmmdtyCode())){
                                                    if(shareBean != null){
                                                        cmmdtyListBean.setShareNum(shareBean.getShareNum());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The task keeps the index of the floor that started it, so with
                                // two daily-push floors at indexes 1 and 4, a response for index 4
                                // fills only that floor.
                                if (GeneralUtils.isNotNullOrZeroSize(floorModel.getData())) {
                                    for (int i = 0; i < floorModel.getData().size(); i++) {
                                        PSCFloorModelNew.DataBean actuals = floorModel.getData().get(i);
                                        if (actuals != null && "pos_push_goods".equals(actuals.getModelFullCode())) {
                                            if(((DayPushTask)task).getPosition() == i){
                                                actuals.setDayPushBean(dataBean);
                                                actuals.setRefresh(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The count drops on failure as well as on success, so a failed request still lets
                // the round finish and redraw.
                --pendingRequests;
                refreshFloor();
                break;
            // Recommendation page result, either the first page of a refresh or a load-more page.
            case 1001:
                if (result.isSuccess()) {
                    if (result.getData() != null && result.getData() instanceof RecommendResp) {
                        RecommendResp recommendResp = (RecommendResp)result.getData();
                        if (recommendResp != null) {
                            RecommendResp.DataBean dataBean = recommendResp.getData();
                            if (dataBean != null) {
                                if (GeneralUtils.isNotNullOrZeroSize(floorModel.getData())) {
                                    for (int i = 0; i < floorModel.getData().size(); i++) {
                                        PSCFloorModelNew.DataBean actuals = floorModel.getData().get(i);
                                        // Every "pos_rec_goods" floor gets the same merged list.
                                        if (actuals != null && "pos_rec_goods".equals(actuals.getModelFullCode())) {
                                            if (floorListView != null) {
                                                floorListView.o();
                                            }
                                            if (dataBean.getPosPresidentRecommendGoodsFloor() != null) {
                                                // Page 0 means a refresh, so earlier pages are
                                                // dropped before the new items are added.
                                                if(recommendRequest.getPageNum() == 0){
                                                    recommendItems.clear();
                                                }
                                                if (GeneralUtils.isNotNullOrZeroSize(dataBean.getPosPresidentRecommendGoodsFloor().getDataList())) {
                                                    // A non-empty page turns on pulling from both ends
                                                    // so the next page can be requested; the whole
                                                    // gathered list is wrapped in a new bean and set on
                                                    // the floor.
                                                    floorListView.a(PullToRefreshBase.Mode.BOTH);
                                                    recommendItems.addAll(dataBean.getPosPresidentRecommendGoodsFloor().getDataList());
                                                    RecommendResp.DataBean dateBean = new RecommendResp.DataBean();
                                                    RecommendResp.DataBean.PosPresidentRecommendGoodsFloorBean recommendBean = new RecommendResp.DataBean.PosPresidentRecommendGoodsFloorBean();
                                                    recommendBean.setDataList(recommendItems);
                                                    dateBean.setPosPresidentRecommendGoodsFloor(recommendBean);
                                                    actuals.setRecommendBean(dateBean);
                                                } else {
                                                    // An empty or missing page limits pulling to the
                                                    // start and shows the bottom footer text, so no
                                                    // further pages are asked for.
                                                    floorListView.a(PullToRefreshBase.Mode.PULL_FROM_START);
                                                    bottomText.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                floorListView.a(PullToRefreshBase.Mode.PULL_FROM_START);
                                                bottomText.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                --pendingRequests;
                refreshFloor();
                break;
            // Floor configuration result, started by loadFloor.
            case 66048:
                // Reset so counts left over from an earlier round cannot hold back this round's
                // redraw.
                pendingRequests = 0;
                if (result.isSuccess() && result.getData() != null && result.getData() instanceof PSCFloorModelNew) {
                    // Success hides the refresh layout; on failure it is left as it was and only
                    // an error is logged.
                    refreshLayout.setVisibility(View.GONE);
                    this.floorModel = (PSCFloorModelNew)result.getData();
                    if(floorModel == null)
                        return;
                    if (GeneralUtils.isNotNullOrZeroSize(floorModel.getData())) {
                        for (int i = 0; i < floorModel.getData().size(); i++) {
                            PSCFloorModelNew.DataBean actuals = floorModel.getData().get(i);
                            if (actuals != null) {
                                String modelCode = actuals.getModelFullCode();
                                // Example: floors [banner, pos_push_goods, pos_rec_goods] call
                                // requestDayPush(1) and then requestRecommend(true), raising
                                // pendingRequests to 2 with a network connection, so the
                                // refreshFloor below returns early.
                                if ("pos_push_goods".equals(modelCode)) {
                                    requestDayPush(i);
                                } else if ("pos_rec_goods".equals(modelCode)) {
                                    requestRecommend(true);
                                }
                            }
                        }
                        // With no push or recommendation floors the count is still 0 here, so the
                        // list is drawn straight away.
                        refreshFloor();
                    }
                } else {
                    SuningLog.e("get floor data error");
                }
                // Called whether or not the load worked, after the success or failure branch.
                if (floorListView != null) {
                    floorListView.o();
                }
                break;
        }
    }

    /**
     * Finds the view that holds the daily-push title inside the list, used as the anchor for the
     * page guide.
     */
    private View findDayPushView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22481, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View dayPushView = ((ListView) floorListView.i()).findViewById(R.id.tv_day_push);
        // Returns the parent of the title view, or null when the fragment is detached or the title
        // is not on screen.
        return isAdded() && dayPushView != null ? (View) dayPushView.getParent() : null;
    }

    /**
     * Sends the finished floor data to the adapter and saves it for the next start, but only after
     * every follow-up request of the round has come back.
     */
    private void refreshFloor() {
        if(changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22482, new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (pendingRequests != 0) {
            return;
        }
        if (floorListView != null) {
            floorListView.o();
        }
        // The saved copy is what showCachedFloor reads on the next onCreateView.
        floorAdapter.setFloorData(floorModel.getData());
        FloorManager.saveFloorData(floorModel);
        // Waits 300 ms so the list can lay out the new rows before the guide looks for its anchor;
        // the same guide id 512 is passed to needShowGuide and showGuide.
        if (PageGuideHelper.needShowGuide(512)) {
            ((ListView)floorListView.i()).postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22496, new Class[0], Void.TYPE).isSupported) {
                        // The fragment may have been detached during the delay, so it is checked
                        // again before anything is shown.
                        if (HomeFragment.this.isAdded() && HomeFragment.this.getActivity() != null) {
                            View dayPush = HomeFragment.this.findDayPushView();
                            if (dayPush != null) {
                                PageGuideHelper.showGuide(HomeFragment.this.context, 512, dayPush);
                            }

                        }
                    }
                }
            }, 300L);
        }
    }
    /**
     * Builds the views, shows any saved floors, then starts the network load before returning the
     * root wrapped for the status bar color.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 22483, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View rootView = inflater.inflate(R.layout.psc_fragment_home, container, false);
        this.context = getActivity();
        initViews(rootView);
        // Needs initViews first, because it uses floorAdapter and floorListView.
        showCachedFloor();
        return wrapWithStatusBar(rootView, R.color.pub_color_545266);
    }

    /**
     * Finds the views, wires their click listeners, sets up the floor adapter with the list
     * footer, and registers the pull callbacks.
     */
    private void initViews(View inflater) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{inflater}, this, changeQuickRedirect, false, 22484, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        floorListView = (PullToRefreshListView) inflater.findViewById(R.id.home_floor_listview);
        upButton = (ImageView) inflater.findViewById(R.id.iv_up);
        upButton.setOnClickListener(this);
        refreshLayout = (LinearLayout)inflater.findViewById(R.id.lin_refresh);
        refreshText = (TextView)inflater.findViewById(R.id.tv_refresh);
        refreshText.setOnClickListener(this);
        loadingLayout = (LinearLayout)inflater.findViewById(R.id.loadingview);
        bottomText = (TextView)inflater.findViewById(R.id.tv_bottom);
        searchLayout = (RelativeLayout) inflater.findViewById(R.id.rl_search);
        scanButton = (ImageView) inflater.findViewById(R.id.iv_scan);
        // The same FloorManager instance is passed to the adapter and released in onDestroy.
        floorCache = new FloorManager(getSuningActivity(), pageKey, getFragmentManager());
        floorAdapter = new PSCHomeAdapter(getSuningActivity(), pageKey, getFragmentManager(), floorCache);
        footerView = getActivity().getLayoutInflater().inflate(R.layout.psc_footerview, null);
        // Reassigned to the footer's text view, so every later use of bottomText refers to the
        // footer, not the view found in the layout.
        bottomText = (TextView) footerView.findViewById(R.id.tv_bottom);
        bottomText.setVisibility(View.GONE);
        ((ListView) floorListView.i()).setAdapter(floorAdapter);
        floorListView.a(PullToRefreshBase.Mode.PULL_FROM_START);
        ((ListView) floorListView.i()).addFooterView(footerView);
        shopCartLayout = (RelativeLayout) inflater.findViewById(R.id.rl_shop_cart);
        cartCountText = (TextView) inflater.findViewById(R.id.tv_tab_mark);
        // Shows the stored cart count right away; onSuningEvent updates it when it changes.
        updateCartBadge(MSTCommonUtil.getCartNum());
        searchLayout.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        shopCartLayout.setOnClickListener(this);
        floorListView.a(new PullToRefreshBase.d<ListView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(PullToRefreshBase<ListView> refreshView) {
                if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 22497, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    // Callback a hides the footer text and reloads the whole floor set, which
                    // starts a new round of follow-up requests.
                    bottomText.setVisibility(View.GONE);
                    loadFloor();
                }
            }

            @Override
            public void b(PullToRefreshBase<ListView> refreshView) {
                if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 22498, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    // Callback b asks for the next recommendation page without a full reload.
                    requestRecommend(false);
                }
            }
        });
    }

    /**
     * Shows the floors saved by the last refreshFloor, when there are any, so the screen is not
     * empty while the network load runs.
     */
    private void showCachedFloor() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PSCFloorModelNew model = FloorManager.loadFloorData();
        if (model != null) {
            floorAdapter.setFloorData(model.getData());
        }
        // The network load runs even when a saved copy was shown.
        loadFloor();
    }
    /**
     * Asks for the daily-push data for the floor at the given index in floorModel.
     */
    private void requestDayPush(int position) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 22486, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Counted before the task starts, so that refreshFloor waits for its response.
        ++pendingRequests;
        DayPushTask task = new DayPushTask();
        task.setId(1000);
        // The index comes back through the task in onResult to pick the floor to fill.
        task.setPosition(position);
        task.setOnResultListener(this);
        task.execute();
    }

    /**
     * With isRefresh true, starts again at page 0 with page size 10; otherwise asks for the page
     * after the last one requested.
     */
    private void requestRecommend(boolean isRefresh) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{Byte.valueOf(isRefresh ? (byte)1 : 0)}, this, changeQuickRedirect, false, 22487, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // First use: page 0, page size "10".
        if (recommendRequest == null){
            recommendRequest = new RecommendRequestBean();
            recommendRequest.setPageNum(0);
            recommendRequest.setPageSize(String.valueOf(10));
        }
        // Without a network connection only a toast is shown and the count is left alone, so the
        // round does not wait for this floor.
        if (!isNetworkAvailable()){
            displayToast(R.string.network_withoutnet);
        } else {
            ++pendingRequests;
            if(isRefresh){
                recommendRequest.setPageNum(0);
                recommendRequest.setPageSize(String.valueOf(10));
            } else {
                // Example: after a refresh at page 0, two load-mores ask for pages 1 and then 2.
                int pageNum = recommendRequest.getPageNum();
                pageNum++;
                recommendRequest.setPageNum(pageNum);
            }
            RecommendTask task = new RecommendTask();
            task.setId(1001);
            String lsyOrgId = LoginSession.getStoreCode();
            // Store code and floor name are set on every request, so a change of the login store
            // is picked up on the next one.
            recommendRequest.setSharedFloor("posPresidentRecommendGoodsFloor");
            recommendRequest.setStoreCode(lsyOrgId);
            task.setOnResultListener(this);
            task.setRequestBean(recommendRequest);
            task.execute();
        }
    }

    /**
     * Sends the search bar, scan button and cart area to their screens; search and scan also
     * record a click statistic.
     */
    @Override
    public void onClick(View inflater) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{inflater}, this, changeQuickRedirect, false, 22488, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch(inflater.getId()){
            case R.id.rl_search:
                new IntentNavigator(context).toSearch();
                StatisticsToolsUtil.setClickEvent(ClickEventIds.HOME_SEARCH_CLICK);
                break;
            case R.id.iv_scan:
                // Scan needs a connection; without one an error toast is shown and no statistic is
                // recorded.
                if(!isNetworkAvailable()){
                    displayToast((CharSequence)getString(R.string.eva_net_error));
                } else {
                    new IntentNavigator(context).toScan(1,1);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.HOME_SCAN_CLICK);
                }
                break;
            case R.id.rl_shop_cart:
                new IntentNavigator(context).toShopCart();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dateBean) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), dateBean}, this, changeQuickRedirect, false, 22489, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, dateBean);
    }

    /**
     * Drops the handler reference; onDestroy calls it.
     */
    public void releaseHandler() {
        if (handler != null) {
            handler = null;
        }
    }

    /**
     * Releases the floor manager and drops the handler after the base class has run its own
     * teardown.
     */
    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        releaseHandler();
        // Set to null so a later call to onDestroy does not release it twice.
        if (floorCache != null) {
            floorCache.release();
            floorCache = null;
        }
    }

    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos01013_pgcate:10009_pgtitle:分享页_lsyshopid_roleid";
    }

    public void hideLoading() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(loadingLayout != null){
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loading layout, shows the list and starts the floor configuration request with id
     * 66048, which is handled in onResult.
     */
    private void loadFloor() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
        floorListView.setVisibility(View.VISIBLE);
        FloorTask task = new FloorTask();
        task.setParam("");
        task.setId(66048);
        task.setOnResultListener(this);
        task.execute();
    }

    /**
     * Static nested class with a weak reference, so a queued message does not keep the fragment
     * alive after it is destroyed.
     */
    private static class HomeHandler extends Handler {
        private WeakReference<HomeFragment> activityRef;

        public HomeHandler(HomeFragment fragment) {
            this.activityRef = new WeakReference(fragment);
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 22499, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Returns early when the fragment is still held but detached from its activity; the
            // referent may already be null after garbage collection.
            HomeFragment fragment = this.activityRef.get();
            if (fragment != null && fragment.getActivity() == null) {
                return;
            }

        }
    }


    /**
     * Updates the cart badge from the product count carried by the event.
     */
    public void onSuningEvent(ShopcartEvent event){
        if(changeQuickRedirect != null && PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 22494, new Class[]{ShopcartEvent.class}, Void.TYPE).isSupported){
            return;
        }
        updateCartBadge(event.getShopCartProductNum());
    }

    /**
     * Shows the count on the cart badge: hidden when logged out, empty or "0"; above 99 the text
     * becomes the more-than-99 string; the background is chosen by the number of characters.
     */
    public void updateCartBadge(String num) {
        if ((changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 22495, new Class[]{String.class}, Void.TYPE).isSupported) && cartCountText != null) {
            // Logged-out users get an empty count, so the badge is hidden below.
            if (!isLogin()) {
                num = "";
            }
            if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
                cartCountText.setVisibility(View.VISIBLE);
                // Example: "120" parses above 99, so the more-than-99 text is shown, and its
                // length of 3 picks the widest background.
                if (GeneralUtils.parseInt(num) > 99) {
                    cartCountText.setText(getString(R.string.psc_cart1_settle_num_more_99));
                } else {
                    cartCountText.setText(num);
                }
                /** 设置背景 */
                int length = num.length();
                // Example: "5" has 1 character and gets icon_cart_one_m; "42" has 2 and gets
                // icon_cart_two_m; 3 or more characters get icon_cart_more_m.
                cartCountText.setBackgroundResource(length < 2 ? R.drawable.icon_cart_one_m : (length < 3 ? R.drawable.icon_cart_two_m : R.drawable.icon_cart_more_m));
            } else {
                cartCountText.setVisibility(View.GONE);
            }
        }
    }
}
