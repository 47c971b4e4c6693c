/*
 * Shows a paged list of outbound stock orders for the logged-in store, and lets the user filter it
 * by a receiver phone number that is typed in, passed in as the "search_content" argument, or
 * scanned. Every load goes from reloadOrders or onPullUpToRefresh into requestOrderList, which
 * reads the store code from LoginSession and the phone from the search box and hands page
 * parameters to OutStockPresenter. The presenter answers through the OutStockListView callbacks.
 * pageNum, isSearching and outStockOrders are shared by these steps: a reload resets pageNum to 1,
 * a pull-up advances it, and a failed later page rolls it back. Each method first offers its call
 * to PatchProxy and, when the proxy reports it as supported, returns the proxy's result instead of
 * running its own body.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.DrawableCenterEditText;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter.MSTOutStockListAdapter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTOutStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.SoftInputUtils;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.event.MSTOutOrInStockEvent;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter2.OutStockPresenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.stockstatus.StockStatusUtils;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.view.OutStockListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提货出库页面
 */
public class OutStockListFragment extends BaseMvpFragment implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener, OutStockListView {
    /**
     * Hook passed to PatchProxy.proxy by every method of this class; a supported result makes that
     * method return early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PullToRefreshListView orderListView;
    private CustomsEmptyView emptyView;
    private DrawableCenterEditText searchEditText;
    private ImageView scanButton, clearKeywordButton;
    private TextView cancelSearchText;
    private View searchForeheadView;
    /**
     * Backing list for the adapter. onOrderListLoaded replaces it or merges into it, then pushes
     * it with updateShowList, because reassigning this field alone does not reach the adapter
     * built on the first list.
     */
    private List<MSTOutStockBean> outStockOrders = new ArrayList<>();
    private MSTOutStockListAdapter outStockAdapter;
    /**
     * pageNum is 1-based and names the page last requested; pageSize 10 is sent with every
     * request.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * Read only by showListState to pick the empty text and image; the phone filter itself always
     * comes from the search box text.
     */
    private boolean isSearching = false;
    /**
     * Re-read from LoginSession on every request, so a store change is picked up on the next load.
     */
    private StoreInfo storeInfo;

