/*
 * Entry point for fingerprint payment. One shared instance wraps an authenticator manager, caches
 * an auth token, opens the fingerprint pay screen and sends close requests. Opening and verifying
 * both first need a non-empty token from getAuthToken, which may load one through requestToken.
 * They then write the caller's token, source type and business code into FpSessionInfo, and
 * optionally the cookie store into CookieStoreHolder. Only then do they start FpMainActivity or
 * send a CloseFpPayRequester request. Results go back through the nested callback interfaces as
 * the string-valued result enums declared at the end.
 */
package com.mivaro.mobile.epa.fingerprintsdk.util;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder;
import com.mivaro.mobile.epa.fingerprintsdk.AppHolder;
import com.mivaro.mobile.epa.fingerprintsdk.activity.FpMainActivity;
import com.mivaro.mobile.epa.fingerprintsdk.request.CloseFpPayRequester;
import com.mivaro.mobile.epa.kits.utils.LogUtil;

import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.http.client.CookieStore;

public class FpProxyUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int STATUS_NONE = 0;
    public static int STATUS_ENROLLED = 1;
    public static int STATUS_VERIFY = 2;
    private static FpProxyUtils instance;
    /**
     * How long, in milliseconds, requestToken waits on the first token load before reporting
     * failure. It is public and not final, so any caller can change it for later loads.
     */
    public static long TIMEOUT_MILLIS = 800L;
    /**
     * Set only in the constructor and stays null when AppHolder had no app at that moment. Most
     * methods below test it and answer false, null or a failure result when it is null.
     */
    private com.zenletra.sdk.c.g ifaaManager;
    /**
     * The latest token load task. It is null until requestToken first finds the cache empty. After
     * that, its status decides whether to wait, start a new load or fail at once.
     */
    private AuthDataLoadTask enrollTask;
    /**
     * Kept only on the enrolled path of openFingerprintPay and handed out through getOpenCallback.
     * Each such open call replaces it.
     */
    private FpProxyUtils.OpenCallback openCallback;
    private FpProxyUtils.VerifyCallback verifyCallback;
    /**
     * Decides whether the caller's cookie store is installed into CookieStoreHolder. It turns
     * false only when the host package equals the fixed package name checked in the constructor.
     */
    private boolean clearCookies = true;

    private FpProxyUtils() {
        // Without an app, neither the manager nor the flag is touched, so ifaaManager stays null
        // and clearCookies stays true.
        if (AppHolder.getApp() != null) {
            this.ifaaManager = com.zenletra.sdk.b.a.a(AppHolder.getApp(), 1, "");
            if ("com.example.payapp".equals(AppHolder.getApp().getPackageName())) {
                this.clearCookies = false;
            }
        }

    }

    public static FpProxyUtils getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 6957, new Class[0], FpProxyUtils.class);
        if (result.isSupported) {
            return (FpProxyUtils)result.result;
        } else {
            // Double-checked locking on the class object. The outer null test avoids the lock
            // after creation, and the inner one keeps two racing threads from building two
            // instances.
            if (instance == null) {
                synchronized(FpProxyUtils.class) {
                    if (instance == null) {
                        instance = new FpProxyUtils();
                    }
                }
            }

            return instance;
        }
    }

    public boolean isFingerprintAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6958, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            // Returns the manager's a() answer, or false when there is no manager.
            // openFingerprintPay repeats the same a() check.
            return this.ifaaManager != null ? this.ifaaManager.a() : false;
        }
    }

    /**
     * Whether fingerprints are enrolled on the device.
     */
    public boolean hasEnrolledFingerprints() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 909100, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The same e() check that openFingerprintPay uses to choose between the NOENROLLED path
        // and the normal open path.
        return this.ifaaManager != null && this.ifaaManager.e();
    }

    public String getAuthToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6959, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // Reads the cached token. If it is empty, it calls requestToken with no callback,
            // which on the first load can block this thread for up to TIMEOUT_MILLIS. It then
            // reads the cache again, so an empty string can still come back.
            String token = FpSessionInfo.getClientInfo();
            if (TextUtils.isEmpty(token)) {
                this.requestToken((FpProxyUtils.TokenCallback)null);
                token = FpSessionInfo.getClientInfo();
            }

            return token;
        }
    }

    /**
     * Synchronized so that only one thread at a time checks and replaces enrollTask. A cached
     * token is reported at once. With no task yet, a load starts and is waited on. With a finished
     * task, the cache is reread, and if it is still empty a new load starts without waiting. With
     * a task still running, failure is reported at once.
     */
    public synchronized void requestToken(FpProxyUtils.TokenCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 6960, new Class[]{FpProxyUtils.TokenCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        // An unavailable fingerprint ends the call only when a callback is given. With a null
        // callback, as from getAuthToken, execution goes on to the cache check.
        if (!this.isFingerprintAvailable() && callback != null) {
            callback.onTokenResult(false, "");
            return;
        }

        String token = FpSessionInfo.getClientInfo();
        if (!TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onTokenResult(true, token);
            }
        } else if (this.enrollTask == null) {
            // The first load blocks for at most TIMEOUT_MILLIS and stores the token it got.
            try {
                this.enrollTask = new AuthDataLoadTask(this.ifaaManager, callback);
                this.enrollTask.execute();
                // get throws TimeoutException if the task has not finished within TIMEOUT_MILLIS,
                // 800 ms by default. The task is not cancelled and enrollTask still points at it,
                // so a later call takes the running or finished branch below.
                token = this.enrollTask.get(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                // Whatever the task returned is cached, even null or empty; getClientInfo turns
                // null into an empty string.
                FpSessionInfo.setClientInfo(token);
                if (callback != null) {
                    callback.onTokenResult(true, token);
                }
            } catch (InterruptedException e) {
                if (callback != null) {
                    callback.onTokenResult(false, "");
                }

                if (this.ifaaManager != null) {
                    this.ifaaManager.c();
                }

                e.printStackTrace();
            } catch (ExecutionException e) {
                if (callback != null) {
                    callback.onTokenResult(false, "");
                }

                if (this.ifaaManager != null) {
                    this.ifaaManager.c();
                }

                e.printStackTrace();
            } catch (TimeoutException e) {
                if (callback != null) {
                    callback.onTokenResult(false, "");
                }

                if (this.ifaaManager != null) {
                    this.ifaaManager.c();
                }

                e.printStackTrace();
            }
        } else if (this.enrollTask.getStatus() == AsyncTask.Status.FINISHED) {
            token = FpSessionInfo.getClientInfo();
            if (!TextUtils.isEmpty(token)) {
                if (callback != null) {
                    callback.onTokenResult(true, token);
                }
            } else {
                this.enrollTask = new AuthDataLoadTask(this.ifaaManager, callback);
                this.enrollTask.execute();
            }
        } else if (callback != null) {
            callback.onTokenResult(false, "");
        }

    }

    public String signChallenge(String challenge) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{challenge}, this, changeQuickRedirect, false, 6966, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // The signature comes from a static a() call with the app context and the challenge;
            // the manager is only tested for null. Without a manager the result is null.
            return this.ifaaManager != null ? com.zenletra.sdk.b.a.a(AppHolder.getApp(), challenge) : null;
        }
    }

    public com.zenletra.sdk.c.g getIfaaManager() {
        return this.ifaaManager;
    }

    public void openFingerprintPay(FpProxyUtils.SourceType sourceType, String bizCode, Activity activity, CookieStore cookieStore, String token, FpProxyUtils.OpenCallback callback) {
        if (PatchProxy.proxy(new Object[]{sourceType, bizCode, activity, cookieStore, token, callback}, this, changeQuickRedirect, false, 6968, new Class[]{FpProxyUtils.SourceType.class, String.class, Activity.class, CookieStore.class, String.class, FpProxyUtils.OpenCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        // With no manager, the method returns without calling the callback. If a() is false or no
        // token can be had, the callback gets FAIL. If a() holds but e() does not, it gets
        // NOENROLLED. Otherwise the session is saved and the screen opens with hasEnrolled true.
        if (this.ifaaManager != null) {
            // getAuthToken can block the calling thread for up to TIMEOUT_MILLIS on the first
            // load.
            if (this.ifaaManager.a() && !TextUtils.isEmpty(this.getAuthToken())) {
                if (!this.ifaaManager.e()) {
                    if (callback != null) {
                        callback.onOpenResult(OpenFpPayResult.NOENROLLED, com.zenletra.sdk.c.a.b.d(114));
                    }

                    // The screen is still started after NOENROLLED is reported, with hasEnrolled
                    // false. openCallback is not replaced on this path.
                    this.startMainActivity(activity, false);
                } else {
                    // Session values must be in place before the screen starts, because
                    // HeaderRequest reads the source type and business code from FpSessionInfo for
                    // each request. A null sourceType leaves the earlier value in place.
                    FpSessionInfo.setToken(token);
                    if (sourceType != null) {
                        FpSessionInfo.setSourceType(sourceType.getResult());
                    }

                    FpSessionInfo.setBizCode(bizCode);
                    if (this.clearCookies) {
                        CookieStoreHolder.setCookieStore(cookieStore);
                    }

                    this.openCallback = callback;
                    this.startMainActivity(activity, true);
                }
            } else if (callback != null) {
                callback.onOpenResult(OpenFpPayResult.FAIL, com.zenletra.sdk.c.a.b.d(111));
            }

        }
    }

    private void startMainActivity(Activity activity, boolean hasEnrolled) {
        if (!PatchProxy.proxy(new Object[]{activity, hasEnrolled ? (byte)1 : 0}, this, changeQuickRedirect, false, 6969, new Class[]{Activity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // A null or finishing activity is skipped silently, and no callback is made.
            if (!ActivityUtils.isActivityUnusable(activity)) {
                Intent intent = new Intent(activity, FpMainActivity.class);
                intent.putExtra("interfaceTypeKey", 1);
                intent.putExtra("hasEnrolledKey", hasEnrolled);
                activity.startActivity(intent);
            }
        }
    }

    public FpProxyUtils.OpenCallback getOpenCallback() {
        return this.openCallback;
    }

    public void verifyFingerprintPay(FpProxyUtils.SourceType sourceType, String bizCode, CookieStore cookieStore, String token, boolean updateAuthenticator, String challenge, FpProxyUtils.CloseCallback callback) {
        if (PatchProxy.proxy(new Object[]{sourceType, bizCode, cookieStore, token, updateAuthenticator ? (byte)1 : 0, challenge, callback}, this, changeQuickRedirect, false, 6970, new Class[]{FpProxyUtils.SourceType.class, String.class, CookieStore.class, String.class, Boolean.TYPE, String.class, FpProxyUtils.CloseCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        // Needs a manager and a non-empty token. It then saves the same session state as
        // openFingerprintPay and sends a close request carrying protocol 1, getVersion() and the
        // signed challenge. If either requirement fails, the callback gets FAIL at once.
        if (this.ifaaManager != null && !TextUtils.isEmpty(this.getAuthToken())) {
            FpSessionInfo.setToken(token);
            if (sourceType != null) {
                FpSessionInfo.setSourceType(sourceType.getResult());
            }

            FpSessionInfo.setBizCode(bizCode);
            if (this.clearCookies) {
                CookieStoreHolder.setCookieStore(cookieStore);
            }

            CloseFpPayRequester requester = new CloseFpPayRequester();
            requester.sendCloseFpPayReq(1, this.getVersion(), this.signChallenge(challenge), new CloseFpPayRequester.CloseResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(String data) {
                    if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6975, new Class[]{String.class}, Void.TYPE).isSupported) {
                        if (callback != null) {
                            // Success is reported before the authenticator update. So a failure in
                            // that update is only logged and never changes the result the caller
                            // has already seen.
                            callback.onCloseResult(CloseFpPayResult.SUCCESS, "");
                        }

                        if (updateAuthenticator && FpProxyUtils.this.ifaaManager != null) {
                            try {
                                // The server data is wrapped in a message and passed to the
                                // manager; any exception thrown while doing so is caught and
                                // logged.
                                com.zenletra.sdk.c.a.a message = new com.zenletra.sdk.c.a.a(4, 2);
                                message.a(data);
                                // The authenticator's answer is not used.
                                FpProxyUtils.this.ifaaManager.a(message, new com.zenletra.sdk.c.c() {
                                    @Override
                                    public void a(int status) {
                                    }

                                    @Override
                                    public void a(com.zenletra.sdk.c.a.b response) {
                                    }
                                });
                            } catch (Exception e) {
                                LogUtil.logException(e);
                            }
                        }
                    }

                }
            }, new CloseFpPayRequester.CloseErrorCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6976, new Class[]{String.class}, Void.TYPE).isSupported) {
                        if (callback != null) {
                            callback.onCloseResult(CloseFpPayResult.FAIL, message);
                        }

                    }
                }

                @Override
                public void onFailureWithReason(String code, String message) {
                    if (!PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 6977, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        // 5015 maps to NEED_LOGON, the same text NEED_LOGON carries in the result
                        // enums. One other code counts as SUCCESS and every other code as FAIL,
                        // each passed with the server message.
                        if ("5015".equals(code)) {
                            if (callback != null) {
                                callback.onCloseResult(CloseFpPayResult.NEED_LOGON, message);
                            }
                        } else if ("".equals(code)) {
                            if (callback != null) {
                                callback.onCloseResult(CloseFpPayResult.SUCCESS, message);
                            }
                        } else if (callback != null) {
                            callback.onCloseResult(CloseFpPayResult.FAIL, message);
                        }

                    }
                }
            });
        } else if (callback != null) {
            callback.onCloseResult(CloseFpPayResult.FAIL, com.zenletra.sdk.c.a.b.d(111));
        }

    }

    public int getProtocolType() {
        // Fixed at 1, the same value passed as the first argument of sendCloseFpPayReq.
        return 1;
    }

    public String getVersion() {
        // The version text sent with each close request.
        return "2.0";
    }

    public String generateUuid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6965, new Class[0], String.class);
        // A fresh random UUID string on each call, in the standard 36-character hyphenated form.
        return result.isSupported ? (String)result.result : UUID.randomUUID().toString();
    }

    public FpProxyUtils.VerifyCallback getVerifyCallback() {
        return this.verifyCallback;
    }

    public interface OpenCallback {
        void onOpenResult(OpenFpPayResult result, String message);
    }

    public interface CloseCallback {
        void onCloseResult(CloseFpPayResult result, String message);
    }

    public interface VerifyCallback {
        void onVerifyResult(VerifyFpPayResult result, String message, String data);
    }

    public interface TokenCallback {
        void onTokenResult(boolean success, String token);
    }

    public static enum UserStatus {
        FP_NO_REGISTER(0),
        FP_REGISTERED_NO_NATIVE(1),
        FP_REGISTERED(2);

        public static ChangeQuickRedirect changeQuickRedirect;
        private int status;

        private UserStatus(int status) {
            this.status = status;
        }

        public int getStaus() {
            return this.status;
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6988, new Class[0], String.class);
            // Gives the status number as text, so FP_REGISTERED becomes "2".
            return result.isSupported ? (String)result.result : this.status + "";
        }
    }

    /**
     * The getResult text is what openFingerprintPay and verifyFingerprintPay store in
     * FpSessionInfo. HeaderRequest then sends it as the fpTerminalType header.
     */
    public static enum SourceType {
        SDK_ANDROID("SDK_ANDROID"),
        EPP_ANDROID("EPP_ANDROID"),
        SN_ANDROID("SN_ANDROID");

        public static ChangeQuickRedirect changeQuickRedirect;
        private String value;

        private SourceType(String value) {
            this.value = value;
        }

        public String getResult() {
            return this.value;
        }

        public String toString() {
            return this.value;
        }
    }

    public static enum QueryFpPayStatusResult {
        SUCCESS("success"),
        FAIL("fail"),
        NEED_LOGON("5015");

        public static ChangeQuickRedirect changeQuickRedirect;
        private String value;

        private QueryFpPayStatusResult(String value) {
            this.value = value;
        }

        public String getResult() {
            return this.value;
        }

        public String toString() {
            return this.value;
        }
    }

    /**
     * Values passed to CloseCallback; NEED_LOGON's text matches the 5015 failure code mapped in
     * verifyFingerprintPay.
     */
    public static enum CloseFpPayResult {
        SUCCESS("success"),
        FAIL("fail"),
        NEED_LOGON("5015");

        public static ChangeQuickRedirect changeQuickRedirect;
        private String value;

        private CloseFpPayResult(String value) {
            this.value = value;
        }

        public String getResult() {
            return this.value;
        }

        public String toString() {
            return this.value;
        }
    }

    /**
     * Values passed to OpenCallback; openFingerprintPay itself reports FAIL and NOENROLLED
     * directly.
     */
    public static enum OpenFpPayResult {
        SUCCESS("success"),
        NOENROLLED("noEnrolled"),
        FIND_PAY_PWD("find_pay_pwd"),
        RESULT_SYSTEMBLOCK("RESULT_SYSTEMBLOCK"),
        FAIL("fail"),
        NEED_LOGON("5015"),
        CANCEL("cancel");

        public static ChangeQuickRedirect changeQuickRedirect;
        private String value;

        private OpenFpPayResult(String value) {
            this.value = value;
        }

        public String getResult() {
            return this.value;
        }

        public String toString() {
            return this.value;
        }
    }

    public static enum VerifyFpPayResult {
        SUCCESS("success"),
        FAIL("fail"),
        NEED_LOGON("5015"),
        RESULT_NO_MATCH("RESULT_NO_MATCH"),
        GOTO_PWD_PAY("gotoPwdPay"),
        CANCEL("cancel");

        public static ChangeQuickRedirect changeQuickRedirect;
        private String value;

        private VerifyFpPayResult(String value) {
            this.value = value;
        }

        public String getResult() {
            return this.value;
        }

        public String toString() {
            return this.value;
        }
    }
}
