/*
 * Payment method screen shown after an order is placed. It reads the order code, amount and
 * countdown from its intent, lists pay ways loaded through PayWayPresenter, and starts payment for
 * the chosen one. onCreate fixes the POS flag first, because view setup, the pay type query and
 * the Pay button all branch on it. Each onResume queries pay ways again; the result fills
 * payWayList and the adapter together, and item clicks index both by the same position. Payment
 * goes to the JieXin cashier, to submitPay or to the scan screen; the screen finishes on the
 * append-pay link or on a pay-success event.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.CountDownTextView;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.adapter.MSTPayWayAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.view.PaymentOptionsView;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.adapter.MobilePayWayAdapter;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.AppendPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.JieXinPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.PayTypeCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.PayWayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTPayBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MSTNewPaymentOptionsActivity extends MSTPayBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PaymentOptionsView {
    private TextView receivableValueText;
    private TextView continueBillingText;
    private CountDownTextView payTipView;
    private TextView goToPayText;
    private ListView payWayListView;
    private MSTPayWayAdapter payWayAdapter;

    /**
     * Assigned only in onPayTypesLoaded, from the same list handed to the adapter, so a list
     * position points to the same pay way in both.
     */
    private List<MSTPayWayBean> payWayList;
    /**
     * Kept across reloads. Once set, a new pay type list does not reset it, so after a later
     * onResume it can still refer to the bean from an earlier list.
     */
    private MSTPayWayBean selectedPayWay;

    /**
     * Set once in onCreate before initViews. It picks the cashier tip, whether the append-pay tip
     * shows, which store code goes with the pay type query, and the route the Pay button takes.
     */
    private boolean isPosMode;

    /**
     * Both fields start empty but are overwritten in readIntentExtras. A missing extra leaves
     * null, which then flows unchanged into the pay parameters.
     */
    private String orderCode = "";
    private String payPrice = "";
    private String emptyText = "";

    /**
     * Robust patch hook. Most methods here first ask PatchProxy with this field; when a patch
     * claims the method, the method returns at once, or returns the patched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24825, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstpayment_options, true);
        setHeaderTitle(R.string.pay);
        // Must come before initViews, which chooses the tip texts and visibility from this flag.
        isPosMode = PayUtils.isPosDevice();
        setSatelliteMenuVisible(false);
        initViews();
        // Runs after initViews because it writes into payTipView and receivableValueText, which
        // initViews looks up.
        readIntentExtras();
        // Listeners are attached last, once every view they use has been found.
        bindListeners();
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 24826, new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreateHeader(builder);
        // The header back button goes straight to the main tab with no confirmation, unlike the
        // hardware back key, which onKeyDown routes through confirmExit.
        builder.setBackClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24845, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                new IntentNavigator(MSTNewPaymentOptionsActivity.this).goToMainTab();
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Pay ways are queried again on every resume, including the first one after onCreate, so
        // returning from a pay screen shows a fresh list.
        loadPayWays();
    }

    public PayWayPresenter createPayWayPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24828, new Class[0], PayWayPresenter.class);
        // If a patch supplies the result, that object is the presenter. Otherwise a new
        // PayWayPresenter is built with this activity passed in both positions.
        return proxyResult.isSupported ? (PayWayPresenter) proxyResult.result : new PayWayPresenter(this, this);
    }

    private void loadPayWays() {
        // Without a presenter there is no query and no callback, so the list stays as it was.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24829, new Class[0], Void.TYPE).isSupported ||
                presenter == null) {
            return;
        }

        ((PayWayPresenter) presenter).setPayTypeCallback(new PayTypeCallback.OnPayTypeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPayTypesLoaded(List<MobilePayType.PayType> payTypeList) {
                if (PatchProxy.proxy(new Object[]{payTypeList}, this, changeQuickRedirect, false, 24846, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The field and the adapter are both set from this one result, which keeps their
                // positions aligned for onItemClick.
                payWayList = PayUtils.toPayWayBeans(payTypeList, MSTNewPaymentOptionsActivity.this, false, true);
                payWayAdapter.updateShowList(payWayList);
                // Picks the first pay way only while nothing is selected, that is on the first
                // successful load. Later loads keep the existing choice and skip
                // updateShowPayWaySelect.
                if (selectedPayWay == null) {
                    selectedPayWay = payWayList.get(0);
                    payWayAdapter.updateShowPayWaySelect(0);
                }
            }

            @Override
            public void onPayTypesFailed() {

            }
        });

        // POS devices query with the store code from PayUtils; other devices use the logged-in
        // shop code.
        if (isPosMode) {
            ((PayWayPresenter) presenter).queryPayTypes(PayUtils.getStoreCode(this));
        } else {
            ((PayWayPresenter) presenter).queryPayTypes(LoginSession.getShopCode());
        }

    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        receivableValueText = (TextView) findViewById(R.id.tv_receivable_value);
        continueBillingText = (TextView) findViewById(R.id.tv_continue_billing);
        payTipView = (CountDownTextView) findViewById(R.id.tv_pay_tip);
        goToPayText = (TextView) findViewById(R.id.tv_go_to_pay);
        payWayListView = (ListView) findViewById(R.id.lv_pay_way);

        TextView tvCashierTip = (TextView) findViewById(R.id.tv_cashier_tip);
        // The cashier tip wording differs between POS devices and others.
        if (isPosMode) {
            tvCashierTip.setText(getString(R.string.please_to_pos));
        } else {
            tvCashierTip.setText(getString(R.string.please_to_cashier));
        }

        TextView tvBuluTip = (TextView) findViewById(R.id.pay_way_bulu_tip);
        // The append-pay tip is shown only on POS devices; elsewhere it is hidden with GONE.
        if (isPosMode) {
            tvBuluTip.setVisibility(View.VISIBLE);
            // Returning true consumes the long press, so no other long-click handling runs on this
            // tip.
            tvBuluTip.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            List<CharSequence> list = new ArrayList<>();

            String tip1 = getString(R.string.bulu_tip_1);
            String tip2 = getString(R.string.bulu_tip_2);

            list.add(tip1);
            // Only the second tip part is clickable. The span covers all of tip2, from 0 to its
            // length, and a tap opens the append-pay flow.
            SpannableString ss2 = new SpannableString(tip2);
            ss2.setSpan(new ClickableSpan() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View widget) {
                    if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 24847, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    startAppendPay();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 24848, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.updateDrawState(ds);
                    // Link text gets a fixed color and no underline instead of the default link
                    // styling.
                    ds.setColor(Color.parseColor("#3792FC"));
                    ds.setUnderlineText(false);
                }
            }, 0, tip2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            list.add(ss2);

            // The plain part is appended first and the clickable part second, so the link follows
            // the plain text.
            for (CharSequence c : list)
                tvBuluTip.append(c);
            // A transparent highlight hides the press flash. LinkMovementMethod is what routes
            // taps on the text to the ClickableSpan.
            tvBuluTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
            tvBuluTip.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            tvBuluTip.setVisibility(View.GONE);
        }
        // MobilePayWayAdapter is stored in an MSTPayWayAdapter field, so it must be a subtype. The
        // later updateShowList and updateShowPayWaySelect calls therefore work with either
        // adapter.
        if (PayUtils.isPosDevice()) {
            payWayAdapter = new MSTPayWayAdapter(this);
        } else {
            payWayAdapter = new MobilePayWayAdapter(this);
        }
        payWayListView.setAdapter(payWayAdapter);
    }

    private void startAppendPay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SuningLog.i(TAG, "click onAppendPay ");
        AppendPayParams appendPayParams = new AppendPayParams();
        // Append pay carries this screen's order code, the amount from the intent and the
        // logged-in shop code.
        appendPayParams.setOrderCode(orderCode).setPayMoney(payPrice).setShopCode(LoginSession.getShopCode());
        PayCashierUtil.startAppendPay(this, appendPayParams);
        // This screen closes as soon as the append-pay flow is started.
        finish();
    }

    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24832, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Extras read here: order_code, remainTimeTip, remainTime and price. Each one is null when
        // absent.
        orderCode = getIntent().getStringExtra("order_code");
        String tipText1 = getIntent().getStringExtra("remainTimeTip");
        String remainTime = getIntent().getStringExtra("remainTime");
        // The countdown starts here with the given remaining time and tip, and onDestroy cancels
        // it.
        payTipView.setRemainTime(remainTime).setTipText(tipText1).start();

        payPrice = getIntent().getStringExtra("price");
        // The amount label is filled only when the price is non-empty, but payPrice keeps the raw
        // extra either way, null or empty included.
        if (GeneralUtils.isNotNullOrZeroLenght(payPrice))
            receivableValueText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(payPrice)));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Stops the countdown so it does not keep running after the screen is destroyed.
        if (payTipView != null) payTipView.cancel();
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both text views share this activity's onClick, which tells them apart by view id.
        continueBillingText.setOnClickListener(this);
        goToPayText.setOnClickListener(this);
        payWayListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24835, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_continue_billing:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CONTINUE_BILLING);
                new IntentNavigator(this).goToMainTab();
                break;
            case R.id.tv_go_to_pay:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GO_TO_PAY);
                // selectedPayWay stays null until a pay type list loads or an item is tapped.
                // Until then the Pay button only shows a toast asking for a choice.
                if (selectedPayWay != null) {
                    // POS devices pay straight away with the way code. Other devices go through
                    // the openSwitch checks below.
                    if (isPosMode) {
                        payWithWayCode(selectedPayWay.getPayWayCode());
                    } else {
                        // bit 2 of the open switch marks pay ways this version can handle
                        if ((selectedPayWay.getOpenSwitch() & 2) != 0) {
                            // Example: openSwitch 3 passes the mask, since 3 & 2 = 2, and reaches
                            // this check; openSwitch 1 gives 1 & 2 = 0 and gets the update prompt.
                            // Only the BSCANC code acts here, so any other code with its switch
                            // open does nothing.
                            if (selectedPayWay.isSwitchOpen()) {
                                if ("BSCANC".equals(selectedPayWay.getPayWayCode()))
                                    startScanPay();
                            } else {
                                // With the switch closed, BSCANC shows an alert saying scan pay is
                                // offline and to collect at the cashier; other codes do nothing.
                                if ("BSCANC".equals(selectedPayWay.getPayWayCode()))
                                    displayAlertMessag("扫码付功能已下线，无法使用，请至收银台收款", "我知道了");
                            }
                        } else {
                            // Pay ways without that bit show an alert asking the user to update
                            // the app.
                            displayAlertMessag("当前版本尚不支持，请更新APP", "我知道了");
                        }
                    }
                } else {
                    ToastUtil.showMessage(this, getResources().getString(R.string.please_choose_pay_way));
                }
                break;
        }
    }

    private void startScanPay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ScanPayParams params = new ScanPayParams();
        // The trade code and channel come from the selected pay way's own pay type. selectedPayWay
        // must therefore be set, and onClick only calls this after checking it.
        params.setOrderCode(orderCode).setStoreCode(LoginSession.getShopCode()).setTradeAmount(payPrice)
                .setTradeCode(selectedPayWay.getPayType().getTradeCode())
                .setTradeChannel(selectedPayWay.getPayType().getTradeChannel());
        // No finish here, so this screen stays under the scan screen; a later pay-success event is
        // what closes it.
        new IntentNavigator(this).openPayScan(params);
    }

    private void payWithWayCode(String tradeType) {
        if (PatchProxy.proxy(new Object[]{tradeType}, this, changeQuickRedirect, false, 24837, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Trade type 6 goes to the JieXin cashier with the order code and the full amount. Every
        // other type is submitted through the presenter as a one-entry combination payment.
        if ("6".equals(tradeType)) {
            JieXinPayParams params = new JieXinPayParams();
            params.setOrderCode(orderCode).setMoney(payPrice);
            PayCashierUtil.startJieXinPay(this, params);
        } else {
            List<MSTCombinationPayBean> payList = new ArrayList<>();
            // The whole payPrice is put on this single way; nothing is split here.
            MSTCombinationPayBean combinationPayBean = new MSTCombinationPayBean(payPrice, tradeType);
            payList.add(combinationPayBean);
            ((PayWayPresenter) presenter).submitPay(payList, orderCode, PayCashierUtil.resolvePayCode(tradeType, 1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 24838, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter gets every activity result right after the base class handles it.
        super.onActivityResult(requestCode, resultCode, data);
        ((PayWayPresenter) presenter).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 24839, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Highlight and selection use the same position, which lines up because payWayList is the
        // list given to the adapter.
        payWayAdapter.updateShowPayWaySelect(position);
        selectedPayWay = payWayList.get(position);
        // Records an analytics click for the chosen way's code.
        reportPayWayClick(selectedPayWay.getPayWayCode());
    }

    private void reportPayWayClick(String tradeType) {
        if (PatchProxy.proxy(new Object[]{tradeType}, this, changeQuickRedirect, false, 24840, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A switch on a String calls hashCode, so tradeType must not be null. Codes not listed
        // record nothing.
        switch (tradeType) {
            case "2":
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PAY_WAY_CODE_2);
                break;
            case "4":
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PAY_WAY_CODE_4);
                break;
            case "5":
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PAY_WAY_CODE_5);
                break;
            case "-1":
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PAY_WAY_CODE_MINUS_1);
                break;
            case "BSCANC":
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PAY_WAY_SCAN_CODE);
                break;
            default:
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 24841, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Every back press opens the leave-confirmation dialog. The method returns false for every
        // key, including back, so it reports none as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        }
        return false;
    }

    private void confirmExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog has an empty title. The think-again button only records a click, while the
        // exit button records one and goes to the main tab.
        displayDialog("",
                getString(R.string.confirm_departure_payment_page),
                getString(R.string.think_about_again),
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24849, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.EXIT_THINK_AGAIN);
                    }
                },
                getString(R.string.cruel_exit),
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24850, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.EXIT_CONFIRM);
                        new IntentNavigator(MSTNewPaymentOptionsActivity.this).goToMainTab();
                    }
                });
    }

    public void onSuningEvent(OrderRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24844, new Class[]{OrderRefreshEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the pay-success refresh type closes the screen; other refresh types are ignored.
        if (OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS == event.getType()) finish();
    }

    @Override
    public PayWayPresenter createPresenter() {
        // Goes through createPayWayPresenter, so that method's patch hook also covers presenter
        // creation. Elsewhere presenter is cast to PayWayPresenter.
        return createPayWayPresenter();
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed page identifier handed to statistics for this screen.
        return "pageid:lsypos00060_pgcate:10009_pgtitle:收款方式_lsyshopid_roleid";
    }
}
