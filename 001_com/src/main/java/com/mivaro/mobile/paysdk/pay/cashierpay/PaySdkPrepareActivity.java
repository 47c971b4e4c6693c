/*
 * Base activity for the pay SDK's prepare screen. It restores its launch parameters and shows a
 * loading view. Before loading, it decides whether a business permission dialog or a system
 * request for the phone-state permission must come first. It then routes the prepay response into
 * single-click pay outcomes. onCreate fills paramBundle, sets the app id, then calls initView and
 * the subclass's initData; when isPermissionPassed returns false, work resumes later through a
 * listener or onReqPermissionPassed. Two stored preference flags record whether the user confirmed
 * or canceled the business dialog, and they suppress later prompts.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.SessionManager;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.password.change_guide.PayPwdChangeGuideManager;
import com.mivaro.mobile.paysdk.kernel.utils.ActivityStateUtils;
import com.mivaro.mobile.paysdk.kernel.utils.EncryptConfig;
import com.mivaro.mobile.paysdk.kernel.utils.ErrorTracker;
import com.mivaro.mobile.paysdk.kernel.utils.FingerPrintUtils;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.PermissionChecker2;
import com.mivaro.mobile.paysdk.kernel.view.loading.indicator.LoadingIndicatorStyle;
import com.mivaro.mobile.paysdk.kernel.view.loading.view.LoadingIndicatorView;
import com.mivaro.mobile.paysdk.pay.CashierApplication;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayFailInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayNewLeadInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayPwdInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaySecurity;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaySuccessInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.newActivity.SingleClickPayEnteryActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.singleclickpay.SingleClickPayFragment;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.CustomDialog;
import com.mivaro.mobile.paysdk.pay.common.SingleClickPayToastDialog;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.SdkPreferenceUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.SingleClickErrDialogUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.StringUtil;
import com.mivaro.mobile.paysdk.pay.fastpay.FastPayGuideManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply initData, onReqPermissionPassed and sendCurrentNetReq, which this class calls
 * at fixed points of the permission and response flows.
 */
public abstract class PaySdkPrepareActivity extends BaseActivity {
    private static final String TAG = "PaySdkPrepareActivity";
    /**
     * Read by every PatchProxy guard in this class, including those in its anonymous listeners;
     * when a guard reports isSupported, the guarded method returns the proxied result and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for the runtime READ_PHONE_STATE request and checked again in
     * onRequestPermissionsResult and onActivityResult.
     */
    private static final int REQ_READ_PHONE_STATE_CODE = 1;
    /**
     * 动画旋转图片
     */
    LoadingIndicatorView loadingIndicatorView;
    TextView loadingIndicatorViewTips;
    /**
     * Shown while loading and set INVISIBLE, which keeps its space, while a permission prompt may
     * appear; isPermissionPassed, the dialog buttons and the permission result toggle it.
     */
    LinearLayout loadingLayout;

    /**
     * Launch parameters: the intent extras on first creation, or the saved state after recreation;
     * onSaveInstanceState copies a fixed set of keys back so recreation sees the same values.
     */
    Bundle paramBundle;

    /**
     * Called when the user gets past a business permission dialog, so the caller can go on loading
     * without waiting for a system permission answer.
     */
    protected interface OnCustomPermissionListener{
        void onCustomAgree();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the patch proxy handles the call, the whole setup below is skipped, including
        // super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13553, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paysdk_activity_prepare);

        // A non-null savedInstanceState means the activity is being recreated, so the values saved
        // in onSaveInstanceState take precedence over the original intent.
        if (savedInstanceState == null) {
            paramBundle = getIntent().getExtras();
        } else {
            paramBundle = savedInstanceState;
        }
        // With neither extras nor saved state there is no order to work on, so the SDK exits with
        // ERROR before initView, which reads paramBundle and would throw on null.
        if (paramBundle == null) {
            SDKUtils.exitSDK(SNPay.SDKResult.ERROR);
            return;
        }
        // A missing appId falls back to a fixed default, so StringUtil always holds some app id
        // after onCreate.
        if (paramBundle.containsKey("appId")) {
            StringUtil.setAppId(paramBundle.getString("appId"));
        } else {
            StringUtil.setAppId("120001");
        }
        // initView runs first so that loadingLayout and the tips are bound before the subclass's
        // initData runs, for example if it calls isPermissionPassed, which uses loadingLayout.
        initView();
        initData();
    }

