/*
 * Shows a paged, pull-to-refresh list of return orders for one store and pay status, and handles
 * cancel and refund actions on its rows. Creating the view inflates it once, binds views, then
 * setupAdapter fills the request and loads page 1 through a PayPresenter. Paging state lives in
 * requestBean's page number together with totalPages. The OrderListView callbacks append results,
 * step the page back on an empty page, and switch pull-up loading on or off. Refund runs in two
 * steps: a detail query, then a pay-type check before the refund cashier starts. Cancel success
 * and refresh events both reload from page 1.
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
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTReturnOrderListAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderListView;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.BaseOrderFragment;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderListFragment extends BaseOrderFragment implements MSTReturnOrderListAdapter.OrderButtonListener,
        OrderListView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private PullToRefreshListView listView;
    private CustomsEmptyView emptyView;
    /**
     * Filled by newInstance, or read back from the arguments in initRequest when the field is
     * null.
     */
    private String payStatus;

    /**
     * Read from LoginSession in setupAdapter before initRequest runs; the request and the cancel
     * call both use it.
     */
    private String storeCode;

    /**
     * Holds the current page number as a string. It is shared by pull-down, pull-up, result
     * handling and reloads.
     */
    private NewOrderListRequestBean requestBean;

    // 列表数据源
    private List<OrderListBean.DataBean.DataListBean> orderList = new ArrayList<>();

    // 页码总量
    private int totalPages;

    // 适配器
    private MSTReturnOrderListAdapter adapter;

    /**
     * Nothing in this class assigns it, so handleScanResult's branches depend on its value being
     * set elsewhere.
     */
    private String refundPayType;

    /**
     * Stored from the latest detail response, before that response is validated.
     */
    private ReturnOrderDetailBean orderDetail;

    @Override
    public PayValidationCallback createPresenter() {
        // PayPresenter implements the callback type, and this fragment's presenter field is cast
        // to PayPresenter wherever it is used.
        return buildPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28778, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28779, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
    }

    /**
     * 构建
     */
    public static ReturnOrderListFragment newInstance(String payStatus) {
        // Static guard: it passes null as the target and true for the static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payStatus}, null, changeQuickRedirect, true, 28780, new Class[]{String.class}, ReturnOrderListFragment.class);
        if (result.isSupported) {
            return (ReturnOrderListFragment) result.result;
        }
        ReturnOrderListFragment fragment = new ReturnOrderListFragment();
        // This is kept on the field and in the arguments, and initRequest copies it into the request.
        fragment.payStatus = payStatus;
        Bundle args = new Bundle();
        // The arguments copy is kept along with the field, because initRequest reads it back
        // whenever the field is null.
        args.putString("payStatus", payStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28781, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Setup runs only when no view is cached, so the list, the adapter and the first load
        // happen once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mstorder_list, container, false);
            bindViews();
            setupPullToRefresh();
            setupAdapter();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached view may still be attached to an earlier container. Android rejects adding a
        // child that already has a parent, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    /**
     * 配置下拉刷新
     */
    private void setupPullToRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect,
                        false, 28808, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Pull-down always restarts at page 1, and onOrdersLoaded then clears the list
                // before adding rows.
                requestBean.setPageNum("1");
                loadOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect,
                        false, 28809, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Example: with totalPages 3 and page "2", the page becomes "3" and loads. At "3"
                // nothing is requested. If the last load came back empty, handleEmptyResult has
                // already stepped the page back.
                if (StringUtil.parseIntByString(requestBean.getPageNum()) != totalPages) {
                    requestBean.setPageNum(String.valueOf(StringUtil.
                            parseIntByString(requestBean.getPageNum()) + 1));
                    loadOrders();
                }
            }
        });
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Registration is guarded against a double register, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without an activity the two views stay null, and the listView calls in
        // setupPullToRefresh and setupAdapter depend on them being bound.
        if (getActivity() == null) {
            return;
        }
        emptyView = (CustomsEmptyView) rootView.findViewById(R.id.empty_view);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.mining_sales_order_list);
    }

    /**
     * 初始化列表适配器
     */
    private void setupAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        storeCode = LoginSession.getStoreCode();
        adapter = new MSTReturnOrderListAdapter(getActivity(), orderList,
                ReturnOrderListFragment.this);
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        // Starts with pull-down only. onOrdersLoaded turns on BOTH when more pages remain.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setEmptyView(emptyView);
        // Order matters here: storeCode must be read before initRequest copies it, and initRequest
        // must create requestBean before loadOrders, which does nothing while it is null.
        initRequest();
        // 请求网络
        loadOrders();
    }

    /**
     * 初始化请求Bean
     */
    private void initRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A bean passed in through setRequestBean is reused, but its page, size, pay status and
        // store code are all overwritten below.
        if (requestBean == null) {
            requestBean = new NewOrderListRequestBean();
        }
        if (payStatus == null && getArguments() != null) {
            payStatus = getArguments().getString("payStatus");
        }
        requestBean.setPageNum("1");
        requestBean.setPageSize("10");
        requestBean.setPayStatus(payStatus);
        requestBean.setStoreCode(storeCode);
    }

    /**
     * 加载订单
     */
    public void loadOrders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only sends the query when both the presenter and the request exist. Results come back
        // through onOrdersLoaded and onListEmpty.
        if (GeneralUtils.isNotNull(presenter)
                && GeneralUtils.isNotNull(requestBean)) {
            ((PayPresenter) presenter).queryOrderList(requestBean);
        }
    }

    /**
     * 请求结果为空时的处理
     */
    private void handleEmptyResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // On page 1 an empty result means no orders, so the list is cleared and the empty view
        // shows its image and text.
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
                emptyView.setText(getString(R.string.order_list_no_product_order));
                emptyView.setTextColor(getResources().getColor(R.color.pub_color_BBBBBB));
                emptyView.setImage(R.mipmap.bg_order_search_empty);
            }
        } else {
            // On a later page an empty result undoes the increment made by pull-up. Example: page
            // "4" returns nothing and the page goes back to "3", so the next pull-up asks for 4
            // again.
            requestBean.setPageNum(String.valueOf(StringUtil.
                    parseIntByString(requestBean.getPageNum()) - 1));
        }
        if (listView != null) {
            // Always called, on both branches, to end the refresh indicator.
            listView.onRefreshComplete();
        }
    }

    /**
     * 隐藏空布局
     */
    private void hideEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28791, new Class[0], Void.TYPE).isSupported) {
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
    public void onOrdersLoaded(OrderListBean orders) {
        if (PatchProxy.proxy(new Object[]{orders}, this, changeQuickRedirect, false, 28792, new Class[]{OrderListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        hideEmptyView();
        // Page "1" replaces the list instead of appending, so reloads after a cancel or refresh
        // event don't duplicate rows.
        if ("1".equals(requestBean.getPageNum())) {
            orderList.clear();
            adapter.notifyDataSetChanged();
        }
        // A null or empty data list is handled like an empty result. getData() itself is not
        // checked for null.
        if (GeneralUtils.isNotNullOrZeroSize(orders.getData().getDataList())) {
            totalPages = StringUtil.parseIntByString(orders.getData().getTotalPageCount());
            orderList.addAll(orders.getData().getDataList());
            // The page number and the total are compared as strings. Example: total "3" and page
            // "3" mark the final row as last; page "2" marks it not last.
            if (requestBean.getPageNum().equals(orders.getData().getTotalPageCount())) {
                orderList.get(orderList.size() - 1).setLast(true);
            } else {
                orderList.get(orderList.size() - 1).setLast(false);
            }
            adapter.notifyDataSetChanged();
            if (listView != null) {
                listView.onRefreshComplete();
            }
            // Pull-up is enabled only while the last row is not marked last. Example: page "2" of
            // "3" gives BOTH, page "3" of "3" gives pull-down only.
            if (orderList.get(orderList.size() - 1).isLast()) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            handleEmptyResult();
        }
    }

    @Override
    public void onListEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28793, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        handleEmptyResult();
    }

    @Override
    public void onRefreshEmpty() {
    }

    @Override
    public void onItemClick(OrderListBean.DataBean.DataListBean orderItem) {
    }

    @Override
    public void onActionClick(final OrderListBean.DataBean.DataListBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 28794, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent("点击取消订单", "1120301");
        // The click is logged before the check, so even rows without an order code are counted.
        if (bean == null || TextUtils.isEmpty(bean.getOrderCode())) {
            return;
        }
        showCancelDialog(bean);
    }

    @Override
    public void onRefundClick(final OrderListBean.DataBean.DataListBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 28795, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ((PayPresenter) presenter).queryOriginalOrderDetail(bean.getOrderCode());
        StatisticsToolsUtil.setClickEvent("点击退款", "1170601");
    }

    @Override
    public void onNewOrderDetail(NewOrderDetailBean detail) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 28796, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each result is first passed on to the presenter. Only request code 1001 with result 200
        // and non-null data is read as a scan.
        super.onActivityResult(requestCode, resultCode, data);
        ((PayPresenter) presenter).onActivityResult(
                requestCode, resultCode, data);
        // 扫码返回
        if (1001 == requestCode &&
                200 == resultCode
                && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("codelist");
            handleScanResult(list.get(0));
        }
    }

    /**
     * 处理扫描返回结果
     *
     * @param result 扫码内容
     */
    private void handleScanResult(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28797, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only refund pay type "2" shows a toast, made from the alipay string plus the scanned
        // text.
        if ("2".equals(refundPayType)) {
            SuningToast.showMessage(getActivity(),
                    getResources().getString(R.string.alipay) + result);
        } else if ("3".equals(refundPayType)) {

        }
    }

    /**
     * 取消订单
     */
    private void showCancelDialog(final OrderListBean.DataBean.DataListBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 28798, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first button only logs a click. The confirm button sends the cancel request, whose
        // outcome comes back through onCancelSucceeded or onCancelFailed.
        showConfirmDialog("", getString(R.string.mining_sales_order_cancel_order_message),
                getString(R.string.pub_cancel), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 28810, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent("点击取消", "1170103");
                    }
                }, getString(R.string.pub_confirm), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 28811, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent("点击确认", "1170102");
                        ((PayPresenter) presenter).cancelOrder(storeCode, bean.getOrderCode(),
                                PayUtils.getDeviceInfo(getActivity()),
                                LoginSession.getAccountNo());
                    }
                });
    }

    @Override
    public void onOrderDetailLoaded(ReturnOrderDetailBean detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 28799, new Class[]{ReturnOrderDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        orderDetail = detail;
        // A null detail or an empty pay-info list stops the flow with an error toast and a log
        // entry, and the cashier is not opened.
        if (detail == null || !GeneralUtils.isNotNullOrZeroSize(detail.getPayInfo())) {
            ToastUtil.showMessage(getString(R.string.refund_info_error));
            SuningLog.e(TAG, "getOriginalOrderDetailSuccess: 退款信息有误，订单详情bean为空");
            return;
        }
        List<OrderPayInfoBean> refundInfoList = detail.getPayInfo();
        // Checks every pay type before any refund starts. The first unsupported one shows a toast
        // naming its method and ends the flow, so mixed payments go all-or-nothing.
        for (int i = 0, size = refundInfoList.size(); i < size; i++) {
            String payType = refundInfoList.get(i).getPayType();
            if (!PayUtils.isPayTypeSupported(getActivity(), payType)) {
                String payTypeName = PayCashierUtil.getPayMethodName(getActivity(), payType);
                ToastUtil.showMessage(getString(R.string.please_to_cashier_desk, payTypeName));
                return;
            }
        }

        // Refund parameters are built from both the pay-info list and the full detail.
        PayCashierUtil.startRefundCashier(getActivity(), PayCashierUtil.buildRefundParamsFromDetail(refundInfoList, detail));
    }

    @Override
    public void onCancelSucceeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.showMessage(getActivity(), getResources().getString(
                R.string.order_list_cancel_order_success));
        // This reloads from the first page so the list is rebuilt.
        requestBean.setPageNum("1");
        loadOrders();
    }

    @Override
    public void onCancelFailed(CancelOrderResp message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28802, new Class[]{CancelOrderResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only code DAS_ORDER_0016, with a non-empty message, refreshes the list. The refresh uses
        // the current request, whose page is not reset. The failure message is shown in every
        // case.
        if (GeneralUtils.isNotNull(message)
                && GeneralUtils.isNotNullOrZeroLenght(message.getMsg())
                && GeneralUtils.isNotNullOrZeroLenght(message.getCode())
                && "DAS_ORDER_0016".equals(message.getCode())) {
            ((PayPresenter) presenter).refreshOrderList(requestBean);
        }
        MSTNetBackUtils.showFailedMessage(message);
    }

    @Override
    public void onNetError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null argument is passed because a network error has no server response to show.
        MSTNetBackUtils.showFailedMessage(null);
    }

    /**
     * 订单状态改变事件
     */
    public void onSuningEvent(OrderRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28804, new Class[]{OrderRefreshEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only event types 1111, 1114 and 1115 trigger a reload, from page "1"; all other types are
        // ignored.
        if (OrderRefreshEvent.TYPE_REFRESH_CANCEL_ORDER == event.getType()) {
            // All three matching event types run the same reset and reload.
            requestBean.setPageNum("1");
            loadOrders();
        } else if (OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS == event.getType()) {
            requestBean.setPageNum("1");
            loadOrders();
        } else if (OrderRefreshEvent.TYPE_REFRESH_RETURN_MONEY_SUCCESS == event.getType()) {
            requestBean.setPageNum("1");
            loadOrders();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The guard makes this safe even if bindViews never registered the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos00043_pgcate:10009_pgtitle:退货单列表_lsyshopid_roleid";
    }

    public PayPresenter buildPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28807, new Class[0], PayPresenter.class);
        if (result.isSupported) {
            return (PayPresenter) result.result;
        }
        // The fragment is passed twice, once for each role the constructor takes.
        return new PayPresenter(this,this);
    }

    /**
     * Only takes effect if called before initRequest runs, which keeps this bean but resets its
     * fields.
     */
    public void setRequestBean(NewOrderListRequestBean requestBean) {
        this.requestBean = requestBean;
    }
}
