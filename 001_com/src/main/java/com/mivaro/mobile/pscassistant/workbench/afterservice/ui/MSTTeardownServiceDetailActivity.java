/*
 * Shows the detail of one teardown after-sales service order. It reads the order and service codes
 * from the launching Intent, asks AfterServicePresenter2 for the detail, and draws the reply
 * through the AfterServiceDetailView callbacks. A non-null AfterServiceInfo fills the text fields,
 * decides which bottom buttons to show and turns the progress list into steps for StepInfoView; a
 * null info or a failed detail reply switches to the refresh layout instead. The codes kept in
 * fields are sent on to the cancel and modify screens, and both the refresh button and a matching
 * SuningEvent re-run the same request. Most methods first offer the call to the Robust PatchProxy
 * and run their own body only when no patch handles it.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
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
 * 此类作用：拆机服务单详情
 */

public class MSTTeardownServiceDetailActivity extends SuningActivity implements AfterServiceDetailView {
    /**
     * Robust patch hook: when PatchProxy.proxy reports a call as supported, the guarded method
     * returns the patch result or skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the detail content and is swapped against refreshLayout by showContent and showError,
     * so after either call only one of the two is visible.
     */
    private LinearLayout normalLayout;
    private TextView cancelServiceButton;
    private TextView modifyServiceButton;
    /**
     * Holds both action buttons and is hidden only when the reply marks both of them as "0".
     */
    private RelativeLayout bottomButtonLayout;

    private TextView nameText;
    private TextView serviceCodeText;
    private TextView statusText;
    private TextView establishTimeText;
    private TextView serviceModeText;

    private TextView linkmanText;
    private TextView serviceAddressText;
    private TextView serviceTimeText;

    private TextView remarkText;

    private LinearLayout branchLayout;
    private TextView workBranchText;
    private LinearLayout personnelLayout;
    private TextView workPersonnelText;
    private LinearLayout personnelPhoneLayout;
    private TextView workPersonnelPhoneText;

    /**
     * Codes read from the launching Intent; serviceCode is replaced by the code in each non-null
     * reply, and these values feed the next request and the extras of the cancel and modify
     * screens.
     */
    private String orderCode;
    private String orderItemCode;
    private String serviceCode;
    /**
     * Set only in showAfterServiceInfo, so they stay null until a detail has arrived, and the
     * cancel screen gets null extras if opened before that.
     */
    private String serviceStatusDesc;
    private String serviceName;
    private String createTime;
    /**
     * cscServiceType comes from the "cscSrvType" extra and orderServiceType from "orderSrvType";
     * orderServiceType is sent on as "serviceType".
     */
    private String cscServiceType;
    private String orderServiceType;

    private StepInfoView installInfoView;

    /**
     * Failure view: errorTextView shows the message and refreshButton sends the request again.
     */
    private LinearLayout refreshLayout;
    private TextView errorTextView;
    private TextView refreshButton;

