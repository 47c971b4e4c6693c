/*
 * Runs one of two fingerprint-payment flows, chosen by an int extra: enabling fingerprint payment
 * (type 1) or verifying a fingerprint payment (type 2). The enable flow sends a risk request. It
 * may then collect a simple or normal payment password in a dialog, and sends an init request
 * whose result token drives the on-device fingerprint dialog. A final open-verify request
 * completes it. The verify flow sends an init request with a challenge signed over the given token
 * and then shows the fingerprint payment dialog. Both flows finish the activity and report a
 * result enum to the open or verify callback held by the FpProxyUtils singleton.
 */
package com.mivaro.mobile.epa.fingerprintsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.fingerprintsdk.R;
import com.mivaro.mobile.epa.fingerprintsdk.request.OpenFpPayRequester;
import com.mivaro.mobile.epa.fingerprintsdk.request.VerifyFpInitRequester;
import com.mivaro.mobile.epa.fingerprintsdk.util.ActivityUtils;
import com.mivaro.mobile.epa.fingerprintsdk.util.FingerprintDialogUtil;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpProxyUtils;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpSessionInfo;
import com.mivaro.mobile.epa.fingerprintsdk.util.Md5Util;
import com.mivaro.mobile.epa.fingerprintsdk.util.ResourceStrings;
import com.mivaro.mobile.epa.fingerprintsdk.view.FpLoadingDialog;
import com.mivaro.mobile.epa.fingerprintsdk.view.FpNormalPwdDialog;
import com.mivaro.mobile.epa.fingerprintsdk.view.FpSimplePwdDialog;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.epa.kits.utils.LogUtil;
import com.mivaro.mobile.epa.kits.utils.StatusBarUtil;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.epaencryption.RsaEncryptUtil;

import java.net.URLEncoder;

/**
 * 指纹验证主页面
 */

public class FpMainActivity extends Activity {
    /**
     * Tag passed to every LogUtil call in this class.
     */
    private static String logTag = "FpMainActivity";
    /**
     * Compared against the lowercased Build.MANUFACTURER to decide whether the navigation bar is
     * also made transparent.
     */
    private static String xiaomiBrand = "xiaomi";
    /**
     * Flow selector read from the "interfaceTypeKey" extra: 1 enables, 2 verifies, and any other
     * value, including the default 0 when the extra is missing, finishes immediately.
     */
    private int interfaceType;

    //开通指纹支付
    private OpenFpPayRequester fpAuthService;
    /**
     * Shared error callback built together with fpAuthService in initAuthService. It is passed to
     * the risk request, the no-password init request and the open-verify request, so all three map
     * failure statuses the same way.
     */
    private OpenFpPayRequester.OpenErrorCallback authListener;

