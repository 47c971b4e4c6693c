/*
 * Entry point of the pay-password flow: a process-wide singleton that writes the caller's
 * identity, session and channel data into PayPwdPrefs, keeps the caller's callbacks and starts
 * PayPwdManagerActivity. The flow's screens fetch the stored SetPayPwdCallback through
 * getInstance().getSetPwdCallback() to report a result such as CANCEL or FAIL. setPayPwd has to
 * run before those screens, because it fills the prefs and callbacks they read, and each call
 * replaces the callbacks of the previous one.
 */
package com.mivaro.mobile.epa.paypwdmanager;

import android.app.Activity;
import android.content.Intent;

import com.mivaro.mobile.epa.NetworkKits.net.core.RequestManager;
import com.mivaro.mobile.epa.kits.utils.LogUtils;
import com.mivaro.mobile.epa.paypwdmanager.activity.PayPwdManagerActivity;
import com.mivaro.mobile.epa.paypwdmanager.data.bean.PayPwdInfo;
import com.mivaro.mobile.epa.paypwdmanager.model.PayPwdModel;
import com.mivaro.mobile.epa.paypwdmanager.util.PayPwdChecker;
import com.mivaro.mobile.epa.paypwdmanager.util.PayPwdPrefs;

import org.apache.http.client.CookieStore;

/**
 * 支付密码入口类
 */
public class PayPwdManager {
    private static PayPwdManager instance;
    private boolean resetMode;
    private SetPayPwdCallback setPwdCallback;
    private PayPwdResultListener pwdListener;
    private PayPwdInfo defaultInfo;
    private PayPwdInfo currentInfo;
    /**
     * Decided once, in the constructor; when true, setPayPwd leaves RequestManager's cookie store
     * untouched.
     */
    private boolean isEpaPackage = false;

    private PayPwdManager() {
        // If no context is available when the singleton is first built, this stays false for the
        // rest of the process, since the constructor never runs again.
        if (AppContext.getContext() != null && "com.mivaro.mobile.epa".equals(AppContext.getContext().getPackageName())) {
            isEpaPackage = true;
        }
    }

    /***
     * 获取支付密码模块实例
     *
     * @return 支付密码实例
     */
    public static PayPwdManager getInstance() {
        LogUtils.debug("PayPwdManager", "getInstance");
        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // one stops two threads that both saw null from each building a manager.
        if (instance == null) {
            synchronized (PayPwdManager.class) {
                if (instance == null) {
                    instance = new PayPwdManager();
                }
            }
        }
        return instance;
    }


    /**
     * 查询当前渠道是否是EPP_ANDROID
     */
    public boolean isEppAndroid() {
        // Calling equals on the constant means an unset, null source type gives false instead of
        // throwing.
        return SourceType.EPP_ANDROID.getResult().equals(PayPwdPrefs.getSourceType()) ? true : false;
    }

    /**
     * 查询当前渠道是否是SN_ANDROID
     */
    public boolean isSnAndroid() {
        return SourceType.SN_ANDROID.getResult().equals(PayPwdPrefs.getSourceType()) ? true : false;
    }

    /***
     * 触发支付密码设置动作
     *
     * @param source     渠道，详见{@link SourceType}
     * @param activity   当前activity
     */
    public void setPayPwd(SourceType source, String sdkToken, String clientInfo,
                          String appName, Activity activity, PayPwdModel info, CookieStore cookieStore,
                          SetPayPwdCallback setPwdCallback, PayPwdResultListener pwdListener, boolean resetMode) {
        // Passes null for sourceUserId and encryptedPhoneNum and hands appName over in the cuid
        // position, so appName is what PayPwdPrefs.getCuid later returns.
        setPayPwd(null, source, sdkToken, clientInfo, appName, null, activity,
                info, cookieStore, setPwdCallback, pwdListener, resetMode);
    }

