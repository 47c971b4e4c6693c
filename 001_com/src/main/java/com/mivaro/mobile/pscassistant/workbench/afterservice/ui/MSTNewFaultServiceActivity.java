/*
 * Drives a form screen that either creates or modifies an after-sales fault service, chosen once
 * by the boolean intent extra "faultNewFlag". onCreate builds the views and pickers, reads order
 * and service codes from the intent, and asks the presenter for initial data. The presenter
 * answers through the AfterServiceFormView callbacks (showCreateInfo or showModifyInfo), which
 * fill the fields, the region codes and the service-time list. Picks made in the time picker, the
 * fault-type picker and the area dialog write back into shared fields (serviceDate, serviceTime,
 * reasonType, region codes), and each change reruns refreshCommitState to enable or disable the
 * commit button. On commit the phone number is checked, then create or modify params are built
 * from the current state and passed to the presenter; on success an event is posted and the screen
 * closes.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearWithFocusEditText;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.CommonUtils;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.workbench.afterservice.widget.ServiceTimePicker;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceParams;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceParams;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceReasonInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.presenter.AfterServicePresenter3;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.AfterServiceFormView;
import com.mivaro.mobile.pscassistant.workbench.repair.custom.FaultTypePickerView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the view the presenter calls back into and as the click and focus-clear listener
 * for its own widgets. isModify is fixed in onCreate and picks the branch in many methods, so a
 * change in one mode's path must be checked against the other.
 */
public class MSTNewFaultServiceActivity extends SuningActivity<AfterServicePresenter3, AfterServiceFormView> implements View.OnClickListener, ClearWithFocusEditText.FocusClearListener, AfterServiceFormView {
    /**
     * Static hook read by each outer-class PatchProxy.proxy guard; when a guard reports
     * isSupported, that method returns at once (or returns the proxied result) and its own body
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * commitButton is a TextView used as the submit button; its enabled state is set only inside
     * refreshCommitState. textNumText shows the trimmed length of the remark field and is hidden
     * when that length is zero.
     */
    private TextView receiveAddressText, serviceTypeText, serviceNumText, serviceWayText, onSiteTimeText,
            buyTimeText, productInfoText, faultTypeText, commitButton, textNumText;
    /**
     * These three fields are registered in editTexts by addTextWatcher, so their clear icons are
     * toggled as a group in onClearFocusChanged.
     */
    private ClearWithFocusEditText receiverName, receiverPhone, receiveAddressDetail;
    private EditText cancelCauseEdit;
    private ImageView repairOrderImage;
    private ServiceTimePicker timePicker;
    private FaultTypePickerView faultTypePicker;
    /**
     * Created lazily in showAreaPicker and then reused across dialog openings; it is emptied with
     * setLength(0) before each address is composed, so text from earlier picks does not pile up.
     */
    private StringBuffer addressBuffer;
    /**
     * serviceDate and serviceTime hold the chosen slot: they come from the loaded info, may
     * default to the first listed slot, and are overwritten by the time picker or a newly loaded
     * time list. reasonType is written only by the fault-type picker and stays null until a type
     * is picked.
     */
    private String serviceDate, serviceTime, reasonType;
    /**
     * Read from the intent in onCreate before any view work; false means create mode.
     */
    private boolean isModify;
    /**
     * Holds only ClearWithFocusEditText instances; the plain remark EditText is watched for text
     * but never added here.
     */
    private List<EditText> editTexts = new ArrayList<>();
    /**
     * Replaced whenever info or a time list arrives. A null or empty list blocks both the time
     * picker and the fault-type picker in onClick.
     */
    private List<ServiceTimeInfo> serviceTimeList;
    /**
     * Assigned in showCreateInfo and nowhere else, then handed to faultTypePicker.
     */
    private List<ServiceReasonInfo> reasonList;
    /**
     * The empty-string defaults last only until loadIntentData, where getStringExtra returns null
     * for any extra that is missing.
     */
    private String orderCode = "", orderItemCode = "", serviceType = "", serviceCode = "";

