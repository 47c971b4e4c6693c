/*
 * Lets a user fill in and submit a new installation service request for one order line, acting as
 * the view for CreateAfterServicePresenter. On creation it reads the order code, order item code
 * and service type from the launching intent and asks the presenter for prefilled data, which
 * arrives in showCreateInfo and fills the region codes, contact fields and service time. Picking
 * an area first loads top-level area data, then opens a district dialog whose selection reloads
 * the available service times for the city, district and town. The region codes, chosen date and
 * time, install flag and time list live in fields shared by these callbacks, and submit packs them
 * into the request sent to the presenter.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.ui;

import android.os.Bundle;
import android.text.Editable;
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
import com.mivaro.mobile.pscassistant.common.utils.CommonUtils;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.model.LoginInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.workbench.afterservice.widget.ServiceTimePicker;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceParams;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.presenter.CreateAfterServicePresenter;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.CreateAfterServiceView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.List;

/**
 * Serves both as the click handler for the commit, area and time rows and as the receiver of every
 * presenter result.
 */
public class MSTNewInstallServiceActivity extends SuningActivity implements View.OnClickListener, CreateAfterServiceView {

    private EditText phoneInput, consigneeInput, addressInput;
    private TextView installTimeText, areaText, commitButton;
    private LinearLayout installTimeLayout, areaLayout;
    /**
     * Region names only build the displayed area label and seed the district dialog; the request
     * carries the codes.
     */
    private String provinceName, cityName, districtName, townName;
    private String provinceCode, cityCode, districtCode, townCode;
    /**
     * Taken from create info and overwritten by the first entry of any later service time list;
     * passed through unchanged on submit.
     */
    private String installFlag;
    /**
     * Created lazily in showAreaPicker and reused by every area selection, cleared before each
     * rebuild.
     */
    private StringBuffer areaBuilder;
    /**
     * Top-level area data from the last loadAreas reply, handed to the district dialog when
     * present.
     */
    private MSTAreaBean areaBean;
    private ServiceTimePicker timePicker;
    /**
     * Available dates and slots, filled by showCreateInfo or showServiceTimeList and cleared on a
     * failed time lookup; it must be non-empty before the picker opens.
     */
    private List<ServiceTimeInfo> serviceTimeList;
    private String orderCode = "";// 订单号
    private String orderItemCode = "";//订单明细行号
    private String serviceType = "";//售后服务类型
    /**
     * Current selection, prefilled from the server and replaced by the picker; sent as-is on
     * submit.
     */
    private String serviceDate, serviceTime;

