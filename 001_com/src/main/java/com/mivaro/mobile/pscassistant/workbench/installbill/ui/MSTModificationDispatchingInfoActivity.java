/*
 * Lets the user edit one order item's receiver name, phone, area, detail address, delivery time,
 * installation time and remark, then submits the change through DispatchingPresenter. On start it
 * copies order codes from the intent into the shared dispatchingParams object and asks the
 * presenter for the current data. The presenter answers through showDispatchingDetail, which fills
 * the form. The same params object is reused for later refreshes: picking an area sets district
 * and town and clears the arrival fields, while picking a delivery time sets all four.
 * showDispatchingDetail reads which of those fields are filled to decide what to reload. Every
 * edit re-runs updateCommitEnabled, and a commit click copies the form and stored codes into
 * ModificationDispatchingParams.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog.OnDistrictSelectedListener;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.ArrivalInfoVo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.DispatchingInfoBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.GetDispatchingInfoParams;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallationInfoVo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.ModificationDispatchingParams;
import com.mivaro.mobile.pscassistant.workbench.installbill.picker.InstallTimePickerView;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.DispatchingPresenter;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.DispatchingModificationView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.List;

/**
 * 修改配送信息界面
 */

public class MSTModificationDispatchingInfoActivity extends SuningActivity implements View.OnClickListener, DispatchingModificationView {

    /**
     * Enabled or disabled only by updateCommitEnabled, based on which form fields are filled.
     */
    private TextView commitButton;
    private TextView installTimeText;
    private LinearLayout installTimeLayout;
    private TextView deliveryTimeText;
    private LinearLayout dispatchingTimeLayout;
    /**
     * Wraps the installation time row, which is shown only when the server returns a non-empty
     * installation list.
     */
    private LinearLayout installTimeBaseLayout;

    private EditText detailAddressEdit;
    private TextView areaText;
    private LinearLayout selectAreaLayout;

    private EditText phoneEdit;
    private EditText consigneeEdit;
    private EditText remarkEdit;

    //时间选择器
    private InstallTimePickerView timePicker;

    //选择区域
    private String districtCode;
    private String townCode;
    private String districtName;
    private String townName;
    /**
     * Area tree from the presenter's last getAreaList reply; it is passed to the dialog builder
     * only when non-null.
     */
    private MSTAreaBean areaBean;

    //四级联动
    private StringBuffer addressBuffer;
    /**
     * Province and city are set only from server data in the first-load branch of
     * showDispatchingDetail; the area dialog callback leaves them unchanged.
     */
    private String provinceCode;
    private String cityCode;
    private String provinceName;
    private String cityName;

    // 获取配送信息使用参数
    private GetDispatchingInfoParams dispatchingParams = new GetDispatchingInfoParams();

    /**
     * Picker options from the server. A null or empty installation list hides the installation row
     * and drops installation time from validation and submission.
     */
    private List<ArrivalInfoVo> arrivalInfoList;
    private List<InstallationInfoVo> installationInfoList;

    /**
     * These default to empty, but getStringExtra replaces them and yields null when an extra is
     * missing.
     */
    private String b2bOrderItemCode = "";
    private String orderItemCodeField = "";
    private String omsOrderItemNo;

    /**
     * Current choices. Arrival and installation values come from the pickers or from the first
     * entry of each server list, and pickDate is copied from every non-null reply.
     */
    private String pickDate;
    private String arrivalDate;
    private String arrivalTime;
    private String installationDate;
    private String installationTime;

    /**
     * Per-field lock flags from the server. The value "1" makes the matching input read-only, and
     * all four are sent back on submit.
     */
    private String nameUpdateFlag;
    private String phoneUpdateFlag;
    private String addressUpdateFlag;
    private String deliveryTimeUpdateFlag;

    @Override
    public BasePresenter createPresenter() {
        // The base class keeps this object as presenter, and other methods cast it back to
        // DispatchingPresenter, so the returned type must stay that class.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_dispatching_info, true);

        setHeaderTitle(R.string.modification_dispatching_info);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // Views must be looked up before the listeners are bound, since bindListeners dereferences
        // them. The intent is read last because it starts the request whose reply fills those
        // views.
        initViews();
        initTimePicker();
        bindListeners();
        readIntentParams();
    }