    /**
     * Goes through newPresenter so a patch can supply the presenter; requestDetail casts the
     * presenter to AfterServicePresenter2, so whatever is returned must be of that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26001, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fault_bill_detail, true);
            setHeaderTitle(R.string.teardown_bill_detail);
            setHeaderBackVisible(true);
            setSatelliteMenuVisible(false);
            // Views must be bound before listeners are attached, and readIntentExtras ends by
            // sending the first request, so it runs last.
            bindViews();
            bindListeners();
            readIntentExtras();
            // The request has already been sent at this point; an empty message leaves
            // errorTextView's current text in place.
            if (!isNetworkAvailable()) {
                showError("");
            }
        }
    }

    public AfterServicePresenter2 newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26002, new Class[0], AfterServicePresenter2.class);
        return result.isSupported ? (AfterServicePresenter2) result.result : new AfterServicePresenter2(this);
    }

    private void bindViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26003, new Class[0], Void.TYPE).isSupported) {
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
            workPersonnelPhoneText = (TextView) findViewById(R.id.tv_work_personnel_phone_num);
            workPersonnelText = (TextView) findViewById(R.id.tv_work_personnel);
            workBranchText = (TextView) findViewById(R.id.tv_work_branch);
            establishTimeText = (TextView) findViewById(R.id.tv_establish_time);
            statusText = (TextView) findViewById(R.id.tv_service_status);
            serviceCodeText = (TextView) findViewById(R.id.tv_service_code);
            remarkText = (TextView) findViewById(R.id.tv_detail_service_remark);
            nameText = (TextView) findViewById(R.id.tv_name);
            cancelServiceButton = (TextView) findViewById(R.id.tv_cancle_service);
            modifyServiceButton = (TextView) findViewById(R.id.tv_modification_service);
            refreshLayout = (LinearLayout) findViewById(R.id.lin_refresh);
            errorTextView = (TextView) findViewById(R.id.tv_error_text);
            refreshButton = (TextView) findViewById(R.id.tv_refresh);
        }
    }

    private void bindListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26004, new Class[0], Void.TYPE).isSupported) {
            // One Intent is shared by both buttons; each click sets its target class and puts the
            // field values current at click time, so the extras follow the latest reply.
            final Intent intent = new Intent();
            cancelServiceButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26013, new Class[]{View.class}, Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TEARDOWN_DETAIL_CANCEL_SERVICE);
                        intent.setClass(MSTTeardownServiceDetailActivity.this, MSTCancelServiceActivity.class);
                        // Key names here are the ones the cancel screen reads; the name, status
                        // and create time come only from the last reply.
                        intent.putExtra("serviceType", orderServiceType);
                        intent.putExtra("service_code", serviceCode);
                        intent.putExtra("orderCode", orderCode);
                        intent.putExtra("orderItemCode", orderItemCode);
                        intent.putExtra("service_name", serviceName);
                        intent.putExtra("service_status", serviceStatusDesc);
                        intent.putExtra("service_create_time", createTime);
                        startActivity(intent);
                    }
                }
            });
            modifyServiceButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26014, new Class[]{View.class}, Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TEARDOWN_DETAIL_MODIFY_SERVICE);
                        intent.setClass(MSTTeardownServiceDetailActivity.this, MSTGreateOrModifyAfterServiceActivity.class);
                        intent.putExtra("serviceType", orderServiceType);
                        intent.putExtra("service_code", serviceCode);
                        intent.putExtra("orderCode", orderCode);
                        intent.putExtra("orderItemCode", orderItemCode);
                        // The modify screen also receives faultNewFlag set to true and none of the
                        // name, status or time extras.
                        intent.putExtra("faultNewFlag", true);
                        startActivity(intent);
                    }
                }
            });
            refreshButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26015, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Re-sends with the current codes; the error layout stays up until a
                        // non-null info arrives and showContent runs.
                        requestDetail();
                    }
                }
            });
        }
    }

    private void readIntentExtras() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26005, new Class[0], Void.TYPE).isSupported) {
            // Without an Intent the fields stay null, and the request below is still sent with
            // null codes.
            if (getIntent() != null) {
                orderCode = getIntent().getStringExtra("orderCode");
                orderItemCode = getIntent().getStringExtra("orderItemCode");
                serviceCode = getIntent().getStringExtra("service_code");
                cscServiceType = getIntent().getStringExtra("cscSrvType");
                orderServiceType = getIntent().getStringExtra("orderSrvType");
            }
            requestDetail();
        }
    }

    public void onSuningEvent(SuningEvent event) {
        // Re-queries only for event id 52531; null events and any other id are ignored.
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26006, new Class[]{SuningEvent.class}, Void.TYPE).isSupported
                && event != null && event.id == 52531) {
            requestDetail();
        }
    }

    private void requestDetail() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26007, new Class[0], Void.TYPE).isSupported) {
            ((AfterServicePresenter2) presenter).queryServiceDetail(serviceCode, orderItemCode, orderServiceType, cscServiceType);
        }
    }

    /**
     * Loading callbacks change nothing on screen; no progress indicator is shown.
     */
    @Override
    public void onLoading() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public boolean onBackKeyPressed() {
        // A patch result is unboxed as the Boolean return value.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26008, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Logs the back click, then the base class decides whether the key is consumed.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.TEARDOWN_DETAIL_BACK);
        return super.onBackKeyPressed();
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed page identifier reported to statistics; it does not depend on the loaded data.
        return "pageid:lsypos00039_pgcate:10009_pgtitle:拆机单详情_lsyshopid_roleid";
    }

