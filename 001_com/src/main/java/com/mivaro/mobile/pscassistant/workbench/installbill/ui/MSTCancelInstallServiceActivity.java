/*
 * Screen that cancels one install or fault service order: it reads the service's codes, name,
 * status and creation time from the launching intent, shows them, and collects a cancellation
 * cause. The intent's boolean "service_type" picks the mode. The mode sets the title, whether
 * submitting asks for confirmation first, which presenter call runs, and which event is posted on
 * success. Results come back through the view callbacks onCancelSuccess and showFailure, and only
 * success closes the page. Most methods first offer the call to PatchProxy and return early when a
 * patch reports it as supported.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.CancelInstallServicePresenter;
import com.mivaro.mobile.pscassistant.workbench.installbill.view.CancelInstallServiceView;
import com.mivaro.mobile.pscassistant.workbench.repair.event.RefreshListEvent;
import com.mivaro.service.ebuy.service.base.SuningEvent;

public class MSTCancelInstallServiceActivity extends SuningActivity implements
                                                                    CancelInstallServiceView {
    /**
     * Redirect slot that PatchProxy consults for this class; the anonymous listeners below each
     * pass their own slot instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView confirmButton;
    private TextView countText;
    private EditText causeInput;

    private TextView createTimeView;
    private TextView statusView;
    private TextView serviceCodeView;
    private TextView nameView;

    /**
     * Start empty rather than null, but loadIntentData overwrites them with whatever
     * getStringExtra returns, which is null for a missing extra.
     */
    private String serviceCode = "";
    private String orderItemCode = "";
    private String serviceName;
    private String serviceStatus;
    private String createTime;
    /**
     * False unless the intent carries "service_type" as true; every install-versus-fault branch on
     * this page reads it.
     */
    private boolean isFaultService;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, whose result a patch can replace.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch reports the call as supported, all of the setup below is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26970, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_install_service, true);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);

        // Views must be looked up before listeners are bound and intent data is shown, since both
        // dereference these fields.
        initViews();
        bindListeners();

        loadIntentData();
        // Runs after loadIntentData because the title depends on isFaultService.
        if (isFaultService) {
            setHeaderTitle(R.string.cancle_fault_service);
        } else {
            setHeaderTitle(R.string.cancle_install_service);
        }
    }

    public CancelInstallServicePresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26971, new Class[0], CancelInstallServicePresenter.class);
        if (result.isSupported) {
            return (CancelInstallServicePresenter) result.result;
        }
        return new CancelInstallServicePresenter(this);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26972, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        confirmButton = (TextView) findViewById(R.id.tv_confirm_commit);
        countText = (TextView) findViewById(R.id.tv_txt_num);
        causeInput = (EditText) findViewById(R.id.et_detail_cancel_cause);
        createTimeView = (TextView) findViewById(R.id.tv_establish_time);
        statusView = (TextView) findViewById(R.id.tv_service_status);
        serviceCodeView = (TextView) findViewById(R.id.tv_service_code);
        nameView = (TextView) findViewById(R.id.tv_name);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Install services are cancelled at once, while fault services go through a
            // confirmation dialog first. The cause is read from the input at tap time, so the text
            // as it stands then is what gets sent.
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26979, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent("点击提交", "1650301");
                if (!isFaultService) {
                    ((CancelInstallServicePresenter) presenter).cancelInstallService(orderItemCode, serviceCode, causeInput.getText().toString());
                } else {
                    showConfirmDialog();
                }
            }
        });

        causeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26980, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only gaining focus is recorded, not losing it.
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("点击输入框", "1650201");
                }
            }
        });

        causeInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Only afterTextChanged does work; the other two callbacks exist because TextWatcher
            // requires them.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 26981, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                String value = s.toString();
                // Updates the counter against a fixed 120. For example, typing "abc" shows "3/120"
                // and clearing the field shows "0/120".
                if (TextUtils.isEmpty(value)) {
                    countText.setText("0/120");
                } else {
                    countText.setText(value.length() + "/120");
                }
            }
        });

    }

    private void showConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26974, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dialog with no title. The cancel button gets a null listener, and only the confirm
        // button sends cancelFaultService, using the cause as it reads when confirm is tapped.
        displayDialog(null, getString(R.string.fault_service_confirm), getString(R.string.cancel), null
                , getString(R.string.confirm), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26982, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((CancelInstallServicePresenter) presenter).cancelFaultService(orderItemCode, serviceCode, causeInput.getText().toString());
            }
        });
    }

    private void loadIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no intent the fields keep their initial values; the text views are filled either
        // way.
        if (getIntent() != null) {
            serviceCode = getIntent().getStringExtra("service_code");
            orderItemCode = getIntent().getStringExtra("order_item_code");
            serviceName = getIntent().getStringExtra("service_name");
            serviceStatus = getIntent().getStringExtra("service_status");
            createTime = getIntent().getStringExtra("service_create_time");
            isFaultService = getIntent().getBooleanExtra("service_type", false);
        }

        // Relies on initViews having run, otherwise these view fields are null.
        nameView.setText(serviceName);
        serviceCodeView.setText(serviceCode);
        statusView.setText(serviceStatus);
        createTimeView.setText(createTime);
    }

    /**
     * Empty overrides, so this page shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCancelSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each mode shows its own toast and posts a different event through the application
        // instance. The fault mode posts a RefreshListEvent with two empty strings, and the
        // install mode posts a SuningEvent with id 52529. finish is called only here, so the page
        // closes only after a successful cancellation.
        if (isFaultService) {
            ToastUtil.showMessage(R.string.fault_service_cancel_success);
            SuningApplication.getInstance().postEvent(new RefreshListEvent("",""));
        } else {
            ToastUtil.showMessage(R.string.install_service_cancel_success);
            SuningApplication.getInstance().postEvent(new SuningEvent(52529));
        }
        finish();
    }

    @Override
    public void showFailure(HandleInstallServiceResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26977, new Class[]{HandleInstallServiceResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Message display is handed to MSTNetBackUtils; the page stays open with the entered cause
        // intact.
        MSTNetBackUtils.showFailedMessage(result);
    }

    @Override
    public boolean onBackKeyPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26978, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Records the back tap, then returns the base class's result unchanged.
        StatisticsToolsUtil.setClickEvent("点击返回", "1650101");
        return super.onBackKeyPressed();

    }

    @Override
    public String getStatisticsTitle() {
        // Page title reported to the statistics tools.
        return "取消安装服务_165";
    }
}
