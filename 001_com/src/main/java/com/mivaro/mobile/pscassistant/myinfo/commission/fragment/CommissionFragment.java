/*
 * Shows a store's commission summary for one year: current-month amounts in a list header, earlier
 * months as list rows, and a tip row for the real-name check state, with taps opening a detail
 * screen. onCreateView inflates the views, asks the presenter for a privacy check and the
 * commission data, then wires listeners; the presenter answers through the CommissionView2
 * callbacks below. Two answers meet in shared fields: the privacy answer sets dialogShown and the
 * commission answer sets checkState, and a certification dialog opens only once both are in. An OK
 * return from the ID screen sets needRefresh, so the next load only updates the tip and
 * visibility. Most methods first let PatchProxy take over the call when it reports support,
 * returning right after.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.base.immersionbar.ImmersionHelper;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.lsy.base.tracking.Tracker;
import com.mivaro.mobile.lsy.base.util.DataValidator;
import com.mivaro.mobile.lsy.base.util.SuningToast2;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.commission.adapter.CommissionAdapter;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckCertificationResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionInfoVO;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.presenter.CommissionFragmentPresenter;
import com.mivaro.mobile.pscassistant.myinfo.commission.ui.CommissionDetailActivity;
import com.mivaro.mobile.pscassistant.myinfo.commission.ui.IDCertificationActivity;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.CommissionView2;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.view.TimePickerView;
import com.mivaro.mobile.util.AmountFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 我的佣金页面
 */
public class CommissionFragment extends BaseFragment implements View.OnClickListener, CommissionView2 {

    /**
     * Static redirect handed to each PatchProxy check below; those checks decide whether a method
     * runs its own body or is dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the history-month rows. It is created in initAdapter only while the fragment is
     * attached to an activity, and it is read by onCommissionInfoLoaded and the row click handler.
     */
    private CommissionAdapter adapter;
    private ListView listView;
    /**
     * Assigned only in getPresenter. initAdapter and the privacy dialog's agree button call it, so
     * getPresenter must have run before onCreateView reaches initAdapter.
     */
    private CommissionFragmentPresenter presenter;
    private RelativeLayout headerValueLayout, alreadyValueLayout, noYetValueLayout, tipLayout;
    private LinearLayout yearsLayout;
    private TextView yearsText, headerValueText, alreadyValueText, noYetValueText, tipText, goTipText;
    private View headerView;
    private View emptyView;
    private TimePickerView timePickerView;
    /**
     * Holds only the privacy dialog, so onCertificationSuccess can dismiss it later; the two
     * certification dialogs keep their own local variables that shadow this field.
     */
    private Dialog dialog;

    /**
     * Replaced by each full load. An empty or missing list from the server becomes a fresh empty
     * list before it reaches the adapter.
     */
    private List<MyCommisionInfoVO.HisMonthCommisionVO> monthCommisionList = new ArrayList<>();
    /**
     * Set true when either certification dialog is shown and never cleared here, so at most one
     * such dialog appears per fragment instance.
     */
    private boolean certificationPending = false;
    /**
     * Becomes true once the privacy step is over: privacy already accepted, the privacy check
     * failed, or a success reply with code 000000 arrived. It gates the certification dialog.
     */
    private boolean dialogShown = false;
    /**
     * Certification state from the last commission load, empty until the first load with a state.
     * Values 1 and 2 show a tip row and a dialog; any other value hides the tip.
     */
    private String checkState = "";
    /**
     * Set by onActivityResult after the ID screen returns OK. The next load result then only
     * updates the tip and visibility, and either load callback clears it.
     */
    private boolean needRefresh = false;

    /**
     * Current-month key from the last full load; while it is empty the three header taps do
     * nothing.
     */
    private String yearAndMonth;
    /**
     * Re-read from the "type" argument on every load, with a default of 1, and forwarded as a
     * string to the detail screen.
     */
    private int orderType = 1;

