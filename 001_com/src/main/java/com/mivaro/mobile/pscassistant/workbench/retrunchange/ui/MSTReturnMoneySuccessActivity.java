/*
 * Shows the result screen after a store return refund. It reads an order code from the launching
 * intent, queries ReturnOrderDetailPresenter for the return detail, and fills the amount, order,
 * buyer, cashier and payment rows when showItem delivers it. When showSelectedIndex is called, the
 * content scroll view is swapped for a refresh row, and tapping that row repeats the query with
 * the stored orderCode. Each delivered detail starts a receipt print straight away and is kept in
 * returnOrderDetail for the print button. Results from other activities are forwarded to PayUtils.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.presenter.ReturnOrderDetailPresenter;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.view.ReturnOrderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店通，退款成功界面
 *
 */
public class MSTReturnMoneySuccessActivity extends SuningActivity implements View.OnClickListener, ReturnOrderListView {
    /**
     * Static redirect read by every PatchProxy.proxy guard in this class; when a guard reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backIcon;
    private TextView titleText;
    private TextView returnMoneyText;
    private TextView orderIdText;
    private TextView mobileText;
    private TextView operatorText;
    private TextView refundAmountText;
    private RelativeLayout refundMethodLayout;
    private TextView refundMethodText;
    private TextView printTicketButton;
    private TextView backHomeButton;
    /**
     * Starts empty, but initData may replace it with null when the extra is absent, so both load
     * paths check it with isNotNullOrZeroLenght first.
     */
    private String orderCode = "";
    private RelativeLayout selfPaidPayWayLayout;
    private TextView payWayValueText;
    private RelativeLayout payWayJxLayout;
    private TextView payWayJxValueText;
    private ScrollView scrollView;
    /**
     * Starts as an empty bean so the print button never passes null before a detail has arrived;
     * showOrderDetail replaces it with each loaded detail.
     */
    private ReturnOrderDetailBean returnOrderDetail = new ReturnOrderDetailBean();
    private LinearLayout refreshLayout;
    private TextView refreshText;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter so that method's PatchProxy guard also governs how the
        // presenter is created.
        return buildPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29593, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstreturn_money_success);
        // Views must be looked up before initData starts the query, because the view callbacks
        // write straight into these fields.
        initViews();
        initData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        scrollView = (ScrollView) findViewById(R.id.sv_return_success_data);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        // The toolbar back arrow is hidden on this screen; the back-home button leads to the main
        // tab instead.
        backIcon.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(getResources().getString(R.string.return_money_success));
        returnMoneyText = (TextView) findViewById(R.id.tv_return_money);
        orderIdText = (TextView) findViewById(R.id.tv_return_orderid);
        mobileText = (TextView) findViewById(R.id.tv_return_mobile);
        operatorText = (TextView) findViewById(R.id.tv_return_operator);
        refundAmountText = (TextView) findViewById(R.id.tv_refund_amount);
        refundMethodLayout = (RelativeLayout) findViewById(R.id.rl_refund_method);
        refundMethodText = (TextView) findViewById(R.id.tv_refund_method);
        printTicketButton = (TextView) findViewById(R.id.tv_return_print_ticket);
        backHomeButton = (TextView) findViewById(R.id.tv_return_back_home);
        refreshLayout = (LinearLayout) findViewById(R.id.lin_refresh);
        refreshText = (TextView) findViewById(R.id.tv_refresh);
        // All three clickable views share this activity's onClick, which dispatches on the view
        // id.
        refreshText.setOnClickListener(this);
        printTicketButton.setOnClickListener(this);
        backHomeButton.setOnClickListener(this);
        selfPaidPayWayLayout = (RelativeLayout) findViewById(R.id.rl_self_paid_pay_way);
        payWayValueText = (TextView) findViewById(R.id.tv_pay_way_value);
        payWayJxLayout = (RelativeLayout) findViewById(R.id.rl_pay_way_jx_value);
        payWayJxValueText = (TextView) findViewById(R.id.tv_pay_way_jx_value);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null) {
            // getStringExtra returns null when the key is missing, which overwrites the empty
            // default.
            orderCode = getIntent().getStringExtra("returnMoneyOrderCodeKey");
        }
        // With no usable order code nothing is queried, and the views keep their layout defaults.
        if (GeneralUtils.isNotNullOrZeroLenght(orderCode)) {
            loadOrderDetail(orderCode);
        }
    }

    private void showOrderDetail(ReturnOrderDetailBean orderDetail) {
        if (PatchProxy.proxy(new Object[]{orderDetail}, this, changeQuickRedirect, false, 29596, new Class[]{ReturnOrderDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null detail is ignored entirely, so returnOrderDetail keeps whatever it held before
        // and nothing is printed.
        if (GeneralUtils.isNotNull(orderDetail)) {
            returnOrderDetail = orderDetail;
            // The header amount and the refund amount row both come from getPayAmount, prefixed
            // with the global_yuan string.
            returnMoneyText.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(orderDetail
                    .getPayAmount()));
            orderIdText.setText(orderDetail.getOrderCode());
            mobileText.setText(orderDetail.getBuyerPhone());
            // The operator row is written only when both name and phone are non-empty, as name
            // followed by the phone in parentheses; otherwise it keeps its previous text.
            if (!TextUtils.isEmpty(orderDetail.getCashierName()) && !TextUtils.isEmpty(orderDetail.getCashierPhone())) {
                operatorText.setText(orderDetail.getCashierName() + "(" + orderDetail.getCashierPhone() + ")");
            }
            refundAmountText.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(orderDetail
                    .getPayAmount()));
            if (GeneralUtils.isNotNullOrZeroSize(orderDetail.getPayInfo())) {
                // Only the first payment entry sets the refund method name here; a non-numeric pay
                // type throws NumberFormatException, which is caught, leaving the text unchanged.
                OrderPayInfoBean info = orderDetail.getPayInfo().get(0);
                String payWayValue = "";
                try {
                    payWayValue = ReturnTextFormatter.getPayTypeName(this, Integer.valueOf(info.getPayType()));
                    refundMethodText.setText(payWayValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Runs after the first-entry name is set, so a label written by showPayInfo for an
                // entry with a positive amount replaces it.
                showPayInfo(orderDetail.getPayInfo());
            }
            // Printing starts automatically for every detail shown, including each one delivered
            // after a refresh tap.
            printTicket(1, orderDetail);
        }
    }

    private void showPayInfo(List<OrderPayInfoBean> payInfoList) {
        if (PatchProxy.proxy(new Object[]{payInfoList}, this, changeQuickRedirect, false, 29597, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each flag ends up holding only the amount check of the last entry of its kind, because
        // every matching entry reassigns it.
        boolean isJXPay = false;
        boolean isSelfPay = false;
        for (OrderPayInfoBean info : payInfoList) {
            try {
                // Pay type "6" feeds the Jx row and every other type feeds the self-paid row; with
                // several entries of one kind, the last one's amount text wins. Example: entries
                // type "6" with "0" and type "1" with "30" give isJXPay false and isSelfPay true,
                // so the refund method shows type 1's label and the split rows are not made
                // visible.
                if ("6".equals(info.getPayType())) {
                    isJXPay = GeneralUtils.parseDouble(info.getPayAmount()) > 0;
                    payWayJxValueText.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(info
                            .getPayAmount()));
                    if (isJXPay) {
                        refundMethodText.setText(ReturnTextFormatter.getPayTypeLabel(this, Integer.valueOf(info.getPayType())));
                    }
                } else {
                    // A non-numeric pay type throws here before the row text or the flag is set,
                    // and the catch below skips the rest of that entry.
                    String selfPayWayValue = ReturnTextFormatter.getPayTypeLabel(this, Integer.valueOf(info.getPayType()));
                    payWayValueText.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal
                            (info.getPayAmount()) + "(" + selfPayWayValue + ")");
                    // parseDouble is applied to the same amount string that was just displayed;
                    // the entry counts only if the result is above zero.
                    isSelfPay = GeneralUtils.parseDouble(info.getPayAmount()) > 0;
                    if (isSelfPay) {
                        refundMethodText.setText(ReturnTextFormatter.getPayTypeLabel(this, Integer.valueOf(info.getPayType())));
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        // Both payment parts present: show them separately instead of the single refund method row
        if (isJXPay && isSelfPay) {
            payWayJxLayout.setVisibility(View.VISIBLE);
            selfPaidPayWayLayout.setVisibility(View.VISIBLE);
            refundMethodLayout.setVisibility(View.GONE);
        }
    }

    public ReturnOrderDetailPresenter buildPresenter() {
        // When the redirect handles the call, its result is used as the presenter instead of a new
        // one.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29598, new Class[0], ReturnOrderDetailPresenter.class);
        if (proxyResult.isSupported) {
            return (ReturnOrderDetailPresenter) proxyResult.result;
        }
        return new ReturnOrderDetailPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29599, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_return_print_ticket:
                // Prints the last loaded detail, or the initial empty bean if none has arrived
                // yet.
                printTicket(1, returnOrderDetail);
                break;
            case R.id.tv_return_back_home:
                IntentNavigator navigator1 = new IntentNavigator(this);
                navigator1.goToMainTab();
                break;
            case R.id.tv_refresh:
                // The refresh row is hidden before the retry; the next showItem or
                // showSelectedIndex call sets the visibility again.
                refreshLayout.setVisibility(View.GONE);
                if (GeneralUtils.isNotNullOrZeroLenght(orderCode)) {
                    loadOrderDetail(orderCode);
                }
                break;
        }
    }

    private void loadOrderDetail(String orderCode) {
        if (PatchProxy.proxy(new Object[]{orderCode}, this, changeQuickRedirect, false, 29600, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The query sends the order code together with the logged-in store code from LoginSession.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("orderCode", orderCode));
        nameValuePairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        ((ReturnOrderDetailPresenter) presenter).queryReturnDetail(nameValuePairs);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showItem(ReturnOrderDetailBean item, int pagePosition) {
        if (PatchProxy.proxy(new Object[]{item, pagePosition}, this, changeQuickRedirect, false, 29601, new Class[]{ReturnOrderDetailBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A delivered detail brings the content back and hides the refresh row; pagePosition is
        // not used.
        scrollView.setVisibility(View.VISIBLE);
        showOrderDetail(item);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSelectedIndex(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 29602, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the content with the refresh row, whose tap reruns loadOrderDetail; the
        // position argument is not used.
        refreshLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    private void printTicket(int printAmount, ReturnOrderDetailBean returnOrderDetailBean) {
        // A null bean also returns early, so neither caller can start a print without a detail.
        if (PatchProxy.proxy(new Object[]{new Integer(printAmount), returnOrderDetailBean}, this, changeQuickRedirect, false, 29603, new Class[]{Integer.TYPE, ReturnOrderDetailBean.class}, Void.TYPE).isSupported || returnOrderDetailBean == null) {
            return;
        }
        // Starts one ticket per requested copy; both callers in this class ask for one.
        for (int i = 0; i < printAmount; i++) {
            PayUtils.startTicket(this, returnOrderDetailBean, "-1", "退货", 66);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29604, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to PayUtils.startPluginActivity with a null second argument,
        // after the base handling.
        PayUtils.startPluginActivity(this, null, requestCode, resultCode, data);
    }
}
