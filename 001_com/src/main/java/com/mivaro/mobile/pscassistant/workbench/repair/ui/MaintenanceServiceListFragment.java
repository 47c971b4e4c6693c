/*
 * Shows a paged list of repair orders for one order and order item. The user can pull to reload,
 * load further pages and create a new repair order. onCreateView reads the codes and service
 * status from the host activity's intent before it builds the views and makes the first request.
 * Every request goes through MaintenanceServicePresenter, with pageNum and pageSize sent as
 * strings. The presenter answers through the RepairOrderView callbacks: showOrderList merges each
 * page into orderList, which is always the list given to the adapter, while onLoadError and reload
 * empty it and swap the list for emptyView. Most methods first route the call through PatchProxy
 * with changeQuickRedirect and return early, with the proxy's result where a value is due, when it
 * reports isSupported.
 */
package com.mivaro.mobile.pscassistant.workbench.repair.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.ILoadingLayout;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.TimesUtils;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;
import com.mivaro.mobile.pscassistant.workbench.repair.adapter.MaintenanceServiceNewAdapter;
import com.mivaro.mobile.pscassistant.workbench.repair.bean.RepairOrderListBean;
import com.mivaro.mobile.pscassistant.workbench.repair.contract.RepairOrderView;
import com.mivaro.mobile.pscassistant.workbench.repair.presenter.MaintenanceServicePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :维修单列表fragment
 */
