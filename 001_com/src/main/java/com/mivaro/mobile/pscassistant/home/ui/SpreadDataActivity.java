/*
 * Shows sharing and sales figures (share count, click count, sales amount, payment count) and an
 * order list for a date range. It fetches them through SpreadDataPresenter and gets results back
 * through the SpreadDataView callbacks showSpreadData and showEmptyView. On creation it requests a
 * single day, the day before now. A radio group picks a preset range or enables two date fields
 * filled from one shared DatePickerDialog, and each pick is checked against the other field before
 * it is written. Confirming the popup updates the header label and checks the range with
 * checkDateRange before any new request; the two date fields hold the current range and are also
 * read when a summary row opens a detail screen.
 */
package com.mivaro.mobile.pscassistant.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.tracking.Tracker;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.home.adapter.SpreadDataAdapter;
import com.mivaro.mobile.pscassistant.home.bean.SpreadDataRequestBean;
import com.mivaro.mobile.pscassistant.home.bean.SpreadDataResp;
import com.mivaro.mobile.pscassistant.home.presenter.SpreadDataPresenter;
import com.mivaro.mobile.pscassistant.home.view.SpreadDataView;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.homepage.customview.DatePickerDialog;
import com.mivaro.mobile.pscassistant.workbench.miningsales.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view and as click and radio-group listener for its own widgets.
 */
public class SpreadDataActivity extends SuningActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, SpreadDataView {

    /**
     * Patch hook checked at the start of most methods; when a loaded patch handles a method, its
     * result is used and the rest of that body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView listView;//订单列表
    private LinearLayout chooseDateLayout;    //选择日期按钮布局
    private TextView sureText;    //选择日期的确定按钮
    private TextView cancelText;  //选择日期的取消按钮
    private LinearLayout popDateLayout;   //日期选择弹窗布局
    private TextView startTimeText;  //选择开始日期
    private TextView endTimeText;    //选择结束日期
    private RadioGroup dateRadioGroup;  //日期选择radioGroup
    /**
     * Created on the first showDatePicker call and reused afterwards, so its single listener must
     * learn the target field from pickingStart.
     */
    private DatePickerDialog datePicker;
    /**
     * True while the picker is choosing the start date; set before each show so the reused
     * listener writes to the right field.
     */
    private boolean pickingStart;
    private LinearLayout shadowLayout;
    private TextView todayText;  //日期显示
    private TextView shareNumText;  //分享次数
    private TextView clickNumText;  //点击次数
    private TextView saleMoneyText; //销售金额
    private TextView saleNumText;   //销售笔数

    private SpreadDataAdapter adapter;  //listView适配器
    /**
     * Replaced by the server's list in showSpreadData, which also hands that list to the adapter
     * through setData.
     */
    private List<SpreadDataResp.DataBean.SimpleOrderListBean> orderList = new ArrayList<>();    //订单列表
    private View emptyView; //暂无记录界面
    /**
     * True on the initial load and after the first radio option, false after any other; picks the
     * single-day or the range label when the popup is confirmed.
     */
    private boolean dateIsToday = true; //查询当前
    /**
     * Set once in loadInitialData to the date one day before now, as yyyy-MM-dd; used as the end
     * date of every preset range.
     */
    private String todayDate;

    @Override
    public BasePresenter createPresenter() {
        // requestData casts the base presenter to SpreadDataPresenter, which holds because
        // newPresenter returns one.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22500, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_data, true);
        setHeaderTitle(getResources().getString(R.string.spread_data));
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);