    public DispatchingPresenter newPresenter() {
        return new DispatchingPresenter(this);
    }

    private void initViews() {
        // Install time, delivery time and area are plain TextViews here and are filled only by
        // code, never by typing.
        commitButton = (TextView) findViewById(R.id.tv_commit);

        installTimeText = (TextView) findViewById(R.id.et_install_time);
        installTimeLayout = (LinearLayout) findViewById(R.id.ll_install_time);
        deliveryTimeText = (TextView) findViewById(R.id.et_dispatching_time);
        dispatchingTimeLayout = (LinearLayout) findViewById(R.id.ll_dispatching_time);
        installTimeBaseLayout = (LinearLayout) findViewById(R.id.ll_install_time_base);

        detailAddressEdit = (EditText) findViewById(R.id.et_detail_address);
        areaText = (TextView) findViewById(R.id.et_area);
        selectAreaLayout = (LinearLayout) findViewById(R.id.ll_select_area);

        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        consigneeEdit = (EditText) findViewById(R.id.et_consignee);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
    }

    private void bindListeners() {
        // Only these three inputs trigger validation while typing. Area and both times are set by
        // code, which calls updateCommitEnabled itself.
        addInputWatcher(consigneeEdit);
        addInputWatcher(phoneEdit);
        addInputWatcher(detailAddressEdit);

        installTimeLayout.setOnClickListener(this);
        dispatchingTimeLayout.setOnClickListener(this);
        selectAreaLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        // RemarksInputFilter gets 50 for address and remark and 20 for the consignee; the phone
        // input gets no filter here.
        detailAddressEdit.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(50)});
        consigneeEdit.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(20)});
        remarkEdit.setFilters(new InputFilter[]{new RemarksInputFilter(50)});

        // Gaining focus on each of the three inputs logs one statistics click event.
        consigneeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_DISPATCHING_CONSIGNEE);
                }
            }
        });

        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_DISPATCHING_PHONE);
                }
            }
        });

        detailAddressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_DISPATCHING_DETAIL_ADDRESS);
                }
            }
        });
    }

    private void initTimePicker() {
        // A single picker instance serves both the delivery and the installation time; onClick
        // swaps its data and listener before each show.
        timePicker = new InstallTimePickerView(this);
        timePicker.setCancelable(true);
    }

    private void readIntentParams() {
        String orderCode = "";
        String omsOrderItemCode = "";
        // Without an intent the local codes stay empty strings. With an intent, any missing extra
        // becomes null in both the locals and the fields.
        if (getIntent() != null) {
            b2bOrderItemCode = getIntent().getStringExtra("b2b_order_item_code");
            orderCode = getIntent().getStringExtra("order_code");
            orderItemCodeField = getIntent().getStringExtra("order_item_code");
            omsOrderItemCode = getIntent().getStringExtra("oms_order_item_code");
        }
        // Only the order codes are set here; district, town and arrival fields are left unset,
        // which is how showDispatchingDetail recognises the first reply.
        dispatchingParams.setOrderCode(orderCode);
        dispatchingParams.setOmsOrderItemCode(omsOrderItemCode);
        dispatchingParams.setB2bOrderItemCode(b2bOrderItemCode);
        dispatchingParams.setOrderItemCode(orderItemCodeField);
        ((DispatchingPresenter) presenter).getDispatchingInfo(dispatchingParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_install_time:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_DISPATCHING_INSTALL_TIME);
                // The picker opens only when options exist and it is not already visible. The
                // install data, disabled wheels and install listener are set before each show.
                if (GeneralUtils.isNotNullOrZeroSize(installationInfoList) && !timePicker.isShowing()) {
                    timePicker.setInstallationData(installationInfoList, installationDate, installationTime);
                    timePicker.setWheelsEnabled(false);
                    timePicker.setOnTimeSelectListener(installTimeListener);
                    timePicker.show();
                }
                break;
            case R.id.ll_dispatching_time:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_DISPATCHING_DELIVERY_TIME);
                // Same guard as the install case, but the picker gets arrival data and the
                // delivery listener.
                if (GeneralUtils.isNotNullOrZeroSize(arrivalInfoList) && !timePicker.isShowing()) {
                    timePicker.setArrivalData(arrivalInfoList, arrivalDate, arrivalTime);
                    timePicker.setWheelsEnabled(false);
                    timePicker.setOnTimeSelectListener(dispatchingTimeListener);
                    timePicker.show();
                }
                break;
            case R.id.ll_select_area:
                // The dialog does not open here; the presenter's reply arrives in showAreaList,
                // which then calls showAreaSelector.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_DISPATCHING_AREA);
                ((DispatchingPresenter) presenter).getAreaList();
                break;
            case R.id.tv_commit:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_DISPATCHING_COMMIT);
                submitModification();
                break;
            default:
                break;
        }
    }

    // 提交修改
    private void submitModification() {
        // Consignee, phone, address and remark are read live from the inputs. Area codes, names,
        // dates and flags come from fields set by showDispatchingDetail, the pickers or the area
        // dialog.
        ModificationDispatchingParams params = new ModificationDispatchingParams();
        params.setB2bOrderItemCode(b2bOrderItemCode);
        params.setOmsOrderItemNo(omsOrderItemNo);
        params.setReceiverName(consigneeEdit.getText().toString());
        params.setReceiverPhone(phoneEdit.getText().toString());
        params.setProvinceName(provinceName);
        params.setProvinceCode(provinceCode);
        params.setCityName(cityName);
        params.setCityCode(cityCode);
        params.setDistrictName(districtName);
        params.setDistrictCode(districtCode);
        params.setTownName(townName);
        params.setTownCode(townCode);
        params.setDetailAddress(detailAddressEdit.getText().toString());
        params.setPickDate(pickDate);
        params.setArrivalDate(arrivalDate);
        params.setArrivalTime(arrivalTime);
        params.setOrderItemCode(orderItemCodeField);
        params.setDeliveryTimeUpdateFlag(deliveryTimeUpdateFlag);
        params.setAddressUpdateFlag(addressUpdateFlag);
        params.setPhoneUpdateFlag(phoneUpdateFlag);
        params.setNameUpdateFlag(nameUpdateFlag);
        // Installation date and time are sent only when the item has installation options;
        // otherwise both go as empty strings, so a previously picked value is not submitted.
        if (installationInfoList != null && installationInfoList.size() > 0) {
            params.setInstallationDate(installationDate);
            params.setInstallationTime(installationTime);
        } else {
            params.setInstallationDate("");
            params.setInstallationTime("");
        }
        params.setDeliveryRemark(remarkEdit.getText().toString());
        ((DispatchingPresenter) presenter).modifyDispatchingInfo(params);
    }

    private void addInputWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int cont) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checking on every text change keeps the commit button in step with typing,
                // including when a field is cleared.
                updateCommitEnabled();
            }
        });
    }

    private void updateCommitEnabled() {
        // 有安装项目时安装时间也不可为空
        if (installationInfoList != null && installationInfoList.size() != 0) {
            // With installation options, six fields must be non-empty: consignee, phone, area,
            // detail address, delivery time and installation time. Without them installation time
            // is not checked, so five suffice. For example, an item with no installation options
            // and every field but delivery time filled keeps the button disabled.
            if (!TextUtils.isEmpty(consigneeEdit.getText().toString()) && !TextUtils.isEmpty(phoneEdit.getText().toString())
                    && !TextUtils.isEmpty(areaText.getText().toString()) && !TextUtils.isEmpty(detailAddressEdit.getText().toString()) && !TextUtils.isEmpty(deliveryTimeText.getText().toString()) && !TextUtils.isEmpty(installTimeText.getText().toString())) {
                commitButton.setEnabled(true);
            } else {
                commitButton.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(consigneeEdit.getText().toString()) && !TextUtils.isEmpty(phoneEdit.getText().toString())
                    && !TextUtils.isEmpty(areaText.getText().toString()) && !TextUtils.isEmpty(detailAddressEdit.getText().toString())
                    && !TextUtils.isEmpty(deliveryTimeText.getText().toString())) {
                commitButton.setEnabled(true);
            } else {
                commitButton.setEnabled(false);
            }
        }
    }

    // 时间选择器监听,配送时间
    InstallTimePickerView.OnTimeSelectListener dispatchingTimeListener = new InstallTimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(String date, String time) {
            // Two spaces separate date and time here, while fillArrivalTime uses one.
            deliveryTimeText.setText(date + "  " + time); // 配送时间
            arrivalDate = date;
            arrivalTime = time;
            updateCommitEnabled();
            // Setting district, town, date and time sends the next showDispatchingDetail reply
            // into its second branch, which refreshes only the installation options.
            dispatchingParams.setDistrictCode(districtCode);
            dispatchingParams.setTownCode(townCode);
            dispatchingParams.setArrivalDate(date);
            dispatchingParams.setArrivalTime(time);
            ((DispatchingPresenter) presenter).getDispatchingInfo(dispatchingParams);
        }
    };

    //时间选择器监听，安装时间
    InstallTimePickerView.OnTimeSelectListener installTimeListener = new InstallTimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(String date, String time) {
            // An installation time change is kept locally; no server request follows.
            installTimeText.setText(date + "  " + time); // 安装时间
            installationDate = date;
            installationTime = time;
            updateCommitEnabled();
        }
    };

    private void showAreaSelector() {
        // The buffer is shared with showDispatchingDetail and is created by whichever of the two
        // runs first.
        if (addressBuffer == null) {
            addressBuffer = new StringBuffer();
        }
        SelectDistrictDialog.Builder districtDialog = new SelectDistrictDialog.Builder();
        if (areaBean != null) {
            districtDialog.setArea(areaBean);
        }
        // The dialog is given the current province and city names from the stored fields.
        districtDialog.setProvinceAndCity(provinceName, cityName);
        districtDialog.setListener(new OnDistrictSelectedListener() {
            @Override
            public void onAreaSelected(String selectedProvinceCode, String selectedProvinceName, String selectedCityCode, String selectedCityName, String selectedDistrictCode, String selectedDistrictName, String selectedTownCode, String selectedTownName) {
                // Only district and town are taken from the selection; the selected province and
                // city arguments are ignored, so the area text always begins with the stored
                // province and city.
                MSTModificationDispatchingInfoActivity.this.districtCode = selectedDistrictCode;
                MSTModificationDispatchingInfoActivity.this.districtName = selectedDistrictName;
                MSTModificationDispatchingInfoActivity.this.townCode = selectedTownCode;
                MSTModificationDispatchingInfoActivity.this.townName = selectedTownName;

                // Clearing before appending keeps earlier text out. For example, province P, city
                // C, district D and town T produce "P C D T".
                addressBuffer.setLength(0);

                String address = addressBuffer.append(MSTModificationDispatchingInfoActivity.this.provinceName).append(" ")
                        .append(MSTModificationDispatchingInfoActivity.this.cityName).append(" ")
                        .append(MSTModificationDispatchingInfoActivity.this.districtName).append(" ")
                        .append(MSTModificationDispatchingInfoActivity.this.townName).toString();
                areaText.setText(address);
                updateCommitEnabled();
                dispatchingParams.setDistrictCode(MSTModificationDispatchingInfoActivity.this.districtCode);
                dispatchingParams.setTownCode(MSTModificationDispatchingInfoActivity.this.townCode);
                // Empty arrival date and time with district and town set send the reply into
                // showDispatchingDetail's third branch, which reloads both lists and both default
                // times.
                dispatchingParams.setArrivalDate("");
                dispatchingParams.setArrivalTime("");
                ((DispatchingPresenter) presenter).getDispatchingInfo(dispatchingParams);
            }
        });
        districtDialog.show(getFragmentManager());
    }

    private void makeReadOnly(EditText editText) {
        // Used for fields the server locks: the grey colour marks them, and removing focus in both
        // modes stops the text from being edited by touch.
        editText.setCursorVisible(false); // 设置输入框中的光标不可见
        editText.setFocusable(false); // 无焦点
        editText.setFocusableInTouchMode(false); // 触摸时也得不到焦点
        editText.setTextColor(getResources().getColor(R.color.pub_color_999999));
    }

    /**
     * The view interface's loading callbacks are left empty, so no progress indicator is shown.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showDispatchingDetail(DispatchingInfoBean.DataBean data) {
        // The buffer may not exist yet if the area dialog has not run.
        if (addressBuffer == null) {
            addressBuffer = new StringBuffer();
        }
        // A null reply changes nothing, not even the commit button state.
        if (data != null) {
            pickDate = data.getPickDate();
            // The branch is chosen by which request fields were set before the reply. None of
            // district, town, date and time means first load; all four means a delivery time was
            // picked; district and town without date and time means an area was picked. Any other
            // mix only updates pickDate, the install row's visibility and the button.
            if (TextUtils.isEmpty(dispatchingParams.getDistrictCode()) && TextUtils.isEmpty(dispatchingParams.getTownCode())
                    && TextUtils.isEmpty(dispatchingParams.getArrivalDate()) && TextUtils.isEmpty(dispatchingParams.getArrivalTime()))

            {
                // First load fills every input and stores all codes, names and flags from the
                // server.
                omsOrderItemNo = data.getOmsOrderItemCode();
                consigneeEdit.setText(data.getReceiverName());
                phoneEdit.setText(data.getReceiverPhone());

                provinceName = data.getProvinceName();
                provinceCode = data.getProvinceCode();
                cityCode = data.getCityCode();
                cityName = data.getCityName();
                districtCode = data.getDistrictCode();
                districtName = data.getDistrictName();
                townCode = data.getTownCode();
                townName = data.getTownName();

                // 配送地址
                String address = addressBuffer.append(provinceName).append(" ").append(cityName).append(" ").append(districtName).append(" ").append(townName).toString();
                // The area text uses the same space-separated province, city, district, town
                // format as the area dialog callback.
                areaText.setText(address);
                detailAddressEdit.setText(data.getDetailAddress());

                //1-不允许修改字段  0-允许修改字段
                nameUpdateFlag = data.getNameUpdateFlag();
                phoneUpdateFlag = data.getPhoneUpdateFlag();
                addressUpdateFlag = data.getAddressUpdateFlag();
                deliveryTimeUpdateFlag = data.getDeliveryTimeUpdateFlag();

                // Only the exact value "1" locks a field; any other value, including null, leaves
                // it editable. An address lock covers both the detail text and the area row.
                if ("1".equals(nameUpdateFlag)) {
                    makeReadOnly(consigneeEdit);
                }
                if ("1".equals(phoneUpdateFlag)) {
                    makeReadOnly(phoneEdit);
                }
                if ("1".equals(addressUpdateFlag)) {
                    makeReadOnly(detailAddressEdit);
                    selectAreaLayout.setOnClickListener(null);
                }

                // A delivery time lock greys the text and removes the row's click listener, so the
                // picker cannot open.
                if ("1".equals(deliveryTimeUpdateFlag)) {
                    deliveryTimeText.setTextColor(getResources().getColor(R.color.pub_color_999999));
                    dispatchingTimeLayout.setOnClickListener(null);
                }

                // The lists must be stored before the fill helpers run, because those helpers read
                // these fields.
                arrivalInfoList = data.getArrivalInfoList();
                installationInfoList = data.getInstallationInfoList();

                //填充配送时间默认值
                fillArrivalTime();
                //填充安装时间默认值
                fillInstallationTime();

                // 配送备注
                if (!TextUtils.isEmpty(data.getDeliveryRemark())) {
                    // A missing remark clears the input instead of keeping earlier text.
                    remarkEdit.setText(data.getDeliveryRemark());
                } else {
                    remarkEdit.setText("");
                }
            } else if (!TextUtils.isEmpty(dispatchingParams.getDistrictCode()) && !TextUtils.isEmpty(dispatchingParams.getTownCode())
                    && !TextUtils.isEmpty(dispatchingParams.getArrivalDate()) && !TextUtils.isEmpty(dispatchingParams.getArrivalTime())) {
                // After a delivery time pick only the installation options change; the arrival
                // list and the chosen delivery time stay as the user set them.
                installationInfoList = data.getInstallationInfoList();
                fillInstallationTime();
            } else if (!TextUtils.isEmpty(dispatchingParams.getDistrictCode()) && !TextUtils.isEmpty(dispatchingParams.getTownCode()) &&
                    TextUtils.isEmpty(dispatchingParams.getArrivalDate()) && TextUtils.isEmpty(dispatchingParams.getArrivalTime())) {
                // After an area pick both lists and both default times are reloaded for the new
                // district and town.
                arrivalInfoList = data.getArrivalInfoList();
                installationInfoList = data.getInstallationInfoList();
                fillArrivalTime();
                fillInstallationTime();
            }
            // Visibility follows the installation list after every reply. The button is rechecked
            // because the installation requirement may have changed.
            if (installationInfoList != null && installationInfoList.size() != 0) {
                installTimeBaseLayout.setVisibility(View.VISIBLE);
            } else {
                installTimeBaseLayout.setVisibility(View.GONE);
            }
            updateCommitEnabled();
        }
    }

    /**
     * 填充配送时间默认值
     */
    private void fillArrivalTime() {
        // Defaults to the first time slot of the first date. Nothing changes when the list, its
        // first entry or that entry's time list is null or empty, so an earlier choice stays on
        // screen.
        if (GeneralUtils.isNotNullOrZeroSize(arrivalInfoList)) {
            ArrivalInfoVo vo = arrivalInfoList.get(0);
            if (vo != null && GeneralUtils.isNotNullOrZeroSize(vo.getArrivalTimeList())) {
                arrivalDate = vo.getArrivalDate();
                arrivalTime = vo.getArrivalTimeList().get(0);
                deliveryTimeText.setText(vo.getArrivalDate() + " " + vo.getArrivalTimeList().get(0));
            }
        }
    }

    /**
     * 填充安装时间默认值
     */
    private void fillInstallationTime() {
        // Same rule as fillArrivalTime, applied to installation options, but with two spaces
        // between date and time to match the installation picker callback.
        if (GeneralUtils.isNotNullOrZeroSize(installationInfoList)) {
            InstallationInfoVo vo = installationInfoList.get(0);
            if (vo != null && GeneralUtils.isNotNullOrZeroSize(vo.getInstallationTimeList())) {
                installationDate = vo.getInstallationDate();
                installationTime = vo.getInstallationTimeList().get(0);
                installTimeText.setText(vo.getInstallationDate() + "  " + vo.getInstallationTimeList().get(0));
            }
        }
    }

    @Override
    public void showDispatchingInfo(DispatchingInfoBean dispatchingInfoBean) {
        // Failure replies to the info request are handed to the shared failure message helper.
        MSTNetBackUtils.showFailedMessage(dispatchingInfoBean);
    }

    @Override
    public void onModificationSuccess() {
        ToastUtil.showMessage(R.string.modify_success);

        // An application-wide event with id 52526 is posted before the screen closes.
        SuningApplication.getInstance().postEvent(new SuningEvent(52526));

        finish();
    }

    @Override
    public void showFailure(HandleInstallServiceResult result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public void showAreaList(MSTAreaResp resp) {
        // The reply's data is stored even when null; showAreaSelector passes it to the dialog only
        // when it is non-null.
        areaBean = resp.getData();
        showAreaSelector();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void onDestroy() {
        // The exit click event is logged before the base class teardown runs.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_DISPATCHING_EXIT);
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed page identifier string returned to the statistics tools for this screen.
        String title = "pageid:lsypos00027_pgcate:10009_pgtitle:修改配送信息_lsyshopid_roleid";
        return title;
    }
}
