/*
 * Lists the return and exchange records of one order item and lets the user cancel a record or
 * start a refund for it. loadData reads the order codes and the payment list from the Intent and
 * closes the page when the payment list is null or empty. Otherwise it asks
 * ReturnRecorderPresenter for the records, keyed by the extended-warranty order code when one is
 * given and by the item code otherwise. Results arrive through the ReturnRecorderView callbacks,
 * which switch between the list and the empty view. A cancel passes through a confirm dialog to
 * presenter.cancelReturn. A refund is refused with a toast if any payment type cannot be refunded
 * here, and otherwise opens a refund cashier. Every reload uses the same code choice as the first
 * query.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.CustomsEmptyView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.adapter.MSTReturnChangeRecorderAdapter;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecord;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderData;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.presenter.ReturnRecorderPresenter;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.view.ReturnRecorderView;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Return record
 *
 */

public class MSTReturnChangeRecorderActivity extends SuningActivity implements View.OnClickListener ,
        MSTReturnChangeRecorderAdapter.ReturnItemListener, ReturnRecorderView {
    /**
     * Hot-patch hook checked by each PatchProxy.proxy guard below. When a patch reports support
     * for a method, that method returns early, or for newPresenter returns the patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private TextView titleView;
    private ListView recordList;
    private MSTReturnChangeRecorderAdapter adapter;
    private CustomsEmptyView emptyView;
    /**
     * The empty defaults apply only when the Intent is null. Otherwise loadData overwrites both
     * fields with getStringExtra, which yields null for a missing extra.
     */
    private String orderItemCode = "";
    private String orderCode = "";
    /**
     * The order's payments from the Intent. onReturnMoneyClick iterates over them and passes them
     * to buildRefundParamsFromRecord, and loadData finishes the page before any query when this is
     * null or empty.
     */
    private List<OrderPayInfoBean> orderDetailBeans;
    /**
     * selectedRecord is set when a cancel is confirmed. pendingRecord is set on each refund tap,
     * before the payment check runs.
     */
    private ReturnRecord selectedRecord, pendingRecord ;
    /**
     * When non-empty, this code replaces orderItemCode as the first argument of every
     * queryRecorder call in this class.
     */
    private String autoWarrantyOrderCode;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter so a patch can supply the presenter. Every later use casts the
        // presenter field to ReturnRecorderPresenter, so whatever is returned must be of that
        // type.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29546, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstreturn_change_recorder,R.color.pub_color_545266);
        initViews();
        initListeners();
        // loadData runs last because it may call finish, and because the query results are
        // delivered to the adapter and empty view created in initViews.
        loadData();
    }



    /**
     * Initialize page elements
     */
    private void initViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.return_change_recorder));
        recordList = findViewById(R.id.lv_return_change_recoder_list);
        emptyView = findViewById(R.id.empty_view);
        // The activity is both the context and the ReturnItemListener, so cancel and refund taps
        // on a row arrive at onCancelClick and onReturnMoneyClick.
        adapter = new MSTReturnChangeRecorderAdapter(this, this);
        recordList.setAdapter(adapter);
    }

    /**
     * Init listeners.
     */
    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(this);
    }

    /**
     * Load data from outer page
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an Intent, orderDetailBeans stays null, so the check below closes the page.
        if (null != getIntent()) {
            orderItemCode = getIntent().getStringExtra("orderItemCode");
            orderCode = getIntent().getStringExtra("orderCode");
            orderDetailBeans = getIntent().getParcelableArrayListExtra("order_detail_bean");
            autoWarrantyOrderCode = getIntent().getStringExtra("auto_extended_warranty_order_code");
        }
        if (!GeneralUtils.isNotNullOrZeroSize(orderDetailBeans)) {
            finish();
            return;
        }
        // The local variable shadows the field, so the second argument is still the order code
        // from the Intent. Example: with no warranty code and item code "A1" the query uses "A1";
        // with warranty code "W9" it uses "W9".
        String orderCode = TextUtils.isEmpty(autoWarrantyOrderCode)?orderItemCode: autoWarrantyOrderCode;
        ((ReturnRecorderPresenter) presenter).queryRecorder(orderCode, this.orderCode);

    }

    public ReturnRecorderPresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29550, new Class[0], ReturnRecorderPresenter.class);
        if (result.isSupported) {
            return (ReturnRecorderPresenter) result.result;
        }
        return new ReturnRecorderPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29551, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_RECORD_BACK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the list and shows the empty view. showRecords reverses this, so after either call
        // only one of the two views is visible.
        emptyView.setVisibility(View.VISIBLE);
        recordList.setVisibility(View.GONE);
        emptyView.setEmptyText(getString(R.string.no_return_records));
        emptyView.setEmptyImage(R.drawable.no_return_records_icon);
    }

    @Override
    public void showLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed load shows the same image and text as an empty result, and also hides the list.
        emptyView.setVisibility(View.VISIBLE);
        recordList.setVisibility(View.GONE);
        emptyView.setEmptyImage(R.drawable.no_return_records_icon);
        emptyView.setEmptyText(getString(R.string.no_return_records));
    }

    @Override
    public void showRecords(ReturnRecorderData returnRecorderData) {
        if (PatchProxy.proxy(new Object[]{returnRecorderData}, this, changeQuickRedirect, false, 29554, new Class[]{ReturnRecorderData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The empty view is hidden first, so a page left in the empty state shows the list again.
        // The adapter receives the whole data object in one call.
        emptyView.setVisibility(View.GONE);
        recordList.setVisibility(View.VISIBLE);
        adapter.notifyData(returnRecorderData);
    }

    @Override
    public void onCancelSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29555, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After a cancel, the records are queried again using the same code as the initial query.
        // Event type 1113 is posted for order screens; this screen itself reloads only on 1115.
        displayToast(getString(R.string.cancel_order_success));
        ((ReturnRecorderPresenter) presenter).queryRecorder(TextUtils.isEmpty(autoWarrantyOrderCode) ? orderItemCode : autoWarrantyOrderCode, orderCode);
        //Send a order refresh event
        EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_RETURN_CHANGE_ORDER_SUCCESS));
    }

    @Override
    public void showError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29556, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(null);
    }

    @Override
    public void reloadRecords(String msg) {
        // Repeats the query with the same code choice and order code as loadData.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29557, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ReturnRecorderPresenter) presenter).queryRecorder(TextUtils.isEmpty(autoWarrantyOrderCode) ? orderItemCode : autoWarrantyOrderCode, orderCode);
    }

    @Override
    public void onCancelClick(final ReturnRecord item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 29558, new Class[]{ReturnRecord.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tap itself only logs and opens a confirmation dialog. Nothing is sent to the
        // presenter unless the confirm button is pressed.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_RECORD_CANCEL);
        displayDialog("", getString(R.string.sure_cancel_return_change_recorder), getString(R.string.pub_cancel), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29561, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Declining only logs the choice, and the record and the list stay as they
                        // are.
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_RECORD_CANCEL_DIALOG_NO);
                    }
                }, getString(R.string.pub_confirm), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29562, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_RECORD_CANCEL_DIALOG_YES);
                        // Remembers which record this cancel request belongs to before the request
                        // is issued.
                        selectedRecord = item;
                        List<NameValuePair> params = new ArrayList<NameValuePair>();
                        // The request carries the logged-in account plus the record's own store
                        // code and return order code, not the sale order code held by this page.
                        params.add(new BasicNameValuePair("account", LoginSession.getAccount()));
                        params.add(new BasicNameValuePair("storeCode", item.getStoreCode()));
                        params.add(new BasicNameValuePair("orderCode", item.getReturnOrderCode()));
                        ((ReturnRecorderPresenter) presenter).cancelReturn(params);
                    }
                }
        );
    }

    @Override
    public void onReturnMoneyClick(final ReturnRecord item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 29559, new Class[]{ReturnRecord.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the payment check, so it changes even when the refund is refused below.
        pendingRecord = item;
        // Prompt the user if the payment does not support this time reimbursement operation
        for (int i = 0; i < orderDetailBeans.size(); i++) {
            // Every payment must support a refund here. Example: with two payments where only the
            // second is unsupported, the first passes, the toast names the second's payment
            // method, and no cashier opens.
            String payType = orderDetailBeans.get(i).getPayType();
            if(!PayUtils.supportsRefund(this, payType)){
                //Ask the user to refund at the original cashier desk
                ToastUtil.showMessage(getString(R.string.please_to_cashier_desk, PayCashierUtil.getPayMethodName(this, payType)));
                // This leaves the whole method, not just the loop, so startRefundCashier is
                // reached only when every payment passed.
                return;
            }
        }
        // Jump to reimbursement payment desk
        PayCashierUtil.startRefundCashier(this, PayCashierUtil.buildRefundParamsFromRecord(orderDetailBeans, item));

    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00048_pgcate:10009_pgtitle:退换货记录_lsyshopid_roleid";
    }

    public void onSuningEvent(OrderRefreshEvent orderRefreshEvent) {
        if (PatchProxy.proxy(new Object[]{orderRefreshEvent}, this, changeQuickRedirect, false, 29560, new Class[]{OrderRefreshEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (orderRefreshEvent.getType()) {
            // A finished refund reloads the list with the same arguments as loadData. Other event
            // types fall through without action.
            case OrderRefreshEvent.TYPE_REFRESH_RETURN_MONEY_SUCCESS:
                ((ReturnRecorderPresenter) presenter).queryRecorder(TextUtils.isEmpty(autoWarrantyOrderCode) ? orderItemCode : autoWarrantyOrderCode, orderCode);
                break;
        }
    }

}
