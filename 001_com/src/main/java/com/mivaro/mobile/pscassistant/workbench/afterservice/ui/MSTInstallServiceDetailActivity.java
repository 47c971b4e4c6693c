/*
 * Shows one installation service record, loaded through AfterServicePresenter2 with the codes from
 * the launching Intent and rendered by the AfterServiceDetailView callbacks. showAfterServiceInfo
 * switches to the content layout, sets the cancel and modify buttons from the response flags,
 * fills the fields and progress steps, and caches the values the buttons forward. A failure bean,
 * a null response or an offline start swaps the content for a refresh panel whose link reloads. An
 * incoming event with one fixed id also reloads the record.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceProgressInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.presenter.AfterServicePresenter2;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.AfterServiceDetailView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.StatusInfo;
import com.mivaro.mobile.pscassistant.workbench.order.custom.StepInfoView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装单详情
 */

public class MSTInstallServiceDetailActivity extends SuningActivity<AfterServicePresenter2, AfterServiceDetailView> implements AfterServiceDetailView {

    /**
     * Content container; showContent makes it visible and showError hides it, always the opposite
     * of refreshLayout.
     */
    private LinearLayout normalLayout;
    private TextView nameText;
    private TextView serviceCodeText;
    private TextView statusText;
    private TextView establishTimeText;
    private TextView branchText;
    private TextView personnelText;
    private TextView personnelPhoneText;
    private TextView serviceModeText;
    private TextView linkmanText;
    private TextView serviceAddressText;
    private TextView serviceTimeText;
    private StepInfoView installInfoView;
    private TextView cancelButton;
    private TextView modifyButton;
    private RelativeLayout bottomButtonLayout;

    private LinearLayout branchLayout;
    private LinearLayout personnelLayout;
    private LinearLayout personnelPhoneLayout;
    /**
     * These codes come from the Intent extras, are passed to every detail query and are forwarded
     * to the cancel and modify screens.
     */
    private String orderCode;
    private String orderItemCode;
    private String serviceCode;
    private String cscSrvType;
    private String orderSrvType;
    private LinearLayout refreshLayout;
    private TextView errorText;
    private TextView refreshText;
    /**
     * These three values are cached from the last successful response and only the cancel Intent
     * carries them; they are null before the first load.
     */
    private String serviceDescription;
    private String serviceStatusDesc;
    private String createTime;

    /**
     * Base-class hook that supplies the presenter, built by newPresenter.
     */
    @Override
    public AfterServicePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before listeners and before readIntentExtras, because that method
        // already starts the first query whose callbacks update the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_bill_detail, true);
        setHeaderTitle(R.string.install_bill_detail);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        bindViews();
        bindListeners();
        readIntentExtras();