    /**
     * Delegates to getPresenter, which also stores the new presenter in the field the rest of the
     * class uses.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return getPresenter();
    }

    /**
     * The order of the steps matters: initViews must run first because loadData in initAdapter
     * reads yearsText and listView, and setListeners needs the header views and the list.
     * setListeners also replaces the click listeners that initViews put on the settled and
     * unsettled rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24936, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24936, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.activity_commission, container, false);
        initViews(inflater, view);
        initAdapter();
        setListeners();
        return view;
    }

    /**
     * Builds a new presenter on every call and keeps the latest one in the field; callers get that
     * same instance back.
     */
    public CommissionFragmentPresenter getPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24937, new Class[0], CommissionFragmentPresenter.class)) {
            return (CommissionFragmentPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24937, new Class[0], CommissionFragmentPresenter.class);
        }
        return presenter = new CommissionFragmentPresenter(this);
    }

    /**
     * Finds the header widgets in a separately inflated header layout, not in the fragment layout,
     * then adds that header to the list so it scrolls with the rows and takes list position 0.
     * initYear runs before any load, so the first query uses the current year.
     */
    private void initViews(LayoutInflater inflater, View view) {
        if (PatchProxy.isSupport(new Object[]{inflater,view}, this, changeQuickRedirect, false, 24938, new Class[]{LayoutInflater.class,View.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{inflater,view}, this, changeQuickRedirect, false, 24938, new Class[]{LayoutInflater.class,View.class}, Void.TYPE);
            return;
        }
        headerView = inflater.inflate(R.layout.view_commission_header, null);
        headerValueLayout = (RelativeLayout) headerView.findViewById(R.id.rl_header_value);
        alreadyValueLayout = (RelativeLayout) headerView.findViewById(R.id.rl_already_value);
        noYetValueLayout = (RelativeLayout) headerView.findViewById(R.id.rl_noyet_value);
        headerValueLayout = (RelativeLayout) headerView.findViewById(R.id.rl_header_value);
        yearsLayout = (LinearLayout) headerView.findViewById(R.id.ll_years);
        yearsText = (TextView) headerView.findViewById(R.id.tv_years);
        headerValueText = (TextView) headerView.findViewById(R.id.tv_header_value);
        alreadyValueText = (TextView) headerView.findViewById(R.id.tv_already_value);
        noYetValueText = (TextView) headerView.findViewById(R.id.tv_noyet_value);
        tipLayout = (RelativeLayout) headerView.findViewById(R.id.rl_tip);
        goTipText = (TextView) headerView.findViewById(R.id.tv_gotip);
        tipText = (TextView) headerView.findViewById(R.id.tv_tip);

        // The empty view starts visible and stays so until a load with rows hides it.
        emptyView = view.findViewById(R.id.emptyview);
        emptyView.setVisibility(View.VISIBLE);
        initYear();
        listView = (ListView) view.findViewById(R.id.lv_commission);
        listView.addHeaderView(headerView);
        if (null != getActivity()) {
            // The year picker is built only while attached to an activity; onClick checks for null
            // before showing it.
            timePickerView = new TimePickerView(getActivity(), TimePickerView.Type.YEAR);
            timePickerView.setCyclic(false);
            // Selectable years run from 2018 through the year returned by getCurrentYear, with no
            // wrap-around because cyclic mode is off.
            timePickerView.setRange(2018, getCurrentYear());
            timePickerView.setCancelable(true);
            timePickerView.setTime(new Date());
            timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date) {
                    if(PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 24962, new Class[]{Date.class}, Void.TYPE).isSupported){
                        return;
                    }
                    // The picked year goes into yearsText first, because loadData reads the query
                    // year from that text.
                    setYear(date);
                    loadData();
                }
            });
        }
        // A view keeps only one click listener, and setListeners sets new ones on these rows, so
        // taps on them end in the anonymous handlers there, not in onClick.
        alreadyValueLayout.setOnClickListener(this);
        noYetValueLayout.setOnClickListener(this);
    }

    /**
     * Starts the privacy check and the commission load, whose answers arrive through the callbacks
     * below and meet in showCertificationDialogIfNeeded. It then attaches a CommissionAdapter to
     * the list when an activity is present.
     */
    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24939, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24939, new Class[0], Void.TYPE);
            return;
        }
        presenter.requestPrivacyCheck();
        loadData();

        if (null != getActivity()) {
            adapter = new CommissionAdapter(getActivity());
            listView.setAdapter(adapter);
        }
    }

    /**
     * Builds the query from the store code, the year shown in yearsText and orderType, then hides
     * the list until a callback shows it again. Every load callback path below sets the list back
     * to visible.
     */
    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24940, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24940, new Class[0], Void.TYPE);
            return;
        }
        if (getArguments() != null) {
            orderType = getArguments().getInt("type", 1);
        }
        List<BasicNameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        // A blank year text is sent as the fixed fallback 2019; otherwise the trimmed text of
        // yearsText is sent.
        param.add(new BasicNameValuePair("queryYear", TextUtils.isEmpty(yearsText.getText().toString().trim()) ? "2019":yearsText.getText().toString().trim()));
        param.add(new BasicNameValuePair("orderType", orderType + ""));
        presenter.requestCommission(param);
        listView.setVisibility(View.GONE);
    }

    /**
     * Puts the current year in yearsText so the first load queries it.
     */
    private void initYear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24941, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24941, new Class[0], Void.TYPE);
            return;
        }
        setYear(new Date());
    }

    /**
     * Writes only the year part of the date, as text, into yearsText; a null yearsText is skipped.
     */
    private void setYear(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 24942, new Class[]{Date.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, 24942, new Class[]{Date.class}, Void.TYPE);
            return;
        }
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(date);
        String value = calendar.get(Calendar.YEAR) + "";
        if (yearsText != null) {
            yearsText.setText(value);
        }
    }

    /**
     * The header's three amount rows all open CommissionDetailActivity for the current month and
     * differ only in orderStateType: absent for the total, 1 for settled and 2 for unsettled. Each
     * does nothing until a load has set yearAndMonth.
     */
    private void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24944, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24944, new Class[0], Void.TYPE);
            return;
        }
        yearsLayout.setOnClickListener(this);
        goTipText.setOnClickListener(this);
        headerValueLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24966, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                Tracker.trackClick(ClickEventIds.COMMISSION_SUMMARY_CLICK);
                if (!TextUtils.isEmpty(yearAndMonth) && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), CommissionDetailActivity.class);
                    intent.putExtra("yearAndMonth", yearAndMonth);
                    intent.putExtra("orderType", orderType + "");
                    startActivity(intent);
                }
            }
        });
        alreadyValueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24967, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                Tracker.trackClick(ClickEventIds.COMMISSION_SUMMARY_CLICK);
                if (!TextUtils.isEmpty(yearAndMonth) && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), CommissionDetailActivity.class);
                    intent.putExtra("yearAndMonth", yearAndMonth);
                    intent.putExtra("orderStateType", 1);
                    intent.putExtra("orderType", orderType + "");
                    startActivity(intent);
                }
            }
        });
        noYetValueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24968, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                Tracker.trackClick(ClickEventIds.COMMISSION_SUMMARY_CLICK);
                if (!TextUtils.isEmpty(yearAndMonth) && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), CommissionDetailActivity.class);
                    intent.putExtra("yearAndMonth", yearAndMonth);
                    intent.putExtra("orderStateType", 2);
                    intent.putExtra("orderType", orderType + "");
                    startActivity(intent);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 24969, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {return;}
                // Position 0 is the header view, so rows start at 1 and the adapter index is one
                // less; for example, position 3 opens the month of adapter item 2.
                if (position >= 1) {
                    if (getActivity() != null) {
                        Tracker.trackClick(ClickEventIds.COMMISSION_MONTH_ITEM_CLICK);
                        Intent intent = new Intent(getActivity(), CommissionDetailActivity.class);
                        intent.putExtra("yearAndMonth", adapter.getItem(position - 1).getYearAndMonth());
                        intent.putExtra("orderType", orderType + "");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Year of the device clock in the default locale's calendar; it is used as the picker's upper
     * bound.
     */
    private int getCurrentYear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24945, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24945, new Class[0], Integer.TYPE);
        }
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date());
        return calendar.get(Calendar.YEAR);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 24946, new Class[]{View.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 24946, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the year row and the go-certify link reach this handler; any other id falls through
        // to default.
        switch (v.getId()) {
            case R.id.ll_years:
                if (timePickerView != null) {
                    timePickerView.show();
                }
                break;
            case R.id.tv_gotip:
                Tracker.trackClick(ClickEventIds.GO_CERTIFICATION_CLICK);
                // Opens the ID screen for a result so that a successful return triggers the
                // refresh in onActivityResult.
                startIdCertification();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the empty view while keeping the list, and with it the header, visible.
     */
    @Override
    public void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24947, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24947, new Class[0], Void.TYPE);
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Leads to the same end state as showEmptyView, for the error path.
     */
    @Override
    public void showEmptyViewOnError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24948, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24948, new Class[0], Void.TYPE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applied to the AmountFormatter output for all three header amounts.
     */
    private String formatAmount(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 24949, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 24949, new Class[]{String.class}, String.class);
        }
        // Empty, "0" and "0.0" display as "0.00". For example, "0.0" becomes
        // "0.00" while "12.50" is returned unchanged.
        return TextUtils.isEmpty(value) || TextUtils.equals("0", value) || TextUtils.equals("0.0", value) ? "0.00" : value;
    }

    /**
     * checkState is stored and the dialog check runs before the tip row is updated, so a privacy
     * answer that came first can now let the certification dialog open. An empty checkState leaves
     * the tip row as it was.
     */
    @Override
    public void onCommissionInfoLoaded(MyCommisionInfoVO result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 24950, new Class[]{MyCommisionInfoVO.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 24950, new Class[]{MyCommisionInfoVO.class}, Void.TYPE);
            return;
        }
        if (DataValidator.isNotEmpty(result)) {
            checkState = result.getCheckState();
            showCertificationDialogIfNeeded();
            if (!TextUtils.isEmpty(checkState)) {
                switch (checkState) {
                    // State 1 shows the tip text without the link, state 2 shows the tip plus the
                    // go-certify link, and 3 or any other value hides the tip.
                    case "1":
                        tipLayout.setVisibility(View.VISIBLE);
                        goTipText.setVisibility(View.GONE);
                        tipText.setText(result.getRealCheckTip());
                        break;
                    case "2":
                        tipLayout.setVisibility(View.VISIBLE);
                        goTipText.setVisibility(View.VISIBLE);
                        tipText.setText(result.getRealCheckTip());
                        break;
                    case "3":
                    default:
                        tipLayout.setVisibility(View.GONE);
                        break;
                }
            }
            // After a return from the ID screen only the tip and visibility change; the header
            // amounts and rows keep the values of the previous full load.
            if (needRefresh) {
                needRefresh = false;
                // With rows in the adapter the empty view hides; otherwise both views stay
                // visible.
                if (adapter.getCount() > 0) {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                }
            } else {
                MyCommisionInfoVO.CurMonthCommisionVO curMonthCommision = result.getCurMonthCommision();
                // A missing current-month block leaves yearAndMonth and the header amounts
                // unchanged.
                if (curMonthCommision != null) {
                    yearAndMonth = curMonthCommision.getYearAndMonth();
                    // Each amount is formatted by AmountFormatter and then passed through
                    // formatAmount, so a formatted value of "0" shows as "0.00".
                    headerValueText.setText(formatAmount(AmountFormatter.format(curMonthCommision.getCurMonthPreAmount())));
                    alreadyValueText.setText(formatAmount(AmountFormatter.format(curMonthCommision.getSettledAmount())));
                    noYetValueText.setText(formatAmount(AmountFormatter.format(curMonthCommision.getUnSettledAmount())));
                }
                monthCommisionList = result.getHisMonthCommisionList();
                if (DataValidator.isNotEmpty(monthCommisionList)) {
                    adapter.setData(monthCommisionList);
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    monthCommisionList = new ArrayList<>();
                    adapter.setData(monthCommisionList);
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null or empty result shows the empty view with the list left visible.
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckCertification(CheckCertificationResp result) {
    }

    /**
     * Clears needRefresh so a later load is handled as a full one, shows the server message, and
     * leaves both the empty view and the list visible.
     */
    @Override
    public void onCommissionInfoFailed(MyCommisionResp errorResult) {
        if (PatchProxy.isSupport(new Object[]{errorResult}, this, changeQuickRedirect, false, 24951, new Class[]{MyCommisionResp.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{errorResult}, this, changeQuickRedirect, false, 24951, new Class[]{MyCommisionResp.class}, Void.TYPE);
            return;
        }
        if (needRefresh) {
            needRefresh = false;
        }
        MSTNetBackUtils.showFailedMessage(errorResult);
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Data "0" opens the privacy dialog, and dialogShown stays false until a later success reply.
     * Any other value counts as accepted and lets the certification dialog through once checkState
     * is known.
     */
    @Override
    public void onCheckPrivacy(CheckPrivacyResp result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 24952, new Class[]{CheckPrivacyResp.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 24952, new Class[]{CheckPrivacyResp.class}, Void.TYPE);
            return;
        }
        if (TextUtils.equals("0", result.getData())) {
            showPrivacyDialog();
        } else {
            dialogShown = true;
            showCertificationDialogIfNeeded();
        }

    }

    /**
     * A failed request is shown as a toast and then handled like a finished privacy step, so the
     * certification dialog is not held back.
     */
    @Override
    public void onRequestFailed(String code, String message) {
        if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, 24953, new Class[]{String.class, String.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, 24953, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        SuningToast2.show(MSTNetBackUtils.showFailedMessage(code, message));
        dialogShown = true;
        showCertificationDialogIfNeeded();
    }

    /**
     * Only code 000000 counts: it closes the privacy dialog if one was built and lets the
     * certification dialog through. Any other code leaves everything as it is.
     */
    @Override
    public void onCertificationSuccess(BaseRespBean result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 24954, new Class[]{BaseRespBean.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 24954, new Class[]{BaseRespBean.class}, Void.TYPE);
            return;
        }
        if (TextUtils.equals(result.getCode(), "000000")) {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialogShown = true;
            showCertificationDialogIfNeeded();
        }
    }

    @Override
    public void onCertificationFailed(String code, String message) {
    }

    /**
     * Only shows the failure as a toast; no flags change, so an open privacy dialog stays open.
     */
    @Override
    public void onSubmitFailed(String code, String message) {
        if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, 24955, new Class[]{String.class, String.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, 24955, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        SuningToast2.show(MSTNetBackUtils.showFailedMessage(code, message));
    }

    /**
     * Request code 5 is the one startIdCertification uses. An OK result reloads the data with
     * needRefresh set, so the reply updates the tip rather than the amounts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 24956, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 24956, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            needRefresh = true;
            loadData();
        }
    }

    /**
     * Builds a full-screen dialog that back and outside touches cannot close, so the user must
     * agree or cancel. It is kept in the dialog field because the agree button only sends a
     * request, and onCertificationSuccess closes the dialog later.
     */
    private void showPrivacyDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24957, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24957, new Class[0], Void.TYPE);
            return;
        }
        if (null == getActivity()) {
            return;
        }
        dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen_Register);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_commission_privacy, null);
        ImmersionHelper.with(getActivity(), dialog).init();
        view.findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24970, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                if (getActivity() != null) {
                    Tracker.trackClick(ClickEventIds.PRIVACY_PROTOCOL_CLICK);
                    // Opens the agreement page in a web view at a path under the H5 base URL.
                    new IntentNavigator(getActivity()).openWebViewTitleFlag(UrlConstants.H5_BASE_URL + "lsyboss-h5/#/addsRules", true);
                }
            }
        });
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        // The notice is HTML so that the strong parts render bold and each br tag breaks a line.
        textView.setText(Html.fromHtml("<strong>【审慎阅读】</strong>您在申请注册流程中点击同意前，应当认真阅读以下协议。请您务必审慎阅读、" +
                "充分理解协议中相关条款内容，其中包括：<br/><strong>1. 与您约定免除或限制责任的条款；</strong><br/><strong>2. 与您约定法律适用和管辖的条款；</strong><br/><strong>3. 其他以粗体下划线标识的重要条款。</strong><br/>如您对协议有任何疑问，" +
                "可向平台客服咨询。<br/><strong>【特别提示】</strong>当您按照注册页面提示填写信息、阅读并同意协议且完成全部注册程序后，即表示您已充分阅读、理解并接" +
                "受协议的全部内容。<br/><strong>阅读协议的过程中，如果您不同意相关协议或其中任何条款约定，您应立即停止注册程序。</strong>"));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24971, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                // Cancel closes the dialog and finishes the host activity, leaving the page.
                if (getActivity() != null) {
                    Tracker.trackClick(ClickEventIds.PRIVACY_CANCEL_CLICK);
                    dialog.dismiss();
                    getActivity().finish();
                }
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24972, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                Tracker.trackClick(ClickEventIds.PRIVACY_AGREE_CLICK);
                // Does not dismiss; the dialog stays up until a success reply arrives.
                presenter.requestPrivacyConfirm();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(false);    //设置按返回键不能退出
        dialog.show();
    }

    /**
     * Shown for checkState 1: it uses the certification layout with an informational text, and its
     * button only dismisses. Like the other dialogs, it ignores back presses and outside touches.
     */
    private void showCertificationTipDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24958, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24958, new Class[0], Void.TYPE);
            return;
        }
        if (null == getActivity()) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen_Register);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_commission_certification, null);
        ImmersionHelper.with(getActivity(), dialog).init();
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText(R.string.yfb_cetification_suggest_content);
        TextView nextTextView = (TextView) view.findViewById(R.id.tv_next);
        nextTextView.setText(R.string.known);
        nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24973, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                Tracker.trackClick(ClickEventIds.CERTIFICATION_TIP_KNOWN_CLICK);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24963, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }Tracker.trackClick(ClickEventIds.CERTIFICATION_TIP_CLOSE_CLICK);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(false);    //设置按返回键不能退出
        dialog.show();
    }

    /**
     * Shown for checkState 2: it uses the same layout as the tip dialog, but its button closes the
     * dialog and starts ID certification, while the close icon only dismisses.
     */
    private void showIdCertificationDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24959, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24959, new Class[0], Void.TYPE);
            return;
        }
        if (null == getActivity()) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen_Register);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_commission_certification, null);
        ImmersionHelper.with(getActivity(), dialog).init();
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText(R.string.lsy_cetification_suggest_content);
        TextView nextTextView = (TextView) view.findViewById(R.id.tv_next);
        nextTextView.setText(R.string.id_certification);
        nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24964, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }Tracker.trackClick(ClickEventIds.ID_CERTIFICATION_GO_CLICK);
                dialog.dismiss();
                startIdCertification();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24965, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                Tracker.trackClick(ClickEventIds.ID_CERTIFICATION_CLOSE_CLICK);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(false);    //设置按返回键不能退出
        dialog.show();
    }

    /**
     * Request code 5 here must match the check in onActivityResult; no extras are passed.
     */
    private void startIdCertification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24960, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24960, new Class[0], Void.TYPE);
            return;
        }
        if (null == getActivity()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), IDCertificationActivity.class);
        startActivityForResult(intent, 5);
    }

    // 隐私协议处理完成后，按认证状态只弹出一次提示框
    private void showCertificationDialogIfNeeded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24961, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24961, new Class[0], Void.TYPE);
            return;
        }
        // Needs the privacy step finished, no certification dialog shown yet, and a known
        // checkState. Both result paths call this, so whichever arrives second opens the dialog.
        // For example, privacy answers first with data "1": dialogShown becomes true but
        // checkState is still empty, so nothing shows; the load then brings checkState "2" and the
        // ID dialog opens.
        if (dialogShown && !certificationPending && !TextUtils.isEmpty(checkState)) {
            if (TextUtils.equals("2", checkState)) {
                // Marked before showing, so later calls, such as one from a refresh load, cannot
                // open a second dialog. For checkState 3 or other values neither branch runs and
                // the flag stays false.
                certificationPending = true;
                showIdCertificationDialog();
            } else if (TextUtils.equals("1", checkState)) {
                certificationPending = true;
                showCertificationTipDialog();
            }
        }
    }

}
