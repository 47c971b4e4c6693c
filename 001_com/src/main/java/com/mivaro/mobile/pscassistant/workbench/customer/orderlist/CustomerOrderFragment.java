/*
 * Shows one customer's orders in the current store as a paged, pull-to-refresh list and lets the
 * user cancel an order or start paying for it. Requests go through an OrderListPresenter, which
 * answers through the OrderListView callbacks here: onOrderListLoaded or showLoadError for lists,
 * onOrderDetailLoaded for a detail, and onCancelSuccess or onCancelResult for cancels. Paging
 * state is the page number kept inside requestBean plus totalPages, and a load of page "1"
 * replaces the list instead of appending to it. Payment runs as a chain: requestOrderDetail, then
 * onOrderDetailLoaded, then a pay-type query, then the pay-way dialog, which branches on the
 * chosen code. EventBus events and activity results feed back in to mark cancelled orders or
 * reload the list.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.orderlist;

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
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.customer.presenter.OrderListPresenter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTOrderListAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderListView;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.AppendPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.JieXinPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.PayTypeCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.BaseOrderFragment;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's click listener and as the presenter's view, so both the list rows and
 * the network layer call back into this one object.
 */
public class CustomerOrderFragment extends BaseOrderFragment implements MSTOrderListAdapter.OrderClickListener, OrderListView {
    /**
     * Every guarded method first passes its arguments, this field and a method number to
     * PatchProxy.proxy. When the result reports isSupported, the method returns early and skips
     * its own body; non-void methods return proxyResult.result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated once and kept, so later onCreateView calls reuse the same views, adapter and loaded
     * list instead of rebuilding them.
     */
    private View rootView;
    private PullToRefreshListView listView;
    private CustomsEmptyView emptyView;
    private MSTOrderListAdapter orderAdapter;
    private String storeCode;

    private NewOrderListRequestBean requestBean;
    /**
     * Compared by string equality with the request's page number to decide whether a response
     * replaces the list or is appended to it.
     */
    private String initialPageNum = "1"; // 初始页码
    private String defaultOrderState = "0";
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private List<OrderListBean.DataBean.DataListBean> orderList = new ArrayList();  // 订单列表
    /**
     * Set when a pay way is picked in the dialog and read later by handleScanResult.
     */
    private String payWayCode; // 选择的支付方式
    private int selectedPosition = -1;
    /**
     * Taken from the last non-empty response; pull-up loading stops once the current page number
     * equals it.
     */
    private int totalPages;
    /**
     * The order that onCancelSuccess and the cancel-refresh event mark with state "-1".
     */
    private OrderListBean.DataBean.DataListBean selectedOrder;
    /**
     * The order opened for payment; the scan-pay branch takes its order code from here, and the
     * pay-success event reloads only when it is set.
     */
    private OrderListBean.DataBean.DataListBean clickedOrder;
    private String pendingCode;
    /**
     * The most recently loaded detail; every pay branch reads its amount and, except scan pay, its
     * order code from here.
     */
    private NewOrderDetailBean orderDetail;

    @Override
    public PayValidationCallback getPresenter() {
        return createPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26668, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 26669, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
    }

