/*
 * Shows delivery tracking for one order item. The b2b order item code from the intent is sent to
 * LogisticsTrackingPresenter, and showTrackingData fills in the receiver, delivery time, address,
 * an optional remark and a step list of logistics events. A modify button, shown only when the
 * response allows changes, opens MSTModificationDispatchingInfoActivity with the intent's three
 * codes plus the OMS code from the latest response. A SuningEvent with id 52526 triggers the same
 * query again. Most methods first let PatchProxy handle the call and return early if a patch does.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.LogisticsTrackingInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.LogisticsTrackingPresenter;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.LogisticsTrackingView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.StatusInfo;
import com.mivaro.mobile.pscassistant.workbench.order.custom.StepInfoView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.ArrayList;
import java.util.List;

public class MSTLogisticsTrackingActivity extends SuningActivity implements LogisticsTrackingView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Default to empty. Only loadIntentData replaces the first three, and omsOrderItemCode is set
     * only from tracking data, so it stays empty until a response arrives.
     */
    private String b2bOrderItemCode = "";
    private String orderItemCode = "";
    private String orderCode = "";
    private String omsOrderItemCode = "";
    private TextView addressView;
    private TextView consigneeView;
    private TextView deliveryTimeView;
    private StepInfoView stepView;
    private TextView modifyButton;
    private TextView remarkValueView;
    private TextView remarkDescView;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26983, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_tracking, true);
        setHeaderTitle(R.string.logistics_tracking);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);

        // initViews must come first: bindListeners needs modifyButton, and the query started in
        // loadIntentData fills these views.
        initViews();
        loadIntentData();
        bindListeners();
    }

    public LogisticsTrackingPresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26984, new Class[0], LogisticsTrackingPresenter.class);
        if (result.isSupported) {
            return (LogisticsTrackingPresenter) result.result;
        }
        return new LogisticsTrackingPresenter(this);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stepView = (StepInfoView) findViewById(R.id.install_info_view);
        modifyButton = (TextView) findViewById(R.id.tv_modification_dispatching);
        addressView = (TextView) findViewById(R.id.tv_dispatching_address);
        consigneeView = (TextView) findViewById(R.id.tv_consignee);
        deliveryTimeView = (TextView) findViewById(R.id.tv_dispatching_time);
        remarkValueView = (TextView) findViewById(R.id.tv_remark_value);
        remarkDescView = (TextView) findViewById(R.id.tv_remark_desc);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        modifyButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Passes the codes as they are at tap time, so omsOrderItemCode reflects the most
            // recent tracking response, or is empty if none has arrived yet.
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26993, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.LOGISTICS_MODIFY_DISPATCHING);
                Intent intent = new Intent(MSTLogisticsTrackingActivity.this, MSTModificationDispatchingInfoActivity.class);
                intent.putExtra("b2b_order_item_code", b2bOrderItemCode);
                intent.putExtra("order_code", orderCode);
                intent.putExtra("order_item_code", orderItemCode);
                intent.putExtra("oms_order_item_code", omsOrderItemCode);
                startActivity(intent);
            }
        });
    }

    private void loadIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26987, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only three codes come from the intent. The query starts right after, even when there is
        // no intent and the code keeps its empty default.
        if (getIntent() != null) {
            b2bOrderItemCode = getIntent().getStringExtra("b2b_order_item_code");
            orderCode = getIntent().getStringExtra("order_code");
            orderItemCode = getIntent().getStringExtra("order_item_code");
        }
        requestTracking();
    }

    public void onSuningEvent(SuningEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 26988, new Class[]{SuningEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null events are ignored, and any id other than 52526 leaves the page as it is.
        if (event != null) {
            // dispatching info was modified, reload the tracking data
            if (event.id == 52526) {
                requestTracking();
            }
        }
    }

    /**
     * Always queries with b2bOrderItemCode; the other codes are only forwarded to the modify
     * screen.
     */
    private void requestTracking() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((LogisticsTrackingPresenter) presenter).queryLogisticsTracking(b2bOrderItemCode);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTrackingData(LogisticsTrackingInfo.DataBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 26990, new Class[]{LogisticsTrackingInfo.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null response leaves the screen unchanged.
        if (data != null) {
            omsOrderItemCode = data.getOmsOrderItemCode();
            // The button appears only for a change status of exactly "0". Calling equals on the
            // literal also copes with a null status, which hides the button.
            if ("0".equals(data.getChgStatus())) {
                modifyButton.setVisibility(View.VISIBLE);
            } else {
                modifyButton.setVisibility(View.GONE);
            }

            // Name and phone are joined by two spaces. For example, name "X" and phone "100" show
            // "X  100".
            consigneeView.setText(data.getReceiverName() + "  " + data.getReceiverPhone());
            deliveryTimeView.setText(data.getDeliveryTime());
            addressView.setText(data.getReceiverAddress());

            // Label and value are shown or hidden together, and the value is cleared when hidden,
            // so a reload without a remark leaves no stale text.
            if (!TextUtils.isEmpty(data.getDeliveryRemark())) {
                remarkDescView.setVisibility(View.VISIBLE);
                remarkValueView.setVisibility(View.VISIBLE);
                remarkValueView.setText(data.getDeliveryRemark());
            } else {
                remarkDescView.setVisibility(View.GONE);
                remarkValueView.setVisibility(View.GONE);
                remarkValueView.setText("");
            }
            List<LogisticsTrackingInfo.DataBean.LogisticDetailListBean> infos = data.getLogisticDetailList();
            // Each non-null detail becomes one step, with its operate time and a one-line content
            // holding its operate state. Null entries are skipped, so three details with the
            // middle one null give two steps.
            if (GeneralUtils.isNotNullOrZeroSize(infos)) {
                int size = infos.size();
                List<StatusInfo> statusInfoList = new ArrayList<>();

                for (int index = 0; index < size; index++) {
                    LogisticsTrackingInfo.DataBean.LogisticDetailListBean bean = infos.get(index);
                    List<CharSequence> contentList = new ArrayList<>();
                    if (bean != null) {
                        contentList.add(bean.getOperateState());
                        statusInfoList.add(new StatusInfo(bean.getOperateTime(), contentList));
                    }
                }
                stepView.setStatusInfoList(statusInfoList);
            } else {
                // A null or empty detail list hides the step view entirely.
                stepView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The exit statistic is recorded before the base class tears the page down.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.LOGISTICS_PAGE_EXIT);
        super.onDestroy();
    }

    @Override
    public void showTrackingFailure(LogisticsTrackingInfo response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26992, new Class[]{LogisticsTrackingInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Errors are shown through MSTNetBackUtils, and the content already on screen is left as
        // it was.
        MSTNetBackUtils.showFailedMessage(response);
    }

    @Override
    public String getStatisticsTitle() {
        // Page id string reported to the statistics tools, returned as a constant.
        return "pageid:lsypos00026_pgcate:10009_pgtitle:物流跟踪_lsyshopid_roleid";
    }

}