    /**
     * Region state sent with both create and modify params. Province and city come only from
     * loaded info; district and town also change when the area dialog reports a pick.
     */
    private String provinceCode, provinceName, cityName, cityCode, districtName, districtCode, townName, townCode;
    /**
     * Area data from the most recent showAreas call, used to preset the district dialog; null
     * until areas have been loaded once.
     */
    private MSTAreaBean areaBean;

    /**
     * Writes the picked slot to the display with a single space between date and time, stores both
     * parts for submission, then rechecks the commit state.
     */
    ServiceTimePicker.ServiceTimeSelectListener timeSelectListener = new ServiceTimePicker.ServiceTimeSelectListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTimeSelected(String date, String time) {
            if (PatchProxy.proxy(new Object[]{date, time}, this, changeQuickRedirect, false, 25972, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            onSiteTimeText.setText(date + " " + time);
            serviceDate = date;
            serviceTime = time;
            refreshCommitState();
        }
    };
    /**
     * Keeps the picked type in two places: the name goes into faultTypeText, which submitCreate
     * later sends as reasonDesc, and the code goes into reasonType.
     */
    FaultTypePickerView.OnFaultTypeSelectListener faultTypeSelectListener = new FaultTypePickerView.OnFaultTypeSelectListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSelect(String code, String name) {
            if (PatchProxy.proxy(new Object[]{code, name}, this, changeQuickRedirect, false, 25973, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            faultTypeText.setText(name);
            reasonType = code;
            refreshCommitState();
        }
    };

    /**
     * Delegates to newPresenter so the presenter construction goes through the same guard as the
     * other methods.
     */
    @Override
    public AfterServicePresenter3 createPresenter() {
        return newPresenter();
    }

    /**
     * The order of calls below matters. isModify must be read first because initViews hides rows
     * and bindListeners skips the remark watcher based on it. initPickers must run before
     * loadIntentData, since the presenter's answer calls faultTypePicker.setReasons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25941, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_repair_layout, true);

        // getBooleanExtra falls back to false, so a missing flag opens the create form.
        if (getIntent() != null) {
            isModify = getIntent().getBooleanExtra("faultNewFlag", false);
        }
        if (isModify) {
            setHeaderTitle(R.string.modify_fault_service);
        } else {
            setHeaderTitle(R.string.new_fault_service);
        }
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);

        initViews();
        initPickers();
        loadIntentData();
        bindListeners();

    }

    /**
     * Builds a presenter bound to this activity as its view, unless the guard supplies a proxied
     * result instead.
     */
    public AfterServicePresenter3 newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25942, new Class[0], AfterServicePresenter3.class);
        if (result.isSupported) {
            return (AfterServicePresenter3) result.result;
        }
        return new AfterServicePresenter3(this);
    }

