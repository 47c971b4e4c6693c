/*
 * Lets a user edit an existing installation service booking: consignee, phone, area, detailed
 * address and service date and time. Once the views are bound, the booking is requested from the
 * presenter, and showModifyInfo fills both the fields and the form. Picking an area loads the area
 * tree and opens a district dialog, and the chosen district then triggers a reload of the
 * available service times. The time picker writes into the same date and time fields that
 * submitModify later sends. Every presenter call casts the presenter to
 * ModifyInstallServicePresenter, so createPresenter must keep returning that type.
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
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.workbench.afterservice.widget.ServiceTimePicker;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceParams;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.presenter.ModifyInstallServicePresenter;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.ModifyAfterServiceView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.List;

public class MSTModifyInstallServiceActivity
        extends SuningActivity
        implements View.OnClickListener, ModifyAfterServiceView{

    private TextView commitView;
    private TextView installTimeView;
    private LinearLayout installTimeLayout;
    private EditText addressEdit;
    private LinearLayout areaLayout;
    private TextView areaView;
    private EditText phoneEdit;
    private EditText consigneeEdit;
    private TextView serviceModeView;
    /**
     * Reused for every district selection and cleared before each rebuild, so the area text never
     * accumulates older selections.
     */
    private StringBuffer addressBuffer;
    /**
     * Area data from the last loadAreas response; when it is set, it is handed to each new
     * district dialog.
     */
    private MSTAreaBean areaBean;
    private ServiceTimePicker timePicker;
	/**
	 * Dates with their time slots, set first by showModifyInfo and replaced after each district
	 * change; the time picker opens only while this list is non-empty.
	 */
	private List<ServiceTimeInfo> serviceTimeList;
    private String orderCode;
    /**
     * Region codes and names start from the loaded booking; the district and town are overwritten
     * by the dialog, while province and city keep their loaded values.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
	private String townCode;
    private String townName;
    /**
     * Date and time slot that are sent on submit; they are set by the loaded booking, by the first
     * slot of a reloaded list, or by the picker.
     */
    private String serviceDate;
    private String serviceTime;
    private String orderItemCode;
    private String serviceCode;
    private String serviceType;

    /**
     * Delegates to newPresenter, so the presenter type used by the casts below is decided in one
     * place.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The order matters here: views must be bound before listeners and data are attached, and
     * initData runs last because the presenter's callbacks write into those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_install_service, true);
        setHeaderTitle(R.string.modification_install_service);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        bindViews();
		initTimePicker();
        setListeners();
        initData();
    }

    public ModifyInstallServicePresenter newPresenter() {
        return new ModifyInstallServicePresenter(this);
    }

    private void bindViews(){
        commitView = (TextView)findViewById(R.id.tv_commit);
        installTimeView = (TextView)findViewById(R.id.et_install_time);
        installTimeLayout = (LinearLayout)findViewById(R.id.ll_install_time);
        addressEdit = (EditText)findViewById(R.id.et_detail_address);
        areaLayout = (LinearLayout)findViewById(R.id.ll_area);
        areaView = (TextView)findViewById(R.id.et_area);
        phoneEdit = (EditText)findViewById(R.id.et_phone_num);
        consigneeEdit = (EditText)findViewById(R.id.et_consignee);
        serviceModeView = (TextView)findViewById(R.id.tv_service_mode);
    }

    /**
     * Each text watcher re-evaluates the commit button, so typing into or clearing a field enables
     * or disables submission at once.
     */
    private void setListeners(){
        addInputWatcher(consigneeEdit);
        addInputWatcher(phoneEdit);
        addInputWatcher(addressEdit);
        installTimeLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
        consigneeEdit.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(20)});
        addressEdit.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(50)});

        // These focus listeners only log a statistics event when a field gains focus; losing focus
        // does nothing.
        consigneeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_INSTALL_CONSIGNEE);
                }
            }
        });

        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_INSTALL_PHONE);
                }
            }
        });

        addressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_INSTALL_ADDRESS);
                }
            }
        });
    }

    /**
     * If the intent is missing, the four keys stay null and the load is still requested with null
     * arguments.
     */
    private void initData(){
        if(getIntent() != null) {
            orderCode = getIntent().getStringExtra("orderCode");
            orderItemCode = getIntent().getStringExtra("orderItemCode");
            serviceCode = getIntent().getStringExtra("service_code");
            serviceType = getIntent().getStringExtra("serviceType");
        }
        ((ModifyInstallServicePresenter) presenter).loadModifyInfo(serviceCode, orderItemCode, serviceType);

    }

	private void initTimePicker() {
		timePicker = new ServiceTimePicker(this);
		timePicker.setCancelable(true);
	}

    /**
     * Every click logs its statistics event before acting, even when the action then stops early,
     * as with an empty time list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_commit:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_INSTALL_COMMIT);
                submitModify();
                break;
            case R.id.ll_area:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_INSTALL_AREA);
                ((ModifyInstallServicePresenter) presenter).loadAreas(LoginSession.getStoreCode());
                break;
            case R.id.ll_install_time:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_INSTALL_TIME);
                // Without loaded time slots, the picker is not opened and a hint is shown instead.
                if(GeneralUtils.isNotNullOrZeroSize(serviceTimeList)) {
                    if (!timePicker.isShowing()) {
                        // The picker is re-fed the current list each time it opens, so a list
                        // reloaded after a district change is what it shows; the two empty strings
                        // pass no preselected date or time.
                        timePicker.setServiceTimes(serviceTimeList, "", "");
                        timePicker.setCanceledOnTouchOutside(false);
                        timePicker.setListener(timeSelectListener);
                        timePicker.show();
                    }
                } else {
                    ToastUtil.showMessage(R.string.select_time_list_hint);
                }
                break;
        }
    }

    /**
     * Builds the request from the stored fields and the current field text; nothing is sent unless
     * the phone check passes.
     */
    private void submitModify() {
        ModifyAfterServiceParams params = new ModifyAfterServiceParams();
        params.setServiceDate(serviceDate);
        params.setServiceTime(serviceTime);
        params.setOrderSrvType(serviceType);
        params.setOrderItemCode(orderItemCode);
        params.setServiceCode(serviceCode);
        params.setReceiver(consigneeEdit.getText().toString());
        // The phone text is read again after the check, so the value sent is the same text that
        // was validated.
        if (CommonUtils.checkPhoneNumber(phoneEdit.getText().toString(), this, true)) {
            params.setReceiverPhone(phoneEdit.getText().toString());
            params.setServiceAddress(addressEdit.getText().toString());
            params.setProvinceCode(provinceCode);
            params.setCityCode(cityCode);
            params.setDistrictCode(districtCode);
            params.setTownCode(townCode);
            ((ModifyInstallServicePresenter) presenter).submitModify(params);
        }
    }

    /**
     * No loading indicator is shown for presenter requests; these hooks are deliberately empty.
     */
    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    private void addInputWatcher(EditText editText){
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

    /**
     * The button is enabled only when all five texts are non-empty. A consignee, phone, address
     * and area with an empty time text keeps it disabled.
     */
    private void updateCommitState(){
        if(TextUtils.isEmpty(consigneeEdit.getText().toString())
                || TextUtils.isEmpty(phoneEdit.getText().toString())
                || TextUtils.isEmpty(areaView.getText().toString())
                || TextUtils.isEmpty(addressEdit.getText().toString())
                || TextUtils.isEmpty(installTimeView.getText().toString())){
            commitView.setEnabled(false);
        } else {
            commitView.setEnabled(true);
        }
    }

    /**
     * The dialog is built fresh each time; the area data is passed only when a response has
     * arrived, while the province and city names always come from the loaded booking.
     */
    private void showAreaSelector() {
        if (addressBuffer == null) {
            addressBuffer = new StringBuffer();
        }
        SelectDistrictDialog.Builder builder = new SelectDistrictDialog.Builder();
        if (areaBean != null) {
            builder.setArea(areaBean);
        }
        builder.setProvinceAndCity(provinceName, cityName);
        builder.setListener(new SelectDistrictDialog.OnDistrictSelectedListener() {
            @Override
            public void onAreaSelected(String provinceCode, String provinceName, String cityCode, String cityName, String districtCode, String districtName, String townCode, String townName) {
                // Only the district and town from the callback are stored; the province and city
                // arguments are ignored, so the text and the time request keep the loaded province
                // and city.
                MSTModifyInstallServiceActivity.this.districtCode = districtCode;
                MSTModifyInstallServiceActivity.this.districtName = districtName;
				MSTModifyInstallServiceActivity.this.townCode = townCode;
                MSTModifyInstallServiceActivity.this.townName = townName;
                // For example, Province A, City B, District C and Town D become "A B C D", with
                // single spaces between the parts.
                addressBuffer.setLength(0);
                String addressText = addressBuffer.append(MSTModifyInstallServiceActivity.this.provinceName).append(" ")
                        .append(MSTModifyInstallServiceActivity.this.cityName).append(" ").append(MSTModifyInstallServiceActivity.this.districtName).append(" ").append(MSTModifyInstallServiceActivity.this.townName).toString();
                areaView.setText(addressText);
                updateCommitState();
                // the available service times depend on the selected district
                ((ModifyInstallServicePresenter) presenter).loadServiceTimeList(orderItemCode, serviceType, MSTModifyInstallServiceActivity.this.cityCode, districtCode, townCode);
            }
        });
        builder.show(getFragmentManager());
    }

    /**
     * After a successful submit, a success toast is shown, an application-wide event is posted so
     * other listeners can react, and the screen closes.
     */
    @Override
    public void onSubmitSuccess() {
        ToastUtil.showMessage(R.string.install_service_modify_success);
        SuningApplication.getInstance().postEvent(new SuningEvent(52529));
        this.finish();
    }

    /**
     * A failed submit only shows the failure message, so the form stays open for another attempt.
     */
    @Override
    public void showHandleResult(HandleAfterServiceResult result) {
        MSTNetBackUtils.showFailedMessage(result);
    }


    /**
     * Stores the tree before opening the selector, so the dialog receives this response.
     */
    @Override
    public void showAreas(MSTAreaResp areaResp) {
        areaBean = areaResp.getData();
        showAreaSelector();
    }

    /**
     * Sub-area responses are only used to report a failure message here.
     */
    @Override
    public void showSubAreas(MSTAreaResp areaResp) {
        MSTNetBackUtils.showFailedMessage(areaResp);
    }

    /**
     * With a null info, the fields keep their prior values and only the button state is
     * recomputed.
     */
    @Override
    public void showModifyInfo(ModifyAfterServiceInfo info) {
        if (info != null) {
            provinceCode = info.getProvinceCode();
            provinceName = info.getProvinceName();
            cityName = info.getCityName();
            cityCode = info.getCityCode();
            districtName = info.getDistrictName();
            districtCode = info.getDistrictCode();
			townName = info.getTownName();
            townCode = info.getTownCode();
            areaView.setText(provinceName + " " + cityName + " " + districtName + " " + townName);
            consigneeEdit.setText(info.getReceiver());
            phoneEdit.setText(info.getReceiverPhone());
            addressEdit.setText(info.getServiceAddress());
            serviceDate = info.getServiceDate();
            serviceTime = info.getServiceTime();
            // The date and time are joined with two spaces, for example "D  T", the same format
            // the picker and the reload use.
            installTimeView.setText(serviceDate + "  " + serviceTime);
            serviceModeView.setText(info.getServiceMethod());
            serviceTimeList = info.getServiceTimeList();
        }
        // setText on the watched fields has already triggered the watchers, but the area and time
        // texts are not watched, so this final check covers them.
        updateCommitState();
    }

    @Override
    public void showModifyDetail(ModifyAfterServiceDetailBean detailBean) {
        MSTNetBackUtils.showFailedMessage(detailBean);
    }

    /**
     * After a district change, the first date and that date's first slot are picked by default.
     * Given [{d1: [t1, t2]}, {d2: [t3]}], the result is d1 and t1. An empty list or empty first
     * date leaves the previous date, time and label in place.
     */
    @Override
    public void showServiceTimeList(List<ServiceTimeInfo> serviceTimeList) {
        this.serviceTimeList = serviceTimeList;
        if(GeneralUtils.isNotNullOrZeroSize(serviceTimeList)) {
            ServiceTimeInfo info = serviceTimeList.get(0);
            if(info != null && GeneralUtils.isNotNullOrZeroSize(info.getServiceTimeList())) {
                serviceDate = info.getServiceDate();
                serviceTime = info.getServiceTimeList().get(0);
                installTimeView.setText(serviceDate + "  " + serviceTime);
            }
        }
    }

    /**
     * Called by the picker with the chosen date and time; it updates the label and the values to
     * submit together, then re-checks the commit button.
     */
    ServiceTimePicker.ServiceTimeSelectListener timeSelectListener = new ServiceTimePicker.ServiceTimeSelectListener() {

        @Override
        public void onServiceTimeSelected(String date, String time) {
            installTimeView.setText(date + "  " + time);
            serviceDate = date;
            serviceTime = time;
            updateCommitState();
        }
    };

	/**
	 * Clearing the current list after a failure means the next tap on the time row shows the hint
	 * instead of stale slots.
	 */
	@Override
	public void showServiceTimes(ServiceTimeListBean serviceTimeListBean) {
        MSTNetBackUtils.showFailedMessage(serviceTimeListBean);
        if(serviceTimeList != null) {
            serviceTimeList.clear();
        }
    }

    /**
     * Logs the back event on every destroy, including the finish after a successful submit.
     */
    @Override
    public void onDestroy() {
        StatisticsToolsUtil.setClickEvent(ClickEventIds.MODIFY_INSTALL_BACK);
        super.onDestroy();
    }

    /**
     * Fixed page identifier used by the statistics framework for this screen.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00031_pgcate:10009_pgtitle:修改安装服务_lsyshopid_roleid";
    }
}
