/*
 * Screen for creating or modifying a repair service request for one order item, chosen by the
 * boolean intent extra newServiceFlag. It reads the order codes from the intent and asks
 * RepairOrderPresenter for the order. The onOrderLoaded callback then fills the product, receiver,
 * address and on-site time fields, and hands the slot and fault lists to the two pickers. User
 * edits reach shared fields (region codes, repair date and time) through text watchers, the time
 * and fault-type pickers and a district dialog, and each change reruns updateSubmitState to enable
 * or disable the submit button. Submitting gathers those fields into a RepairOrderBean for the
 * presenter; on success it posts a list-refresh event and closes.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearWithFocusEditText;
import com.mivaro.mobile.pscassistant.common.utils.CommonUtils;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceReasonInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.picker.InstallTimePickerView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.RepairOrderBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.RepairTimeBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.RepairTroubleBean;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.RepairOrderPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.RepairOrderView;
import com.mivaro.mobile.pscassistant.workbench.repair.custom.FaultTypePickerView;
import com.mivaro.mobile.pscassistant.workbench.repair.event.RefreshListEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建申请维修
 */

public class MSTNewFaultServiceActivity extends SuningActivity implements View.OnClickListener,
        ClearWithFocusEditText.FocusClearListener, RepairOrderView {

    private TextView serviceTypeView;

    private TextView serviceNumView;

    private TextView serviceWayView;

    /**
     * Shows the chosen on-site date and time; its text is one of the five fields updateSubmitState
     * requires before the button can be enabled.
     */
    private TextView onSiteTimeView;

    private TextView buyTimeView;

    private TextView productInfoView;

    private ImageView orderImageView;

    /**
     * Holds the picked fault type name; in create mode it must be non-empty to submit, and its
     * trimmed text is sent as the trouble type.
     */
    private TextView faultTypeView;

    /**
     * Enabled only by updateSubmitState; a click still has to pass the phone check in onClick
     * before anything is submitted.
     */
    private TextView commitButton;

    private TextView wordCountView;

    /**
     * Both pickers are built in initPickers; their data arrives later, from onClick for times and
     * from onOrderLoaded for fault reasons.
     */
    private InstallTimePickerView installTimePicker;

    private FaultTypePickerView faultTypePicker;

    private ClearWithFocusEditText receiveNameEdit;

    private ClearWithFocusEditText receivePhoneEdit;

    private TextView receiveAddressView;

    private ClearWithFocusEditText addressDetailEdit;

    /**
     * Repair reason input; only in create mode is it watched and submitted, and its watcher drives
     * wordCountView.
     */
    private EditText cancelCauseEdit;

    /**
     * Selected slot date and time, seeded from the loaded order (or its first slot) and
     * overwritten by the time picker; both go into the submitted bean.
     */
    private String repairDate;

    private String repairTime;

    /**
     * Defaults to empty, but loadOrderInfo replaces both codes with intent extras, and
     * getStringExtra gives null when an extra is absent.
     */
    private String orderCode = "";

    private String orderItemCode = "";

    /**
     * Slots from the loaded order; the time and fault-type clicks open a picker only when this
     * list is non-empty.
     */
    private List<RepairTimeBean> repairTimeList;

    private List<RepairTroubleBean> troubleList;

    /**
     * Created on first use in showAreaPicker and emptied before each rebuild of the address text.
     */
    private StringBuffer addressBuilder;

    /**
     * Area data from the last onAreaLoaded, passed back into the district dialog when present.
     */
    private MSTAreaBean areaBean;

    /**
     * Province and city names come only from the loaded order; the district dialog callback
     * updates the district and town fields but never these.
     */
    private String provinceName;

    private String cityName;

    private String districtName;

    private String townName;

    /**
     * Region codes sent with the submission; province and city codes are set only in
     * onOrderLoaded.
     */
    private String provinceCode;

    private String cityCode;

    private String districtCode;

    private String townCode;

    /**
     * True when the newServiceFlag extra is set; it selects modify mode, which hides the fault
     * fields, locks the region view and uses the presenter's update calls.
     */
    private boolean isModify;

    /**
     * ClearWithFocusEditText inputs registered by bindEditText, so that only the focused one shows
     * its clear icon.
     */
    private List<EditText> editTexts = new ArrayList<>();


    /**
     * The base class keeps the returned presenter in presenter, and every cast to
     * RepairOrderPresenter below relies on buildPresenter supplying that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent, all setup is skipped and no layout is set.
        if (getIntent() != null) {
            setContentView(R.layout.activity_create_repair_layout, true);
            // isModify must be read before initViews and bindListeners, since both branch on it.
            isModify = getIntent().getBooleanExtra("newServiceFlag", false);
            if (isModify) {
                setHeaderTitle(R.string.modify_fault_service);
            } else {
                setHeaderTitle(R.string.new_fault_service);
            }
            setHeaderBackVisible(true);
            setSatelliteMenuVisible(false);
            initViews();
            // The pickers exist before the order request so that onOrderLoaded can hand fault
            // reasons to faultTypePicker.
            initPickers();
            loadOrderInfo();
            bindListeners();
        }

    }

    public RepairOrderPresenter buildPresenter() {
        return new RepairOrderPresenter(this);
    }

    /**
     * 初始化views
     */
    private void initViews() {
        commitButton = (TextView) findViewById(R.id.tv_commit_repair);
        serviceWayView = (TextView) findViewById(R.id.tv_service_way);
        serviceNumView = (TextView) findViewById(R.id.tv_service_num);
        serviceTypeView = (TextView) findViewById(R.id.tv_service_type);
        onSiteTimeView = (TextView) findViewById(R.id.tv_on_site_time);
        addressDetailEdit = (ClearWithFocusEditText) findViewById(R.id.tv_receive_address_detail);
        receiveAddressView = (TextView) findViewById(R.id.tv_receive_address);
        receivePhoneEdit = (ClearWithFocusEditText) findViewById(R.id.tv_receive_phone);
        receiveNameEdit = (ClearWithFocusEditText) findViewById(R.id.tv_receive_name);
        buyTimeView = (TextView) findViewById(R.id.tv_buytime);
        orderImageView = (ImageView) findViewById(R.id.iv_repair_order);
        productInfoView = (TextView) findViewById(R.id.tv_product_info);
        faultTypeView = (TextView) findViewById(R.id.tv_receive_fault_type);
        cancelCauseEdit = (EditText) findViewById(R.id.et_detail_cancel_cause);
        wordCountView = (TextView) findViewById(R.id.tv_txt_num);
        // Modify mode hides the fault type row and reason area; updateSubmitState and
        // submitRepairOrder ignore those values in the same mode.
        if (isModify) {
            findViewById(R.id.ll_fault_type).setVisibility(View.GONE);
            findViewById(R.id.rl_fault_reason).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_fault_type).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_fault_reason).setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化两个选择框
     */
    private void initPickers() {
        installTimePicker = new InstallTimePickerView(this);
        installTimePicker.setCancelable(true);
        faultTypePicker = new FaultTypePickerView(this);
        faultTypePicker.setCancelable(true);
    }

    /**
     * 获取订单信息
     */
    private void loadOrderInfo() {
        // The codes are read here rather than in onCreate, and both presenter calls below receive
        // the same pair, possibly null.
        if (getIntent() != null) {
            orderCode = getIntent().getStringExtra("orderCode");
            orderItemCode = getIntent().getStringExtra("orderItemCode");
        }
        // Modify mode loads through the presenter's updateRepairInfo, create mode through
        // queryRepairInfo.
        if (isModify) {
            ((RepairOrderPresenter) presenter).updateRepairInfo(orderCode, orderItemCode);
        } else {
            ((RepairOrderPresenter) presenter).queryRepairInfo(orderCode, orderItemCode);
        }
    }

    /**
     * 绑定事件，如收货地址和安装时间
     */
    private void bindListeners() {
        // Clearing first keeps the clear-icon group free of duplicates if this runs again; the
        // reason field is bound only in create mode, where it is visible.
        editTexts.clear();
        bindEditText(receiveNameEdit);
        bindEditText(receivePhoneEdit);
        bindEditText(addressDetailEdit);
        if (!isModify) {
            bindEditText(cancelCauseEdit);
        }
        onSiteTimeView.setOnClickListener(this);
        receiveAddressView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        faultTypeView.setOnClickListener(this);
        // The name and detail fields each get a RemarksInputFilter with its own argument;
        // setFilters replaces any filters set earlier, such as from the layout.
        receiveNameEdit.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(10)});
        addressDetailEdit.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(50)});
        // These focus listeners only log a statistics event when the field gains focus.
        receiveNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("点击收货人", "1670201");
                }
            }
        });
        receivePhoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("点击手机号码", "1670301");
                }
            }
        });
        addressDetailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("点击详细地址", "1670501");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Region selection does not open a dialog directly: it calls the presenter's refresh,
            // and the dialog opens from onAreaLoaded.
            case R.id.tv_receive_address:
                StatisticsToolsUtil.setClickEvent("点击选择区镇", "1670401");
                ((RepairOrderPresenter) presenter).refresh();
                break;
            case R.id.tv_on_site_time:
                StatisticsToolsUtil.setClickEvent("点击选择安装时间", "1670601");
                // The isShowing check stops a second tap from re-showing an open picker; the
                // current repairDate and repairTime are passed along with the slots.
                if (GeneralUtils.isNotNullOrZeroSize(repairTimeList) && !installTimePicker.isShowing()) {
                    installTimePicker.setRepairTimeData(repairTimeList, repairDate, repairTime);
                    installTimePicker.setCyclic(false);
                    installTimePicker.setOnTimeSelectListener(installTimeListener);
                    installTimePicker.show();
                }
                break;
            case R.id.tv_receive_fault_type:
                if (GeneralUtils.isNotNullOrZeroSize(repairTimeList) && !faultTypePicker.isShowing()) {
                    faultTypePicker.setCyclic(false);
                    faultTypePicker.setOnSelectListener(faultTypeListener);
                    faultTypePicker.show();
                }
                break;
            case R.id.tv_commit_repair:
                // The trimmed phone text is checked first; on failure nothing is logged or
                // submitted.
                if (CommonUtils.checkPhoneNumber(receivePhoneEdit.getText().toString().trim(), this, true)) {
                    StatisticsToolsUtil.setClickEvent("点击确认提交", "1670701");
                    submitRepairOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交维修单
     */
    private void submitRepairOrder() {
        // Text fields are read untrimmed except the reason and fault type; the region codes are
        // whatever onOrderLoaded or the district dialog last set.
        RepairOrderBean repairBean = new RepairOrderBean();
        repairBean.setRepairDate(repairDate);
        repairBean.setRepairTime(repairTime);
        repairBean.setOrderItemCode(orderItemCode);
        repairBean.setOrderCode(orderCode);
        repairBean.setProvinceCode(provinceCode);
        repairBean.setCityCode(cityCode);
        repairBean.setDistrictCode(districtCode);
        repairBean.setTownCode(townCode);
        repairBean.setServiceAddress(addressDetailEdit.getText().toString());
        repairBean.setReceiver(receiveNameEdit.getText().toString());
        repairBean.setReceiverPhone(receivePhoneEdit.getText().toString());
        // Create mode adds the reason and fault type and goes to queryRepairOrder; modify mode
        // sends the shared fields to updateRepairOrder.
        if (!isModify) {
            repairBean.setRepairReason(cancelCauseEdit.getText().toString().trim());
            repairBean.setTroubleType(faultTypeView.getText().toString().trim());
            ((RepairOrderPresenter) presenter).queryRepairOrder(repairBean);
        } else {
            ((RepairOrderPresenter) presenter).updateRepairOrder(repairBean);
        }
    }

    /**
     * 初始化EditText输入框
     */
    private void bindEditText(EditText editText) {
        // Only ClearWithFocusEditText instances join the clear-icon group, so cancelCauseEdit gets
        // a text watcher but no focus-clear listener.
        if (editText instanceof ClearWithFocusEditText) {
            editTexts.add(editText);
            ((ClearWithFocusEditText) editText).setFocusClearListener(this);

        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The word count applies only to the reason field and uses the trimmed length: for
                // "  abc " it shows 3 through the fault_num_input format, and whitespace-only text
                // hides it.
                if (R.id.et_detail_cancel_cause == editText.getId()) {
                    int length = editText.getText().toString().trim().length();
                    if (length > 0) {
                        wordCountView.setVisibility(View.VISIBLE);
                        wordCountView.setText(String.format(getResources().getString(R.string.fault_num_input), length));
                    } else {
                        wordCountView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit in any bound field re-evaluates the submit button.
                updateSubmitState();
            }
        });
    }

    /**
     * 根据用户输入更新提交按钮状态
     */
    private void updateSubmitState() {
        // isEmpty does not trim, so a field holding only spaces counts as filled. Example: with
        // all five fields filled in create mode and no fault type picked, the button is disabled;
        // in modify mode the same input enables it.
        if (!TextUtils.isEmpty(receiveNameEdit.getText().toString())
                && !TextUtils.isEmpty(receivePhoneEdit.getText().toString())
                && !TextUtils.isEmpty(receiveAddressView.getText().toString())
                && !TextUtils.isEmpty(addressDetailEdit.getText().toString())
                && !TextUtils.isEmpty(onSiteTimeView.getText().toString())) {
            if (isModify) {
                commitButton.setEnabled(true);
            } else if (!isModify && !TextUtils.isEmpty(faultTypeView.getText().toString())) {
                commitButton.setEnabled(true);
            } else {
                commitButton.setEnabled(false);
            }

        } else {
            commitButton.setEnabled(false);
        }
    }

    InstallTimePickerView.OnTimeSelectListener installTimeListener = new InstallTimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(String date, String time) {
            // Picker output is shown with one space between date and time, and the raw parts are
            // kept separately for submission.
            onSiteTimeView.setText(date + " " + time);
            repairDate = date;
            repairTime = time;
            updateSubmitState();
        }
    };

    FaultTypePickerView.OnFaultTypeSelectListener faultTypeListener = new FaultTypePickerView.OnFaultTypeSelectListener() {
        @Override
        public void onSelect(String typeId, String typeName) {
            // Only the name is shown and later submitted; the typeId argument is not stored.
            faultTypeView.setText(typeName);
            updateSubmitState();
        }
    };

    private void showAreaPicker() {
        // The buffer is kept across dialog openings and reset inside the callback.
        if (addressBuilder == null) {
            addressBuilder = new StringBuffer();
        }
        SelectDistrictDialog.Builder builder = new SelectDistrictDialog.Builder();
        if (areaBean != null) {
            builder.setArea(areaBean);
        }
        // Province and city names from the loaded order are passed in; the callback below stores
        // only district and town values and ignores its province and city arguments.
        builder.setProvinceAndCity(provinceName, cityName);
        builder.setListener(new SelectDistrictDialog.OnDistrictSelectedListener() {
            @Override
            public void onAreaSelected(String provinceCode, String provinceName, String cityCode, String cityName,
                                       String districrtCode, String districtName, String townCode, String townName) {
                MSTNewFaultServiceActivity.this.districtCode = districrtCode;
                MSTNewFaultServiceActivity.this.districtName = districtName;
                MSTNewFaultServiceActivity.this.townCode = townCode;
                MSTNewFaultServiceActivity.this.townName = townName;
                // The label is rebuilt from the activity's province and city plus the new district
                // and town, joined by single spaces, so names A, B, C, D give "A B C D".
                addressBuilder.setLength(0);
                String addressStr = addressBuilder.append(MSTNewFaultServiceActivity.this.provinceName).append(" ")
                        .append(MSTNewFaultServiceActivity.this.cityName).append(" ")
                        .append(MSTNewFaultServiceActivity.this.districtName).append(" ")
                        .append(MSTNewFaultServiceActivity.this.townName).toString();
                receiveAddressView.setText(addressStr);
                updateSubmitState();
            }
        });
        builder.show(getFragmentManager());

    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onDistrictInfoFailed() {
        ToastUtil.showMessage(R.string.get_district_info_defeated);
    }

    @Override
    public void onSubmitSuccess() {
        if (isModify) {
            ToastUtil.showMessage(R.string.fault_service_modify_success);
        } else {
            ToastUtil.showMessage(R.string.fault_service_creat_success);
        }
        // Posts a RefreshListEvent with two empty strings, then closes this screen.
        SuningApplication.getInstance().postEvent(new RefreshListEvent("", ""));
        finish();
    }

    @Override
    public void showErrorDialog3(String content) {
        displayAlertMessag(content);
    }

    @Override
    public void onAreaLoaded(MSTAreaResp snap) {
        // snap.getData() is stored so that a later opening can pass it back to the dialog, and the
        // dialog then opens at once.
        areaBean = snap.getData();
        showAreaPicker();
    }

    @Override
    public void showToast(String title) {
        ToastUtil.showMessage(title);
    }

    @Override
    public void onOrderLoaded(RepairOrderBean bean) {
        // A null bean leaves every field untouched, but the submit state is still recomputed at
        // the end.
        if (bean != null) {
            buyTimeView.setText(String.format(getString(R.string.fault_buy_time), bean.getBuyTime()));
            productInfoView.setText(bean.getGoodsName());
            ActivityStack.getInstance().loadImage(this, bean.getImageUrl(), orderImageView);
            provinceCode = bean.getProvinceCode();
            provinceName = bean.getProvinceName();
            cityName = bean.getCityName();
            cityCode = bean.getCityCode();
            districtName = bean.getDistrictName();
            districtCode = bean.getDistrictCode();
            townName = bean.getTownName();
            townCode = bean.getTownCode();
            // The four region names are joined by single spaces; the label is set only when the
            // trimmed result is non-empty, so an order with all names empty keeps the address
            // view's existing text and state.
            StringBuilder builder = new StringBuilder(provinceName);
            builder.append(" ");
            builder.append(cityName);
            builder.append(" ");
            builder.append(districtName);
            builder.append(" ");
            builder.append(townName);
            if (!TextUtils.isEmpty(builder.toString().trim())) {
                receiveAddressView.setText(builder);
                // In modify mode the region cannot be changed: the arrow is removed, the text
                // greyed and the view disabled, so its clicks no longer reach onClick.
                if (isModify) {
                    receiveAddressView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    receiveAddressView.setTextColor(getResources().getColor(R.color.pub_color_999999));
                    receiveAddressView.setEnabled(false);
                } else {
                    receiveAddressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_right, 0);
                    receiveAddressView.setTextColor(getResources().getColor(R.color.pub_color_333333));
                    receiveAddressView.setEnabled(true);
                }
            }
            // Prefilled inputs hide their clear icon until focus moves to them through
            // onEditTextFocusChanged.
            if (!TextUtils.isEmpty(bean.getReceiver())) {
                receiveNameEdit.setText(bean.getReceiver());
                receiveNameEdit.setClearIconVisible(false);
            }
            if (!TextUtils.isEmpty(bean.getReceiverPhone())) {
                receivePhoneEdit.setText(bean.getReceiverPhone());
                receivePhoneEdit.setClearIconVisible(false);
            }
            if (!TextUtils.isEmpty(bean.getServiceAddress())) {
                addressDetailEdit.setText(bean.getServiceAddress());
                addressDetailEdit.setClearIconVisible(false);
            }
            if (!TextUtils.isEmpty(bean.getServiceType())) {
                serviceTypeView.setText(bean.getServiceType());
            }
            if (!TextUtils.isEmpty(bean.getServiceNum())) {
                serviceNumView.setText(bean.getServiceNum());
            }
            if (!TextUtils.isEmpty(bean.getServiceMethod())) {
                serviceWayView.setText(bean.getServiceMethod());
            }
            repairDate = bean.getRepairDate();
            repairTime = bean.getRepairTime();
            repairTimeList = bean.getRepairTimeList();
            troubleList = bean.getTroubleList();
            // 故障类型交给选择器
            List<ServiceReasonInfo> reasons = new ArrayList<>();
            // A null trouble list gives an empty reason list, so setReasons receives a list in
            // every case here.
            for (RepairTroubleBean trouble : troubleList == null ? new ArrayList<RepairTroubleBean>() : troubleList) {
                ServiceReasonInfo reason = new ServiceReasonInfo();
                reason.setReasonType(trouble.getTroubleType());
                reason.setReasonDesc(trouble.getTroubleDesc());
                reasons.add(reason);
            }
            faultTypePicker.setReasons(reasons);
            // If either the date or the time is missing and time slots exist, both fall back to
            // the first slot: its date and the first time in its list. The time keeps its loaded
            // value when that list is empty.
            if ((TextUtils.isEmpty(repairDate) || TextUtils.isEmpty(repairTime))
                    && GeneralUtils.isNotNullOrZeroSize(repairTimeList)) {
                RepairTimeBean timeBean = repairTimeList.get(0);
                if (timeBean != null) {
                    repairDate = timeBean.getRepairDate();
                    if (GeneralUtils.isNotNullOrZeroSize(timeBean.getRepairTimeList())) {
                        repairTime = timeBean.getRepairTimeList().get(0);
                    }
                }
            }
            // The time row is filled only when both parts are present; date D and time T show as
            // "D  T" with two spaces.
            if (!TextUtils.isEmpty(repairDate) && !TextUtils.isEmpty(repairTime)) {
                StringBuilder timeBuilder = new StringBuilder(repairDate);
                timeBuilder.append("  ");
                timeBuilder.append(repairTime);
                onSiteTimeView.setText(timeBuilder);
            }
        }
        updateSubmitState();
    }

    @Override
    public void onSubmitProgress(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what ActivityStack holds for this activity, the same singleton that loaded the
        // product image.
        ActivityStack.getInstance().release(this);
    }


    @Override
    public boolean onBackKeyPressed() {
        // Logs the back press, then leaves handling to the base class.
        StatisticsToolsUtil.setClickEvent("点击返回", "1670101");
        return super.onBackKeyPressed();
    }

    @Override
    public String getStatisticsTitle() {
        // A fixed title is reported for statistics, the same in create and modify modes.
        return "新建安装服务_167";
    }

    @Override
    public void onEditTextFocusChanged(EditText editText) {
        // Each registered field shows its clear icon only if its id matches the one that gained
        // focus; the cast holds because bindEditText adds only ClearWithFocusEditText instances.
        if (GeneralUtils.isNotNullOrZeroSize(editTexts)) {
            for (EditText et : editTexts) {
                ((ClearWithFocusEditText) et).setClearIconVisible(et.getId() == editText.getId());
            }
        }
    }


}
