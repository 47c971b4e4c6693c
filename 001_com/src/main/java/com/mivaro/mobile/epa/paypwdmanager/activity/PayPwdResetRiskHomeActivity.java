/*
 * Lets the user pick a risk-check method and then set a new pay password, for either a reset or a
 * first-time set. readIntent reads the mode and any delivered option list from the extras, and
 * starts a risk check at once when exactly one option arrives. Otherwise onCreate shows the
 * delivered list or asks the server for one through RmdHelper. riskCheck stores the chosen code in
 * riskCode and hands the device values and callbacks to RiskCheckManager. startPayPwdSet later
 * copies that riskCode into the session JSON for PayPwdSetActivity. onActivityResult turns the
 * child screens' outcomes into SetPayPwdCallback results, going through a fingerprint check when
 * it is enabled.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.epa.fingerprintsdk.util.FpProxyUtils;
import com.mivaro.mobile.epa.kits.utils.LogUtils;
import com.mivaro.mobile.epa.paypwdmanager.AppContext;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.adapter.RiskCheckListAdapter;
import com.mivaro.mobile.epa.paypwdmanager.model.ResetPwdData;
import com.mivaro.mobile.epa.paypwdmanager.request.RmdHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.FingerprintPayHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.PayPwdPrefs;
import com.mivaro.mobile.epa.paypwdmanager.util.ResUtil;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.paypwdmanager.verify.VerifyHelper;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;
import com.mivaro.mobile.epa.riskcheckmanager.RiskCheckManager;
import com.mivaro.mobile.epa.riskcheckmanager.data.RiskDataHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reset pay password home page
 */
public class PayPwdResetRiskHomeActivity extends Activity {
    private static String TAG = "PayPwdResetRiskHomeActivity";
    ListView riskListView;
    private TextView tipsView;
    private TextView manualTipsView;
    private RelativeLayout manualLayout;

    RiskCheckListAdapter riskAdapter;
    private RmdHelper resetController;
    private ResetPwdData resetData;
    /**
     * Defaults to true when the extra is absent; false takes the "set" path, which always queries
     * the server for its option list.
     */
    boolean isReset = true;
    /**
     * Only read when no option list was delivered; if true, the screen shows a manual-help tip
     * instead of querying the server.
     */
    private boolean isListEmpty = false;
    /**
     * Set in onCreate when the delivered list had exactly one item, which readIntent has already
     * sent to riskCheck.
     */
    boolean autoSelected = false;

    RiskDataHelper.RiskData riskCheckResult;

    /**
     * onActivityResult finishes this screen when a child started with this code returns RESULT_OK.
     */
    int requestCode = 123;

    /**
     * These callbacks are field initializers, so they already exist when readIntent calls
     * riskCheck from inside onCreate.
     */
    private RiskCheckManager.RiskCheckCallback riskCheckCallback = new ResetRiskCheckCallbackImpl(this);

    private RiskCheckManager.RiskResultCallback riskCheckListener = new ResetRiskResultCallbackImpl(this);

    private RiskDataHelper.RiskDataCallback deviceValueListener = new ResetRiskDataCallbackImpl(this);

    VerifyHelper.ResultListener resultListener = new ResetResultListenerImpl(this);

    private RmdHelper.RmdCallback resetListener = new ResetRmdCallbackImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate");
        // Runs before setContentView and initViews, so its possible riskCheck call must use only
        // fields, never views.
        readIntent();

        setContentView(R.layout.activity_pay_pwd_riskcheck_home);
        initViews();
        // Both queries below need the controller, so it is built before the mode branch.
        resetController = new RmdHelper();

