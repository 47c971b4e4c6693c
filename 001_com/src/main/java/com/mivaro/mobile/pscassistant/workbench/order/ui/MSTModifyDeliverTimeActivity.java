/*
 * Lets a user change the expected delivery and installation times of one order item. onCreate
 * fills the product section from the "order_item_bean" extra and asks ModifyTimePresenter for the
 * item's current times. showModifyTime stores that reply in modifyTimeData, fills the two time
 * rows and decides which rows are visible. Tapping a row opens TimePickerView2 over 45 generated
 * days and two fixed slots, and each pick is written into the upload-time fields and selection
 * flags. Confirm sends submitModifyTime; on success onSubmitResult sends a second modifyOrderItem
 * request, and onModifySuccess posts an OrderRefreshEvent and closes the screen.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ModifyTimeData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SubmitResultBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.TimePickerData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.TimePickerData.TimeData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.ModifyTimePresenter;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.TimePickerView2;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.TimePickerView2.OnTimeSelectListener;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderPropertyFormatter;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.order.view.ModifyDeliverTimeView;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 修改送货时间页面
 *
 */
public class MSTModifyDeliverTimeActivity extends SuningActivity implements View
        .OnClickListener, ModifyDeliverTimeView {
    /**
     * The "E" pattern appends the short weekday name in the default locale. Picker entries and
     * formatDeliverTimeText both use this format, so both kinds of label look the same.
     */
    private static final SimpleDateFormat dateWeekFormat = new SimpleDateFormat("yyyy-MM-dd(E)");
    /**
     * Full timestamp format for server times, the earliest-time argument and the "date time"
     * strings the listeners join. A string that does not match throws ParseException, which every
     * caller here catches and only logs.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd " +
            "HH:mm:ss");
    /**
     * Date-only format for the upload half of each picker day. A listener appends a slot upload
     * time such as "09:00:00", and the joined string then parses with dateTimeFormat.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ImageView backView;
    private TextView titleView;
    private ImageView productPicView;
    private TextView productNameView;
    private TextView productAmountView;
    private TextView productNumView;
    private TextView productInfoView;
    private TextView logisticStatusView;
    private TextView sendedTimeView;
    private TextView installTimeView;
    private RelativeLayout sendedTimeLayout;
    private RelativeLayout installTimeLayout;
    private Button confirmButton;
    private TextView deliveryAioFlagView;
    private TimePickerView2 timePicker;

    /**
     * Order item read from the intent. Its getOmsOrderItemNo() keys both the time query and the
     * submit request.
     */
    private OrderItemBean orderItem;
    /**
     * Chosen times as "yyyy-MM-dd HH:mm:ss" strings. deliverUploadTime is written only by the
     * delivery listener, while installUploadTime is written by both listeners.
     */
    private String deliverUploadTime;
    private String installUploadTime;
    /**
     * Picker positions kept per row and passed back into buildTimePickerData, so reopening a row
     * hands the picker the last choice. They start at 0.
     */
    private int deliverDateIndex;
    private int deliverTimeIndex;
    private int installDateIndex;
    private int installTimeIndex;
    /**
     * Set once the user has picked in a row. Confirm uses them to choose between picked times and
     * the times from the reply.
     */
    private boolean deliverSelected;
    private boolean installSelected;
    /**
     * Epoch milliseconds of the current delivery and install times, taken from the reply or from
     * the last pick. 0 means nothing was parsed, and while deliverTimeMillis is 0 the install
     * listener skips its ordering check.
     */
    private long deliverTimeMillis = 0;
    private long installTimeMillis = 0;
    /**
     * Reply of the time query. It stays null until showModifyTime runs, so every reader checks it
     * and its getData() first.
     */
    private ModifyTimeData modifyTimeData;
    /**
     * Taken from the reply and sent back unchanged with the submit request.
     */
    private String pickDate;

    /**
     * The code later casts presenter to ModifyTimePresenter, so the object returned here has to be
     * of that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be found before initData loads the image and texts into them, and before
        // listeners are attached to them. The picker is only needed once a row is tapped, so it is
        // created last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstmodify_deliver_time, R.color.pub_color_545266);
        initViews();
        initData();
        initListeners();
        initTimePicker();
    }

    private void initViews() {
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.modify_delivery_time));
        productPicView = (ImageView) findViewById(R.id.iv_order_detail_product_pic);
        productNameView = (TextView) findViewById(R.id.tv_order_detail_product_name);
        productAmountView = (TextView) findViewById(R.id.tv_order_detail_product_amount);
        productNumView = (TextView) findViewById(R.id.tv_order_detail_product_num);
        productInfoView = (TextView) findViewById(R.id.tv_order_detail_product_info);
        logisticStatusView = (TextView) findViewById(R.id.tv_order_detail_product_logistic_status);
        installTimeView = (TextView) findViewById(R.id.tv_install_time);
        sendedTimeView = (TextView) findViewById(R.id.tv_sended_time);
        installTimeLayout = (RelativeLayout) findViewById(R.id.rl_install_time);
        sendedTimeLayout = (RelativeLayout) findViewById(R.id.rl_sended_time);
        confirmButton = (Button) findViewById(R.id.btn_confirm_modify_time);
        deliveryAioFlagView = (TextView) findViewById(R.id.tv_delivery_aio_flag);
    }

    public ModifyTimePresenter newPresenter() {
        return new ModifyTimePresenter(this);
    }

    private void initTimePicker() {
        timePicker = new TimePickerView2(this);
        timePicker.setOutsideTouchable(true);
    }

    /**
     * The time query starts here, but the time rows stay unfilled until showModifyTime receives
     * the reply. Only the product section is filled right away.
     */
    private void initData() {
        if (getIntent() != null) {
            orderItem = getIntent().getParcelableExtra("order_item_bean");
            ((ModifyTimePresenter) presenter).queryModifyTime(orderItem.getOmsOrderItemNo());
        }
        if (GeneralUtils.isNotNull(orderItem)) {
            String imgUrl = "";
            // An empty image URL shows the default picture. Otherwise a 400x400 variant URL is
            // built and loaded, with the same default resource passed along.
            if (!TextUtils.isEmpty(orderItem.getImageUrl())) {
                imgUrl = ImageURIBuilder.getSpellImageUrl(orderItem.getImageUrl(), "400", "400");
                ActivityStack.getInstance().loadImage(MSTModifyDeliverTimeActivity.this, imgUrl,
                        productPicView, R.mipmap.default_backgroud);
            } else {
                productPicView.setImageResource(R.mipmap.default_backgroud);
            }
            // When the name or the property list is missing, the layout's own text is kept.
            if (GeneralUtils.isNotNullOrZeroLenght(orderItem.getCmmdtyName())) {
                productNameView.setText(orderItem.getCmmdtyName());
            }
            if (GeneralUtils.isNotNullOrZeroSize(orderItem.getProperty())) {
                productInfoView.setText(OrderPropertyFormatter.joinPropertyValues(orderItem.getProperty()));
            }
        }
    }

    private void initListeners() {
        backView.setOnClickListener(this);
        installTimeLayout.setOnClickListener(this);
        sendedTimeLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                StatisticsToolsUtil.setClickEvent("点击返回", "1360401");
                finish();
                break;
            case R.id.rl_sended_time:
                StatisticsToolsUtil.setClickEvent("点击预计送达时间", "1360101");
                // Handles a delivery pick. The chosen day comes from the nextDayTime argument and
                // the slot from time.
                OnTimeSelectListener deliverTimeListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimeData year, TimeData nextDayTime, int
                            dateSelectedPostion, TimeData time, int timeSelectedPostion) {
                        // If parsing fails this stays 0, and that 0 is stored in
                        // deliverTimeMillis, which switches off the install ordering check.
                        long lastDeliverTimeMillis = 0;
                        try {
                            lastDeliverTimeMillis = dateTimeFormat.parse(nextDayTime.getUploadTime() + " " +
                                    time.getUploadTime()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        sendedTimeView.setText(nextDayTime.getShowTime() + " " + time.getShowTime());
                        deliverUploadTime = nextDayTime.getUploadTime() + " " + time.getUploadTime();
                        // A delivery pick also overwrites the install row and installUploadTime,
                        // using the picker's year entry with the same slot. installSelected is not
                        // set, but confirm still sends this derived install value because
                        // deliverSelected is true.
                        installTimeView.setText(year.getShowTime() + " " + time.getShowTime());
                        installUploadTime = year.getUploadTime() + " " + time.getUploadTime();
                        deliverTimeMillis = lastDeliverTimeMillis;
                        deliverDateIndex = dateSelectedPostion;
                        deliverTimeIndex = timeSelectedPostion;

                        deliverSelected = true;
                        // Confirm is enabled by either listener after a valid pick.
                        confirmButton.setEnabled(true);
                        if (timePicker != null && timePicker.isShowing()) {
                            timePicker.dismiss();
                        }
                    }
                };
                // The reply's earliest delivery time sets the first selectable day. Without a
                // reply, an empty string makes the days start from the current date.
                if (GeneralUtils.isNotNull(modifyTimeData) && GeneralUtils.isNotNull(modifyTimeData.getData())) {
                    showTimePicker(deliverTimeListener, modifyTimeData.getData().getEarliestDeliveryTime(), deliverDateIndex, deliverTimeIndex);
                } else {
                    showTimePicker(deliverTimeListener, "", deliverDateIndex, deliverTimeIndex);
                }
                break;
            case R.id.rl_install_time:
                StatisticsToolsUtil.setClickEvent("点击预计安装时间", "1360201");
                // Handles an install pick and keeps it from falling before the known delivery
                // time.
                OnTimeSelectListener installTimeListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimeData year, TimeData nextDayTime, int
                            dateSelectedPostion, TimeData time, int timeSelectedPostion) {
                        long lastInstallTimeMillis = 0;
                        try {
                            lastInstallTimeMillis = dateTimeFormat.parse(nextDayTime.getUploadTime() + " " +
                                    time.getUploadTime()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Example: delivery is day D in the afternoon slot (upload 15:00:00) and
                        // the user picks day D in the morning slot (09:00:00). The install value
                        // is smaller, so a toast is shown and the method returns before
                        // dismissing, which leaves the picker open. A failed parse gives 0 and is
                        // rejected the same way whenever a delivery time is known.
                        if (lastInstallTimeMillis < deliverTimeMillis && deliverTimeMillis != 0) {
                            ToastUtil.showMessage(getString(R.string.modify_install_time_cant_early_than_delivery_time));
                            return;
                        }
                        installTimeView.setText(nextDayTime.getShowTime() + " " + time.getShowTime());
                        installUploadTime = nextDayTime.getUploadTime() + " " + time.getUploadTime();
                        installTimeMillis = lastInstallTimeMillis;
                        installDateIndex = dateSelectedPostion;
                        installTimeIndex = timeSelectedPostion;

                        installSelected = true;
                        confirmButton.setEnabled(true);
                        if (timePicker != null && timePicker.isShowing()) {
                            timePicker.dismiss();
                        }
                    }
                };
                // Same as the delivery row, but the first day comes from the reply's earliest
                // install time.
                if (GeneralUtils.isNotNull(modifyTimeData) && GeneralUtils.isNotNull(modifyTimeData.getData())) {
                    showTimePicker(installTimeListener, modifyTimeData.getData().getEarliestInstallTime(), installDateIndex, installTimeIndex);
                } else {
                    showTimePicker(installTimeListener, "", installDateIndex, installTimeIndex);
                }
                break;
            case R.id.btn_confirm_modify_time:
                StatisticsToolsUtil.setClickEvent("点击确认修改", "1360301");
                // Both values stay null when there is no reply and nothing was picked.
                String deliverTime = null;
                String install = null;
                // Delivery: the pick wins, otherwise the reply's delivery time is used. Install:
                // an explicit pick wins, then the value derived from a delivery pick, then the
                // reply's install time.
                if (!deliverSelected) {
                    if (GeneralUtils.isNotNull(modifyTimeData) && GeneralUtils.isNotNull(modifyTimeData.getData())) {
                        deliverTime = modifyTimeData.getData().getDeliveryTime();
                    }
                } else {
                    deliverTime = deliverUploadTime;
                }
                if (!installSelected) {
                    if (deliverSelected) {
                        install = installUploadTime;
                    } else if (GeneralUtils.isNotNull(modifyTimeData) && GeneralUtils.isNotNull(modifyTimeData.getData())) {
                        install = modifyTimeData.getData().getInstallTime();
                    }
                } else {
                    install = installUploadTime;
                }

                // A hidden row always sends the reply's original value, even if a delivery pick
                // had derived a new install time. Because showModifyTime sets the visibility from
                // the reply flags, those flags decide which values can change.
                if (installTimeLayout.getVisibility() == View.GONE
                        && GeneralUtils.isNotNull(modifyTimeData)
                        && GeneralUtils.isNotNull(modifyTimeData.getData())) {
                    //安装时间栏隐藏时沿用原安装时间
                    install = modifyTimeData.getData().getInstallTime();
                }
                if (sendedTimeLayout.getVisibility() == View.GONE
                        && GeneralUtils.isNotNull(modifyTimeData)
                        && GeneralUtils.isNotNull(modifyTimeData.getData())) {
                    //送货时间栏隐藏时沿用原送货时间
                    deliverTime = modifyTimeData.getData().getDeliveryTime();
                }

                ((ModifyTimePresenter) presenter).submitModifyTime(orderItem.getOmsOrderItemNo(), deliverTime, install, pickDate);
            default:
                break;
        }
    }

    /**
     * Builds two parallel day lists and a fixed slot list for the picker. The day before the time
     * lets earliestTime pick the start day: when earliestTime is empty or fails to parse, the
     * calendar keeps the current moment.
     */
    private TimePickerData buildTimePickerData(String earliestTime, int dateSelectedPostion, int timeSelectedPostion) {
        ArrayList<TimeData> dateList = new ArrayList<>();
        ArrayList<TimeData> dateNextList = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        if (GeneralUtils.isNotNullOrZeroLenght(earliestTime)) {
            try {
                Date date = dateTimeFormat.parse(earliestTime);
                instance.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Each pass adds day i to dateList, then moves the calendar forward one day and adds that
        // day to dateNextList. Example: if the start is day D, dateList holds D to D+44 and
        // dateNextList holds D+1 to D+45, so entry i of the second list is always one day after
        // entry i of the first. The time of day is carried along but never formatted.
        for (int i = 0; i < 45; i++) {
            TimeData timeData = new TimeData();
            timeData.setShowTime(dateWeekFormat.format(instance.getTime()));
            timeData.setUploadTime(dateFormat.format(instance.getTime()));
            dateList.add(timeData);

            instance.add(Calendar.DATE, 1);
            TimeData nextTimeData = new TimeData();
            nextTimeData.setShowTime(dateWeekFormat.format(instance.getTime()));
            nextTimeData.setUploadTime(dateFormat.format(instance.getTime()));
            dateNextList.add(nextTimeData);
        }

        // Two slots: the label "09:00-14:00" uploads 09:00:00 and "14:00-18:00" uploads 15:00:00.
        // formatDeliverTimeText splits on hour 14, so both uploaded times map back to their own
        // labels.
        ArrayList<TimeData> timeList = new ArrayList<>();
        TimeData morningSlot = new TimeData();
        morningSlot.setShowTime("09:00-14:00");
        morningSlot.setUploadTime("09:00:00");
        TimeData afternoonSlot = new TimeData();
        afternoonSlot.setShowTime("14:00-18:00");
        afternoonSlot.setUploadTime("15:00:00");
        timeList.add(morningSlot);
        timeList.add(afternoonSlot);

        TimePickerData data = new TimePickerData();
        data.setDateList(dateList);
        data.setDateNextList(dateNextList);
        data.setTimeList(timeList);
        // The remembered positions are handed over as they are. Their range is not checked against
        // the 45 days or the 2 slots.
        data.setDateSelectedPostion(dateSelectedPostion);
        data.setTimeSelectedPostion(timeSelectedPostion);
        return data;
    }

    /**
     * Rebuilds the picker data on every open, so the days always follow the current earliest time
     * and the remembered positions.
     */
    public void showTimePicker(OnTimeSelectListener listener, String earliestTime, int
            dateIndex, int timeIndex) {
        // A second tap while the picker is open does nothing, which keeps the open picker's data
        // and listener from being replaced.
        if (timePicker.isShowing()) {
            return;
        }
        TimePickerData buildTimePickerData = buildTimePickerData(earliestTime, dateIndex, timeIndex);
        timePicker.setData(buildTimePickerData);
        timePicker.setCyclic(false);
        // A single picker instance serves both rows, so the listener set here decides which row
        // the next pick updates.
        timePicker.setOnTimeSelectListener(listener);
        timePicker.show();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Stores the reply, shows the current times and sets row visibility, which later decides what
     * confirm sends.
     */
    @Override
    public void showModifyTime(ModifyTimeData data) {
        if (GeneralUtils.isNotNull(data) && GeneralUtils.isNotNull(data.getData())) {
            if (GeneralUtils.isNotNullOrZeroLenght(data.getData().getDeliveryTime())) {
                // Both rows show a weekday label plus a slot chosen from the hour. The parsed
                // milliseconds give the install listener its lower bound before the user picks a
                // delivery time.
                sendedTimeView.setText(formatDeliverTimeText(data.getData().getDeliveryTime()));
                try {
                    deliverTimeMillis = dateTimeFormat.parse(data.getData().getDeliveryTime()).getTime();
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
            }
            //安装时间直接使用接口的返回值，不进行本地系统时间的判断处理
            if (GeneralUtils.isNotNullOrZeroLenght(data.getData().getInstallTime())) {
                installTimeView.setText(formatDeliverTimeText(data.getData().getInstallTime()));
                try {
                    installTimeMillis = dateTimeFormat.parse(data.getData().getInstallTime()).getTime();
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
            }
            // pickDate and modifyTimeData are stored even when the times are missing, so later
            // code can still read the other fields.
            pickDate = data.getData().getPickDate();
            modifyTimeData = data;
            // The checks run in order and later ones override earlier ones. The install row is
            // shown only for the flag value "0", then hidden again with a toast when that flag is
            // "0" but the install time is null.
            if ("0".equals(data.getData().getSuningInstallFlag())) {
                installTimeLayout.setVisibility(View.VISIBLE);
            } else {
                installTimeLayout.setVisibility(View.GONE);
            }

            if ("0".equals(data.getData().getSuningInstallFlag()) && GeneralUtils.isNull(data.getData().getInstallTime())) {
                installTimeLayout.setVisibility(View.GONE);
                SuningToast.showMessage(MSTModifyDeliverTimeActivity.this, getString(R.string.install_error_msg));
            }

            // The delivery row is shown only when its update flag equals "0"; any other value or
            // null hides it.
            if ("0".equals(data.getData().getDeliveryTimeUpdateFlag())) {
                sendedTimeLayout.setVisibility(View.VISIBLE);
            } else {
                sendedTimeLayout.setVisibility(View.GONE);
            }

            // When this flag equals "0", the install row is hidden whatever the earlier checks
            // set, and a separate label is shown instead.
            if ("0".equals(data.getData().getDeliveryAioFlag())) {
                installTimeLayout.setVisibility(View.GONE);
                deliveryAioFlagView.setVisibility(View.VISIBLE);
            } else {
                deliveryAioFlagView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * Called after submitModifyTime. Success starts a second request, and its result arrives
     * through onModifySuccess or onModifyFailed.
     */
    @Override
    public void onSubmitResult(SubmitResultBean resultBean) {
        if (GeneralUtils.isNotNull(resultBean)) {
            if (resultBean.isSuccess()) {
                // 修改时间成功后，再调用接口提交送货时间
                if (GeneralUtils.isNotNullOrZeroLenght(deliverUploadTime)) {
                    ((ModifyTimePresenter) presenter).modifyOrderItem(orderItem, deliverUploadTime);
                } else if (GeneralUtils.isNotNull(modifyTimeData) && GeneralUtils.isNotNull(modifyTimeData.getData())) {
                    ((ModifyTimePresenter) presenter).modifyOrderItem(orderItem, modifyTimeData.getData().getDeliveryTime());
                }
            } else {
                // A null result and an unsuccessful one are both passed to showFailedMessage.
                MSTNetBackUtils.showFailedMessage(resultBean);
            }
        } else {
            MSTNetBackUtils.showFailedMessage(resultBean);
        }
    }

    @Override
    public void onSubmitFailed(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    /**
     * Only a successful second request closes the screen, after posting the refresh event for
     * other listeners.
     */
    @Override
    public void onModifySuccess(SubmitResultBean resultBean) {
        if (GeneralUtils.isNotNull(resultBean)) {
            if (resultBean.isSuccess()) {
                //更新数据
                EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_MODIFY_ORDER_SUCCESS));
                finish();
            } else {
                MSTNetBackUtils.showFailedMessage(resultBean);
            }
        } else {
            MSTNetBackUtils.showFailedMessage(resultBean);
        }
    }

    @Override
    public void onModifyFailed(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    /**
     * Turns a server timestamp into the same "date(weekday) slot" text the picker shows. Example:
     * a time at 09:00:00 has hour 9, which is below 14, so it gets " 09:00-14:00"; a time at
     * 15:00:00 gets " 14:00-18:00". Empty input or a parse failure returns "".
     */
    private String formatDeliverTimeText(String deliverTime) {
        String formatTimeText = "";
        if (GeneralUtils.isNotNullOrZeroLenght(deliverTime)) {
            try {
                Date date = dateTimeFormat.parse(deliverTime);
                // Reads the hour of day in the default time zone, the same zone dateTimeFormat
                // used when parsing.
                int hour = date.getHours();
                String timeSpan = hour < 14 ? " 09:00-14:00" : " 14:00-18:00";
                formatTimeText = dateWeekFormat.format(date) + timeSpan;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return formatTimeText;
    }

    @Override
    public String getStatisticsTitle() {
        return "修改订单页_136";
    }
}
