/*
 * Lets the user edit an existing install-service booking: it loads the current booking, fills the
 * form, lets the user pick a new area and install time, and submits the edited values. The
 * presenter calls back into the view methods here, and these write the shared region code, install
 * date/time and time-list fields. submitModification later reads those fields rather than the text
 * shown on screen. The order of calls in onCreate matters: the views and the time picker must
 * exist before listeners are attached and before any request can call back. The commit button is
 * enabled only while all five displayed fields are non-empty.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewDistrictListResp;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceBasicsInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallTimeBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallationInfoVo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.ModificationInstallServiceParams;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.ModificationInstallServicePresenter;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.ModificationInstallServiceView;
import com.mivaro.mobile.pscassistant.workbench.installbill.widget.InstallTimePickerDialog;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.ui.AreaPickerDialog;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.List;

public class MSTModificationInstallServiceActivity extends SuningActivity implements View.OnClickListener, ModificationInstallServiceView {

    private LinearLayout installTimeLayout;
    private InstallTimePickerDialog installTimePicker;
    private TextView commitButton;
    private TextView installTimeView;
    private TextView serviceModeView;
    private EditText consigneeInput;
    private EditText phoneInput;
    private EditText addressInput;
    private LinearLayout areaLayout;
    private TextView areaView;
    /**
     * Reused to build the area label; created lazily on the first showAreaPicker call.
     */
    private StringBuffer addressBuffer;
    /**
     * Last list returned by loadDistricts; it is handed to the area picker each time the picker
     * opens.
     */
    private List<AccountInfo.DataBean.DistrictDTOListBean> districtList;
    /**
     * Region codes and names are first set by onDetailLoaded. Area selection later replaces only
     * the district and town, so the province and city stay as loaded for the life of this screen.
     */
    private String provinceCode;
    private String provinceName;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;
    private String townName;
    private String townCode;
    /**
     * Values that are submitted: set from the loaded detail, from the time picker, or from the
     * first slot after a new area's time list arrives.
     */
    private String installDate;
    private String installTime;

    private String orderItemCode;
    private String serviceCode;

    private String goodsCode;
    private String b2bOrderItemCode;
    private String orderType;
    /**
     * Options for the time picker: taken from the detail first, then replaced after each area
     * selection.
     */
    private List<InstallationInfoVo> installTimeList;


    @Override
    public ModificationInstallServicePresenter createPresenter() {
        return new ModificationInstallServicePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_install_service, true);
        setHeaderTitle(R.string.modification_install_service);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);

        // Views are bound before the picker and listeners use them, and initData runs last because
        // its callbacks write into those views.
        initView();
        initInstallTimePicker();
        setListener();
        initData();
    }

    private void initView() {
        commitButton = (TextView) findViewById(R.id.tv_commit);
        installTimeView = (TextView) findViewById(R.id.et_install_time);
        installTimeLayout = (LinearLayout) findViewById(R.id.ll_install_time);
        addressInput = (EditText) findViewById(R.id.et_detail_address);
        areaLayout = (LinearLayout) findViewById(R.id.ll_area);
        areaView = (TextView) findViewById(R.id.et_area);
        phoneInput = (EditText) findViewById(R.id.et_phone_num);
        consigneeInput = (EditText) findViewById(R.id.et_consignee);
        serviceModeView = (TextView) findViewById(R.id.tv_service_mode);
    }

    private void setListener() {
        // Only the three EditTexts are watched; areaView and installTimeView are updated in code,
        // so their setters call updateCommitState explicitly.
        addInputWatcher(consigneeInput);
        addInputWatcher(phoneInput);
        addInputWatcher(addressInput);
        installTimeLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // Focus listeners only record a statistics event when a field gains focus; losing focus is
        // ignored.
        consigneeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    StatisticsToolsUtil.setClickEvent("点击收货人", "1660201");
                }
            }
        });
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    StatisticsToolsUtil.setClickEvent("点击手机号码", "1660301");
                }
            }
        });
        addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    StatisticsToolsUtil.setClickEvent("点击详细地址", "1660501");
                }
            }
        });
    }

    private void initData() {
        // Without an intent, every code stays null and is still passed to the detail request
        // below.
        if (getIntent() != null) {
            orderItemCode = getIntent().getStringExtra("order_item_code");
            goodsCode = getIntent().getStringExtra("goods_code");
            serviceCode = getIntent().getStringExtra("service_code");
            b2bOrderItemCode = getIntent().getStringExtra("b2b_order_item_code");
            orderType = getIntent().getStringExtra("order_type");

        }

        ((ModificationInstallServicePresenter) presenter).loadInstallServiceDetail(goodsCode, serviceCode, b2bOrderItemCode,orderType,orderItemCode);
    }

    private void initInstallTimePicker() {
        installTimePicker = new InstallTimePickerDialog(this);
        installTimePicker.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_install_time:
                StatisticsToolsUtil.setClickEvent("点击选择安装时间", "1660601");
                // The picker opens only when there are time options and it is not already showing,
                // so a second tap does not reopen it; with an empty or null list the tap only
                // records the event.
                if (GeneralUtils.isNotNullOrZeroSize(installTimeList) && !installTimePicker.isShowing()) {
                    installTimePicker.setData(installTimeList, "", "");
                    installTimePicker.setSelectFirst(false);
                    installTimePicker.setOnTimeSelectListener(installTimeSelectListener);
                    installTimePicker.show();
                }
                break;
            case R.id.tv_commit:
                StatisticsToolsUtil.setClickEvent("点击确认提交", "1660701");
                submitModification();
                break;
            case R.id.ll_area:
                StatisticsToolsUtil.setClickEvent("点击选择区镇", "1660401");
                ((ModificationInstallServicePresenter) presenter).loadDistricts(cityCode);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored region codes and install date/time fields, not the text of areaView or
     * installTimeView. There is no check here beyond the button being enabled.
     */
    private void submitModification() {
        ModificationInstallServiceParams params = new ModificationInstallServiceParams();
        params.setInstallDate(installDate);
        params.setInstallTime(installTime);
        params.setOrderItemCode(orderItemCode);
        params.setServiceCode(serviceCode);
        params.setReceiver(consigneeInput.getText().toString());
        params.setReceiverPhone(phoneInput.getText().toString());
        params.setServiceAddress(addressInput.getText().toString());
        params.setProvinceCode(provinceCode);
        params.setCityCode(cityCode);
        params.setDistrictCode(districtCode);
        params.setTownCode(townCode);
        ((ModificationInstallServicePresenter) presenter).modifyInstallService(params);
    }

    /**
     * A single watcher instance is shared by the consignee, phone and address inputs.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateCommitState();
        }
    };

    private void addInputWatcher(EditText input) {
        input.addTextChangedListener(textWatcher);
    }

    /**
     * For example, consignee "A", phone "1" and an area set but an empty address leaves the button
     * disabled. installTimeView always receives text joined by two spaces, so it is non-empty once
     * any setter has run.
     */
    private void updateCommitState() {
        if (TextUtils.isEmpty(consigneeInput.getText().toString()) ||
                TextUtils.isEmpty(phoneInput.getText().toString()) ||
                TextUtils.isEmpty(areaView.getText().toString()) ||
                TextUtils.isEmpty(addressInput.getText().toString()) ||
                TextUtils.isEmpty(installTimeView.getText().toString())) {
            commitButton.setEnabled(false);
        } else {
            commitButton.setEnabled(true);
        }
    }

    private void showAreaPicker() {
        if (addressBuffer == null) {
            addressBuffer = new StringBuffer();
        }
        AreaPickerDialog.AreaPickerBuilder builder = new AreaPickerDialog.AreaPickerBuilder();
        // With no loaded list, the builder is left without districts.
        if (districtList != null) {
            builder.setDistrictList(districtList);
        }
        // The picker starts from the province and city that came with the loaded detail.
        builder.setProvinceAndCity(provinceName, cityName);
        builder.setAreaSelectListener(new AreaPickerDialog.AreaSelectListener() {
            @Override
            public void onAreaSelected(String provinceName, StreetInfo.DataBean street) {
                // Only district and town come from the selection; provinceCode and cityCode stay
                // as loaded.
                districtCode = street.getAreaCode();
                districtName = street.getAreaName();
                townCode = street.getTownCode();
                townName = street.getTownName();
                // The buffer is cleared first so that the previous label is not kept in front of
                // the new one.
                addressBuffer.setLength(0);
                // The outer provinceName is named explicitly because the callback parameter of the
                // same name hides it.
                String localTown = addressBuffer.append(MSTModificationInstallServiceActivity.this.provinceName)
                        .append(" ")
                        .append(cityName)
                        .append(" ")
                        .append(districtName)
                        .append(" ")
                        .append(townName)
                        .toString();
                areaView.setText(localTown);

                updateCommitState();
                //获取安装时间列表
                String deliveryAddress = cityCode + districtCode + townCode;
                ((ModificationInstallServicePresenter) presenter).loadInstallTimes(deliveryAddress, goodsCode, b2bOrderItemCode, orderType,orderItemCode);
            }

            @Override
            public void onAreaChanged(StreetInfo.DataBean streetInfo) {
            }
        });

        builder.show(getFragmentManager());
    }

    private InstallTimePickerDialog.OnTimeSelectListener installTimeSelectListener = new InstallTimePickerDialog.OnTimeSelectListener() {
        @Override
        public void onTimeSelected(String date, String time) {
            // Uses the same two-space date/time format as onDetailLoaded and onInstallTimesLoaded.
            installTimeView.setText(date + "  " + time);
            installDate = date;
            installTime = time;

            updateCommitState();
        }
    };

    /**
     * Load start and finish callbacks do nothing on this screen.
     */
    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onModifySuccess() {
        ToastUtil.showMessage(R.string.install_service_modify_success);
        // Before closing, an application-wide event with this id is posted so that other listeners
        // can react to the change.
        SuningApplication.getInstance().postEvent(new SuningEvent(52529));
        finish();
    }

    @Override
    public void onModifyFailed(HandleInstallServiceResult result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public void onDistrictsLoaded(MSTNewDistrictListResp result) {
        // Each successful load replaces the stored list and opens the picker again.
        this.districtList = result.getData();
        showAreaPicker();
    }

    @Override
    public void onDistrictsFailed(MSTNewDistrictListResp result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public void onDetailLoaded(InstallBillDetailInfo result) {
        // A null result leaves every field and view as it was, but the button state is still
        // recomputed.
        if (result != null) {
            provinceCode = result.getProvinceCode();
            provinceName = result.getProvinceName();
            cityName = result.getCityName();
            cityCode = result.getCityCode();
            districtName = result.getDistrictName();
            districtCode = result.getDistrictCode();
            townName = result.getTownName();
            townCode = result.getTownCode();

            areaView.setText(provinceName + " " + cityName + " " + districtName + " " + townName);
            consigneeInput.setText(result.getReceiver());
            phoneInput.setText(result.getReceiverPhone());
            addressInput.setText(result.getServiceAddress());
            installDate = result.getInstallDate();
            installTime = result.getInstallTime();
            installTimeView.setText(installDate + "  " + installTime);
            serviceModeView.setText(result.getServiceType());

            // Keeping the detail's time list lets the picker work before any area change.
            installTimeList = result.getInstallTimeList();
        }
        updateCommitState();
    }

    @Override
    public void onBasicsFailed(InstallServiceBasicsInfo result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public void onInstallTimesLoaded(List<InstallationInfoVo> data) {
        // The new list replaces the old one even when it is empty or null, which then blocks the
        // picker. If the first entry has slots, its date and first slot are preselected: date "D1"
        // with slots ["S1","S2"] gives the label "D1  S1". Otherwise the previous date, time and
        // label remain.
        installTimeList = data;
        if (GeneralUtils.isNotNullOrZeroSize(data)) {
            InstallationInfoVo timeVo = data.get(0);
            if (timeVo != null && GeneralUtils.isNotNullOrZeroSize(timeVo.getInstallationTimeList())) {
                installDate = timeVo.getInstallationDate();
                installTime = timeVo.getInstallationTimeList().get(0);
                installTimeView.setText(installDate + "  " + installTime);
            }
        }
    }

    @Override
    public void onInstallTimeFailed(InstallTimeBean result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    protected boolean onBackKeyPressed() {
        // Records the back event and then returns whatever the base class decides.
        StatisticsToolsUtil.setClickEvent("点击返回", "1660101");
        return super.onBackKeyPressed();
    }

    @Override
    public String getPagerStatistics() {
        // Page label reported to the statistics tool for this screen.
        return "修改安装服务_166";
    }
}