        riskAdapter = new RiskCheckListAdapter(AppContext.getContext());
        riskListView.setAdapter(riskAdapter);
        riskListView.setOnItemClickListener(itemClickListener);
        if (isReset) {
            // A null reset_data, a null list or an empty list all count as "no options delivered".
            if (resetData == null || resetData.riskList == null || resetData.riskList.size() == 0) {
                LogUtils.d(TAG, "reset pay password");

                if (isListEmpty) {
                    tipsView.setVisibility(View.GONE);
                    riskListView.setVisibility(View.GONE);
                    manualTipsView.setText("请申请客服协助，完成支付密码修改");
                } else {
                    // The loading indicator is shown before the query, and the reply goes to
                    // resetListener.
                    LoadingHelper.getInstance().show(this);
                    resetController.queryResetRiskList(resetListener);
                }
            } else {
                // A single option is never shown, since readIntent has already started the risk
                // check with it. With several options the list is shown for the user to pick one.
                if (resetData.riskList.size() == 1) {
                    autoSelected = true;                    
                } else {
                    riskAdapter.setData(resetData.riskList);
                    riskAdapter.notifyDataSetChanged();
                }
            }

        } else {
            LogUtils.d(TAG, "set pay password");

            LoadingHelper.getInstance().show(this);
            resetController.querySetRiskList(resetListener);
        }

    }

    private void readIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isReset = bundle.getBoolean("isReset", true);
            // May be null when the extra is missing; every later use checks for null first.
            resetData = (ResetPwdData) bundle.getParcelable("reset_data");
            isListEmpty = bundle.getBoolean("isListEmpty", false);
        }
        // A delivered list with a single item starts a risk check with that item's code.
        if (isReset && resetData != null && resetData.riskList != null && resetData.riskList.size() == 1) {
            riskCheck(resetData.riskList.get(0).getRiskCode());
        }
    }

    private void initViews() {
        tipsView = (TextView) findViewById(R.id.list_tips);
        riskListView = (ListView) findViewById(R.id.riskcheck_list);
        findViewById(R.id.back_icon).setOnClickListener(new ResetBackIconClickListener(this));

        manualTipsView = (TextView) findViewById(R.id.manual_tips);
        manualLayout = (RelativeLayout) findViewById(R.id.manual_layout);
        manualLayout.setOnClickListener(new ManualLayoutClickListener(this));
    }

    /**
     * Built at construction, so it already exists when onCreate attaches it to the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ResetItemClickListener(this);

    /**
     * 跳转到输入支付密码界面
     *
     * @param sessionCode
     */
    final void startPayPwdSet(String sessionCode) {
        // sessionCode is parsed as a JSON object, and an empty one gives a new object. riskCode is
        // then added under "code", so {"k":1} with riskCode "R" becomes {"k":1,"code":"R"}.
        // Unparseable text only shows a toast and leaves this screen open.
        try {
            JSONObject jsonObject;
            if (TextUtils.isEmpty(sessionCode)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(sessionCode);
            }

            if (!TextUtils.isEmpty(riskCode)) {
                jsonObject.put("code", riskCode);
            }
            Intent intent = new Intent(PayPwdResetRiskHomeActivity.this, PayPwdSetActivity.class);
            intent.putExtra("sessionJson", jsonObject.toString());
            startActivityForResult(intent, 1002);
        } catch (JSONException e) {
            ToastUtil.show("验证返回数据非法");
        }
    }

    /**
     * Written by riskCheck and read by startPayPwdSet, so riskCheck must run before the password
     * screen is opened.
     */
    String riskCode;

    /**
     * 调用风控sdk
     *
     * @param riskCode 风控代码
     */
    final void riskCheck(String riskCode) {
        // The field is updated before the check starts, so later callbacks see the code that was
        // chosen.
        this.riskCode = riskCode;
        RiskCheckManager riskCheckManager = RiskCheckManager.getInstance();
        boolean isScanDevice = PayPwdManager.getInstance().getDeviceScanner() != null;
        LogUtils.d(TAG, "call RCM setDeviceValues");
        // Device values are pushed before riskCheck, so the check can use them.
        riskCheckManager.setDeviceValues(
            PayPwdPrefs.getDeviceId(),
            PayPwdPrefs.getImsi(),
            PayPwdPrefs.getMacAddress(),
            PayPwdPrefs.getDeviceModel(),
            PayPwdPrefs.getOsVersion(),
            PayPwdPrefs.getAppVersion(),
            PayPwdPrefs.getLongitude(),
            PayPwdPrefs.getLatitude());
        LogUtils.d(TAG, "call RCM riskCheck");
        // The device-value callback is passed only when PayPwdManager has a device scanner;
        // otherwise null is passed.
        riskCheckManager.riskCheck(
            PayPwdPrefs.getSourceType(),
            PayPwdPrefs.getChannelId(),
            this,
            riskCheckListener,
            riskCheckCallback,
            isScanDevice ? deviceValueListener : null,
            this.riskCode,
            false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002 is the code startPayPwdSet uses for PayPwdSetActivity.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                LoadingHelper.getInstance().show(this);
                // The fingerprint step runs only if guide or pay is enabled and the hardware is
                // available with enrolled prints. Otherwise success is reported at once.
                if ((PayPwdManager.getInstance().isFpGuideEnabled() || PayPwdManager.getInstance().isFpPayEnabled())
                        && FpProxyUtils.getInstance().isFingerprintAvailable()
                        && FpProxyUtils.getInstance().hasEnrolledFingerprints()) {
                    FingerprintPayHelper.getInstance().checkFingerprintPay(new FingerprintPayResultCallback());
                } else {
                    finishWithSuccess();
                }
            } else {
                // 1024 reports NEED_LOGON. For the SDK_ANDROID source it also shows a toast and
                // returns; every other case reaches the finish below.
                if (resultCode == 1024) {
                    PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
                    if (setPayPwdCallback != null) {
                        setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.NEED_LOGON, "");
                        if (PayPwdManager.SourceType.SDK_ANDROID.getResult().equals(PayPwdPrefs.getSourceType())) {
                            ToastUtil.show(ResUtil.getString(R.string.ppm_sdk_needlogon));
                            finish();
                            return;
                        }
                    }
                } else if (resultCode == 1025) {
                    // 取消回调
                    PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
                    if (setPayPwdCallback != null) {
                        setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.CANCEL, "");
                    }
                } else {
                    PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
                    if (setPayPwdCallback != null) {
                        setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.FAIL, "");
                    }
                }
                finish();
            }
        }
        // 1003 comes from the fingerprint-opening screen, and any result code there counts as
        // success, because the password is already set.
        if (requestCode == 1003) {
            finishWithSuccess();
        }
        // Only a RESULT_OK from a child started with requestCode 123 finishes this screen here.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Handles the result of the fingerprint check after a successful set. A code of "0" finishes
     * with success, and a message of "-1" opens the fingerprint-opening screen. Every other
     * result, including errors, still reports success, because the password itself was already
     * set.
     */
    public class FingerprintPayResultCallback implements FingerprintPayHelper.FingerprintCallback {

        @Override
        public void onResult(FingerprintPayHelper.FingerprintResult result) {
            LoadingHelper.getInstance().dismiss();
            if ("0".equals(result.resultCode)) {
                finishWithSuccess();
            } else if ("-1".equals(result.resultMessage)) {
                // 没开通指纹支付
                LogUtils.d(TAG, "User hasn't opened fingerprint pay");
                Intent i = new Intent(PayPwdResetRiskHomeActivity.this, PayPwdFPOpenActivity.class);
                startActivityForResult(i, 1003);
            } else {
                finishWithSuccess();
            }
        }

        @Override
        public void onError(FingerprintPayHelper.FingerprintResult result) {
            LoadingHelper.getInstance().dismiss();
            finishWithSuccess();
        }

    }

    /**
     * Reports SUCCESS to the registered callback, if any, and then closes the screen.
     */
    private void finishWithSuccess() {
        PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
        if (setPayPwdCallback != null) {
            setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.SUCCESS, "");
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving this screen with back counts as a CANCEL result for the caller.
        PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
        if (setPayPwdCallback != null) {
            setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.CANCEL, "");
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
