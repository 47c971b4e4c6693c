/*
 * Shows the details of a single return order and lets a store user cancel the return, start a
 * refund through the cashier or print a receipt. The activity reads the order code from its launch
 * intent and asks the ReturnDetailPresenter for the detail. The presenter reports back through the
 * ReturnOrderDetailView callbacks, and showOrderDetail hands the bean to bindDetail, which fills
 * the views through bindPayState, bindPayInfo and bindReturnRecord. Cancel, refund-success events
 * and submit callbacks all end by calling requestDetail again, so the screen is rebuilt from fresh
 * data rather than patched. The last loaded bean is kept in returnDetail and feeds later button
 * actions.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.ViewUtils;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.OrderDetailOrderInfoItem;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.order.custom.MoreMenuPopup;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.adapter.ReturnGoodsAdapter;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecord;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.presenter.ReturnDetailPresenter;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.view.DividerItemDecoration;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.view.ReturnOrderDetailView;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the screen and as the view side of the presenter contract, so every show* and on*
 * callback below is driven by presenter results, not by the user.
 */
public class MSTReturnDetailsActivity extends SuningActivity implements View.OnClickListener, ReturnOrderDetailView {
    private RecyclerView goodsRecyclerView;
    private TextView returnRemarksView;//退货备注
    private TextView bankNumLabel,bankNumView;
    private TextView refundMethodView;//退款方式
    private TextView returnNumView;//总退货数量
    private TextView returnReasonView;//退货原因
    private TextView refundAmountView;//退款金额
    private TextView auditStatusView;//审核状态
    private TextView reviewNameLabel, reviewNameView;//审核人
    private TextView reviewRemarkView;//审核备注
    private TextView operatorView;//操导购
    private TextView buildTimeView;//订单创建时间
    private TextView phoneNumView;//买家手机号
    private TextView affectSalesView;//是否影响销售
    private LinearLayout refreshLayout, refundedLayout;
    private ReturnGoodsAdapter goodsAdapter;

    /**
     * orderCode comes only from the intent and is what requestDetail sends. orderStatus starts as
     * the intent's status and is replaced by the loaded order state in bindDetail;
     * getStatisticsTitle and finish read it as an integer string.
     */
    private String orderCode, orderStatus;
    private RelativeLayout returnRecordLayout;
    private RelativeLayout reviewRemarkLayout;
    private TextView refreshView;

    private RelativeLayout topLayout;
    private ScrollView orderDetailScrollView;
    private TextView returnOrderIdView;
    private TextView customerVdianView;
    private TextView cancelReturnsView;
    private TextView returnMoneyView;
    private TextView printView;
    private OrderDetailOrderInfoItem attrOrderStateItem;
    private OrderDetailOrderInfoItem refundAmountItem;
    private OrderDetailOrderInfoItem refundMethodItem;
    private OrderDetailOrderInfoItem checkItem;
    private OrderDetailOrderInfoItem checkNameItem;
    private TextView paymentTipView;
    /**
     * Holds the first payment entry of the last loaded detail, and stays null while the detail has
     * no payments. Printing is allowed only once it is set.
     */
    private OrderPayInfoBean firstPayInfo;
    private TextView selfPaidPayView;
    private OrderDetailOrderInfoItem selfPaidPayWayItem;
    private TextView selfPaidPayWayView;
    private TextView jxPayWayLabel;
    private OrderDetailOrderInfoItem jxPayWayItem;
    private TextView jxPayWayValueView;
    private TextView refundMethodLabelView;

    /**
     * Starts as an empty bean so the click handlers and requestCancel can read it before any
     * detail has loaded. showOrderDetail and bindDetail replace it with each loaded result.
     */
    private ReturnOrderDetailBean returnDetail = new ReturnOrderDetailBean();