public class MaintenanceServiceListFragment extends BaseFragment2 implements View.OnClickListener, PullToRefreshBase.d, RepairOrderView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 新增维修服务按钮
     */
    private TextView createButton;
    private PullToRefreshListView listView;
    private MaintenanceServiceNewAdapter adapter;
    public CustomsEmptyView emptyView;
    // 当前页码
    private int pageNum = 1;
    /**
     * Parsed from the response's totalPageCount in showOrderList and reset to 0 by loadFirstPage;
     * it keeps its previous value when a response leaves that count empty.
     */
    private int totalPages;
    // 订单编码
    private String orderCode;
    // 子件编码
    private String orderItemCode;
    // 服务状态
    private String serviceStatus;
    /**
     * Kept as a string because queryRepairOrderList receives the page size and the page number
     * (pageNum + "") as strings; each request asks for 10 rows.
     */
    private String pageSize = "10";
    /**
     * The one list instance handed to the adapter on every update; page 1 replaces its contents
     * and later pages append to it.
     */
    private List<RepairOrderListBean.RepairOrder.RepairOrderInfo> orderList = new ArrayList<>();
    // 刷新标识  1-跳转刷新   0-下拉上拉刷新
    private String refreshFlag = "1";
    private LinearLayout bottomButtonLayout;

    /**
     * requestOrderList and createRepairOrder cast presenter to MaintenanceServicePresenter, so the
     * presenter returned here must be of that type.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return getPresenter();
    }

    /**
     * Builds the fragment with no arguments; the codes it needs are read from the host activity's
     * intent instead.
     */
    public static MaintenanceServiceListFragment newInstance(String param1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param1}, null, changeQuickRedirect, true, 29473,
                new Class[]{String.class}, MaintenanceServiceListFragment.class);
        if (result.isSupported) {
            return (MaintenanceServiceListFragment) result.result;
        }
        return new MaintenanceServiceListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29474,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_maintenance_service_list_new, container, false);
        // readArguments must run before initViews, which passes orderItemCode to the adapter, and
        // before loadFirstPage, which sends the codes to the presenter.
        readArguments();
        initViews(view);
        loadFirstPage();
        return view;
    }

    private void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29475,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keys are read from the host activity's intent, not from fragment arguments; without
        // extras all three fields stay null, and null is what the presenter then receives.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            // 订单编号
            orderCode = getActivity().getIntent().getExtras().getString("orderCode");
            // 子件编码
            orderItemCode = getActivity().getIntent().getExtras().getString("orderItemCode");
            // 服务状态
            serviceStatus = getActivity().getIntent().getExtras().getString("serviceStatus");
        }
    }

    private void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29476,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Setting pageNum back to 1 makes showOrderList replace orderList rather than append to
        // it; totalPages stays 0 until a response gives a new count.
        pageNum = 1;
        totalPages = 0;
        requestOrderList();
    }

    /**
     * Requests the page held in pageNum, for example pageNum 3 is sent as "3", together with the
     * current refreshFlag.
     */
    private void requestOrderList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29477,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((MaintenanceServicePresenter) presenter).queryRepairOrderList(orderCode, orderItemCode, refreshFlag, serviceStatus, pageNum + "", pageSize);
    }

    /**
     * @Description : 新建维修单
     **/
    private void createRepairOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29478,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((MaintenanceServicePresenter) presenter).requestCreateRepairOrder(orderCode, orderItemCode);
    }

    /**
     * Each call builds a new presenter bound to this fragment as its view.
     */
    public MaintenanceServicePresenter getPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29479,
                new Class[0], MaintenanceServicePresenter.class);
        if (result.isSupported) {
            return (MaintenanceServicePresenter) result.result;
        }
        return new MaintenanceServicePresenter(this);
    }

    /**
     * 实例化控件
     */
    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29480,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        createButton = (TextView) view.findViewById(R.id.tv_btn_create);
        bottomButtonLayout = (LinearLayout) view.findViewById(R.id.ll_bottom_button);
        listView = (PullToRefreshListView) view.findViewById(R.id.repair_list);
        // 列表为空时
        emptyView = (CustomsEmptyView) view.findViewById(R.id.wait_empty_view);

        ILoadingLayout startLabels = listView.a(false, true);
        startLabels.a((Drawable) null);
        // 上滑加载更多
        startLabels.a(getString(R.string.pull_to_refresh_from_bottom_pull_label));
        startLabels.b(getString(R.string.pull_to_refresh_refreshing_label));
        startLabels.c(getString(R.string.pull_to_refresh_from_bottom_release_label));

        adapter = new MaintenanceServiceNewAdapter(getActivity());
        adapter.setOrderItemCode(orderItemCode);
        listView.a(this);
        ((ListView) listView.i()).setAdapter(adapter);

        // 新建维修单
        createButton.setOnClickListener(this);
        //点击重试
        emptyView.setOnRetryListener(new CustomsEmptyView.OnEmptyViewRetryListener() {
            @Override
            public void onRetry() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29493,
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Retry counts as a user refresh: refreshFlag becomes "0", and since nothing sets
                // it back to "1", only the load started from onCreateView sends "1".
                refreshFlag = "0";
                loadFirstPage();
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29481,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_btn_create:
                // 过滤快速双击
                if (!TimesUtils.isFastDoubleClick()) {
                    createRepairOrder();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29482,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The error path shows the retry button through showNetworkError, whereas reload shows the
        // plain empty state with the retry button hidden.
        clearList();
        showNetworkError();
    }

    @Override
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29483,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clearList();
        showEmptyState();
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 29484,
                new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
            return;
        }
        // 下拉刷新
        refreshFlag = "0";
        // Starts again at page 1, so the response replaces the whole list rather than adding to
        // it.
        loadFirstPage();
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 29485,
                new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
            return;
        }
        // 上拉加载更多数据
        refreshFlag = "0";
        // pageNum is raised before the request so that its response is appended: with pageNum now
        // 2, page "2" is requested and showOrderList adds its rows after those of page 1.
        pageNum++;
        requestOrderList();
    }

    @Override
    public void showOrderList(RepairOrderListBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 29486,
                new Class[]{RepairOrderListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listView != null) {
            listView.o();
        }
        RepairOrderListBean.RepairOrder data = bean.getData();
        if (data != null) {
            // An empty totalPageCount keeps the previous totalPages; a value that is not a number
            // makes Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(data.getTotalPageCount())) {
                totalPages = Integer.parseInt(data.getTotalPageCount());
            }
            // Example: with totalPageCount "3", pageNum 2 passes Mode.BOTH, while pageNum 3, or a
            // single page, passes PULL_FROM_START and hides the view returned by y().
            if (totalPages > 1 && pageNum < totalPages) {
                listView.a(PullToRefreshBase.Mode.BOTH);
            } else {
                listView.a(PullToRefreshBase.Mode.PULL_FROM_START);
                if (listView.y() != null) {
                    listView.y().setVisibility(View.GONE);
                }
            }

            List<RepairOrderListBean.RepairOrder.RepairOrderInfo> dataList = data.getDataList();
            if (GeneralUtils.isNotNullOrZeroSize(dataList)) {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Pages after the first are appended; page 1 clears orderList first, so a refresh
                // does not add the same rows twice.
                if (pageNum > 1) {
                    orderList.addAll(dataList);
                } else {
                    orderList.clear();
                    orderList.addAll(dataList);
                }
                adapter.setDataInfo(orderList);
            } else {
                // An empty page, even page 2 or later, switches to the empty state and clears
                // every row already loaded.
                showEmptyState();
                orderList.clear();
                adapter.setDataInfo(orderList);
            }
        } else {
            // A response without data shows the empty state but leaves orderList and the adapter
            // as they were.
            showEmptyState();
        }
    }

    /**
     * Empties the shared list and gives it to the adapter, then calls o() on listView as
     * showOrderList does.
     */
    private void clearList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29487,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        orderList.clear();
        adapter.setDataInfo(orderList);
        if (listView != null) {
            listView.o();
        }
    }

    /**
     * Hides the list and passes Mode.DISABLED to it; only showOrderList sets the mode to BOTH or
     * PULL_FROM_START again, and it hides the list again unless the response has rows.
     */
    private void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29488,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView.setVisibility(View.GONE);
        listView.a(PullToRefreshBase.Mode.DISABLED);
        emptyView.setVisibility(View.VISIBLE);
        // 显示emptyView的消息提示
        emptyView.setEmptyText("还没有维修单哦~");
        emptyView.setEmptyImage(R.drawable.psc_bg_cart1_empty);
        emptyView.hideRetryButton();
    }

    /**
     * @Description : 显示网络异常
     **/
    private void showNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29489,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Makes the same view changes as showEmptyState but with the failure text and image, and
        // shows the retry button so that onRetry can request page 1 again.
        listView.setVisibility(View.GONE);
        listView.a(PullToRefreshBase.Mode.DISABLED);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyText("服务异常");
        emptyView.setEmptyImage(R.drawable.shopping_cart_network_loadfail);
        emptyView.showRetryButton();
    }

    @Override
    public void showSuccess(String orderCode, String orderItemCode) {
        if (PatchProxy.proxy(new Object[]{orderCode, orderItemCode}, this, changeQuickRedirect, false, 29490,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // After a repair order is created, the list is requested again from page 1.
        loadFirstPage();
    }

    @Override
    public void showFailure(String code, String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 29492,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a non-empty message opens a dialog; a failure with an empty msg shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            showMessageDialog(msg, getText(R.string.confirm));
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29491,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new IntentNavigator(getActivity()).openNewFaultService(orderCode, orderItemCode, false);
    }

    @Override
    public void hideLoading() {

    }
}
