/*
 * Drives a form that creates an installation service for one order item. onCreate reads the order
 * identifiers from the launching Intent and asks the presenter for the bill detail, whose callback
 * prefills the area, receiver, phone, address and install time. Tapping the area row first loads
 * the districts of the current city, then opens an address dialog; picking a town rebuilds the
 * area label and requests install slots for that city, district and town. The commit button is
 * enabled only while all five shown fields are non-empty, and a successful submit shows a toast,
 * posts an event and closes the screen.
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
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewDistrictListResp;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.CreatInstallServiceParams;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceBasicsInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallTimeBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallationInfoVo;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.NewInstallServicePresenter;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.NewInstallServiceView;
import com.mivaro.mobile.pscassistant.workbench.installbill.widget.InstallTimePicker;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.ui.AddressSelectDialog;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.List;

/**
 * Serves both as the click listener for the area row, time row and commit button, and as the view
 * that the presenter calls back with query and create results.
 */
public class MSTNewInstallServiceActivity extends SuningActivity implements View.OnClickListener, NewInstallServiceView {
    @Override
    public BasePresenter createPresenter() {
        // Every cast of presenter to NewInstallServicePresenter in this class relies on the
        // presenter coming from this factory.
        return createInstallServicePresenter();
    }

    private EditText receiverEdit, phoneEdit, detailAddressEdit;
    private TextView areaText, installTimeText;
    private LinearLayout areaLayout, installTimeLayout;
    private TextView commitView;
    /**
     * The currently chosen slot: set from the bill detail, from the first loaded slot, or from the
     * picker; it preselects the picker and is sent on submit.
     */
    private String installDate, installTime;
    /**
     * These empty defaults are replaced in initData, where getStringExtra returns null for any
     * extra the Intent lacks.
     */
    private String orderCode = "", orderItemCode = "", cmmdtyCode = "", goodsCode = "";
    private String b2bOrderItemCode = "", orderType = "";
    /**
     * The codes are submitted and key the district and slot queries; the names only build the area
     * label.
     */
    private String provinceCode, provinceName, cityName, cityCode, districtName, districtCode, townName, townCode;
    private InstallTimePicker timePicker;
    /**
     * Created lazily in showAreaPicker and reused for every address choice.
     */
    private StringBuffer addressBuilder;
    /**
     * Slots offered by the picker; replaced by the bill detail and by each slot query after an
     * area choice.
     */
    private List<InstallationInfoVo> installTimeList;

