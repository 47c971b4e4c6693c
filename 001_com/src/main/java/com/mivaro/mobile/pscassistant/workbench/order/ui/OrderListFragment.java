/*
 * Shows one paged list of orders filtered by state, order type, buyer phone and time range,
 * loading pages through the presenter and merging them into a list behind a pull-to-refresh view.
 * The filters arrive as fragment arguments from newInstance and are copied into one request bean
 * when the view is first created. That bean's page number is the shared cursor: pull-down resets
 * it to 1, pull-up advances it, and a failed later page rolls it back. The presenter's success and
 * failure callbacks update the shared order list, the empty view and the list's pull mode, and end
 * the refresh animation.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.event.EventBus;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTSNOrderListAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SNOrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.OrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderListPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderListView;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListView {
    /**
     * Static hook read by the PatchProxy guard at the top of most methods here; when PatchProxy
     * reports the call as supported, the method returns early or returns the proxied result
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PullToRefreshListView listView;
    private MSTSNOrderListAdapter adapter;
    /**
     * The adapter gets this same list object, so it is cleared and appended in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<SNOrderListBean.DataBean.DataListBean> orderList = new ArrayList<>();
    private OrderListRequestBean requestBean;
    private String storeCode;
    private String orderState;
    private String saleOrderType;
    private String customerInfo;
    private String startTime;
    private String endTime;
    private CustomsEmptyView emptyView;
    /**
     * Total page count from the latest non-empty response; it stays 0 until one arrives, and
     * pull-up compares the current page against it.
     */
    private int totalPages;
    /**
     * Inflated once and reused when the view is recreated, so the list, adapter and loaded data
     * carry over.
     */
    private View rootView;

    @Override
    public BasePresenter2 initPresenter() {
        // Delegates to createPresenter, so the presenter is an OrderListPresenter, which
        // loadOrders casts it to.
        return createPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28669, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28670, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
    }

    /**
     * The bundle keys written here must match those read in initArguments; null arguments are
     * stored as they are and become null filters on the request.
     */
    public static OrderListFragment newInstance(String orderState, String saleOrderType, String customerInfo, String startTime, String endTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderState, saleOrderType, customerInfo, startTime, endTime}, null, changeQuickRedirect, true, 28671, new Class[]{String.class, String.class, String.class, String.class, String.class}, OrderListFragment.class);
        if (result.isSupported) {
            return (OrderListFragment) result.result;
        }
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("constant_order_state", orderState);
        bundle.putString("SALE_ORDER_TYPE", saleOrderType);
        bundle.putString("constant_customer_info", customerInfo);
        bundle.putString("constant_start_time", startTime);
        bundle.putString("constant_end_time", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28672, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Setup runs only on first inflation, in this order: initViews finds listView before
        // bindRefreshListener uses it, and initArguments builds the request bean that the listener
        // and loadOrders read, then sends the first request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mstorder_list, container, false);
            initViews();
            bindRefreshListener();
            initArguments();
        }
        // The cached root view may still be attached to a previous container
        ViewGroup vg = (ViewGroup) rootView.getParent();
        if (vg != null) {
            vg.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Records one statistics event per known state; any other value, including null, records
        // nothing.
        if ("0".equals(orderState)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SN_ORDER_STATE_0);
        } else if ("2".equals(orderState)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SN_ORDER_STATE_2);
        } else if ("1".equals(orderState)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SN_ORDER_STATE_1);
        } else if ("3".equals(orderState)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SN_ORDER_STATE_3);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    private void bindRefreshListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 28687, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Page 1 makes onOrderListSuccess clear the list, so the fresh result replaces the
                // old data instead of being appended.
                requestBean.setPageNum("1");
                loadOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 28688, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Load the next page unless the last page has been reached
                int currentPage = StringUtil.parseIntByString(requestBean.getPageNum());
                if (currentPage != totalPages) {
                    // For example, pageNum "2" with totalPages 5 becomes "3" before the request;
                    // when the current page equals totalPages, no request is sent.
                    requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) + 1));
                    loadOrders();
                }
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The isRegistered check avoids registering twice; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When detached, this returns before the lookups, leaving emptyView and listView unset.
        if (getActivity() == null) {
            return;
        }
        emptyView = (CustomsEmptyView) rootView.findViewById(R.id.empty_view);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.mining_sales_order_list);
    }

    private void initArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28677, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderState = bundle.getString("constant_order_state");
            saleOrderType = bundle.getString("SALE_ORDER_TYPE");
            customerInfo = bundle.getString("constant_customer_info");
            startTime = bundle.getString("constant_start_time");
            endTime = bundle.getString("constant_end_time");
        }

        // The store code is read once here at setup and copied into the request bean, not
        // refreshed on later requests.
        storeCode = LoginSession.getStoreCode();
        adapter = new MSTSNOrderListAdapter(getActivity(), orderList);
        listView.getRefreshableView().setAdapter(adapter);
        // Starts as pull-down only; onOrderListSuccess switches to BOTH while more pages remain.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setEmptyView(emptyView);

        initRequestBean();
        loadOrders();
    }

    private void initRequestBean() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28678, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestBean = new OrderListRequestBean();
        requestBean.setPageNum("1");
        // Ten rows per page; page numbers are kept as strings and parsed with StringUtil whenever
        // they are compared or changed.
        requestBean.setPageSize("10");
        requestBean.setStoreCode(storeCode);
        requestBean.setOrderState(orderState);
        requestBean.setQueryBorder(saleOrderType);
        requestBean.setStartTime(startTime);
        requestBean.setEndTime(endTime);
        // The buyer phone is set only for a non-empty customerInfo; otherwise the bean's field is
        // left unset.
        if (GeneralUtils.isNotNullOrZeroLenght(customerInfo)) {
            requestBean.setBuyerPhone(customerInfo);
        }
    }

    public void loadOrders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends nothing if the presenter or the request bean is missing, for example when called
        // before initRequestBean has run.
        if (GeneralUtils.isNotNull(presenter) && GeneralUtils.isNotNull(requestBean)) {
            ((OrderListPresenter) presenter).queryOrderList(requestBean);
        }
    }

    public void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // A failure on page 1, which also covers a first page that returned no rows, clears the
        // list, returns to pull-down-only mode and shows the empty view with the no-order text and
        // image.
        if (StringUtil.parseIntByString(requestBean.getPageNum()) == 1) {
            orderList.clear();
            adapter.notifyDataSetChanged();
            if (listView != null) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            if (emptyView != null && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setEmptyText(getString(R.string.order_list_no_product_order));
                emptyView.setEmptyImage(R.mipmap.order_list_query_empty);
            }
        } else {
            // Roll back the page number that was advanced for this request
            requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) - 1));
        }
        // Runs in both branches so the refresh indicator stops after any failure.
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    private void hideEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Only hides the view when it is visible, so calling this on every success does nothing
        // once it is already gone.
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onOrderListSuccess(SNOrderListBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 28682, new Class[]{SNOrderListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        hideEmptyView();
        // A page 1 result replaces the list; later pages are appended to what is already loaded.
        if ("1".equals(requestBean.getPageNum())) {
            orderList.clear();
        }
        // A missing or empty page is handled as a failure, so an empty first page shows the empty
        // view and an empty later page rolls pageNum back.
        if (GeneralUtils.isNotNullOrZeroSize(bean.getData().getDataList())) {
            totalPages = StringUtil.parseIntByString(bean.getData().getTotalPageCount());
            orderList.addAll(bean.getData().getDataList());
            // The page number and total are compared as strings: pageNum "3" with total "3" marks
            // the newest last row as last, and "2" of "3" clears the flag. That flag then picks
            // the pull mode below, PULL_FROM_START at the end and BOTH when pull-up can load more.
            if (requestBean.getPageNum().equals(bean.getData().getTotalPageCount())) {
                orderList.get(orderList.size() - 1).setLast(true);
            } else {
                orderList.get(orderList.size() - 1).setLast(false);
            }
            adapter.notifyDataSetChanged();
            if (listView != null) {
                listView.onRefreshComplete();
            }
            if (orderList.get(orderList.size() - 1).isLast()) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            onLoadFailed();
        }

    }

    @Override
    public void onOrderListFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Treated the same as an empty response: page 1 shows the empty view, and a later page
        // rolls pageNum back.
        onLoadFailed();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the registration in initViews; the check avoids unregistering an object that
        // is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getPagerStatistics() {
        return "\u5546\u54c1\u8ba2\u5355_112";
    }

    /**
     * Builds the presenter with this fragment as its view, so results can come back through the
     * OrderListView callbacks.
     */
    public OrderListPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28686, new Class[0], OrderListPresenter.class);
        return result.isSupported ? (OrderListPresenter) result.result : new OrderListPresenter(this);
    }
}