    @Override
    public BasePresenter createPresenter() {
        // The base class keeps this as presenter, and every later call casts it back to
        // CreateAfterServicePresenter, so the two must stay the same type.
        return newPresenter();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_install_service, true);
        setHeaderTitle(R.string.new_install_service);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // Views are bound first because the listeners attach to them and the create-info reply
        // writes into them.
        initViews();
        initTimePicker();
        loadInstallInfo();
        bindListeners();
    }

    public CreateAfterServicePresenter newPresenter() {
        return new CreateAfterServicePresenter(this);
    }

    private void initViews() {
        commitButton = (TextView) findViewById(R.id.tv_commit);
        installTimeText = (TextView) findViewById(R.id.et_install_time);
        installTimeLayout = (LinearLayout) findViewById(R.id.ll_install_time);
        addressInput = (EditText) findViewById(R.id.et_detail_address);
        areaText = (TextView) findViewById(R.id.et_area);
        areaLayout = (LinearLayout) findViewById(R.id.ll_area);
        phoneInput = (EditText) findViewById(R.id.et_phone_num);
        consigneeInput = (EditText) findViewById(R.id.et_consignee);
    }

    private void initTimePicker() {
        timePicker = new ServiceTimePicker(this);
        timePicker.setCancelable(true);
    }

    private void loadInstallInfo() {
        // getStringExtra returns null for a missing extra, so an absent key replaces the
        // empty-string default with null; the create-info request is sent in every case.
        if (getIntent() != null) {
            orderCode = getIntent().getStringExtra("orderCode");
            orderItemCode = getIntent().getStringExtra("orderItemCode");
            serviceType = getIntent().getStringExtra("serviceType");
        }
        ((CreateAfterServicePresenter) presenter).loadCreateInfo(orderItemCode, orderCode, serviceType);
    }

    private void bindListeners() {
        watchInput(consigneeInput);
        watchInput(phoneInput);
        watchInput(addressInput);
        areaLayout.setOnClickListener(this);
        installTimeLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // Consignee and address filters are built with 20 and 50 respectively; the phone field
        // gets no filter here.
        consigneeInput.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(20)});
        addressInput.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(50)});

        // Each focus listener records its statistic only on gaining focus, so leaving a field logs
        // nothing.
        consigneeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_INSTALL_CONSIGNEE);
                }
            }
        });
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_INSTALL_PHONE);
                }
            }
        });

        addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_INSTALL_ADDRESS);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_INSTALL_COMMIT);
                submit();
                break;
            // Area selection takes two steps: this request's reply arrives in showAreas, which
            // then opens the dialog.
            case R.id.ll_area:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_INSTALL_AREA);
                //先获取顶层地址信息
                ((CreateAfterServicePresenter) presenter).loadAreas(LoginInfo.getAreaCode());
                break;
            case R.id.ll_install_time:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_INSTALL_TIME);
                // A missing or empty list means no slots are known for the current area yet, so a
                // hint is shown instead of the picker.
                if (!GeneralUtils.isNotNullOrZeroSize(serviceTimeList)) {
                    ToastUtil.showMessage(R.string.select_time_list_hint);
                    break;
                }
                // Skips a second show while the picker is open; data and callback are reset on
                // each opening so it starts from the current date and time.
                if (!timePicker.isShowing()) {
                    timePicker.setData(serviceTimeList, serviceDate, serviceTime);
                    timePicker.setCyclic(false);
                    timePicker.setOnTimeSelectListener(timePickCallback);
                    timePicker.show();
                }
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Only the phone is validated here; an empty consignee, area, address or time is kept out
        // by updateCommitState disabling the button.
        if (!CommonUtils.checkPhoneNumber(phoneInput.getText().toString().trim(), this,true)) {
            return;
        }
        CreateAfterServiceParams params = new CreateAfterServiceParams();
        // The order code is not sent; the request is keyed by the order item code and service
        // type.
        params.setOrderItemCode(orderItemCode);
        params.setOrderSrvType(serviceType);
        params.setReceiver(consigneeInput.getText().toString());
        params.setReceiverPhone(phoneInput.getText().toString());
        params.setServiceAddress(addressInput.getText().toString());
        params.setServiceDate(serviceDate);
        params.setServiceTime(serviceTime);
        params.setProvinceCode(provinceCode);
        params.setCityCode(cityCode);
        params.setDistrictCode(districtCode);
        params.setTownCode(townCode);
        params.setInstallFlag(installFlag);
        ((CreateAfterServicePresenter) presenter).createAfterService(params);
    }

    /**
     * Only afterTextChanged does work, so the button state is recomputed after every edit of the
     * three text fields.
     */
    private void watchInput(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitState();
            }
        });
    }

    private void updateCommitState() {
        // Enabled only when all five values are non-empty; the area and time rows are set from
        // code, so their changes call this method directly rather than through a watcher.
        if (TextUtils.isEmpty(consigneeInput.getText().toString()) ||
                TextUtils.isEmpty(phoneInput.getText().toString()) ||
                TextUtils.isEmpty(areaText.getText().toString()) ||
                TextUtils.isEmpty(addressInput.getText().toString()) ||
                TextUtils.isEmpty(installTimeText.getText().toString())) {
            commitButton.setEnabled(false);
        } else {
            commitButton.setEnabled(true);
        }
    }

    private void showAreaPicker() {
        // One buffer is kept for the activity's lifetime and shared with the dialog listener
        // below.
        if (areaBuilder == null) {
            areaBuilder = new StringBuffer();
        }
        SelectDistrictDialog.Builder b = new SelectDistrictDialog.Builder();
        if (areaBean != null) {
            b.setArea(areaBean);
        }
        // Province and city are passed as fixed context; the listener updates only district and
        // town, so province and city codes stay as loaded by showCreateInfo.
        b.setProvinceAndCity(provinceName, cityName);
        b.setListener(new SelectDistrictDialog.OnDistrictSelectedListener() {
            @Override
            public void onAreaSelected(String provinceCode, String provinceName,
                                       String cityCode, String cityName,
                                       String districtCode, String districtName,
                                       String townCode, String townName) {
                MSTNewInstallServiceActivity.this.districtCode = districtCode;
                MSTNewInstallServiceActivity.this.districtName = districtName;
                MSTNewInstallServiceActivity.this.townCode = townCode;
                MSTNewInstallServiceActivity.this.townName = townName;
                areaBuilder.setLength(0);
                // Joins province, city, district and town with single spaces; names A, B, C and D
                // give "A B C D".
                String currentArea = areaBuilder.append(MSTNewInstallServiceActivity.this.provinceName)
                        .append(" ")
                        .append(MSTNewInstallServiceActivity.this.cityName)
                        .append(" ")
                        .append(MSTNewInstallServiceActivity.this.districtName)
                        .append(" ")
                        .append(MSTNewInstallServiceActivity.this.townName)
                        .toString();
                areaText.setText(currentArea);
                updateCommitState();
                ((CreateAfterServicePresenter) presenter).loadServiceTimes(orderItemCode, serviceType,
                        MSTNewInstallServiceActivity.this.cityCode,
                        MSTNewInstallServiceActivity.this.districtCode,
                        MSTNewInstallServiceActivity.this.townCode);
            }
        });
        b.show(getFragmentManager());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onSubmitSuccess() {
        // Shows a success toast, posts event code 52528 through the application object, then
        // finishes this screen.
        ToastUtil.showMessage(R.string.install_service_creat_success);
        SuningApplication.getInstance().postEvent(new SuningEvent(52528));
        finish();
    }

    @Override
    public void showHandleResult(HandleAfterServiceResult data) {
        MSTNetBackUtils.showFailedMessage(data);
    }

    @Override
    public void showAreas(MSTAreaResp data) {
        // Keeps the area data for later openings, then opens the dialog at once.
        areaBean = data.getData();
        showAreaPicker();
    }

    @Override
    public void showSubAreas(MSTAreaResp data) {
        // Like showCreateDetail, this only forwards the reply to the failure-message display and
        // changes no state.
        MSTNetBackUtils.showFailedMessage(data);
    }

    @Override
    public void showServiceTimeList(List<ServiceTimeInfo> list) {
        serviceTimeList = list;
        // Prefills from the first entry: its install flag is always taken, but its date and first
        // slot only when it has slots, else the earlier date, time and label stay; an entry with
        // date D and slots [S1, S2] sets the label to "D  S1" with two spaces.
        if (GeneralUtils.isNotNullOrZeroSize(serviceTimeList)) {
            ServiceTimeInfo info = list.get(0);
            if (info != null) {
                installFlag = info.getInstallFlag();
                if (GeneralUtils.isNotNullOrZeroSize(list.get(0).getServiceTimeList())) {
                    serviceDate = info.getServiceDate();
                    serviceTime = info.getServiceTimeList().get(0);
                    installTimeText.setText(serviceDate + "  " + serviceTime);
                }
            }
        }
    }

    @Override
    public void showServiceTimes(ServiceTimeListBean data) {
        // Treated as a failed lookup: the message is shown and the list emptied so the time row
        // shows the hint, while serviceDate and serviceTime keep their values.
        MSTNetBackUtils.showFailedMessage(data);
        if (serviceTimeList != null)
            serviceTimeList.clear();
    }

    @Override
    public void showCreateInfo(CreateAfterServiceInfo info) {
        // A null info leaves every field untouched but still recomputes the button state.
        if (info != null) {
            installFlag = info.getInstallFlag();
            provinceCode = info.getProvinceCode();
            provinceName = info.getProvinceName();
            cityName = info.getCityName();
            cityCode = info.getCityCode();
            districtName = info.getDistrictName();
            districtCode = info.getDistrictCode();
            townName = info.getTownName();
            townCode = info.getTownCode();
            // Same four-part label the area dialog builds, here by string concatenation.
            areaText.setText(provinceName + " " + cityName + " " + districtName + " " + townName);
            consigneeInput.setText(info.getReceiver());
            phoneInput.setText(info.getReceiverPhone());
            addressInput.setText(info.getServiceAddress());
            serviceDate = info.getServiceDate();
            serviceTime = info.getServiceTime();
            installTimeText.setText(serviceDate + "  " + serviceTime);
            // Kept so the time row can open the picker before any area is chosen.
            serviceTimeList = info.getServiceTimeList();
        }
        updateCommitState();
    }

    @Override
    public void showCreateDetail(CreateAfterServiceDetailBean data) {
        MSTNetBackUtils.showFailedMessage(data);
    }

    /**
     * A pick replaces the stored date and time and writes the label with one space, unlike the
     * two-space prefill format.
     */
    ServiceTimePicker.ServiceTimeSelectListener timePickCallback = new ServiceTimePicker.ServiceTimeSelectListener() {
        @Override
        public void onTimeSelected(String serviceDate, String serviceTime) {
            installTimeText.setText(serviceDate + " " + serviceTime);
            MSTNewInstallServiceActivity.this.serviceDate = serviceDate;
            MSTNewInstallServiceActivity.this.serviceTime = serviceTime;
            updateCommitState();
        }
    };

    @Override
    public void onDestroy() {
        // The exit statistic is recorded before the base teardown.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_INSTALL_EXIT);
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed page tag handed to the statistics tool for this screen.
        return "pageid:lsypos00032_pgcate:10009_pgtitle:新建安装服务_lsyshopid_roleid";
    }
}