    private List<AccountInfo.DataBean.DistrictDTOListBean> districtList;  //区镇列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData so the detail callback can write into them;
        // onDetailLoaded calls updateCommitState itself, so the button state is right even if the
        // detail arrives before the text watchers are attached.
        setContentView(R.layout.activity_new_install_service, true);
        setHeaderTitle(R.string.new_install_service);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        initViews();
        initTimePicker();
        initData();
        initListeners();
    }

    public NewInstallServicePresenter createInstallServicePresenter() {
        return new NewInstallServicePresenter(this);
    }


    private void initViews() {
        commitView = (TextView) findViewById(R.id.tv_commit);
        installTimeText = (TextView) findViewById(R.id.et_install_time);
        installTimeLayout = (LinearLayout) findViewById(R.id.ll_install_time);
        detailAddressEdit = (EditText) findViewById(R.id.et_detail_address);
        areaText = (TextView) findViewById(R.id.et_area);
        areaLayout = (LinearLayout) findViewById(R.id.ll_area);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        receiverEdit = (EditText) findViewById(R.id.et_consignee);
    }

    private void initTimePicker() {
        timePicker = new InstallTimePicker(this);
        timePicker.setOutsideCancelable(true);
    }

    /**
     * The detail query runs even when getIntent returns null, in which case the empty-string
     * defaults are sent.
     */
    private void initData() {
        if (getIntent() != null) {
            orderCode = getIntent().getStringExtra("order_code");
            orderItemCode = getIntent().getStringExtra("order_item_code");
            cmmdtyCode = getIntent().getStringExtra("cmmdty_code");
            goodsCode = getIntent().getStringExtra("goods_code");
            b2bOrderItemCode = getIntent().getStringExtra("b2b_order_item_code");
            orderType = getIntent().getStringExtra("order_type");
        }
        ((NewInstallServicePresenter) presenter).queryInstallBillDetail(goodsCode, orderItemCode, b2bOrderItemCode, orderType);
    }

    private void initListeners() {
        // Each editable field gets its own watcher, and every watcher re-evaluates the commit
        // button after any change.
        addTextWatcher(receiverEdit);
        addTextWatcher(phoneEdit);
        addTextWatcher(detailAddressEdit);

        areaLayout.setOnClickListener(this);
        installTimeLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
        // Focus listeners only log a statistics event when the field gains focus; losing focus
        // does nothing.
        receiverEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("点击收货人", "1670201");
                }
            }
        });
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("点击手机号码", "1670301");
                }
            }
        });
        detailAddressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("点击详细地址", "1670501");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_install_time:
                StatisticsToolsUtil.setClickEvent("点击选择安装时间", "1670601");
                // The picker opens only when a non-empty slot list is held and it is not already
                // showing; otherwise the tap only logs the event.
                if (GeneralUtils.isNotNullOrZeroSize(installTimeList)) {
                    if (!timePicker.isShowing()) {
                        // The current date and time are passed as the preselection, and the
                        // listener is reattached on every opening.
                        timePicker.setData(installTimeList, installDate, installTime);
                        timePicker.setCyclic(false);
                        timePicker.setOnTimeSelectListener(onTimeSelectListener);
                        timePicker.show();
                    }
                }
                break;
            case R.id.tv_commit:
                StatisticsToolsUtil.setClickEvent("点击确认提交", "1670701");
                submitInstall();
                break;
            // The dialog is not opened here: the district list for cityCode is queried first, and
            // onDistrictListLoaded opens it, so the dialog depends on cityCode from the bill
            // detail.
            case R.id.ll_area:
                StatisticsToolsUtil.setClickEvent("点击选择区镇", "1670401");
                ((NewInstallServicePresenter) presenter).queryDistrictList(cityCode);
                break;
        }
    }

    /**
     * Region codes come from the bill detail or the last address choice, and text fields are sent
     * as typed; there is no check here beyond the button being enabled.
     */
    private void submitInstall() {
        final CreatInstallServiceParams params = new CreatInstallServiceParams();
        params.setInstallDate(installDate);
        params.setInstallTime(installTime);
        params.setOrderCode(orderCode);
        params.setOrderItemCode(orderItemCode);
        params.setProvinceCode(provinceCode);
        params.setCityCode(cityCode);
        params.setDistrictCode(districtCode);
        params.setTownCode(townCode);
        params.setServiceAddress(detailAddressEdit.getText().toString());
        params.setReceiver(receiverEdit.getText().toString());
        params.setReceiverPhone(phoneEdit.getText().toString());
        params.setCmmdtyCode(cmmdtyCode);
        params.setGoodsCode(goodsCode);
        ((NewInstallServicePresenter) presenter).createInstallService(params);
    }

    private void addTextWatcher(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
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
        });
    }

    /**
     * Area and time are TextViews without watchers, so the code that sets them calls this
     * directly; for example, all four other fields filled but an empty time text keeps the button
     * disabled.
     */
    private void updateCommitState() {
        if (!TextUtils.isEmpty(receiverEdit.getText().toString()) && !TextUtils.isEmpty(phoneEdit.getText().toString()) &&
                !TextUtils.isEmpty(areaText.getText().toString()) &&
                !TextUtils.isEmpty(detailAddressEdit.getText().toString()) && !TextUtils.isEmpty(installTimeText.getText().toString())) {
            commitView.setEnabled(true);
        } else {
            commitView.setEnabled(false);
        }
    }

    private void showAreaPicker() {
        if (addressBuilder == null) {
            addressBuilder = new StringBuffer();
        }
        AddressSelectDialog.Builder addressSelect = new AddressSelectDialog.Builder();
        // With no loaded list the dialog is built without setDistrictList.
        if (districtList != null) {
            addressSelect.setDistrictList(districtList);
        }
        addressSelect.setProvinceCity(provinceName, cityName);
        addressSelect.setOnAddressSelectListener(new AddressSelectDialog.OnAddressSelectListener() {
            @Override
            public void onAddressSelected(String str, StreetInfo.DataBean streetInfo) {
                // Only district and town change; province and city stay as loaded from the bill
                // detail.
                districtCode = streetInfo.getAreaCode();
                districtName = streetInfo.getAreaName();
                townCode = streetInfo.getTownCode();
                townName = streetInfo.getTownName();
                // Clearing the reused buffer keeps one choice's label from being appended to the
                // previous one.
                addressBuilder.setLength(0);
                String name = addressBuilder.append(provinceName).append(" ")
                        .append(cityName).append(" ").append(districtName).append(" ")
                        .append(townName).toString();
                areaText.setText(name);
                updateCommitState();
                // The slot query key is the plain concatenation of the three codes, e.g. city "A",
                // district "B", town "C" gives "ABC".
                String batchCode = cityCode + districtCode + townCode;
                ((NewInstallServicePresenter) presenter).queryInstallTimeList(batchCode, goodsCode, b2bOrderItemCode, orderType, orderItemCode);
            }

            @Override
            public void onStreetSelected(StreetInfo.DataBean street) {
            }
        });
        // The dialog is shown through the activity's fragment manager.
        addressSelect.show(getFragmentManager());
    }

    /**
     * Neither loading callback shows any progress.
     */
    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadingFinished() {

    }

    //业务回调
    @Override
    public void onCreateSuccess() {
        // The event number is posted unchanged so other listeners can react before this screen
        // finishes.
        ToastUtil.showMessage(R.string.install_service_creat_success);
        SuningApplication.getInstance().postEvent(new SuningEvent(52528));
        finish();
    }

    @Override
    public void onCreateFailed(HandleInstallServiceResult result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public void onDistrictListLoaded(MSTNewDistrictListResp result) {
        // The dialog is opened only after the district list arrives, so it always receives the
        // latest list.
        districtList = result.getData();
        showAreaPicker();
    }

    @Override
    public void onDistrictListFailed(MSTNewDistrictListResp result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public void onInstallTimesLoaded(List<InstallationInfoVo> list) {
        // The held list is replaced even when empty, which keeps the picker closed until a later
        // load brings slots.
        installTimeList = list;
        if (GeneralUtils.isNotNullOrZeroSize(list)) {
            //设置一个默认安装时间
            InstallationInfoVo vo = list.get(0);
            // The default is the first time of the first date, e.g. a first entry dated D with
            // times [T1, T2] gives D and T1; if that entry is null or has no times, the previous
            // date and time stay.
            if (vo != null && GeneralUtils.isNotNullOrZeroSize(vo.getInstallationTimeList())) {
                installDate = vo.getInstallationDate();
                installTime = vo.getInstallationTimeList().get(0);
                installTimeText.setText(installDate + "  " + installTime);
            }
        }
    }

    @Override
    public void onInstallTimeFailed(InstallTimeBean result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public void onDetailLoaded(InstallBillDetailInfo billDetailInfo) {
        // A null detail leaves every field as it was, but the button state is still re-evaluated.
        if (billDetailInfo != null) {
            provinceCode = billDetailInfo.getProvinceCode();
            provinceName = billDetailInfo.getProvinceName();
            cityName = billDetailInfo.getCityName();
            cityCode = billDetailInfo.getCityCode();
            districtName = billDetailInfo.getDistrictName();
            districtCode = billDetailInfo.getDistrictCode();
            townName = billDetailInfo.getTownName();
            townCode = billDetailInfo.getTownCode();
            // The label joins the four names with single spaces, matching the format built after
            // an address choice.
            areaText.setText(provinceName + " " + cityName + " " + districtName + " " + townName);
            receiverEdit.setText(billDetailInfo.getReceiver());
            phoneEdit.setText(billDetailInfo.getReceiverPhone());
            detailAddressEdit.setText(billDetailInfo.getServiceAddress());
            installDate = billDetailInfo.getInstallDate();
            installTime = billDetailInfo.getInstallTime();
            installTimeText.setText(installDate + "  " + installTime);
            // Taking the slot list from the detail lets the picker open before any area choice.
            installTimeList = billDetailInfo.getInstallTimeList();
        }
        updateCommitState();
    }

    @Override
    public void onBasicsFailed(InstallServiceBasicsInfo result) {
        MSTNetBackUtils.showFailedMessage(result);
    }

    //安装时间选择器
    InstallTimePicker.OnTimeSelectListener onTimeSelectListener = new InstallTimePicker.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(String date, String time) {
            installTimeText.setText(date + " " + time);
            installDate = date;
            installTime = time;
            updateCommitState();
        }
    };

    @Override
    protected boolean onBackKeyPressed() {
        // Logs the back press and then defers to the base handling for the return value.
        StatisticsToolsUtil.setClickEvent("点击返回", "1670101");
        return super.onBackKeyPressed();
    }

    @Override
    public String getPagerStatistics() {
        return "新建安装服务_167";
    }
}
