/*
 * Lets a user cancel one after-sale service: it shows the service name, code, status and creation
 * time from the intent, takes a cancel reason and asks CancelServicePresenter to cancel. The
 * serviceType extra picks the variant. "4" and "5" each get their own title, confirm dialog, click
 * events, page title and success toast, and every other value, null included, uses the install
 * variant, which cancels without a dialog. Results come back through the HandleAfterServiceView
 * methods: onCancelSuccess shows a toast, posts an app-wide SuningEvent and finishes, and
 * showHandleResult passes the result to MSTNetBackUtils.showFailedMessage.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.ui;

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
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.presenter.CancelServicePresenter;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.HandleAfterServiceView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

public class MSTCancelServiceActivity extends SuningActivity implements HandleAfterServiceView {
    /**
     * Robust patch hook for the activity's own methods; each anonymous listener below has a
     * separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView nameView;
    private TextView serviceCodeView;
    private TextView statusView;
    private TextView createTimeView;
    private EditText cancelCauseInput;
    private TextView wordCountView;
    private TextView confirmButton;
    /**
     * These empty-string defaults last only while there is no intent, because readIntentExtras
     * overwrites them with getStringExtra results, which are null for missing keys.
     */
    private String serviceCode = "", orderItemCode = "";
    private String orderCode = "";
    /**
     * Compared only with "4" and "5"; any other value, including null or empty, selects the
     * install variant everywhere in this class.
     */
    private String serviceType = "";
    /**
     * Display-only values that readIntentExtras copies into the header views; they stay null
     * without an intent.
     */
    private String serviceName, serviceStatus, createTime;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter; the listeners below cast the inherited presenter field to
        // CancelServicePresenter.
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A patch that supports onCreate replaces the whole method, super.onCreate included.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25841, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_install_service, true);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // bindViews must precede setListeners and readIntentExtras, which both use the bound
        // views, and readIntentExtras must precede the title choice because it sets serviceType.
        bindViews();
        setListeners();
        readIntentExtras();
        // Without readIntentExtras running first, serviceType would still be empty here and the
        // install title would always show.
        if ("4".equals(serviceType)) {
            setHeaderTitle(R.string.cancle_teardown_service);
        } else if ("5".equals(serviceType)) {
            setHeaderTitle(R.string.cancle_fault_service);
        } else {
            setHeaderTitle(R.string.cancle_install_service);
        }
    }

    public CancelServicePresenter buildPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25842, new Class[0], CancelServicePresenter.class);
        if (proxyResult.isSupported) {
            return (CancelServicePresenter) proxyResult.result;
        }
        // Passes this activity, which implements HandleAfterServiceView, to the presenter.
        return new CancelServicePresenter(this);
    }

    private void bindViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25843, new Class[0], Void.TYPE).isSupported) {
            // These ids must exist in activity_cancel_install_service, or findViewById returns
            // null and the listener and text calls fail.
            confirmButton = (TextView) findViewById(R.id.tv_confirm_commit);
            wordCountView = (TextView) findViewById(R.id.tv_txt_num);
            cancelCauseInput = (EditText) findViewById(R.id.et_detail_cancel_cause);
            createTimeView = (TextView) findViewById(R.id.tv_establish_time);
            statusView = (TextView) findViewById(R.id.tv_service_status);
            serviceCodeView = (TextView) findViewById(R.id.tv_service_code);
            nameView = (TextView) findViewById(R.id.tv_name);
        }
    }

    private void setListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25844, new Class[0], Void.TYPE).isSupported) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                // A patch hook for this anonymous listener alone, separate from the activity's.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25851, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Types "4" and "5" only log and open a confirm dialog whose confirm
                        // button cancels; every other type cancels at once without asking.
                        if ("4".equals(serviceType)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_TEARDOWN_CONFIRM);
                            showCancelConfirm(getString(R.string.teardown_service_confirm));
                        } else if ("5".equals(serviceType)) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_FAULT_CONFIRM);
                            showCancelConfirm(getString(R.string.fault_service_confirm));
                        } else {
                            // The reason is sent exactly as typed, even when empty; this method
                            // checks neither length nor blankness.
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_INSTALL_CONFIRM);
                            ((CancelServicePresenter) presenter).cancelService(orderItemCode, serviceCode, cancelCauseInput.getText().toString());
                        }
                    }
                }
            });
            cancelCauseInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25852, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        // Logs only when the field gains focus, not when it loses it.
                        if (hasFocus) {
                            if ("4".equals(serviceType)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_TEARDOWN_CAUSE_FOCUS);
                            } else if ("5".equals(serviceType)) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_FAULT_CAUSE_FOCUS);
                            } else {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_INSTALL_CAUSE_FOCUS);
                            }
                        }
                    }
                }
            });
            // Only afterTextChanged does work; the other two callbacks are empty.
            cancelCauseInput.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 25853, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Shows the typed length over 100; for example, "abc" gives "3/100". The
                    // length counts UTF-16 chars, and nothing here blocks input past 100.
                    String constraintStr = s.toString();
                    if (TextUtils.isEmpty(constraintStr)) {
                        wordCountView.setText("0/100");
                    } else {
                        wordCountView.setText(constraintStr.length() + "/" + 100);
                    }
                }
            });
        }
    }

    private void showCancelConfirm(String cancelText) {
        if (!PatchProxy.proxy(new Object[]{cancelText}, this, changeQuickRedirect, false, 25845, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Only the confirm label is paired with a listener. It reads the reason when tapped,
            // not when the dialog opened, and sends the same cancel request as the install path.
            displayDialog(null, cancelText, getString(R.string.cancel), null, getString(R.string.confirm),
                    new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25854, new Class[]{View.class}, Void.TYPE).isSupported) {
                                ((CancelServicePresenter) presenter).cancelService(orderItemCode, serviceCode, cancelCauseInput.getText().toString());
                            }
                        }
                    });
        }
    }

    private void readIntentExtras() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25846, new Class[0], Void.TYPE).isSupported) {
            // With an intent, each field takes the extra's value, so a missing key turns an
            // empty-string default into null.
            if (getIntent() != null) {
                orderCode = getIntent().getStringExtra("orderCode");
                orderItemCode = getIntent().getStringExtra("orderItemCode");
                serviceCode = getIntent().getStringExtra("service_code");
                serviceType = getIntent().getStringExtra("serviceType");
                serviceName = getIntent().getStringExtra("service_name");
                serviceStatus = getIntent().getStringExtra("service_status");
                createTime = getIntent().getStringExtra("service_create_time");
            }
            // The views are filled even without an intent; in that case they receive the
            // uninitialised name, status and time fields.
            nameView.setText(serviceName);
            serviceCodeView.setText(serviceCode);
            statusView.setText(serviceStatus);
            createTimeView.setText(createTime);
        }
    }

    /**
     * These empty overrides match the empty default hooks in HandleAfterServiceView.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs the exit event for the current variant before super.onDestroy runs.
        if ("4".equals(serviceType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_TEARDOWN_EXIT);
        } else if ("5".equals(serviceType)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_FAULT_EXIT);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CANCEL_INSTALL_EXIT);
        }
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25848, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns a page title string per variant, with the same "4", "5" or other split used
        // throughout the class.
        return "4".equals(serviceType) ? "pageid:lsypos00040_pgcate:10009_pgtitle:取消拆机服务_lsyshopid_roleid" : "5".equals(serviceType) ? "pageid:lsypos00035_pgcate:10009_pgtitle:取消维修服务_lsyshopid_roleid" : "pageid:lsypos00030_pgcate:10009_pgtitle:取消安装服务_lsyshopid_roleid";
    }

    @Override
    public void onCancelSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25849, new Class[0], Void.TYPE).isSupported) {
            // Each variant shows its own toast and posts a SuningEvent with its own id, and the
            // activity finishes in every case.
            if ("4".equals(serviceType)) {
                ToastUtil.showMessage(R.string.teardown_service_cancel_success);
                SuningApplication.getInstance().postEvent(
                        new SuningEvent(52531));
            } else if ("5".equals(serviceType)) {
                ToastUtil.showMessage(R.string.fault_service_cancel_success);
                SuningApplication.getInstance().postEvent(
                        new SuningEvent(52530));
            } else {
                ToastUtil.showMessage(R.string.install_service_cancel_success);
                SuningApplication.getInstance().postEvent(
                        new SuningEvent(52529));
            }
            finish();
        }
    }

    @Override
    public void showHandleResult(HandleAfterServiceResult result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 25850, new Class[]{HandleAfterServiceResult.class}, Void.TYPE).isSupported) {
            // The result's display is left to MSTNetBackUtils, and the screen stays open because
            // nothing here calls finish.
            MSTNetBackUtils.showFailedMessage(result);
        }
    }
}
