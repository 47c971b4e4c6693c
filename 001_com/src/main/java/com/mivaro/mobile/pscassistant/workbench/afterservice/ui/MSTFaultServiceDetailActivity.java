/*
 * Shows one repair service record and keeps it in step with the server. The order and service
 * codes from the launching Intent drive AfterServicePresenter2.queryServiceDetail, and the answer
 * comes back through the AfterServiceDetailView callbacks. When data arrives, showAfterServiceInfo
 * switches to the content layout, fills the fields and progress steps, and caches the values that
 * the cancel and modify buttons forward to their screens. When there is no network or a failure
 * bean arrives, the content is swapped for a refresh panel whose link queries again. An incoming
 * event with one fixed id also triggers a reload.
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
 * 维修单详情
 */

public class MSTFaultServiceDetailActivity extends SuningActivity<AfterServicePresenter2, AfterServiceDetailView> implements AfterServiceDetailView {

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
    private TextView remarkText;
    private StepInfoView installInfoView;
    private TextView cancelButton;
    private TextView modifyButton;
    private RelativeLayout bottomButtonLayout;

    private LinearLayout branchLayout;
    private LinearLayout personnelLayout;
    private LinearLayout personnelPhoneLayout;
    /**
     * The four codes below are read from the Intent extras and passed to every detail query; they
     * are also forwarded to the cancel and modify screens.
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
     * These three values are cached from the last successful response and are sent only with the
     * cancel Intent; they stay null until showAfterServiceInfo has run once.
     */
    private String serviceDescription;
    private String serviceStatusDesc;
    private String createTime;

    /**
     * Base-class hook that supplies the presenter; it delegates to newPresenter so the
     * construction lives in one place.
     */
    @Override
    public AfterServicePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before listeners attach to them, and
        // readIntentExtras already fires the first query, whose callbacks write to those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_bill_detail, true);
        setHeaderTitle(R.string.fault_bill_detail);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        bindViews();
        bindListeners();
        readIntentExtras();

        // This runs after the first query was issued. It shows the refresh panel with whatever
        // error text the layout holds, because an empty message leaves errorText untouched.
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
        remarkText = (TextView) findViewById(R.id.tv_detail_service_remark);
        nameText = (TextView) findViewById(R.id.tv_name);
        cancelButton = (TextView) findViewById(R.id.tv_cancle_service);
        modifyButton = (TextView) findViewById(R.id.tv_modification_service);
        refreshLayout = (LinearLayout) findViewById(R.id.lin_refresh);
        errorText = (TextView) findViewById(R.id.tv_error_text);
        refreshText = (TextView) findViewById(R.id.tv_refresh);
    }

    private void bindListeners() {
        // This Intent is created once and reused on every cancel click; each click sets the target
        // class and overwrites the same extra keys with the current field values.
        final Intent mIntent = new Intent();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.FAULT_DETAIL_CANCEL_CLICK);
                mIntent.setClass(MSTFaultServiceDetailActivity.this, MSTCancelServiceActivity.class);
                // The key names differ from the ones read in readIntentExtras: orderSrvType
                // travels as "serviceType" and serviceCode as "service_code".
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
                StatisticsToolsUtil.setClickEvent(ClickEventIds.FAULT_DETAIL_MODIFY_CLICK);
                // Opens the fault-service form with faultNewFlag set to true and only the
                // identifying codes; the description, status and time are not passed.
                Intent intent = new Intent(MSTFaultServiceDetailActivity.this, MSTNewFaultServiceActivity.class);
                intent.putExtra("faultNewFlag", true);
                intent.putExtra("service_code", serviceCode);
                intent.putExtra("serviceType", orderSrvType);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("orderItemCode", orderItemCode);
                startActivity(intent);

            }
        });
        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is issued first; if the device is offline, the refresh panel is shown
                // again on top of whatever that query produces.
                loadDetail();
                if (!isNetworkAvailable()) {
                    showError("");
                }
            }
        });
    }

    /**
     * With a null Intent every code stays null, yet loadDetail still runs and queries with null
     * arguments.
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
     * Null events and all other ids are ignored; only the single fixed id causes a reload with the
     * current codes.
     */
    public void onSuningEvent(SuningEvent event) {
        if (event == null) {
            return;
        }

        if (event.id == 52530) {
            loadDetail();
        }
    }


    /**
     * The arguments go in this order: service code, order item code, order service type, CSC
     * service type. The result returns through showAfterServiceInfo on data or
     * showAfterServiceDetail on failure.
     */
    private void loadDetail() {
        presenter.queryServiceDetail(serviceCode, orderItemCode, orderSrvType, cscSrvType);
    }

    /**
     * Both loading hooks are empty, so no progress indicator is shown while a query runs.
     */
    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void onDestroy() {
        // Records the leave-page statistics event before the base class tears the activity down.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.FAULT_DETAIL_DESTROY);
        super.onDestroy();
    }

    /**
     * Returns a fixed page tag for the statistics framework; it is the same on every call.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00034_pgcate:10009_pgtitle:\u7ef4\u4fee\u5355\u8be6\u60c5_lsyshopid_roleid";
    }

    @Override
    public void showAfterServiceInfo(AfterServiceInfo serviceInfo) {
        // A null info is treated like a failure: the refresh panel appears with the default error
        // text.
        if (serviceInfo != null) {
            showContent();
            String status = serviceInfo.getServiceStatus();
            String cancel = serviceInfo.getCancelBtn();
            String modify = serviceInfo.getModifyBtn();

            // A flag value of "0" hides a button, and any other value, null included, shows it.
            // For example, cancel "0" with modify "1" keeps the bar visible but shows only modify;
            // both "0" removes the whole bar.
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
            // The code from the response replaces the one from the Intent, so later reloads and
            // both buttons use the server's value.
            serviceCode = serviceInfo.getServiceCode();
            serviceCodeText.setText(serviceCode);
            serviceStatusDesc = serviceInfo.getServiceStatusDesc();
            statusText.setText(serviceStatusDesc);
            createTime = serviceInfo.getCreateTime();
            establishTimeText.setText(createTime);
            remarkText.setText(serviceInfo.getServiceRemark());
            branchText.setText(serviceInfo.getJobSit());
            personnelText.setText(serviceInfo.getJobPersonName());
            personnelPhoneText.setText(serviceInfo.getJobPersonPhone());
            serviceModeText.setText(serviceInfo.getServiceMethod());
            // Receiver and phone are joined by two spaces; Java string concatenation writes a null
            // part as the text "null". The service date and time below are joined the same way.
            linkmanText.setText(serviceInfo.getReceiver()+"  " +serviceInfo.getReceiverPhone());
            serviceAddressText.setText(serviceInfo.getServiceAddress());
            serviceTimeText.setText(serviceInfo.getServiceDate() + "  " + serviceInfo.getServiceTime());

                // Each non-null progress entry becomes one StatusInfo holding its time and a
                // one-item description list, and null entries are skipped. For example, a list of
                // [A, null, B] yields two steps. A null or empty list hides the step view instead.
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
     * Failure path: the bean's message is shown in the refresh panel when it is non-empty,
     * otherwise the default text stays. The bean, possibly null, is then handed to
     * MSTNetBackUtils.showFailedMessage.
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
     * An empty or null msg keeps the text errorText already holds, so an earlier server message
     * can stay on screen.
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
