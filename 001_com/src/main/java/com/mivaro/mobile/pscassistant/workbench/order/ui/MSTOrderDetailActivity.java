/*
 * Shows one order's detail screen. It reads an order code from the launching intent and, whenever
 * that code is non-empty, asks the OrderPayPresenter for the detail on every resume. The returned
 * NewOrderDetailBean is rendered into a header, a product list and a footer, all inside a single
 * ListView. The OrderDetailView callbacks switch between the list and a refresh panel, merge item
 * check results, and react to cancel, check-list and network outcomes. From the rendered detail
 * the user can cancel, pay through a pay-way dialog, reprint, call, scan a pick-up code, share, or
 * open return, after-sale and warranty screens. Per-row delivery countdowns live in
 * countDownTimes, which a Timer decrements each second through countDownHandler. Most methods
 * first offer the call to PatchProxy and skip their body when it reports the call as supported.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.event.EventBus;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.util.callback.BitmapLoadCallback;
import com.mivaro.mobile.lsy.base.util.ParamDecoder;
import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.CountDownTextView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.ViewUtils;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.protocol.AppSettingsOpener;
import com.mivaro.mobile.pscassistant.share.bean.ShareChannel;
import com.mivaro.mobile.pscassistant.share.util.ShareChannelUtil;
import com.mivaro.mobile.pscassistant.share.util.ShareImageSender;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTAfterSaleActivity;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.PosShareParamsResp;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.OrderDetailOrderInfoItem;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.OrderDetailOrderInfoItemPlus;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTOrderDetailProductAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderItemCheckBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.GroupOrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.IOrderItem;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderDeliveryBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.order.custom.MoreMenuPopup;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderDetailView;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.AppendPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.JieXinPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.BasePayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.OrderPayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.PayTypeCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTPayBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.repair.bean.CheckListBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;
import com.mivaro.mobile.ucwv.view.DialNumberDialog;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One activity acts as its own click listener, product-row listener, more-menu feedback listener,
 * share-channel listener and OrderDetailView, so the adapter, popups, dialogs and presenter all
 * call back into the methods below. The inherited presenter field is cast to OrderPayPresenter
 * wherever it is used, which holds because createPresenter3 returns one.
 */
