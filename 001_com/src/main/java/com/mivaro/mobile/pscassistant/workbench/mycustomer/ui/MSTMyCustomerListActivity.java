/*
 * Shows the user's customer list with pull-to-refresh paging, sorting and a filter dialog, and
 * opens the search, add-customer and customer detail screens. One request bean serves the whole
 * page: sort changes, pull-down, pull-up, filter confirmation and the add-customer result all go
 * through requestCustomers, which fills paging and order fields and passes the bean to
 * CustomerListPresenter.queryList. The presenter answers through the MyCustomerView callbacks:
 * showCustomers replaces or appends rows by page number, and showConfig builds the filter items
 * for the dialog. Each patched method first asks PatchProxy whether a patch handles it, and if
 * isSupported is true it returns the patch's result without running its own body.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.customer.activity.CustomerInfoDetailsActivity;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.adapter.MSTMyCustomerListAdapter;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerInfoBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectBaseItemBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntentionCategoryBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntentionTagBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntervalItemBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.controller.CustomerListPresenter;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.presenter.MySelectListBuilder;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.request.MSTMyCustomerListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.view.MyCustomerSortView;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.view.MyCustomerView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui.MSTNewAddCustomerActivity;

import java.util.List;

/**
 * 描述：我的客户列表页
 */
public class MSTMyCustomerListActivity extends SuningActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener, MSTMyCustomerListAdapter.OnCustomerClickListener, MyCustomerSelectDialog.SelectDialogListener, MyCustomerSortView.OnSortChangeListener, MyCustomerView {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the proxy uses it to decide
     * whether a patch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 返回按钮
    private ImageView backButton;
    // 搜索按钮
    private ImageView searchButton;
    // 添加客户
    private ImageView addButton;
    // 排序操作栏
    private MyCustomerSortView sortView;
    // 列表控件
    private PullToRefreshListView listView;
    // 错误提示布局
    private View errorView;
    // 筛选
    private MyCustomerSelectDialog filterFragment;
    /**
     * Built in initAdapter and rebuilt in showCustomers only if it is still null.
     */
    private MSTMyCustomerListAdapter adapter;
    // 请求参数
    private MSTMyCustomerListRequestBean requestBean;
    /**
     * Turns the config from showConfig into filter items; it is created once and then cleared and
     * reused on each later config.
     */
    private MySelectListBuilder filterHelper;
    /**
     * Filter items shown in the dialog; null until showConfig runs, and while it is null or empty
     * each sort change asks for the config again.
     */
    private List<MySelectBaseItemBean> selectedItems;
    /**
     * Request code for the add-customer screen; onActivityResult compares against it to decide
     * whether to reload the list.
     */
    private int addRequestCode = 1;

