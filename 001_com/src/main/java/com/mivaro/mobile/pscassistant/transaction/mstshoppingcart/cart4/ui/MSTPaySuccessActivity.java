/*
 * Shows a paid order's summary from a parcelable payment result passed in the intent: delivery
 * contact, goods (three at first, expandable), amounts, cashier and the split by pay type. It also
 * asks the presenter for the full order detail by order code. When showOrderDetail delivers that
 * detail, the page stores it, immediately prints a customer stub and fills in the buyer phone.
 * Ticket reprint and print-result handling both rely on the stored detail and do nothing until it
 * has arrived. Continue-billing leaves through the app exit helper.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart4.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.AppExitHelper;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.adapter.MSTPayFinishAdapter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart4.presenter.MSTPaySuccessPresenter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart4.view.MSTPaySuccessView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.PSCCustomListView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.utils.PayWayNames;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款成功页，可打印小票
 */
public class MSTPaySuccessActivity extends SuningActivity
        implements View.OnClickListener, MSTPaySuccessView {

    /**
     * Stays null until the presenter delivers the order detail. All printing is gated on it.
     */
    private NewOrderDetailBean orderDetail;

    private PSCCustomListView goodsListView;
    private TextView titleView;
    private TextView payMoneyView;
    private TextView orderIdView;
    private TextView mobileView;
    private TextView payTimeView;
    private TextView cashierView;
    private TextView totalPriceView;
    private TextView preferentialPriceView;
    private TextView shouldPayView;
    private TextView printTicketView;
    private TextView continueBillingView;
    private ImageView backIcon;
    private LinearLayout consigneeLayout;
    private TextView consigneeNameView;
    private TextView consigneePhoneView;
    private TextView consigneeAddView;
    private RelativeLayout openLayout;
    private TextView payWayJxValueView;
    private TextView payWayValueView;
    private RelativeLayout selfPaidPayWayLayout;
    private RelativeLayout payWayJxLayout;
    private TextView payModeView;
    private MSTPayFinishAdapter payFinishAdapter;
    /**
     * allOrderItems holds every item from the result. shownOrderItems is the list the adapter is
     * built on and holds at most three items until expanded.
     */
    private List<PaymentValidateResult.ResultDataBean.OrderItemBean> allOrderItems;
    private List<PaymentValidateResult.ResultDataBean.OrderItemBean> shownOrderItems;
    private PaymentValidateResult.ResultDataBean resultData;
    private String storeName;
    private boolean stubPrinted = false;
    private boolean ticketPrinted = false;
    private RelativeLayout payInfoLayout;
    /**
     * Request code for customer-stub printing. It is passed to PayUtils so the print result can be
     * matched later.
     */
    private final int customerStubRequestCode = 63;
    private final int printTicketRequestCode = 64;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mst_pay_success);
        initViews();
        initData();
    }

    private void initViews() {
        backIcon = (ImageView) findViewById(R.id.iv_back);
        // The back arrow is hidden on this page.
        backIcon.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getResources().getString(R.string.receivables_success));
        payMoneyView = (TextView) findViewById(R.id.tv_pay_money);
        goodsListView = (PSCCustomListView) findViewById(R.id.psclv_goods);
        openLayout = (RelativeLayout) findViewById(R.id.rl_open);
        consigneeLayout = (LinearLayout) findViewById(R.id.ll_consignee);
        consigneeNameView = (TextView) findViewById(R.id.tv_consignee_name);
        consigneePhoneView = (TextView) findViewById(R.id.tv_consignee_phone);
        consigneeAddView = (TextView) findViewById(R.id.tv_consignee_add);
        orderIdView = (TextView) findViewById(R.id.tv_orderid);
        mobileView = (TextView) findViewById(R.id.tv_mobile);
        payTimeView = (TextView) findViewById(R.id.tv_pay_time);
        cashierView = (TextView) findViewById(R.id.tv_cashier);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        preferentialPriceView = (TextView) findViewById(R.id.tv_preferential_price);
        shouldPayView = (TextView) findViewById(R.id.tv_should_pay);
        selfPaidPayWayLayout = (RelativeLayout) findViewById(R.id.rl_self_paid_pay_way);
        payWayValueView = (TextView) findViewById(R.id.tv_pay_way_value);
        payWayJxLayout = (RelativeLayout) findViewById(R.id.rl_pay_way_jx_value);
        payWayJxValueView = (TextView) findViewById(R.id.tv_pay_way_jx_value);
        printTicketView = (TextView) findViewById(R.id.tv_print_ticket);
        continueBillingView = (TextView) findViewById(R.id.tv_continue_billing);
        payInfoLayout = (RelativeLayout) findViewById(R.id.rl_order_detail_payinfo);
        payModeView = (TextView) findViewById(R.id.tv_order_detail_pay_mode);
        openLayout.setOnClickListener(this);
        printTicketView.setOnClickListener(this);
        continueBillingView.setOnClickListener(this);
    }

    private void initData() {
        // Reads the payment result and store name from the intent. The detail query runs only for
        // a non-empty order code, while the summary is drawn at once from the intent data without
        // waiting for it.
        if (getIntent() != null) {
            resultData = getIntent().getParcelableExtra("pay_result");
            storeName = getIntent().getStringExtra("store_name");
        }
        if (!TextUtils.isEmpty(resultData.getOrderCode())) {
            ((MSTPaySuccessPresenter) presenter).queryOrderDetail(resultData.getOrderCode());
        }
        showOrderInfo();
    }

    private void showOrderInfo() {
        PaymentValidateResult.ResultDataBean.OrderDelivery orderDelivery = resultData.getOrderDelivery();
        if (GeneralUtils.isNotNull(orderDelivery)) {
            consigneeLayout.setVisibility(View.VISIBLE);
            consigneeNameView.setText(orderDelivery.getReceiverName());
            consigneePhoneView.setText(orderDelivery.getReceiverPhone());
            // The address parts are joined with no separator: province, city, district, town, then
            // the buyer address.
            consigneeAddView.setText(orderDelivery.getProvinceName()
                    + orderDelivery.getCityName() + orderDelivery.getDistrictName()
                    + orderDelivery.getTownName() + orderDelivery.getBuyerAddress());
        } else {
            consigneeLayout.setVisibility(View.GONE);
        }
        // Copies the result's items one by one. With no items, allOrderItems stays null, and the
        // goods list and expand row are hidden below.
        if (GeneralUtils.isNotNullOrZeroSize(resultData.getOrderItem())) {
            allOrderItems = new ArrayList<>();
            for (int i = 0; i < resultData.getOrderItem().size(); i++) {
                allOrderItems.add(resultData.getOrderItem().get(i));
            }
        }
        if (GeneralUtils.isNotNullOrZeroSize(allOrderItems)) {
            goodsListView.setVisibility(View.VISIBLE);
            shownOrderItems = new ArrayList<>();
            // Five items show the first three and reveal the expand row; three or fewer show them
            // all and hide it.
            if (allOrderItems.size() > 3) {
                openLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    shownOrderItems.add(allOrderItems.get(i));
                }
            } else {
                openLayout.setVisibility(View.GONE);
                shownOrderItems.addAll(allOrderItems);
            }
            payFinishAdapter = new MSTPayFinishAdapter(this, shownOrderItems);
            goodsListView.setAdapter(payFinishAdapter);
        } else {
            goodsListView.setVisibility(View.GONE);
            openLayout.setVisibility(View.GONE);
        }
        if (resultData != null) {
            // Each amount is shown as the currency sign followed by the value formatted to two
            // decimals.
            payMoneyView.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(resultData.getPayAmount()));
            orderIdView.setText(resultData.getOrderCode());
            payTimeView.setText(resultData.getPayTime());
            // The cashier line is set only when both name and phone are non-empty, shown as
            // "name(phone)".
            if (!TextUtils.isEmpty(resultData.getCashierName()) && !TextUtils.isEmpty(resultData.getCashierTelephone())) {
                cashierView.setText(resultData.getCashierName() + "(" + resultData.getCashierTelephone() + ")");
            }
            totalPriceView.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(resultData.getOrderAmount()));
            preferentialPriceView.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(resultData.getDiscountAmount()));
            shouldPayView.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(resultData.getPayAmount()));
            if (GeneralUtils.isNotNullOrZeroSize(resultData.getPayInfo())) {
                boolean isJX = false, isSelf = false;
                // A type "6" entry always reveals the JX row, even for a zero amount. Any other
                // type is named by its integer value, and a non-numeric type is caught and that
                // entry skipped. Each entry overwrites the row text and its flag, so the last
                // entry of each kind wins. Example: entries [6: 50, 4: 30] give a JX row of 50.00,
                // a pay-way row of 30.00 with its name, and both flags true.
                for (PaymentValidateResult.ResultDataBean.PayInfoBean payInfo : resultData.getPayInfo()) {
                    if ("6".equals(payInfo.getPayType())) {
                        isJX = Double.parseDouble(payInfo.getPayAmount()) > 0;
                        payWayJxLayout.setVisibility(View.VISIBLE);
                        payWayJxValueView.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(payInfo.getPayAmount()));
                    } else {
                        try {
                            String name = PayWayNames.getPayWayName(this, Integer.valueOf(payInfo.getPayType()));
                            isSelf = Double.parseDouble(payInfo.getPayAmount()) > 0;
                            payWayValueView.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(payInfo.getPayAmount()) + "(" + name + ")");
                            String modeName = PayWayNames.getPayWayName(this, Integer.valueOf(payInfo.getPayType()));
                            payModeView.setText(modeName);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // When the JX amount is positive, the JX row stays visible and the own-pay row
                // appears if its amount is positive. The general pay-info row is then hidden.
                if (isJX) {
                    payWayJxLayout.setVisibility(View.VISIBLE);
                    if (isSelf) {
                        selfPaidPayWayLayout.setVisibility(View.VISIBLE);
                    }
                    payInfoLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_open:
                // Expanding hides the expand row, refills the list the adapter was built with
                // using every item, and then notifies the adapter.
                openLayout.setVisibility(View.GONE);
                shownOrderItems.clear();
                shownOrderItems.addAll(allOrderItems);
                payFinishAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_print_ticket:
                // Reprint uses the stored detail, so a tap before the detail arrives does nothing.
                printReceipt(1, orderDetail);
                break;
            case R.id.tv_continue_billing:
                new AppExitHelper(this).exit();
                break;
            default:
                break;
        }
    }

    public MSTPaySuccessPresenter newPresenter() {
        return new MSTPaySuccessPresenter(this, this);
    }

    /**
     * 打印小票
     */
    private void printReceipt(int printType, NewOrderDetailBean orderDetailBean) {
        // Does nothing without a detail. Type 1 prints a ticket with request code 66, type 3
        // prints a customer stub with customerStubRequestCode, and any other type prints nothing.
        if (orderDetailBean == null) return;
        switch (printType) {
            case 1://补打
                PayUtils.printTicket(this, orderDetailBean, "1", "补打", 66);
                break;
            case 3://顾客存根
                PayUtils.printCustomerStub(this, orderDetailBean, "1", "顾客存根", customerStubRequestCode);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showOrderDetail(NewOrderDetailBean orderDetailBean) {
        // The detail is stored before printing so later reprints and print results can use it. The
        // stub prints as soon as a non-null detail arrives.
        this.orderDetail = orderDetailBean;
        printReceipt(3, orderDetailBean);
        if (orderDetailBean != null) {
            mobileView.setText(orderDetailBean.getBuyerPhone());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Print results are handed to PayUtils along with the stored detail, and only once that
        // detail exists.
        if (orderDetail != null) {
            PayUtils.handlePrintResult(this, orderDetail, requestCode, resultCode, data);
        }
    }
}
