/*
 * Runs the shift-settlement screen. On creation it asks the presenter for this terminal's
 * settlement, and the result fills the summary and per-payment-type amounts. From there the user
 * can print the figures or connect a device. Confirming settlement goes through a dialog and then
 * the presenter; on success the user is logged out of the user service and YunXin and sent back to
 * the login screen. resultData and settleTime are set together in showSettlement and are the state
 * that displaying and printing share.
 */
package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.event.SrcUserEvent;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.pay.ActivityResultHandler;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTShiftSettlementResp;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.view.ShiftSettlementView;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.presenter.SettlementPresenter;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.user.UserService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements the ShiftSettlementView callbacks, so the presenter built in createPresenter can
 * report query and settlement outcomes back to this screen.
 */
public class MSTShiftSettlementActivity extends SuningActivity implements ShiftSettlementView {

    private TextView fundsReceived;
    private TextView cashierCode;
    private TextView posCode;
    private TextView store;
    private TextView time;
    private Button confirmButton;
    private TextView banks;
    private TextView electronic;
    private TextView wechat;
    private TextView alipay;
    private TextView cash;
    private LinearLayout settleView;
    private TextView jxPayment;
    private TextView yhPayment;

    /**
     * The last non-null settlement data that was shown. It stays null until showSettlement
     * receives data, and printing is refused while it is null.
     */
    private MSTShiftSettlementResp.ResultDataBean resultData;
    /**
     * Taken when the data is shown. It ends the displayed period and is passed to the printer, so
     * the printout matches the screen.
     */
    private String settleTime;
    private View.OnClickListener settleListener;

    /**
     * The presenter is cast to SettlementPresenter elsewhere, so an override must still return
     * that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createShiftPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_settlement,true);
        setHeaderTitle(R.string.shift_settlement);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);

        // Starts the settlement query for this terminal; showSettlement writes the result into the
        // views bound just below.
        requestSettlement();

        bindViews();
    }

    public SettlementPresenter createShiftPresenter() {
        return new SettlementPresenter(this);
    }


    /**
     * Queries by the terminal id from PayUtils. The server-error dialog also uses this as its
     * retry action.
     */
    private void requestSettlement() {
        ((SettlementPresenter) presenter).loadDailySettlement(PayUtils.getTerminalId((Context) this));
    }