    //指纹支付验证
    private VerifyFpInitRequester fpVerifyService;
    /**
     * Built together with fpVerifyService in initVerifyService and handed only to the verify init
     * request.
     */
    private VerifyFpInitRequester.VerifyErrorCallback verifyListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every method here starts with this guard: when PatchProxy reports the call as supported,
        // the method's own body is skipped and it returns at once.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6897, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout is set before the window tweaks below, so the status and navigation bar
        // changes apply to a window that already has content.
        setContentView(R.layout.fp_sdk_activity);
        LogUtil.log(logTag, "onCreate");

        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Transparency is applied only on API 24 (N) and later; older devices keep the default
            // bars.
            StatusBarUtil.setStatusBarTransparent(this);
            String brand = Build.MANUFACTURER;
            // The empty check keeps toLowerCase from being called on a null or blank manufacturer
            // string.
            if (!TextUtils.isEmpty(brand)) {
                String lowerCaseBrand = brand.toLowerCase();
                //小米机型设置底部导航栏透明
                if (xiaomiBrand.equals(lowerCaseBrand)) {
                    getWindow().setNavigationBarColor(Color.TRANSPARENT);
                }
            }
            LogUtil.log(logTag, "setTransparentStatusBar");
        }

        // Reset before reading the intent, so a null intent still leaves a defined value.
        interfaceType = 0;

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, which falls to the default branch and finishes without any
            // callback.
            interfaceType = intent.getIntExtra("interfaceTypeKey", 0);
            switch (interfaceType) {
                //开通指纹支付
                case 1:
                    // A missing "hasEnrolledKey" extra defaults to false, so the no-enrolled
                    // dialog is shown instead of a server request.
                    boolean hasEnrolledFpsInDevice = intent.getBooleanExtra("hasEnrolledKey", false);
                    checkFingerprintEnrolled(hasEnrolledFpsInDevice);
                    break;
                //验证指纹支付
                case 2:
                    // A null or empty token is handled inside beginVerify, which then just
                    // finishes.
                    String token = intent.getStringExtra("TokenKey");
                    beginVerify(token);
                    break;
                //未识别
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    /**
     * These lifecycle overrides only forward to super, each behind its own patch guard.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRestart();
    }

    /**
     * 检查指纹是否录入
     */
    private void checkFingerprintEnrolled(boolean hasEnrolledFpsInDevice) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch guard's argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(hasEnrolledFpsInDevice ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6904, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //设备未录入指纹
        if (!hasEnrolledFpsInDevice) {
            // No server request is sent on this path; only the dialog helper is invoked.
            FingerprintDialogUtil.showNoEnrolledDialog(this);
        } else {//有指纹调用开通指纹支付接口 开通指纹支付
            // Must run before sendOpenRiskReq, because it creates both fpAuthService and
            // authListener used on the next lines; without it the call would hit a null requester.
            initAuthService();
            // The loading dialog is shown before the risk request goes out; this method does not
            // dismiss it.
            FpLoadingDialog.getInstance().show(this);
            fpAuthService.sendOpenRiskReq(FpProxyUtils.getInstance().getVersion(), new OpenFpPayRequester.OpenRiskResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRiskResult(boolean needSpassword, String spwdType) {
                    if (PatchProxy.proxy(new Object[]{new Byte(needSpassword ? (byte) 1 : (byte) 0), spwdType}, this, changeQuickRedirect, false, 6917, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // The risk result can arrive after the activity has gone away, so nothing is
                    // shown or finished on an unusable activity.
                    if (ActivityUtils.isActivityUnusable(FpMainActivity.this)) {
                        return;
                    }

                    // spwdType picks the password dialog: "00" simple, "01" normal. For example,
                    // needSpassword true with spwdType "02" ends the flow with FAIL.
                    if (needSpassword) {
                        //需要支付密码
                        if ("00".equals(spwdType)) {
                            showSimplePwdVerify(); //简单密码
                        } else if ("01".equals(spwdType)) {
                            showNormalPwdVerify(); //普通密码
                        } else {
                            // When no password is needed, submitPwdPayment gets an empty password
                            // and type "-1", so it skips encryption and reuses authListener.
                            finishWithResult(FpProxyUtils.OpenFpPayResult.FAIL, "needSpwd but no spwdType");
                        }
                    } else {
                        //无需支付密码
                        submitPwdPayment(needSpassword, "", "-1");
                    }
                }
            }, authListener);
        }
    }

    /**
     * 开通指纹支付服务
     */
    private void initAuthService() {
        // Each call creates a fresh requester and listener, replacing any earlier pair in the
        // fields.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6905, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fpAuthService = new OpenFpPayRequester();
        authListener = new OpenFpPayRequester.OpenErrorCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRetry(String errorMsg) {

            }

            @Override
            public void onFailure(String status) {
                if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 6942, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The raw status string is passed through as the error message.
                finishWithResult(FpProxyUtils.OpenFpPayResult.FAIL, status);
            }

            @Override
            public void onFailureWithReason(String status, String reason) {
                if (PatchProxy.proxy(new Object[]{status, reason}, this, changeQuickRedirect, false, 6943, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty reason or the literal text "null" is replaced with the default
                // server-error string before being reported.
                if (TextUtils.isEmpty(reason) || "null".equals(reason)) {
                    reason = ResourceStrings.getString(R.string.fp_server_error_default);
                }

                //需要重新登录
                if ("5015".equals(status)) {
                    // "5015" maps to NEED_LOGON and "FP02" to SUCCESS, even though it arrives
                    // through the failure callback. For example, status "FP02" with reason "null"
                    // finishes as SUCCESS with the default server-error text. All other statuses
                    // finish as FAIL.
                    finishWithResult(FpProxyUtils.OpenFpPayResult.NEED_LOGON, reason);
                //开通成功
                } else if ("FP02".equals(status)) {
                    finishWithResult(FpProxyUtils.OpenFpPayResult.SUCCESS, reason);
                // 其他异常
                } else {
                    finishWithResult(FpProxyUtils.OpenFpPayResult.FAIL, reason);
                }
            }
        };
    }

    /**
     * 显示简单密码验证
     */
    private void showSimplePwdVerify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The simple-password dialog singleton gets three listeners. Closing reports CANCEL, input
        // submits the password as type "00", and forgot-password routes to handleFindPayPwd.
        FpSimplePwdDialog.getInstance().show(getFragmentManager(), new FpSimplePwdDialog.SimplePwdCloseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClose() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6918, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                finishWithResult(FpProxyUtils.OpenFpPayResult.CANCEL, "close simple pwd verify");
            }
        }, new FpSimplePwdDialog.SimplePwdInputListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onInput(String pwd) {
                if (PatchProxy.proxy(new Object[]{pwd}, this, changeQuickRedirect, false, 6919, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Type "00" makes submitPwdPayment MD5-hash the input before encryption, and later
                // clear or dismiss the simple dialog rather than the normal one.
                submitPwdPayment(true, pwd, "00");
            }
        }, new FpSimplePwdDialog.SimplePwdForgotListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onForgotPwd() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6920, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                handleFindPayPwd();
            }
        });
    }

    /**
     * 显示普通密码验证
     */
    private void showNormalPwdVerify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same wiring as the simple dialog, but the input is submitted as type "01".
        FpNormalPwdDialog.getInstance().show(getFragmentManager(), new FpNormalPwdDialog.NormalPwdCloseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClose() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6921, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                finishWithResult(FpProxyUtils.OpenFpPayResult.CANCEL, "close normal pwd verify");
            }
        }, new FpNormalPwdDialog.NormalPwdInputListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onInput(String pwd) {
                if (PatchProxy.proxy(new Object[]{pwd}, this, changeQuickRedirect, false, 6922, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Type "01" is only URL-encoded and RSA-encrypted, with no hashing.
                submitPwdPayment(true, pwd, "01");
            }
        }, new FpNormalPwdDialog.NormalPwdForgotListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onForgotPwd() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6923, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                handleFindPayPwd();
            }
        });
    }

    /**
     * 处理找回支付密码
     */
    private void handleFindPayPwd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the session source type equals SDK_ANDROID, the SDK shows its own find-password
        // dialog and the activity stays open; otherwise the host app is told via the open
        // callback.
        if (FpProxyUtils.SourceType.SDK_ANDROID.getResult().equals(FpSessionInfo.getSourceType())) {
            FingerprintDialogUtil.showFindPwdDialog(this);
            return;
        }
        FpProxyUtils.OpenCallback callback = FpProxyUtils.getInstance().getOpenCallback();
        if (callback != null) {
            // Here the callback is notified before finish, the reverse of the order used in
            // finishWithResult.
            callback.onOpenResult(FpProxyUtils.OpenFpPayResult.FIND_PAY_PWD, "");
        }
        // The activity finishes whether or not an open callback is registered.
        finish();
    }

    /**
     * 开通指纹验证操作
     */
    private void submitPwdPayment(boolean needSpassword, String password, String spwdType) {
        if (PatchProxy.proxy(new Object[]{new Byte(needSpassword ? (byte) 1 : (byte) 0), password, spwdType}, this, changeQuickRedirect, false, 6909, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Creates the requester and shared listener if they are not yet set. Calling
        // initAuthService replaces both fields.
        if (fpAuthService == null) {
            initAuthService();
        }
        OpenFpPayRequester.OpenErrorCallback finalListener;
        FpProxyUtils fpProxy = FpProxyUtils.getInstance();
        // pwd starts as the raw input and stays so when spwdType is neither "00" nor "01", as with
        // the empty string and "-1" on the no-password path.
        String pwd = password;

        // 需要支付密码
        if (needSpassword) {
            // The password listener differs from authListener in onRetry, which keeps the dialog
            // open for re-entry instead of ending the flow.
            finalListener = new OpenFpPayRequester.OpenErrorCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRetry(String errorMsg) {
                    if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 6926, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (ActivityUtils.isActivityUnusable(FpMainActivity.this)) {
                        return;
                    }
                    // Clears only the dialog matching the submitted type, so the user retypes in
                    // the same dialog.
                    if ("00".equals(spwdType)) {
                        FpSimplePwdDialog.getInstance().clearInput();
                    } else if ("01".equals(spwdType)) {
                        FpNormalPwdDialog.getInstance().clearInput();
                    }
                    // An empty server message falls back to the "input password again" string
                    // resource.
                    if (TextUtils.isEmpty(errorMsg)) {
                        ToastUtil2.show(FpMainActivity.this, R.string.fp_verify_resume_input_pwd);
                    } else {
                        ToastUtil2.show(FpMainActivity.this, errorMsg);
                    }
                }

                @Override
                public void onFailure(String status) {
                    if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 6924, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    finishWithResult(FpProxyUtils.OpenFpPayResult.FAIL, status);
                }

                @Override
                public void onFailureWithReason(String status, String reason) {
                    if (PatchProxy.proxy(new Object[]{status, reason}, this, changeQuickRedirect, false, 6925, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The status mapping matches authListener: "5015" NEED_LOGON, "FP02" SUCCESS,
                    // anything else FAIL, with the same empty or "null" reason substitution.
                    if (TextUtils.isEmpty(reason) || "null".equals(reason)) {
                        reason = ResourceStrings.getString(R.string.fp_server_error_default);
                    }

                    //需要重新登录
                    if ("5015".equals(status)) {
                        finishWithResult(FpProxyUtils.OpenFpPayResult.NEED_LOGON, reason);
                        //开通成功
                    } else if ("FP02".equals(status)) {
                        finishWithResult(FpProxyUtils.OpenFpPayResult.SUCCESS, reason);
                        // 其他异常
                    } else {
                        finishWithResult(FpProxyUtils.OpenFpPayResult.FAIL, reason);
                    }
                }
            };

            // The password is prepared in order: lowercase MD5 hex (simple only), then UTF-8 URL
            // encoding, then RSA with the public key from Environment_Config.
            try {
                // 支付密码加密
                if ("00".equals(spwdType)) { //简单密码
                    // The hash is lowercased before URL encoding, so the encrypted text always
                    // carries the lowercase hex form.
                    String md5Password = Md5Util.md5Hex(password).toLowerCase();
                    // URLEncoder
                    String encodeStr = URLEncoder.encode(md5Password, "UTF-8");
                    // RSA
                    pwd = RsaEncryptUtil.encrypt(encodeStr, Environment_Config.getInstance().rsaPublicKey);
                } else if ("01".equals(spwdType)) { //普通密码
                    String encodeStr = URLEncoder.encode(password, "UTF-8");
                    pwd = RsaEncryptUtil.encrypt(encodeStr, Environment_Config.getInstance().rsaPublicKey);
                }
            } catch (Exception e) {
                // Any failure during hashing, encoding or encryption ends the flow with FAIL and
                // returns before a request is sent.
                finishWithResult(FpProxyUtils.OpenFpPayResult.FAIL, "RSA encrypt Exception");
                return;
            }
        // 无需支付密码
        } else {
            // The loading dialog is shown here only on the no-password path; the password path
            // keeps the password dialog on screen instead.
            FpLoadingDialog.getInstance().show(this);
            finalListener = authListener;
        }

        // The enable flow signs a challenge with a null argument, unlike runVerify, which signs
        // over the verify token.
        fpAuthService.sendOpenInitReq(fpProxy.signChallenge(null), fpProxy.getProtocolType(), fpProxy.getVersion(), pwd, spwdType, new OpenFpPayRequester.OpenInitResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(String initResult) {
                if (PatchProxy.proxy(new Object[]{initResult}, this, changeQuickRedirect, false, 6927, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The init result can arrive after the activity is unusable; in that case nothing
                // is dismissed and no fingerprint dialog is opened.
                if (ActivityUtils.isActivityUnusable(FpMainActivity.this)) {
                    return;
                }

                // The password dialog is dismissed only once init succeeds, so a retry or failure
                // leaves it in place.
                if (needSpassword) {
                    if ("00".equals(spwdType)) {
                        FpSimplePwdDialog.getInstance().dismiss();
                    } else if ("01".equals(spwdType)) {
                        FpNormalPwdDialog.getInstance().dismiss();
                    }
                }
                // The init result string becomes the token for the on-device fingerprint dialog.
                openNativeVerify(initResult);
            }
        }, finalListener);
    }

    /**
     * 打开本地指纹验证
     */
    private void openNativeVerify(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 6910, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty token finishes the activity without notifying the open callback.
        if (TextUtils.isEmpty(token)) {
            finish();
            return;
        }
        // The dialog reports success with data for the open-verify request, an explicit close, or
        // a failure code.
        FingerprintDialogUtil.showOpenVerifyDialog(this, token, new FingerprintDialogUtil.OpenVerifyCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // 验证成功
            @Override
            public void onSuccess(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6928, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Guards against acting on an activity that is already finishing or gone.
                if (ActivityUtils.isActivityUnusable(FpMainActivity.this)) {
                    return;
                }
                if (TextUtils.isEmpty(data)) {
                    finish();
                }
                requestOpenVerify(data);
            }

            //主动取消验证
            @Override
            public void onClose() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6929, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A user close is reported as CANCEL with an empty message.
                finishWithResult(FpProxyUtils.OpenFpPayResult.CANCEL, "");
            }

            // 验证失败
            @Override
            public void onFailure(String errorCode) {
                if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 6930, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.log(logTag, "openVerifyNative:" + errorCode);
                // The result is routed through runOnUiThread, so finishWithResult runs on the main
                // thread.
                runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6931, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // 设置安全验证错误原因
                        if (com.zenletra.sdk.c.a.b.d(129).equals(errorCode)) {
                            // An error code equal to the string returned by the SDK lookup d(129)
                            // reports RESULT_SYSTEMBLOCK. Every other code reports FAIL. Both use
                            // the default verify-error message rather than the raw code.
                            finishWithResult(FpProxyUtils.OpenFpPayResult.RESULT_SYSTEMBLOCK, ResourceStrings.getString(R.string.fp_verify_error_default));
                        } else {
                            finishWithResult(FpProxyUtils.OpenFpPayResult.FAIL, ResourceStrings.getString(R.string.fp_verify_error_default));
                        }
                    }
                });
            }
        });
    }

    /**
     * 提交开通指纹验证请求
     */
    private void requestOpenVerify(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 6911, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ensures the requester and authListener exist before the open-verify request is sent.
        if (fpAuthService == null) {
            initAuthService();
        }
        // The loading dialog is posted to the UI thread, since this method is reached from the
        // fingerprint dialog's callback.
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6932, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FpLoadingDialog.getInstance().show(FpMainActivity.this);
            }
        });

        FpProxyUtils fpProxy = FpProxyUtils.getInstance();
        // Sends the dialog's token with a signed challenge, the protocol type, the version and a
        // freshly generated UUID. Failures go through the shared authListener mapping.
        fpAuthService.sendOpenVerifyReq(token, fpProxy.signChallenge(null), fpProxy.getProtocolType(), fpProxy.getVersion(), fpProxy.generateUuid(), new OpenFpPayRequester.OpenVerifySuccessCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6933, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Only a successful open-verify response reports SUCCESS with an empty message on
                // this path.
                finishWithResult(FpProxyUtils.OpenFpPayResult.SUCCESS, "");
            }
        }, authListener);
    }

    /**
     * 开通指纹支付方式调用结果
     */
    private void finishWithResult(FpProxyUtils.OpenFpPayResult status, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{status, errorMsg}, this, changeQuickRedirect, false, 6912, new Class[]{FpProxyUtils.OpenFpPayResult.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback is fetched before finish and invoked after it, so the activity is already
        // finishing when the host receives the result. A null callback means the activity just
        // finishes.
        FpProxyUtils.OpenCallback callback = FpProxyUtils.getInstance().getOpenCallback();
        finish();
        if (callback != null) {
            callback.onOpenResult(status, errorMsg);
        }
    }

    /**
     * 开始指纹支付验证
     */
    private void beginVerify(String Id) {
        if (PatchProxy.proxy(new Object[]{Id}, this, changeQuickRedirect, false, 6913, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty token finishes without notifying the verify callback.
        if (TextUtils.isEmpty(Id)) {
            finish();
        } else {
            // initVerifyService has to come first, because runVerify uses both fpVerifyService and
            // verifyListener that it creates.
            initVerifyService();
            runVerify(Id);
        }
    }

    /**
     * 指纹验证服务初始化
     */
    private void initVerifyService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fresh requester and listener replace any earlier pair on each call.
        fpVerifyService = new VerifyFpInitRequester();
        verifyListener = new VerifyFpInitRequester.VerifyErrorCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 6934, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A plain failure reports FAIL with empty data and the server message as error
                // data.
                finishVerifyResult(FpProxyUtils.VerifyFpPayResult.FAIL, "", errorMsg);
            }

            @Override
            public void onFailureWithReason(String status, String errorMsg) {
                if (PatchProxy.proxy(new Object[]{status, errorMsg}, this, changeQuickRedirect, false, 6935, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                //登录态错误
                if ("5015".equals(status)) {
                    // "5015" reports NEED_LOGON; every other status reports FAIL, both carrying
                    // the server message.
                    finishVerifyResult(FpProxyUtils.VerifyFpPayResult.NEED_LOGON, "", errorMsg);
                //其他错误
                } else {
                    finishVerifyResult(FpProxyUtils.VerifyFpPayResult.FAIL, "", errorMsg);
                }
            }
        };
    }

    /**
     * 验证方法
     */
    private void runVerify(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 6915, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loading dialog is shown before the init request; this method does not dismiss it.
        FpLoadingDialog.getInstance().show(this);
        FpProxyUtils fpProxy = FpProxyUtils.getInstance();
        // Here the challenge is signed over the incoming token, tying the init request to that
        // verification.
        fpVerifyService.sendVerifyFpInitReq(fpProxy.signChallenge(token), fpProxy.getProtocolType(), fpProxy.getVersion(), new VerifyFpInitRequester.VerifyResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(String resultStr) {
                if (PatchProxy.proxy(new Object[]{resultStr}, this, changeQuickRedirect, false, 6936, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A late result on an unusable activity is ignored and does not reach the verify
                // callback.
                if (ActivityUtils.isActivityUnusable(FpMainActivity.this)) {
                    return;
                }
                // An empty init result reports FAIL with empty data and error data, and no dialog
                // is shown.
                if (TextUtils.isEmpty(resultStr)) {
                    finishVerifyResult(FpProxyUtils.VerifyFpPayResult.FAIL, "", "");
                    return;
                }
                // The init result string is handed to the payment dialog, whose outcomes each map
                // to one VerifyFpPayResult.
                FingerprintDialogUtil.showFpPayVerifyDialog(FpMainActivity.this, resultStr, new FingerprintDialogUtil.PayVerifyCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(String resultStr) {
                        if (PatchProxy.proxy(new Object[]{resultStr}, this, changeQuickRedirect, false, 6937, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only the success path forwards dialog data, as the data argument; error
                        // data stays empty.
                        finishVerifyResult(FpProxyUtils.VerifyFpPayResult.SUCCESS, resultStr, "");
                    }

                    @Override
                    public void onRetry() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6938, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // A retry from the dialog is not retried here; it is reported as
                        // GOTO_PWD_PAY with empty strings.
                        finishVerifyResult(FpProxyUtils.VerifyFpPayResult.GOTO_PWD_PAY, "", "");
                    }

                    @Override
                    public void onCancel() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6939, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        finishVerifyResult(FpProxyUtils.VerifyFpPayResult.CANCEL, "", "");
                    }

                    public void onFailure(String errorCode) {
                        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 6940, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //指纹不匹配
                        if (com.zenletra.sdk.c.a.b.d(103).equals(errorCode)) {
                            // A code equal to the string returned by the SDK lookup d(103) reports
                            // RESULT_NO_MATCH with empty strings. Other codes report FAIL with the
                            // code as error data.
                            finishVerifyResult(FpProxyUtils.VerifyFpPayResult.RESULT_NO_MATCH, "", "");
                        } else {
                            finishVerifyResult(FpProxyUtils.VerifyFpPayResult.FAIL, "", errorCode);
                        }
                    }
                });
            }
        }, verifyListener);
    }

    /**
     * 指纹支付验证方式获取回调结果
     */
    private void finishVerifyResult(final FpProxyUtils.VerifyFpPayResult status, final String data, final String errorData) {
        if (PatchProxy.proxy(new Object[]{status, data, errorData}, this, changeQuickRedirect, false, 6916, new Class[]{FpProxyUtils.VerifyFpPayResult.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Wrapping the work in runOnUiThread lets this method be called from any callback thread;
        // the parameters are final so the Runnable can capture them.
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6941, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FpMainActivity.this.finish();
                // The callback is looked up after finish, inside the Runnable. Without a
                // registered callback the activity still finishes and the result is dropped.
                FpProxyUtils.VerifyCallback callback = FpProxyUtils.getInstance().getVerifyCallback();
                if (callback != null) {
                    callback.onVerifyResult(status, data, errorData);
                }
            }
        });
    }

    /**
     * Redirect consulted by the PatchProxy guards of this class's own methods; each anonymous
     * class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
