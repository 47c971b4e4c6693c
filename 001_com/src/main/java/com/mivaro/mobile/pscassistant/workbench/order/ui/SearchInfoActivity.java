/*
 * Collects order search filters (customer text, product text, salesperson, order state, a date
 * range and, for normal orders, an order source) and opens the result screen with them packed into
 * a request bean. On create it reads whether the search is for normal or return orders, asks the
 * presenter for option data, then binds views and listeners. The presenter answers through
 * onSearchInfoLoaded, which keeps the bean and derives the picker lists. The pickers and the
 * source dialog are built once and reused, so their listeners read shared fields
 * (statusPickerType, isStartTimeSelected, channelIndex) rather than captured arguments. Every
 * method starts with a PatchProxy check; when it reports isSupported, the body is skipped and any
 * proxied result is returned instead.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.myinfo.homepage.customview.DatePickerDialog;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.OptionPickerDialog;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.OrderSourceAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.Employee;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderSearchBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderState;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderSearchPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderSearchView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 订单查询条件填写页面
 */
public class SearchInfoActivity extends SuningActivity implements View.OnClickListener, OrderSearchView {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; each anonymous listener
     * below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled in place by onSearchInfoLoaded and never reassigned; it is only populated for normal
     * orders, and channelIndex must stay inside its bounds whenever it is non-empty.
     */
    private List<OrderSearchBean.OrderChannel> orderChannels = new ArrayList<>(); // 订单来源数据
    /**
     * Index of the confirmed source in orderChannels, 0 meaning the first entry; reset to 0 on
     * every reload and on reset, and otherwise changed only by the dialog's confirm button.
     */
    private int channelIndex = 0;

    private EditText customerInfoEdit;  // 客户信息
    private EditText productInfoEdit;   // 商品信息
    private TextView orderSourceValue; // 订单来源
    private TextView orderStatus;   // 订单状态
    private TextView salemanInfo;    // 导购信息
    private TextView startTime;     // 开始时间
    private TextView endTime;       // 结束时间
    private OptionPickerDialog statusPicker;
    /**
     * Which list the shared option picker is showing: 0 salesperson names, 1 normal-order states,
     * 2 return-order states. The picker's listener is attached only once, so it reads this field
     * to know which TextView to fill.
     */
    private int statusPickerType;
    private DatePickerDialog datePicker;
    /**
     * True while the date dialog is serving the start field; read by the dialog's single listener
     * for the same reason as statusPickerType.
     */
    private boolean isStartTimeSelected;
    /**
     * These three display lists are derived from searchBean and each stays null until a bean
     * arrives with a non-empty matching list.
     */
    private List<String> employeeNames;
    private List<String> normalOrderStateDescs;
    private List<String> returnOrderStateDescs;
    /**
     * Read from the launching intent, default false; it decides the visible rows, which state list
     * is used and the SALE_ORDER_TYPE extra.
     */
    private boolean isNormalOrder;
    /**
     * Last bean from the presenter; getOrderStateCode and getEmployeeCode search it to turn
     * displayed names back into codes, and both return empty while it is null.
     */
    private OrderSearchBean searchBean;
    /**
     * Created on the first confirm and reused afterwards, so each submit overwrites the fields it
     * sets.
     */
    private NewOrderListRequestBean requestBean;