    @Override
    public BasePresenter2 getPresenter() {
        // Builds a new OutStockPresenter bound to this view on each call, through createPresenter.
        return createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 30031, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        } else {
            // Order matters: listeners are bound before readSearchArgument fills the box, so
            // afterTextChanged shows the clear button. The argument is read before the first load,
            // so that request already carries the phone filter and the isSearching flag.
            View contentView = inflater.inflate(R.layout.fragment_mstout_stock_list, container, false);
            bindViews(contentView);
            bindListeners();
            readSearchArgument();
            reloadOrders(isSearching);
            return contentView;
        }
    }

    /**
     * 读取传入的搜索内容
     */
    private void readSearchArgument() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A non-empty value goes into the box without the phone check that the keyboard search
            // action applies.
            String search = (String) bundle.get("search_content");
            if (TextUtils.isEmpty(search)) {
                return;
            }
            isSearching = true;
            searchEditText.setText(search);
        }
    }

    private void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30033, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        searchEditText = (DrawableCenterEditText) view.findViewById(R.id.et_out_stock_go_search);
        scanButton = (ImageView) view.findViewById(R.id.iv_scan);
        clearKeywordButton = (ImageView) view.findViewById(R.id.out_stock_clear_keyword);
        cancelSearchText = (TextView) view.findViewById(R.id.tv_cancel_search_order);
        orderListView = (PullToRefreshListView) view.findViewById(R.id.pv_out_stock_order_list);
        emptyView = (CustomsEmptyView) view.findViewById(R.id.empty_view);
        searchForeheadView = view.findViewById(R.id.view_order_search_forehead);
        // The adapter starts on the empty outStockOrders list; later lists reach it only through
        // updateShowList.
        outStockAdapter = new MSTOutStockListAdapter(getActivity(), outStockOrders);
        orderListView.setAdapter(outStockAdapter);
        orderListView.setEmptyView(emptyView);
        // Pull-down only until a page with orders arrives, when onOrderListLoaded switches to BOTH
        // to allow pulling up for more.
        orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }


    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 30051, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
                // 每两次触摸切换到搜索模式
                touch_flag++;
                if (touch_flag == 2) {
                    touch_flag = 0;
                    setSearchMode(true);
                }
                // Returning false lets the edit text still handle the touch, so focus and cursor
                // placement work as usual.
                return false;
            }
        });
        scanButton.setOnClickListener(this);
        cancelSearchText.setOnClickListener(this);
        clearKeywordButton.setOnClickListener(this);
        orderListView.setOnRefreshListener(OutStockListFragment.this);
        searchForeheadView.setOnClickListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 30052, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
                // Only the keyboard search action is handled; other actions return false so the
                // default IME handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchString = searchEditText.getText().toString().trim();
                    // An invalid phone shows a toast and returns false, leaving isSearching, the
                    // overlay and the list unchanged.
                    if (StockStatusUtils.isValidPhone(searchString)) {
                        isSearching = true;
                        // The forehead overlay is hidden before the reload so the results can be
                        // seen and touched.
                        searchForeheadView.setVisibility(View.GONE);
                        reloadOrders(isSearching);
                        return true;
                    } else {
                        ToastUtil.showMessage(OutStockListFragment.this.getString(R.string.please_write_right_phone));
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30053, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Non-empty text swaps the scan button for the clear button, and sets the cancel
                // label to the search text for a valid phone or to the cancel text otherwise.
                // onClick compares this label to choose between cancelling and searching.
                if (s.toString().length() > 0) {
                    clearKeywordButton.setVisibility(View.VISIBLE);
                    scanButton.setVisibility(View.GONE);
                    if (StockStatusUtils.isValidPhone(s.toString().trim())) {
                        cancelSearchText.setText(getResources().getString(R.string.search_tab));
                    } else {
                        cancelSearchText.setText(getResources().getString(R.string.pub_cancel));
                    }

                } else {
                    // Empty text hides only the clear button; the scan button comes back only
                    // through setSearchMode(false).
                    clearKeywordButton.setVisibility(View.GONE);
                }
            }
        });
    }

    public OutStockPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30035, new Class[0], OutStockPresenter.class);
        // Unless patched, builds a new presenter holding this fragment as its view.
        return proxyResult.isSupported ? (OutStockPresenter) proxyResult.result : new OutStockPresenter(this);
    }

    private void requestOrderList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Used without a null check, so a store must be set in the session before any load.
        storeInfo = LoginSession.getStoreInfo();

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", StockStatusUtils.nullToEmpty(storeInfo.getStoreCode())));
        // The trimmed box text is always sent, so an empty box asks for the unfiltered list.
        params.add(new BasicNameValuePair("receiverPhone", searchEditText.getText().toString().trim()));
        // Example: after two successful pull-ups pageNum is 3, so the request asks for orders 21
        // to 30 at a page size of 10.
        params.add(new BasicNameValuePair("pageNum", String.valueOf(pageNum)));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        ((OutStockPresenter) presenter).loadOutStockList(params);
    }

    // 切换搜索模式与默认模式的界面
    private void setSearchMode(boolean isSearching) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSearching ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30037, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The existing params object is changed in place and then reapplied with setLayoutParams,
        // so the new centring rule takes effect.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEditText.getLayoutParams();
        if (isSearching) {
            // A rule value of 0 removes CENTER_IN_PARENT so the box leaves the centre in search
            // mode; the -1 below equals RelativeLayout.TRUE and centres it again.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            searchForeheadView.setVisibility(View.VISIBLE);
            cancelSearchText.setVisibility(View.VISIBLE);
            scanButton.setVisibility(View.GONE);
            searchEditText.setDrawableCenter(false);
        } else {
            // The keyboard is hidden only when leaving search mode.
            SoftInputUtils.hideKeyboard(getActivity());
            searchEditText.setDrawableCenter(true);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            searchForeheadView.setVisibility(View.GONE);
            scanButton.setVisibility(View.VISIBLE);
            cancelSearchText.setVisibility(View.GONE);
        }
        searchEditText.setLayoutParams(params);
    }

    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30038, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_scan:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.OUT_STOCK_SCAN_CLICK);
                if (isNetworkAvailable()) {
                    // Request code 256 must match the check in onActivityResult, or the scan
                    // result is ignored. The scanner hands the code back in "codelist" rather
                    // than opening a page for it.
                    new IntentNavigator(getActivity()).openCommonScan(256, true);
                } else {
                    this.displayToast(getString(R.string.eva_net_error));
                }
                break;
            // Tapping the box only switches the layout; no request is made until a search is
            // confirmed.
            case R.id.et_out_stock_go_search:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.OUT_STOCK_SEARCH_CLICK);
                setSearchMode(true);
                break;
            // Setting the text to empty also fires afterTextChanged. The reload then runs with an
            // empty phone filter, which brings back the full list from page 1.
            case R.id.out_stock_clear_keyword:
                setSearchMode(false);
                clearKeywordButton.setVisibility(View.GONE);
                searchForeheadView.setVisibility(View.GONE);
                searchEditText.setText("");
                cancelSearchText.setText(getResources().getString(R.string.pub_cancel));
                isSearching = false;
                reloadOrders(isSearching);
                break;
            // Tapping the overlay leaves search mode and clears the box without reloading, so the
            // list keeps whatever was last loaded.
            case R.id.view_order_search_forehead:
                setSearchMode(false);
                searchEditText.setText("");
                break;
            case R.id.tv_cancel_search_order:
                // The label decides the branch: the cancel text leaves search mode without
                // loading, while the search text, set for a valid phone, runs the filtered search
                // from page 1.
                if (cancelSearchText.getText().equals(getResources().getString(R.string.pub_cancel))) {
                    setSearchMode(false);
                    searchEditText.setText("");
                } else {
                    searchForeheadView.setVisibility(View.GONE);
                    isSearching = true;
                    reloadOrders(isSearching);
                }
                break;
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30039, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Hides the keyboard on both hiding and showing, so it never stays open over a switched
        // tab.
        SoftInputUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Failed, empty and error results all share showListState.
        showListState();
    }

    @Override
    public void onLoadEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showListState();
    }

    @Override
    public void onLoadError(int errorCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 30042, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showListState();
    }

    private void showListState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The refresh spinner is stopped and pull-up is turned off on every failure, so the user
        // has to pull down or search again.
        orderListView.onRefreshComplete();
        orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Example: a failed first page shows the empty view with search wording when isSearching
        // is set. A failed page 3 sets pageNum back to 2, so the next pull-up asks for page 3
        // again.
        if (1 == pageNum) {
            emptyView.setVisibility(View.VISIBLE);
            if (isSearching) {
                emptyView.setEmptyText(getString(R.string.order_list_no_query_out_stock));
                emptyView.setEmptyImage(R.mipmap.order_list_search_empty);
            } else {
                emptyView.setEmptyText(getString(R.string.order_list_no_out_stock));
                emptyView.setEmptyImage(R.mipmap.order_list_query_empty);
            }
        } else if (pageNum > 1) {
            pageNum--;
            ToastUtil.showMessage(getActivity().getString(R.string.act_search_load_more_failed));
        }
    }

    @Override
    public void onOrderListLoaded(List<MSTOutStockBean> orderList, int totalSize, String lastPageNum) {
        if (PatchProxy.proxy(new Object[]{orderList, new Integer(totalSize), lastPageNum}, this, changeQuickRedirect, false, 30044, new Class[]{List.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a totalSize of 1 updates the list; 0 and any other value leave the list, the
        // spinner and the empty view as they were.
        switch (totalSize) {
            case 1:
                emptyView.setVisibility(View.GONE);
                orderListView.onRefreshComplete();
                // A null or empty orderList leaves the old rows and the pull mode unchanged, apart
                // from stopping the spinner.
                if (GeneralUtils.isNotNullOrZeroSize(orderList)) {
                    orderListView.setMode(PullToRefreshBase.Mode.BOTH);
                    if (1 == pageNum) {
                        // Page 1 replaces the rows: the adapter and the old list are cleared, and
                        // the received list itself becomes the backing list.
                        outStockAdapter.clearData();
                        outStockOrders.clear();
                        outStockOrders = orderList;
                        outStockAdapter.updateShowList(outStockOrders);
                    } else {
                        // Later pages merge the new orders into the current list through
                        // StockStatusUtils and hand the merged list to the adapter.
                        outStockOrders = StockStatusUtils.mergeOutStockList(outStockOrders, orderList);
                        outStockAdapter.updateShowList(outStockOrders);
                    }
                    // Example: with pageNum 2 and lastPageNum "2", the final row is flagged as
                    // last and pull-up is turned off, so no request for page 3 is made.
                    if (String.valueOf(pageNum).equals(lastPageNum)) {
                        outStockOrders.get(outStockOrders.size() - 1).setLast(true);
                        orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                break;
            case 0:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 30045, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
            return;
        }
        // Pull-down clears isSearching but not the box, so the reload still filters by whatever
        // phone text is shown.
        isSearching = false;
        reloadOrders(isSearching);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 30046, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
            return;
        }
        // pageNum is advanced before the request; showListState rolls it back if that page fails.
        ++pageNum;
        requestOrderList();
    }

    public void onSuningEvent(MSTOutOrInStockEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30047, new Class[]{MSTOutOrInStockEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only an event of type 3 reloads from page 1 with isSearching cleared; other types are
        // ignored.
        if (3 == event.getType()) {
            isSearching = false;
            reloadOrders(isSearching);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    private void reloadOrders(boolean isSearching) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSearching ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30049, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every reload restarts at page 1, which makes onOrderListLoaded replace the rows instead
        // of merging them.
        this.isSearching = isSearching;
        pageNum = 1;
        requestOrderList();
    }

    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos00049_pgcate:10009_pgtitle:提货出库列表_lsyshopid_roleid";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 30050, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 256 with result code 200 and a non-null intent are
        // handled; anything else is passed on to the super call only.
        if (256 == requestCode && 200 == resultCode && data != null) {
            List<String> list = data.getStringArrayListExtra("codelist");
            // Only the first entry of "codelist" is used.
            String scanResult = list.get(0);
            if (GeneralUtils.isNotNullOrZeroLenght(scanResult)) {
                setSearchMode(true);
                // Search mode is entered even for an invalid code, so the scanned text stays
                // visible for editing. The box is written first, as requestOrderList reads the
                // phone filter from it.
                searchEditText.setText(scanResult);
                // A scan that is not a valid phone leaves the code in the box with a toast and
                // does not load.
                if (!StockStatusUtils.isValidPhone(scanResult.trim())) {
                    ToastUtil.showMessage(getString(R.string.please_write_right_phone));
                } else {
                    // The overlay is hidden after the reload is sent, as in the keyboard search
                    // path, so the results are not covered.
                    isSearching = true;
                    reloadOrders(isSearching);
                    searchForeheadView.setVisibility(View.GONE);
                }
            } else {
                // An empty first code shows a retry toast and leaves the layout and the list
                // unchanged.
                ToastUtil.showMessage(getString(R.string.scan_error_please_again));
            }
        }
    }
}