        // This check runs after the first query was sent; with an empty message the refresh panel
        // keeps its default error text.
        if (!isNetworkAvailable()) {
            showError("");
        }
    }

    public AfterServicePresenter2 newPresenter() {
        return new AfterServicePresenter2(this);
    }

    private void bindViews() {
        normalLayout = (LinearLayout) findViewById(R.id.ll_normal);
        bottomButtonLayout = (RelativeLayout) findViewById(R.id.rl_buttom_btn);
        installInfoView = (StepInfoView) findViewById(R.id.install_info_view);
        serviceTimeText = (TextView) findViewById(R.id.tv_detail_service_time);
        serviceAddressText = (TextView) findViewById(R.id.tv_service_address);
        linkmanText = (TextView) findViewById(R.id.tv_linkman);
        serviceModeText = (TextView) findViewById(R.id.tv_service_mode);

        branchLayout = (LinearLayout) findViewById(R.id.ll_branch);
        personnelLayout = (LinearLayout) findViewById(R.id.ll_personnel);
        personnelPhoneLayout = (LinearLayout) findViewById(R.id.ll_personnel_phone_num);
        personnelPhoneText = (TextView) findViewById(R.id.tv_work_personnel_phone_num);
        personnelText = (TextView) findViewById(R.id.tv_work_personnel);
        branchText = (TextView) findViewById(R.id.tv_work_branch);

        establishTimeText = (TextView) findViewById(R.id.tv_establish_time);
        statusText = (TextView) findViewById(R.id.tv_service_status);
        serviceCodeText = (TextView) findViewById(R.id.tv_service_code);
        nameText = (TextView) findViewById(R.id.tv_name);
        cancelButton = (TextView) findViewById(R.id.tv_cancle_service);
        modifyButton = (TextView) findViewById(R.id.tv_modification_service);
        refreshLayout = (LinearLayout) findViewById(R.id.lin_refresh);
        errorText = (TextView) findViewById(R.id.tv_error_text);
        refreshText = (TextView) findViewById(R.id.tv_refresh);
    }

    private void bindListeners() {
        // One Intent is shared by the cancel and modify listeners; each click sets its own target
        // class and extras on it before starting the activity.
        final Intent mIntent = new Intent();
        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only re-issues the query; the outcome decides which panel is shown.
                loadDetail();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_DETAIL_CANCEL_CLICK);
                mIntent.setClass(MSTInstallServiceDetailActivity.this, MSTCancelServiceActivity.class);
                // orderSrvType travels under the key "serviceType" and serviceCode under
                // "service_code", not under the names used to read them.
                mIntent.putExtra("serviceType", orderSrvType);
                mIntent.putExtra("service_code", serviceCode);
                mIntent.putExtra("orderCode", orderCode);
                mIntent.putExtra("orderItemCode", orderItemCode);
                mIntent.putExtra("service_name", serviceDescription);
                mIntent.putExtra("service_status", serviceStatusDesc);
                mIntent.putExtra("service_create_time", createTime);
                startActivity(mIntent);
            }
        });
        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_DETAIL_MODIFY_CLICK);
                // Opens the install-modify screen with the service type and the three codes.
                mIntent.setClass(MSTInstallServiceDetailActivity.this,MSTModifyInstallServiceActivity.class);
                mIntent.putExtra("serviceType", orderSrvType);
                mIntent.putExtra("service_code", serviceCode);
                mIntent.putExtra("orderCode", orderCode);
                mIntent.putExtra("orderItemCode", orderItemCode);
                startActivity(mIntent);

            }
        });
    }

    /**
     * If the Intent is null, every code stays null and loadDetail still queries with null values.
     */
    private void readIntentExtras() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            orderCode = getIntent().getStringExtra("orderCode");
            orderItemCode = getIntent().getStringExtra("orderItemCode");
            serviceCode = getIntent().getStringExtra("service_code");
            cscSrvType = getIntent().getStringExtra("cscSrvType");
            orderSrvType = getIntent().getStringExtra("orderSrvType");
        }
        loadDetail();
    }

    /**
     * Null events and all other ids are ignored; the one fixed id triggers a reload with the
     * current codes.
     */
    public void onSuningEvent(SuningEvent event) {
        if (event == null) {
            return;
        }

        if (event.id == 52529) {
            loadDetail();
        }
    }


    /**
     * The argument order is service code, order item code, order service type, CSC service type.
     * Results arrive through showAfterServiceInfo or showAfterServiceDetail.
     */
    private void loadDetail() {
        presenter.queryServiceDetail(serviceCode, orderItemCode, orderSrvType, cscSrvType);
    }

    /**
     * Both loading hooks are empty, so no progress indicator appears during a query.
     */
    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void onDestroy() {
        // Records the leave-page statistics event before the base teardown.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.INSTALL_DETAIL_DESTROY);
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        // Returns a fixed page tag for the statistics framework.
        return "pageid:lsypos00029_pgcate:10009_pgtitle:\u5b89\u88c5\u5355\u8be6\u60c5_lsyshopid_roleid";
    }

    @Override
    public void showAfterServiceInfo(AfterServiceInfo serviceInfo) {
        // A null info falls through to showError with the default text.
        if (serviceInfo != null) {
            showContent();
            String status = serviceInfo.getServiceStatus();
            String cancel = serviceInfo.getCancelBtn();
            String modify = serviceInfo.getModifyBtn();

            // A flag of "0" hides a button; any other value, null included, shows it. For example,
            // both flags "0" remove the whole bar, while cancel "1" with modify "0" shows the bar
            // with only cancel.
            if ("0".equals(modify) && "0".equals(cancel)) {
                bottomButtonLayout.setVisibility(View.GONE);
            } else {
                bottomButtonLayout.setVisibility(View.VISIBLE);
            }

            if ("0".equals(cancel)) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setVisibility(View.VISIBLE);
            }

            if ("0".equals(modify)) {
                modifyButton.setVisibility(View.GONE);
            } else {
                modifyButton.setVisibility(View.VISIBLE);
            }


            branchText.setText(serviceInfo.getJobSit());
            personnelText.setText(serviceInfo.getJobPersonName());
            personnelPhoneText.setText(serviceInfo.getJobPersonPhone());
            serviceDescription = serviceInfo.getServiceDescription();
            nameText.setText(serviceInfo.getServiceDescription());
            // The server's service code replaces the Intent's, so later reloads and button clicks
            // use it.
            serviceCode = serviceInfo.getServiceCode();
            serviceCodeText.setText(serviceCode);
            serviceStatusDesc = serviceInfo.getServiceStatusDesc();
            statusText.setText(serviceStatusDesc);
            createTime = serviceInfo.getCreateTime();
            establishTimeText.setText(createTime);
            branchText.setText(serviceInfo.getJobSit());
            personnelText.setText(serviceInfo.getJobPersonName());
            personnelPhoneText.setText(serviceInfo.getJobPersonPhone());
            serviceModeText.setText(serviceInfo.getServiceMethod());
            // Receiver and phone are joined by two spaces, as are the date and time below; string
            // concatenation writes a null part as "null".
            linkmanText.setText(serviceInfo.getReceiver()+"  " +serviceInfo.getReceiverPhone());
            serviceAddressText.setText(serviceInfo.getServiceAddress());
            serviceTimeText.setText(serviceInfo.getServiceDate() + "  " + serviceInfo.getServiceTime());

                // Each non-null progress entry becomes a StatusInfo with its time and a single
                // description, and null entries are skipped, so [A, null, B] gives two steps. A
                // null or empty list hides the step view.
                List<AfterServiceProgressInfo> serviceProgressList = serviceInfo.getServiceProgressList();
                if (GeneralUtils.isNotNullOrZeroSize(serviceProgressList)) {
                    int size = serviceProgressList.size();
                    List<StatusInfo> statusInfos = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        AfterServiceProgressInfo progressInfo = serviceProgressList.get(i);
                        List<CharSequence> describeList = new ArrayList<>();
                        if (progressInfo != null) {
                            describeList.add(progressInfo.getProgressDescription());
                            StatusInfo installStatusInfo = new StatusInfo(progressInfo.getProgressTime(),describeList);
                            statusInfos.add(installStatusInfo);
                        }
                    }
                    installInfoView.setStatusInfos(statusInfos);
                } else {
                    installInfoView.setVisibility(View.GONE);
                }

        } else {
            showError("");
        }
    }

    /**
     * On the failure path, a non-empty message from the bean replaces the error text; the bean,
     * possibly null, is then passed to MSTNetBackUtils.showFailedMessage.
     */
    @Override
    public void showAfterServiceDetail(AfterServiceDetailBean serviceDetailBean) {
        if (serviceDetailBean != null) {
            showError(serviceDetailBean.getMsg());
        } else {
                showError("");
        }
        MSTNetBackUtils.showFailedMessage(serviceDetailBean);
    }

    /**
     * An empty or null msg leaves the current error text in place, so an earlier message can stay
     * visible.
     */
    private void showError(String msg) {
        refreshLayout.setVisibility(View.VISIBLE);
        if ( !TextUtils.isEmpty(msg)) {
            errorText.setText(msg);
        }
        normalLayout.setVisibility(View.GONE);
    }

    private void showContent() {
        refreshLayout.setVisibility(View.GONE);
        normalLayout.setVisibility(View.VISIBLE);
    }


}