        // initViews must run first, because initListeners and loadInitialData both use the view
        // fields it fills.
        initViews();
        initListeners();
        loadInitialData();
    }

    //初始化界面
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView = (ListView) findViewById(R.id.lv);
        chooseDateLayout = (LinearLayout) findViewById(R.id.ln_choose_date);
        sureText = (TextView) findViewById(R.id.tv_sure);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        popDateLayout = (LinearLayout) findViewById(R.id.ln_pop_date);
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        dateRadioGroup = (RadioGroup) findViewById(R.id.rg_date_choose);
        shadowLayout = (LinearLayout) findViewById(R.id.ln_shadow);
        todayText = (TextView) findViewById(R.id.tv_today);
        shareNumText = (TextView) findViewById(R.id.tv_share_num);
        clickNumText = (TextView) findViewById(R.id.tv_click_num);
        saleMoneyText = (TextView) findViewById(R.id.tv_sale_money);
        saleNumText = (TextView) findViewById(R.id.tv_sale_num);
        emptyView = findViewById(R.id.emptyview);
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        chooseDateLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        dateRadioGroup.setOnCheckedChangeListener(this);
        shadowLayout.setOnClickListener(this);
    }

    private void loadInitialData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // formatDaysAgo(1) gives the day before now, so the header, both fields and the first
        // request all cover that one day.
        todayDate = formatDaysAgo(1);
        todayText.setText(getResources().getString(R.string.spread_today_date, todayDate));
        // The fields start disabled to match the preset mode; only the custom-date radio option
        // enables them.
        setDateEnabled(false);
        startTimeText.setText(todayDate);
        endTimeText.setText(todayDate);
        requestData(todayDate, todayDate);  //请求默认日期的数据
        adapter = new SpreadDataAdapter(this, orderList);
        listView.setAdapter(adapter);
        // The adapter reports the tapped summary row as a type string; the detail screens get the
        // dates shown in the two fields at tap time, not the last requested range.
        adapter.setOnClickListener(new SpreadDataAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(String type) {
                if (!PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 22517, new Class[]{String.class}, Void.TYPE).isSupported) {
                    // Types "1" and "2" open the first and second detail screens and log matching
                    // click events; any other value does nothing.
                    if ("1".equals(type)) {
                        new IntentNavigator(SpreadDataActivity.this).toFirstSpreadDetail(startTimeText.getText().toString(),
                                endTimeText.getText().toString(), LoginSession.getUserId());
                        //统计
                        Tracker.trackClick(ClickEventIds.SPREAD_FIRST_DETAIL);
                    } else if ("2".equals(type)) {
                        new IntentNavigator(SpreadDataActivity.this).toSecondSpreadDetail(startTimeText.getText().toString(),
                                endTimeText.getText().toString(), LoginSession.getUserId());
                        //统计
                        Tracker.trackClick(ClickEventIds.SPREAD_SECOND_DETAIL);
                    }
                }
            }
        });
    }

    /**
     * @Description: 校验日期的合法性
     */
    private boolean checkDateRange(final String strartDate, final String endDate) {
        // Returns false after a toast when the end is before the start or the span exceeds 30
        // days; if parsing fails inside either check, that check's flag stays false, so it passes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strartDate, endDate}, this, changeQuickRedirect, false, 22504, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // 开始时间不能大于结束时间
        boolean startGreaterThanEnd = false;
        try {
            // An end strictly before the start fails; equal dates pass.
            startGreaterThanEnd = DateUtils.parseDate(endDate).before(DateUtils.parseDate(strartDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (startGreaterThanEnd) {
            SuningToast.showMessage(this, "查询结束时间不能早于开始时间！");
            return false;
        }

        // 不能超过30天
        Calendar c = (Calendar) Calendar.getInstance().clone();
        boolean isExceedOneMonth = false;
        try {   // 结束时间减去30天
            c.setTime(DateUtils.parseDate(endDate));
            // Moves the end back 30 days, letting Calendar roll across months. Example: end on day
            // 31 and start on day 1 of that month gives day 1, which is not after the start, so it
            // passes; a start one day earlier, in the previous month, is rejected.
            c.set(Calendar.DATE, c.get(Calendar.DATE) - 30);
            isExceedOneMonth = c.getTime().after(DateUtils.parseDate(strartDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isExceedOneMonth) {
            SuningToast.showMessage(this, "查询时间跨度不能大于30天！");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22505, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Start and end clicks only arrive while the fields are enabled, which setDateEnabled
        // limits to the custom-date option.
        switch (view.getId()) {
            case R.id.tv_start_time:    //选择开始时间
                showDatePicker(true);
                break;
            case R.id.tv_end_time:      //选择结束时间
                showDatePicker(false);
                break;
            case R.id.ln_choose_date:   //选择
                // Opens the date popup; the radio group and date fields inside it keep whatever
                // was last chosen.
                popDateLayout.setVisibility(View.VISIBLE);
                Tracker.trackClick(ClickEventIds.SPREAD_CHOOSE_DATE);
                break;
            case R.id.tv_cancel:    //取消
                popDateLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:  //确定
                popDateLayout.setVisibility(View.GONE);
                String startDate = startTimeText.getText().toString();
                String endDate = endTimeText.getText().toString();
                // The label is set before validation, so it shows the chosen fields even when
                // checkDateRange rejects them and no request is sent.
                if (dateIsToday) {
                    todayText.setText(getResources().getString(R.string.spread_today_date, todayDate));
                }else{
                    todayText.setText(getResources().getString(R.string.spread_range_date ,startDate,endDate));
                }
                if (checkDateRange(startDate, endDate)) {
                    requestData(startDate, endDate);
                }
                break;
            case R.id.ln_shadow:    //遮罩
                // Tapping the shade closes the popup like cancel; neither reverts the edited
                // fields.
                popDateLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        if (PatchProxy.proxy(new Object[]{radioGroup, checkId}, this, changeQuickRedirect, false, 22506, new Class[]{RadioGroup.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        String previousDay;
        // Cleared first so every option except the first leaves it false, including an unknown id
        // that reaches default.
        dateIsToday = false;
        switch (checkId) {
            case R.id.rd_one:       //本日
                // Start is one day before now and end is todayDate, computed the same way at load,
                // so this normally covers a single day.
                previousDay = formatDaysAgo(1);
                setDateEnabled(false);
                startTimeText.setText(previousDay);
                endTimeText.setText(todayDate);
                dateIsToday = true;
                break;
            case R.id.rd_two:       //近7天
                // Seven days back to todayDate; with now on day 20 of a month, the start is day 13
                // and the end day 19.
                previousDay = formatDaysAgo(7);
                setDateEnabled(false);
                startTimeText.setText(previousDay);
                endTimeText.setText(todayDate);
                break;
            case R.id.rd_three:     //近30天
                // Thirty days back to todayDate; checkDateRange allows this, since end minus 30
                // days is the day after the start and so not before it.
                previousDay = formatDaysAgo(30);
                setDateEnabled(false);
                startTimeText.setText(previousDay);
                endTimeText.setText(todayDate);
                break;
            case R.id.rd_four:      //选择日期
                // Only this option makes the fields tappable; both reset to todayDate as a
                // starting point for the picker.
                setDateEnabled(true);
                startTimeText.setText(todayDate);
                endTimeText.setText(todayDate);
                break;
            default:
                break;
        }
    }

    /**
     * @Description: 设置日期选择框的能否点击
     */
    private void setDateEnabled(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22507, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A disabled TextView still shows its text but does not deliver the clicks that open the
        // picker.
        startTimeText.setEnabled(flag);
        endTimeText.setEnabled(flag);
    }

    public SpreadDataPresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22508, new Class[0], SpreadDataPresenter.class);
        if (result.isSupported) {
            return (SpreadDataPresenter) result.result;
        }
        // Reached through createPresenter; passes this activity to the presenter as its view.
        return new SpreadDataPresenter(this);
    }

    /**
     * 请求数据
     */
    private void requestData(String startDate, String endDate) {
        if (PatchProxy.proxy(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, 22509, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SpreadDataRequestBean spreadDataRequestBean = new SpreadDataRequestBean();
        spreadDataRequestBean.setStartDate(startDate);
        spreadDataRequestBean.setEndDate(endDate);
        // Dates go out as the yyyy-MM-dd strings from the fields, with the store code from the
        // login session.
        spreadDataRequestBean.setStoreCode(LoginSession.getStoreCode());
        ((SpreadDataPresenter) presenter).requestSpreadData(spreadDataRequestBean);
    }

    /*
     * 获得若干天前的日期
	 */
    public String formatDaysAgo(int days) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(days)}, this, changeQuickRedirect, false, 22510, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Calendar calendar = Calendar.getInstance();
        Date dt = new Date();
        calendar.setTime(dt);
        // Calendar.add rolls across month and year boundaries; days = 7 on day 3 of a month gives
        // a date in the previous month.
        calendar.add(Calendar.DATE, -days);
        dt = calendar.getTime();
        // Same yyyy-MM-dd layout the picker writes and the validators split on dashes.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String formatted = sdf2.format(dt);
        return formatted;
    }

    @Override
    public void showSpreadData(SpreadDataResp.DataBean response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 22511, new Class[]{SpreadDataResp.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each reply that reaches here hides the empty view; showEmptyView is the only method here
        // that shows it.
        emptyView.setVisibility(View.GONE);
        // Each figure is updated only when its value passes this check; a figure that fails keeps
        // the text from the previous reply.
        if (GeneralUtils.isNotNullOrZeroLenght(response.getShareTimes())) {
            shareNumText.setText(response.getShareTimes());
        }
        if (GeneralUtils.isNotNullOrZeroLenght(response.getClickedTimes())) {
            clickNumText.setText(response.getClickedTimes());
        }
        if (GeneralUtils.isNotNullOrZeroLenght(response.getSaleAmount())) {
            // The amount is formatted by formatPriceString and placed into the price-flag string
            // resource.
            saleMoneyText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(response.getSaleAmount())));
        }
        if (GeneralUtils.isNotNullOrZeroLenght(response.getPayCount())) {
            saleNumText.setText(response.getPayCount());
        }
        // The field is replaced rather than filled, and the new list is passed to the adapter.
        orderList = response.getSimpleOrderList();
        adapter.setData(orderList);
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    //显示日期选择框
    private void showDatePicker(final boolean isStartTime) {
        if (PatchProxy.proxy(new Object[]{new Byte(isStartTime ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22513, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Kept in a field because the listener is attached only on the first call and must know
        // which field each later pick targets.
        pickingStart = isStartTime;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added before the value goes to the dialog.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentDayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (datePicker == null) {
            datePicker = new DatePickerDialog(this, currentYear, currentMonth, currentDayOfMonth, 1);
            datePicker.setOnDateSelectListener(new DatePickerDialog.DateSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(int year, int month, int day) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 22518, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Exactly one check runs per pick: a start pick calls validateEnd with the
                        // end text, an end pick calls validateStart with the start text. A true
                        // result means an error toast was shown, and the field is left unchanged.
                        if (!pickingStart || !validateEnd(endTimeText.getText().toString(), year, month, day)) {
                            if (pickingStart || !validateStart(startTimeText.getText().toString(), year, month, day)) {
                                StringBuilder dateString = new StringBuilder();
                                // Month and day are padded to two digits (2 and 5 become 02 and
                                // 05), giving the yyyy-MM-dd form that formatDaysAgo produces and
                                // the validators split.
                                dateString.append(year + "-");
                                if (month < 10) {
                                    dateString.append("0" + month);
                                } else {
                                    dateString.append(month);
                                }
                                dateString.append("-");
                                if (day < 10) {
                                    dateString.append("0" + day);
                                } else {
                                    dateString.append(day);
                                }
                                if (pickingStart) {
                                    startTimeText.setText(dateString);
                                } else {
                                    endTimeText.setText(dateString);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        String defaultString;
        if (isStartTime) {
            defaultString = startTimeText.getText().toString();
        } else {
            defaultString = endTimeText.getText().toString();
        }
        // The picker opens only when the target field holds text of one to three dash-separated
        // parts; otherwise the click does nothing.
        if (!TextUtils.isEmpty(defaultString)) {
            String[] dateStr = defaultString.split("-");
            if (!(dateStr.length < 1 || dateStr.length > 3)) {
                // The dialog is shown first and then set to the field's current value.
                datePicker.show();
                datePicker.setDate(defaultString);
            }
        }
    }

    /**
     * @Description: 以开始日期校验所选的结束日期
     */
    private boolean validateStart(String endTime, int year, int monthOfYear, int dayOfMonth) {
        boolean hasError = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{endTime, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 22514, new Class[]{String.class, int.class, int.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!TextUtils.isEmpty(endTime) && endTime.split("-").length == 3) {
            try {
                String[] s = endTime.split("-");
                // Compares year, then month, then day; a picked end before the start is an error.
                if (year < Integer.valueOf(s[0])
                        || (year == Integer.valueOf(s[0]) && monthOfYear < Integer.valueOf(s[1]))
                        || (year == Integer.valueOf(s[0]) && monthOfYear == Integer.valueOf(s[1])
                        && dayOfMonth < Integer.valueOf(s[2]))) {
                    ToastUtil.showMessage("结束时间不能小于起始时间!");
                    hasError = true;
                } else {
                    // totalDays is the month difference. Start in month 1 on day 15 and end in
                    // month 2 on day 20 of one year gives 0 * 12 - 1 + 2 = 1, and 15 < 20, so the
                    // pick is rejected; an end on day 10 passes. Two or more months apart always
                    // fails.
                    int totalDays = (year - Integer.valueOf(s[0])) * 12 - Integer.valueOf(s[1])
                            + monthOfYear;
                    if (totalDays > 1
                            || (totalDays == 1 && Integer.valueOf(s[2]) < dayOfMonth)) {
                        ToastUtil.showMessage("只能查询一个月内的订单!");
                        hasError = true;
                    }
                }
            } catch (Exception e) {
            }
        }
        return hasError;
    }

    /**
     * @Description: 以结束日期校验所选的开始日期
     */
    private boolean validateEnd(String startTime, int year, int monthOfYear, int dayOfMonth) {
        boolean hasError = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startTime, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 22515, new Class[]{String.class, int.class, int.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!TextUtils.isEmpty(startTime) && startTime.split("-").length == 3) {
            try {
                String[] s = startTime.split("-");
                // A picked start after the end is an error, compared by year, then month, then
                // day.
                if (year > Integer.valueOf(s[0])
                        || (year == Integer.valueOf(s[0]) && monthOfYear > Integer.valueOf(s[1]))
                        || (year == Integer.valueOf(s[0]) && monthOfYear == Integer.valueOf(s[1])
                        && dayOfMonth > Integer.valueOf(s[2]))) {
                    ToastUtil.showMessage("起始时间不能大于结束时间!");
                    hasError = true;
                } else {
                    // Month difference from the picked start to the end. Start in month 3 on day
                    // 25 and end in month 4 on day 20 gives 1, and 20 > 25 is false, so it passes;
                    // a start on day 10 would be rejected.
                    int totalDays = (Integer.valueOf(s[0]) - year) * 12 + Integer.valueOf(s[1])
                            - monthOfYear;
                    if (totalDays > 1
                            || (totalDays == 1 && Integer.valueOf(s[2]) > dayOfMonth)) {
                        ToastUtil.showMessage("只能查询一个月内的订单!");
                        hasError = true;
                    }
                }
            } catch (Exception e) {
            }
        }
        return hasError;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The exit click event is logged after the base teardown.
        super.onDestroy();
        //统计
        Tracker.trackClick(ClickEventIds.SPREAD_DATA_EXIT);
    }

}