    /**
     * Subclass hook that starts the actual work; onCreate calls it, and onActivityResult calls it
     * again when a child screen returns result code 1.
     */
    public abstract void initData();

    /**
     * Returns true when loading can start now, with loadingLayout shown, and false when a business
     * dialog or system request is pending; work then resumes through the listener or
     * onRequestPermissionsResult. Example: permission not granted, both flags false, tips enabled
     * and requests allowed, so the dialog opens with isPassed false and false is returned; if the
     * user confirms, the system request follows and its answer reaches onReqPermissionPassed.
     */
    public boolean isPermissionPassed(final OnCustomPermissionListener onCustomPermissionListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onCustomPermissionListener}, this, changeQuickRedirect, false, 13554, new Class[]{OnCustomPermissionListener.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (PermissionChecker2.hasPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE })) {
            // The user already confirmed the business dialog earlier, so loading starts without
            // asking again.
            if (SdkPreferenceUtil.getBoolean(CashierApplication.getInstance(), "businessPermissionSwitch", false)) {
                LogUtils2.log("PaySdkPrepareActivity", "isPermissionPassed 1");
                loadingLayout.setVisibility(View.VISIBLE);
                EncryptConfig.init(getApplicationContext());
                return true;
            } else {
                // The permission is granted but the dialog was never confirmed; it is shown only
                // when both tip switches are on and the user never canceled it. Because isPassed
                // is true, confirming just continues through the listener without a system
                // request.
                if(EncryptConfig.isPermissionTipEnabled() && EncryptConfig.isGrantedPermissionTipEnabled() && !SdkPreferenceUtil.getBoolean(CashierApplication.getInstance(), "businessPermissionCancelSwitch", false)){
                    LogUtils2.log("PaySdkPrepareActivity", "isPermissionPassed 2");
                    showBusinessPermissionDialog(true, onCustomPermissionListener);
                    return false;
                }else {
                    LogUtils2.log("PaySdkPrepareActivity", "isPermissionPassed 3");
                    loadingLayout.setVisibility(View.VISIBLE);
                    EncryptConfig.init(getApplicationContext());
                    return true;
                }
            }
        } else {
//            如果用户点击了取消就不要再提示用户弹框了  减少弹框次数
            if (SdkPreferenceUtil.getBoolean(CashierApplication.getInstance(), "businessPermissionCancelSwitch", false)) {
                LogUtils2.log("PaySdkPrepareActivity", "isPermissionPassed 4");
                loadingLayout.setVisibility(View.VISIBLE);
                EncryptConfig.init(getApplicationContext());
                return true;
            }
            // The loading view is hidden so a dialog or the system prompt is not drawn over a
            // spinner.
            loadingLayout.setVisibility(View.INVISIBLE);
            boolean businessPermissionSwitch;
            boolean businessPermissionCancelSwitch;
            // switchFlag is true once the user has answered the business dialog either way. The
            // cancel flag is known to be false at this point, so in practice it mirrors
            // businessPermissionSwitch.
            boolean switchFlag = false;
            businessPermissionSwitch = SdkPreferenceUtil.getBoolean(CashierApplication.getInstance(), "businessPermissionSwitch", false);
            businessPermissionCancelSwitch = SdkPreferenceUtil.getBoolean(CashierApplication.getInstance(), "businessPermissionCancelSwitch", false);
            if (businessPermissionSwitch || businessPermissionCancelSwitch) {
                switchFlag = true;
            }
            LogUtils2.log("PaySdkPrepareActivity", "isPermissionPassed 5:" + businessPermissionSwitch + ":" + businessPermissionCancelSwitch);

            if (PermissionChecker2.canRequestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE })) {
                // The business dialog comes first when tips are enabled and the user never
                // answered it; with isPassed false, its confirm button issues the system request.
                if (EncryptConfig.isPermissionTipEnabled() && !switchFlag) {
                    LogUtils2.log("PaySdkPrepareActivity", "isPermissionPassed 6");
                    showBusinessPermissionDialog(false, onCustomPermissionListener);
                    return false;
                } else {
                    LogUtils2.log("PaySdkPrepareActivity", "isPermissionPassed 7");
                    // When SessionManager already records the permission as handled in this
                    // session, loading proceeds without another system request.
                    if(SessionManager.isPermissionHandled()){
                        loadingLayout.setVisibility(View.VISIBLE);
                        return true;
                    }
                    // The answer arrives in onRequestPermissionsResult, which shows loading and
                    // calls onReqPermissionPassed.
                    ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE }, REQ_READ_PHONE_STATE_CODE);
                    return false;
                }
            } else {
                // When canRequestPermissions reports false, no system request is made on this
                // branch; the user either sees the business dialog or loading goes on.
                if (EncryptConfig.isPermissionTipEnabled() && !switchFlag) {
                    LogUtils2.log("PaySdkPrepareActivity", "isPermissionPassed 8");
                    // With isPassed false, the confirm button issues the system request instead of
                    // calling a listener, so this wrapper runs only from the cancel button. It
                    // marks the permission handled and shows loading before passing on to the
                    // caller's listener.
                    showBusinessPermissionDialog(false, new OnCustomPermissionListener() {
                        @Override
                        public void onCustomAgree() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13574, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            SessionManager.setPermissionHandled(true);
                            loadingLayout.setVisibility(View.VISIBLE);
                            if (onCustomPermissionListener != null) {
                                onCustomPermissionListener.onCustomAgree();
                            }
                        }
                    });
                    return false;
                } else {
                    LogUtils2.log("PaySdkPrepareActivity", "isPermissionPassed 9");
                    // Marking the permission handled lets later calls in the session skip the
                    // system request through isPermissionHandled.
                    SessionManager.setPermissionHandled(true);
                    loadingLayout.setVisibility(View.VISIBLE);
                    return true;
                }
            }
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13555, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingIndicatorView = findViewById(R.id.sheet_pay_init_pb);
        loadingIndicatorViewTips = findViewById(R.id.sheet_pay_init_tips);
        loadingLayout = findViewById(R.id.pay_loading_logo);
        LoadingIndicatorStyle style = new LoadingIndicatorStyle();
        // The indicator size is 6 dp converted to pixels with the display density; for example, a
        // density of 2.0 gives 12 px.
        style.setSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, CashierApplication.getInstance().getResources().getDisplayMetrics()));
        loadingIndicatorView.setIndicator(style);
        // Single-click orders get their own icon and tips text; any other order, including one
        // with no orderInfo key, uses the standard icon and tips.
        if (paramBundle.containsKey("orderInfo")) {
            if (FunctionUtils.isSingleClickPay(paramBundle.getString("orderInfo"))) {//一键支付
                Drawable drawable = this.getResources().getDrawable(R.drawable.sheet_pay_tv_onepay);
                loadingIndicatorViewTips.setText(EncryptConfig.getSingleClickLoadingTips());
                loadingIndicatorViewTips.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                Drawable drawable = this.getResources().getDrawable(R.drawable.sheet_pay_tv);
                loadingIndicatorViewTips.setText(EncryptConfig.getLoadingTips());
                loadingIndicatorViewTips.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        } else {
            Drawable drawable = this.getResources().getDrawable(R.drawable.sheet_pay_tv);
            loadingIndicatorViewTips.setText(EncryptConfig.getLoadingTips());
            loadingIndicatorViewTips.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    /**
     * Called after the system permission answer: exit is false when the permission was granted,
     * and true when it was denied, in which case the permission has already been marked handled.
     */
    public abstract void onReqPermissionPassed(boolean exit);

    /**
     * 业务权限提示
     */
    private void showBusinessPermissionDialog(final boolean isPassed, final OnCustomPermissionListener onCustomPermissionListener) {
        if (PatchProxy.proxy(new Object[] {Byte.valueOf(isPassed ? (byte) 1 : (byte) 0), onCustomPermissionListener}, this, changeQuickRedirect, false, 13556, new Class[]{boolean.class, OnCustomPermissionListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // Records an exposure event, then builds a two-button dialog. Cancel stores
        // businessPermissionCancelSwitch and confirm stores businessPermissionSwitch; both flags
        // persist through SdkPreferenceUtil and change later outcomes of isPermissionPassed.
        ErrorTracker.trackExposure(getPermissionMap());
        Bundle args = new Bundle();
        CustomDialog.setLeftBtnTxt(args, R.string.paysdk_cancel);
        CustomDialog.setRightBtnTxt(args, R.string.paysdk_confrim);
        CustomDialog.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13575, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ErrorTracker.trackClick(getPermissionCancelMap());
                CustomDialog.dismissDialog();
                // Stored so that later calls skip the dialog and load without the permission; the
                // listener is still called, so the cancel button also lets loading continue.
                SdkPreferenceUtil.putBoolean(CashierApplication.getInstance(), "businessPermissionCancelSwitch", true);
                loadingLayout.setVisibility(View.VISIBLE);
                if (onCustomPermissionListener != null) {
                    onCustomPermissionListener.onCustomAgree();
                }
            }
        });
        CustomDialog.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13576, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ErrorTracker.trackClick(getPermissionClickMap());
                CustomDialog.dismissDialog();
                SdkPreferenceUtil.putBoolean(CashierApplication.getInstance(), "businessPermissionSwitch", true);
                // isPassed true means the system permission is already granted, so confirming just
                // continues. Otherwise confirming leads to the system request, whose answer
                // arrives in onRequestPermissionsResult.
                if (isPassed) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    if (onCustomPermissionListener != null) {
                        onCustomPermissionListener.onCustomAgree();
                    }
                } else {
                    ActivityCompat.requestPermissions(PaySdkPrepareActivity.this, new String[] { Manifest.permission.READ_PHONE_STATE }, REQ_READ_PHONE_STATE_CODE);
                }
            }
        });

        View inflate = getLayoutInflater().inflate(R.layout.paysdk_dialog_authority, null);
        TextView title = inflate.findViewById(R.id.paysdk_dialog_authority_title);
        TextView subTitle = inflate.findViewById(R.id.paysdk_dialog_authority_subtitle);
        TextView desc = inflate.findViewById(R.id.paysdk_dialog_authority_desc);
        // Texts from EncryptConfig replace the layout's defaults one by one, and only when
        // non-empty; a null map keeps all three defaults.
        if (EncryptConfig.getPermissionDialogTexts() != null) {
            String titleText = (String) EncryptConfig.getPermissionDialogTexts().get("title");
            String subTitleText = (String) EncryptConfig.getPermissionDialogTexts().get("subTitle");
            String descText = (String) EncryptConfig.getPermissionDialogTexts().get("desc");
            if (!TextUtils.isEmpty(titleText)) {
                title.setText(titleText);
            }
            if (!TextUtils.isEmpty(subTitleText)) {
                subTitle.setText(subTitleText);
            }
            if (!TextUtils.isEmpty(descText)) {
                desc.setText(descText);
            }
        }
        CustomDialog.setContentLayoutView(inflate);
        CustomDialog.show(getSupportFragmentManager(), args);
    }

    /**
     * Fixed tracking ids sent with the dialog's exposure event.
     */
    private Map<String, String> getPermissionMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13557, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageid", "JR010101004100090001");
        map.put("modid", "div20191211161456534");
        map.put("eleid", "pit20191211161624123");
        return map;
    }

    /**
     * Tracking ids sent when the confirm button is clicked.
     */
    private Map<String, String> getPermissionClickMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13558, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageid", "JR010101004100090001");
        map.put("modid", "div20191211161456534");
        map.put("eleid", "pit20191211161624123");
        return map;
    }

    /**
     * Tracking ids sent when the cancel button is clicked; only eleid differs from the other two
     * maps.
     */
    private Map<String, String> getPermissionCancelMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13559, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageid", "JR010101004100090001");
        map.put("modid", "div20191211161456534");
        map.put("eleid", "pit20191211161610272");
        return map;
    }

    /**
     * Subclass hook that repeats the current cashier request; checkChangePwdInfo calls it after
     * the password-change guide ends with SUCCESS or FAILURE.
     */
    public abstract void sendCurrentNetReq();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 13560, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Only the keys below survive recreation, because onCreate then reads paramBundle from
        // this state; any other launch extra is not carried over.
        if (paramBundle != null) {
            if (paramBundle.containsKey("appId")) {
                outState.putString("appId", paramBundle.getString("appId"));
            }
            if (paramBundle.containsKey("moduleName")) {
                outState.putString("moduleName", paramBundle.getString("moduleName"));
            }
            if (paramBundle.containsKey("merchantOrderIds")) {
                outState.putStringArray("merchantOrderIds", paramBundle.getStringArray("merchantOrderIds"));
            }
            if (paramBundle.containsKey("payOrderId")) {
                outState.putString("payOrderId", paramBundle.getString("payOrderId"));
            }
            if (paramBundle.containsKey("businessType")) {
                outState.putString("businessType", paramBundle.getString("businessType"));
            }
            if (paramBundle.containsKey("orderInfo")) {
                outState.putString("orderInfo", paramBundle.getString("orderInfo"));
            }
            if (paramBundle.containsKey("AccountType")) {
                outState.putString("AccountType", paramBundle.getString("AccountType"));
            }
            if (paramBundle.containsKey("order_two_pairs")) {
                outState.putString("order_two_pairs", paramBundle.getString("order_two_pairs"));
            }
        }
    }

    @Override
    public void addFragment(Fragment fragment, String tag, boolean addToBackStack) {
        if (PatchProxy.proxy(new Object[]{fragment, tag, Byte.valueOf(addToBackStack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13561, new Class[]{Fragment.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fragment is added into layout_frament rather than replacing what is there, so
        // earlier content stays beneath it. commitAllowingStateLoss lets the commit go through
        // even after state has been saved.
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        mTransaction.add(R.id.layout_frament, fragment, tag);
        if (addToBackStack) {
            mTransaction.addToBackStack(null);
        }
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 13562, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A canceled result under the permission request code is ignored. Any other result, under
        // any request code, is judged by resultCode alone: 1 reruns initData, and every other
        // value exits with ABORT; for example, RESULT_OK (-1) from a child screen exits.
        if (requestCode == REQ_READ_PHONE_STATE_CODE && resultCode == Activity.RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == 1) {
            initData();
        } else {
            SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(requestCode), permissions, grantResults }, this, changeQuickRedirect, false, 13563, new Class[] { Integer.TYPE, String[].class, int[].class }, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_READ_PHONE_STATE_CODE) {
            // Counted as granted only when exactly one result came back and it is
            // PERMISSION_GRANTED; an empty result array counts as denied.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadingLayout.setVisibility(View.VISIBLE);
                onReqPermissionPassed(false);
            } else {
                // A denial is recorded in SessionManager so later isPermissionPassed calls in the
                // session go on without asking again; loading still continues, with exit set to
                // true.
                SessionManager.setPermissionHandled(true);
                loadingLayout.setVisibility(View.VISIBLE);
                onReqPermissionPassed(true);
            }
        }
    }

    /**
     * Returns true only when the response asks for a password change, that is, ifChangePwd is
     * exactly "0"; the guide's callback then either repeats the request or exits. A null response,
     * null change info, or an empty or other value returns false and launches nothing.
     */
    public boolean checkChangePwdInfo(CashierResponseInfoBean responseBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{responseBean}, this, changeQuickRedirect, false, 13564,
                new Class[]{CashierResponseInfoBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (responseBean == null || responseBean.getChangePwdInfo() == null
                || TextUtils.isEmpty(responseBean.getChangePwdInfo().getIfChangePwd()) || !"0".equals(responseBean.getChangePwdInfo().getIfChangePwd())) {
            return false;
        }
        Bundle args = new Bundle();
        // Only the operation token from the response is handed to the guide.
        args.putString("operationTokenNo", responseBean.getOperationTokenNo());
        PayPwdChangeGuideManager.getInstance().launch(PaySdkPrepareActivity.this, args, new PayPwdChangeGuideManager.ChangeCallback() {
            @Override
            public void onOnPwdChangeCallBack(KernelConfig.SDKResult sdkResult) {
                if (PatchProxy.proxy(new Object[] { sdkResult }, this, changeQuickRedirect, false, 13577, new Class[] { KernelConfig.SDKResult.class }, Void.TYPE).isSupported) {
                    return;
                }
                // Both SUCCESS and FAILURE reload the cashier by repeating the request, ABORT
                // exits the SDK, and any other result does nothing.
                if (KernelConfig.SDKResult.SUCCESS.equals(sdkResult)) {
                    ErrorTracker.trackEvent("风控改密成功重启渲染收银台");
                    sendCurrentNetReq();
                } else if (KernelConfig.SDKResult.FAILURE.equals(sdkResult)) {
                    ErrorTracker.trackEvent("风控改密失败重启渲染收银台");
                    sendCurrentNetReq();
                } else if (KernelConfig.SDKResult.ABORT.equals(sdkResult)) {
                    SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
                }
            }
        });
        return true;
    }

    /**
     * Shows a non-cancelable alert whose single button opens the app settings and exits the SDK
     * with ABORT, so the dialog cannot be dismissed without leaving.
     */
    private void showDeniedAlert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtils2.log(this.getClass().getSimpleName(), "showDeniedAlert");

        Bundle args = new Bundle();
        CustomDialog.setLeftBtnTxt(args, "去设置");
        CustomDialog.setContent(args, "手机识别码权限被关闭，请开启权限后重试");
        CustomDialog.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13578, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                CustomDialog.dismissDialog();
                ActivityStateUtils.openSettings(PaySdkPrepareActivity.this);
                SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
            }
        });
        CustomDialog dialog = CustomDialog.show(getSupportFragmentManager(), args);
        dialog.setCancelable(false);

    }

    /**
     * Dispatches on payResultScene: "1" success, "2" guide, "3" failure and "4" extra
     * verification. It returns false for a null or unknown scene, and true for scenes 1 to 4, even
     * for scene "2" with a null result, where nothing happens. mPrepayData must not be null, since
     * it is read at once.
     */
    public boolean executeNewSingleClickPay(CashierResponseInfoBean mPrepayData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mPrepayData}, this, changeQuickRedirect, false, 13566, new Class[]{CashierResponseInfoBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mPrepayData.getPayResultScene() == null) {
            return false;
        }
        SingleClickPayResult singleClickPayResult = mPrepayData.getSingleClickPayResult();
        if ("1".equals(mPrepayData.getPayResultScene())) {
            executeNewSinglePaySuccess(mPrepayData);
        } else if ("2".equals(mPrepayData.getPayResultScene())) {
            if (singleClickPayResult != null) {
                // Scenes "2" and "4" record the pay order id in SNPay before moving on, when order
                // info is present.
                if (mPrepayData.getOrderInfo() != null) {
                    SNPay.getInstance().setPayOrderId(mPrepayData.getOrderInfo().getPayOrderId());
                }
                toNewFastPayGuide(singleClickPayResult.getSecurity(), singleClickPayResult.getSingleClickPayLeadInfo());
            }
        } else if ("3".equals(mPrepayData.getPayResultScene())) {
            // A scene "3" response without fail info has nothing to show, so the SDK exits with
            // ABORT.
            if (singleClickPayResult == null || singleClickPayResult.getCyclePayFailInfo() == null) {
                SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
            } else {
                executeSinglePayFail(singleClickPayResult.getCyclePayFailInfo());
            }
        } else if ("4".equals(mPrepayData.getPayResultScene())) {
            if (mPrepayData.getOrderInfo() != null) {
                SNPay.getInstance().setPayOrderId(mPrepayData.getOrderInfo().getPayOrderId());
            }
            toSingleClickPayAuth(mPrepayData);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Without a single-click result the payment is reported as SUCCESS right away. Otherwise, when
     * success info exists, a toast shows the promotion text and final channel with a duration of
     * 3000; executeSuccessAndLead runs when it ends, or at once when there is no success info.
     */
    public void executeNewSinglePaySuccess(CashierResponseInfoBean mPrepayData) {
        if (PatchProxy.proxy(new Object[]{mPrepayData}, this, changeQuickRedirect, false, 13567, new Class[]{CashierResponseInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mPrepayData.getSingleClickPayResult() == null) {
            SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
            return;
        }
        SingleClickPaySuccessInfo successInfo = mPrepayData.getSingleClickPayResult().getPaySuccessInfo();
        final SingleClickPayNewLeadInfo singleClickPayNewLeadInfo = mPrepayData.getSingleClickPayResult().getSingleClickPayLeadInfo();
        // Only the DirectPayPrepareActivity subclass stores the success URL and pay order id in
        // SNPay here; the URL is set only when non-empty.
        if (this instanceof DirectPayPrepareActivity) {
            if (!TextUtils.isEmpty(mPrepayData.getPaySuccessUrl())) {
                SNPay.getInstance().setPaySuccessUrl(mPrepayData.getPaySuccessUrl());
            }
            if (mPrepayData.getOrderInfo() != null) {
                SNPay.getInstance().setPayOrderId(mPrepayData.getOrderInfo().getPayOrderId());
            }
        }
        if (successInfo != null) {
            Bundle args = new Bundle();
            args.putString("money", successInfo.getPromotionDesc());
            args.putString("channel", successInfo.getFinalPayChannel());
            SingleClickPayToastDialog.show(getSupportFragmentManager(), args, 3000, new SingleClickPayToastDialog.TimeEndListener() {
                @Override
                public void timeEnd() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13579, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    executeSuccessAndLead(singleClickPayNewLeadInfo);
                }
            });
        } else {
            executeSuccessAndLead(singleClickPayNewLeadInfo);
        }

    }

    /**
     * Lead info hands control to FastPayGuideManager with its lead type; without lead info the SDK
     * exits with SUCCESS.
     */
    private void executeSuccessAndLead(SingleClickPayNewLeadInfo singleClickPayNewLeadInfo) {
        if (PatchProxy.proxy(new Object[]{singleClickPayNewLeadInfo}, this, changeQuickRedirect, false, 13568, new Class[]{SingleClickPayNewLeadInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (singleClickPayNewLeadInfo != null) {
            FastPayGuideManager.getInstance().startGuide(PaySdkPrepareActivity.this, singleClickPayNewLeadInfo.getLeadType(), singleClickPayNewLeadInfo);
        } else {
            SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
        }
    }

    /**
     * Does nothing in this class; scene "2" calls it with the security and lead info, so a
     * subclass has to override it for that scene to show anything.
     */
    public void toNewFastPayGuide(SingleClickPaySecurity security, SingleClickPayNewLeadInfo newLeadInfo) {
    }

    public void executeSinglePayFail(SingleClickPayFailInfo singleClickPayFailInfo) {
        if (PatchProxy.proxy(new Object[]{singleClickPayFailInfo}, this, changeQuickRedirect, false, 13569, new Class[]{SingleClickPayFailInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The failure dialog is shown over this screen; what happens after it closes is left to
        // SingleClickErrDialogUtils.
        SingleClickErrDialogUtils.showSingleClickPayFail(getSupportFragmentManager(), singleClickPayFailInfo);
    }

    /**
     * Security type "1" leads to fingerprint or password checking and "2" leads to SMS checking. A
     * null result, null security or any other type returns silently and leaves the screen as it
     * is.
     */
    private void toSingleClickPayAuth(CashierResponseInfoBean mPrepayData) {
        if (PatchProxy.proxy(new Object[]{mPrepayData}, this, changeQuickRedirect, false, 13570, new Class[]{CashierResponseInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        SingleClickPayResult singleClickPayResult = mPrepayData.getSingleClickPayResult();
        if (singleClickPayResult == null) {
            return;
        }
        SingleClickPaySecurity singleClickPaySecurity = singleClickPayResult.getSecurity();
        if (singleClickPaySecurity == null) {
            return;
        }
        if ("1".equals(singleClickPaySecurity.getSecurityType())) {
            singleClickPayPwdAuth(mPrepayData, singleClickPaySecurity.getOcpayPwd());
        } else if ("2".equals(singleClickPaySecurity.getSecurityType())) {
            singleClickPaySmsAuth(mPrepayData, singleClickPaySecurity);
        }
    }

    private void singleClickPayPwdAuth(CashierResponseInfoBean prepayInfoBean, SingleClickPayPwdInfo singleClickPayPwdInfo) {
        if (PatchProxy.proxy(new Object[]{prepayInfoBean, singleClickPayPwdInfo}, this, changeQuickRedirect, false, 13571, new Class[]{CashierResponseInfoBean.class, SingleClickPayPwdInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fingerprint is used only when the password info asks for it, FingerPrintUtils reports
        // state 2 for its token, and getIfaaServerResponse is non-empty; in every other case
        // password entry is used instead.
        if (singleClickPayPwdInfo.isFingerprint()) {
            if (FingerPrintUtils.getFingerprintState(1, singleClickPayPwdInfo.getFingerPrintToken()) == 2 && !TextUtils.isEmpty(singleClickPayPwdInfo.getIfaaServerResponse())) {
                SingleClickPayFragment singleClickPayFragment = new SingleClickPayFragment();
                Bundle bundle = new Bundle();
                // The fragment receives the whole response and the password info, plus isPreEbuy,
                // which is true only for the DirectPayPrepareActivity subclass.
                bundle.putParcelable("cashierPrepaResponseInfoBean", prepayInfoBean);
                bundle.putParcelable("singleClickPayPwdInfo", singleClickPayPwdInfo);
                if (this instanceof DirectPayPrepareActivity) {
                    bundle.putBoolean("isPreEbuy", true);
                } else {
                    bundle.putBoolean("isPreEbuy", false);
                }
                singleClickPayFragment.setArguments(bundle);
                // The fragment is added with back-stack entry, so pressing back removes it and
                // shows this screen again.
                addFragment(singleClickPayFragment, SingleClickPayFragment.class.getSimpleName(), true);
            } else {
                toSingleClickPayPwd(prepayInfoBean);
            }
        } else {
            toSingleClickPayPwd(prepayInfoBean);
        }

    }

    private void toSingleClickPayPwd(CashierResponseInfoBean prepayInfoBean) {
        if (PatchProxy.proxy(new Object[]{prepayInfoBean}, this, changeQuickRedirect, false, 13572, new Class[]{CashierResponseInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Password entry runs in its own activity with the whole response and the isPreEbuy flag;
        // this screen finishes right after, so back does not return to it.
        Intent intent = new Intent(this, SingleClickPayEnteryActivity.class);
        intent.putExtra("cashierBean", prepayInfoBean);
        if (this instanceof DirectPayPrepareActivity) {
            intent.putExtra("isPreEbuy", true);
        } else {
            intent.putExtra("isPreEbuy", false);
        }
        startActivity(intent);
        finish();
    }

    private void singleClickPaySmsAuth(CashierResponseInfoBean mPrepayData, SingleClickPaySecurity singleClickPaySecurity) {
        if (PatchProxy.proxy(new Object[]{mPrepayData, singleClickPaySecurity}, this, changeQuickRedirect, false, 13573, new Class[]{CashierResponseInfoBean.class, SingleClickPaySecurity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the SMS info from the security block goes to the check activity, unlike the
        // password path, which passes the whole response; this screen then finishes.
        Intent intent = new Intent(this, SingleClickPaySmsCheckActivity.class);
        intent.putExtra("singleClickPaySmsInfo", singleClickPaySecurity.getOcpaySms());
        startActivity(intent);
        finish();
    }
}