    @Override
    public void showAfterServiceInfo(AfterServiceInfo afterServiceInfo) {
        if (!PatchProxy.proxy(new Object[]{afterServiceInfo}, this, changeQuickRedirect, false, 26009, new Class[]{AfterServiceInfo.class}, Void.TYPE).isSupported) {
            if (afterServiceInfo != null) {
                // Hides the refresh layout that an offline start or an earlier failure may have
                // shown.
                showContent();
                afterServiceInfo.getServiceStatus();
                String cancelButton = afterServiceInfo.getCancelBtn();
                String modifyButton = afterServiceInfo.getModifyBtn();
                // Any value other than "0", null included, counts as shown. Example: cancel "0"
                // and modify "1" keep the bar visible with only the modify button; both "0" hide
                // the whole bar.
                if ("0".equals(modifyButton) && "0".equals(cancelButton)) {
                    bottomButtonLayout.setVisibility(View.GONE);
                } else {
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                }
                if ("0".equals(cancelButton)) {
                    cancelServiceButton.setVisibility(View.GONE);
                } else {
                    cancelServiceButton.setVisibility(View.VISIBLE);
                }
                if ("0".equals(modifyButton)) {
                    modifyServiceButton.setVisibility(View.GONE);
                } else {
                    modifyServiceButton.setVisibility(View.VISIBLE);
                }
                workBranchText.setText(afterServiceInfo.getJobSit());
                workPersonnelText.setText(afterServiceInfo.getJobPersonName());
                workPersonnelPhoneText.setText(afterServiceInfo.getJobPersonPhone());
                // Kept in fields so the cancel screen receives the name, status and create time of
                // this reply.
                serviceName = afterServiceInfo.getServiceDescription();
                nameText.setText(afterServiceInfo.getServiceDescription());
                // The reply's service code replaces the one from the Intent and is used by later
                // requests and both buttons.
                serviceCode = afterServiceInfo.getServiceCode();
                serviceCodeText.setText(serviceCode);
                serviceStatusDesc = afterServiceInfo.getServiceStatusDesc();
                statusText.setText(serviceStatusDesc);
                createTime = afterServiceInfo.getCreateTime();
                establishTimeText.setText(createTime);
                workBranchText.setText(afterServiceInfo.getJobSit());
                workPersonnelText.setText(afterServiceInfo.getJobPersonName());
                workPersonnelPhoneText.setText(afterServiceInfo.getJobPersonPhone());
                serviceModeText.setText(afterServiceInfo.getServiceMethod());
                // Receiver and phone are joined with two spaces, e.g. "A" and "123" give "A  123";
                // a null part appears as the text null.
                linkmanText.setText(afterServiceInfo.getReceiver() + "  " + afterServiceInfo.getReceiverPhone());
                serviceAddressText.setText(afterServiceInfo.getServiceAddress());
                // Date and time are joined the same way with two spaces.
                serviceTimeText.setText(afterServiceInfo.getServiceDate() + "  " + afterServiceInfo.getServiceTime());
                remarkText.setText(afterServiceInfo.getServiceRemark());

                List<AfterServiceProgressInfo> afterServiceProgressInfoList = afterServiceInfo.getServiceProgressList();
                // Steps are built only when the helper reports a non-empty list; otherwise the
                // step view is hidden.
                if (GeneralUtils.isNotNullOrZeroSize(afterServiceProgressInfoList)) {
                    StatusInfo statusInfo;
                    List<CharSequence> statusInfoInfoList;
                    int length = afterServiceProgressInfoList.size();
                    List<StatusInfo> statusInfoList = new ArrayList<StatusInfo>();
                    // Null entries are skipped, so there can be fewer steps than entries: three
                    // entries with a null in the middle give two steps.
                    for (int i = 0; i < length; i++) {
                        AfterServiceProgressInfo serviceProgressInfo = afterServiceProgressInfoList.get(i);
                        statusInfoInfoList = new ArrayList<CharSequence>();
                        if (serviceProgressInfo != null) {
                            statusInfoInfoList.add(serviceProgressInfo.getProgressDescription());
                            // Each step pairs the progress time with a one-element list holding
                            // its description.
                            statusInfo = new StatusInfo(serviceProgressInfo.getProgressTime(), statusInfoInfoList);
                            statusInfoList.add(statusInfo);
                        }
                    }
                    installInfoView.setStepInfo(statusInfoList);
                } else {
                    installInfoView.setVisibility(View.GONE);
                }
            } else {
                // A null info switches to the error layout with an empty message, keeping the
                // previous error text.
                showError("");
            }
        }
    }

    /**
     * Failure path of the request: shows the reply's message when it has one, then passes the same
     * reply, even a null one, to MSTNetBackUtils.showFailedMessage.
     */
    @Override
    public void showAfterServiceDetail(AfterServiceDetailBean afterServiceDetailBean) {
        if (!PatchProxy.proxy(new Object[]{afterServiceDetailBean}, this, changeQuickRedirect, false, 26010, new Class[]{AfterServiceDetailBean.class}, Void.TYPE).isSupported) {
            if (afterServiceDetailBean != null) {
                showError(afterServiceDetailBean.getMsg());
            } else {
                showError("");
            }
            MSTNetBackUtils.showFailedMessage(afterServiceDetailBean);
        }
    }

    /**
     * A null or empty message keeps whatever errorTextView already shows; only a non-empty one
     * replaces it.
     */
    private void showError(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 26011, new Class[]{String.class}, Void.TYPE).isSupported) {
            // 数据加载失败，显示失败布局
            refreshLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(msg)) {
                errorTextView.setText(msg);
            }
            normalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse of showError: hides the failure view and shows the detail content.
     */
    private void showContent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26012, new Class[0], Void.TYPE).isSupported) {
            refreshLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
        }
    }
}
