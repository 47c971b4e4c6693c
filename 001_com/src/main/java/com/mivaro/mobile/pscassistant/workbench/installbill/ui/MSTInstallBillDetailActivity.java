/*
 * Shows one installation service record and lets the user cancel or modify it. onCreate binds the
 * widgets and button listeners, then reads the codes sent by the list's adapter and asks the
 * InstallBillDetailPresenter to load the record by service code. The same request runs again when
 * an event with a matching id arrives. The presenter answers through onDetailLoaded, which fills
 * the screen and uses the status code to decide which buttons and worker rows appear. It also
 * stores the name, code, status text and creation time that the cancel and modify buttons later
 * send.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallProgressVO;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceBasicsInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.InstallBillDetailPresenter;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.InstallBillDetailView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.StatusInfo;
import com.mivaro.mobile.pscassistant.workbench.order.custom.StepInfoView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装单详情
 */
public class MSTInstallBillDetailActivity extends SuningActivity implements InstallBillDetailView {

    private RelativeLayout bottomLayout;
    private StepInfoView progressView;
    private TextView serviceTimeText;
    private TextView addressText;
    private TextView linkmanText;
    private TextView serviceModeText;
    private LinearLayout branchLayout;
    private LinearLayout personnelLayout;
    private LinearLayout personnelPhoneLayout;
    private TextView personnelPhoneText;
    private TextView personnelText;
    private TextView branchText;
    private TextView establishTimeText;
    private TextView statusText;
    private TextView serviceCodeText;
    private TextView nameText;
    private TextView cancelButton;
    private TextView modifyButton;

