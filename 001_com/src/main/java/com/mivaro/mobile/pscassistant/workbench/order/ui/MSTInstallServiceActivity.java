/*
 * Shows the installation progress of one service order as a list of dated steps. onCreate reads
 * serviceType and serviceOrderCode from the intent, builds the layout with the error view in state
 * 1, and asks the InstallServicePresenter to query. If either extra is empty, it shows state 3
 * instead. The presenter reports back through showInstallInfo or onRequestFailed, and the retry
 * listener re-runs the same request.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.MSTLoadErrorView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.order.bean.InstallServiceInfoResult;
import com.mivaro.mobile.pscassistant.workbench.order.bean.StatusInfo;
import com.mivaro.mobile.pscassistant.workbench.order.contract.install.InstallServiceView;
import com.mivaro.mobile.pscassistant.workbench.order.custom.StepInfoView;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.InstallServicePresenter;

import java.util.ArrayList;
import java.util.List;

public class MSTInstallServiceActivity extends SuningActivity implements InstallServiceView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private StepInfoView stepInfoView;
    private String serviceType;
    private String serviceOrderCode;
    private MSTLoadErrorView errorView;

    /**
     * Goes through newPresenter so that the PatchProxy dispatch there can supply the presenter
     * object.
     */
    @Override
    public BasePresenter createPresenter() {
        return this.newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28451, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The extras must be read before the request, and initView must run before
        // requestInstallInfo, because the request path uses errorView.
        this.readIntentExtras();
        this.initView();
        this.requestInstallInfo();
    }

    private void requestInstallInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both extras must be non-empty. Otherwise no request is sent and the error view switches
        // from state 1 to state 3.
        if (!TextUtils.isEmpty(this.serviceOrderCode) && !TextUtils.isEmpty(this.serviceType)) {
            ((InstallServicePresenter) this.presenter).queryInstallService(this.serviceOrderCode, this.serviceType);
        } else {
            this.errorView.showState(3);
        }

    }

    public InstallServicePresenter newPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28453, new Class[0], InstallServicePresenter.class);
        // A supported dispatch's result replaces the presenter; otherwise a new presenter is
        // created with this activity as its view.
        return proxyResult.isSupported ? (InstallServicePresenter) proxyResult.result : new InstallServicePresenter(this);
    }

    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the intent carries neither extra, both fields stay null and requestInstallInfo skips
        // the query.
        if (this.getIntent() != null) {
            this.serviceType = this.getIntent().getStringExtra("serviceType");
            this.serviceOrderCode = this.getIntent().getStringExtra("serviceOrderCode");
        }

    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setContentView(R.layout.install_service_layout, true);
        this.setHeaderTitle("安装服务");
        this.setSatelliteMenuVisible(false);
        this.stepInfoView = (StepInfoView) this.findViewById(R.id.install_info_view);
        this.errorView = (MSTLoadErrorView) this.findViewById(R.id.error_view);
        // With the button hidden, the error view shows only its text and image in each state.
        this.errorView.setButtonVisible(false);
        this.errorView.setEmptyText("暂无安装信息");
        this.errorView.setEmptyImage(R.drawable.no_install_service_info);
        // State 1 is shown until the presenter answers or the extras check fails.
        this.errorView.showState(1);
        this.errorView.setOnRetryListener(new MSTLoadErrorView.OnRetryListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRetry(int status) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(status)}, this, changeQuickRedirect, false, 28458, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Retrying repeats the same extras check and query.
                MSTInstallServiceActivity.this.requestInstallInfo();
            }
        });
    }

    /**
     * Left empty; loading is shown only through the error view state set in initView.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showInstallInfo(List<InstallServiceInfoResult.InstallServiceInfo> infoList) {
        if (PatchProxy.proxy(new Object[]{infoList}, this, changeQuickRedirect, false, 28456, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null entries are skipped, so the step count can be less than the list size. For example,
        // three entries with a null middle one give two steps, each with one status name and its
        // time.
        if (GeneralUtils.isNotNullOrZeroSize(infoList)) {
            int size = infoList.size();
            List<StatusInfo> statusInfoList = new ArrayList<>();

            for (int i = 0; i < size; ++i) {
                InstallServiceInfoResult.InstallServiceInfo info = infoList.get(i);
                List<CharSequence> statusNameList = new ArrayList<>();
                if (info != null) {
                    statusNameList.add(info.getServiceInfoState());
                    statusInfoList.add(new StatusInfo(info.getServiceInfoTime(), statusNameList));
                }
            }

            // errorView is hidden here so the steps are shown.
            this.errorView.setVisibility(View.GONE);
            this.stepInfoView.setStatusList(statusInfoList);
        } else {
            // An empty or null list shows state 2, which uses the "no install info" text and image
            // set in initView.
            this.errorView.showState(2);
        }
    }

    @Override
    public void onRequestFailed(int type, String message) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), message}, this, changeQuickRedirect, false, 28457, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every failure type shows state 3; the message is not displayed.
        this.errorView.showState(3);
    }
}
