/*
 * Collects search filters for orders of one sale-order type: an optional customer phone entry and
 * a start and end date picked from one shared date dialog. The type must arrive as the
 * SALE_ORDER_TYPE extra, otherwise the activity finishes. Each picked date is checked against the
 * other bound: the end must not fall before the start, and the two must be no more than one month
 * apart. Confirm forwards the filters to MSTSNOrderSearchActivity, sending empty strings for dates
 * that were never picked, and reset restores the placeholder labels.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.myinfo.homepage.customview.DatePickerDialog;

import java.util.Calendar;

/**
 * 按条件筛选易购订单的查询页面
 */
public class YgOrderQueryParamsFilterActivity extends SuningActivity implements View.OnClickListener {
    private EditText customerInfoEdit;
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * Empty until it is read from the launching Intent; search forwards it unchanged.
     */
    private String saleOrderType = "";
    /**
     * Tells the shared picker listener which view to fill. It is set before every show, because
     * the listener is created only once.
     */
    private boolean selectingStartTime;

    private DatePickerDialog datePickerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yg_order_query_params_filter, true);
        initView();
        initListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                showDatePicker(true);
                break;
            case R.id.tv_end_time:
                showDatePicker(false);
                break;
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_confirm:
                search();
                break;

            default:
                break;
        }
    }

    private void initView() {
        setHeaderTitle(R.string.order_search_title);
        setHeaderBackgroundColor(getResources().getColor(R.color.pub_color_545266));
        setSatelliteMenuVisible(false);

        customerInfoEdit = (EditText) findViewById(R.id.et_customer_info);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
    }

    private void initListeners() {
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);

        // Without the type extra there is nothing to search by, so the activity closes.
        if (getIntent() != null && getIntent().hasExtra("SALE_ORDER_TYPE")) {
            saleOrderType = getIntent().getStringExtra("SALE_ORDER_TYPE");
        } else {
            finish();
        }
    }

    private void search() {
        String customerInfo = customerInfoEdit.getText().toString().trim();
        // An empty entry is allowed. A non-empty entry must begin with "1", otherwise a toast is
        // shown and no search starts.
        if (!TextUtils.isEmpty(customerInfo) && !customerInfo.startsWith("1")) {
            ToastUtil.showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return;
        }
        Intent intent = new Intent(this, MSTSNOrderSearchActivity.class);
        intent.putExtra("SALE_ORDER_TYPE", saleOrderType);
        intent.putExtra("constant_customer_info", customerInfo);
        // A date text is forwarded only if it contains "-", meaning a picked date. Placeholder
        // labels, such as those set by reset, become empty strings.
        intent.putExtra("constant_start_time", startTimeView.getText().toString().contains("-") ?
                startTimeView.getText().toString() : "");
        intent.putExtra("constant_end_time", endTimeView.getText().toString().contains("-") ?
                endTimeView.getText().toString() : "");
        startActivity(intent);
    }

    private void reset() {
        customerInfoEdit.setText("");
        // Restores the placeholder labels, which search and the date checks then treat as no date.
        startTimeView.setText(getString(R.string.start_time));
        endTimeView.setText(getString(R.string.end_time));
    }

    private void showDatePicker(boolean selectingStartTime) {
        this.selectingStartTime = selectingStartTime;
        // One is added because Calendar.MONTH is zero-based, so the dialog receives a 1-based
        // month.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The dialog is built once. Its listener reads the field selectingStartTime each time it
        // fires, not the parameter from the first call, so later calls still fill the right view.
        if (datePickerDialog == null) {
            datePickerDialog = new com.mivaro.mobile.pscassistant.myinfo.homepage.customview.DatePickerDialog(this, year, month, day);
            datePickerDialog.setOnDateSelectListener(new com.mivaro.mobile.pscassistant.myinfo.homepage.customview.DatePickerDialog.DateSelectListener() {

                @Override
                public void onCancel() {
                }

                @Override
                public void onDateSelected(int year, int month, int day) {
                    if (YgOrderQueryParamsFilterActivity.this.selectingStartTime) {
                        // A rejected date returns early, and the view keeps its previous text.
                        if (checkStartDateInvalid(endTimeView.getText().toString(), year, month, day)) {
                            return;
                        }
                    } else {
                        if (checkEndDateInvalid(startTimeView.getText().toString(), year, month, day)) {
                            return;
                        }
                    }
                    // Month and day are zero-padded. For example, month 3 and day 7 give "-03-07"
                    // after the year, which the checks parse back by splitting on "-".
                    StringBuilder dateString = new StringBuilder();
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

                    if (YgOrderQueryParamsFilterActivity.this.selectingStartTime) {
                        startTimeView.setText(dateString);
                    } else {
                        endTimeView.setText(dateString);
                    }
                }
            });
        }
        // The picker opens on the target view's current text, which may be a picked date or a
        // placeholder label. If that text is empty, the dialog is not shown.
        String selectedDate = selectingStartTime ? startTimeView.getText().toString() : endTimeView.getText().toString();
        if (TextUtils.isEmpty(selectedDate)) {
            return;
        }
        String[] dateArr = selectedDate.split("-");
        if (dateArr.length < 1 || dateArr.length > 3)
            return;
        datePickerDialog.setDate(selectedDate);
        datePickerDialog.show();
    }

    // 结束日期不能早于起始日期，且与起始日期相隔不超过一个月
    private boolean checkEndDateInvalid(String startDate, int year, int month, int day) {
        // The check runs only when the start text splits into three parts. A placeholder, or a
        // NumberFormatException swallowed below, makes the date count as valid.
        if (!TextUtils.isEmpty(startDate) && startDate.split("-").length == 3) {
            String[] startDateArr = startDate.split("-");
            try {
                if (year < Integer.valueOf(startDateArr[0]) || (year == Integer.valueOf(startDateArr[0]) && month < Integer.valueOf(startDateArr[1]))
                        || (year == Integer.valueOf(startDateArr[0]) && month == Integer.valueOf(startDateArr[1]) && day < Integer
                        .valueOf(startDateArr[2]))) {
                    ToastUtil.showMessage("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u8d77\u59cb\u65f6\u95f4!");
                    return true;
                } else if ((year - Integer.valueOf(startDateArr[0])) * 12 - Integer.valueOf(startDateArr[1]) + month > 1
                        || (year - Integer.valueOf(startDateArr[0])) * 12 - Integer.valueOf(startDateArr[1]) + month == 1
                        && Integer.valueOf(startDateArr[2]) < day) {
                    ToastUtil.showMessage("\u53ea\u80fd\u67e5\u8be2\u4e00\u4e2a\u6708\u5185\u7684\u8ba2\u5355!");
                    return true;
                }
            } catch (Exception e) {

            }

        }
        return false;
    }

    // 起始日期不能晚于结束日期，且与结束日期相隔不超过一个月
    private boolean checkStartDateInvalid(String endDate, int year, int month, int day) {
        // Mirrors checkEndDateInvalid with the roles swapped. Unparsable or placeholder end text
        // counts as valid.
        if (!TextUtils.isEmpty(endDate) && endDate.split("-").length == 3) {
            String[] endDateArr = endDate.split("-");
            try {
                if (year > Integer.valueOf(endDateArr[0]) || (year == Integer.valueOf(endDateArr[0]) && month > Integer.valueOf(endDateArr[1]))
                        || (year == Integer.valueOf(endDateArr[0]) && month == Integer.valueOf(endDateArr[1]) && day > Integer.valueOf(endDateArr[2]))) {
                    ToastUtil.showMessage("\u8d77\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65f6\u95f4!");
                    return true;
                } else if ((Integer.valueOf(endDateArr[0]) - year) * 12 + Integer.valueOf(endDateArr[1]) - month > 1
                        || (Integer.valueOf(endDateArr[0]) - year) * 12 + Integer.valueOf(endDateArr[1]) - month == 1
                        && Integer.valueOf(endDateArr[2]) > day) {
                    ToastUtil.showMessage("\u53ea\u80fd\u67e5\u8be2\u4e00\u4e2a\u6708\u5185\u7684\u8ba2\u5355!");
                    return true;
                }
            } catch (Exception e) {

            }

        }
        return false;
    }
}
