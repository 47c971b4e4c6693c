/*
 * Shows a paged, pull-to-refresh list of the logged-in store's orders and lets the user cancel or
 * pay an order from a row. Every request goes out as the shared requestBean, which holds the page
 * number, a page size of 10, the store code and queryBorder, to the presenter held in areaLayout.
 * The presenter's callbacks (onOrderListSuccess, onOrderListEmpty, onOrderDetailSuccess, the
 * cancel results) then update orderList and the adapter. Paying is a chain of calls:
 * onPayOrderClick queries the detail, onOrderDetailSuccess queries pay types, the listener shows a
 * pay-way dialog, and the chosen way starts scan pay, a cashier screen or a combination-pay
 * submit. Most methods first ask PatchProxy; when the result isSupported, its result replaces the
 * method body.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.event.EventBus;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTOrderListAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;
import com.mivaro.mobile.pscassistant.workbench.order.event.CancelOrderSuccessEvent;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderListView;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.AppendPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.JieXinPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.BasePayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.OrderListPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.PayTypeCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.BasePayFragment;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's row-action listener and as the presenter's OrderListView, so user clicks
 * and server results both land in this one object and share its fields.
 */
public class OrderListFragment2 extends BasePayFragment implements MSTOrderListAdapter.OnOrderActionListener,
        OrderListView {

    /**
     * Handed to every PatchProxy.proxy call in this class, including those inside the anonymous
     * listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SuppressWarnings("unused")
    private String statusCodeOne = "1";
    @SuppressWarnings("unused")
    private String statusCodeZero = "0";
    private View rootView;
    private CustomsEmptyView emptyView;
    private PullToRefreshListView listView;
    /**
     * Parsed from the server's total page count on each non-empty page; pull-up paging stops when
     * the current page number equals it.
     */
    private int totalPages;
    /**
     * The same list instance is handed to the adapter in initAdapter and is never reassigned, so
     * clearing or appending here and then calling notifyDataSetChanged is how rows change.
     */
    private List<OrderListBean.DataBean.DataListBean> orderList = new ArrayList<>();
    private MSTOrderListAdapter orderAdapter;
    private NewOrderListRequestBean requestBean;
    /**
     * Set when a cancel is confirmed or a row is selected; onCancelOrderSuccess marks this order
     * cancelled in place.
     */
    private OrderListBean.DataBean.DataListBean selectedOrder;
    /**
     * Filled by onOrderDetailSuccess; the pay-way dialog reads the order code, amount and store
     * code from it, so it must be set before a pay way is chosen.
     */
    private NewOrderDetailBean orderDetail;
    /**
     * Set from the chosen pay way and read later by onScanCodeResult.
     */
    private String payWayCode;
    /**
     * Set only by newInstance and copied into requestBean; the value "5" routes loadOrders to
     * queryOrderListNew.
     */
    private String queryBorder;
    /**
     * The order currently being paid; startScanPay and the pay-success event both use it.
     */
    private OrderListBean.DataBean.DataListBean currentOrder;
    private String storeCode;
    /**
     * Derived in newInstance from queryCode.
     */
    private int tabIndex = -1;

    @Override
    public BasePayPresenter createPresenter() {
        // Delegates to newOrderListPresenter, so the PatchProxy check there also covers presenter
        // creation.
        return newOrderListPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28723, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28724, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
    }

    /**
     * Factory that stores the query code on the new instance. For example "1" gives tabIndex 0,
     * while "5" or null gives tabIndex 1.
     */
    public static OrderListFragment2 newInstance(String queryCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{queryCode}, null, changeQuickRedirect, true, 28725, new Class[]{String.class}, OrderListFragment2.class);
        if (proxyResult.isSupported) {
            return (OrderListFragment2) proxyResult.result;
        }
        OrderListFragment2 orderListFragment = new OrderListFragment2();
        orderListFragment.queryBorder = queryCode;
        orderListFragment.tabIndex = "1".equals(queryCode) ? 0 : 1;
        return orderListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28726, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The inflated view is cached, so a second onCreateView reuses the same hierarchy, list
        // data and listeners, and the init methods run once. initViews must run first because
        // initListView and initAdapter use listView and emptyView.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_mstorder_list, container, false);
            initViews();
            initListView();
            initAdapter();
        }
        // A View can have only one parent, and Android throws if the container adds a view that is
        // still attached. The cached view is therefore detached from its old parent before being
        // returned.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    private void initListView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 28755, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Pull-down always restarts at page 1. onOrderListSuccess then replaces the list
                // instead of appending to it.
                requestBean.setPageNum("1");
                loadOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 28756, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The page number is stored as a string and advanced before the request is sent,
                // so a page of 2 with totalPages 3 asks for page 3. At the last page the gesture
                // is ignored and nothing is requested. If the new page comes back empty,
                // handleNoMoreData steps the number back.
                int pageNumInt = StringUtil.parseIntByString(requestBean.getPageNum());
                if (pageNumInt == totalPages) {
                    return;
                }
                pageNumInt++;
                requestBean.setPageNum(String.valueOf(pageNumInt));
                loadOrders();
            }
        });
    }

    /**
     * 刷新订单，广播调用
     */
    public void refreshOrders() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // requestBean stays null until initAdapter runs, so a refresh that arrives before the view
        // exists does nothing.
        if (GeneralUtils.isNotNull(requestBean)) {
            requestBean.setPageNum("1");
            loadOrders();
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28731, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Registration happens only on first inflation and is undone in onDestroy, not
        // onDestroyView. Event handling therefore lasts as long as the cached root view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without an activity the method returns before the view lookups, leaving emptyView and
        // listView unset.
        if (getActivity() == null) {
            return;
        }
        emptyView = (CustomsEmptyView) rootView.findViewById(R.id.empty_view);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.mining_sales_order_list);
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28732, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // storeCode is read once here and must be set before initRequestBean copies it into the
        // request. Later cancel requests reuse the same value.
        storeCode = LoginSession.getStoreCode();
        orderAdapter = new MSTOrderListAdapter(getActivity(), orderList, this);
        listView.getRefreshableView().setAdapter(orderAdapter);
        // Starts with pull-down only; onOrderListSuccess switches to BOTH when more pages exist.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setEmptyView(emptyView);
        // The request is built first because loadOrders returns early while requestBean is null.
        initRequestBean();
        loadOrders();
    }

    private void initRequestBean() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28733, new Class[0], Void.TYPE).isSupported)
            return;
        // An existing bean, for example one passed to setRequestBean, is kept. Its page, size,
        // store code and queryBorder are still overwritten.
        if (null == requestBean) {
            requestBean = new NewOrderListRequestBean();
        }
        requestBean.setPageNum("1");
        requestBean.setPageSize("10");
        requestBean.setStoreCode(storeCode);
        requestBean.setQueryBorder(queryBorder);
    }

    public void loadOrders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28734, new Class[0], Void.TYPE).isSupported)
            return;
        // Silently skips the load when the presenter held in areaLayout or the request is missing.
        if (!GeneralUtils.isNotNull(areaLayout) || !GeneralUtils.isNotNull(requestBean))
            return;
        if ("5".equals(queryBorder)) {
            ((OrderListPresenter) areaLayout).queryOrderListNew(requestBean);
        } else {
            ((OrderListPresenter) areaLayout).queryOrderList(requestBean);
        }
    }

    /**
     * Called when a page brings no rows. On page 1 the list is emptied and the empty view is
     * shown. On any later page the page number is moved back by one: if page 4 is empty it becomes
     * 3, so the next pull-up asks for page 4 again. Either way the refresh spinner is stopped.
     */
    private void handleNoMoreData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28735, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (StringUtil.parseIntByString(requestBean.getPageNum()) == 1) {
            orderList.clear();
            orderAdapter.notifyDataSetChanged();
            if (null != listView) {
                // With no rows there is nothing to page, so pull-up is turned off.
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            // The visibility check means the empty view is only switched from GONE. Its text,
            // colour and image are reapplied on every empty first page.
            if (null != emptyView && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (null != emptyView) {
                emptyView.setEmptyText(getString(R.string.order_list_no_product_order));
                emptyView.setEmptyTextColor(getResources().getColor(R.color.pub_color_BBBBBB));
                emptyView.setEmptyImage(R.mipmap.bg_order_search_empty);
            }
        } else {
            //如果返回为空则返回上一没数据的页面
            requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) - 1));
        }
        if (null != listView) {
            listView.onRefreshComplete();
        }
    }

    private void hideEmptyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28736, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (null != emptyView && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    // 订单列表数据返回
    @Override
    public void onOrderListSuccess(OrderListBean orderList) {
        if (PatchProxy.proxy(new Object[]{orderList}, this, changeQuickRedirect, false, 28737, new Class[]{OrderListBean.class}, Void.TYPE).isSupported)
            return;
        // The empty view is hidden before the result is checked; handleNoMoreData shows it again
        // if page 1 turns out to be empty.
        this.hideEmptyView();
        // A plain string compare, so only the exact page number "1" replaces the existing rows;
        // every other page appends.
        if ("1".equals(requestBean.getPageNum())) {
            this.orderList.clear();
            orderAdapter.notifyDataSetChanged();
        }
        // A null or empty data list goes to handleNoMoreData and returns early, so totalPages
        // keeps its previous value.
        if (!GeneralUtils.isNotNullOrZeroSize(orderList.getData().getDataList())) {
            handleNoMoreData();
            return;
        }

        totalPages = StringUtil.parseIntByString(orderList.getData().getTotalPageCount());

        this.orderList.addAll(orderList.getData().getDataList());

        // Flags the last loaded row by comparing the page and total-page strings. For example page
        // "3" with total "3" sets last to true, and page "2" with total "3" sets it to false.
        if (requestBean.getPageNum().equals(orderList.getData().getTotalPageCount())) {
            this.orderList.get(this.orderList.size() - 1).setLast(true);
        } else {
            this.orderList.get(this.orderList.size() - 1).setLast(false);
        }
        orderAdapter.notifyDataSetChanged();
        if (null != listView) {
            listView.onRefreshComplete();
        }
        // The flag chooses the pull mode: on the last page only pull-down stays on, otherwise
        // pull-up is enabled to load the next page.
        if (this.orderList.get(this.orderList.size() - 1).isLast()) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    // 订单列表数据返回为空
    @Override
    public void onOrderListEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28738, new Class[0], Void.TYPE).isSupported)
            return;
        handleNoMoreData();
    }


    @Override
    public void onReturnOrderDetailSuccess(ReturnOrderDetailBean returnOrderDetail) {
    }

    @Override
    public void onOrderDetailFail() {
    }

    @Override
    public void onCancelOrderClick(OrderListBean.DataBean.DataListBean dataListBean) {
        if (PatchProxy.proxy(new Object[]{dataListBean}, this, changeQuickRedirect, false, 28739, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported)
            return;
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_CANCEL_CLICK);
        // Rows without an order code are ignored, and no dialog is shown for them.
        if (null == dataListBean || TextUtils.isEmpty(dataListBean.getOrderCode()))
            return;
        confirmCancelOrder(dataListBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The int arguments are boxed because PatchProxy takes them as an Object array.
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 28740, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported)
            return;
        // The presenter sees every activity result before the scan check below.
        super.onActivityResult(requestCode, resultCode, data);
        ((OrderListPresenter) areaLayout).onActivityResult(requestCode, resultCode, data);
        // scan result
        if (1001 == requestCode && 200 == resultCode && null != data) {
            List<String> scanResultList = data.getStringArrayListExtra("codelist");
            String resultCode1 = scanResultList.get(0);
            onScanCodeResult(resultCode1);
        }
    }

    private void onScanCodeResult(String payCode) {
        if (PatchProxy.proxy(new Object[]{payCode}, this, changeQuickRedirect, false, 28741, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // The scanned code is acted on only for the pay way code "2", which shows a toast with the
        // code appended.
        if ("2".equals(payWayCode)) {
            SuningToast.showMessage(getActivity(), getResources().getString(R.string.alipay) + payCode);
        } else if ("3".equals(payWayCode)) {

        }
    }


    private void confirmCancelOrder(final OrderListBean.DataBean.DataListBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 28742, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported)
            return;
        // A confirm dialog with an empty title. The negative button only records a click. The
        // positive button sends the cancel request and remembers the order.
        showConfirmDialog("", getString(R.string.mining_sales_order_cancel_order_message),
                getString(R.string.pub_cancel), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28757, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent("点击取消", "1120303");
                    }
                }, getString(R.string.pub_confirm), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28758, new Class[]{View.class}, Void.TYPE).isSupported)
                            return;
                        StatisticsToolsUtil.setClickEvent("点击确认", "1120302");
                        ((OrderListPresenter) areaLayout).cancelOrder(storeCode, order.getOrderCode(),
                                PayUtils.getBoundStoreCode(getActivity()), LoginSession.getOperatorId());
                        // Stored so that onCancelOrderSuccess can mark this row once the
                        // asynchronous result arrives.
                        selectedOrder = order;
                    }
                });
    }

    @Override
    public void onOrderSelected(OrderListBean.DataBean.DataListBean order) {
        // A selected row becomes both the cancel target and the current order.
        selectedOrder = order;
        currentOrder = selectedOrder;
    }

    @Override
    public void onPayOrderClick(OrderListBean.DataBean.DataListBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 28743, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported)
            return;
        // Stored before the asynchronous detail query, because startScanPay and the pay-success
        // event later need to know which row is being paid.
        currentOrder = order;
        ((OrderListPresenter) areaLayout).queryOrderDetail(order.getOrderCode());
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_PAY_CLICK);
    }

    @Override
    public void onOrderDetailSuccess(NewOrderDetailBean newOrderDetail) {
        if (PatchProxy.proxy(new Object[]{newOrderDetail}, this, changeQuickRedirect, false, 28744, new Class[]{NewOrderDetailBean.class}, Void.TYPE).isSupported)
            return;
        // The detail is saved and the pay-types listener is installed before the pay types are
        // queried, so the callback finds both in place.
        orderDetail = newOrderDetail;
        ((OrderListPresenter) areaLayout).setPayTypesListener(new PayTypeCallback.OnPayTypesListener() {
            @Override
            public void onPayTypesLoaded(List<MobilePayType.PayType> payTypes) {
                if (PatchProxy.proxy(new Object[]{payTypes}, this, changeQuickRedirect, false, 28759, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Converts the server pay types into dialog entries; the two boolean flags are
                // passed through to PayUtils unchanged.
                List<MSTPayWayBean> payWays = PayUtils.toPayWayBeans(payTypes, getActivity(), true, true);
                showPayWayDialog(payWays);
            }

            @Override
            public void onPayTypesFailed() {

            }
        });

        // Pay types are looked up for the bound store when there is one, otherwise for the login
        // store.
        if (PayUtils.hasBoundStore()) {
            ((OrderListPresenter) areaLayout).queryPayTypes(PayUtils.getBoundStoreCode(getActivity()));
        } else {
            ((OrderListPresenter) areaLayout).queryPayTypes(LoginSession.getStoreCode());
        }

    }

    private void showPayWayDialog(final List<MSTPayWayBean> payWays) {
        if (PatchProxy.proxy(new Object[]{payWays}, this, changeQuickRedirect, false, 28745, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // The last argument is true when no store is bound and sets the dialog's mode.
        OrderDialogs.showPayWayDialogWithMode(
                getActivity(), new OrderDialogs.PayWayListener() {

                    @Override
                    public void onPayWaySelected(int payWayPosition) {
                        if (PatchProxy.proxy(new Object[]{new Integer(payWayPosition)}, this, changeQuickRedirect, false, 28760, new Class[]{int.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The position indexes the same payWays list that was shown in the dialog.
                        MSTPayWayBean payWayBean = payWays.get(payWayPosition);
                        payWayCode = payWayBean.getPayWayCode();
                        // For mobile pay ways, bit 2 of openSwitch decides whether this app
                        // supports the way. For example openSwitch 3 gives 3 & 2 = 2 and
                        // continues, while openSwitch 1 gives 0 and shows the update tip. After
                        // that, isSwitchOpen decides between starting scan pay and showing the
                        // offline tip, and in both cases only for "BSCANC".
                        if (payWayBean.isMobile()) {
                            // openSwitch value 2 must be set for mobile pay ways
                            if ((payWayBean.getOpenSwitch() & 2) != 0) {
                                if (payWayBean.isSwitchOpen()) {
                                    if ("BSCANC".equals(payWayCode)) {
                                        startScanPay(payWayBean);
                                    }
                                } else {
                                    if ("BSCANC".equals(payWayCode)) {
                                        showTipDialog("扫码付功能已下线，无法使用，请至收银台收款",
                                                "我知道了");
                                    }
                                }
                            } else {
                                showTipDialog("当前版本尚不支持，请更新APP",
                                        "我知道了");
                            }
                        } else {
                            // For non-mobile ways, "-1" and "6" each open their own cashier screen
                            // with the order code and amount from orderDetail. Any other code
                            // sends the whole amount as a single-entry combination pay, with the
                            // pay code resolved from payWayCode and 2.
                            if ("-1".equals(payWayCode)) {
                                AppendPayParams params = new AppendPayParams();
                                params.setPayMoney(orderDetail.getPayAmount())
                                        .setOrderCode(orderDetail.getOrderCode())
                                        .setShopCode(orderDetail.getStoreCode());
                                PayCashierUtil.startAppendPay(getActivity(), params);
                            } else if ("6".equals(payWayCode)) {
                                JieXinPayParams params = new JieXinPayParams();
                                params.setOrderCode(orderDetail.getOrderCode()).setMoney(orderDetail.getPayAmount());
                                PayCashierUtil.startJieXinPay(getActivity(), params);
                            } else {
                                String orderCode = orderDetail.getOrderCode();
                                String payAmount = orderDetail.getPayAmount();
                                List<MSTCombinationPayBean> payBeanList = new ArrayList<>();
                                payBeanList.add(new MSTCombinationPayBean(payAmount, payWayCode));
                                ((OrderListPresenter) areaLayout).submitCombinationPay(payBeanList, orderCode,
                                        PayCashierUtil.resolvePayCode(payWayCode, 2));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28761, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Closing the dialog only records a click.
                        StatisticsToolsUtil.setClickEvent("点击关闭", "1350201");
                    }
                }, payWays, !PayUtils.hasBoundStore());
    }

    private void startScanPay(MSTPayWayBean payWayBean) {
        if (PatchProxy.proxy(new Object[]{payWayBean}, this, changeQuickRedirect, false, 28746, new Class[]{MSTPayWayBean.class}, Void.TYPE).isSupported)
            return;
        // The order code comes from the clicked row, while the amount and the trade code and
        // channel come from the detail and the chosen pay type. Both are set in the same click
        // chain.
        ScanPayParams scanPayParams = new ScanPayParams();
        // The order code comes from currentOrder, the trade amount is the detail's pay amount.
        scanPayParams.setOrderCode(currentOrder.getOrderCode())
                .setStoreCode(LoginSession.getStoreCode())
                .setTradeAmount(orderDetail.getPayAmount())
                .setTradeCode(payWayBean.getPayType().getTradeCode())
                .setTradeChannel(payWayBean.getPayType().getTradeChannel());
        IntentNavigator navigator = new IntentNavigator(getActivity());
        navigator.toScanPay(scanPayParams);
    }

    @Override
    public void onCancelOrderSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28747, new Class[0], Void.TYPE).isSupported)
            return;
        // The toast always shows. The row is only updated when a cancel target was recorded.
        ToastUtil.showMessage(getActivity(),
                getResources().getString(R.string.order_list_cancel_order_success));
        if (null == selectedOrder) {
            return;
        }
        // -1: cancelled
        selectedOrder.setOrderState("-1");
        // The row is changed in place, with no reload, and then the event is posted; this class
        // reloads page 1 when it receives that event type.
        orderAdapter.notifyDataSetChanged();
        SuningApplication.getInstance().postEvent(new CancelOrderSuccessEvent());
    }

    public void onSuningEvent(CancelOrderSuccessEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28748, new Class[]{CancelOrderSuccessEvent.class}, Void.TYPE).isSupported)
            return;
        // Handles CancelOrderSuccessEvent by reloading from page 1.
        refreshOrders();
    }

    @Override
    public void onCancelOrderNetError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28750, new Class[0], Void.TYPE).isSupported)
            return;
        // Passing null shows the generic failure message.
        MSTNetBackUtils.showFailedMessage(null);
    }

    @Override
    public void onCancelOrderFail(CancelOrderResp response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28749, new Class[]{CancelOrderResp.class}, Void.TYPE).isSupported)
            return;
        // When the failure carries a message and the code "DAS_ORDER_0016", the list is reloaded
        // with the current request, so the page is not reset. The failure message is shown in
        // every case.
        if (GeneralUtils.isNotNull(response)
                && GeneralUtils.isNotNullOrZeroLenght(response.getMsg())
                && GeneralUtils.isNotNullOrZeroLenght(response.getCode()) &&
                "DAS_ORDER_0016".equals(response.getCode())) {
            ((OrderListPresenter) areaLayout).queryOrderList(requestBean);
        }

        MSTNetBackUtils.showFailedMessage(response);
    }

    public void onSuningEvent(OrderRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28751, new Class[]{OrderRefreshEvent.class}, Void.TYPE).isSupported)
            return;
        // 1111 reloads from page 1. 1114 marks currentOrder with state "2" and trade button "0"
        // locally, without a reload. 1118 resets the request to page 1 and reloads.
        if (OrderRefreshEvent.TYPE_REFRESH_CANCEL_ORDER == event.getType()) {
            refreshOrders();
        } else if (OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS == event.getType()) {
            if (null != currentOrder) {
                currentOrder.setOrderState("2");
                currentOrder.setOrderStateDesc("待收货");
                currentOrder.setTradeBtn("0");
                orderAdapter.notifyDataSetChanged();
            }
        } else if (OrderRefreshEvent.TYPE_PICKUP_ORDER_SUCCESS == event.getType()) {
            // Unlike refreshOrders, this rebuilds the request first, so the page, size, store code
            // and queryBorder are all reset before loading.
            initRequestBean();
            loadOrders();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the registration in initViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getPagerStatistics() {
        // The fixed page identifier that this fragment reports to the base class for statistics.
        return "pageid:lsypos00022_pgcate:10009_pgtitle:订单列表_lsyshopid_roleid";
    }

    public OrderListPresenter newOrderListPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28754, new Class[0], OrderListPresenter.class);
        // Unless patched, builds a new presenter with this fragment passed as both constructor
        // arguments.
        return proxyResult.isSupported ? (OrderListPresenter) proxyResult.result : new OrderListPresenter(this, this);
    }

    /**
     * Before initAdapter runs, the given bean is kept but its page, size, store code and
     * queryBorder are overwritten. After that, the next load uses the bean exactly as given.
     */
    public void setRequestBean(NewOrderListRequestBean requestBean) {
        this.requestBean = requestBean;
    }
}