    /**
     * Views must be looked up in initViews before initData runs, because the request it fires can
     * call back into methods that touch those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstreturn_details, true);
        setHeaderTitle(R.string.return_details);
        setSatelliteMenuVisible(false);
        initViews();
        initData();
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 headerBuilder) {
        super.onCreateHeader(headerBuilder);
        // Adds a right-hand header icon that opens a popup menu. The only action wired in that
        // menu is feedback, which opens a web page.
        headerBuilder.addRightIcon(getResources().getDrawable(R.drawable.more_info), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored at the top-right and pushed down by the header height plus
                // the status bar height, so it opens just under the title bar. For example, a 48px
                // header with a 24px status bar gives a y offset of 72.
                int titleHeight = headerBuilder.getHeaderView().getHeight() + ViewUtils.getStatusBarHeight();
                MoreMenuPopup menuPopup = new MoreMenuPopup(MSTReturnDetailsActivity.this, ScrollView.LayoutParams.WRAP_CONTENT, ScrollView.LayoutParams.WRAP_CONTENT);
                menuPopup.setFeedbackListener(new MoreMenuPopup.FeedbackListener() {
                    @Override
                    public void onFeedbackClick() {
                        StringBuilder url = new StringBuilder();
                        // The feedback page receives the logged-in store code and store type as
                        // query parameters after the H5 base address.
                        url.append(UrlConstants.H5_BASE_URL).append("feedBack/#/home?").append("storeCode=").append(LoginSession.getStoreCode()).append("&").append("storeType=").append(LoginSession.getStoreType());
                        new IntentNavigator(MSTReturnDetailsActivity.this).openWebView(url.toString());
                    }
                });
                menuPopup.showAtLocation(headerBuilder.getHeaderView(), Gravity.TOP | Gravity.RIGHT, 0, titleHeight);
            }
        });
    }

    /**
     * Binds every view field and registers this activity as the click listener for the cancel,
     * refund, print and retry views, which onClick tells apart by view id.
     */
    private void initViews() {
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        orderDetailScrollView = (ScrollView) findViewById(R.id.sv_order_detail_data);
        attrOrderStateItem = (OrderDetailOrderInfoItem) findViewById(R.id.attr_order_state);
        cancelReturnsView = (TextView) findViewById(R.id.tv_cancel_returns);
        returnMoneyView = (TextView) findViewById(R.id.tv_order_detail_return_money);
        printView = (TextView) findViewById(R.id.tv_return_order_detail_print);
        cancelReturnsView.setOnClickListener(this);
        returnMoneyView.setOnClickListener(this);
        printView.setOnClickListener(this);
        refundedLayout = (LinearLayout) findViewById(R.id.ll_return_details_refunded);
        refundAmountItem = (OrderDetailOrderInfoItem) findViewById(R.id.return_details_refund_amount);
        refundMethodItem = (OrderDetailOrderInfoItem) findViewById(R.id.return_details_refund_method);
        checkItem = (OrderDetailOrderInfoItem) findViewById(R.id.return_details_check);
        checkNameItem = (OrderDetailOrderInfoItem) findViewById(R.id.return_details_check_name);

        returnOrderIdView = (TextView) findViewById(R.id.tv_return_details_returns_order_id_value);
        customerVdianView = (TextView) findViewById(R.id.tv_order_customer_vdian);
        phoneNumView = (TextView) findViewById(R.id.tv_return_details_phone_num_value);
        buildTimeView = (TextView) findViewById(R.id.tv_return_details_build_time_value);
        operatorView = (TextView) findViewById(R.id.tv_return_details_operator_value);
        goodsRecyclerView = (RecyclerView) findViewById(R.id.rv_return_details_goods);
        returnNumView = (TextView) findViewById(R.id.tv_return_details_returns_num_value);
        refundAmountView = (TextView) findViewById(R.id.tv_return_details_refund_amount_value);
        returnReasonView = (TextView) findViewById(R.id.tv_return_details_returns_reason_value);
        affectSalesView = (TextView) findViewById(R.id.tv_return_details_is_affect_sales_value);
        returnRemarksView = (TextView) findViewById(R.id.tv_return_details_returns_remarks_value);
        returnRecordLayout = (RelativeLayout) findViewById(R.id.rl_return_record);
        auditStatusView = (TextView) findViewById(R.id.tv_return_details_audit_status_value);
        reviewNameLabel = (TextView) findViewById(R.id.tv_return_change_review_name);
        reviewNameView = (TextView) findViewById(R.id.tv_return_change_review_name_value);
        reviewRemarkView = (TextView) findViewById(R.id.tv_return_change_review_remark_value);
        reviewRemarkLayout = (RelativeLayout) findViewById(R.id.rl_return_change_review_remark);
        refundMethodView = (TextView) findViewById(R.id.tv_return_refund_method_value);
        paymentTipView = (TextView)findViewById(R.id.return_order_payment_tip);

        bankNumLabel = (TextView) findViewById(R.id.tv_return_bank_num);
        bankNumView = (TextView) findViewById(R.id.tv_return_bank_num_value);

        refreshLayout = (LinearLayout) findViewById(R.id.lin_refresh);
        refreshView = (TextView) findViewById(R.id.tv_refresh);
        refreshView.setOnClickListener(this);
        selfPaidPayWayItem = (OrderDetailOrderInfoItem) findViewById(R.id.self_paid_pay_way);
        jxPayWayItem = (OrderDetailOrderInfoItem) findViewById(R.id.pay_way_jx_value);
        selfPaidPayView = (TextView) findViewById(R.id.tv_self_paid_pay);
        selfPaidPayWayView = (TextView) findViewById(R.id.tv_self_paid_pay_way);
        jxPayWayLabel = (TextView) findViewById(R.id.tv_jx_pay_way);
        jxPayWayValueView = (TextView) findViewById(R.id.tv_jx_pay_way_value);
        refundMethodLabelView = (TextView) findViewById(R.id.tv_return_refund_method);

    }

