/*
 * Shows the details of one service bill, identified by the serviceCode and orderItemCode intent
 * extras, and offers cancel and modify actions. onCreate binds the views, attaches the two button
 * listeners and then reads the extras, which sends the first query through
 * FaultBillDetailPresenter. onFaultBillDetailLoaded fills the text views, shows only the buttons
 * the result allows, builds the progress timeline and copies the service code, name, status text
 * and creation time into fields. Those fields feed the cancel intent, so it carries the latest
 * loaded values; onSuningEvent reloads on event id 52529, and request failures only show a
 * message.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallProgressVO;
import com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTCancelInstallServiceActivity;
import com.mivaro.mobile.pscassistant.workbench.order.bean.FaultBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.order.bean.StatusInfo;
import com.mivaro.mobile.pscassistant.workbench.order.custom.StepInfoView;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.FaultBillDetailPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.FaultBillDetailView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.ArrayList;
import java.util.List;

public class MSTFaultServiceDetailActivity extends SuningActivity implements FaultBillDetailView{
	public static ChangeQuickRedirect changeQuickRedirect;

	private RelativeLayout buttonLayout;
	private StepInfoView progressView;
	private LinearLayout branchLayout;
	private LinearLayout personnelLayout;
	private LinearLayout personnelPhoneLayout;
	private TextView cancelButton, modifyButton, serviceTimeView,serviceAddressView,linkmanView, serviceModeView,serviceRemarkView,
					 nameView, serviceCodeView, serviceStatusView, establishTimeView, workBranchView, workPersonnelView, workPersonnelPhoneView;
	/**
	 * serviceCode begins as the intent extra and is replaced by each loaded result's code;
	 * serviceName, serviceStatusText and createTime stay null until the first non-null result, and
	 * orderItemCode only ever comes from the intent.
	 */
	private String serviceCode, orderItemCode, serviceName, serviceStatusText, createTime;

	/**
	 * Supplies the presenter object that loadDetail later casts to FaultBillDetailPresenter.
	 */
	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When a patch is registered in changeQuickRedirect for this method it runs instead and
		// the body is skipped; most methods below begin with the same check under their own id.
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28415, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28415, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fault_bill_detail, true);
		setHeaderTitle(R.string.fault_bill_detail);
		setHeaderBackVisible(true);
		setSatelliteMenuVisible(false);
		// Order matters: bindViews fills the view fields that setClickListeners and the load
		// callbacks use, and readIntentExtras comes last because it starts the first load.
		bindViews();
		setClickListeners();
		readIntentExtras();
	}

	public FaultBillDetailPresenter newPresenter() {
		// The patch is consulted only when changeQuickRedirect is set; otherwise a new
		// FaultBillDetailPresenter is bound to this activity.
		return (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28416, new Class[0], FaultBillDetailPresenter.class)) ? (FaultBillDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28416, new Class[0], FaultBillDetailPresenter.class) : new FaultBillDetailPresenter(this);
	}

	private void bindViews() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28417, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28417, new Class[0], Void.TYPE);
			return;
		}
		buttonLayout = (RelativeLayout) findViewById(R.id.rl_buttom_btn);
		progressView = (StepInfoView) findViewById(R.id.install_info_view);
		serviceTimeView = (TextView) findViewById(R.id.tv_detail_service_time);
		serviceAddressView = (TextView) findViewById(R.id.tv_service_address);
		linkmanView = (TextView) findViewById(R.id.tv_linkman);
		serviceModeView = (TextView) findViewById(R.id.tv_service_mode);
		branchLayout = (LinearLayout) findViewById(R.id.ll_branch);
		personnelLayout = (LinearLayout) findViewById(R.id.ll_personnel);
		personnelPhoneLayout = (LinearLayout) findViewById(R.id.ll_personnel_phone_num);
		workPersonnelPhoneView = (TextView) findViewById(R.id.tv_work_personnel_phone_num);
		workPersonnelView = (TextView) findViewById(R.id.tv_work_personnel);
		workBranchView = (TextView) findViewById(R.id.tv_work_branch);
		establishTimeView = (TextView) findViewById(R.id.tv_establish_time);
		serviceStatusView = (TextView) findViewById(R.id.tv_service_status);
		serviceCodeView = (TextView) findViewById(R.id.tv_service_code);
		serviceRemarkView = (TextView) findViewById(R.id.tv_detail_service_remark);
		nameView = (TextView) findViewById(R.id.tv_name);
		cancelButton = (TextView) findViewById(R.id.tv_cancle_service);
		modifyButton = (TextView) findViewById(R.id.tv_modification_service);
	}

	private void setClickListeners() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28418, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28418, new Class[0], Void.TYPE);
			return;
		}
		// One Intent is reused for every cancel tap; each tap sets the same extras again with the
		// current field values, so later taps overwrite earlier ones.
		final Intent intent = new Intent();
		cancelButton.setOnClickListener(new View.OnClickListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 28426, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 28426, new Class[]{View.class}, Void.TYPE);
					return;
				}
				StatisticsToolsUtil.setClickEvent("点击取消服务", "1640201");
				// The extras are read from the fields at tap time, not when the listener was
				// attached, so they reflect the latest load.
				intent.setClass(MSTFaultServiceDetailActivity.this, MSTCancelInstallServiceActivity.class);
				intent.putExtra("service_code", serviceCode);
				intent.putExtra("order_item_code", orderItemCode);
				intent.putExtra("service_name", serviceName);
				intent.putExtra("service_status", serviceStatusText);
				intent.putExtra("service_create_time", createTime);
				intent.putExtra("service_type", true);
				startActivity(intent);
			}
		});
		modifyButton.setOnClickListener(new View.OnClickListener() {

			public static ChangeQuickRedirect changeQuickRedirect;
			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 28427, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 28427, new Class[]{View.class}, Void.TYPE);
					return;
				}
				StatisticsToolsUtil.setClickEvent("点击修改服务", "1640301");
				// Also reads the fields at tap time, so after a load the modify screen gets the
				// service code returned by the server.
				new IntentNavigator(MSTFaultServiceDetailActivity.this).openNewFaultService(serviceCode, orderItemCode,true);
			}
		});
	}

	private void readIntentExtras() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28419, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28419, new Class[0], Void.TYPE);
			return;
		}
		// Missing extras leave the codes null; loadDetail still runs and sends them to the
		// presenter as they are.
		if (getIntent() != null) {
			serviceCode = getIntent().getStringExtra("serviceCode");
			orderItemCode=getIntent().getStringExtra("orderItemCode");
		}
		loadDetail();
	}

	public void onSuningEvent(SuningEvent event) {
		if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 28420, new Class[]{SuningEvent.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 28420, new Class[]{SuningEvent.class}, Void.TYPE);
			return;
		}
		// Only an event whose id is 52529 triggers a reload; a null event or any other id is
		// ignored.
		if (event != null && event.id == 52529) {
			loadDetail();
		}
	}

	/**
	 * Queries with the current field values, so a reload after a successful load uses the service
	 * code from the result rather than the intent.
	 */
	private void loadDetail() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28421, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28421, new Class[0], Void.TYPE);
			return;
		}
		((FaultBillDetailPresenter) presenter).queryFaultBillDetail(serviceCode, orderItemCode);
	}

	/**
	 * Does nothing, so the views keep what the last successful load put in them.
	 */
	@Override
	public void onLoadFailed() {
	}

	@Override
	public void onEmptyData() {
	}

	@Override
	public void onFaultBillDetailLoaded(FaultBillDetailInfo result) {
		if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 28422, new Class[]{FaultBillDetailInfo.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 28422, new Class[]{FaultBillDetailInfo.class}, Void.TYPE);
			return;
		}
		// A null result leaves the screen and the button fields unchanged.
		if(result==null){
			return;
		}

		result.getServiceStatus();
		// Example: cancel allowed and modify not gives a visible bar with only the cancel button;
		// neither allowed hides the whole bar, and both allowed shows both.
		if (result.showCancelBtn() || result.showModifyBtn()) {
			buttonLayout.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(result.showCancelBtn() ? View.VISIBLE : View.GONE);
			modifyButton.setVisibility(result.showModifyBtn() ? View.VISIBLE : View.GONE);
		} else {
			buttonLayout.setVisibility(View.GONE);
		}
			// The branch, personnel and phone rows are made visible for every non-null result,
			// whatever values it holds.
			branchLayout.setVisibility(View.VISIBLE);
			personnelLayout.setVisibility(View.VISIBLE);
			personnelPhoneLayout.setVisibility(View.VISIBLE);
			workBranchView.setText(result.getJobSit());
			workPersonnelView.setText(result.getJobPersonName());
			workPersonnelPhoneView.setText(result.getJobPersonPhone());

		// These assignments refresh the fields the cancel button sends, keeping the forwarded
		// name, code, status and time in step with what is shown.
		serviceName = result.getServiceDescription();
		nameView.setText(result.getServiceDescription());
		serviceCode = result.getServiceCode();
		serviceCodeView.setText(serviceCode);
		serviceStatusText = result.getServiceStatusDesc();
		serviceStatusView.setText(serviceStatusText);
		createTime = result.getCreateTime();
		establishTimeView.setText(createTime);
		serviceRemarkView.setText(result.getServiceRemark());
		workBranchView.setText(result.getJobSit());
		workPersonnelView.setText(result.getJobPersonName());
		workPersonnelPhoneView.setText(result.getJobPersonPhone());

		serviceModeView.setText(result.getServiceMethod());
		// Parts are joined with two spaces; Java string concatenation turns a null part into the
		// text null.
		linkmanView.setText(result.getReceiver() + "  " + result.getReceiverPhone());
		serviceAddressView.setText(result.getServiceAddress());
		serviceTimeView.setText(result.getRepairDate() + "  " +result.getRepairTime());

			// Each non-null progress item becomes one StatusInfo holding its time and a one-entry
			// description list; null items are skipped, so a list of three with one null yields
			// two steps.
			List<InstallProgressVO> progressList = result.getRepairProgressList();
			if (GeneralUtils.isNotNullOrZeroSize(progressList)) {
				int limit = progressList.size();
				List<StatusInfo> progressData = new ArrayList<StatusInfo>();
				for (int i = 0; i < limit; i++) {
					InstallProgressVO progressItem = progressList.get(i);
					List<CharSequence> statusText = new ArrayList<CharSequence>();
					if (progressItem != null) {
						statusText.add(progressItem.getProgressDescription());
						progressData.add(new StatusInfo(progressItem.getProgressTime(), statusText));
					}
				}
				progressView.setStatusList(progressData);
			} else {
				// A null or empty progress list hides the timeline view.
				progressView.setVisibility(View.GONE);
			}

	}


	@Override
	public void onRequestFailed(BaseRespBean baseRespBean) {
		if (PatchProxy.isSupport(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 28423, new Class[]{BaseRespBean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 28423, new Class[]{BaseRespBean.class}, Void.TYPE);
			return;
		}
		// Shows the failure message built from the response; the detail views are left as they
		// were.
		MSTNetBackUtils.showFailedMessage(baseRespBean);
	}


	@Override
	public boolean onBackKeyPressed() {
		// Records the back tap before delegating, and returns whatever the base class decides.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 28425, new Class[0], Boolean.TYPE)) {
			return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 28425, new Class[0], Boolean.TYPE);
		}
		StatisticsToolsUtil.setClickEvent("点击返回", "1640101");
		return super.onBackKeyPressed();
	}

	@Override
	public String getStatisticsTitle() {
		// Fixed page title returned to the statistics layer.
		return "安装单详情_164";
	}
}
