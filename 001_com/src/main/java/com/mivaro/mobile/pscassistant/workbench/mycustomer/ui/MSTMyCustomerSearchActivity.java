/*
 * Runs the customer search screen: text typed in the search box is sent as a paged customer query
 * through CustomerListPresenter, and the presenter's results come back through showCustomers,
 * which fills MSTMyCustomerListAdapter. The search button, keyboard action, history taps and pull
 * handlers all meet in search() for the first page, or in requestCustomers(key, false) for the
 * next page. Past keys are kept newest first as one slash-joined string under the
 * "mycustomer_list" preference, and refreshHistory turns that string back into the grid of names.
 * The three helpers showHistoryView, showListView and showEmptyView each make exactly one of the
 * history, result list or error views visible. Each method first asks PatchProxy whether an
 * installed hot patch handles the call, and if so it returns the patch's result instead of running
 * its own body.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.customer.activity.CustomerInfoDetailsActivity;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.adapter.MSTMyCustomerListAdapter;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.adapter.MSTSearchHistoryListAdapter;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerInfoBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.controller.CustomerListPresenter;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.request.MSTMyCustomerListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.view.MyCustomerSearchEditText;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.view.MyCustomerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * desp：搜索客户
 */
public class MSTMyCustomerSearchActivity extends SuningActivity implements View.OnClickListener,
        PullToRefreshBase.d, MSTMyCustomerListAdapter.OnCustomerClickListener,
        MSTSearchHistoryListAdapter.OnNameClickListener, MyCustomerSearchEditText.OnSearchActionListener, MyCustomerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView goSearchView;
    private MyCustomerSearchEditText searchEditText;
    private ImageView backView;
    private RelativeLayout nameSearchLayout;

    private RelativeLayout historyLayout;
    private TextView clearHistoryView;
    private GridView historyGridView;
    /**
     * The same list object is handed to historyAdapter, so refreshHistory refills it in place and
     * then only needs notifyDataSetChanged.
     */
    private List<String> historyNames;
    private MSTSearchHistoryListAdapter historyAdapter;

    private PullToRefreshListView customerListView;
    private MSTMyCustomerListAdapter customerAdapter;
    /**
     * Holds the paging state between calls: fillRequestParams reads and bumps its page number, and
     * showCustomers reads it to choose between replacing and appending rows.
     */
    private MSTMyCustomerListRequestBean listRequest;
    private View errorView;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When changeQuickRedirect routes this call to a patch, the patch replaces the whole body,
        // including the super call.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27441, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycustomer_search,false);

        initViews();
        bindListeners();
        initLists();
    }

    /**
     * Also called from createPresenter, so the presenter cast to CustomerListPresenter in
     * requestCustomers is the object built here unless a patch returns another one.
     */
    public CustomerListPresenter newPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27442, new Class[0], CustomerListPresenter.class);
        return proxy.isSupported ? (CustomerListPresenter) proxy.result
                : new CustomerListPresenter(this);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        goSearchView = findViewById(R.id.tv_go_search);
        searchEditText = findViewById(R.id.et_search_view);
        backView = findViewById(R.id.iv_back);
        nameSearchLayout = findViewById(R.id.rl_search_name);

        historyLayout = findViewById(R.id.history_view);
        clearHistoryView = findViewById(R.id.tv_clear_history);
        historyGridView = findViewById(R.id.history_list_view);

        customerListView = findViewById(R.id.ptr_list);
        errorView = findViewById(R.id.v_error);

        // Targets the inner edit field of the custom search view, not the wrapper, so the keyboard
        // opens for the field that receives text.
        delayShowKeyboad(searchEditText.searchEditText);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        goSearchView.setOnClickListener(this);
        nameSearchLayout.setOnClickListener(this);
        backView.setOnClickListener(this);
        clearHistoryView.setOnClickListener(this);
        searchEditText.setListener(this);
        searchEditText.searchEditText.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 27470, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                // Returning false leaves the touch unconsumed, so the field still gets focus and
                // the cursor; the click event is logged once per gesture, on ACTION_DOWN only.
                boolean result = proxy.isSupported ? (boolean) proxy.result : false;
                if (!proxy.isSupported && event.getAction() == MotionEvent.ACTION_DOWN) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CUSTOMER_SEARCH);
                }
                return result;
            }
        });
        customerListView.a(this);
    }

    private void initLists() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        customerAdapter = new MSTMyCustomerListAdapter(this);
        customerAdapter.setOnItemClickListener(this);
        ListView listView = customerListView.i();
        listView.setAdapter(customerAdapter);
        // Starts in start-only mode, and showCustomers switches it to BOTH only after a full page
        // of 10.
        customerListView.a(PullToRefreshBase.Mode.PULL_FROM_START);

        // Shows history first, then refreshHistory may switch to the list view if nothing is
        // stored.
        showHistoryView();
        historyNames = new ArrayList<>();
        historyAdapter = new MSTSearchHistoryListAdapter(this, historyNames);
        historyAdapter.setOnNameClickListener(this);
        historyGridView.setAdapter(historyAdapter);
        // Must run after historyNames and historyAdapter exist, because it clears the list and
        // notifies the adapter.
        refreshHistory();
    }

    @Override
    public void onRetryClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both the retry and reload callbacks leave the screen on the error view and send no new
        // request.
        showEmptyView();
    }

    @Override
    public void onReloadRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showEmptyView();
    }

    /**
     * Runs for the search button, the keyboard search action, history taps and pull from start,
     * and always asks for the first page.
     */
    private void search() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(searchEditText.getSearchNameText())) {//按姓名搜索时不发起请求
            customerListView.o();
            return;
        }
        String searchKey = searchEditText.getSearchText();
        if (!TextUtils.isEmpty(searchKey)) {
            // Passes false here and in onBackKeyPressed, while onDeleteSearchName passes true.
            searchEditText.refreshSearchState(false);
            saveSearchHistory(searchKey);
            requestCustomers(searchKey, true);
        } else {
            customerListView.o();
            displayToast(getString(R.string.workplatform_mycustomer_sreach_hint));
        }
    }

    private void saveSearchHistory(String searchKey) {
        if (PatchProxy.proxy(new Object[]{searchKey}, this, changeQuickRedirect, false, 27449, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // History is one string such as "Wang/Li/", with the newest key first and each key
        // followed by a slash.
        String history = SuningSP.getInstance().getPreferencesVal("mycustomer_list", "");
        if (TextUtils.isEmpty(history)) {
            history = searchKey+"/";
        } else {
            // A repeated key moves to the front and is not stored twice: saving "Li" into
            // "Wang/Li/" removes "Li/" to give "Wang/", then prepends it to give "Li/Wang/".
            if (history.contains(searchKey)) {//已存在
                history = history.replace(searchKey+"/", "");
            }
            history = searchKey+"/" + history;
        }
        SuningSP.getInstance().putPreferencesVal("mycustomer_list", history);
    }

    private void requestCustomers(String searchKey, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{searchKey, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27450, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The bean is reused across page loads, and it is only created here when no entry point
        // has set one yet.
        if (listRequest == null) {
            listRequest = new MSTMyCustomerListRequestBean();
        }
        // Mutates listRequest in place, so the page number is already advanced before the network
        // check below.
        fillRequestParams(searchKey, refresh);
        if (isNetworkAvailable()) {
            ((CustomerListPresenter) presenter).queryList(listRequest);
        } else {
            // Undoes the increment from fillRequestParams so a later retry asks for the same page:
            // page 2 becomes 3 in fillRequestParams, then goes back to 2 here.
            if (!refresh) {
                listRequest.setPageNumber(listRequest.getPageNumber() - 1);
            }
            customerListView.o();
            displayToast(getString(R.string.eva_net_error));
        }
    }

    private void fillRequestParams(String searchKey, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{searchKey, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27451, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported || listRequest == null) {
            return;
        }
        // Only one of mobile or name is set on each call, and the other field keeps whatever this
        // bean already held; the button, keyboard and history entry points swap in a new bean
        // before searching.
        if (isMobileNumber(searchKey)) {
            listRequest.setMobile(searchKey);
        } else {
            listRequest.setName(searchKey);
        }
        // The page size of 10 matches the check in showCustomers that turns off loading more when
        // fewer than 10 rows return.
        listRequest.setPageSize(10);
        // A refresh always restarts at page 1; otherwise the page number goes up by one, for
        // example from 1 to 2.
        if (refresh) {
            listRequest.setPageNumber(1);
        } else {
            listRequest.setPageNumber(listRequest.getPageNumber() + 1);
        }
    }

    public boolean isMobileNumber(String mobileNumber) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mobileNumber}, this, changeQuickRedirect, false, 27452, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (StringUtils.isNotBlank(mobileNumber)) {
            // Accepts only 11-digit strings that start with 1 and have an allowed second and third
            // digit: "13812345678" matches, while "12345678901" fails because no alternative
            // allows 2 as the second digit.
            return Pattern.compile("^[1](([3|4|5|6|7|8][\\d])|([4][5,6,7,8,9])|([6][5,6])|([7][3,4,5,6,7,8])|([9][8,9]))[\\d]{8}$").matcher(mobileNumber).matches();
        }
        return false;
    }

    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        customerListView.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showHistoryView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        customerListView.setVisibility(View.GONE);
        historyLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        customerListView.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void confirmClearHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String confirm = getResources().getString(R.string.app_dialog_confirm);
        String cancel = getResources().getString(R.string.app_dialog_cancel);
        String message = getResources().getString(R.string.clear_history_data_txt);
        // The confirm text fills the last button slot, and that slot's listener does the clearing;
        // cancel gets no listener.
        displayDialog(null, message, cancel, null, confirm, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27471, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the stored preference and the layout are cleared here; historyNames keeps
                // its old entries until refreshHistory reloads them.
                SuningSP.getInstance().removeSP("mycustomer_list");
                historyLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    private void refreshHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String history = SuningSP.getInstance().getPreferencesVal("mycustomer_list", "");
        if (!TextUtils.isEmpty(history)) {
            historyNames.clear();
            // String.split drops trailing empty strings, so "Li/Wang/" yields ["Li", "Wang"], and
            // a stored value of just "/" yields none, which leads to showListView below.
            String[] names = history.split("/");
            for (String name : names) {
                historyNames.add(name);
            }
            if (historyNames.size() > 0) {
                showHistoryView();
            } else {
                showListView();
            }
        } else {
            showListView();
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackKeyPressed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27460, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // While name-search text is set, back leaves that state and returns to history instead of
        // closing the screen.
        if (!TextUtils.isEmpty(searchEditText.getSearchNameText())) {
            searchEditText.refreshSearchState(false);
            refreshHistory();
            return true;
        }
        return super.onBackKeyPressed();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos01003_pgcate:10009_pgtitle:用户搜索_lsyshopid_roleid_companyid";
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27461, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back://返回
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CUSTOMER_SEARCH_BACK);
                finish();
                break;
            case R.id.tv_clear_history://清除搜索历史
                confirmClearHistory();
                break;
            case R.id.tv_go_search://搜索
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CUSTOMER_SEARCH);
                // Starts a new bean, so the page number and the mobile or name from the last query
                // do not carry over.
                listRequest = new MSTMyCustomerListRequestBean();
                search();
                break;
        }
    }

    @Override
    public void showCustomers(List<MyCustomerInfoBean.DataBean> customersList) {
        if (PatchProxy.proxy(new Object[]{customersList}, this, changeQuickRedirect, false, 27462, new Class[]{List.class}, Void.TYPE).isSupported || listRequest == null || customerListView == null) {
            return;
        }
        customerListView.o();
        // An empty or null result keeps the rows already shown when it answers a later page, and
        // shows the error view only for page 1.
        if (GeneralUtils.isNotNullOrZeroSize(customersList)) {
            // The adapter is rebuilt here only if it is missing, but a rebuilt adapter gets no
            // item listener and is not attached to the list view.
            if (customerAdapter == null) {
                customerAdapter = new MSTMyCustomerListAdapter(this);
            }
            // Page 1 replaces the rows and later pages append, so the first-page pull handler,
            // which goes through search() with refresh true, always clears old results.
            if (listRequest.getPageNumber() == 1) {
                customerAdapter.setData(customersList);
            } else {
                customerAdapter.addData(customersList);
            }
            // A short page means nothing more is left: 7 rows set start-only mode, while exactly
            // 10 set BOTH.
            if (customersList.size() < 10) {//每页最多返回10条数据
                customerListView.a(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                customerListView.a(PullToRefreshBase.Mode.BOTH);
            }
            showListView();
        } else {
            customerListView.a(PullToRefreshBase.Mode.PULL_FROM_START);
            if (listRequest.getPageNumber() == 1) {
                showEmptyView();
            }
        }
    }

    @Override
    public void showConfig(MyCustomerConfigBean.DataBean config) {
    }

    @Override
    public void onScanClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // finish() runs after either branch, so this screen closes even when the scan screen is
        // started with request code 1.
        if (!isNetworkAvailable()) {
            displayToast(getString(R.string.eva_net_error));
        } else {
            new IntentNavigator(this).openCommonScanForResult(1);
        }
        finish();
    }

    @Override
    public void onSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same reset as the search button, so each keyboard search starts with a fresh query.
        listRequest = new MSTMyCustomerListRequestBean();
        search();
    }

    @Override
    public void onDeleteSearchName() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27465, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes true, unlike search and back, and then reloads history from the preference.
        searchEditText.refreshSearchState(true);
        refreshHistory();
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 27466, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
            return;
        }
        // Goes through search(), so it repeats the current key from page 1, or sends nothing when
        // the key is empty or name text is set.
        search();
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 27467, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
            return;
        }
        String searchKey = searchEditText.getSearchText();
        // Loads the next page only under the same conditions search() requires: no name-search
        // text and a non-empty key; otherwise nothing is requested.
        if (TextUtils.isEmpty(searchEditText.getSearchNameText()) && !TextUtils.isEmpty(searchKey)) {
            requestCustomers(searchKey, false);
        } else {
            customerListView.o();
        }
    }

    @Override
    public void onCustomerItemClick(MyCustomerInfoBean.DataBean customerInfo, int position) {
        if (PatchProxy.proxy(new Object[]{customerInfo, new Integer(position)}, this, changeQuickRedirect, false, 27468, new Class[]{MyCustomerInfoBean.DataBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the customer's mobile, snCustNum, custStoreId and name as string extras under
        // those keys to CustomerInfoDetailsActivity.
        Intent intent = new Intent();
        intent.putExtra("mobile", customerInfo.getCustMobile());
        intent.putExtra("snCustNum", customerInfo.getSnCustNum());
        intent.putExtra("custStoreId", customerInfo.getCustStoreId());
        intent.putExtra("name", customerInfo.getCustName());
        intent.setClass(this, CustomerInfoDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(String searchName) {
        if (PatchProxy.proxy(new Object[]{searchName}, this, changeQuickRedirect, false, 27469, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the box first because search() reads the key back from the edit text, not from the
        // tapped name.
        searchEditText.setSearchText(searchName);
        listRequest = new MSTMyCustomerListRequestBean();
        search();
    }
}
