/*
 * Shows a paged list of in-stock records for the logged-in store, which can be filtered by a
 * receiver phone typed into a search box or returned from a scan. Every load goes through
 * requestOrderList, which packs the store code, the field's phone text, pageNum and pageSize into
 * parameters for the InStockPresenter. Replies come back through onInStockListLoaded or one of the
 * failure callbacks, which all end in showLoadError. The shared state is pageNum and isSearching:
 * refreshOrderList resets the page to 1, loading more raises it, and a failed later page lowers it
 * again. setSearchMode only changes the search bar's layout and visibility, and the phone filter
 * always comes from the field's current text, whatever isSearching holds.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter.MSTInStockListAdapter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTInStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.SoftInputUtils;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.event.MSTOutOrInStockEvent;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter2.InStockPresenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.stockstatus.StockStatusUtils;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.view.InStockListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view of InStockPresenter and as its own click and list listener; the presenter is
 * built by createPresenter and reached later through the inherited presenter field.
 */
public class InStockListFragment
        extends BaseMvpFragment
        implements View.OnClickListener, PullToRefreshBase.d, InStockListView {
    /**
     * When a redirect is set here, PatchProxy.proxy reports isSupported and each method returns
     * the redirect's result instead of running its own body; while it is unset every method runs
     * as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DrawableCenterEditText searchEditText;
    private ImageView clearKeywordView;
    private TextView cancelSearchView;
    private PullToRefreshListView orderListView;
    private CustomsEmptyView emptyView;
    private View searchForeheadView;
    private MSTInStockListAdapter inStockAdapter;
    /**
     * Backing list for the adapter: it starts empty, page 1 replaces it with the received list,
     * and later pages replace it with a merge, so the reference changes and each new one is handed
     * over through updateShowList.
     */
    private List<MSTInStockBean> inStockList = new ArrayList<>();
    /**
     * Only chooses which empty text and image showLoadError shows for a failed first page; the
     * request itself does not read it.
     */
    private boolean isSearching = false;
    /**
     * 1-based page to request next, also compared with the reply's pageNo to spot the final page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Reread from LoginSession on every request, so a store change shows up on the next load.
     */
    private StoreInfo storeInfo;

    @Override
    public BasePresenter2 createPresenter() {
        return createInStockPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29980, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_mstin_stock_list, container, false);
        // Views and listeners must exist before the first load, because requestOrderList reads the
        // search field and the reply callbacks touch the list and empty views.
        initViews(view);
        setListeners();
        // The first request goes out as page 1 with isSearching false and whatever text the field
        // holds at that moment.
        refreshOrderList(isSearching);
        return view;
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29981, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        searchEditText = (DrawableCenterEditText) view.findViewById(R.id.et_in_stock_go_search);
        clearKeywordView = (ImageView) view.findViewById(R.id.img_in_stock_clear_keyword);
        cancelSearchView = (TextView) view.findViewById(R.id.tv_cancel_search_order);
        orderListView = (PullToRefreshListView) view.findViewById(R.id.pv_in_stock_order_list);
        emptyView = (CustomsEmptyView) view.findViewById(R.id.empty_view);
        searchForeheadView = view.findViewById(R.id.view_order_search_forehead);
        // The adapter is given the same list instance that inStockList holds at this point.
        inStockAdapter = new MSTInStockListAdapter(getActivity(), inStockList);
        orderListView.a(inStockAdapter);
        orderListView.a(emptyView);
        orderListView.a(PullToRefreshBase.Mode.PULL_FROM_START);

    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            // Counts events over the field's whole lifetime; it goes back to 0 on reaching 2, so
            // every second event repeats the switch.
            int touchCount = 0;
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 29999, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // a second touch switches into search mode
                touchCount++;
                if (touchCount == 2) {
                    touchCount = 0;
                    setSearchMode(true);
                }
                // Returning false leaves the event unconsumed, so the field still gets its normal
                // touch handling.
                return false;
            }
        });
        // The cancel/search label, the clear icon and the forehead view are all handled by onClick
        // below.
        cancelSearchView.setOnClickListener(this);
        clearKeywordView.setOnClickListener(this);
        orderListView.a(this);
        searchForeheadView.setOnClickListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 30000, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Only the keyboard's search action is handled. A valid phone reloads page 1 with
                // isSearching true and consumes the action; an invalid one shows a toast and
                // returns false, leaving the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String phone = searchEditText.getText().toString().trim();
                    if (StockStatusUtils.isValidPhone(phone)) {
                        isSearching = true;
                        searchForeheadView.setVisibility(View.GONE);
                        refreshOrderList(isSearching);
                        return true;
                    } else {
                        ToastUtil.showMessage(getString(R.string.please_write_right_phone));
                    }


                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30001, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The trailing label doubles as a submit button: it reads as search while the
                // trimmed text passes isValidPhone and as cancel otherwise, and onClick picks its
                // branch by comparing this label.
                if (s.toString().length() > 0) {
                    clearKeywordView.setVisibility(View.VISIBLE);
                    if (StockStatusUtils.isValidPhone(s.toString().trim())) {
                        cancelSearchView.setText(getResources().getString(R.string.search_tab));
                    } else {
                        cancelSearchView.setText(getResources().getString(R.string.pub_cancel));
                    }
                } else {
                    // Emptying the field only hides the clear icon; the label keeps the text it
                    // was last given.
                    clearKeywordView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * true moves the field out of the parent's centre, stops centring its drawable and shows the
     * forehead and cancel views; false hides the keyboard and restores the centred idle look. No
     * request is made here.
     */
    private void setSearchMode(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29983, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchEditText.getLayoutParams();
        if (hasFocus) {
            // Passing 0 as the subject removes the centring rule instead of adding one.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            searchForeheadView.setVisibility(View.VISIBLE);
            cancelSearchView.setVisibility(View.VISIBLE);
            searchEditText.setDrawableCentered(false);
        } else {
            SoftInputUtils.hideKeyboard(getActivity());
            searchEditText.setDrawableCentered(true);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            searchForeheadView.setVisibility(View.GONE);
            cancelSearchView.setVisibility(View.GONE);
        }
        // The changed rule only takes effect once the params are set back on the field.
        searchEditText.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29984, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            // Clearing drops the filter: the field is emptied before refreshOrderList, so page 1
            // goes out with an empty receiverPhone.
            case R.id.img_in_stock_clear_keyword:
                setSearchMode(false);
                clearKeywordView.setVisibility(View.GONE);
                searchForeheadView.setVisibility(View.GONE);
                searchEditText.setText("");
                cancelSearchView.setText(getResources().getString(R.string.pub_cancel));
                isSearching = false;
                refreshOrderList(isSearching);
                break;
            case R.id.et_in_stock_go_search:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_IN_STOCK_SEARCH);
                setSearchMode(true);
                break;
            // Leaving search here empties the field without a new request, so the list keeps what
            // it last showed until the next load.
            case R.id.view_order_search_forehead:
                setSearchMode(false);
                searchEditText.setText("");
                break;
            case R.id.tv_cancel_search_order:
                // The label set in afterTextChanged decides the branch: cancel closes search and
                // empties the field without reloading, while search reloads page 1 with the typed
                // phone.
                if (cancelSearchView.getText().equals(getResources().getString(R.string.pub_cancel))) {
                    setSearchMode(false);
                    searchEditText.setText("");
                } else {
                    isSearching = true;
                    searchForeheadView.setVisibility(View.GONE);
                    refreshOrderList(isSearching);
                }
                break;
            default:

                break;
        }
    }

    /**
     * Builds a presenter bound to this fragment as its view; createPresenter returns this method's
     * result.
     */
    public InStockPresenter createInStockPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29985, new Class[0], InStockPresenter.class);
        if (result.isSupported) {
            return (InStockPresenter) result.result;
        }
        return new InStockPresenter(this);
    }

    private void requestOrderList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: on the second load-more after a refresh, pageNum is 3, so the params read
        // storeCode, receiverPhone, pageNum=3 and pageSize=10.
        storeInfo = LoginSession.getStoreInfo();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", StockStatusUtils.nullToEmpty(storeInfo.getStoreCode())));
        // The phone filter is read from the field on every request, so paging and list refreshes
        // keep any text still left in the field.
        params.add(new BasicNameValuePair("receiverPhone", searchEditText.getText().toString().trim()));
        params.add(new BasicNameValuePair("pageNum", String.valueOf(pageNum)));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        ((InStockPresenter) presenter).loadInStockList(params);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29987, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is hidden whenever visibility toggles, in either direction.
        super.onHiddenChanged(hidden);
        SoftInputUtils.hideKeyboard(getActivity());
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 29988, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
            return;
        }
        isSearching = false;
        refreshOrderList(isSearching);
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 29989, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
            return;
        }
        pageNum++;
        requestOrderList();
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoadError();
    }

    @Override
    public void onNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoadError();
    }

    @Override
    public void onLoadFailed(int errorCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 29992, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showLoadError();
    }

    private void showLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        orderListView.o();

        // Example: a failure at pageNum 1 shows the empty view, with the search-specific text and
        // image when isSearching is true; a failure while loading page 3 sets pageNum back to 2
        // and only shows a toast, keeping the rows already shown.
        if (1 == pageNum) {
            // Resets the list to PULL_FROM_START, the mode set in initViews.
            orderListView.a(PullToRefreshBase.Mode.PULL_FROM_START);
            emptyView.setVisibility(View.VISIBLE);
            if (isSearching) {
                emptyView.setEmptyText(getString(R.string.order_list_no_query_in_stock));
                emptyView.setEmptyImage(R.mipmap.order_list_search_empty);
            } else {
                emptyView.setEmptyText(getString(R.string.order_list_no_in_stock));
                emptyView.setEmptyImage(R.mipmap.order_list_query_empty);
            }
        } else if (pageNum > 1) {
            pageNum--;
            ToastUtil.showMessage(getActivity().getString(R.string.act_search_load_more_failed));
        }
    }

    @Override
    public void onInStockListLoaded(List<MSTInStockBean> mstInStockBeanList, int resultCode, String pageNo) {
        if (PatchProxy.proxy(new Object[]{mstInStockBeanList, new Integer(resultCode), pageNo}, this, changeQuickRedirect, false, 29994, new Class[]{List.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only resultCode 2 is acted on; any other code leaves the list, views and pageNum
        // untouched.
        switch (resultCode) {
            case 2:
                emptyView.setVisibility(View.GONE);
                orderListView.o();
                orderListView.setVisibility(View.VISIBLE);
                // A page that fails isNotNullOrZeroSize changes nothing beyond the steps above, so
                // the rows already shown stay.
                if (GeneralUtils.isNotNullOrZeroSize(mstInStockBeanList)) {
                    // BOTH stays while more pages may follow; it is narrowed back to
                    // PULL_FROM_START below once the final page arrives.
                    orderListView.a(PullToRefreshBase.Mode.BOTH);
                    if (1 == pageNum) {
                        // Page 1 replaces everything: the adapter and the old list are cleared,
                        // and the received list itself becomes inStockList.
                        inStockAdapter.clearData();
                        inStockList.clear();
                        inStockList = mstInStockBeanList;
                        inStockAdapter.updateShowList(inStockList);
                    } else {
                        inStockList = StockStatusUtils.mergeInStockList(inStockList, mstInStockBeanList);
                        inStockAdapter.updateShowList(inStockList);
                    }
                    // pageNo is compared as text with pageNum. Example: with pageNum 3 and pageNo
                    // "3", the last row of the merged list gets setLast(true) and the mode goes
                    // back to PULL_FROM_START; with pageNo "5" nothing changes.
                    if (String.valueOf(pageNum).equals(pageNo)) {
                        inStockList.get(inStockList.size() - 1).setLast(true);
                        orderListView.a(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                break;
        }
    }

    public void onSuningEvent(MSTOutOrInStockEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 29995, new Class[]{MSTOutOrInStockEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Events of type 4 reload page 1 with isSearching false; any other type is ignored.
        if (4 == event.getType()) {
            isSearching = false;
            refreshOrderList(isSearching);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * 刷新订单列表
     *
     */
    private void refreshOrderList(boolean isSearching) {
        // The parameter shadows the field and is written to it before pageNum goes back to 1, so
        // showLoadError and onInStockListLoaded treat the reply as a first page.
        if (PatchProxy.proxy(new Object[]{new Byte(isSearching ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29997, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.isSearching = isSearching;
        pageNum = 1;
        requestOrderList();
    }

    @Override
    public String getPagerStatistics() {
        // Fixed statistics tag for this page; the escaped characters are part of the value and are
        // returned unchanged.
        return "pageid:lsypos00052_pgcate:10009_pgtitle:\u5165\u5e93\u5355\u5217\u8868_lsyshopid_roleid";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29998, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // result of the code scanner
        if (256 == requestCode && 200 == resultCode) {
            if (data != null) {
                ArrayList<String> backDatas = data.getStringArrayListExtra("codelist");
                String phone = backDatas.get(0);
                // A first entry that fails isNotNullOrZeroLenght shows a scan-error toast and
                // leaves search mode as it was.
                if (GeneralUtils.isNotNullOrZeroLenght(phone)) {
                    setSearchMode(true);
                    // An invalid scanned value still enters search mode and is written into the
                    // field, with a toast instead of a query. The field is written first, as
                    // requestOrderList reads receiverPhone from it.
                    searchEditText.setText(phone);
                    // A valid scanned phone follows the same steps as the keyboard search: page 1
                    // is reloaded with isSearching true and the forehead view is hidden.
                    if (StockStatusUtils.isValidPhone(phone.trim())) {
                        isSearching = true;
                        refreshOrderList(isSearching);
                        searchForeheadView.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showMessage(getString(R.string.please_write_right_phone));
                    }
                } else {
                    ToastUtil.showMessage(getString(R.string.scan_error_please_again));
                }
            }
        }
    }
}