    /***
     * 触发支付密码设置动作
     *
     * @param source       渠道，详见{@link SourceType}
     * @param activity     当前activity
     */
    public void setPayPwd(String sourceUserId, SourceType source, String sdkToken, String clientInfo,
                          String cuid, String encryptedPhoneNum, Activity activity, PayPwdModel info, CookieStore cookieStore,
                          SetPayPwdCallback setPwdCallback, PayPwdResultListener pwdListener, boolean resetMode) {
        LogUtils.debug("PayPwdManager", "do setPayPwd");
        // Returns without storing anything or calling a callback, so the caller gets no result for
        // a null activity or model.
        if (activity == null || info == null) {
            return;
        }
        PayPwdPrefs.setSourceUserId(sourceUserId);
        PayPwdPrefs.setCookieStore(cookieStore);
        PayPwdPrefs.setEncryptedPhoneNum(encryptedPhoneNum);
        PayPwdPrefs.setAccountNo(info.getAccountNo());

        PayPwdPrefs.setAccountInfo(info.getAccountName(), info.getUserName(), info.getMobileNo(), info.getEmail(), info.getIdNo());

        // A null source clears the stored type, so isEppAndroid and isSnAndroid both return false
        // afterwards.
        if (source != null) {
            PayPwdPrefs.setSourceType(source.getResult());
        } else {
            PayPwdPrefs.setSourceType(null);
        }
        PayPwdPrefs.setSdkToken(sdkToken);
        PayPwdPrefs.setClientInfo(clientInfo);
        PayPwdPrefs.setCuid(cuid);

        // The shared network layer switches to the caller's cookie store only outside the package
        // checked in the constructor.
        if (!isEpaPackage) {
            RequestManager.setCookieStore(cookieStore);
        }

        this.setPwdCallback = setPwdCallback;
        this.pwdListener = pwdListener;
        // Clearing currentInfo makes getPayPwdInfo fall back to defaultInfo for this run.
        this.currentInfo = null;
        this.resetMode = resetMode;
        startPayPwdActivity(activity, this.resetMode);
    }


    private void startPayPwdActivity(Activity activity, boolean isReset) {
        // When the activity is unavailable nothing is launched, and the callbacks just stored stay
        // set without any result being reported.
        if (!PayPwdChecker.isActivityUnavailable(activity)) {
            Intent intent = new Intent(activity, PayPwdManagerActivity.class);
            // PayPwdManagerActivity reads this extra and defaults to true when it is absent.
            intent.putExtra("isReset", isReset);
            activity.startActivity(intent);
        }
    }

    /***
     * 获取支付密码回调
     */
    public SetPayPwdCallback getSetPwdCallback() {
        return setPwdCallback;
    }

    /***
     * 获取支付密码校验返回
     */
    public PayPwdResultListener getPwdListener() {
        return pwdListener;
    }

    /**
     * The scanner that collects device data for the risk check; this app registers none.
     */
    public Object getDeviceScanner() {
        return null;
    }

    /**
     * Whether the flow offers opening fingerprint pay when it ends, as the flow's options say.
     */
    public boolean isFpGuideEnabled() {
        return getPayPwdInfo() != null && getPayPwdInfo().isFpGuideEnabled();
    }

    /**
     * Same test as isFpGuideEnabled but on the pay flag: false whenever there is no PayPwdInfo at
     * all.
     */
    public boolean isFpPayEnabled() {
        return getPayPwdInfo() != null && getPayPwdInfo().isFpPayEnabled();
    }

    /***
     * 获取当前支付密码配置信息
     */
    public PayPwdInfo getPayPwdInfo() {
        return currentInfo == null ? defaultInfo : currentInfo;
    }

    /***
     * 渠道常量定义
     */
    public enum SourceType {
        SDK_ANDROID("SDK_ANDROID"),
        EPP_ANDROID("EPP_ANDROID"),
        SN_ANDROID("SN_ANDROID"),
        OTHER_ANDROID("OTHER_ANDROID");
        private String result;

        SourceType(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }

        @Override
        public String toString() {
            return result;
        }
    }

    public interface PayPwdResultListener {
        void onResult(String result, String phoneNumber);
    }

    public interface SetPayPwdCallback {
        void onResult(SetPayPwdResult result, String msg);
    }

    public enum SetPayPwdResult {
        SUCCESS("success"),
        FAIL("fail"),
        /**
         * getResult and toString give the code string, so NEED_LOGON yields "5015" while the
         * others yield lower-case words.
         */
        NEED_LOGON("5015"),
        CANCEL("cancel");

        private String result;

        SetPayPwdResult(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }

        @Override
        public String toString() {
            return result;
        }
    }

}