public class MSTOrderDetailActivity extends MSTPayBaseActivity implements View.OnClickListener,
        MSTOrderDetailProductAdapter.ProductItemListener, MoreMenuPopup.FeedbackListener, OrderDialogs.ShareChannelListener, OrderDetailView {
    /**
     * Static redirect handle passed to the PatchProxy.proxy calls of this class; most nested
     * anonymous classes declare their own field of the same name and pass that one instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header countdown for the unpaid order's payment window; renderOrderDetail starts it, and
     * both onCancelOrderSuccess and onDestroy cancel it.
     */
    private CountDownTextView countDownView;
    private LinearLayout countDownLayout;
    private TextView orderStatusText;
    /**
     * Visible only when the detail's cancel flag is "1"; its click listener is attached in the
     * unpaid branch of renderOrderDetail.
     */
    private TextView cancelOrderText;
    /**
     * Reprint button, made visible only for paid orders when the "ispos" preference is true and
     * the login print flag is "1".
     */
    private TextView printText;
    private TextView toPayText;
    //订单信息
    private OrderDetailOrderInfoItemPlus orderCodeItem;
    /**
     * The info rows are custom views from the header layout; OrderDetailOrderInfoItemPlus rows
     * take setContent, while the plain rows take setValue.
     */
    private OrderDetailOrderInfoItem customerNameItem;
    /**
     * Its value click is wired in initListeners to callCustomerPhone, which ends by dialing the
     * buyer phone from the loaded detail.
     */
    private OrderDetailOrderInfoItemPlus customerPhoneItem;
    private OrderDetailOrderInfoItem orderTimeItem;
    /**
     * Besides showing the sales person, this row's parent view group is the anchor that
     * findGuideAnchor hands to the page guide.
     */
    private OrderDetailOrderInfoItem salesPersonItem;
    /**
     * Remark row; this layout and logisticDescDivider are always shown or hidden together,
     * depending on whether the detail has a remark.
     */
    private RelativeLayout logisticDescLayout;
    private TextView logisticDescText;
    /**
     * Shown only when isWdOrder is true and the detail's wd no-pay tip is non-empty.
     */
    private TextView vdianPayTipText;
    private View logisticDescDivider;

    private LinearLayout deliveryInfoLayout;
    /**
     * selfPickText and receiverInfoLayout exclude each other: the receiver block shows when
     * delivery info exists, and the self-pick label shows otherwise.
     */
    private TextView selfPickText;
    private RelativeLayout receiverInfoLayout;
    private TextView receiverNameText;
    private TextView receiverPhoneText;
    private TextView buyerAddressText;
    /**
     * 商品列表
     */
    private ListView productListView;

    /**
     * 底部总价
     */
    private TextView offsetPriceTitleText;
    private TextView totalPriceText;
    private TextView preferMoneyText;
    /**
     * Always shows getPayAmount; only the title in payTitleText changes between the final-price
     * and need-to-pay strings.
     */
    private TextView payMoneyText;
    //支付方式
    private RelativeLayout payInfoLayout;
    private TextView payTitleText;
    /**
     * Holds the first pay record's type text; openReturnChange reads it back as the refund way it
     * passes to the return screen.
     */
    private TextView payModeText;
    /**
     * The self-paid and jx pay rows are switched to visible only in renderOrderDetail, from the
     * flags it computes over the pay records.
     */
    private RelativeLayout selfPaidPayWayLayout;
    private TextView selfPaidPayWayText;
    //捷信金融
    private RelativeLayout jxPayWayLayout;
    private TextView jxPayWayText;
    private RelativeLayout jiexinContractLayout;
    private TextView jiexinContractNumberText;
    private ImageView backImage;
    private ImageView moreImage;
    /**
     * Tap target inside refreshLayout; onClick hides the panel and re-requests the detail.
     */
    private TextView refreshText;

    private TextView payWayHintText;
    /**
     * Found in the activity layout rather than the list header; shown when showTakeBtn is true,
     * and it opens the scanner for a pick-up code.
     */
    private TextView pickUpText;
    /**
     * Footer button shown when the detail's share flag is "1"; its click listener is set right
     * after it is found in initViews.
     */
    private TextView shareText;

    /**
     * Renders orderItemList, receives the loaded detail through setOrderDetailBean and receives
     * per-row countdown values through notifyTimers.
     */
    private MSTOrderDetailProductAdapter productAdapter;
    /**
     * Holds the same OrderItemBean objects as orderItemList, in the same order, typed concretely
     * so onOrderItemChecked can update their change status without casting.
     */
    private List<OrderItemBean> orderItemBeans;
    private NewOrderDetailBean orderDetailBean;
    /**
     * The list instance given to the adapter in initViews; renderOrderDetail clears and refills
     * this same instance and then calls notifyDataSetChanged, rather than assigning a new list.
     */
    private List<IOrderItem> orderItemList;
    /**
     * Read from the "order_code" extra. While it is empty requestOrderDetail sends nothing, and it
     * is also the order code used in the pay, scan-pay and warranty requests built here.
     */
    private String orderCode;
    /**
     * Read from the "order_status" extra. The values "1", "0" and "-1" select the paid, unpaid and
     * canceled statistics events and page id, and onCancelOrderSuccess switches it to "-1".
     */
    private String orderStatus;
    /**
     * Error panel shown in place of the product list; setListVisible toggles the two so that
     * exactly one of them is visible.
     */
    private LinearLayout refreshLayout;
    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity,
     * which is the main thread. The Timer thread only sends empty message 0 here, which moves
     * tickCountDown and its adapter refresh onto the UI thread. Any message, whatever its what
     * value, triggers exactly one tick.
     */
    private Handler countDownHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 28581, new Class[]{Message.class}, Void.TYPE).isSupported)
                return;
            tickCountDown();
        }
    };
    /**
     * 倒计时
     */
    private List<List<String>> countDownTimes;
    /**
     * timer and timerTask are created lazily, and startCountDown checks both for null so a reload
     * never schedules a second task; onDestroy cancels and nulls them. countDownTimes, declared
     * above, is created in initIntentData and holds one list of remaining-time strings per product
     * row, aligned with orderItemList by position.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Code of the way last chosen in the pay-way dialog. "BSCANC", "-1" and "6" select scan,
     * append and JieXin pay; any other non-mobile code selects a combination pay.
     */
    private String payWayCode;
    private OrderItemBean currentOrderItem;

    /**
     * Supplies the base class's presenter by delegating to newPayPresenter, so the casts to
     * OrderPayPresenter throughout this activity succeed.
     */
    @Override
    public BasePayPresenter createPresenter3() {
        return newPayPresenter();
    }


    /**
     * Views are looked up before listeners are attached to them, and intent data is read last. The
     * first detail request is made in onResume, not here; the lifecycle runs onResume after
     * onCreate, so orderCode is already set by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28511, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstorder_detail, R.color.pub_color_545266);
        initViews();
        initListeners();
        initIntentData();
    }

    /**
     * Builds the presenter with this activity passed for both constructor arguments; when
     * PatchProxy reports the call as supported, its result is returned instead.
     */
    public OrderPayPresenter newPayPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28512, new Class[0], OrderPayPresenter.class);
        if (result.isSupported) {
            return (OrderPayPresenter) result.result;
        }
        return new OrderPayPresenter(this, this);
    }


    /**
     * Most detail views live in a header and a footer that are inflated separately and attached to
     * the product ListView, so the whole page scrolls as one list. Both are added before
     * setAdapter, which older ListView versions require. The two item lists are created before the
     * adapter that receives orderItemList.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backImage = findViewById(R.id.iv_back);
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.order_detail));
        moreImage = findViewById(R.id.iv_more);

        productListView = findViewById(R.id.listview_product_list);
        View topLayout = LayoutInflater.from(this).inflate(R.layout.activity_mstorder_header_view, null);
        countDownLayout = topLayout.findViewById(R.id.ll_count_down_time);
        countDownView = topLayout.findViewById(R.id.tv_count_down_time);
        cancelOrderText = topLayout.findViewById(R.id.tv_cancel_order);
        orderStatusText = topLayout.findViewById(R.id.tv_order_detail_order_status);
        printText = topLayout.findViewById(R.id.tv_order_detail_print);
        toPayText = topLayout.findViewById(R.id.tv_order_detail_to_pay);


        orderCodeItem = topLayout.findViewById(R.id.order_detail_order_code);
        customerNameItem = topLayout.findViewById(R.id.order_detail_customer_name);
        customerPhoneItem = topLayout.findViewById(R.id.order_detail_customer_phone);
        orderTimeItem = topLayout.findViewById(R.id.order_detail_order_time);
        salesPersonItem = topLayout.findViewById(R.id.order_detail_sales_person);
        logisticDescLayout = topLayout.findViewById(R.id.rl_logistic_desc);
        logisticDescText = topLayout.findViewById(R.id.tv_logistic_desc_value);
        vdianPayTipText = topLayout.findViewById(R.id.tv_vdian_pay_tip);
        logisticDescDivider = topLayout.findViewById(R.id.v_logistic_desc);
        //配送信息
        deliveryInfoLayout = topLayout.findViewById(R.id.ll_order_detail_delivery_info);
        receiverInfoLayout = topLayout.findViewById(R.id.rl_receiver_info);
        selfPickText = topLayout.findViewById(R.id.tv_self_pick);
        receiverNameText = topLayout.findViewById(R.id.tv_order_detail_receiver_name);
        receiverPhoneText = topLayout.findViewById(R.id.tv_order_detail_receiver_phone);
        buyerAddressText = topLayout.findViewById(R.id.tv_order_detail_buyer_address);

        productListView.addHeaderView(topLayout);
        //底部
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.activity_mstorder_footer_view, null);
        shareText = bottomLayout.findViewById(R.id.tv_share);
        shareText.setOnClickListener(this);
        offsetPriceTitleText = bottomLayout.findViewById(R.id.tv_offset_price_title);
        totalPriceText = bottomLayout.findViewById(R.id.tv_order_detail_total_price);
        preferMoneyText = bottomLayout.findViewById(R.id.tv_order_detail_prefer_money);
        payMoneyText = bottomLayout.findViewById(R.id.tv_order_detail_pay_money);

        payInfoLayout = bottomLayout.findViewById(R.id.rl_order_detail_payinfo);
        payTitleText = bottomLayout.findViewById(R.id.tv_order_detail_pay_title);
        payModeText = bottomLayout.findViewById(R.id.tv_order_detail_pay_mode);
        selfPaidPayWayLayout = bottomLayout.findViewById(R.id.rl_self_paid_pay_way);
        selfPaidPayWayText = bottomLayout.findViewById(R.id.tv_self_paid_pay_way);
        jxPayWayLayout = bottomLayout.findViewById(R.id.rl_jx_pay_way_value);
        jxPayWayText = bottomLayout.findViewById(R.id.tv_jx_pay_way_value);
        jiexinContractLayout = bottomLayout.findViewById(R.id.rl_jiexin_contract_number);
        jiexinContractNumberText = bottomLayout.findViewById(R.id.tv_order_detail_jiexin_contract_number);

        productListView.addFooterView(bottomLayout);
        orderItemBeans = new ArrayList<>();
        orderItemList = new ArrayList<>();
        productAdapter = new MSTOrderDetailProductAdapter(this, orderItemList, this);
        productListView.setAdapter(productAdapter);

        // These three views are looked up from the activity layout itself, not from the header or
        // footer inflated above.
        refreshLayout = findViewById(R.id.lin_refresh);
        refreshText = findViewById(R.id.tv_refresh);
        pickUpText = findViewById(R.id.tv_pick_up);

    }

    /**
     * Back, refresh and more clicks go through onClick, and the share button was already wired in
     * initViews. The buyer phone row gets its own listener that forwards to callCustomerPhone.
     */
    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backImage.setOnClickListener(this);
        refreshText.setOnClickListener(this);
        moreImage.setOnClickListener(this);

        customerPhoneItem.setOnValueClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28575, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                callCustomerPhone();
            }
        });
    }

    /**
     * Posts the guide 200 ms later on the list view, so the freshly rendered header can be laid
     * out before its anchor is looked up. If no anchor exists at that moment, nothing is shown. It
     * runs after every successful load, so each load posts a new request to PageGuideHelper with
     * the same arguments.
     */
    private void showPageGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        productListView.postDelayed(
                new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28587, new Class[0], Void.TYPE).isSupported)
                            return;
                        ViewGroup viewGroup = findGuideAnchor();
                        if (viewGroup != null) {
                            PageGuideHelper.showGuide(
                                    MSTOrderDetailActivity.this,
                                    8,
                                    new PageGuideCallback(MSTOrderDetailActivity.this),
                                    viewGroup
                            );
                        }
                    }
                }, 200);

    }

    /**
     * Returns the view group that holds the sales person row, or null while that row is missing or
     * not yet attached to a parent. The cast assumes the parent is a ViewGroup.
     */
    private ViewGroup findGuideAnchor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28516, new Class[0], ViewGroup.class);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        return salesPersonItem != null && salesPersonItem.getParent() != null ? (ViewGroup) salesPersonItem.getParent() : null;
    }

    /**
     * Single entry point for loading the detail. It is called from onResume, the refresh button,
     * after a cancel, after one specific cancel failure code and on several refresh events.
     * Nothing is sent while orderCode is empty, for example when the launching intent had no
     * extras, and no lifecycle callbacks are passed to the presenter.
     */
    private void requestOrderDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28517, new Class[0], Void.TYPE).isSupported)
            return;
        if (!TextUtils.isEmpty(orderCode)) {
            ((OrderPayPresenter) presenter).queryOrderDetail(orderCode, (SuningNetTask.LifecycleCallbacks) null);
        }
    }


    /**
     * Dispatches the back, more, share and refresh clicks by view id; any other id falls through
     * to the empty default.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28518, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                // finish only asks for the screen to close, so the statistics event below is still
                // sent. The event is chosen from the intent's orderStatus, and values other than
                // "1", "0" or "-1" send none.
                finish();
                if (!TextUtils.isEmpty(orderStatus)) {
                    if (orderStatus.equals("1")) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.PAID_DETAIL_BACK);
                    } else if (orderStatus.equals("0")) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.UNPAID_DETAIL_BACK);
                    } else if (orderStatus.equals("-1")) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCELED_DETAIL_BACK);
                    }
                }

                break;
            case R.id.iv_more:
                // Vertical offset from the top of the window: the more icon's height plus the
                // status bar height, so the popup anchored top-right opens below the icon.
                // Example: a 48 px icon with a 72 px status bar gives a yoff of 120.
                int yoff = moreImage.getHeight() + ViewUtils.getStatusBarHeight();
                MoreMenuPopup menuPopup = new MoreMenuPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                menuPopup.setFeedbackListener(this);
                menuPopup.showAtLocation(moreImage, Gravity.TOP | Gravity.RIGHT, 0, yoff);
                break;
            case R.id.tv_share:
                shareOrder();
                break;
            case R.id.tv_refresh:
                // The panel is hidden before re-requesting; showRefreshView and onLoadError are
                // the callbacks that make it visible again.
                refreshLayout.setVisibility(View.GONE);
                requestOrderDetail();
                break;
            default:
                break;
        }
    }

    /**
     * 拨打买家号码
     */
    private void callCustomerPhone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These statistics follow the loaded detail's pay state, not the intent's orderStatus that
        // the back button uses. No event is sent before a detail has loaded.
        if (orderDetailBean != null) {
            if (TextUtils.equals(orderDetailBean.getPayState(), "1")) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PAID_DETAIL_CALL_BUYER);
            } else if (TextUtils.equals(orderDetailBean.getPayState(), "0")) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.UNPAID_DETAIL_CALL_BUYER);
            } else if (TextUtils.equals(orderDetailBean.getPayState(), "-1")) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCELED_DETAIL_CALL_BUYER);
            }
        }
        // The preference flag records that the user has confirmed the explanation dialog once.
        // Until then every tap shows that dialog: its exit button does nothing, and confirm stores
        // true and dials. callPhone uses the same key, so confirming in either place skips the
        // dialog in both.
        boolean callphone = SuningSP.getInstance().getPreferencesVal("mstorderdetailactivity_call_phone", false);
        if (!callphone) {
            displayDialog(null, "零售云店员需要如下权限以拨打电话\n\n·拨打电话权限\n\n如您已授权，可直接使用；您也可以在APP设置-隐私设置或系统设置中管理", false, "退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, "确认", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28591, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    SuningSP.getInstance().putPreferencesVal("mstorderdetailactivity_call_phone", true);
                    dialBuyerPhone();
                }
            }, 3);

        } else {
            dialBuyerPhone();
        }
    }

    /**
     * 拨打电话
     */
    private void dialBuyerPhone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28520, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Runtime permission is requested only on Android M and later, with request code 5, the
        // code onRequestPermissionsResult looks for. After requesting, the method returns without
        // dialing, so a grant does not place the call and the user must tap again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 5);
            return;
        }
        // Reads the buyer phone from orderDetailBean, which onOrderDetailLoaded assigns; the dial
        // step itself is left to DialNumberDialog.
        DialNumberDialog dialog = new DialNumberDialog(this, orderDetailBean.getBuyerPhone());
        dialog.show();
    }

    /**
     * Reacts only to request code 5. When the result array is empty, as happens for an interrupted
     * request, or the first result is a denial, a dialog offers to open this app's settings. An
     * exception from opening them is printed and otherwise ignored. A grant needs no action here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 28521, new Class[]{int.class, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (5 == requestCode && !(grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            displayDialog(null, "请打开电话权限", "退出", null, "去设置", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28592, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    try {
                        AppSettingsOpener.openAppSettings(MSTOrderDetailActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    /**
     * Asks for confirmation before cancelling. Confirm sends the order's store code and order
     * code, the POS store code and the user code to the presenter's cancelOrder. The cancel button
     * only logs its statistics event. order is captured as final, so confirm cancels the order
     * that was shown when the dialog opened.
     */
    private void showCancelOrderDialog(final NewOrderDetailBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 28522, new Class[]{NewOrderDetailBean.class}, Void.TYPE).isSupported)
            return;
        displayDialog("", getString(R.string.mining_sales_order_cancel_order_message), getString(R.string.pub_cancel), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28593, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // 统计事件【取消】
                StatisticsToolsUtil.setClickEvent("点击取消", "1130103");
            }
        }, getString(R.string.pub_confirm), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28594, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //统计事件【确认】
                StatisticsToolsUtil.setClickEvent("点击确认", "1130102");
                ((OrderPayPresenter) presenter).cancelOrder(order.getStoreCode(), order.getOrderCode(), PayUtils.getPosStoreCode(MSTOrderDetailActivity.this), LoginSession.getUserCode());
            }
        });
    }

    /**
     * Also called from onNewIntent, so the event bus registration is guarded to happen only once.
     * The two extras overwrite orderCode and orderStatus only when the intent carries extras;
     * otherwise the previous values stay. countDownTimes is replaced by a new empty list, which
     * renderOrderDetail refills.
     */
    private void initIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderCode = getIntent().getExtras().getString("order_code");
            orderStatus = getIntent().getExtras().getString("order_status");
        }
        countDownTimes = new ArrayList<>();
    }

    /**
     * Re-queries on every resume, so returning from the pay, return, pick-up or other screens
     * started here shows the current state without a manual refresh.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        requestOrderDetail();
    }

    /**
     * Releases everything that could outlive the screen: the event bus subscription, the header
     * countdown, the Timer and its task, and the adapter's image loader. It also removes any tick
     * message already queued, so tickCountDown cannot run after destroy.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        countDownView.cancel();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (productAdapter != null) {
            productAdapter.destroyImageLoader();
        }
        countDownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the refresh panel in place of the list; the effect is identical to onLoadError.
     */
    @Override
    public void showRefreshView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setListVisible(false);
    }

    @Override
    public void onLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setListVisible(false);
    }

    /**
     * orderDetailBean must be assigned before renderOrderDetail runs, because render's last step
     * reads the share flag from the field rather than its argument. Handlers for dialing, paying
     * and sharing also read the field later. The page guide is posted after rendering so that its
     * anchor exists.
     */
    @Override
    public void onOrderDetailLoaded(NewOrderDetailBean detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 28528, new Class[]{NewOrderDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        orderDetailBean = detail;
        renderOrderDetail(detail);
        showPageGuide();
    }

    /**
     * Keeps the list and the refresh panel mutually exclusive: true shows the list and hides the
     * panel, and false does the reverse.
     */
    private void setListVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28529, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            productListView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            productListView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Marks the order canceled locally so the back statistics and page id switch to their canceled
     * variants. It then reloads the detail, stops the payment countdown and posts a cancel refresh
     * event for other subscribers.
     */
    @Override
    public void onCancelOrderSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        orderStatus = "-1";
        ToastUtil.showMessage(this, getResources().getString(R.string.order_list_cancel_order_success));
        requestOrderDetail();
        countDownView.cancel();
        EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_CANCEL_ORDER));
    }

    /**
     * The detail is reloaded only when the response has a non-empty message and its code is
     * exactly "DAS_ORDER_0016". The failure message is shown in every case, including a null
     * response.
     */
    @Override
    public void onCancelOrderFailed(CancelOrderResp obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28531, new Class[]{CancelOrderResp.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNull(obj) && GeneralUtils.isNotNullOrZeroLenght(obj.getMsg()) &&
                GeneralUtils.isNotNullOrZeroLenght(obj.getCode()) && "DAS_ORDER_0016".equals(obj.getCode())) {
            requestOrderDetail();
        }
        MSTNetBackUtils.showFailedMessage(obj);
    }

    /**
     * Passes null in place of a response object to MSTNetBackUtils.showFailedMessage.
     */
    @Override
    public void onNetworkFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(null);
    }

    /**
     * Shows the list first, then merges the check results into the rows. Every check entry is
     * compared with every order item by B2B item code, and each match copies the change status and
     * OMS item number onto the item; for example, 2 entries against 5 items make 10 comparisons.
     * The adapter is refreshed only when both lists are non-empty.
     */
    @Override
    public void onOrderItemChecked(OrderItemCheckBean obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28533, new Class[]{OrderItemCheckBean.class}, Void.TYPE).isSupported) {
            return;
        }
        setListVisible(true);
        if (GeneralUtils.isNotNull(obj)) {
            List<OrderItemCheckBean.DataBean> checkList = obj.getData();
            if (GeneralUtils.isNotNullOrZeroSize(checkList) && GeneralUtils.isNotNullOrZeroSize(orderItemBeans)) {
                for (int i = 0; i < checkList.size(); i++) {
                    for (int j = 0; j < orderItemBeans.size(); j++) {
                        if (orderItemBeans.get(j).getB2bOrderItemCode().equals(checkList.get(i).getB2bOrderItemNo())) {
                            orderItemBeans.get(j).setChgStatus(checkList.get(i).getChgStatus());
                            orderItemBeans.get(j).setOmsOrderItemNo(checkList.get(i).getOmsOrderItemNo());
                        }
                    }
                }
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On failure the list is still shown, and item statuses stay as they were.
     */
    @Override
    public void onOrderItemCheckFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setListVisible(true);
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 28535, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.showMessage(msg);
    }

    /**
     * Reports the failure with a null response object, the same way onNetworkFailed does.
     */
    @Override
    public void onCheckListFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(null);
    }

    /**
     * Routes by check result. "0" opens factory repair with the order code, the checked item code
     * and the current item's state or an empty string. "1" offers a call to the factory phone, or
     * explains that none exists. "2" shows the no-fault tip. A null result or any other value does
     * nothing.
     */
    @Override
    public void onCheckListResult(CheckListBean checkList) {
        if (PatchProxy.proxy(new Object[]{checkList}, this, changeQuickRedirect, false, 28537, new Class[]{CheckListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (checkList == null)
            return;

        if ("0".equals(checkList.getCheckResult())) {
            // 跳转到工厂报修界面
            IntentNavigator intentNavigator = new IntentNavigator(this);
            // Reads orderDetailBean, so this branch expects a detail to have loaded.
            intentNavigator.toFactoryRepair(orderDetailBean.getOrderCode(), checkList.getOrderItemCode(),
                    currentOrderItem != null ? currentOrderItem.getOrderItemState() : "");
        } else if ("1".equals(checkList.getCheckResult())) {
            // 拨打电话
            if (!TextUtils.isEmpty(checkList.getFactoryPhone())) {
                // The factory phone fills the placeholder in the tip text, and the call button
                // passes it to callPhone, which runs the consent and permission checks.
                displayDialog(null, String.format(getString(R.string.factory_service_tip), checkList.getFactoryPhone())
                        , getText(R.string.edit_product_save_cancel), null, getText(R.string.call_phone), new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View view) {
                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28595, new Class[]{View.class}, Void.TYPE).isSupported)
                                    return;
                                callPhone(checkList.getFactoryPhone());
                            }
                        });

            } else {
                displayAlertMessag(getString(R.string.factory_service_no_phone_tip), getText(R.string.blue_a_i_konw));
            }
        } else if ("2".equals(checkList.getCheckResult())) {
            // 无相关故障
            displayAlertMessag(getString(R.string.factory_service_fault_tip), getText(R.string.blue_a_i_konw));
        }

    }

    /**
     * Fills the header, footer and list views from one detail and leaves the list visible. The
     * steps run in this order: pick-up button, pay records, status and action buttons, order info
     * rows, remark, delivery block, amounts, product rows with their countdowns, and finally the
     * share button. A null detail changes nothing.
     */
    private void renderOrderDetail(NewOrderDetailBean detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 28538, new Class[]{NewOrderDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (detail == null) {
            return;
        }
        setListVisible(true);
        // The pick-up scan uses request code 400; onActivityResult sends a result with code 200 to
        // handlePickUpScan.
        if (detail.showTakeBtn()) {
            pickUpText.setVisibility(View.VISIBLE);
            pickUpText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28596, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    new IntentNavigator(MSTOrderDetailActivity.this).toScanCode(400, true);
                }
            });
        } else {
            pickUpText.setVisibility(View.GONE);
        }

        // Each pay record sets one of two flags from its amount, so the last record of each kind
        // decides that flag. Type "6" records fill the jx amount and the contract number; any
        // other type is named through ReturnTextFormatter. Example: a type 1 record for 50 and a
        // type 6 record for 100 leave both flags true.
        List<OrderPayInfoBean> orderPayInfofal = detail.getPayInfo();
        if (GeneralUtils.isNotNullOrZeroSize(orderPayInfofal)) {
            // 标记自付支付和捷信支付显示与否的变量
            boolean showSelfPaidPay = false;
            boolean showJXPay = false;
            for (OrderPayInfoBean orderPayInfo : orderPayInfofal) {
                if ("6".equals(orderPayInfo.getPayType())) { // 捷信付款
                    jxPayWayLayout.setVisibility(View.VISIBLE);
                    // payAmount>0 才显示
                    double payAmount = GeneralUtils.parseDouble(orderPayInfo.getPayAmount());
                    if (payAmount > 0) {
                        showJXPay = true;
                    } else {
                        showJXPay = false;
                    }
                    // The text is the global_yuan string followed by the amount that getTwoDecimal
                    // formats to two decimals.
                    jxPayWayText.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(orderPayInfo.getPayAmount()));
                    jiexinContractNumberText.setText(detail.getContractNumber());
                } else {// 自付付款
                    // Integer.valueOf throws NumberFormatException for a non-numeric pay type. The
                    // exception is caught and logged, so one bad record does not stop the rest of
                    // the render.
                    try {
                        String payTypeTxt = ReturnTextFormatter.getPayTypeName(this, Integer.valueOf(orderPayInfo.getPayType()));
                        double payAmount = GeneralUtils.parseDouble(orderPayInfo.getPayAmount());
                        if (payAmount > 0) {
                            showSelfPaidPay = true;
                        } else {
                            showSelfPaidPay = false;
                        }

                        if (showSelfPaidPay) {
                            // The text has the form amount(type name), with the global_yuan string
                            // in front; a zero or negative amount leaves the text unchanged.
                            selfPaidPayWayText.setText(getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(orderPayInfo.getPayAmount()) + "(" + payTypeTxt + ")");
                        }
                    } catch (NumberFormatException e) {
                        SuningLog.e(TAG, "updateViewData: " + e);
                    }
                }
            }
            //有捷信付款,才显示
            if (showJXPay) {
                // Self-paid row visibility depends on the jx flag. With only a self-paid record,
                // showJXPay stays false, so none of these rows is switched on here.
                jxPayWayLayout.setVisibility(View.VISIBLE);
                jiexinContractLayout.setVisibility(View.VISIBLE);
                if (showSelfPaidPay) {
                    selfPaidPayWayLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        orderStatusText.setText(detail.getOrderStateText());
        // The cancel button follows only the server flag; the pay state decides the remaining
        // buttons below.
        if ("1".equals(detail.getCancelOrderBtn())) {
            cancelOrderText.setVisibility(View.VISIBLE);
        } else {
            cancelOrderText.setVisibility(View.GONE);
        }
        // Pay state "1": reprint is offered only when the "ispos" preference is true and the login
        // print flag is "1". The print listener passes the loaded detail to PayUtils.printOrder
        // and logs the reprint event.
        if ("1".equals(detail.getPayState())) {
            if (SuningSP.getInstance().getPreferencesVal("ispos", false) && "1".equals(LoginSession.getPrintFlag())) {
                printText.setVisibility(View.VISIBLE);
            } else {
                printText.setVisibility(View.GONE);
            }
            toPayText.setVisibility(View.GONE);
            orderStatusText.setTextColor(getResources().getColor(R.color.pub_color_333333));
            printText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28576, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    PayUtils.printOrder(MSTOrderDetailActivity.this, detail, "1", "补打", 66);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_REPRINT);
                }
            });
        } else if ("0".equals(detail.getPayState())) {
            // Pay state "0": the pay button shows only when the trade flag is "1", and the status
            // uses pub_color_ff7b2b. The coupon tip is added, and the cancel and pay listeners are
            // attached; pay opens requestPayWays.
            printText.setVisibility(View.GONE);
            if ("1".equals(detail.getTradeBtn())) {
                toPayText.setVisibility(View.VISIBLE);
            } else {
                toPayText.setVisibility(View.GONE);
            }
            orderStatusText.setTextColor(getResources().getColor(R.color.pub_color_ff7b2b));
            showCouponsTip(detail);
            cancelOrderText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28577, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_CANCEL_ORDER);
                    showCancelOrderDialog(detail);
                }
            });
            toPayText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28578, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    requestPayWays();
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_TO_PAY);
                }
            });


            // The wait time arrives in milliseconds and is divided by 1000 with integer division,
            // then passed as a seconds string. Example: "90500" becomes "90", while anything under
            // 1000 becomes "0" and hides the pay button at once. The finish listener hides the pay
            // button. Any exception while parsing or starting cancels the countdown and hides its
            // layout.
            if (GeneralUtils.isNotNullOrZeroLenght(detail.getPayWaitLeftTime())) {
                countDownLayout.setVisibility(View.VISIBLE);

                countDownView.setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFinish() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28579, new Class[0], Void.TYPE).isSupported)
                            return;
                        toPayText.setVisibility(View.GONE);
                    }
                });
                try {
                    //传入时间单位直接是毫秒
                    int timeString = GeneralUtils.parseInt(detail.getPayWaitLeftTime());
                    countDownView
                            .setTime(timeString / 1000 + "")
                            .setTip(detail.getOrderPayWaitTip())
                            .start();
                    SuningLog.e("timeString" + timeString);
                    if (timeString / 1000 == 0) {
                        SuningLog.e("timeString/1000" + timeString / 1000);
                        toPayText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // 时间转换出错
                    e.printStackTrace();
                    countDownView.cancel();
                    countDownLayout.setVisibility(View.GONE);
                }
            } else {
                countDownLayout.setVisibility(View.GONE);
            }
        } else {
            // Any other pay state hides both the print and pay buttons and uses the
            // pub_color_333333 status color.
            printText.setVisibility(View.GONE);
            toPayText.setVisibility(View.GONE);
            orderStatusText.setTextColor(getResources().getColor(R.color.pub_color_333333));
        }
        orderCodeItem.setContent(detail.getOrderCode());

        // The wd tip appears only when isWdOrder is true and the tip text is non-empty; the order
        // code row is also told whether this is a wd order.
        if (detail.isWdOrder() && !TextUtils.isEmpty(detail.getWdNoPayTip())) {
            vdianPayTipText.setText(detail.getWdNoPayTip());
            vdianPayTipText.setVisibility(View.VISIBLE);
        } else {
            vdianPayTipText.setVisibility(View.GONE);
        }
        orderCodeItem.setWdOrder(detail.isWdOrder());

        customerNameItem.setValue(detail.getBuyerName());
        customerPhoneItem.setContent(detail.getBuyerPhone());
        orderTimeItem.setValue(detail.getOrderTime());

        // With a name and a phone, the row reads name(phone); for example "A" and "100" give
        // "A(100)". With a name only it shows just the name, and with no name the row is left
        // untouched.
        if (!TextUtils.isEmpty(detail.getSalemanName())) {
            if (TextUtils.isEmpty(detail.getSalemanPhone())) {
                salesPersonItem.setValue(detail.getSalemanName());
            } else {
                salesPersonItem.setValue(detail.getSalemanName() + "(" + detail.getSalemanPhone() + ")");
            }
        }


        if (!TextUtils.isEmpty(detail.getRemark())) {
            logisticDescLayout.setVisibility(View.VISIBLE);
            logisticDescDivider.setVisibility(View.VISIBLE);
            logisticDescText.setText(detail.getRemark());

        } else {
            logisticDescLayout.setVisibility(View.GONE);
            logisticDescDivider.setVisibility(View.GONE);
        }

        // When delivery info exists, the receiver block shows an address built by joining the
        // province, city, district, town and street fields with no separator. Without delivery
        // info, only the self-pick label is shown.
        OrderDeliveryBean deliveryBean = detail.getOrderDeliveryInfo();
        if (deliveryBean != null) {
            receiverInfoLayout.setVisibility(View.VISIBLE);
            selfPickText.setVisibility(View.GONE);
            receiverNameText.setText(deliveryBean.getReceiverName());
            receiverPhoneText.setText(deliveryBean.getReceiverPhone());
            String buyerAddress = deliveryBean.getProvinceName() + deliveryBean.getCityName() + deliveryBean.getDistrictName()
                    + deliveryBean.getTownName() + deliveryBean.getBuyerAddress();
            buyerAddressText.setText(buyerAddress);
        } else {
            receiverInfoLayout.setVisibility(View.GONE);
            selfPickText.setVisibility(View.VISIBLE);
        }


        // The total and discount texts are set only when the server value is non-empty; the format
        // resource receives the two-decimal string.
        if (!TextUtils.isEmpty(detail.getOrderAmount())) {
            totalPriceText.setText(getString(R.string.mining_sales_order_item_price, SuningTextUtil.getTwoDecimal(detail.getOrderAmount())));
        }
        if (!TextUtils.isEmpty(detail.getDiscountAmount())) {
            preferMoneyText.setText(getString(R.string.mining_sales_order_item_price, SuningTextUtil.getTwoDecimal(detail.getDiscountAmount())));
        }

        // Both branches show getPayAmount, and only the title differs. A non-empty paid amount
        // with order state "1" gives the final-price title; anything else gives the need-to-pay
        // title. The pay info block below uses pay state rather than order state.
        if (!TextUtils.isEmpty(detail.getPaidAmount()) && "1".equals(detail.getOrderState())) {

            payTitleText.setText(getResources().getString(R.string.order_detail_final_price));
            payMoneyText.setText(getString(R.string.mining_sales_order_item_price, SuningTextUtil.getTwoDecimal(detail.getPayAmount())));
        } else {
            payTitleText.setText(getResources().getString(R.string.order_detail_need_pay_price));
            payMoneyText.setText(getString(R.string.mining_sales_order_item_price, SuningTextUtil.getTwoDecimal(detail.getPayAmount())));
        }
        if (!TextUtils.isEmpty(detail.getPaidAmount()) && "1".equals(detail.getPayState())) {
            payInfoLayout.setVisibility(View.VISIBLE);
        } else {
            payInfoLayout.setVisibility(View.GONE);
        }
        // The pay mode text comes from the first pay record only, even when several records exist.
        List<OrderPayInfoBean> payInfoBeans = detail.getPayInfo();
        if (GeneralUtils.isNotNullOrZeroSize(payInfoBeans)) {
            String payType = payInfoBeans.get(0).getPayTypeText();
            payModeText.setText(payType);
        }
        // The three lists are cleared together and appended to together, so position i in
        // countDownTimes always belongs to row i in orderItemList and orderItemBeans. Groups are
        // walked in order, and so are the items within each group.
        if (GeneralUtils.isNotNullOrZeroSize(detail.getOrderGroupInfo())) {
            orderItemList.clear();
            orderItemBeans.clear();
            countDownTimes.clear();
            for (GroupOrderItemBean groupOrderItemBean : detail.getOrderGroupInfo()) {
                if (GeneralUtils.isNotNullOrZeroSize(groupOrderItemBean.getOrderItemList())) {
                    for (OrderItemBean orderItem : groupOrderItemBean.getOrderItemList()) {
                        // A combination item is not added itself; its children take its place.
                        // Each child gets the parent's name as its package name. The first child
                        // is the title row, carries the return tip and has first flag "1", and the
                        // last child has last flag "1". Example: three children get first flags
                        // 1,0,0 and last flags 0,0,1.
                        if (GeneralUtils.isNotNullOrZeroSize(orderItem.getCombinationItemInfo())) {
                            // 组合套装包含的商品
                            int childCount = orderItem.getCombinationItemInfo().size();
                            for (int j = 0; j < childCount; j++) {
                                OrderItemBean childItem = orderItem.getCombinationItemInfo().get(j);
                                childItem.setTitle(0 == j);
                                childItem.setPackageName(orderItem.getSnCmmdtyName());
                                childItem.setPackFistFlag(0 == j ? "1" : "0");
                                childItem.setCombinationReturnTip(0 == j ? orderItem.getCombinationReturnTip() : null);
                                childItem.setPackLastFlag(j == childCount - 1 ? "1" : "0");
                                orderItemList.add(childItem);
                                orderItemBeans.add(childItem);
                                // Any row that is not a sun package turns the adapter's
                                // extended-warranty mode off; nothing here turns it back on.
                                if(!childItem.isSunPackage()){
                                    productAdapter.setExtendedWarrantyOrder(false);
                                }

                                // Every row adds exactly one entry to countDownTimes, an empty
                                // list when it has no placeholder strings, which keeps the
                                // positions aligned.
                                if (childItem.getOmsDeliveryInfo() != null && GeneralUtils.isNotNullOrZeroSize(childItem.getOmsDeliveryInfo().getPlaceHolderStr())) {
                                    countDownTimes.add(childItem.getOmsDeliveryInfo().getPlaceHolderStr());
                                } else {
                                    countDownTimes.add(new ArrayList<String>());
                                }
                            }
                        } else {
                            // A plain item is the title row when it is the first in its group;
                            // indexOf compares with equals and returns the first equal item.
                            orderItem.setTitle(groupOrderItemBean.getOrderItemList().indexOf(orderItem) == 0);
                            orderItemList.add(orderItem);
                            orderItemBeans.add(orderItem);
                            if (!orderItem.isSunPackage()) {
                                productAdapter.setExtendedWarrantyOrder(false);
                            }
                            if (orderItem.getOmsDeliveryInfo() != null && GeneralUtils.isNotNullOrZeroSize(orderItem.getOmsDeliveryInfo().getPlaceHolderStr())) {
                                countDownTimes.add(orderItem.getOmsDeliveryInfo().getPlaceHolderStr());
                            } else {
                                countDownTimes.add(new ArrayList<String>());
                            }
                        }
                    }
                }
            }
            // startCountDown schedules the timer only once; later reloads reuse the running task,
            // which reads the refilled countDownTimes on its next tick.
            productAdapter.setOrderDetailBean(detail);
            productAdapter.notifyDataSetChanged();
            startCountDown();
        } else {
            // Without group info, both item lists are emptied, so the adapter shows no products.
            orderItemBeans.clear();
            productAdapter.setOrderDetailBean(detail);
            orderItemList.clear();
            productAdapter.notifyDataSetChanged();
        }
        // Reads the share flag from the field, which onOrderDetailLoaded set to this same detail
        // before calling render.
        if (TextUtils.equals(orderDetailBean.getShareBtn(), "1")) {
            shareText.setVisibility(View.VISIBLE);
        } else {
            shareText.setVisibility(View.GONE);
        }
    }

    /**
     * Schedules a task on the Timer's background thread with no initial delay and a 1000 ms
     * period. The task only posts message 0 to countDownHandler, because the adapter must be
     * updated on the UI thread.
     */
    private void startCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28580, new Class[0], Void.TYPE).isSupported)
                        return;
                    countDownHandler.sendEmptyMessage(0);
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 每秒将各商品的倒计时减一，并刷新列表中的倒计时
     */
    private void tickCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // needModify becomes true as soon as any row has at least one time string, so the adapter
        // is notified only when there is something to update.
        boolean needModify = false;
        int size = countDownTimes.size();
        for (int i = 0; i < size; i++) {
            if (GeneralUtils.isNotNullOrZeroSize(countDownTimes.get(i))) {
                int childItemSize = countDownTimes.get(i).size();
                List<String> childTimeList = countDownTimes.get(i);
                for (int j = 0; j < childItemSize; j++) {
                    try {
                        // Each value is parsed, lowered by one and written back into the same
                        // list, so "120" becomes "119" after one tick; a value that fails to parse
                        // is replaced with "0".
                        int newCountDownInt = Integer.parseInt(childTimeList.get(j)) - 1;
                        String s = "" + newCountDownInt;
                        childTimeList.set(j, s);
                        SuningLog.e("剩余时间" + childTimeList.get(j));
                    } catch (Exception e) {
                        SuningLog.e("采购单倒计时转换异常");
                        childTimeList.set(j, "0");
                    }
                    needModify = true;
                }
                countDownTimes.set(i, childTimeList);
            }
        }
        if (needModify) {
            // The adapter receives the whole list of per-row time lists, aligned with its rows by
            // position.
            productAdapter.notifyTimers(countDownTimes);
        }
    }

    /**
     * Runs initIntentData again without requesting the detail itself; onResume, which Android
     * calls after onNewIntent, makes that request.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 28541, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        initIntentData();
    }

    /**
     * Adds the youhuijine icon to the discount title only when the discount, formatted to two
     * decimals and parsed back, is above zero; a parse failure leaves it at 0, so no icon is
     * added. The icon is 14 dp square, 42 px at density 3.0. A tap shows the formatted discount in
     * an alert.
     */
    private void showCouponsTip(final NewOrderDetailBean detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 28550, new Class[]{NewOrderDetailBean.class}, Void.TYPE).isSupported)
            return;
        final String price = SuningTextUtil.getTwoDecimal(detail.getDiscountAmount());
        double intPrice = 0.0d;
        try {
            intPrice = GeneralUtils.parseDouble(price);
        } catch (Exception e) {
            SuningLog.e(TAG, "showCouponsTip: " + e);
        }
        if (intPrice > 0) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.youhuijine);
            float density = getResources().getDisplayMetrics().density;
            int size = (int) (14 * density);
            drawable.setBounds(0, 0, size, size);
            offsetPriceTitleText.setCompoundDrawables(null, null, drawable, null);
            offsetPriceTitleText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28582, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    displayAlertMessag(getString(R.string.dialog_coupons_value, price));
                }
            });
        }
    }

    /**
     * 支付 相关的 begin
     */

    private void requestPayWays() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((OrderPayPresenter) presenter).setPayTypeListener(new PayTypeCallback.PayTypeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPayTypes(List<MobilePayType.PayType> payTypeList) {
                if (PatchProxy.proxy(new Object[]{payTypeList}, this, changeQuickRedirect, false, 28583, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Pay types are converted into dialog beans, with both boolean arguments true, and
                // shown. onPayTypesError has an empty body, so a failed query shows nothing.
                showPayWayDialog(PayUtils.toPayWayBeans(payTypeList, MSTOrderDetailActivity.this, true, true));
            }

            @Override
            public void onPayTypesError() {

            }
        });
        // The listener is set before the query starts. In POS mode the pay types are queried for
        // the POS store code; otherwise they are queried for the logged-in store code.
        if (PayUtils.isPosMode()) {
            ((OrderPayPresenter) presenter).queryPayTypes(PayUtils.getPosStoreCode(MSTOrderDetailActivity.this));
        } else {
            ((OrderPayPresenter) presenter).queryPayTypes(LoginSession.getStoreCode());
        }
    }

    /**
     * wayIndex indexes the same payWays list the dialog was given, and the chosen code is stored
     * in payWayCode. The last argument to the dialog is true only when not in POS mode.
     */
    private void showPayWayDialog(final List<MSTPayWayBean> payWays) {
        if (PatchProxy.proxy(new Object[]{payWays}, this, changeQuickRedirect, false, 28552, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        OrderDialogs.showPayWayDialogWithMode(MSTOrderDetailActivity.this, new OrderDialogs.PayWayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPayWaySelected(int wayIndex) {
                if (PatchProxy.proxy(new Object[]{wayIndex}, this, changeQuickRedirect, false, 28584, new Class[]{int.class}, Void.TYPE).isSupported)
                    return;
                MSTPayWayBean payWayBean = payWays.get(wayIndex);
                payWayCode = payWayBean.getPayWayCode();
                if (payWayBean.isMobile()) {
                    // Bit value 2 of openSwitch marks a mobile way this version supports. For
                    // example, openSwitch 3 (binary 11) passes, while 1 fails and gets the
                    // update-app alert. Among supported ways only "BSCANC" acts: it starts scan
                    // pay when its switch is open and shows an offline notice when closed. Other
                    // mobile codes do nothing.
                    if ((payWayBean.getOpenSwitch() & 2) != 0) {
                        // 显示支持
                        if (payWayBean.isSwitchOpen()) {
                            if ("BSCANC".equals(payWayCode)) {
                                startScanPay(payWayBean);
                            }
                        } else {
                            if ("BSCANC".equals(payWayCode)) {
                                displayAlertMessag("扫码付功能已下线，无法使用，请至收银台收款", "我知道了");
                            }
                        }
                    } else {
                        displayAlertMessag("当前版本尚不支持，请更新APP", "我知道了");
                    }
                } else {
                    // "-1" starts append pay with the two-decimal pay amount, the order code and
                    // the store code. "6" starts JieXin pay with the order code and the raw pay
                    // amount. Any other code pays the whole amount as a single-entry combination
                    // pay, using the code that PayCashierUtil.resolvePayCode resolves.
                    if ("-1".equals(payWayCode)) {
                        AppendPayParams appendPayParams = new AppendPayParams();
                        appendPayParams.setPayMoney(SuningTextUtil.getTwoDecimal(orderDetailBean.getPayAmount()))
                                .setOrderCode(orderCode)
                                .setShopCode(orderDetailBean.getStoreCode());
                        PayCashierUtil.startAppendPay(MSTOrderDetailActivity.this, appendPayParams);
                    } else if ("6".equals(payWayCode)) {
                        JieXinPayParams params = new JieXinPayParams();
                        params.setOrderCode(orderCode)
                                .setMoney(orderDetailBean.getPayAmount());
                        PayCashierUtil.startJieXinPay(MSTOrderDetailActivity.this, params);
                    } else {
                        List<MSTCombinationPayBean> combinationPayBeans = new ArrayList<>();
                        MSTCombinationPayBean combinationPayBean = new MSTCombinationPayBean(orderDetailBean.getPayAmount(), payWayCode);
                        combinationPayBeans.add(combinationPayBean);
                        ((OrderPayPresenter) presenter).combinationPay(combinationPayBeans, orderCode, PayCashierUtil.resolvePayCode(payWayCode, 3));
                    }
                }
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28585, new Class[0], Void.TYPE).isSupported)
                    return;
                // 统计事件【关闭】
                StatisticsToolsUtil.setClickEvent("点击关闭", "1350201");
            }
        }, payWays, PayUtils.isPosMode() ? false : true);
    }

    /**
     * 拉起扫码付
     *
     * @param payWayBean
     */
    private void startScanPay(final MSTPayWayBean payWayBean) {
        if (PatchProxy.proxy(new Object[]{payWayBean}, this, changeQuickRedirect, false, 28553, new Class[]{MSTPayWayBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Scan pay params combine the order code, the logged-in store code, the full pay amount
        // and the chosen way's trade code and channel; IntentNavigator opens the scan pay screen
        // with them.
        ScanPayParams params = new ScanPayParams();
        params.setOrderCode(orderCode).setStoreCode(LoginSession.getStoreCode())
                .setTradeAmount(orderDetailBean.getPayAmount())
                .setTradeCode(payWayBean.getPayType().getTradeCode()).setTradeChannel(payWayBean.getPayType().getTradeChannel());
        new IntentNavigator(this).toScanPay(params);
    }

    /**
     * 支付 相关的 end
     */
    public void handlePickUpScan(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 28554, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first scanned code is used; a missing or empty code list does nothing.
        List<String> toPickUpInfos = data.getStringArrayListExtra("codelist");
        if (GeneralUtils.isNotNullOrZeroSize(toPickUpInfos)) {
            String info = toPickUpInfos.get(0);
            // The whole string must match, from the store type parameter through to the addId
            // parameter. Group 2 is everything after "&addId=" up to the end. Example:
            // "snstoreTypeCode=X&addId=Y" yields "Y", which ParamDecoder then decodes.
            Pattern p = Pattern.compile("^snstoreTypeCode=(.*?)&addId=(.*?)$");
            Matcher m = p.matcher(info);
            if (m.find()) {
                String decryptedText = ParamDecoder.decode(m.group(2), TAG);
                // The decoded text must contain an underscore; it splits into the store code
                // followed by the order code. String.split drops trailing empty parts, so text
                // like "S1_" gives a single element and reading temp[1] throws. The catch logs it,
                // and nothing opens.
                if (!TextUtils.isEmpty(decryptedText) && decryptedText.contains("_")) {
                    String[] temp = decryptedText.split("_");
                    try {
                        String storeCode = temp[0];
                        String orderCode = temp[1];
                        // The store must match the logged-in store, and the order must match the
                        // loaded detail, before the pick-up screen opens; each mismatch has its
                        // own toast. The local orderCode shadows the field and holds the scanned
                        // value.
                        if (LoginSession.getStoreCode().equals(storeCode)) {
                            if (orderDetailBean.getOrderCode().equals(orderCode)) {
                                Intent intent = new Intent(this, MSTOrderPickUpActivity.class);
                                intent.putExtra("order_code", orderCode);
                                startActivity(intent);
                            } else {
                                ToastUtil.showMessage("该二维码不是当前订单的提货码");
                            }
                        } else {
                            ToastUtil.showMessage("非本店订单");
                        }
                    } catch (Exception e) {
                        SuningLog.e("SuningIntent_toOrderPickUp", "微店订单二维码异常");
                    }
                }
            }
        }
    }

    /**
     * Request code 400 is the pick-up scan: only result code 200 is handled, and other results are
     * dropped. Every other request code is passed to the presenter's handleActivityResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 28555, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 400) {
            if (resultCode == 200) {
                // 提货码
                handlePickUpScan(data);
            }
        } else {
            ((OrderPayPresenter) presenter).handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The page id follows the intent's orderStatus, which onCancelOrderSuccess may have changed to
     * "-1"; any other or missing status gives an empty string.
     */
    @Override
    public String getStatisticsTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28556, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String pageId = "";
        if (!TextUtils.isEmpty(orderStatus)) {
            if (orderStatus.equals("1")) {
                pageId = "pageid:lsypos00024_pgcate:10009_pgtitle:已支付订单详情页_lsyshopid_roleid";
            } else if (orderStatus.equals("0")) {
                pageId = "pageid:lsypos00023_pgcate:10009_pgtitle:未支付订单详情页_lsyshopid_roleid";
            } else if (orderStatus.equals("-1")) {
                pageId = "pageid:lsypos00025_pgcate:10009_pgtitle:已取消订单详情页_lsyshopid_roleid";
            }
        }
        return pageId;
    }

    /**
     * Return/change success, pay success, modify success and pick-up success events all reload the
     * detail, and other event types are ignored. Delivery depends on the registration made in
     * initIntentData.
     */
    public void onSuningEvent(OrderRefreshEvent orderRefreshEvent) {
        if (PatchProxy.proxy(new Object[]{orderRefreshEvent}, this, changeQuickRedirect, false, 28557, new Class[]{OrderRefreshEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (OrderRefreshEvent.TYPE_REFRESH_RETURN_CHANGE_ORDER_SUCCESS == orderRefreshEvent.getType()) {
            requestOrderDetail();
        } else if (OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS == orderRefreshEvent.getType()) {
            requestOrderDetail();
        } else if (OrderRefreshEvent.TYPE_MODIFY_ORDER_SUCCESS == orderRefreshEvent.getType()) {
            requestOrderDetail();
        } else if (OrderRefreshEvent.TYPE_PICKUP_ORDER_SUCCESS == orderRefreshEvent.getType()) {
            requestOrderDetail();
        }
    }

    /**
     * Logs a back statistic only when the loaded detail's order state is "1", then leaves the back
     * handling to the base class.
     */
    @Override
    public boolean onBackKeyPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28558, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (GeneralUtils.isNotNull(orderDetailBean)) {
            if (GeneralUtils.isNotNullOrZeroLenght(orderDetailBean.getOrderState())) {
                if ("1".equals(orderDetailBean.getOrderState())) {
                    StatisticsToolsUtil.setClickEvent("点击返回", "1140401");
                }
            }
        }
        return super.onBackKeyPressed();
    }

    /**
     * MoreMenuPopup.FeedbackListener
     */
    @Override
    public void openFeedback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28559, new Class[0], Void.TYPE).isSupported
                ) {
            return;
        }
        // The feedback page address is the H5 base plus a fixed path, with the logged-in store
        // code and store type appended as query parameters, opened in a web view.
        StringBuilder url = new StringBuilder();
        url.append(UrlConstants.BASE_H5_URL + "feedBack/#/home?")
                .append("storeCode=").append(LoginSession.getStoreCode())
                .append("&storeType=").append(LoginSession.getStoreType());
        new IntentNavigator(this).toWebView(url.toString());
    }

    /**
     * 申请退换货
     *
     * @param orderItem
     */
    private void openReturnChange(final OrderItemBean orderItem, boolean allReturn) {
        if (PatchProxy.proxy(new Object[]{orderItem, new Byte(allReturn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28560, new Class[]{OrderItemBean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the item's code, type, price and IMEI plus the whole detail bean. The refund way
        // is read from the on-screen pay mode text, which holds the first pay record's type text.
        // The return-record flag is true whenever the detail has any return record object. The
        // extended warranty code is the item code for sun package items, otherwise null.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_RETURN_CHANGE);
        Intent intent = new Intent(this, MSTReturnChangeActivity.class);
        intent.putExtra("order_item_code", orderItem.getOrderItemCode());
        intent.putExtra("order_type", orderItem.getOrderType());
        intent.putExtra("unit_price", orderItem.getSellPrice());
        intent.putExtra("imei_Code", orderItem.getImeiCode());
        intent.putExtra("order_has_return_record", orderDetailBean.getOrderReturnRecord() != null);//该订单有退货记录
        intent.putExtra("order_return_money_way", payModeText.getText().toString().trim());//订单退款方式
        intent.putExtra("order_return_all_flag", allReturn);
        intent.putExtra("order_detail_bean", orderDetailBean);
        intent.putExtra("auto_extended_warranty_order_code", orderItem.isSunPackage() ? orderItem.getOrderItemCode() : null);
        startActivity(intent);
    }

    /**
     * ProductItemListener
     */
    @Override
    public void submitItemAction(String action, String orderItem) {
        // Forwards the adapter's action and item strings unchanged to the presenter's
        // requestItemAction, then logs the item action event.
        if (PatchProxy.proxy(new Object[]{action, orderItem}, this, changeQuickRedirect, false, 28561, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;
        ((OrderPayPresenter) presenter).requestItemAction(action, orderItem);
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_ITEM_ACTION);
    }

    /**
     * 采购提示
     */
    @Override
    public void showPurchaseTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs the event, then shows a fixed explanation of the purchase orders created for
        // delivered goods.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_PURCHASE_TIP);
        displayAlertMessag("配送商品下单后会在零售云自动创建对应商品的采购订单，老板支付采购订单后星禾才会为顾客发货，同时可在零售云店员里查看物流及安装信息。", "我知道了");
    }

    /**
     * 补缴费时，进入支付页
     */
    @Override
    public void openPayPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only opens the supplement dialog; what follows is handled by OrderDialogs.
        OrderDialogs.showSupplementDialog(this);
    }

    /**
     * 申请售后或退货换新
     *
     * @param orderItem
     */
    @Override
    public void onReturnExchangeClick(final OrderItemBean orderItem) {
        if (PatchProxy.proxy(new Object[]{orderItem}, this, changeQuickRedirect, false, 28564, new Class[]{OrderItemBean.class}, Void.TYPE).isSupported)
            return;
        // An item with a non-empty return/exchange tip asks for confirmation first, then opens the
        // return screen with allReturn true. Without a tip, the screen opens at once with
        // allReturn false.
        if (orderItem.getOrderItemBtns() != null && !TextUtils.isEmpty(orderItem.getOrderItemBtns().getReturnExchangeTip())) {
            displayDialog("", orderItem.getOrderItemBtns().getReturnExchangeTip(), "取消", null, "确定", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28586, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    openReturnChange(orderItem, true);
                }
            });
        } else {
            openReturnChange(orderItem, false);
        }
    }

    /**
     * 购买延保
     *
     * @param orderItem
     */
    @Override
    public void openDelayInsurance(OrderItemBean orderItem) {
        if (PatchProxy.proxy(new Object[]{orderItem}, this, changeQuickRedirect, false, 28565, new Class[]{OrderItemBean.class}, Void.TYPE).isSupported)
            return;
        // The warranty screen receives the intent's orderCode together with this item's code.
        Intent intent = new Intent(this, MSTDelayInsuranceActivity.class);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderItemCode", orderItem.getOrderItemCode());
        startActivity(intent);
    }

    @Override
    public void showCallDialog(final String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 28566, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // content is used both as the dialog message and as the number passed to callPhone, so it
        // must be a phone number string.
        displayDialog(null, content, getString(R.string.cancel), null,
                getString(R.string.register_call), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28588, new Class[]{View.class}, Void.TYPE).isSupported)
                            return;
                        callPhone(content);
                    }
                });
    }

    /**
     * 售后申请
     *
     * @param orderItem
     */
    @Override
    public void openAfterSale(final OrderItemBean orderItem) {
        // A null item returns before anything is logged; the order code falls back to an empty
        // string while no detail has loaded.
        if (PatchProxy.proxy(new Object[]{orderItem}, this, changeQuickRedirect, false, 28567, new Class[]{OrderItemBean.class}, Void.TYPE).isSupported ||
                orderItem == null)
            return;
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_AFTER_SALE);
        Intent intent = new Intent();
        intent.setClass(this, MSTAfterSaleActivity.class);
        intent.putExtra("orderItemCode", orderItem.getOrderItemCode());
        intent.putExtra("orderCode", orderDetailBean == null ? "" : orderDetailBean.getOrderCode());
        startActivity(intent);
    }

    /**
     * 拨打电话
     *
     * @param phoneNum
     */
    private void callPhone(final String phoneNum) {
        if (PatchProxy.proxy(new Object[]{phoneNum}, this, changeQuickRedirect, false, 28568, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 拨打电话
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_CALL_PHONE);
        // Uses the same one-time consent flag and dialog as callCustomerPhone; phoneNum is
        // captured, so confirm dials the number this call was given.
        boolean callphone = SuningSP.getInstance().getPreferencesVal("mstorderdetailactivity_call_phone", false);
        if (!callphone) {
            displayDialog(null, "零售云店员需要如下权限以拨打电话\n\n·拨打电话权限\n\n如您已授权，可直接使用；您也可以在APP设置-隐私设置或系统设置中管理", false, "退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, "确认", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28589, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    SuningSP.getInstance().putPreferencesVal("mstorderdetailactivity_call_phone", true);
                    startDialIntent(phoneNum);
                }
            }, 3);

        } else {
            startDialIntent(phoneNum);
        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNum
     */
    private void startDialIntent(String phoneNum) {
        if (PatchProxy.proxy(new Object[]{phoneNum}, this, changeQuickRedirect, false, 28569, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts ACTION_CALL only when CALL_PHONE is already granted; otherwise nothing happens,
        // and unlike dialBuyerPhone no permission is requested here.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * OrderDialogs.ShareChannelListener
     *
     * @param channel
     */

    @Override
    public void onChannelSelected(ShareChannel channel) {
        // A null channel returns early. Only channel id 1, the single channel that
        // buildShareChannels creates, starts an image share; other ids are ignored.
        if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 28570, new Class[]{ShareChannel.class}, Void.TYPE).isSupported || channel == null) {
            return;
        }
        switch (channel.getChannelId()) {
            case 1:
                shareWithImage();
                break;
        }
    }

    @Override
    public void onShareCancel() {

    }

    /**
     * 分享采购单
     */
    private void shareOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OrderItemBean orderItem = (OrderItemBean) productAdapter.getItem(0);
        // Sharing needs both the wd original id and the web page URL from the loaded detail; if
        // either is empty, the tap is ignored without a message.
        if (TextUtils.isEmpty(orderDetailBean.getWdOriginalId()) || TextUtils.isEmpty(orderDetailBean.getWebPageUrl())) {
            return;
        }
        OrderDialogs.showOrderShareDialog(this, buildShareChannels(), this);
    }

    private List<ShareChannel> buildShareChannels() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28572, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Builds a single channel, the share_wx_friend entry with id 1, which is the id
        // onChannelSelected matches.
        List<ShareChannel> channels = new ArrayList<>();
        channels.add(new ShareChannel(getString(R.string.share_wx_friend), R.drawable.weixin_friend, 1));
        return channels;
    }


    /**
     * 分享采购单商品
     */
    private void shareWithImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The shared product is the adapter's first item; a null item or a detail that has not yet
        // loaded stops the share.
        final OrderItemBean orderItem = (OrderItemBean) productAdapter.getItem(0);
        if (orderItem == null || orderDetailBean == null) {
            return;
        }
        // Asks ImageURIBuilder for a 400 by 400 variant of the product image. The bitmap arrives
        // through BitmapLoadCallback, and a null bitmap ends the share silently.
        String imageUrl = ImageURIBuilder.getSpellImageUrl(orderItem.getImageUrl(), "400", "400");
        ActivityStack.getInstance().loadBitmap(
                MSTOrderDetailActivity.this,
                imageUrl,
                new BitmapLoadCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap) {
                        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 28590, new Class[]{Bitmap.class}, Void.TYPE).isSupported
                                || bitmap == null)
                            return;
                        MSTOrderDetailActivity.this.shareOrderItemWithImage(orderItem, bitmap);
                    }
                });
    }

    /**
     * 分享商品
     *
     * @param orderItem
     * @param image
     */
    private void shareOrderItemWithImage(OrderItemBean orderItem, Bitmap image) {
        if (PatchProxy.proxy(new Object[]{orderItem, image}, this, changeQuickRedirect, false, 28574, new Class[]{OrderItemBean.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The share data comes from the detail's original id, web page URL and share URL.
        // ShareImageSender is initialised with this activity before shareMiniProgram receives the
        // item name and the loaded bitmap.
        PosShareParamsResp.DataBean dataBean = new PosShareParamsResp.DataBean();
        dataBean.setOriginalId(orderDetailBean.getWdOriginalId());
        dataBean.setWebPageUrl(orderDetailBean.getWebPageUrl());
        dataBean.setShareUrl(orderDetailBean.getShareUrl());
        ShareImageSender.init(this);
        ShareChannelUtil.shareMiniProgram(getApplicationContext(), dataBean, image,
                orderItem.getSnCmmdtyName(), false);
    }

}
