/*
 * Shows the store's commission figures for a chosen year: a list header holds the current month's
 * preliminary, settled and unsettled amounts, and a list below holds past months, each of which
 * opens CommissionDetailActivity. Requests go out through CommissionActivityPresenter, and results
 * come back through the MyCommissionView callbacks further down. On create, two requests are
 * issued: a privacy check and a commission query. Their results meet in checkCertificationDialog,
 * which waits for both before showing at most one certification prompt. A successful return from
 * IDCertificationActivity reloads the data in a refreshing mode. Every method first asks
 * PatchProxy whether a redirect handles the call, and if one does, the method returns at once.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.immersionbar.ImmersionBar;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.commission.adapter.CommissionAdapter;
import com.mivaro.mobile.pscassistant.myinfo.commission.presenter.CommissionActivityPresenter;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionInfoVO;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.MyCommissionView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.view.TimePickerView;
import com.mivaro.mobile.util.PriceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommissionActivity extends SuningActivity implements View.OnClickListener, MyCommissionView {
    /**
     * Redirect slot read by every PatchProxy guard in this class; each anonymous listener declares
     * its own slot of the same name, which hides this one inside that listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommissionAdapter adapter;
    private ImageView backButton;
    /**
     * Check state from the latest commission response; empty until that response arrives, and it
     * may become null if the response carries none, which checkCertificationDialog treats like
     * empty.
     */
    private String checkState = "";
    /**
     * Set once the privacy step is over: the privacy check passed, its request failed, or the
     * user's agreement was accepted. Together with checkState it gates the certification prompt.
     */
    private boolean checkPending = false;
    /**
     * Latches true after the first certification prompt so later responses, such as the reload
     * after certification, never show a second one.
     */
    private boolean dialogShown = false;

    private TextView instructionsView;
    private LinearLayout yearsLayout;
    private TextView yearsText;
    private TimePickerView yearPicker;
    private TextView headerValueText;
    private TextView alreadyValueText;
    private TextView noYetValueText;
    private RelativeLayout headerValueLayout;
    private RelativeLayout tipLayout;
    private TextView tipText;
    private TextView goTipText;
    private View headerView;
    private ListView commissionList;
    private View emptyView;
    /**
     * True only between a successful certification result and the next commission callback; it
     * makes onCommissionInfo take its short path instead of rebuilding the header and list.
     */
    private boolean refreshing = false;
    private List<MyCommisionInfoVO.HisMonthCommisionVO> monthList = new ArrayList<>();
    private CommissionActivityPresenter presenter;
    private Dialog privacyDialog;
    /**
     * Year-month of the current month from the last full commission response; while it is empty,
     * tapping the header does nothing.
     */
    private String yearAndMonth;

    @Override
    public BasePresenter createPresenter() {
        // The presenter field is only ever assigned inside getPresenter, so initData depends on
        // this call having run before onCreate reaches it.
        return getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a redirect handles the call, none of the view setup below runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25038, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Order matters: views must be bound before initData uses commissionList and yearsText,
        // and before bindListeners attaches listeners to them.
        setContentView(R.layout.activity_commission);
        initViews();
        initData();
        bindListeners();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00065_pgcate:10009_pgtitle:我的提成_lsyshopid_roleid";
    }


    public CommissionActivityPresenter getPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25039, new Class[0], CommissionActivityPresenter.class);
        if (result.isSupported) {
            return (CommissionActivityPresenter) result.result;
        }
        // Each unredirected call builds a new presenter and replaces the field, so the field
        // always refers to the latest one returned.
        this.presenter = new CommissionActivityPresenter(this);
        return this.presenter;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The header is inflated without a parent because ListView.addHeaderView attaches it
        // below. Its child views are found through headerView, not through the activity.
        headerView = getLayoutInflater().inflate(R.layout.view_commission_header, null);
        headerValueLayout = headerView.findViewById(R.id.rl_header_value);
        yearsLayout = headerView.findViewById(R.id.ll_years);
        yearsText = headerView.findViewById(R.id.tv_years);
        headerValueText = headerView.findViewById(R.id.tv_header_value);
        alreadyValueText = headerView.findViewById(R.id.tv_already_value);
        noYetValueText = headerView.findViewById(R.id.tv_noyet_value);
        tipLayout = headerView.findViewById(R.id.rl_tip);
        goTipText = headerView.findViewById(R.id.tv_gotip);
        tipText = headerView.findViewById(R.id.tv_tip);
        commissionList = findViewById(R.id.lv_commission);
        backButton = findViewById(R.id.iv_back);
        instructionsView = findViewById(R.id.tv_instructions);
        emptyView = findViewById(R.id.emptyview);
        // The empty view starts visible and stays that way until a commission callback decides
        // whether history rows exist.
        emptyView.setVisibility(View.VISIBLE);
        // Runs before the picker is built, so the year label already holds the current year when
        // loadCommissionData reads it in initData.
        initYear();
        commissionList.addHeaderView(headerView);
        yearPicker = new TimePickerView(this, TimePickerView.Type.YEAR);
        yearPicker.setCyclic(false);
        // The picker offers 2018 through the current year. For example, in 2021 the choices are
        // 2018, 2019, 2020 and 2021.
        yearPicker.setRange(2018, getCurrentYear());
        yearPicker.setCancelable(true);
        yearPicker.setTime(new Date());
        yearPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onTimeSelect(Date yearDate) {
                if (PatchProxy.proxy(new Object[]{yearDate}, this, changeQuickRedirect, false, 25064, new Class[]{Date.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The label is updated before the reload because loadCommissionData reads the
                // query year back from yearsText.
                CommissionActivity.this.setYearLabel(yearDate);
                CommissionActivity.this.loadCommissionData();
            }
        });
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both requests go out from here, and either may answer first; checkCertificationDialog is
        // written to cope with either order.
        presenter.requestPrivacyCheck();
        loadCommissionData();
        // The adapter is created after the requests are sent. This only works as long as the
        // results are delivered later than this method returns, because onCommissionInfo calls
        // adapter methods.
        adapter = new CommissionAdapter(this);
        commissionList.setAdapter(this.adapter);
    }

    private void loadCommissionData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        // The query year is the trimmed label text, for example "2021". Only when the label is
        // blank is the literal "2019" sent instead.
        params.add(new BasicNameValuePair("queryYear", TextUtils.isEmpty(yearsText.getText().toString().trim()) ? "2019" : yearsText.getText().toString().trim()));

        presenter.requestCommission(params);
        // The list is hidden while the request is in flight. Each commission callback (info or
        // error) makes it visible again.
        commissionList.setVisibility(View.GONE);
    }

    private void initYear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setYearLabel(new Date());
    }

    private void setYearLabel(Date yearDate) {
        if (PatchProxy.proxy(new Object[]{yearDate}, this, changeQuickRedirect, false, 25044, new Class[]{Date.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the year field is used. A Date anywhere in 2021 produces the label "2021", no
        // matter the month or day.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(yearDate);
        StringBuilder sb = new StringBuilder();
        sb.append(cal.get(Calendar.YEAR));
        String labelText = sb.toString();
        // This guard only matters if the method is called before initViews has bound yearsText.
        if (this.yearsText != null) {
            this.yearsText.setText(labelText);
        }
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.backButton.setOnClickListener(this);
        this.yearsLayout.setOnClickListener(this);
        this.instructionsView.setOnClickListener(this);
        this.goTipText.setOnClickListener(this);
        // Tapping the header opens the current month's detail, keyed by the yearAndMonth stored by
        // the last full commission response.
        this.headerValueLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25066, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_CURRENT_MONTH);
                // Before any full response has arrived, or when it had no current-month block, the
                // tap is recorded for statistics but opens nothing.
                if (!TextUtils.isEmpty(CommissionActivity.this.yearAndMonth)){
                    Intent intent = new Intent(CommissionActivity.this, CommissionDetailActivity.class);
                    intent.putExtra("yearAndMonth", CommissionActivity.this.yearAndMonth);
                    startActivity(intent);
                }
            }
        });

        this.commissionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 25067, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // position 0 is the list header
                if (position >= 1) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_HISTORY_MONTH);
                    Intent intent = new Intent(CommissionActivity.this, CommissionDetailActivity.class);
                    // The list position is shifted by one to get the adapter index. For example, a
                    // tap at position 3 opens adapter item 2.
                    intent.putExtra("yearAndMonth", CommissionActivity.this.adapter.getItem(position - 1).getYearAndMonth());
                    CommissionActivity.this.startActivity(intent);
                }
            }
        });
    }

    private int getCurrentYear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25047, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Same calendar logic as setYearLabel, but it returns the year as an int for the picker's
        // upper bound.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(new Date());
        return cal.get(Calendar.YEAR);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25048, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_BACK);
                // Finishing closes this screen. Any dialog still showing goes away with it.
                finish();
                return;
            case R.id.tv_instructions:
                // The instructions page is an H5 route appended to UrlConfig.BASE_URL and opened
                // with the flag "no".
                new IntentNavigator(this).openWebPage(UrlConfig.BASE_URL + "lsyboss-h5/#/commissionDescLsyPos", "no");
                return;
            case R.id.tv_gotip:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_GO_CERTIFY);
                // Goes straight to certification without a dialog. The result comes back in
                // onActivityResult under request code 5.
                startIdCertification();
                return;
            case R.id.ll_years:
                // The picker is created in initViews, so this null check only guards calls made
                // before setup has finished.
                if (this.yearPicker != null) {
                    this.yearPicker.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.setVisibility(View.GONE);
        commissionList.setVisibility(View.VISIBLE);

    }

    @Override
    public void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        // The list stays visible here alongside the empty view, which keeps the header with the
        // year selector visible and usable.
        commissionList.setVisibility(View.VISIBLE);
    }

    private String formatAmount(String amount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{amount}, this, changeQuickRedirect, false, 25051, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(amount) || TextUtils.equals("0", amount) || TextUtils.equals("0.0", amount)) {
            return "0.00";
        } else {
            return amount;
        }
    }


    @Override
    public void onCommissionInfo(MyCommisionInfoVO commissionInfoVO) {
        if (PatchProxy.proxy(new Object[]{commissionInfoVO}, this, changeQuickRedirect, false, 25052, new Class[]{MyCommisionInfoVO.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNull(commissionInfoVO)) {
            String state = commissionInfoVO.getCheckState();
            // The state is stored and the prompt check runs before the tip layout is updated. If
            // the privacy step already finished, the prompt can appear on this response.
            checkState = state;
            checkCertificationDialog();
            if (!TextUtils.isEmpty(state)) {
                // States "1" and "2" both show the tip text, and only "2" also shows the button
                // that leads to certification. "3" and any other value hide the tip. An empty
                // state leaves the tip layout as it was.
                switch (state) {
                    case "1":
                        tipLayout.setVisibility(View.VISIBLE);
                        goTipText.setVisibility(View.GONE);
                        tipText.setText(commissionInfoVO.getRealCheckTip());
                        break;
                    case "2":
                        tipLayout.setVisibility(View.VISIBLE);
                        goTipText.setVisibility(View.VISIBLE);
                        tipText.setText(commissionInfoVO.getRealCheckTip());
                        break;
                    case "3":
                        default:
                        tipLayout.setVisibility(View.GONE);
                        break;
                }
            }

            // After a certification round-trip, only the tip and the visibility are updated. The
            // header amounts, yearAndMonth and the month list keep the values of the earlier load,
            // and the empty view follows the adapter's existing row count.
            if (refreshing){
                refreshing = false;
                if (adapter.getCount() > 0){
                    emptyView.setVisibility(View.GONE);
                    commissionList.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                    commissionList.setVisibility(View.VISIBLE);
                }
            }else {

                MyCommisionInfoVO.CurMonthCommisionVO curMonthCommisionVO = commissionInfoVO.getCurMonthCommision();
                if (curMonthCommisionVO != null) {
                    yearAndMonth = curMonthCommisionVO.getYearAndMonth();
                    // Each amount passes through PriceUtil.formatPrice and then formatAmount, so a
                    // zero or empty value always shows as "0.00".
                    headerValueText.setText(formatAmount(PriceUtil.formatPrice(curMonthCommisionVO.getCurMonthPreAmount())));
                    alreadyValueText.setText(formatAmount(PriceUtil.formatPrice(curMonthCommisionVO.getSettledAmount())));
                    noYetValueText.setText(formatAmount(PriceUtil.formatPrice(curMonthCommisionVO.getUnSettledAmount())));
                }
                // The field is replaced by the response's list. When that list is null or empty, a
                // fresh empty list is handed to the adapter instead, which clears any rows from a
                // previously chosen year.
                monthList = commissionInfoVO.getHisMonthCommisionList();
                if (GeneralUtils.isNotNullOrZeroSize(monthList)) {
                    adapter.setData(monthList);
                    emptyView.setVisibility(View.GONE);
                    commissionList.setVisibility(View.VISIBLE);
                } else {
                    // 没有历史提成
                    monthList = new ArrayList<>();
                    adapter.setData(monthList);
                    commissionList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            
        } else {
            // A null info object is handled like an empty result. Neither checkState nor the tip
            // changes.
            emptyView.setVisibility(View.VISIBLE);
            commissionList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCommissionError(MyCommisionResp response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25053, new Class[]{MyCommisionResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is cleared so that the next successful response rebuilds the header and list in
        // full.
        if (refreshing){
            refreshing = false;
        }
        MSTNetBackUtils.showFailedMessage(response);
        emptyView.setVisibility(View.VISIBLE);
        commissionList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrivacyChecked(CheckPrivacyResp privacyResp) {
        if (PatchProxy.proxy(new Object[]{privacyResp}, this, changeQuickRedirect, false, 25054, new Class[]{CheckPrivacyResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // A data value of "0" means the privacy dialog must be accepted first; it stays the only
        // path that delays checkPending. Any other value unblocks the certification prompt right
        // away.
        if (TextUtils.equals("0", privacyResp.getData())) {
            showPrivacyDialog();
        } else {
            checkPending = true;
            checkCertificationDialog();
        }
    }

    @Override
    public void onRequestFailed(String code, String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 25055, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.showMessage(MSTNetBackUtils.showFailedMessage(code, msg));

        // A failure here still unblocks the certification prompt, so the user is not left without
        // it when the request fails.
        checkPending = true;
        checkCertificationDialog();
    }


    @Override
    public void onPrivacyAgreed(BaseRespBean respBean) {
        if (PatchProxy.proxy(new Object[]{respBean}, this, changeQuickRedirect, false, 25056, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the code "000000" closes the dialog. With any other code the non-cancelable dialog
        // stays open, so the user can tap agree again or cancel.
        if (TextUtils.equals(respBean.getCode(), "000000")) {
            if (this.privacyDialog != null) {
                this.privacyDialog.dismiss();
            }
            checkPending = true;
            checkCertificationDialog();
        }
    }

    @Override
    public void onCodeFailed(String code, String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 25057, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only shows a toast. The privacy dialog stays open and checkPending is not changed.
        ToastUtil.showMessage(MSTNetBackUtils.showFailedMessage(code, msg));
    }


    @Override
    public void onCertificationChecked(CheckCertificationResp resp) {
    }


    @Override
    public void onCertificationFailed(String code, String msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 25058, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only request code 5 with RESULT_OK triggers a reload; a cancelled certification leaves
        // the screen as it is.
        super.onActivityResult(requestCode, resultCode, data);
        // 5 is the request code used by startIdCertification, so only a successful certification
        // triggers this reload.
        if (resultCode == RESULT_OK && requestCode == 5) {
            // Set before the request goes out, so the callback that answers this reload sees it
            // and takes the short path.
            refreshing = true;
            loadCommissionData();
        }
    }

    private void showPrivacyDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is kept in a field because onPrivacyAgreed dismisses it once the server
        // accepts the agreement.
        this.privacyDialog = new Dialog(this, R.style.Dialog_Fullscreen_Register);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_commission_privacy, null);
        ImmersionBar.with(this, this.privacyDialog).init();
        dialogView.findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25068, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_PRIVACY_PROTOCOL);
                new IntentNavigator(CommissionActivity.this).openUrl(UrlConfig.BASE_URL + "lsyboss-h5/#/addsRules", true);
            }
        });
        ((TextView) dialogView.findViewById(R.id.tv_content)).setText(Html.fromHtml("<strong>【审慎阅读】</strong>您在申请注册流程中点击同意前，应当认真阅读以下协议。请您务必审慎阅读、充分理解协议中相关条款内容，其中包括：<br/><strong>1. 与您约定免除或限制责任的条款；</strong><br/><strong>2. 与您约定法律适用和管辖的条款；</strong><br/><strong>3. 其他以粗体下划线标识的重要条款。</strong><br/>如您对协议有任何疑问，可向平台客服咨询。<br/><strong>【特别提示】</strong>当您按照注册页面提示填写信息、阅读并同意协议且完成全部注册程序后，即表示您已充分阅读、理解并接受协议的全部内容。<br/><strong>阅读协议的过程中，如果您不同意相关协议或其中任何条款约定，您应立即停止注册程序。</strong>"));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25069, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_PRIVACY_CANCEL);
                // Declining the privacy terms closes the dialog and also leaves this screen.
                CommissionActivity.this.privacyDialog.dismiss();
                CommissionActivity.this.finish();
            }
        });
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25070, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_PRIVACY_AGREE);
                // The dialog is not dismissed here. It closes only when onPrivacyAgreed receives
                // the success code.
                CommissionActivity.this.presenter.requestPrivacyConfirm();
            }
        });
        this.privacyDialog.setCanceledOnTouchOutside(false);
        this.privacyDialog.setContentView(dialogView);
        // Together with setCanceledOnTouchOutside(false) above, neither the back key nor an
        // outside tap can close the dialog, so only the cancel and agree buttons end it.
        this.privacyDialog.setCancelable(false);
        this.privacyDialog.show();
    }

    private void showSuggestDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This dialog uses the same layout as showIdCertificationDialog, but its button only
        // dismisses it and starts nothing.
        final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen_Register);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_commission_certification, null);
        ImmersionBar.with(this, dialog).init();
        ((TextView) dialogView.findViewById(R.id.tv_content)).setText(R.string.yfb_cetification_suggest_content);
        TextView next = dialogView.findViewById(R.id.tv_next);
        next.setText(R.string.known);
        next.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25071, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_SUGGEST_KNOWN);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25072, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_SUGGEST_CLOSE);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showIdCertificationDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Local and final, because the listeners below dismiss it directly and no other method
        // needs it.
        final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen_Register);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_commission_certification, null);
        ImmersionBar.with(this, dialog).init();
        ((TextView) dialogView.findViewById(R.id.tv_content)).setText(R.string.lsy_cetification_suggest_content);
        TextView next = dialogView.findViewById(R.id.tv_next);
        next.setText(R.string.id_certification);
        next.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25073, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_CERTIFY_NEXT);
                // The dialog is dismissed before certification starts, so it is gone by the time
                // onActivityResult reloads the data.
                dialog.dismiss();
                CommissionActivity.this.startIdCertification();
            }
        });
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25065, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COMMISSION_CERTIFY_CLOSE);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void startIdCertification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, IDCertificationActivity.class);
        // Request code 5 is the value onActivityResult checks before it reloads.
        startActivityForResult(intent, 5);
    }

    // Shows the certification dialog at most once, after the privacy check has finished and a check state is known
    private void checkCertificationDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flags can be set in either order. For example, if the privacy check passes first,
        // checkPending is true but checkState is still empty, so nothing is shown; when the
        // commission response later brings "2", this call shows the ID certification dialog and
        // sets dialogShown.
        if (checkPending && !dialogShown && !TextUtils.isEmpty(checkState)) {
            if (TextUtils.equals("2", checkState)) {
                dialogShown = true;
                showIdCertificationDialog();
            } else if (TextUtils.equals("1", checkState)) {
                dialogShown = true;
                showSuggestDialog();
            }
        }

    }
}