    /**
     * Order-source picker, built on the first opening and kept for reuse.
     */
    private Dialog channelDialog;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter so that creating the typed presenter passes through its own
        // PatchProxy check.
        return newPresenter();
    }

    public OrderSearchPresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28821, new Class[0], OrderSearchPresenter.class);
        // Unless proxied, returns a new presenter with this activity as its view.
        return result.isSupported ? (OrderSearchPresenter) result.result : new OrderSearchPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28822, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search_layout, true);
        setupHeader();
        // Must run before bindViews, which reads isNormalOrder to choose the visible rows; it also
        // starts the data request.
        readIntentExtras();
        bindViews();
        bindListeners();
    }

    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The key is read exactly as spelled; a missing extra means a return-order search.
        isNormalOrder = getIntent().getBooleanExtra("oder_search_is_normal", false);
        requestSearchData();
    }

    private void requestSearchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a network, only a toast is shown and nothing is requested, so searchBean stays
        // null and the pickers have no options.
        if (isNetworkAvailable()) {
            ((OrderSearchPresenter) presenter).loadSearchPage();
        } else {
            displayToast(R.string.network_withoutnet);
        }
    }

    private void setupHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeaderTitle(R.string.order_search_title);
        setHeaderBackgroundColor(getResources().getColor(R.color.pub_color_545266));
        setSatelliteMenuVisible(false);
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        customerInfoEdit = (EditText) findViewById(R.id.et_customer_info);
        productInfoEdit = (EditText) findViewById(R.id.et_product_info);
        orderStatus = (TextView) findViewById(R.id.tv_order_status);
        salemanInfo = (TextView) findViewById(R.id.tv_saleman_info);
        startTime = (TextView) findViewById(R.id.tv_start_time);
        endTime = (TextView) findViewById(R.id.tv_end_time);
        orderSourceValue = (TextView) findViewById(R.id.tv_order_source_value);
        // The salesperson row is shown only for normal orders; return orders also lose the source
        // row and its divider, matching orderChannels being filled only for normal orders.
        findViewById(R.id.ll_sale_man_layout).setVisibility(isNormalOrder ? View.VISIBLE : View.GONE);
        if (isNormalOrder) {
            refreshOrderSourceLabel();
        } else {
            findViewById(R.id.rl_order_source).setVisibility(View.GONE);
            findViewById(R.id.v_order_source_divider).setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Focusing either text field logs a keyword event carrying the field's current text;
        // losing focus logs nothing.
        customerInfoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28842, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    String info = customerInfoEdit.getText().toString();
                    StatisticsToolsUtil.setClickEventForKeyWord(ClickEventIds.CUSTOMER_INFO_FOCUS, info);
                }
            }
        });
        productInfoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28843, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    String info = productInfoEdit.getText().toString();
                    StatisticsToolsUtil.setClickEventForKeyWord(ClickEventIds.PRODUCT_INFO_FOCUS, info);
                }
            }
        });
        // The activity handles clicks on all seven views itself, and onClick dispatches them by
        // view id.
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        orderStatus.setOnClickListener(this);
        salemanInfo.setOnClickListener(this);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        orderSourceValue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28828, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_reset:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RESET_CLICK);
                resetFilters();
                break;
            case R.id.tv_confirm:
                submitSearch();
                break;
            case R.id.tv_order_status:
                // Type 1 offers normal-order states and type 2 return-order states; the same
                // TextView receives either.
                showStatusPicker(isNormalOrder ? 1 : 2);
                break;
            case R.id.tv_saleman_info:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SALESMAN_CLICK);
                // Type 0 makes the shared picker list salesperson names.
                showStatusPicker(0);
                break;
            case R.id.tv_start_time:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.START_TIME_CLICK);
                showDatePicker(true);
                break;
            case R.id.tv_end_time:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.END_TIME_CLICK);
                showDatePicker(false);
                break;
            case R.id.tv_order_source_value:
                showOrderSourceDialog();
                break;
        }
    }

    private void submitSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reused across submits, so fields not set below keep their values from an earlier search.
        if (requestBean == null) {
            requestBean = new NewOrderListRequestBean();
        }
        // With no channels loaded the channel is sent empty; otherwise the confirmed index picks
        // the entry.
        if (orderChannels.size() != 0) {
            requestBean.setOrderChannel(orderChannels.get(channelIndex).getOrderChannel());
        } else {
            requestBean.setOrderChannel("");
        }
        requestBean.setBuyerInfo(customerInfoEdit.getText().toString().trim());
        requestBean.setCmmdtyName(productInfoEdit.getText().toString().trim());
        // Only text containing a hyphen, as produced by the date picker in year-month-day form, is
        // sent; any other text is sent as empty.
        requestBean.setEndTime(endTime.getText().toString().contains("-") ? endTime.getText().toString() : "");
        requestBean.setStartTime(startTime.getText().toString().contains("-") ? startTime.getText().toString() : "");
        // Both lookups also write a display name into requestBean, so they must run after
        // requestBean exists above.
        requestBean.setOrderState(getOrderStateCode(orderStatus.getText().toString()));
        requestBean.setUserCode(getEmployeeCode(salemanInfo.getText().toString()));
        // 统计
        StatisticsToolsUtil.setClickEventForText(ClickEventIds.SEARCH_CONFIRM, buildStatisticsSummary());
        Intent intent = new Intent(this, MSTSortOrderSearchActivity.class);
        intent.putExtra("oder_search_reuest_bean", requestBean);
        // "0" for normal orders and "-1" otherwise.
        intent.putExtra("SALE_ORDER_TYPE", isNormalOrder ? "0" : "-1");
        startActivity(intent);
    }

    private String buildStatisticsSummary() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28830, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Builds label=value pairs joined by commas in the fixed order customer, product, seller,
        // status, start, end; the values are the raw displayed texts, not codes.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getString(R.string.customer_info)).append("=")
                .append(customerInfoEdit.getText().toString().trim())
                .append(",").append(getString(R.string.product_info))
                .append("=").append(productInfoEdit.getText().toString().trim())
                .append(",").append(getString(R.string.seller))
                .append("=").append(salemanInfo.getText().toString().trim())
                .append(",").append(getString(R.string.order_status_text))
                .append("=").append(orderStatus.getText().toString().trim())
                .append(",").append("下单开始时间").append("=").append(startTime.getText().toString().trim())
                .append(",").append("下单结束时间").append("=").append(endTime.getText().toString().trim());
        return buffer.toString();
    }

    private String getOrderStateCode(String desc) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 28831, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty description or no loaded bean yields an empty code without touching
        // requestBean.
        if (searchBean == null || TextUtils.isEmpty(desc)) {
            return "";
        }
        // Follows isNormalOrder, the same choice that decided which list the picker offered.
        List<OrderState> orderStates = isNormalOrder ? searchBean.getNormalOrderStateList() : searchBean.getReturnOrderStateList();
        // The first state whose description equals the text wins. Its code is returned as is, and
        // the description is stored only when that code is non-empty, otherwise it is cleared. A
        // text matching no entry returns empty.
        for (OrderState state : orderStates) {
            if (desc.equals(state.getStateDesc())) {
                if (!TextUtils.isEmpty(state.getStateCode())) {
                    requestBean.setOrderStateDesc(desc);
                } else {
                    requestBean.setOrderStateDesc("");
                }
                return state.getStateCode();
            }
        }
        return "";
    }

    private String getEmployeeCode(String desc) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 28832, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (searchBean == null || TextUtils.isEmpty(desc)) {
            return "";
        }
        // Same lookup as getOrderStateCode for employees: the first name match returns its
        // customer number and stores the name only when that number is non-empty.
        for (Employee employee : searchBean.getEmployeeVOList()) {
            if (desc.equals(employee.getEmployeeName())) {
                if (!TextUtils.isEmpty(employee.getEmployeeCustNo())) {
                    requestBean.setUserName(desc);
                } else {
                    requestBean.setUserName("");
                }
                return employee.getEmployeeCustNo();
            }
        }
        return "";
    }

    private void resetFilters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Text fields are cleared, the pickers' fields get their default labels and the dates get
        // their placeholder labels.
        productInfoEdit.setText("");
        customerInfoEdit.setText("");
        salemanInfo.setText(getString(R.string.order_all));
        orderStatus.setText(getString(R.string.order_all));
        startTime.setText(getString(R.string.start_time));
        endTime.setText(getString(R.string.end_time));
        // Goes back to the first channel, whose name refreshOrderSourceLabel shows, or "全部" when
        // none are loaded.
        channelIndex = 0;
        refreshOrderSourceLabel();
    }

    private void showDatePicker(final boolean isStart) {
        if (PatchProxy.proxy(new Object[]{new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28834, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored in a field because the listener below is attached only once and must know which
        // field this opening is for.
        isStartTimeSelected = isStart;
        // Today's date only seeds the dialog when it is first built; later openings use setDate.
        // Calendar months are 0-based, hence the +1.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (datePicker == null) {
            datePicker = new DatePickerDialog(this, year, month, day);
            datePicker.setOnDateSelectListener(new DatePickerDialog.DateSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28845, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    StatisticsToolsUtil.setClickEvent(isStartTimeSelected ? ClickEventIds.START_TIME_CANCEL : ClickEventIds.END_TIME_CANCEL);
                }

                @Override
                public void onDateSelected(int year, int month, int day) {
                    if (PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 28844, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A pick that breaks the range rules is dropped and the field keeps its text;
                    // each check compares against the other field's current text.
                    if (isStartTimeSelected && isInvalidStartDate(endTime.getText().toString(), year, month, day)
                            || !isStartTimeSelected && isInvalidEndDate(startTime.getText().toString(), year, month, day)) {
                        return;
                    }
                    // Pads month and day to two digits, so year Y, month 3, day 7 becomes Y-03-07,
                    // the three-part form the range checks split on.
                    StringBuilder builder = new StringBuilder();
                    builder.append(year + "-");
                    if (month < 10) {
                        builder.append("0" + month);
                    } else {
                        builder.append(month);
                    }
                    builder.append("-");
                    if (day < 10) {
                        builder.append("0" + day);
                    } else {
                        builder.append(day);
                    }
                    if (isStartTimeSelected) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.START_TIME_CONFIRM);
                        startTime.setText(builder);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.END_TIME_CONFIRM);
                        endTime.setText(builder);
                    }
                }
            });
        }
        // The dialog opens at the field's current text, and an empty text opens nothing. Any text
        // that splits into one to three hyphen parts, including one with no hyphen at all, is
        // passed to setDate.
        String currentDate = isStart ? startTime.getText().toString() : endTime.getText().toString();
        if (TextUtils.isEmpty(currentDate)) {
            return;
        }
        String[] times = currentDate.split("-");
        if (times.length >= 1 && times.length <= 3) {
            datePicker.setDate(currentDate);
            datePicker.show();
        }
    }

    private boolean isInvalidEndDate(String startDate, int endYear, int endMonth, int endDay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startDate, new Integer(endYear), new Integer(endMonth), new Integer(endDay)}, this, changeQuickRedirect, false, 28835, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A start text that is empty or not exactly three hyphen parts imposes no limit, and
        // unparsable numbers also count as valid through the catch below.
        if (TextUtils.isEmpty(startDate) || startDate.split("-").length != 3) {
            return false;
        }
        String[] start = startDate.split("-");
        try {
            // An end date before the start, compared by year, then month, then day, is rejected.
            if (endYear < Integer.valueOf(start[0]) || endYear == Integer.valueOf(start[0]) && endMonth < Integer.valueOf(start[1])
                    || (endYear == Integer.valueOf(start[0]) && endMonth == Integer.valueOf(start[1]) && endDay < Integer.valueOf(start[2]))) {
                ToastUtil.showMessage("结束时间不能小于起始时间!");
                return true;
            }
            // Month distance is (endYear - startYear) * 12 - startMonth + endMonth; above 1 is
            // rejected, and exactly 1 is rejected only when the end day exceeds the start day.
            // E.g. start month 3 day 15 and end month 4 day 16 of one year gives 1 with 15 < 16,
            // so it is rejected; end day 15 passes. Start month 12 day 20 and end month 1 day 10
            // of the next year gives 12 - 12 + 1 = 1 with 20 < 10 false, so it passes.
            if ((endYear - Integer.valueOf(start[0])) * 12 - Integer.valueOf(start[1]) + endMonth > 1
                    || (((endYear - Integer.valueOf(start[0])) * 12) - Integer.valueOf(start[1]) + endMonth == 1
                    && Integer.valueOf(start[2]) < endDay)) {
                ToastUtil.showMessage("只能查询一个月内的订单!");
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private boolean isInvalidStartDate(String endDate, int startYear, int startMonth, int startDay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{endDate, new Integer(startYear), new Integer(startMonth), new Integer(startDay)}, this, changeQuickRedirect, false, 28836, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Mirror of isInvalidEndDate with the roles swapped: an empty or non three-part end text,
        // or unparsable numbers, impose no limit.
        if (TextUtils.isEmpty(endDate) || endDate.split("-").length != 3) {
            return false;
        }
        String[] end = endDate.split("-");
        try {
            // A start date after the end, compared by year, then month, then day, is rejected.
            if (startYear > Integer.valueOf(end[0]) || startYear == Integer.valueOf(end[0]) && startMonth > Integer.valueOf(end[1])
                    || (startYear == Integer.valueOf(end[0]) && startMonth == Integer.valueOf(end[1]) && startDay > Integer.valueOf(end[2]))) {
                ToastUtil.showMessage("起始时间不能大于结束时间!");
                return true;
            }
            // Same month distance seen from the start, (endYear - startYear) * 12 + endMonth -
            // startMonth. E.g. end month 4 day 16 with start month 3 day 15 gives 1 with 16 > 15,
            // so it is rejected.
            if ((Integer.valueOf(end[0]) - startYear) * 12 + Integer.valueOf(end[1]) - startMonth > 1
                    || (((Integer.valueOf(end[0]) - startYear) * 12 + Integer.valueOf(end[1])) - startMonth == 1
                    && Integer.valueOf(end[2]) > startDay)) {
                ToastUtil.showMessage("只能查询一个月内的订单!");
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private void showStatusPicker(final int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 28837, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the lazy setup because the listener is created only once and reads the
        // type from this field.
        statusPickerType = type;
        if (statusPicker == null) {
            statusPicker = new OptionPickerDialog(this);
            statusPicker.setOnOptionSelectedListener(new OptionPickerDialog.OnOptionSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28847, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.OPTION_PICKER_CANCEL);
                }

                @Override
                public void onOptionSelected(String option) {
                    if (PatchProxy.proxy(new Object[]{option}, this, changeQuickRedirect, false, 28846, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A null option changes nothing.
                    if (option == null) {
                        return;
                    }
                    // Type 0 fills the salesperson text. Types 1 and 2 fill the state text and log
                    // an event only for the four state names listed for that type; any other name
                    // logs nothing.
                    if (statusPickerType == 0) {
                        salemanInfo.setText(option);
                        String info = endTime.getText().toString();
                        StatisticsToolsUtil.setClickEventForKeyWord(ClickEventIds.SALESMAN_SELECTED, info);
                    } else {
                        orderStatus.setText(option);
                        if (statusPickerType == 1) {
                            if ("已完成".equals(option)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.NORMAL_STATE_COMPLETED);
                            } else if ("待收货".equals(option)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.NORMAL_STATE_TO_RECEIVE);
                            } else if ("已取消".equals(option)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.NORMAL_STATE_CANCELED);
                            } else if ("待支付".equals(option)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.NORMAL_STATE_TO_PAY);
                            }
                        } else if (statusPickerType == 2) {
                            if ("已退款".equals(option)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_STATE_REFUNDED);
                            } else if ("待退款".equals(option)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_STATE_TO_REFUND);
                            } else if ("已取消".equals(option)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_STATE_CANCELED);
                            } else if ("待审核".equals(option)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_STATE_TO_REVIEW);
                            }
                        }
                    }
                }
            });
        }
        // Options and the preselected text are set on every opening because one dialog serves all
        // three lists; any type other than 0 or 1 gets the return-order list.
        if (type == 0) {
            statusPicker.setOptions(employeeNames);
            statusPicker.setSelectedOption(salemanInfo.getText().toString().trim());
        } else if (type == 1) {
            statusPicker.setOptions(normalOrderStateDescs);
            statusPicker.setSelectedOption(orderStatus.getText().toString().trim());
        } else {
            statusPicker.setOptions(returnOrderStateDescs);
            statusPicker.setSelectedOption(orderStatus.getText().toString().trim());
        }
        statusPicker.show();
        statusPicker.refreshSelection();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The exit event is logged before the base class teardown.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_SEARCH_EXIT);
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00086_pgcate:10009_pgtitle:订单查询_lsyshopid_roleid";
    }

    /**
     * Left empty, so a load error changes nothing and the filters keep whatever data they had.
     */
    @Override
    public void onDataError() {
    }

    @Override
    public void onLoadComplete() {
    }

    /**
     * 保存查询条件数据
     */
    @Override
    public void onSearchInfoLoaded(OrderSearchBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 28839, new Class[]{OrderSearchBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Channels and the index are reset even for a null bean, so a null result leaves no source
        // options while the name and state lists keep their earlier values.
        orderChannels.clear();
        channelIndex = 0;
        if (bean != null) {
            searchBean = bean;
            // Each derived list is replaced only when the bean's list is non-empty; otherwise the
            // previous list, or null, remains.
            if (GeneralUtils.isNotNullOrZeroSize(bean.getEmployeeVOList())) {
                employeeNames = new ArrayList<>();
                for (Employee employee : bean.getEmployeeVOList()) {
                    employeeNames.add(employee.getEmployeeName());
                }
            }
            if (GeneralUtils.isNotNullOrZeroSize(bean.getNormalOrderStateList())) {
                normalOrderStateDescs = new ArrayList<>();
                for (OrderState state : bean.getNormalOrderStateList()) {
                    normalOrderStateDescs.add(state.getStateDesc());
                }
            }
            if (GeneralUtils.isNotNullOrZeroSize(bean.getReturnOrderStateList())) {
                returnOrderStateDescs = new ArrayList<>();
                for (OrderState state : bean.getReturnOrderStateList()) {
                    returnOrderStateDescs.add(state.getStateDesc());
                }
            }
            // Channels are kept only for normal orders, so the source dialog stays inert for
            // return orders.
            if (isNormalOrder && GeneralUtils.isNotNullOrZeroSize(bean.getOrderChannelList())) {
                orderChannels.addAll(bean.getOrderChannelList());
            }
        }
    }

    // 刷新
    private void refreshOrderSourceLabel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the confirmed channel's name, or "全部" when nothing is loaded; this relies on
        // channelIndex being within the list.
        if (orderChannels.size() != 0) {
            orderSourceValue.setText(orderChannels.get(channelIndex).getOrderChannelName());
        } else {
            orderSourceValue.setText("全部");
        }
    }

    private void showOrderSourceDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no channels loaded, the click does nothing.
        if (orderChannels.size() == 0) {
            return;
        }
        // The first opening builds the dialog. Later openings only reset the highlight to
        // channelIndex, so a tap that was never confirmed is forgotten.
        if (channelDialog == null) {
            channelDialog = new Dialog(this, R.style.order_dialog_fullscreen);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_order_query_params, null);
            ListView orderSource = (ListView) contentView.findViewById(R.id.lv_order_source);
            // The adapter is built over the orderChannels list object itself, which this class
            // never reassigns.
            final OrderSourceAdapter adapter = new OrderSourceAdapter(getApplicationContext(), orderChannels);
            orderSource.setAdapter(adapter);
            adapter.setCurPosition(channelIndex);
            orderSource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 28848, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A tap only moves the adapter's highlighted position; channelIndex changes
                    // only on confirm.
                    adapter.setCurPosition(position);
                }
            });
            // 关闭
            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28849, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Closing discards the tapped choice, since the highlight is reset to
                    // channelIndex at the next opening.
                    channelDialog.dismiss();
                }
            });
            // 确定
            contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28850, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Copies the highlighted position into channelIndex, which the label and the
                    // next submit both read.
                    channelIndex = adapter.getCurPosition();
                    refreshOrderSourceLabel();
                    channelDialog.dismiss();
                }
            });
            // Neither outside touches nor the back key dismiss the dialog, so the close and
            // confirm buttons are the only ways out.
            channelDialog.setCanceledOnTouchOutside(false);
            channelDialog.setContentView(contentView);
            channelDialog.setCancelable(false);
        } else {
            // 刷新默认选择
            ListView orderSource = (ListView) channelDialog.getWindow().getDecorView().findViewById(R.id.lv_order_source);
            ((OrderSourceAdapter) orderSource.getAdapter()).setCurPosition(channelIndex);
        }
        channelDialog.show();
    }
}
