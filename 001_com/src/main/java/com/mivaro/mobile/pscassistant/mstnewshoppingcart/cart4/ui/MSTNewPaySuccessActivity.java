/*
 * Shows the result screen after a payment: paid amount, consignee, goods, cashier, pay methods and
 * a purchase-payment countdown tip. onCreate inflates the layout, initViews looks up the widgets,
 * and loadData reads the serialized payment result from the launching Intent. bindOrderData fills
 * the screen from that result at once, while an OrderDetailPresenter fetches the full order detail
 * in the background. When the detail arrives through showOrderDetail, it is stored, a customer
 * stub is printed and the buyer phone is shown. Later print clicks and onActivityResult rely on
 * that stored detail.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.util.ActivityStyleUtils;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.MSTTextView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.adapter.MSTPayFinishAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.presenter.OrderDetailPresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.view.OrderDetailView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.PSCCustomListView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：支付结果页 <p>
 */
public class MSTNewPaySuccessActivity extends SuningActivity implements
        View.OnClickListener, OrderDetailView {
    /**
     * Consulted by every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns early and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTTextView caigouTipText;
    private ImageView backButton;
    private TextView titleText;
    private TextView payMoneyText;
    private PSCCustomListView goodsListView;
    private RelativeLayout openLayout;
    private LinearLayout consigneeLayout;
    private TextView consigneeNameText;
    private TextView consigneePhoneText;
    private TextView consigneeAddressText;
    private TextView orderIdText;
    private TextView mobileText;
    private TextView payTimeText;
    private TextView cashierText;
    private TextView totalPriceText;
    private TextView preferentialPriceText;
    private TextView shouldPayText;
    private RelativeLayout selfPaidPayWayLayout;
    private TextView payWayValueText;
    private RelativeLayout payWayJxValueLayout;
    private TextView payWayJxValueText;
    private TextView printTicketText;
    private TextView continueBillingText;
    private RelativeLayout payInfoLayout;
    private TextView payModeText;
    private MSTPayFinishAdapter payFinishAdapter;
    private boolean isInitialized = false;
    private boolean isDestroyed = false;
    /**
     * Payment result taken from the "pay_result" Intent extra; nearly every view in bindOrderData
     * and bindCaigouTip is filled from it.
     */
    private PaymentValidateResult.ResultDataBean payResult;
    private String storeName;
    /**
     * Passed to PayUtils.printCustomerStub so the stub printout can be matched again in
     * onActivityResult.
     */
    private final int CUSTOMER_STUB_REQUEST_CODE = 63;
    private final int RESERVED_REQUEST_CODE = 64;
    /**
     * Full copy of the result's order items; the expand click in onClick copies it into
     * displayItems.
     */
    private List<PaymentValidateResult.ResultDataBean.OrderItemBean> orderItems;
    /**
     * The same list object stays held by payFinishAdapter, so onClick changes its contents in
     * place rather than replacing it, and the adapter sees the change.
     */
    private List<PaymentValidateResult.ResultDataBean.OrderItemBean> displayItems;

    /**
     * Null until showOrderDetail runs; until then printOrder returns at once and onActivityResult
     * forwards nothing.
     */
    private NewOrderDetailBean orderDetail;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter so the base presenter is an OrderDetailPresenter, which
        // loadData casts it to.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24861, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById lookups read from it.
        setContentView(R.layout.activity_mst_pay_success);
        ActivityStyleUtils.apply(this, true);
        // Views are bound before loadData so that bindOrderData can write into them.
        initViews();
        loadData();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.iv_back);
        // The back arrow is hidden; leaving the screen goes through the continue-billing button.
        backButton.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(getResources()
                .getString(R.string.receivables_success));
        payMoneyText = (TextView) findViewById(R.id.tv_pay_money);
        goodsListView = (PSCCustomListView) findViewById(R.id.psclv_goods);
        openLayout = (RelativeLayout) findViewById(R.id.rl_open);
        consigneeLayout = (LinearLayout) findViewById(R.id.ll_consignee);
        consigneeNameText = (TextView) findViewById(R.id.tv_consignee_name);
        consigneePhoneText = (TextView) findViewById(R.id.tv_consignee_phone);
        consigneeAddressText = (TextView) findViewById(R.id.tv_consignee_add);
        orderIdText = (TextView) findViewById(R.id.tv_orderid);
        mobileText = (TextView) findViewById(R.id.tv_mobile);
        payTimeText = (TextView) findViewById(R.id.tv_pay_time);
        cashierText = (TextView) findViewById(R.id.tv_cashier);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        preferentialPriceText = (TextView) findViewById(R.id.tv_preferential_price);
        shouldPayText = (TextView) findViewById(R.id.tv_should_pay);
        selfPaidPayWayLayout = (RelativeLayout) findViewById(R.id.rl_self_paid_pay_way);
        payWayValueText = (TextView) findViewById(R.id.tv_pay_way_value);
        payWayJxValueLayout = (RelativeLayout) findViewById(R.id.rl_pay_way_jx_value);
        payWayJxValueText = (TextView) findViewById(R.id.tv_pay_way_jx_value);
        printTicketText = (TextView) findViewById(R.id.tv_print_ticket);
        continueBillingText = (TextView) findViewById(R.id.tv_continue_billing);
        payInfoLayout = (RelativeLayout) findViewById(R.id.rl_order_detail_payinfo);
        payModeText = (TextView) findViewById(R.id.tv_order_detail_pay_mode);
        caigouTipText = (MSTTextView) findViewById(R.id.tv_pay_caigou_order_tip);
        // The expand row and both bottom buttons share this activity's onClick, which tells them
        // apart by view id.
        openLayout.setOnClickListener(this);
        printTicketText.setOnClickListener(this);
        continueBillingText.setOnClickListener(this);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null) {
            payResult = (PaymentValidateResult.ResultDataBean) getIntent().getSerializableExtra("pay_result");
            storeName = getIntent().getStringExtra("store_name");
        }
        // The detail request is asynchronous; its answer comes back through showOrderDetail, not
        // through this method.
        if (!TextUtils.isEmpty(payResult.getOrderCode())) {
            ((OrderDetailPresenter) presenter).loadOrderDetail(payResult.getOrderCode());
        }
        // Runs right away with the Intent data only, so the screen is filled before the detail
        // request returns.
        bindOrderData();
    }

    /**
     * 绑定数据
     */
    private void bindOrderData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bindCaigouTip();
        PaymentValidateResult.ResultDataBean.OrderDelivery delivery = payResult.getOrderDelivery();
        if (GeneralUtils.isNotNull(delivery)) {
            consigneeLayout.setVisibility(View.VISIBLE);
            consigneeNameText.setText(delivery.getReceiverName());
            consigneePhoneText.setText(delivery.getReceiverPhone());
            // The address is the province, city, district, town and street parts joined with no
            // separator.
            consigneeAddressText.setText(delivery.getProvinceName()
                    + delivery.getCityName() + delivery.getDistrictName() + delivery.getTownName() + delivery.getBuyerAddress());
        } else {
            consigneeLayout.setVisibility(View.GONE);
        }
        // The items are copied into a new list, so later changes to displayItems or orderItems
        // leave the payment result unchanged.
        if (GeneralUtils.isNotNullOrZeroSize(payResult.getOrderItem())) {
            orderItems = new ArrayList<>();
            for (int i = 0; i < payResult.getOrderItem().size(); i++) {
                orderItems.add(payResult.getOrderItem().get(i));
            }
        }
        if (GeneralUtils.isNotNullOrZeroSize(orderItems)) {
            goodsListView.setVisibility(View.VISIBLE);
            displayItems = new ArrayList<>();
            // With more than three items only the first three are shown and the expand row
            // appears. For example, five items show three rows, and a click on rl_open shows all
            // five.
            if (orderItems.size() > 3) {
                openLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    displayItems.add(orderItems.get(i));
                }
            } else {
                openLayout.setVisibility(View.GONE);
                displayItems.addAll(orderItems);
            }
            payFinishAdapter = new MSTPayFinishAdapter(this, displayItems);
            goodsListView.setAdapter(payFinishAdapter);
        } else {
            goodsListView.setVisibility(View.GONE);
            openLayout.setVisibility(View.GONE);
        }
        if (payResult != null) {
            // Amounts are shown as the currency-sign string followed by a two-decimal value from
            // SuningTextUtil.getTwoDecimal; the same format repeats for total, discount and
            // payable.
            payMoneyText.setText(getResources().getString(
                    R.string.global_yuan)
                    + SuningTextUtil.getTwoDecimal(payResult.getPayAmount()));
            orderIdText.setText(payResult.getOrderCode());
            payTimeText.setText(payResult.getPayTime());
            // The cashier line is only set when both name and phone are non-empty; otherwise the
            // view keeps its layout text.
            if (!TextUtils.isEmpty(payResult.getCashierName()) && !TextUtils.isEmpty(payResult.getCashierTelephone())) {
                cashierText.setText(payResult.getCashierName() + "(" + payResult.getCashierTelephone() + ")");
            }
            totalPriceText.setText(getResources().getString(
                    R.string.global_yuan)
                    + SuningTextUtil.getTwoDecimal(payResult.getOrderAmount()));
            preferentialPriceText.setText(getResources().getString(
                    R.string.global_yuan) + SuningTextUtil.getTwoDecimal(payResult.getDiscountAmount()));
            shouldPayText.setText(getResources().getString(
                    R.string.global_yuan) + SuningTextUtil.getTwoDecimal(payResult.getPayAmount()));
            if (GeneralUtils.isNotNullOrZeroSize(payResult.getPayInfo())) {
                boolean containsContractPay = false;//是否含有授信支付
                boolean containsOtherPay = false;//是否包含除授信外的其他支付方式
                for (PaymentValidateResult.ResultDataBean.PayInfoBean payInfoBean : payResult.getPayInfo()) {
                    if ("6".equals(payInfoBean.getPayType())) {//授信支付，另外处理
                        // Each type "6" entry overwrites the flag, so the entry seen last decides.
                        // A zero or unparsable amount counts as not paid this way, judged by
                        // parseDouble being greater than 0.
                        containsContractPay = GeneralUtils.parseDouble(payInfoBean.getPayAmount()) > 0;
                        payWayJxValueLayout.setVisibility(View.VISIBLE);
                        payWayJxValueText.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil
                                .getTwoDecimal(payInfoBean.getPayAmount()));
                    } else {
                        // Integer.valueOf throws NumberFormatException on a non-numeric pay type.
                        // The catch skips that entry's texts and flag and keeps looping.
                        try {
                            String payTypeName = ReturnTextFormatter.getPayTypeName(MSTNewPaySuccessActivity.this,
                                    Integer.valueOf(payInfoBean.getPayType()));
                            containsOtherPay = GeneralUtils.parseDouble(payInfoBean.getPayAmount()) > 0;
                            // Each non-"6" entry overwrites this text, the mode text and
                            // containsOtherPay, so with several such entries only the last parsed
                            // one stays on screen.
                            payWayValueText.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil
                                    .getTwoDecimal(payInfoBean.getPayAmount()) + "(" + payTypeName + ")");
                            payModeText.setText(ReturnTextFormatter.getPayTypeName(this,
                                    Integer.valueOf(payInfoBean.getPayType())));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // When a positive type "6" amount exists, the split view is used: the type-6 row
                // is shown, the other-payment row is shown only if another method paid a positive
                // amount, and the single pay-mode row is hidden. Without it, those views keep the
                // visibility set in the layout.
                if (containsContractPay) {//包含采购金支付，固定将该支付方式显示
                    payWayJxValueLayout.setVisibility(View.VISIBLE);
                    if (containsOtherPay) {//包含其他支付方式,就显示该部分控件
                        selfPaidPayWayLayout.setVisibility(View.VISIBLE);
                    }
                    payInfoLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private void bindCaigouTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24865, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each entry holds a countdown in seconds, matched by position to the gaps in the tip
        // template.
        List<String> leftB2BPayTimeList = payResult.getLeftB2BLockTimeList();
        int leftSize = 0;
        if (GeneralUtils.isNotNullOrZeroSize(leftB2BPayTimeList)) {
            leftSize = leftB2BPayTimeList.size();
        }
        String leftB2bPayTipV2 = payResult.getLeftB2BPayTipV2();
        try {
            caigouTipText.setVisibility(View.VISIBLE);
            caigouTipText.setText("");
            // The tip template marks each countdown with the literal "HHMMSS". For "Pay A HHMMSS
            // then B" with times ["90"], the split gives ["Pay A ", " then B"]. The first part is
            // shown grey, then "00:01:30" in red, then " then B" grey with no countdown, since
            // index 1 has no time. String.split drops trailing empty pieces, yet a template ending
            // in "HHMMSS" still gets its last countdown, because a countdown is appended after its
            // segment.
            String[] split = leftB2bPayTipV2.split("HHMMSS");
            int index = -1;//当前文本段的下标，用于取对应的倒计时
            for (String text : split) {
                index++;
                SpannableString normalText = new SpannableString(text);
                normalText.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.pub_color_999999)), 0, normalText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                caigouTipText.append(normalText);
                // Segments with no time at that index, or an empty one, are shown without a
                // countdown; parseInt is the GeneralUtils helper, not Integer.parseInt.
                if (index < leftSize && GeneralUtils.isNotNullOrZeroLenght(leftB2BPayTimeList.get(index))) {
                    SpannableString stringData = SpannableString.valueOf(formatCountdown(GeneralUtils.parseInt(leftB2BPayTimeList.get(index))));
                    stringData.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_color_FF3300)), 0, stringData.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    caigouTipText.append(stringData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SuningLog.e("orderItemBean.getLeftB2BPayMills()时间转换失败");
            caigouTipText.setVisibility(View.GONE);
        }

    }

    /**
     * 格式化倒计时时间
     */
    private String formatCountdown(int maxSecond) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{maxSecond}, this, changeQuickRedirect, false, 24866, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Splits seconds into hours, minutes and seconds. For example, 3725 gives hour 1,
        // remainder 125, min 2, second 5, formatted as "01:02:05".
        int hour = 0;
        int min = 0;
        int second = 0;
        if (maxSecond >= 3600) {// 一个小时
            hour = maxSecond / 3600;
            int temp = maxSecond % 3600;
            if (temp != 0) {
                if (temp >= 60) {// 超过一分钟
                    min = temp / 60;
                    if (temp % 60 != 0) {
                        second = temp % 60;
                    }
                } else
                    second = temp;
            }
        } else {
            // Below one hour there is no hour part. For example, 125 gives min 2, second 5, i.e.
            // "00:02:05".
            min = maxSecond / 60;
            if (maxSecond % 60 != 0) {
                second = maxSecond % 60;
            }
        }// 转换异常
        // Out-of-range values show as "00:00:00": hour 99 or more, such as 360000 seconds, and
        // negative inputs, whose remainders go negative, such as -5 giving second -5.
        if (hour >= 99 || min >= 60 || second >= 60 || hour < 0 || min < 0
                || second < 0) {
            return "00:00:00";
        }
        // Each field is split into a tens digit and a ones digit (hour minus tens times 10), so it
        // always prints as two digits, e.g. hour 7 gives "07".
        int hs = hour / 10;
        int mins = min / 10;
        int seconds = second / 10;
        return "" + hs + (hour - hs * 10) + ":" + mins + (min - mins * 10) + ":" + seconds
                + (second - seconds * 10);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24867, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24868, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_open:
                openLayout.setVisibility(View.GONE);
                // The contents of the shared list are swapped to the full item list, and
                // notifyDataSetChanged tells the adapter bound in bindOrderData to redraw.
                displayItems.clear();
                displayItems.addAll(orderItems);
                payFinishAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_print_ticket:
                //打印单据
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PAY_SUCCESS_CLICK);
                // Type 1 prints a receipt. If the order detail has not arrived yet, printOrder
                // returns and the click does nothing beyond the statistics event.
                printOrder(1, orderDetail);
                break;
            case R.id.tv_continue_billing:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PAY_SUCCESS_CLICK);
                //返回主页
                IntentNavigator navigator = new IntentNavigator(this);
                navigator.goToMainTab();
                break;
        }
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed page identifier string passed on for page statistics.
        return "pageid:lsypos00088_pgcate:10009_pgtitle:支付成功页面_lsyshopid_roleid";
    }

    public OrderDetailPresenter newPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24869, new Class[0], OrderDetailPresenter.class);
        if (proxyResult.isSupported) {
            return (OrderDetailPresenter) proxyResult.result;
        }
        // The activity is passed as the OrderDetailView, so showOrderDetail, onLoadEmpty and
        // onLoadFinished receive the presenter's callbacks.
        return new OrderDetailPresenter(this, this);
    }

    /**
     * 打印订单
     */
    private void printOrder(int type, NewOrderDetailBean orderDetailBean) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), orderDetailBean}, this, changeQuickRedirect, false, 24870, new Class[]{Integer.TYPE, NewOrderDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both print paths need the order detail; a null detail prints nothing.
        if (orderDetailBean == null) return;
        switch (type) {
            case 3:
                // Type 3 prints the customer stub with CUSTOMER_STUB_REQUEST_CODE; type 1 prints a
                // receipt with request code 66. Other types do nothing.
                PayUtils.printCustomerStub(this, orderDetailBean, "1", "顾客存根", CUSTOMER_STUB_REQUEST_CODE);
                break;
            case 1:
                PayUtils.printReceipt(this, orderDetailBean, "1", "补打", 66);
                break;
        }
    }

    @Override
    public void onLoadEmpty() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void showOrderDetail(NewOrderDetailBean orderDetailBean) {
        if (PatchProxy.proxy(new Object[]{orderDetailBean}, this, changeQuickRedirect, false, 24871, new Class[]{NewOrderDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first so the later print button and onActivityResult can use it, even though
        // printOrder below does nothing on null.
        this.orderDetail = orderDetailBean;
        // Once the detail arrives, the customer stub is printed automatically with no click.
        printOrder(3, orderDetailBean);
        if (orderDetailBean != null) {
            mobileText.setText(orderDetailBean.getBuyerPhone());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 24872, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Print results are passed to PayUtils with the stored detail; before the detail arrives,
        // results are dropped after the superclass call.
        if (orderDetail != null) {
            PayUtils.onPrintActivityResult(this, orderDetail, requestCode, resultCode, data);
        }
    }


}