    /**
     * The base class keeps the returned object as presenter, which requestCustomers and
     * requestConfig cast back to CustomerListPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Views are looked up before listeners are bound and before the adapter is attached, because
     * both later steps use the fields that initViews fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,27411,new Class[]{Bundle.class},Void.TYPE).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or every findViewById call would return null.
        setContentView(R.layout.activity_mycustomer_list, false);
        initViews();
        bindListeners();
        initAdapter();
    }

    /**
     * Public factory for the presenter; createPresenter delegates here, so a patch on this method
     * also changes the presenter the activity uses.
     */
    public CustomerListPresenter newPresenter(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27412,new Class[0],CustomerListPresenter.class);
        if (proxyResult.isSupported){
            return (CustomerListPresenter) proxyResult.result;
        }
        return new CustomerListPresenter(this);
    }

    /**
     * Fills every view field and creates the filter dialog object; the dialog is only shown later
     * by showFilterDialog.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27413,new Class[0],Void.TYPE).isSupported){
            return;
        }
        sortView = (MyCustomerSortView) findViewById(R.id.sv_select);
        backButton = (ImageView) findViewById(R.id.iv_back);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        addButton = (ImageView) findViewById(R.id.iv_add);
        listView = (PullToRefreshListView) findViewById(R.id.ptr_list);
        errorView = findViewById(R.id.v_error);
        // The dialog is created once here and reused; showFilterDialog and showConfig only update
        // its items.
        filterFragment = new MyCustomerSelectDialog();
    }

    /**
     * Wires the header buttons, the sort bar and the pull-to-refresh list to this activity's
     * callbacks.
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27414,new Class[0],Void.TYPE).isSupported){
            return;
        }
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        sortView.setListener(this);
        listView.setOnRefreshListener(this);
    }

    /**
     * Attaches the adapter, starts in pull-down-only mode and resets the sort bar.
     */
    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27415,new Class[0],Void.TYPE).isSupported){
            return;
        }
        adapter = new MSTMyCustomerListAdapter(this);
        adapter.setOnItemClickListener(this);
        listView.getRefreshableView().setAdapter(adapter);
        // Pull-up paging stays off until showCustomers gets a full page of 10 rows.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnItemClickListener(this);
        // Runs after bindListeners, so the sort bar's listener is already this activity when the
        // reset happens.
        sortView.resetSort();
    }

    /**
     * Current sort type from the request bean, or null before the first request; a null or empty
     * type leaves the bean's existing type as it is in fillRequestParams.
     */
    private String getOrderType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27416,new Class[0],String.class);
        if (proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        return requestBean == null ? null : requestBean.getOrderType();
    }

    /**
     * True unless the bean's order flag is exactly "1". Callers pass this as ascSort, so a refresh
     * keeps the current order: flag "1" gives ascSort false, which writes "1" again, and any other
     * flag, or no bean, gives ascSort true, which writes "2".
     */
    public boolean isDefaultOrder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27418,new Class[0],Boolean.TYPE);
        if (proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        return requestBean == null || TextUtils.isEmpty(requestBean.getOrderFlag()) || !TextUtils.equals(requestBean.getOrderFlag(), "1");
    }

    /**
     * Single entry point for list loads: isPullDown true reloads page 1 with the given order,
     * false asks for the next page. On failure it rolls back the page counter so that a later
     * pull-up retries the same page.
     */
    private void requestCustomers(String orderType, boolean ascSort, boolean isPullDown) {
        if (PatchProxy.proxy(new Object[]{orderType,new Byte(ascSort ? (byte) 1 : (byte) 0),new Byte(isPullDown ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,27419,new Class[]{String.class,Boolean.TYPE,Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }

        // Created lazily, so the first sort change or pull builds the bean that all later requests
        // reuse.
        if (requestBean == null) {
            requestBean = new MSTMyCustomerListRequestBean();
        }

        // 填充参数
        fillRequestParams(orderType, ascSort, isPullDown);

        // Without a network, nothing is sent and the refresh spinner is stopped.
        if (isNetworkAvailable()) {
            ((CustomerListPresenter) presenter).queryList(requestBean);
        } else {
            // fillRequestParams already moved to the next page for a pull-up; taking one off keeps
            // the page number in line with the rows shown. A pull-down has already set page 1 and
            // needs no rollback.
            if (!isPullDown) {
                requestBean.setPageNumber(requestBean.getPageNumber() - 1);
            }
            // Stops the pull-to-refresh indicator, which would otherwise keep spinning with no
            // response coming.
            listView.onRefreshComplete();
            displayToast(getString(R.string.eva_net_error));
        }
    }

    /**
     * Writes sort type, page size and page number into the shared bean. The order flag changes
     * only on a pull-down, so paging keeps the order that page 1 was loaded with.
     */
    private void fillRequestParams(String orderType, boolean ascSort, boolean isPullDown) {
        if (PatchProxy.proxy(new Object[]{orderType,new Byte(ascSort ? (byte) 1 : (byte) 0),new Byte(isPullDown ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,27420,new Class[]{String.class,Boolean.TYPE,Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }
        // Guard for a direct call before requestCustomers has created the bean.
        if (requestBean == null) {
            return;
        }
        // An empty sort type keeps whatever type the bean already holds.
        if (!TextUtils.isEmpty(orderType)) {
            requestBean.setOrderType(orderType);
        }
        // Page size 10 is the same number showCustomers uses to decide whether another page may
        // exist.
        requestBean.setPageSize(10);
        // Pull-down: start again from page 1 and set the order flag, "2" when ascSort is true and
        // "1" otherwise.
        if (isPullDown) {
            requestBean.setPageNumber(1);
            if (ascSort) {
                requestBean.setOrderFlag("2");
            } else {
                requestBean.setOrderFlag("1");
            }
        } else {
            // Pull-up: next page, e.g. page 2 becomes 3, with all other parameters unchanged.
            requestBean.setPageNumber(requestBean.getPageNumber() + 1);
        }
    }

    /**
     * Shows the list and hides the shared error/empty layout.
     */
    private void showListView() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27421,new Class[0],Void.TYPE).isSupported){
            return;
        }
        listView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shows the error layout; used when page 1 returns no rows and from
     * onLoadEnd.
     */
    private void showErrorView() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27422,new Class[0],Void.TYPE).isSupported){
            return;
        }
        listView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list and shows errorView; it changes the same two views, in the same way, as
     * showErrorView.
     */
    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27423,new Class[0],Void.TYPE).isSupported){
            return;
        }
        listView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Records a back-press click event before the default back handling.
     */
    @Override
    public boolean onBackKeyPressed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27425,new Class[0],Boolean.TYPE);
        if (proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // Event label and id are passed as literal values.
        StatisticsToolsUtil.setClickEvent("点击返回","1640101");
        return super.onBackKeyPressed();
    }

    /**
     * Fixed page tag passed to the statistics framework for this screen.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos01002_pgcate:10009_pgtitle:我的用户列表_lsyshopid_roleid_companyid";
    }

    /**
     * Dispatches the three header buttons; each one records its click event before acting.
     */
    @Override
    public void onClick(View view) {

        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,27426,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        // The switch uses view ids, so it needs the ids that initViews looked up in this layout.
        switch (view.getId()) {
            case R.id.iv_back:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER_BACK);
                finish();
                break;
            case R.id.iv_search:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER_SEARCH);
                Intent intent = new Intent(this,MSTMyCustomerSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_add:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER_ADD);
                Intent addCustomerIntent = new Intent(this,MSTNewAddCustomerActivity.class);
                // Started for a result so that onActivityResult can reload the list after a
                // customer is added.
                startActivityForResult(addCustomerIntent,addRequestCode);
                break;
            default:
                break;
        }
    }

    /**
     * Presenter callback for a failed request; it switches the screen to the error layout.
     */
    @Override
    public void onNetworkError() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27427,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // Hides the list through showEmptyView.
        showEmptyView();
    }

    /**
     * Presenter callback; it shows the error layout and hides the list.
     */
    @Override
    public void onLoadEnd() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27428,new Class[0],Void.TYPE).isSupported){
            return;
        }
        showErrorView();
    }

    /**
     * Called by the sort bar. It records a click event for sort types "1", "2" and "3", then
     * reloads from page 1 with the new order.
     */
    @Override
    public void onSortChanged(String orderType, boolean ascSort) {
        if (PatchProxy.proxy(new Object[]{orderType,new Byte(ascSort ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,27429,new Class[]{String.class,Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }
        // An empty type sends no event, and fillRequestParams keeps the previous type.
        if (!TextUtils.isEmpty(orderType)) {
            if ("1".equals(orderType)) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER_SORT_TYPE_1);
            } else if ("2".equals(orderType)) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER_SORT_TYPE_2);
            } else if ("3".equals(orderType)) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER_SORT_TYPE_3);
            }
        }
        // Pull-down mode resets to page 1 so the new order applies from the top.
        requestCustomers(orderType, ascSort, true);
        // 处理筛选器条件
        if (GeneralUtils.isNullOrZeroSize(selectedItems)) {
            // The filter config is fetched only while no items have been built, so it is requested
            // on each sort change until showConfig fills selectedItems.
            requestConfig();
        }
    }

    /**
     * Sort bar callback for the filter button; it records the click and opens the dialog.
     */
    @Override
    public void onScreeningClick() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27430,new Class[0],Void.TYPE).isSupported){
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER_FILTER);
        showFilterDialog();
    }

    /**
     * Asks the presenter for filter config; the answer comes back through showConfig.
     */
    private void requestConfig() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27431,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // With no network only a toast is shown, and selectedItems stays empty, so the next sort
        // change tries again.
        if (isNetworkAvailable()) {
            ((CustomerListPresenter) presenter).loadConfig();
        } else {
            displayToast(getString(R.string.eva_net_error));
        }
    }

    /**
     * Reloads page 1 with the current order and type after returning from the add-customer screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode),new Integer(resultCode),data},this,changeQuickRedirect,false,27432,new Class[]{Integer.TYPE,Integer.TYPE,Intent.class},Void.TYPE).isSupported){
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the list reloads whatever result code the add
        // screen returns.
        if (requestCode == addRequestCode){
            requestCustomers(getOrderType(), isDefaultOrder(), true);
        }
    }

    /**
     * Presenter callback with one page of rows. Page 1 replaces the adapter data and later pages
     * are appended; pull-up is turned on only after a full page.
     */
    @Override
    public void showCustomers(List<MyCustomerInfoBean.DataBean> customerList) {
        if (PatchProxy.proxy(new Object[]{customerList},this,changeQuickRedirect,false,27433,new Class[]{List.class},Void.TYPE).isSupported){
            return;
        }
        // A response that arrives before any request bean exists, or without a list view, is
        // ignored.
        if (requestBean == null || listView == null) {
            return;
        }
        // Stops the spinner before the data or mode changes, whatever the response.
        listView.onRefreshComplete();
        // The page number in the bean says which page these rows belong to, because
        // fillRequestParams set it before the request.
        if (GeneralUtils.isNotNullOrZeroSize(customerList)) {
            if (adapter == null) {
                adapter = new MSTMyCustomerListAdapter(this);
            }
            // Page 1 comes from a pull-down or a filter or sort change, so earlier rows are
            // replaced rather than kept.
            if (requestBean.getPageNumber() == 1) {
                adapter.setData(customerList);
            } else {
                adapter.addData(customerList);
            }
            // 处理下拉动作
            if (customerList.size() < 10) {
                // Fewer than 10 rows means this was the last page: for example, 4 rows on page 2
                // are appended and pull-up is turned off.
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Exactly 10 rows may mean more pages, so pull-up is allowed, and it asks for the
                // next page number.
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            showListView();
        } else {
            // No rows ends paging. On a later page the rows already shown stay; only an empty page
            // 1 shows the error layout.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // An empty page 1 means no customers match, so the list is hidden.
            if (requestBean.getPageNumber() == 1) {
                showErrorView();
            }
        }
    }

    /**
     * Presenter callback with filter config. It rebuilds the item list and pushes it into the
     * dialog only if the dialog is currently shown.
     */
    @Override
    public void showConfig(MyCustomerConfigBean.DataBean bean) {
        if (PatchProxy.proxy(new Object[]{bean},this,changeQuickRedirect,false,27434,new Class[]{MyCustomerConfigBean.DataBean.class},Void.TYPE).isSupported){
            return;
        }
        // Clearing the helper before building again keeps items from an earlier config out of the
        // new list.
        if (filterHelper == null) {
            filterHelper = new MySelectListBuilder();
        } else {
            filterHelper.clear();
        }
        // This assignment also stops onSortChanged from asking for config again, as long as the
        // list is not empty.
        selectedItems = filterHelper.buildItems(bean);
        // A closed dialog gets the new items the next time showFilterDialog runs.
        if (filterFragment != null && filterFragment.isAdded() && !filterFragment.isHidden()) {
            filterFragment.setItems(selectedItems);
            filterFragment.refreshAdapter();
            filterFragment.setSelectListener(this);
        }
    }

    /**
     * Shows the filter dialog, or refreshes it if it is already added, with the current items;
     * these may be null if no config has arrived yet.
     */
    private void showFilterDialog() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27435,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The dialog is created in initViews, so it is null only if that step did not run.
        if (filterFragment == null) {
            return;
        }
        // Items are set before show or refresh so the dialog draws the latest list.
        filterFragment.setItems(selectedItems);
        // A dialog that is already added is refreshed rather than shown a second time.
        if (!filterFragment.isAdded()) {
            filterFragment.show(getFragmentManager(), filterFragment.getName());
        } else {
            filterFragment.refreshAdapter();
        }
        filterFragment.setSelectListener(this);
    }

    /**
     * Pull-down reloads page 1 with the current type and order; isDefaultOrder keeps the order
     * flag unchanged.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        if (PatchProxy.proxy(new Object[]{pullToRefreshBase},this,changeQuickRedirect,false,27436,new Class[]{PullToRefreshBase.class},Void.TYPE).isSupported){
            return;
        }
        // Same reload as after adding a customer.
        requestCustomers(getOrderType(), isDefaultOrder(), true);
    }

    /**
     * Pull-up asks for the next page with the same type and order; the page size is 10.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        if (PatchProxy.proxy(new Object[]{pullToRefreshBase},this,changeQuickRedirect,false,27437,new Class[]{PullToRefreshBase.class},Void.TYPE).isSupported){
            return;
        }
        // isPullDown false tells fillRequestParams to add one to the page number instead of
        // resetting it.
        requestCustomers(getOrderType(), isDefaultOrder(), false);
    }

    /**
     * Row taps are handled through the adapter's onCustomerClick instead.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Unused
    }

    /**
     * Opens the detail screen for the tapped customer, passing mobile, customer number, store id
     * and name as string extras.
     */
    @Override
    public void onCustomerClick(MyCustomerInfoBean.DataBean bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean,new Integer(position)},this,changeQuickRedirect,false,27438,new Class[]{MyCustomerInfoBean.DataBean.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.MY_CUSTOMER_ITEM);
        Intent intent = new Intent();
        // The detail screen reads these extras by these exact keys, so renaming any key here would
        // cut it off from that value.
        intent.putExtra("mobile", bean.getCustMobile());
        intent.putExtra("snCustNum", bean.getSnCustNum());
        intent.putExtra("custStoreId", bean.getCustStoreId());
        intent.putExtra("name", bean.getCustName());
        intent.setClass(this, CustomerInfoDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * Dialog reset callback. The helper clears every choice and returns the items, which are then
     * shown again in the dialog.
     */
    @Override
    public void onReset() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27439,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // With no helper, no config has been loaded yet, so there is nothing to reset and a
        // failure toast is shown.
        if (filterHelper != null) {
            selectedItems = filterHelper.cleanItems();
            showFilterDialog();
        } else {
            ToastUtil.showMessage(this, getString(R.string.reset_select_fail));
        }
    }

    /**
     * Dialog confirm callback. It checks the intervals, clears the old filter fields, copies each
     * selected choice into the bean and reloads page 1, then closes the dialog.
     */
    @Override
    public void onConfirm(List<MySelectBaseItemBean> seclectedItems, MyCustomerSelectDialog fragment) {
        if (PatchProxy.proxy(new Object[]{seclectedItems,fragment},this,changeQuickRedirect,false,27440,new Class[]{List.class,MyCustomerSelectDialog.class},Void.TYPE).isSupported){
            return;
        }

        // No bean means no request has run yet, so a confirm does nothing.
        if (requestBean == null) {
            return;
        }
        // An interval whose low end is above its high end stops the confirm before any parameter
        // is cleared; hasInvalidInterval shows the toast, and the dialog stays open.
        if (hasInvalidInterval(seclectedItems)) {
            return;
        }
        // Old filter values are removed first so that unselected filters are not carried over.
        requestBean.clearParams();
        // With a null or empty item list the parameters stay cleared, but no request is sent and
        // the dialog stays open.
        if (GeneralUtils.isNotNullOrZeroSize(seclectedItems)) {
            // 填充
            boolean checkPass = true;
            // Each item kind writes its own bean fields: tags, a time or amount interval, or
            // categories.
            for (int i = 0; i < seclectedItems.size(); i++) {
                MySelectBaseItemBean baseItem = seclectedItems.get(i);
                // setIntentionTag is called once for each selected tag, in list order.
                if (baseItem instanceof MySelectIntentionTagBean) {
                    // 意向标签
                    List<MyCustomerConfigBean.DataBean.IntentionTagBean> tagBeans = ((MySelectIntentionTagBean) baseItem).getIntentionTag();
                    // A tag item with no tag list writes nothing.
                    if (GeneralUtils.isNotNullOrZeroSize(tagBeans)) {
                        for (int j = 0; j < tagBeans.size(); j++) {
                            MyCustomerConfigBean.DataBean.IntentionTagBean tagBean = tagBeans.get(j);
                            if (tagBean != null && tagBean.isSelected()) {
                                // Only tags marked selected in the dialog are sent.
                                requestBean.setIntentionTag(tagBean.getCode());
                            }
                        }
                    }
                } else if (baseItem instanceof MySelectIntervalItemBean) {
                    // 区间
                    MySelectIntervalItemBean intervalItem = (MySelectIntervalItemBean) baseItem;
                    // Bounds are raw text from the interval item; either may be empty, and an
                    // empty bound is still written to the bean.
                    String min = intervalItem.getLowestText();
                    String max = intervalItem.getHighestText();
                    // The same interval type holds either a purchase-time range or an
                    // expected-amount range.
                    if (intervalItem.isTime()) {
                        requestBean.setPurchaseTimeStart(min);
                        requestBean.setPurchaseTimeEnd(max);
                    } else {
                        requestBean.setExpectedAmountDown(min);
                        requestBean.setExpectedAmountUp(max);
                    }
                    // 做个最大最小值校验
                    if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max) && isMinAboveMax(min, max, intervalItem.isTime())) {
                        // Marks the filter invalid, so no reload happens and the dialog is not
                        // dismissed.
                        checkPass = false;
                        if (intervalItem.isTime()) {
                            // The toast text depends on whether the interval is a date range or an
                            // amount range.
                            ToastUtil.showMessage(this, getString(R.string.workplatform_mycustomer_max_date_must_big));
                        } else {
                            ToastUtil.showMessage(this, getString(R.string.workplatform_mycustomer_max_price_must_big));
                        }
                    }
                } else if (baseItem instanceof MySelectIntentionCategoryBean) {
                    // 意向品类
                    List<MyCustomerConfigBean.DataBean.IntentionCategoryBean> categoryBeans = ((MySelectIntentionCategoryBean) baseItem).getIntentionCategory();
                    // Category codes become one comma-separated string, e.g. selected codes 3 and
                    // 7 give "3,7".
                    if (GeneralUtils.isNotNullOrZeroSize(categoryBeans)) {
                        // Collects the codes of the selected categories for that string.
                        StringBuffer categoryBuffer = new StringBuffer();
                        for (int j = 0; j < categoryBeans.size(); j++) {
                            MyCustomerConfigBean.DataBean.IntentionCategoryBean cagegoryBean = categoryBeans.get(j);
                            if (cagegoryBean != null && cagegoryBean.isSelected()) {
                                // A comma goes before every code except the first, so there is no
                                // leading or trailing comma.
                                if (!TextUtils.isEmpty(categoryBuffer.toString())) {
                                    categoryBuffer.append(",");
                                }
                                categoryBuffer.append(cagegoryBean.getCode());
                            }
                        }
                        // If no category is selected the string is empty, and that empty value is
                        // still set.
                        String tempSaved = categoryBuffer.toString();
                        // Overwrites the category field with the joined codes.
                        requestBean.setIntentionCategory(tempSaved);
                    }
                }
            }
            // Reload from page 1 with the current order only when every interval passed its check,
            // then close the dialog.
            if (checkPass) {
                requestCustomers(getOrderType(), isDefaultOrder(), true);
                if (fragment != null) {
                    fragment.dismiss();
                }
            }
        }
    }

    /**
     * Returns true and shows a toast for the first interval whose low bound is above its high
     * bound; empty or null input returns false.
     */
    private boolean hasInvalidInterval(List<MySelectBaseItemBean> items) {
        // Nothing selected means nothing to check.
        if (GeneralUtils.isNullOrZeroSize(items)) {
            return false;
        }
        // Only interval items have bounds; other kinds are skipped.
        for (MySelectBaseItemBean baseItem : items) {
            if (baseItem instanceof MySelectIntervalItemBean) {
                MySelectIntervalItemBean intervalItem = (MySelectIntervalItemBean) baseItem;
                String min = intervalItem.getLowestText();
                String max = intervalItem.getHighestText();
                // The check runs only when both bounds are filled, since an open-ended range is
                // allowed.
                if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max) && isMinAboveMax(min, max, intervalItem.isTime())) {
                    ToastUtil.showMessage(this, getString(intervalItem.isTime() ? R.string.workplatform_mycustomer_max_date_must_big : R.string.workplatform_mycustomer_max_price_must_big));
                    return true;
                }
            }
        }
        // All intervals passed, or there were none.
        return false;
    }

    // 金额按数值比较，无法解析时按文本比较
    private boolean isMinAboveMax(String min, String max, boolean isTime) {
        // Amounts are parsed as numbers, so "9" against "10" compares 9 > 10, which is false,
        // where text comparison would wrongly say "9" is larger.
        if (!isTime) {
            try {
                // Fails to parse when either bound is not a number, e.g. "abc", and then falls
                // through to the text comparison.
                return Double.parseDouble(min) > Double.parseDouble(max);
            } catch (NumberFormatException e) {
                // 回退到文本比较
            }
        }
        // Time bounds, and amounts that could not be parsed, are compared character by character
        // with String.compareTo.
        return min.compareTo(max) > 0;
    }

    /**
     * Required by the dialog listener interface; item clicks in the dialog are not handled here.
     */
    @Override
    public void onItemClick2(int position, View view, MySelectBaseItemBean item) {
        // Unused
    }
}