    /**
     * These are filled partly from the launching Intent and partly from each loaded response. The
     * button listeners read them at click time, so they send the values from the most recent load.
     */
    private String serviceCode;
    private String serviceStatus;
    private String serviceCreateTime;
    private String serviceName;
    private String orderItemCode;
    private String orderCode;
    private String goodsCode;
    private String orderType;
    private String b2bOrderItemCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_bill_detail, true);

        setHeaderTitle(R.string.install_bill_detail);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // Order matters here. The listeners need the button references from bindViews, and
        // readIntentExtras runs last because it ends by starting the request whose response fills
        // these widgets.
        bindViews();
        bindClickListeners();
        readIntentExtras();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the presenter bound to this view. requestDetail casts the base presenter to this
     * type.
     */
    public InstallBillDetailPresenter newPresenter() {
        return new InstallBillDetailPresenter(this);
    }

    private void bindViews() {
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_buttom_btn);
        progressView = (StepInfoView) findViewById(R.id.install_info_view);
        serviceTimeText = (TextView) findViewById(R.id.tv_detail_service_time);
        addressText = (TextView) findViewById(R.id.tv_service_address);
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
    }

    private void bindClickListeners() {
        // One Intent serves both buttons. setClass retargets it on each click before the extras
        // are written and the activity is started.
        final Intent intent = new Intent();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent("点击取消服务", "1640201");
                // Cancel sends snake_case keys, unlike the camelCase keys this screen reads. The
                // status it sends is the description text from the last load, not the status code.
                intent.setClass(MSTInstallBillDetailActivity.this, MSTCancelInstallServiceActivity.class);
                intent.putExtra("service_code", serviceCode);
                intent.putExtra("order_item_code", orderItemCode);
                intent.putExtra("service_name", serviceName);
                intent.putExtra("service_status", serviceStatus);
                intent.putExtra("service_create_time", serviceCreateTime);
                startActivity(intent);
            }
        });
        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent("点击修改服务", "1640301");
                intent.setClass(MSTInstallBillDetailActivity.this, MSTModificationInstallServiceActivity.class);
                intent.putExtra("service_code", serviceCode);
                intent.putExtra("order_item_code", orderItemCode);
                intent.putExtra("goods_code", goodsCode);
                intent.putExtra("b2b_order_item_code",b2bOrderItemCode);
                intent.putExtra("order_type", orderType);
                startActivity(intent);
            }
        });
    }

    /**
     * Missing extras leave the codes null, and the detail request is still sent with whatever
     * serviceCode holds.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            serviceCode = getIntent().getStringExtra("serviceCode");
            orderItemCode = getIntent().getStringExtra("orderItemCode");
            orderCode = getIntent().getStringExtra("orderCode");
            goodsCode = getIntent().getStringExtra("goodsCode");
            orderType = getIntent().getStringExtra("orderType");
            b2bOrderItemCode = getIntent().getStringExtra("b2bOrderItemCode");
        }
        requestDetail();
    }

    /**
     * Reloads the record when an event with this id arrives. It reuses the current serviceCode,
     * which after a load is the one the server returned.
     */
    public void onSuningEvent(final SuningEvent event) {
        if (event != null && event.id == 0x0000CD31) {
           requestDetail();
        }
    }

    /**
     * The cast expects the base class's presenter to be the InstallBillDetailPresenter that
     * newPresenter builds.
     */
    private void requestDetail() {
        ((InstallBillDetailPresenter)presenter).queryInstallBillDetail(serviceCode);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    /**
     * A null response leaves the screen unchanged.
     */
    @Override
    public void onDetailLoaded(InstallBillDetailInfo respInfo) {
        if (respInfo != null) {
            String status = respInfo.getServiceStatus();
            // Status codes map to the layout as follows: "1" shows the cancel and modify bar and
            // hides the worker rows; "2" shows both; "-1" hides both; any other code, such as "3",
            // hides the bar and shows the worker rows.
            if ("1".equals(status) || "2".equals(status)) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
            if ("1".equals(status) || "-1".equals(status)) {
                branchLayout.setVisibility(View.GONE);
                personnelLayout.setVisibility(View.GONE);
                personnelPhoneLayout.setVisibility(View.GONE);
            } else {
                branchLayout.setVisibility(View.VISIBLE);
                personnelLayout.setVisibility(View.VISIBLE);
                personnelPhoneLayout.setVisibility(View.VISIBLE);
                branchText.setText(respInfo.getJobSit());
                personnelText.setText(respInfo.getJobPersonName());
                personnelPhoneText.setText(respInfo.getJobPersonPhone());
            }
            // serviceName, serviceCode, serviceStatus and serviceCreateTime are kept for the
            // cancel button. serviceStatus holds the readable status description, not the code
            // tested above.
            serviceName = respInfo.getServiceDescription();
            nameText.setText(respInfo.getServiceDescription());
            serviceCode = respInfo.getServiceCode();
            serviceCodeText.setText(serviceCode);
            serviceStatus = respInfo.getServiceStatusDesc();
            statusText.setText(serviceStatus);
            serviceCreateTime = respInfo.getCreateTime();
            establishTimeText.setText(serviceCreateTime);
            branchText.setText(respInfo.getJobSit());
            personnelText.setText(respInfo.getJobPersonName());
            personnelPhoneText.setText(respInfo.getJobPersonPhone());
            serviceModeText.setText(respInfo.getServiceType());
            // Receiver name and phone are joined with two spaces into one line, and so are install
            // date and time.
            linkmanText.setText(respInfo.getReceiver() + "  " + respInfo.getReceiverPhone());
            addressText.setText(respInfo.getServiceAddress());
            serviceTimeText.setText(respInfo.getInstallDate() + "  " + respInfo.getInstallTime());
            List<InstallProgressVO> progressList = respInfo.getInstallProgress();

            // Each non-null progress entry becomes a StatusInfo holding its time and a one-element
            // description list, and null entries are skipped. For example, three entries with one
            // null give two steps.
            if (GeneralUtils.isNotNullOrZeroSize(progressList)) {
                int size = progressList.size();
                StatusInfo statusInfo;
                List<StatusInfo> statusInfoList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    InstallProgressVO progress = progressList.get(i);
                    List<CharSequence> desList = new ArrayList<>();
                    if (progress != null) {
                        desList.add(progress.getProgressDescription());
                        statusInfo = new StatusInfo(progress.getProgressTime(), desList);
                        statusInfoList.add(statusInfo);
                    }
                }
                progressView.setStatusInfoList(statusInfoList);
            } else {
                // With no progress entries, the step view is hidden instead of drawn empty.
                progressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The whole failure response goes to MSTNetBackUtils, which shows its message.
     */
    @Override
    public void onBasicsFailed(InstallServiceBasicsInfo respInfo) {
        MSTNetBackUtils.showFailedMessage(respInfo);
    }

    /**
     * Logs the back click before the base class handles the key.
     */
    @Override
    protected boolean onBackKeyPressed() {
        StatisticsToolsUtil.setClickEvent("点击返回", "1640101");
        return super.onBackKeyPressed();
    }

    @Override
    public String getPagerStatistics() {
        return "安装单详情_164";
    }
}