    private void initData() {
        // Both extras may be absent. A missing order code is still sent as the orderCode
        // parameter, and a missing status leaves statistics and back tracking with nothing to
        // match.
        orderCode = getIntent().getStringExtra("order_code");
        orderStatus = getIntent().getStringExtra("order_status");
        requestDetail();
    }

    @Override
    public ReturnDetailPresenter createPresenter() {
        return new ReturnDetailPresenter(this);
    }

    /**
     * Asks the presenter for the return detail, keyed by the intent's order code and the logged-in
     * store. The result arrives through showOrderDetail, or through showLoadFailed,
     * showNetworkError or showStatus on failure.
     */
    private void requestDetail() {
        List<NameValuePair> parameter = new ArrayList<NameValuePair>();
        parameter.add(new BasicNameValuePair("orderCode", orderCode));
        parameter.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        ((ReturnDetailPresenter) presenter).queryReturnDetail(parameter);
    }

    /**
     * Cancels the return using the order and store codes from the loaded detail, not from the
     * intent, plus the current account. It therefore depends on a detail having been bound first.
     * Success comes back through showCount.
     */
    private void requestCancel() {
        List<NameValuePair> parameter = new ArrayList<NameValuePair>();
        parameter.add(new BasicNameValuePair("orderCode", returnDetail.getOrderCode()));
        parameter.add(new BasicNameValuePair("storeCode", returnDetail.getStoreCode()));
        parameter.add(new BasicNameValuePair("account", LoginSession.getAccount()));
        ((ReturnDetailPresenter) presenter).cancelReturn(parameter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                // The retry panel is hidden before the new request starts. Each failure callback
                // shows it again, and showOrderDetail hides it.
                refreshLayout.setVisibility(View.GONE);
                requestDetail();
                break;
            case R.id.tv_cancel_returns:
                // 统计点击事件
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_DETAIL_CANCEL_RETURN);
                showCancelDialog();
                break;
            case R.id.tv_order_detail_return_money://退款
                // 统计点击事件
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_DETAIL_REFUND);
                // Refunding needs at least one payment entry. Otherwise the user sees a
                // refund-info error toast and the failure is logged.
                if (returnDetail != null && GeneralUtils.isNotNullOrZeroSize(returnDetail.getPayInfo())) {
                    List<OrderPayInfoBean> payInfos = returnDetail.getPayInfo();
                    for (int i = 0; i < payInfos.size(); i++) {
                        String payType = payInfos.get(i).getPayType();
                        // Every payment type must be supported on this device. The first
                        // unsupported one stops the refund and shows a toast that names its
                        // payment method, asking the user to use the cashier desk.
                        if (!PayUtils.isPayTypeSupported(this, payType)) {
                            ToastUtil.showMessage(getString(R.string.please_to_cashier_desk, PayCashierUtil.getPayMethodName(this, payType)));
                            return;
                        }

                    }
                    // The cashier is started only after all payment types have passed the check.
                    // Its result returns through onActivityResult.
                    PayCashierUtil.startRefundCashier(this, PayCashierUtil.buildRefundParamsFromDetail(payInfos, returnDetail));
                } else {
                    ToastUtil.showMessage(getString(R.string.refund_info_error));
                    SuningLog.e(TAG, "getOriginalOrderDetailSuccess: 退款信息有误，订单详情bean为空");
                }
                break;
            case R.id.tv_return_order_detail_print://打印
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_DETAIL_PRINT);
                // Printing needs a bound payment entry; with none, a click does nothing. The print
                // view itself is shown only in the refunded state for POS users.
                if (returnDetail != null && firstPayInfo != null) {
                    PayUtils.printReceipt(this, returnDetail, "-1", "退货", 0x42);
                }
                break;
        }
    }

    @Override
    public void showLoadFailed() {
        orderDetailScrollView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        orderDetailScrollView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderDetail(ReturnOrderDetailBean data, int code) {
        // The detail is stored before binding, so that later clicks and requestCancel work on this
        // result. The scroll view is made visible before the views are filled.
        this.returnDetail = data;
        orderDetailScrollView.setVisibility(View.VISIBLE);
        bindDetail(data);
        refreshLayout.setVisibility(View.GONE);
    }


    @Override
    public void showStatus(int code) {
        // Whatever the code, an unexpected status is treated like a load failure.
        orderDetailScrollView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showCount(int code) {
        // Runs after a successful cancel. It reloads the detail so the screen shows the cancelled
        // state, and posts a cancel-return refresh event with the current detail so other screens
        // that listen can update.
        requestDetail();
        ToastUtil.showMessage(R.string.return_details_cancel_success);
        OrderRefreshEvent refreshEvent = new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_CANCEL_RETURN_ORDER);
        refreshEvent.setOrderDetailBean(returnDetail);
        ToastUtil.showMessage(R.string.cancel_return_success);
        EventBusProvider.postEvent(refreshEvent);
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty server message is replaced with a generic network-error text, so the
        // user always sees a toast.
        if (GeneralUtils.isNotNullOrZeroLenght(msg)) {
            ToastUtil.showMessage(this, msg);
        } else {
            ToastUtil.showMessage(this, getString(R.string.network_exception_please_try_again));
        }
    }

    @Override
    public void showWarning(String msg) {
        // A non-empty warning only triggers a reload and is not shown to the user; an empty one is
        // ignored.
        if (GeneralUtils.isNotNullOrZeroLenght(msg)) {
            requestDetail();
        }
    }

    @Override
    public void onSubmitSuccess() {
        // A successful submit is shown by reloading the detail rather than by editing the views in
        // place.
        requestDetail();
    }

    @Override
    public void onSubmitFailed() {
        // A failed submit shows a fixed refund hint instead of any server message.
        ToastUtil.showMessage(this, getString(R.string.refund_order_by_epay));
    }

    /**
     * Fills every section from the bean in a fixed order: payment state and top area, write-off,
     * review, order header, refund method, goods, then the return record. Some later steps
     * overwrite text set by earlier ones, so changing the order changes what is shown.
     */
    private void bindDetail(ReturnOrderDetailBean bean) {
        returnDetail = bean;
        orderStatus = returnDetail.getOrderState();

        // bindPayState is given the parsed pay state. A null or non-numeric pay state makes
        // Integer.valueOf throw NumberFormatException, and the catch then hides the whole top area
        // instead of crashing the bind.
        try {
            if (GeneralUtils.isNotNullOrZeroSize(returnDetail.getPayInfo())) {
                firstPayInfo = returnDetail.getPayInfo().get(0);
                bindPayState(Integer.valueOf(returnDetail.getPayState()), returnDetail.getPayInfo().get(0));
                bindPayInfo(returnDetail.getPayInfo());
            } else {
                bindPayState(Integer.valueOf(returnDetail.getPayState()), null);
            }
            topLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            topLayout.setVisibility(View.GONE);
        }
        // Write-off rows appear only when the flag is non-empty. A value of "1" shows 是 and any
        // other value shows 否, while the name row is hidden when no name was given.
        if (TextUtils.isEmpty(returnDetail.getWriteOffFlag())) {
            checkItem.setVisibility(View.GONE);
            checkNameItem.setVisibility(View.GONE);
        } else {
            checkItem.setVisibility(View.VISIBLE);
            checkItem.setValue("1".equals(returnDetail.getWriteOffFlag()) ? "是" : "否");
            checkNameItem.setVisibility(TextUtils.isEmpty(returnDetail.getWriteOffName()) ? View.GONE : View.VISIBLE);
            checkNameItem.setValue(returnDetail.getWriteOffName());
        }

        auditStatusView.setText(returnDetail.getReviewInfo() != null ? returnDetail.getReviewInfo().getReviewStateText() : "");
        // A missing review record gives empty name and phone inputs. The name row is shown only
        // when the formatted text is non-empty.
        String reviewName = ReturnTextFormatter.formatNameWithCode(returnDetail.getReviewInfo() != null ? returnDetail.getReviewInfo().getReviewName() : "", returnDetail.getReviewInfo() != null ? returnDetail.getReviewInfo().getReviewPhone() : "");
        if (GeneralUtils.isNotNullOrZeroLenght(reviewName)) {
            reviewNameLabel.setVisibility(View.VISIBLE);
            reviewNameView.setVisibility(View.VISIBLE);
            reviewNameView.setText(ReturnTextFormatter.formatNameWithCode(returnDetail.getReviewInfo().getReviewName(), returnDetail.getReviewInfo().getReviewPhone()));
        } else {
            reviewNameLabel.setVisibility(View.GONE);
            reviewNameView.setVisibility(View.GONE);
        }
        // The review remark row is shown only when the review record exists and its remark is
        // non-empty.
        String remark = returnDetail.getReviewInfo() != null ? returnDetail.getReviewInfo().getReviewRemark() : "";
        if (GeneralUtils.isNotNullOrZeroLenght(remark)) {
            reviewRemarkView.setText(returnDetail.getReviewInfo().getReviewRemark());
            reviewRemarkLayout.setVisibility(View.VISIBLE);
        } else {
            reviewRemarkLayout.setVisibility(View.GONE);
        }
        returnOrderIdView.setText(ReturnTextFormatter.nullToEmpty(returnDetail.getOrderCode()));
        // Order channel "2" shows the extra customer marker view; every other channel hides it.
        if ("2".equals(returnDetail.getOrderChannel())) {
            customerVdianView.setVisibility(View.VISIBLE);
        } else {
            customerVdianView.setVisibility(View.GONE);
        }
        phoneNumView.setText(ReturnTextFormatter.nullToEmpty(returnDetail.getBuyerPhone()));
        buildTimeView.setText(ReturnTextFormatter.nullToEmpty(returnDetail.getOrderTime()));
        operatorView.setText(ReturnTextFormatter.formatNameWithCode(returnDetail.getSalemanName(), returnDetail.getSalemanPhone()));

        // This runs after bindPayInfo, so refundMethodView ends up showing the first payment's
        // type text. The bank card row shows only when that first payment has type "4" and a
        // non-empty card number.
        if (GeneralUtils.isNotNullOrZeroSize(returnDetail.getPayInfo()) && GeneralUtils.isNotNullOrZeroLenght(returnDetail.getPayInfo().get(0).getPayType())) {
            refundMethodView.setText(returnDetail.getPayInfo().get(0).getPayTypeText());
            if ("4".equals(returnDetail.getPayInfo().get(0).getPayType()) && GeneralUtils.isNotNullOrZeroLenght(returnDetail.getPayInfo().get(0).getBankCard())) {
                bankNumLabel.setVisibility(View.VISIBLE);
                bankNumView.setVisibility(View.VISIBLE);
                bankNumView.setText(returnDetail.getPayInfo().get(0).getBankCard());
            } else {
                bankNumLabel.setVisibility(View.GONE);
                bankNumView.setVisibility(View.GONE);
            }
        } else {
            bankNumLabel.setVisibility(View.GONE);
            bankNumView.setVisibility(View.GONE);
        }

        // Each bind creates a fresh adapter and layout manager from the item list. An empty or
        // missing list hides the goods list.
        if (GeneralUtils.isNotNullOrZeroSize(returnDetail.getItemInfo())) {
            goodsRecyclerView.setVisibility(View.VISIBLE);
            goodsAdapter = new ReturnGoodsAdapter(returnDetail.getItemInfo(), this);
            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            goodsRecyclerView.setAdapter(goodsAdapter);
            goodsRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        } else {
            goodsRecyclerView.setVisibility(View.GONE);
        }
        // The order-level remark is copied into the review record before binding, so the
        // return-record section's remark comes from the order, not from the review.
        if (returnDetail.getReviewInfo() != null) {
            returnRecordLayout.setVisibility(View.VISIBLE);
            returnDetail.getReviewInfo().setRemark(returnDetail.getRemark());
            bindReturnRecord(returnDetail.getReviewInfo());
        } else {
            returnRecordLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Walks every payment entry and splits them into pay type "6" and all other types. Each branch
     * writes its amount text and, when the amount is positive, the refund method text. Each flag
     * reflects the last entry seen of its kind: for example, type "6" paying 10 followed by type
     * "1" paying 0 leaves isJxPaid true and isSelfPaid false.
     */
    private void bindPayInfo(List<OrderPayInfoBean> orderPayInfo) {
        boolean isSelfPaid = false;
        boolean isJxPaid = false;
        for (OrderPayInfoBean orderPayInfoBean : orderPayInfo) {
            try {
                // Amounts are parsed with parseDouble, and only a result above zero counts as
                // paid. Both amount views show the yuan prefix followed by the amount formatted to
                // two decimals.
                if ("6".equals(orderPayInfoBean.getPayType())) {
                    if (GeneralUtils.parseDouble(orderPayInfoBean.getPayAmount()) > 0) {
                        isJxPaid = true;
                    } else {
                        isJxPaid = false;
                    }
                    jxPayWayItem.setValue(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(orderPayInfoBean.getPayAmount()));
                    jxPayWayValueView.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(orderPayInfoBean.getPayAmount()));
                    if (isJxPaid) {
                        refundMethodItem.setValue(orderPayInfoBean.getPayTypeText());
                        refundMethodView.setText(orderPayInfoBean.getPayTypeText());
                    }
                } else {
                    // For any other type, the type string must be an integer so the label lookup
                    // can run. A non-numeric type throws before this entry writes anything, and
                    // the catch below skips it without changing the flags.
                    String payTypeText = ReturnTextFormatter.getPayTypeLabel(this, Integer.valueOf(orderPayInfoBean.getPayType()));
                    selfPaidPayWayItem.setValue(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(orderPayInfoBean.getPayAmount()) + "(" + payTypeText + ")");
                    selfPaidPayWayView.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(orderPayInfoBean.getPayAmount()) + "(" + payTypeText + ")");
                    if (GeneralUtils.parseDouble(orderPayInfoBean.getPayAmount()) > 0) {
                        isSelfPaid = true;
                    } else {
                        isSelfPaid = false;
                    }
                    if (isSelfPaid) {
                        refundMethodItem.setValue(orderPayInfoBean.getPayTypeText());
                        refundMethodView.setText(orderPayInfoBean.getPayTypeText());
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        // Only when both kinds were last seen with positive amounts are both pay-way rows shown
        // and the single refund-method rows hidden. In any other case the visibility set in the
        // layout and by bindPayState is left as it is.
        if (isJxPaid && isSelfPaid) {
            jxPayWayItem.setVisibility(View.VISIBLE);
            jxPayWayLabel.setVisibility(View.VISIBLE);
            jxPayWayValueView.setVisibility(View.VISIBLE);
            refundMethodItem.setVisibility(View.GONE);
            refundMethodLabelView.setVisibility(View.GONE);
            refundMethodView.setVisibility(View.GONE);
            selfPaidPayWayItem.setVisibility(View.VISIBLE);
            selfPaidPayView.setVisibility(View.VISIBLE);
            selfPaidPayWayView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets the order state text, then switches on the pay state: 0, -1 and 1 each set which
     * buttons and refund rows are visible. Any other value only updates the state text and leaves
     * the visibility from the layout or an earlier bind.
     */
    private void bindPayState(int payState, OrderPayInfoBean bean) {
        attrOrderStateItem.setValue(returnDetail.getOrderStateText());
        switch (payState) {
            case 0://待退款
                refundedLayout.setVisibility(View.VISIBLE);
                // The bean decides whether cancelling is still allowed while the refund is
                // pending.
                if (returnDetail.showCancelBtn()) {
                    cancelReturnsView.setVisibility(View.VISIBLE);
                } else {
                    cancelReturnsView.setVisibility(View.GONE);
                }
                // The refund button needs all of these: the "ispos" preference is true, the POS
                // role is "1", there is at least one item, the review state is "1", and the order
                // is not a Wd order.
                if (SuningSP.getInstance().getPreferencesVal("ispos", false) && "1".equals(LoginSession.getPosRole()) && GeneralUtils.isNotNullOrZeroSize(returnDetail.getItemInfo()) && returnDetail.getReviewInfo() != null && "1".equals(returnDetail.getReviewInfo().getReviewState()) && !returnDetail.isWdOrder()) {
                    returnMoneyView.setVisibility(View.VISIBLE);
                } else {
                    returnMoneyView.setVisibility(View.GONE);
                }
                printView.setVisibility(View.GONE);
                // The payment tip is shown for order channel "2" or when the first payment's type
                // is "1". This method only ever sets it visible.
                if ("2".equals(returnDetail.getOrderChannel()) || (bean != null && "1".equals(bean.getPayType()))) {
                    paymentTipView.setVisibility(View.VISIBLE);
                }
                refundAmountItem.setVisibility(View.GONE);
                refundMethodItem.setVisibility(View.GONE);
                attrOrderStateItem.setLabel(getString(R.string.return_details_order_state));
                attrOrderStateItem.setValueColor(getResources().getColor(R.color.pub_color_ff7b2b));
                break;
            // A cancelled return hides the refunded section and all three action buttons.
            case -1://已取消退货
                refundedLayout.setVisibility(View.GONE);
                cancelReturnsView.setVisibility(View.GONE);
                returnMoneyView.setVisibility(View.GONE);
                printView.setVisibility(View.GONE);
                attrOrderStateItem.setLabel(getString(R.string.return_details_order_state));
                attrOrderStateItem.setValueColor(getResources().getColor(R.color.pub_color_333333));
                break;
            // In the refunded state only printing can remain, and only for POS users with role
            // "1".
            case 1://已退款
                refundedLayout.setVisibility(View.VISIBLE);
                cancelReturnsView.setVisibility(View.GONE);
                returnMoneyView.setVisibility(View.GONE);
                refundAmountItem.setVisibility(View.VISIBLE);
                refundMethodItem.setVisibility(View.VISIBLE);
                if (SuningSP.getInstance().getPreferencesVal("ispos", false) && "1".equals(LoginSession.getPosRole())) {
                    printView.setVisibility(View.VISIBLE);
                } else {
                    printView.setVisibility(View.GONE);
                }
                attrOrderStateItem.setLabel(getString(R.string.return_details_order_state));
                attrOrderStateItem.setValueColor(getResources().getColor(R.color.pub_color_ff7b2b));
                refundAmountItem.setLabel(getString(R.string.return_details_refund_amount));
                // The refunded amount comes from the review record's pay amount, not from the
                // payment entry. It falls back to "0.00" after the currency prefix when there is
                // no payment entry or no review amount. bindPayInfo runs after this and can
                // overwrite the refund method value.
                if (GeneralUtils.isNotNull(bean)) {
                    if (GeneralUtils.isNotNull(returnDetail) && returnDetail.getReviewInfo() != null && GeneralUtils.isNotNullOrZeroLenght(returnDetail.getReviewInfo().getPayAmount())) {
                        refundAmountItem.setValue(getString(R.string.renmingbi) + SuningTextUtil.getTwoDecimal(returnDetail.getReviewInfo().getPayAmount()));
                    } else {
                        refundAmountItem.setValue(getString(R.string.renmingbi) + "0.00");
                    }
                } else {
                    refundAmountItem.setValue(getString(R.string.renmingbi) + "0.00");
                }
                refundMethodItem.setLabel(getString(R.string.return_details_refund_method));
                // Whenever a payment entry exists, the refund method shows its type text, whether
                // or not the type is empty. With no entry it is cleared to an empty string.
                if (GeneralUtils.isNotNull(bean)) {
                    if (GeneralUtils.isNotNullOrZeroLenght(bean.getPayType())) {
                        try {
                            refundMethodItem.setValue(bean.getPayTypeText());
                        } catch (Exception e) {
                            e.printStackTrace();
                            refundMethodItem.setValue(bean.getPayTypeText());
                        }
                    } else {
                        refundMethodItem.setValue(bean.getPayTypeText());
                    }
                } else {
                    refundMethodItem.setValue("");
                }
                break;
        }
    }

    /**
     * Fills the return summary from the review record. The quantity and remark fall back to empty
     * text, and the reason and sales-impact codes are turned into labels by ReturnTextFormatter.
     */
    private void bindReturnRecord(ReturnRecord bean) {
        returnNumView.setText(ReturnTextFormatter.nullToEmpty(bean.getQuantity()));
        refundAmountView.setText(getString(R.string.renmingbi) + SuningTextUtil.getTwoDecimal(bean.getPayAmount()));
        returnReasonView.setText(ReturnTextFormatter.getChangeReasonText(this, bean.getReturnReason()));
        affectSalesView.setText(ReturnTextFormatter.getInfluenceText(this, bean.getReturnRepo()));
        returnRemarksView.setText(ReturnTextFormatter.nullToEmpty(bean.getRemark()));
    }

    /**
     * The negative button only records a statistics event. The confirm button records one and then
     * sends the cancel request, whose result arrives in showCount.
     */
    private void showCancelDialog() {
        displayDialog("", getString(R.string.return_details_confirm_cancellation), getString(R.string.pub_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 统计点击事件
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_DETAIL_CANCEL_DIALOG_DISMISS);

            }
        }, getString(R.string.pub_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 统计点击事件
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_DETAIL_CANCEL_DIALOG_CONFIRM);
                requestCancel();
            }
        });
    }


    /**
     * Maps the order status to a page statistics title for 0, 1 and -1. Any other value, a
     * non-numeric status or an empty status yields an empty title.
     */
    @Override
    public String getStatisticsTitle() {
        String statisticTitle = "";
        if (GeneralUtils.isNotNullOrZeroLenght(orderStatus)) {
            try {
                switch (Integer.valueOf(orderStatus)) {
                    case 0:
                        statisticTitle = "pageid:lsypos00044_pgcate:10009_pgtitle:待退款详情页_lsyshopid_roleid";
                        break;
                    case 1:
                        statisticTitle = "pageid:lsypos00045_pgcate:10009_pgtitle:已退款详情页_lsyshopid_roleid";
                        break;
                    case -1:
                        statisticTitle = "pageid:lsypos00046_pgcate:10009_pgtitle:已取消退货单详情页_lsyshopid_roleid";
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statisticTitle;
    }

    /**
     * Records a back-click event for statuses 4, 7 and -1 before the activity closes. These are
     * different values from the ones getStatisticsTitle matches.
     */
    @Override
    public void finish() {
        if (GeneralUtils.isNotNullOrZeroLenght(orderStatus)) {
            switch (Integer.valueOf(orderStatus)) {
                case 4:
                    // 统计点击事件
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_DETAIL_BACK_PENDING);
                    break;
                case 7:
                    // 统计点击事件
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_DETAIL_BACK_REFUNDED);
                    break;
                case -1://已取消
                    // 统计点击事件
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_DETAIL_BACK_CANCELLED);
                    break;

            }
        }
        super.finish();
    }

    /**
     * A return-money-success refresh event makes the screen reload its detail. Other event types
     * are ignored.
     */
    public void onSuningEvent(OrderRefreshEvent refreshEvent) {
        int type = refreshEvent.getType();
        switch (type) {
            case OrderRefreshEvent.TYPE_REFRESH_RETURN_MONEY_SUCCESS:
                requestDetail();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayUtils.handleActivityResult(this, null, requestCode, resultCode, data);
    }
}