    private void bindViews() {
        fundsReceived = (TextView) findViewById(R.id.tv_funds_received);
        cashierCode = (TextView) findViewById(R.id.tv_cashier_code);
        posCode = (TextView) findViewById(R.id.tv_pos_code);
        store = (TextView) findViewById(R.id.tv_store);
        time = (TextView) findViewById(R.id.tv_time);

        confirmButton = (Button) findViewById(R.id.bt_confirm);
        banks = (TextView) findViewById(R.id.tv_banks);
        electronic = (TextView) findViewById(R.id.tv_e);
        wechat = (TextView) findViewById(R.id.tv_wx);
        alipay = (TextView) findViewById(R.id.tv_ali);
        jxPayment = (TextView) findViewById(R.id.tv_jx);
        cash = (TextView) findViewById(R.id.tv_cash);
        yhPayment = (TextView) findViewById(R.id.tv_yh);
        settleView = (LinearLayout) findViewById(R.id.ll_settle_view);
        // settleListener is still null at this point, but the field is read only when the button
        // is clicked, after bindViews has assigned it below.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SHIFT_SETTLEMENT_CONFIRM);
                String positive = getString(R.string.app_dialog_confirm);
                String negative = getString(R.string.app_dialog_cancel);
                // Passes title, message, negative text and action, then positive text and action;
                // cancel only records a click event.
                displayDialog(null, getString(R.string.logon_out_and_settle), negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.SHIFT_SETTLEMENT_DIALOG_CANCEL);
                    }
                }, positive, settleListener);
            }
        });

        settleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "3" is passed to confirmSettlement unchanged. logoutAndSettle hides the
                // loading view on every path.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SHIFT_SETTLEMENT_DIALOG_CONFIRM);
                // Hidden again in logoutAndSettle.
                showLoadingView();
                ((SettlementPresenter) presenter).confirmSettlement(PayUtils.getTerminalId((Context) MSTShiftSettlementActivity.this), "3");
            }
        };

        findViewById(R.id.tv_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SHIFT_SETTLEMENT_PRINT);
                // Printing needs both values from a showSettlement call that had data; otherwise a
                // toast is shown instead.
                if (GeneralUtils.isNotNull(resultData) && !TextUtils.isEmpty(settleTime)) {
                    PayUtils.printSettlement(MSTShiftSettlementActivity.this, resultData, settleTime);
                } else {
                    SuningToast.showMessage(MSTShiftSettlementActivity.this, "获取日结信息失败，暂不可打印");
                }
            }
        });

        findViewById(R.id.tv_settle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SHIFT_SETTLEMENT_DEVICE);
                // Any exception from connecting is caught and shown as a toast, so the screen
                // stays open.
                try {
                    PayUtils.connectDevice(MSTShiftSettlementActivity.this);
                } catch (Exception e) {
                    ToastUtil.showMessage("连接设备失败");
                }
            }
        });
    }

    @Override
    public void showServerError() {
        // Cancel has no action. Retry reruns the same query, and each new failure can open this
        // dialog again.
        displayDialog(null, getString(R.string.server_error), getString(R.string.app_dialog_cancel), null, getString(R.string.capture_net_recapture), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSettlement();
            }
        });
    }

    @Override
    public void showNoSettlementInfo() {
        SuningToast.showMessage(this, "暂无日结信息");
    }

    /**
     * Formats the current device time in the default time zone, to the second.
     */
    private String formatNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to PayUtils with a new ActivityResultHandler, whatever the request
        // code.
        PayUtils.handleActivityResult(new ActivityResultHandler(), requestCode, resultCode, data);
    }

    @Override
    public void showSettlement(MSTShiftSettlementResp result) {
        MSTShiftSettlementResp.ResultDataBean data = result.getData();
        // Null data only shows a toast and leaves the earlier resultData, settleTime and view text
        // unchanged.
        if (data != null) {
            resultData = data;
            // The period ends when the response is shown, not at a server-supplied time; the text
            // reads start time, the separator, then this timestamp.
            settleTime = formatNow();
            time.setText(data.getStartTime() + "至" + settleTime);

            // Store name and POS code keep their layout text when the server sends them empty.
            if (!TextUtils.isEmpty(data.getStoreName())) {
                store.setText(data.getStoreName());
            }

            if (!TextUtils.isEmpty(data.getPosCode())) {
                posCode.setText(data.getPosCode());
            }

            // An empty amount shows as ¥0.00; otherwise it is formatted by
            // retained2SignificantFigures behind a ¥ prefix.
            if (!TextUtils.isEmpty(data.getAmount())) {
                fundsReceived.setText("\u00A5" + GeneralUtils.retained2SignificantFigures((data.getAmount())));
            } else {
                fundsReceived.setText("¥0.00");
            }
            // The cashier comes from the login session rather than the response, shown as
            // name(code).
            cashierCode.setText(LoginSession.getCashierName() + "(" + LoginSession.getCashierCode() + ")");

            List<MSTShiftSettlementResp.ResultDataBean.PayDetailBean> pay = data.getPayDetail();
            // If the list does not hold exactly seven entries, the header fields above stay filled
            // but the per-type views keep their previous text.
            if (!GeneralUtils.isNotNullOrZeroSize(pay) || pay.size() != 7) {
                return;
            }
            // pay detail entries come in a fixed order of seven payment types
            banks.setText("\u00A5" + GeneralUtils.retained2SignificantFigures((pay.get(3).getAmount())));
            // Indices map as 0 cash, 1 alipay, 2 electronic, 3 banks (line above), 4 wechat, 5
            // jxPayment, 6 yhPayment. If the server reorders the list, amounts land under the
            // wrong labels.
            cash.setText("\u00A5" + GeneralUtils.retained2SignificantFigures((pay.get(0).getAmount())));
            alipay.setText("\u00A5" + GeneralUtils.retained2SignificantFigures((pay.get(1).getAmount())));
            wechat.setText("\u00A5" + GeneralUtils.retained2SignificantFigures((pay.get(4).getAmount())));
            electronic.setText("\u00A5" + GeneralUtils.retained2SignificantFigures((pay.get(2).getAmount())));
            jxPayment.setText("\u00A5" + GeneralUtils.retained2SignificantFigures((pay.get(5).getAmount())));
            yhPayment.setText("\u00A5" + GeneralUtils.retained2SignificantFigures((pay.get(6).getAmount())));

        } else {
            showNoSettlementInfo();
        }
    }

    @Override
    public void logoutAndSettle(boolean success) {
        if (success) {
            // Logout is attempted only after a successful settlement. The callback hides the
            // loading view whichever way logout ends.
            getUserService().logout(new UserService.LogoutCallback() {
                @Override
                public void onLogoutResult(boolean success) {
                    hideLoadingView();
                    if (success) {
                        // After logout, posts two logout events, signs out of YunXin with the
                        // session account, and opens the login activity with
                        // FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing login
                        // instance in the task.
                        SuningApplication.getInstance().postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
                        SuningApplication.getInstance().postEvent(new SrcUserEvent(1));
                        YunXinUtils.logout(SuningApplication.getInstance(), LoginSession.getYunXinAccount());
                        Intent intent = new Intent();
                        intent.setClass(MSTShiftSettlementActivity.this, LsyLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        displayToast(getString(R.string.settle_error));
                    }
                }
            });
        } else {
            // A failed settlement skips logout, so the user stays here and can confirm again.
            hideLoadingView();
            displayToast(getString(R.string.settle_error));
        }
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 builder) {
        super.onCreateHeader(builder);
        // Back records a click event and closes the screen without settling.
        builder.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SHIFT_SETTLEMENT_BACK);
                finish();
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00057_pgcate:10009_pgtitle:交班日结_lsyshopid_roleid";
    }

}