    /**
     * Looks up every widget the form uses; the casts assume the layout uses these ids with these
     * widget types.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        commitButton = (TextView) findViewById(R.id.tv_commit_repair);
        serviceWayText = (TextView) findViewById(R.id.tv_service_way);
        serviceNumText = (TextView) findViewById(R.id.tv_service_num);
        serviceTypeText = (TextView) findViewById(R.id.tv_service_type);
        onSiteTimeText = (TextView) findViewById(R.id.tv_on_site_time);
        receiveAddressDetail = (ClearWithFocusEditText) findViewById(R.id.tv_receive_address_detail);
        receiveAddressText = (TextView) findViewById(R.id.tv_receive_address);
        receiverPhone = (ClearWithFocusEditText) findViewById(R.id.tv_receive_phone);
        receiverName = (ClearWithFocusEditText) findViewById(R.id.tv_receive_name);
        buyTimeText = (TextView) findViewById(R.id.tv_buytime);
        repairOrderImage = (ImageView) findViewById(R.id.iv_repair_order);
        productInfoText = (TextView) findViewById(R.id.tv_product_info);
        faultTypeText = (TextView) findViewById(R.id.tv_receive_fault_type);
        cancelCauseEdit = (EditText) findViewById(R.id.et_detail_cancel_cause);
        textNumText = (TextView) findViewById(R.id.tv_txt_num);

        // Modify mode hides the fault-type and remark rows. Neither value is sent by submitModify,
        // and refreshCommitState does not require a fault type in that mode.
        if (isModify) {
            findViewById(R.id.ll_fault_type).setVisibility(View.GONE);
            findViewById(R.id.rl_fault_reason).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_fault_type).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_fault_reason).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates both pickers once for the life of the activity; onClick reuses them and sets their
     * data and listener just before each show.
     */
    private void initPickers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //服务时间
        timePicker = new ServiceTimePicker(this);
        timePicker.setDismissOnTouchOutside(true);
        //故障类型
        faultTypePicker = new FaultTypePickerView(this);
        faultTypePicker.setOutsideTouchable(true);

    }

    /**
     * Copies the order and service codes from the intent into fields, then starts the matching
     * presenter load whose answer arrives in showModifyInfo or showCreateInfo.
     */
    private void loadIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null) {
            serviceCode = getIntent().getStringExtra("service_code");
            orderCode = getIntent().getStringExtra("orderCode");
            orderItemCode = getIntent().getStringExtra("orderItemCode");
            serviceType = getIntent().getStringExtra("serviceType");
        }
        // The two loads take different keys: modify passes serviceCode, while create passes
        // orderCode, and the argument order differs between the two calls.
        if (isModify) {
            //修改服务信息
            presenter.loadModifyInfo(serviceCode, orderItemCode, serviceType);

        } else {
            //新建服务基础信息
            presenter.loadCreateInfo(orderItemCode, orderCode, serviceType);

        }
    }

    /**
     * Wires text watchers, click handlers, input filters and focus statistics. Text changes and
     * picker callbacks all end in refreshCommitState.
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Emptied first so that running this again would not register the same fields twice.
        editTexts.clear();
        addTextWatcher(receiverName);
        addTextWatcher(receiverPhone);
        addTextWatcher(receiveAddressDetail);
        // The remark field is watched only in create mode, which matches its row being hidden in
        // modify mode.
        if (!isModify) {
            addTextWatcher(cancelCauseEdit);
        }
        onSiteTimeText.setOnClickListener(this);
        receiveAddressText.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        faultTypeText.setOnClickListener(this);
        // setFilters replaces any filters set on these fields, so each keeps a single
        // RemarksInputFilter built with 10 or 50.
        receiverName.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(10)});
        receiveAddressDetail.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(50)});
        // The three focus listeners only record a statistics event when their field gains focus,
        // using the modify or create event id; losing focus does nothing.
        receiverName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 25967, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    if (isModify) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_FAULT_RECEIVER_NAME);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_FAULT_RECEIVER_NAME);
                    }
                }
            }
        });
        receiverPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 25968, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    if (isModify) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_FAULT_RECEIVER_PHONE);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_FAULT_RECEIVER_PHONE);
                    }
                }
            }
        });
        receiveAddressDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 25969, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    if (isModify) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_FAULT_ADDRESS_DETAIL);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_FAULT_ADDRESS_DETAIL);
                    }
                }
            }
        });
    }

    /**
     * Dispatches by view id. Each branch records a mode-specific statistics event before acting,
     * except the fault-type branch, which records none.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25947, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            // Does not open a dialog here: it asks the presenter for the store's areas, and
            // showAreas opens the picker once the data arrives.
            case R.id.tv_receive_address://收货地址
                if (isModify) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_FAULT_ADDRESS);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_FAULT_ADDRESS);
                }
                presenter.loadAreas(LoginSession.getStoreCode());
                break;
            case R.id.tv_on_site_time://服务时间
                if (isModify) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_FAULT_SERVICE_TIME);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_FAULT_SERVICE_TIME);
                }
                // With a null or empty time list the user gets a hint toast and no picker opens.
                if (!GeneralUtils.isNotNullOrZeroSize(serviceTimeList)) {
                    ToastUtil.showMessage(R.string.select_time_list_hint);
                    break;
                } else {
                    // The isShowing check stops a second show while the picker is open. On each
                    // opening the picker receives the current list and selection, so it starts on
                    // the slot already chosen.
                    if (!timePicker.isShowing()) {
                        timePicker.setServiceTimes(serviceTimeList, serviceDate, serviceTime);
                        timePicker.setBackgroundDimmed(false);
                        timePicker.setOnTimeSelectListener(timeSelectListener);
                        timePicker.show();
                    }
                }
                break;
            case R.id.tv_receive_fault_type://故障类型
                // Opens only when serviceTimeList is non-empty and shows no message otherwise; the
                // reasons themselves were set on the picker when the info loaded.
                if (!GeneralUtils.isNotNullOrZeroSize(serviceTimeList)) {
                    break;
                } else {
                    if (!faultTypePicker.isShowing()) {
                        faultTypePicker.setBackgroundDimmed(false);
                        faultTypePicker.setOnSelectListener(faultTypeSelectListener);
                        faultTypePicker.show();
                    }
                }
                break;
            case R.id.tv_commit_repair:
                // The phone is trimmed only for this check; submitCreate and submitModify read the
                // field again and send its untrimmed text.
                String phoneNumText = receiverPhone.getText().toString().trim();

                // submitForm runs only if CommonUtils.checkPhoneNumber returns true; the commit
                // statistics event is recorded only after that check passes.
                if (CommonUtils.checkPhoneNumber(phoneNumText, this, true)) {
                    if (isModify) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_FAULT_COMMIT);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_FAULT_COMMIT);
                    }
                    submitForm();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Routes to the create or modify request according to isModify.
     */
    private void submitForm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25948, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isModify) {
            submitCreate();
        } else {
            //修改信息
            submitModify();
        }
    }

    //创建
    private void submitCreate() {
        // Builds create params from the live widget text and the stored fields. serviceDate,
        // serviceTime, reasonType and the region codes are whatever the last load or pick left,
        // possibly null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25949, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        CreateAfterServiceParams params = new CreateAfterServiceParams();
        params.setOrderItemCode(orderItemCode);
        params.setOrderSrvType(serviceType);
        params.setReceiver(receiverName.getText().toString());
        params.setReceiverPhone(receiverPhone.getText().toString());
        params.setServiceAddress(receiveAddressDetail.getText().toString());
        params.setServiceDate(serviceDate);
        params.setServiceTime(serviceTime);
        params.setProvinceCode(provinceCode);
        params.setCityCode(cityCode);
        params.setDistrictCode(districtCode);
        params.setTownCode(townCode);
        // Only the fault-type text and the remark are trimmed; name, phone and address detail go
        // out exactly as typed.
        params.setReasonDesc(faultTypeText.getText().toString().trim());
        params.setReasonType(reasonType);
        params.setRemark(cancelCauseEdit.getText().toString().trim());
        presenter.createAfterService(params);
    }

    //修改创建
    private void submitModify() {
        // Same fields as the create request plus serviceCode, and without reason or remark, which
        // match the rows hidden in modify mode.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ModifyAfterServiceParams params = new ModifyAfterServiceParams();
        params.setOrderItemCode(orderItemCode);
        params.setOrderSrvType(serviceType);
        params.setServiceCode(serviceCode);
        params.setReceiver(receiverName.getText().toString());
        params.setReceiverPhone(receiverPhone.getText().toString());
        params.setServiceAddress(receiveAddressDetail.getText().toString());
        params.setServiceDate(serviceDate);
        params.setServiceTime(serviceTime);
        params.setProvinceCode(provinceCode);
        params.setCityCode(cityCode);
        params.setDistrictCode(districtCode);
        params.setTownCode(townCode);
        presenter.modifyAfterService(params);
    }


    /**
     * Registers the field for focus-driven clear icons when it is a ClearWithFocusEditText, then
     * attaches a watcher that keeps the remark counter and the commit state current.
     */
    private void addTextWatcher(final EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 25951, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        if (editText instanceof ClearWithFocusEditText) {
            editTexts.add(editText);
            ((ClearWithFocusEditText) editText).setFocusClearListener(this);
        }
        // The final editText parameter is captured so the watcher can tell which field it belongs
        // to by id.
        editText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{charSequence, start, before, count}, this, changeQuickRedirect, false, 25970, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the remark field updates the counter; the other watched fields reach just
                // afterTextChanged.
                switch (editText.getId()) {
                    case R.id.et_detail_cancel_cause:
                        // Counts trimmed characters: "  ab " gives 2 and shows the counter
                        // formatted with 2, while a remark of only spaces gives 0 and hides the
                        // counter.
                        int length = editText.getText().toString().trim().length();
                        if (length > 0) {
                            textNumText.setVisibility(View.VISIBLE);
                            textNumText.setText(String.format(getResources().getString(R.string.fault_num_input), length));
                        } else {
                            textNumText.setVisibility(View.GONE);
                        }
                        break;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 25971, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs after every edit of any watched field, including text set by showCreateInfo
                // or showModifyInfo.
                refreshCommitState();
            }
        });
    }

    /**
     * Enables commit only when name, phone, address text, address detail and service-time text are
     * all non-empty; create mode also needs a fault-type name. For example, a filled form in
     * create mode with no fault type picked yet leaves the button disabled.
     */
    private void refreshCommitState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The address and time TextViews are empty until loaded info or a pick fills them, so they
        // act as proxies for "region chosen" and "slot chosen".
        if (TextUtils.isEmpty(receiverName.getText().toString())
                || TextUtils.isEmpty(receiverPhone.getText().toString())
                || TextUtils.isEmpty(receiveAddressText.getText().toString())
                || TextUtils.isEmpty(receiveAddressDetail.getText().toString())
                || TextUtils.isEmpty(onSiteTimeText.getText().toString())) {
            commitButton.setEnabled(false);
        } else {
            if (isModify) {
                commitButton.setEnabled(true);
            } else {
                if (!isModify && !TextUtils.isEmpty(faultTypeText.getText().toString())) {
                    commitButton.setEnabled(true);
                } else {
                    commitButton.setEnabled(false);
                }
            }
        }
    }


    // 显示区域选择弹出框
    private void showAreaPicker() {

        // Opened only from showAreas, after the area data has loaded.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (addressBuffer == null) {
            addressBuffer = new StringBuffer();
        }

        SelectDistrictDialog.Builder dialogBuilder = new SelectDistrictDialog.Builder();
        // With no loaded area data the dialog is built without a preset area.
        if (areaBean != null) {
            dialogBuilder.setArea(areaBean);
        }
        // Only the stored province and city names are passed in, and the listener below ignores
        // the selected province and city values, so a pick changes district and town only.
        dialogBuilder.setProvinceAndCity(provinceName, cityName);

        dialogBuilder.setListener(new SelectDistrictDialog.OnDistrictSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAreaSelected(String selectedProvinceCode, String selectedProvinceName, String selectedCityCode,
                                       String selectedCityName, String selectedDistrictCode, String selectedDistrictName, String selectedTownCode,
                                       String selectedTownName) {
                if (PatchProxy.proxy(new Object[]{selectedProvinceCode, selectedProvinceName, selectedCityCode, selectedCityName, selectedDistrictCode, selectedDistrictName, selectedTownCode, selectedTownName}, this, changeQuickRedirect, false, 25974, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Updates district and town from the pick; provinceCode and cityCode keep their
                // earlier values.
                districtCode = selectedDistrictCode;
                districtName = selectedDistrictName;
                townCode = selectedTownCode;
                townName = selectedTownName;

                // Rebuilds the address from the stored province and city plus the new district and
                // town, joined by single spaces; for example P, C, D and T give "P C D T".
                addressBuffer.setLength(0);
                String address = addressBuffer.append(provinceName).append(" ").append(cityName).append(" ").append(districtName).append(" ").append(townName).toString();
                receiveAddressText.setText(address);
                refreshCommitState();
                // A new district or town can change the available slots, so the time list is
                // reloaded with the stored cityCode and the new codes; the answer arrives in
                // showServiceTimeList.
                presenter.loadServiceTimeList(orderItemCode, serviceType, cityCode, districtCode, townCode);
            }
        });
        dialogBuilder.show(getFragmentManager());
    }

    /**
     * No idle handling is needed on this screen.
     */
    @Override
    public void onIdle() {

    }

    /**
     * Reports an area load failure with a toast; the area dialog is not opened in that case.
     */
    @Override
    public void onDistrictLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.showMessage(R.string.get_district_info_defeated);
    }

    /**
     * Shows a mode-specific success toast, posts a SuningEvent whose id differs between modify and
     * create, and closes the screen.
     */
    @Override
    public void onSubmitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isModify) {
            ToastUtil.showMessage(R.string.fault_service_modify_success);
            SuningApplication.getInstance().postEvent(new SuningEvent(52530));
        } else {
            ToastUtil.showMessage(R.string.fault_service_creat_success);
            SuningApplication.getInstance().postEvent(new SuningEvent(52528));
        }
        finish();
    }

    /**
     * A non-null result has its message shown in an alert dialog.
     */
    @Override
    public void showHandleResult(HandleAfterServiceResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 25956, new Class[]{HandleAfterServiceResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result != null) {
            displayAlertMessag(result.getMsg());
        } else {
            MSTNetBackUtils.showFailedMessage(result);
        }
    }

    /**
     * Stores the area data and opens the picker. result is dereferenced without a null check, so
     * the presenter must pass a non-null response.
     */
    @Override
    public void showAreas(MSTAreaResp result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 25957, new Class[]{MSTAreaResp.class}, Void.TYPE).isSupported) {
            return;
        }
        areaBean = result.getData();
        showAreaPicker();
    }

    /**
     * Reports only the response's failure message and changes no form state.
     */
    @Override
    public void showSubAreas(MSTAreaResp result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 25958, new Class[]{MSTAreaResp.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(result);
    }

    /**
     * Fills the create form from the loaded info; with null info, every step is skipped except the
     * final commit-state check.
     */
    @Override
    public void showCreateInfo(CreateAfterServiceInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 25959, new Class[]{CreateAfterServiceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info != null) {
            buyTimeText.setText(String.format(getString(R.string.fault_buy_time), info.getBuyTime()));
            productInfoText.setText(info.getGoodsName());
            ActivityStack.getInstance().loadImage(MSTNewFaultServiceActivity.this, info.getImageUrl(), repairOrderImage);
            provinceCode = info.getProvinceCode();
            provinceName = info.getProvinceName();
            cityName = info.getCityName();
            cityCode = info.getCityCode();
            districtName = info.getDistrictName();
            districtCode = info.getDistrictCode();
            townName = info.getTownName();
            townCode = info.getTownCode();

            // Joins the four region names with single spaces. If every name is empty only three
            // spaces remain, the trim check below sees an empty string, and the address row is
            // left as it was.
            StringBuilder addr = new StringBuilder(provinceName);
            addr.append(" ");
            addr.append(cityName);
            addr.append(" ");
            addr.append(districtName);
            addr.append(" ");
            addr.append(townName);

            if (!TextUtils.isEmpty(addr.toString().trim())) {
                receiveAddressText.setText(addr);
                // Create mode shows an arrow, dark text and an enabled row, so tapping it can load
                // areas and open the district dialog.
                receiveAddressText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_right, 0);
                receiveAddressText.setTextColor(getResources().getColor(R.color.pub_color_333333));
                receiveAddressText.setEnabled(true);
            }
            // Prefilled fields have their clear icon hidden. Each setText here also fires the text
            // watcher, which reruns refreshCommitState.
            if (!TextUtils.isEmpty(info.getReceiver())) {
                receiverName.setText(info.getReceiver());
                receiverName.setClearIconVisible(false);
            }
            if (!TextUtils.isEmpty(info.getReceiverPhone())) {
                receiverPhone.setText(info.getReceiverPhone());
                receiverPhone.setClearIconVisible(false);
            }
            if (!TextUtils.isEmpty(info.getServiceAddress())) {
                receiveAddressDetail.setText(info.getServiceAddress());
                receiveAddressDetail.setClearIconVisible(false);
            }

            if (!TextUtils.isEmpty(info.getServiceType())) {
                serviceTypeText.setText(info.getServiceType());
            }
            if (!TextUtils.isEmpty(info.getServiceNum())) {
                serviceNumText.setText(info.getServiceNum());
            }
            if (!TextUtils.isEmpty(info.getServiceMethod())) {
                serviceWayText.setText(info.getServiceMethod());
            }
            // The service slot from the info is used as is. If its date or time is empty and a
            // slot list exists, the first entry is taken instead: a list whose first date is D1
            // with times T1 and T2 gives D1 and T1. If that first entry has no times, only the
            // date is replaced.
            serviceDate = info.getServiceDate();
            serviceTime = info.getServiceTime();

            serviceTimeList = info.getServiceTimeList();
            reasonList = info.getServiceReasonList();
            faultTypePicker.setReasons(reasonList);
            if ((TextUtils.isEmpty(serviceDate) || TextUtils.isEmpty(serviceTime)) && GeneralUtils.isNotNullOrZeroSize(serviceTimeList)) {
                ServiceTimeInfo timeInfo = serviceTimeList.get(0);
                if (timeInfo != null) {
                    serviceDate = timeInfo.getServiceDate();
                    if (GeneralUtils.isNotNullOrZeroSize(timeInfo.getServiceTimeList())) {
                        serviceTime = timeInfo.getServiceTimeList().get(0);
                    }
                }
            }
            // Shows the slot as date, two spaces, time, and only when a date is known; otherwise
            // the time row keeps its current text.
            if (serviceDate != null) {
                StringBuilder serviceTimeBuilder = new StringBuilder(serviceDate).append("  ").append(serviceTime);
                onSiteTimeText.setText(serviceTimeBuilder);
            }
        }
        // Runs even for null info, so the button always matches the fields after a load.
        refreshCommitState();
    }

    @Override
    public void showCreateDetail(CreateAfterServiceDetailBean detailInfo) {
        if (PatchProxy.proxy(new Object[]{detailInfo}, this, changeQuickRedirect, false, 25960, new Class[]{CreateAfterServiceDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(detailInfo);
    }

    /**
     * Mirrors showCreateInfo for the modify form, but locks the region row and passes whatever
     * reasonList currently holds, since only showCreateInfo assigns it.
     */
    @Override
    public void showModifyInfo(ModifyAfterServiceInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 25961, new Class[]{ModifyAfterServiceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info != null) {
            buyTimeText.setText(String.format(getString(R.string.fault_buy_time), info.getBuyTime()));
            productInfoText.setText(info.getGoodsName());
            ActivityStack.getInstance().loadImage(MSTNewFaultServiceActivity.this, info.getImageUrl(), repairOrderImage);
            provinceCode = info.getProvinceCode();
            provinceName = info.getProvinceName();
            cityName = info.getCityName();
            cityCode = info.getCityCode();
            districtName = info.getDistrictName();
            districtCode = info.getDistrictCode();
            townName = info.getTownName();
            townCode = info.getTownCode();

            StringBuilder addr = new StringBuilder(provinceName);
            addr.append(" ");
            addr.append(cityName);
            addr.append(" ");
            addr.append(districtName);
            addr.append(" ");
            addr.append(townName);

            if (!TextUtils.isEmpty(addr.toString().trim())) {
                receiveAddressText.setText(addr);
                // Modify mode clears the arrow, greys the text and disables the row, so the region
                // cannot be changed and the area dialog cannot be reached.
                receiveAddressText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                receiveAddressText.setTextColor(getResources().getColor(R.color.pub_color_999999));
                receiveAddressText.setEnabled(false);
            }
            if (!TextUtils.isEmpty(info.getReceiver())) {
                receiverName.setText(info.getReceiver());
                receiverName.setClearIconVisible(false);
            }
            if (!TextUtils.isEmpty(info.getReceiverPhone())) {
                receiverPhone.setText(info.getReceiverPhone());
                receiverPhone.setClearIconVisible(false);
            }
            if (!TextUtils.isEmpty(info.getServiceAddress())) {
                receiveAddressDetail.setText(info.getServiceAddress());
                receiveAddressDetail.setClearIconVisible(false);
            }

            if (!TextUtils.isEmpty(info.getServiceType())) {
                serviceTypeText.setText(info.getServiceType());
            }
            if (!TextUtils.isEmpty(info.getServiceNum())) {
                serviceNumText.setText(info.getServiceNum());
            }
            if (!TextUtils.isEmpty(info.getServiceMethod())) {
                serviceWayText.setText(info.getServiceMethod());
            }
            serviceDate = info.getServiceDate();
            serviceTime = info.getServiceTime();
            // The loaded slot list also gates the time picker in onClick, as in create mode.
            serviceTimeList = info.getServiceTimeList();

            faultTypePicker.setReasons(reasonList);
            if ((TextUtils.isEmpty(serviceDate) || TextUtils.isEmpty(serviceTime)) && GeneralUtils.isNotNullOrZeroSize(serviceTimeList)) {
                ServiceTimeInfo timeInfo = serviceTimeList.get(0);
                if (timeInfo != null) {
                    serviceDate = timeInfo.getServiceDate();
                    if (GeneralUtils.isNotNullOrZeroSize(timeInfo.getServiceTimeList())) {
                        serviceTime = timeInfo.getServiceTimeList().get(0);
                    }

                }
            }
            if (serviceDate != null) {
                StringBuilder serviceTimeBuilder = new StringBuilder(serviceDate).append("  ").append(serviceTime);
                onSiteTimeText.setText(serviceTimeBuilder);
            }
        }
        refreshCommitState();
    }

    /**
     * Reports only the failure message of the detail response.
     */
    @Override
    public void showModifyDetail(ModifyAfterServiceDetailBean detailInfo) {
        if (PatchProxy.proxy(new Object[]{detailInfo}, this, changeQuickRedirect, false, 25962, new Class[]{ModifyAfterServiceDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(detailInfo);
    }

    /**
     * Replaces the slot list. If its first entry has at least one time, the selection moves to
     * that date and first time and is shown with two spaces; otherwise the earlier selection and
     * its text are kept.
     */
    @Override
    public void showServiceTimeList(List<ServiceTimeInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 25963, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        serviceTimeList = list;
        if (GeneralUtils.isNotNullOrZeroSize(list)) {
            ServiceTimeInfo info = list.get(0);
            if (info != null && GeneralUtils.isNotNullOrZeroSize(info.getServiceTimeList())) {
                serviceDate = info.getServiceDate();
                serviceTime = info.getServiceTimeList().get(0);
                onSiteTimeText.setText(serviceDate + "  " + serviceTime);
            }
        }
    }

    /**
     * After reporting the failure, the current list is emptied in place, so the next tap on the
     * time row shows the hint toast instead of stale slots.
     */
    @Override
    public void showServiceTimes(ServiceTimeListBean listInfo) {
        if (PatchProxy.proxy(new Object[]{listInfo}, this, changeQuickRedirect, false, 25964, new Class[]{ServiceTimeListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(listInfo);
        if (serviceTimeList != null) {
            serviceTimeList.clear();
        }
    }

    /**
     * Records a mode-specific exit event after super.onDestroy, then releases this activity from
     * ActivityStack, which was also used to load the product image.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (isModify) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_FAULT_EXIT);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_FAULT_EXIT);
        }
        ActivityStack.getInstance().release(MSTNewFaultServiceActivity.this);
    }


    /**
     * Returns one of two fixed page-statistics strings, chosen by isModify.
     */
    @Override
    public String getStatisticsTitle() {
        return isModify ? "pageid:lsypos00036_pgcate:10009_pgtitle:\u4fee\u6539\u7ef4\u4fee\u670d\u52a1_lsyshopid_roleid"
                : "pageid:lsypos00037_pgcate:10009_pgtitle:\u65b0\u5efa\u7ef4\u4fee\u670d\u52a1_lsyshopid_roleid";
    }

    /**
     * Shows the clear icon only on the registered field whose id matches the one reporting focus
     * and hides it on the others. For example, when focus moves to the phone field, its icon
     * appears while the name and address icons are hidden. With an empty list nothing changes.
     */
    @Override
    public void onClearFocusChanged(EditText currentEditText) {
        if (PatchProxy.proxy(new Object[]{currentEditText}, this, changeQuickRedirect, false, 25966, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(editTexts)) {
            for (EditText editText : editTexts) {
                ((ClearWithFocusEditText) editText).setClearIconVisible(editText.getId() == currentEditText.getId());
            }
        }
    }

}
