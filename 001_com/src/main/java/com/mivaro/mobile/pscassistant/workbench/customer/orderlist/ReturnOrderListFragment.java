/*
 * Shows a customer's return orders in a pull-to-refresh list that loads 10 orders per page. On the
 * first onCreateView, initViews registers with EventBus and finds the views, initRefreshListener
 * adds the pull handlers, and initAdapter binds the list, builds requestBean and loads page 1.
 * loadOrders passes requestBean to the OrderListPresenter held in the inherited areaLayout field.
 * Its callbacks fill the shared orderList and totalPages, and they change the page number stored
 * in requestBean, which every path uses as its paging cursor. Pull-down, successful cancellation
 * and refresh events set the page to "1" before reloading. Cancel, refund and scan-result actions
 * also go through the same presenter.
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
import com.mivaro.mobile.pscassistant.workbench.customer.presenter.OrderListPresenter;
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
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.BaseOrderFragment;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderListFragment extends BaseOrderFragment
        implements MSTReturnOrderListAdapter.OrderButtonListener, OrderListView {

    /**
     * Shared by every PatchProxy.proxy call in this class; whenever it yields no supported
     * redirect, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderType = "1";
    private String queryType = "0";

    private View rootView;
    private CustomsEmptyView emptyView;
    private PullToRefreshListView listView;
    private MSTReturnOrderListAdapter listAdapter;
    /**
     * Given to the adapter when it is built and then changed in place; every clear or addAll is
     * followed by notifyDataSetChanged.
     */
    private List<OrderListBean.DataBean.DataListBean> orderList = new ArrayList<>();
    /**
     * Holds the page number as a String, parsed with StringUtil.parseIntByString whenever
     * arithmetic is needed; loads go through loadOrders, and those triggered by pull-down, cancel
     * success and refresh events first reset it to "1".
     */
    private NewOrderListRequestBean requestBean;
    /**
     * Set only when a non-empty page arrives, so it stays 0 until the first successful load.
     */
    private int totalPages;
    private String storeCode;
    private String payType;
    /**
     * Assigned in onOrderDetailLoaded before that method validates it, so it can hold null.
     */
    private ReturnOrderDetailBean returnOrderDetail;

    @Override
    public PayValidationCallback createPresenter() {
        // Defers to ensurePresenter, which builds a new OrderListPresenter on each call unless a
        // redirect supplies one.
        return ensurePresenter();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26713, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 26714, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            super.onAttach(activity);
        }
    }

    public static ReturnOrderListFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26715, new Class[0], ReturnOrderListFragment.class);
        if (result.isSupported) {
            return (ReturnOrderListFragment) result.result;
        }
        ReturnOrderListFragment fragment = new ReturnOrderListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26716, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (!result.isSupported) {
            // Views, listeners and the adapter are set up only on the first call, and that setup
            // also starts the first page load.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_mstorder_list, container, false);
                initViews();
                initRefreshListener();
                initAdapter();
            }
            // A reused root can still belong to its old container, and adding a view that already
            // has a parent throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        return (View) result.result;
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26717, new Class[0], Void.TYPE).isSupported) {
            super.onResume();

        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26718, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
        }
    }

    private void initRefreshListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26719, new Class[0], Void.TYPE).isSupported) {
            // Of the two handlers, a restarts from page 1 and b loads the next page.
            listView.a(new PullToRefreshBase.d<ListView>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void a(PullToRefreshBase<ListView> refreshView) {
                    if (!PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 26744, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                        // Resets to the first page, so onOrderListLoaded will replace the list
                        // instead of appending to it.
                        requestBean.setPageNum("1");
                        loadOrders();
                    }
                }

                @Override
                public void b(PullToRefreshBase<ListView> refreshView) {
                    if (!PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 26745, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                        // Advances only while the current page differs from totalPages: at "2" of
                        // 3 it requests "3"; at "3" of 3 nothing is loaded.
                        if (StringUtil.parseIntByString(requestBean.getPageNum()) != totalPages) {
                            requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) + 1));
                            loadOrders();
                        }
                    }
                }
            });
        }
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26721, new Class[0], Void.TYPE).isSupported) {
            // The check keeps a second call from registering twice; onDestroy removes the
            // registration.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // The two views are looked up only while the fragment is attached to an Activity.
            if (getActivity() != null) {
                emptyView = (CustomsEmptyView) rootView.findViewById(R.id.empty_view);
                listView = (PullToRefreshListView) rootView.findViewById(R.id.mining_sales_order_list);
            }
        }
    }

    private void initAdapter() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26722, new Class[0], Void.TYPE).isSupported) {
            // Read here because initRequestBean copies storeCode into the request that follows.
            storeCode = LoginSession.getStoreCode();
            listAdapter = new MSTReturnOrderListAdapter(getActivity(), orderList, this);
            ((ListView) listView.i()).setAdapter(listAdapter);
            // Only pull-down is allowed at first; onOrderListLoaded turns on pull-up when more
            // pages remain.
            listView.a(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.a(emptyView);
            // The request must exist before loadOrders, which does nothing when requestBean is
            // null.
            initRequestBean();
            loadOrders();
        }
    }

    private void initRequestBean() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26723, new Class[0], Void.TYPE).isSupported) {
            requestBean = new NewOrderListRequestBean();
            requestBean.setPageNum("1");
            // Every request asks for 10 orders per page.
            requestBean.setPageSize("10");
            requestBean.setStoreCode(storeCode);
            // The buyer filter comes from the stored customer mobile preference, or "" when none
            // is saved.
            requestBean.setBuyerInfo(SuningSP.getInstance().getPreferencesVal("customer_info_details_mobile", ""));
            requestBean.setQueryBorder("0");
        }
    }

    public void loadOrders() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26724, new Class[0], Void.TYPE).isSupported) {

            // When the presenter or request is missing, nothing is sent and no callback follows,
            // so the refresh state is not reset here.
            if (GeneralUtils.isNotNull(areaLayout) && GeneralUtils.isNotNull(requestBean)) {
                ((OrderListPresenter) areaLayout).queryCancelOrders(requestBean);
            }
        }
    }

    /**
     * 显示空布局或错误信息
     */
    private void showEmptyOrFailure() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26725, new Class[0], Void.TYPE).isSupported) {
            if (getActivity() == null) {
                return;
            }
            // A failure or empty result on page 1 clears the list and shows the empty view. On a
            // later page, the page number is stepped back so the next pull-up asks for the same
            // page again: a failed "3" becomes "2", and the next pull-up requests "3" once more.
            if (StringUtil.parseIntByString(requestBean.getPageNum()) == 1) {
                orderList.clear();
                listAdapter.notifyDataSetChanged();
                if (listView != null) {
                    listView.a(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // The empty view is only shown when it is currently GONE; setting the text and
                // image still happens whenever it exists.
                if (emptyView != null && emptyView.getVisibility() == View.GONE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (null != emptyView) {
                    emptyView.setEmptyText("暂无消费记录");
                    emptyView.setEmptyImage(R.mipmap.order_empty);
                }
            } else {
                requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) - 1));
            }
            if (listView != null) {
                listView.o();
            }
        }
    }

    /**
     * 隐藏空布局
     */
    private void hideEmptyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26726, new Class[0], Void.TYPE).isSupported) {
            if (getActivity() == null) {
                return;
            }
            if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOrderListLoaded(OrderListBean orderListBean) {
        if (!PatchProxy.proxy(new Object[]{orderListBean}, this, changeQuickRedirect, false, 26727, new Class[]{OrderListBean.class}, Void.TYPE).isSupported) {
            hideEmptyView();
            // Page 1 replaces the list, while later pages are appended after the orders already
            // shown.
            if ("1".equals(requestBean.getPageNum())) {
                orderList.clear();
                listAdapter.notifyDataSetChanged();
            }
            // A null or empty data list is treated like a failure, so an empty page 2 steps the
            // page number back to 1.
            if (GeneralUtils.isNotNullOrZeroSize(orderListBean.getData().getDataList())) {
                // Refreshed from every non-empty response, so the pull-up limit follows the
                // server's latest total.
                totalPages = StringUtil.parseIntByString(orderListBean.getData().getTotalPageCount());
                orderList.addAll(orderListBean.getData().getDataList());
                // The page strings are compared directly; with pageNum "3" and total "3", the
                // newest last item is marked last, otherwise it is unmarked.
                if (requestBean.getPageNum().equals(orderListBean.getData().getTotalPageCount())) {
                    orderList.get(orderList.size() - 1).setLast(true);
                } else {
                    orderList.get(orderList.size() - 1).setLast(false);
                }
                listAdapter.notifyDataSetChanged();
                if (listView != null) {
                    listView.o();
                }
                // The flag on the newest item chooses the mode: the last page allows only
                // pull-down, while earlier pages allow both directions so pull-up can fetch more.
                if (orderList.get(orderList.size() - 1).isLast()) {
                    listView.a(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    listView.a(PullToRefreshBase.Mode.BOTH);
                }
            } else {
                showEmptyOrFailure();
            }
        }
    }

    @Override
    public void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26728, new Class[0], Void.TYPE).isSupported) {
            // A failed load uses the same path as an empty result, so the page number is stepped
            // back on later pages.
            showEmptyOrFailure();
        }
    }

    @Override
    public void onNoMoreData() {

    }

    /**
     * 取消订单按钮
     */
    @Override
    public void onActionClick(OrderListBean.DataBean.DataListBean orderDataBean) {
        if (!PatchProxy.proxy(new Object[]{orderDataBean}, this, changeQuickRedirect, false, 26729, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            StatisticsToolsUtil.setClickEvent("点击取消订单", "1120301");
            // The click is recorded before this check, so ignored clicks on an order with no code
            // are still counted.
            if (orderDataBean == null || TextUtils.isEmpty(orderDataBean.getOrderCode())) {
                return;
            }
            // Cancelling happens only after the user confirms in the dialog built by
            // showCancelDialog.
            showCancelDialog(orderDataBean);
        }
    }

    /**
     * 退款按钮
     */
    @Override
    public void onRefundClick(OrderListBean.DataBean.DataListBean orderDataBean) {
        if (!PatchProxy.proxy(new Object[]{orderDataBean}, this, changeQuickRedirect, false, 26730, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            ((OrderListPresenter) areaLayout).cancelOrder(orderDataBean.getOrderCode());
            StatisticsToolsUtil.setClickEvent("点击退款", "1170601");
        }
    }

    @Override
    public void onOrderDetailLoaded(ReturnOrderDetailBean refundOrderDetailBean) {
        if (!PatchProxy.proxy(new Object[]{refundOrderDetailBean}, this, changeQuickRedirect, false, 26734, new Class[]{ReturnOrderDetailBean.class}, Void.TYPE).isSupported) {
            returnOrderDetail = refundOrderDetailBean;
            // A null detail or an empty pay-info list shows an error toast and a log line, and no
            // refund screen is opened.
            if (refundOrderDetailBean == null
                    || !GeneralUtils.isNotNullOrZeroSize(refundOrderDetailBean.getPayInfo())) {
                ToastUtil.showMessage(getString(R.string.refund_info_error));
                SuningLog.e(TAG, "getOriginalOrderDetailSuccess: 退款信息有误，订单详情bean为空");
                return;
            }

            List<OrderPayInfoBean> payInfoList = refundOrderDetailBean.getPayInfo();
            int size = payInfoList.size();
            // Every pay type must be supported here; the first unsupported one stops with a toast
            // naming that method. With two entries where only the second is unsupported, the toast
            // names the second and no refund starts.
            for (int i = 0; i < size; i++) {
                String payType = payInfoList.get(i).getPayType();
                if (!PayUtils.isPayTypeSupported(getActivity(), payType)) {
                    ToastUtil.showMessage(getString(
                            R.string.please_to_cashier_desk,
                            PayCashierUtil.getPayMethodName(getActivity(), payType)));
                    return;
                }
            }

            // Reached only when every pay type passed the check; refund parameters are built from
            // the pay list and the full detail.
            PayCashierUtil.startRefundCashier(getActivity(),
                    PayCashierUtil.buildRefundParamsFromDetail(payInfoList, refundOrderDetailBean));
        }
    }

    @Override
    public void onCancelSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26736, new Class[0], Void.TYPE).isSupported) {
            ToastUtil.showMessage(getActivity(), getResources().getString(R.string.order_list_cancel_order_success));
            // After a successful cancel, the list reloads from the first page so the cancelled
            // order's new state appears.
            requestBean.setPageNum("1");
            loadOrders();
        }
    }

    @Override
    public void onCancelResult(CancelOrderResp cancelOrderResp) {
        if (!PatchProxy.proxy(new Object[]{cancelOrderResp}, this, changeQuickRedirect, false, 26737, new Class[]{CancelOrderResp.class}, Void.TYPE).isSupported) {
            String code = "DAS_ORDER_0016";
            // A re-query happens only when the response is non-null, has a non-empty message and a
            // non-empty code, and that code equals the constant above; it reuses the current
            // requestBean through queryOrders.
            if (GeneralUtils.isNotNull(cancelOrderResp) && GeneralUtils.isNotNullOrZeroLenght(cancelOrderResp.getMsg()) && GeneralUtils.isNotNullOrZeroLenght(cancelOrderResp.getCode()) && code.equals(cancelOrderResp.getCode())) {
                //该错误码下也重新查询单据列表
                ((OrderListPresenter) areaLayout).queryOrders(requestBean);
            }
            // The failure message is shown for every result, whether or not the list was queried
            // again.
            MSTNetBackUtils.showFailedMessage(cancelOrderResp);
        }
    }


    @Override
    public void onNewOrderDetailLoaded(NewOrderDetailBean orderDetailBean) {
    }

    @Override
    public void onItemClick(OrderListBean.DataBean.DataListBean bean) {
    }

    @Override
    public void onRequestFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26738, new Class[0], Void.TYPE).isSupported) {
            // Shows the generic failure message with no response object.
            MSTNetBackUtils.showFailedMessage(null);
        }
    }

    public void onSuningEvent(OrderRefreshEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26739, new Class[]{OrderRefreshEvent.class}, Void.TYPE).isSupported) {
            // Types 1111, 1114 and 1115 all reload starting again at page "1"; any other
            // type is ignored.
            if (OrderRefreshEvent.TYPE_REFRESH_CANCEL_ORDER == event.getType()) {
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
    }

    /**
     * 显示取消订单的dialog
     */
    private void showCancelDialog(final OrderListBean.DataBean.DataListBean dataBean) {
        if (!PatchProxy.proxy(new Object[]{dataBean}, this, changeQuickRedirect, false, 26733, new Class[]{OrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            // The dialog has an empty title. Its cancel button only records a click, while confirm
            // records a click and asks the presenter to look up the order by store code, order
            // code, device code and user code.
            showConfirmDialog("", getString(R.string.mining_sales_order_cancel_order_message),
                    getString(R.string.pub_cancel), new View.OnClickListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26746, new Class[]{View.class}, Void.TYPE).isSupported) {
                                StatisticsToolsUtil.setClickEvent("点击取消", "1170103");

                            }
                        }
                    }, getString(R.string.pub_confirm), new View.OnClickListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26747, new Class[]{View.class}, Void.TYPE).isSupported) {
                                StatisticsToolsUtil.setClickEvent("点击确认", "1170102");
                                ((OrderListPresenter) areaLayout).queryOrderByParams(storeCode, dataBean.getOrderCode(), PayUtils.getDeviceCode(getActivity()), LoginSession.getUserCode());
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26741, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Removes the registration made in initViews; the check avoids unregistering a
            // fragment that never registered.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public String getPagerStatistics() {
        // Concatenated page tag; the last keys are appended with no values after them.
        return "pageid:" + "lsypos00043" +
                "_pgcate:" + "10009" +
                "_pgtitle:" + "退货单列表" +
                "_lsyshopid" +
                "_roleid";
    }

    public OrderListPresenter ensurePresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26742, new Class[0], OrderListPresenter.class);
        if (result.isSupported) {
            return (OrderListPresenter) result.result;
        }
        // The fragment is passed as both constructor arguments.
        return new OrderListPresenter(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 26731, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            // The base class and the presenter both see every result before the scan branch below
            // runs.
            super.onActivityResult(requestCode, resultCode, data);
            ((OrderListPresenter) areaLayout).onActivityResult(requestCode, resultCode, data);
            // Only this specific request and result code pair with non-null data is handled, and
            // only the first entry of the "codelist" extra is used.
            if (1001 == requestCode && 200 == resultCode && data != null) {
                ArrayList<String> results = data.getStringArrayListExtra("codelist");
                //处理返回的第一个码
                handleScanCode(results.get(0));
            }
        }
    }

    private void handleScanCode(String authorizationCode) {
        if (!PatchProxy.proxy(new Object[]{authorizationCode}, this, changeQuickRedirect, false, 26732, new Class[]{String.class}, Void.TYPE).isSupported) {
            String payTypeAli = "2";
            String payTypeWechat = "3";
            // The payTypeAli case shows a toast with the Alipay label followed by the scanned
            // code; the payTypeWechat case and any other payType value do nothing.
            if (payTypeAli.equals(payType)) {
                SuningToast.showMessage(getActivity(), getResources().getString(R.string.alipay) + authorizationCode);
            } else if (payTypeWechat.equals(payType)) {
            }
        }
    }
}