    public static CustomerOrderFragment newInstance(String pendingCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pendingCode}, null, changeQuickRedirect, true, 26670, new Class[]{String.class}, CustomerOrderFragment.class);
        if (proxyResult.isSupported) {
            return (CustomerOrderFragment) proxyResult.result;
        }
        CustomerOrderFragment fragment = new CustomerOrderFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26671, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        if (rootView == null) {
            // The order of the next three calls matters: initViews finds listView,
            // initRefreshListener needs it, and initAdapter needs both, then starts the first
            // load.
            rootView = inflater.inflate(R.layout.fragment_mstorder_list, container, false);
            initViews();
            initRefreshListener();
            initAdapter();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    private void initRefreshListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pull-down always reloads from page "1"; pull-up asks for the next page until the last
        // known page is reached.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 26699, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                requestBean.setPageNum("1");
                requestOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 26700, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With totalPages 3 and page "3", no further request is sent.
                if (StringUtil.parseIntByString(requestBean.getPageNum()) == totalPages) {
                    return;
                }
                // Example: page "2" parses to 2, becomes 3 and is stored back as "3" before the
                // request.
                int page = StringUtil.parseIntByString(requestBean.getPageNum());
                page++;
                requestBean.setPageNum(String.valueOf(page));
                requestOrderList();
            }
        });
    }

    /**
     * Reloads from the first page for outside callers and the pay-success event. It does nothing
     * until initRequestBean has built requestBean during view creation.
     */
    public void reloadOrders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!GeneralUtils.isNotNull(requestBean)) {
            return;
        }
        requestBean.setPageNum(initialPageNum);
        requestOrderList();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Registration is checked first so a repeated call does not register twice; the matching
        // unregister happens in onDestroy. It runs before the activity check, so registration
        // holds even when the views are not looked up.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getActivity() == null) {
            return;
        }
        emptyView = rootView.findViewById(R.id.empty_view);
        listView = rootView.findViewById(R.id.mining_sales_order_list);
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26677, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The store code must be read before initRequestBean, which copies it into the request.
        storeCode = LoginSession.getStoreCode();
        orderAdapter = new MSTOrderListAdapter(getActivity(), orderList, this);
        listView.getRefreshableView().setAdapter(orderAdapter);
        // Starts with pull-down only; pull-up is enabled by onOrderListLoaded once a response
        // shows that more pages exist.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setEmptyView(emptyView);
        initRequestBean();
        requestOrderList();
    }

    private void initRequestBean() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26678, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces any earlier request, so calling this again also resets paging to the first
        // page.
        requestBean = new NewOrderListRequestBean();
        requestBean.setPageNum(initialPageNum);
        // Ten orders per page.
        requestBean.setPageSize("10");
        requestBean.setStoreCode(storeCode);
        if (GeneralUtils.isNotNullOrZeroLenght(pendingCode)) {
        }
        // The buyer filter comes from shared preferences and defaults to an empty string when the
        // key is missing.
        requestBean.setBuyerInfo(SuningSP.getInstance().getPreferencesVal("customer_info_details_mobile", ""));
    }


    /**
     * Sends the current requestBean as it stands. The reply arrives through onOrderListLoaded or
     * showLoadError, and both depend on the page number still held in requestBean.
     */
    public void requestOrderList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!GeneralUtils.isNotNull(presenter)) {
            return;
        }
        if (!GeneralUtils.isNotNull(requestBean)) {
            return;
        }
        ((OrderListPresenter) presenter).queryOrderList(requestBean);
    }

    /**
     * Handles both a failed load and an empty page, and the outcome depends on which page was
     * asked for. On page 1 the list is cleared and the empty view shown. On a later page the page
     * number is rolled back, so if page "3" fails it returns to "2", and the next pull-up asks for
     * "3" again.
     */
    private void showLoadFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26680, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (getActivity() == null) {
            return;
        }
        if (StringUtil.parseIntByString(requestBean.getPageNum()) == 1) {
            orderList.clear();
            orderAdapter.notifyDataSetChanged();
            if (listView != null) {
                // Turns pull-up off because with nothing loaded there is no next page to fetch.
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            if (emptyView != null && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setEmptyText("暂无消费记录");
                emptyView.setEmptyImage(R.mipmap.order_empty);
            }
        } else {
            requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) - 1));
        }
        if (listView != null) {
            // Ends the pull gesture's spinner in both cases.
            listView.onRefreshComplete();
        }
    }


    private void hideEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderListLoaded(OrderListBean orderListBean) {
        if (PatchProxy.proxy(new Object[]{orderListBean}, this, changeQuickRedirect, false, 26682, new Class[]{OrderListBean.class}, Void.TYPE).isSupported) {
            return;
        }

        hideEmptyView();
        // A page-1 response replaces the list; later pages are appended.
        if (initialPageNum.equals(requestBean.getPageNum())) {
            orderList.clear();
            orderAdapter.notifyDataSetChanged();
        }
        // An empty data list is treated like a failed load and goes to showLoadFailure.
        if (GeneralUtils.isNotNullOrZeroSize(orderListBean.getData().getDataList())) {
            totalPages = StringUtil.parseIntByString(orderListBean.getData().getTotalPageCount());
            orderList.addAll(orderListBean.getData().getDataList());
            // The page numbers are compared as strings. With total "3", page "2" marks the last
            // row as not last and page "3" marks it as last, which the adapter can use for the
            // list's final row.
            if (requestBean.getPageNum().equals(orderListBean.getData().getTotalPageCount())) {
                orderList.get(orderList.size() - 1).setLast(true);
            } else {
                orderList.get(orderList.size() - 1).setLast(false);
            }
            orderAdapter.notifyDataSetChanged();
            if (listView != null) {
                listView.onRefreshComplete();
            }

            // Pull-up (mode BOTH) stays available only while the last row is not the final one, so
            // after page "3" of "3" only pull-down remains.
            if (orderList.get(orderList.size() - 1).isLast()) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            showLoadFailure();
        }
    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void showLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoadFailure();
    }

    @Override
    public void onOrderClicked(OrderListBean.DataBean.DataListBean orderListBean) {
        if (PatchProxy.proxy(new Object[]{orderListBean}, this, changeQuickRedirect, false, 26684, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_LIST_CANCEL);
        if (orderListBean == null || TextUtils.isEmpty(orderListBean.getOrderCode())) {
            return;
        }
        showCancelDialog(orderListBean);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the presenter first. It then handles request 1001 with result
        // 200 itself, treating the first entry of the "codelist" extra as a scanned code.
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 26685, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        ((OrderListPresenter) presenter).onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode) {
            if (200 == resultCode && null != data) {
                ArrayList<String> codelist = data.getStringArrayListExtra("codelist");
                String result = codelist.get(0);
                handleScanResult(result);
            }
        }
    }

    private void handleScanResult(String scanResult) {
        if (PatchProxy.proxy(new Object[]{scanResult}, this, changeQuickRedirect, false, 26686, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only pay way "2" shows anything: a toast made of the alipay string followed by the
        // scanned text.
        if ("2".equals(payWayCode)) {
            SuningToast.showMessage(getActivity(), getResources().getString(R.string.alipay) + scanResult);
        } else if ("3".equals(payWayCode)) {

        }
    }

    /**
     * Asks for confirmation before cancelling. The left button only logs a statistics event, and
     * the right button sends the cancel request.
     */
    private void showCancelDialog(final OrderListBean.DataBean.DataListBean orderListBean) {
        if (PatchProxy.proxy(new Object[]{orderListBean}, this, changeQuickRedirect, false, 26687, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String title = "";
        String content = getString(R.string.mining_sales_order_cancel_order_message);
        String leftText = getString(R.string.pub_cancel);
        String rightText = getString(R.string.pub_confirm);

        showConfirmDialog(title, content, leftText,
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26701, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent("点击取消", "1120303");
                    }
                }, rightText, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26702, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent("点击确认", "1120302");
                        ((OrderListPresenter) presenter).cancelOrder(storeCode, orderListBean.getOrderCode(), PayUtils.getCashierStoreCode(getActivity()), LoginSession.getUserId());
                        selectedOrder = orderListBean;
                    }
                });
    }

    @Override
    public void setSelectedOrder(OrderListBean.DataBean.DataListBean selectedOrder) {
        this.selectedOrder = selectedOrder;
        clickedOrder = selectedOrder;
    }

    @Override
    public void requestOrderDetail(OrderListBean.DataBean.DataListBean orderListBean) {
        if (PatchProxy.proxy(new Object[]{orderListBean}, this, changeQuickRedirect, false, 26688, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        clickedOrder = orderListBean;
        ((OrderListPresenter) presenter).queryOrderDetail(orderListBean.getOrderCode());
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_LIST_PAY);
    }

    @Override
    public void onOrderDetailLoaded(NewOrderDetailBean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26689, new Class[]{NewOrderDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        orderDetail = result;
        ((OrderListPresenter) presenter).setPayTypeListener(new PayTypeCallback.Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPayTypesLoaded(List<MobilePayType.PayType> payTypes) {
                if (PatchProxy.proxy(new Object[]{payTypes}, this, changeQuickRedirect, false, 26703, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                showPayWays(PayUtils.toPayWayBeans(payTypes, getActivity(), true, true));
            }

            @Override
            public void onPayTypesEmpty() {
            }
        });
        // Cashier stores query pay types with the cashier store code, and all others with the
        // login store code.
        if (PayUtils.isCashierStore()) {
            ((OrderListPresenter) presenter).queryPayTypes(PayUtils.getCashierStoreCode(getContext()));
        } else {
            ((OrderListPresenter) presenter).queryPayTypes(LoginSession.getStoreCode());
        }
    }

    private void showPayWays(final List<MSTPayWayBean> payWays) {
        // Opens the pay-way dialog. Its last argument is true only for stores that are not cashier
        // stores.
        if (PatchProxy.proxy(new Object[]{payWays}, this, changeQuickRedirect, false, 26690, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        OrderDialogs.showPayWayDialogWithMode(getActivity(), new OrderDialogs.PayWayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPayWaySelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 26704, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The position indexes the same payWays list that was given to the dialog.
                MSTPayWayBean bean = payWays.get(position);

                // Kept in the field so a later scan result can be matched to this choice.
                payWayCode = bean.getPayWayCode();
                // Each branch reads orderDetail for the amount and sends its payAmount.
                if ("-1".equals(payWayCode)) {
                    AppendPayParams params = new AppendPayParams();
                    params.setPayMoney(orderDetail.getPayAmount())
                            .setOrderCode(orderDetail.getOrderCode())
                            .setShopCode(orderDetail.getStoreCode());
                    PayCashierUtil.startAppendPay(getActivity(), params);
                } else if ("6".equals(payWayCode)) {
                    JieXinPayParams params = new JieXinPayParams();
                    params.setOrderCode(orderDetail.getOrderCode())
                            .setMoney(orderDetail.getPayAmount());
                    PayCashierUtil.startJieXinPay(getActivity(), params);
                } else if ("BSCANC".equals(payWayCode)) {
                    MobilePayType.PayType payType = bean.getPayType();
                    // Without pay-type data, scan pay ends quietly.
                    if (payType == null) {
                        return;
                    }
                    // When the store's switch for this pay type is off, a message dialog is shown
                    // and no scan screen opens.
                    if (!payType.isSwitchOpen()) {
                        showMessageDialog("当前店铺尚未开通扫码付业务，请至收银台收款\n可联系店长在零售云管家-工作台-收银配置中开启银联扫码付", "我知道了");
                        return;
                    }
                    ScanPayParams params = new ScanPayParams();
                    // Unlike the other branches, the order code here comes from clickedOrder, not
                    // from orderDetail.
                    params.setOrderCode(clickedOrder.getOrderCode())
                            .setStoreCode(LoginSession.getStoreCode())
                            .setTradeAmount(orderDetail.getPayAmount())
                            .setTradeCode(payType.getTradeCode())
                            .setTradeChannel(payType.getTradeChannel());
                    new IntentNavigator(getContext()).openPayScan(params);
                } else {
                    // Any other code pays the whole detail amount as a single combination entry
                    // under the chosen code. resolvePayCode(payWayCode, 2) supplies the integer
                    // code that submitPay takes.
                    String orderCode = orderDetail.getOrderCode();
                    String tradeAmount = orderDetail.getPayAmount();
                    List<MSTCombinationPayBean> payBeanList = new ArrayList<>();
                    payBeanList.add(new MSTCombinationPayBean(tradeAmount, payWayCode));
                    int uniquecode = PayCashierUtil.resolvePayCode(payWayCode, 2);
                    ((OrderListPresenter) presenter).submitPay(payBeanList, orderCode, uniquecode);

                }
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26705, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent("点击关闭", "1350201");
            }
        },payWays, !PayUtils.isCashierStore());
    }

    @Override
    public void onCancelSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26691, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ToastUtil.showMessage(getActivity(), getResources().getString(R.string.order_list_cancel_order_success));
        if (selectedOrder != null) {
            selectedOrder.setOrderState("-1");
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelResult(CancelOrderResp result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26692, new Class[]{CancelOrderResp.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNull(result) && GeneralUtils.isNotNullOrZeroLenght(result.getMsg()) && GeneralUtils.isNotNullOrZeroLenght(result.getCode())) {
            if ("DAS_ORDER_0016".equals(result.getCode())) {
                ((OrderListPresenter) presenter).queryOrderList(requestBean);
            }
        }
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public void onReturnDetailLoaded(ReturnOrderDetailBean result) {

    }

    @Override
    public void onRequestFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(null);
    }


    /**
     * Event 1111 marks selectedOrder exactly as onCancelSuccess does. Event 1114 reloads from page
     * 1, but only if an order was opened for payment here. Event 1118 rebuilds the request,
     * resetting the page and re-reading the buyer filter, and then reloads from page 1.
     */
    public void onSuningEvent(OrderRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26694, new Class[]{OrderRefreshEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (OrderRefreshEvent.TYPE_REFRESH_CANCEL_ORDER == event.getType()) { // 取消订单刷新
            if (selectedOrder != null) {
                selectedOrder.setOrderState("-1");
                orderAdapter.notifyDataSetChanged();
            }
        } else if (OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS == event.getType()) {
            if (clickedOrder != null) {
                reloadOrders();
            }
        } else if (OrderRefreshEvent.TYPE_PICKUP_ORDER_SUCCESS == event.getType()) {
            initRequestBean();
            requestOrderList();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregisters the EventBus subscription made in initViews. Because rootView is kept across
        // view recreation, the subscription lasts for the fragment's whole life, not just its
        // view's.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos00022_pgcate:10009_pgtitle:订单列表_lsyshopid_roleid";
    }

    public OrderListPresenter createPresenter() {
        // Passes this fragment for both of the presenter's constructor arguments.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26697, new Class[0], OrderListPresenter.class);
        if (proxyResult.isSupported) {
            return (OrderListPresenter) proxyResult.result;
        }
        return new OrderListPresenter(this, this);
    }
}
