/*
 * Process-wide coordinator for a risk check. riskCheck validates its inputs and records the
 * invoking activity and application names in RiskDeviceInfo. It stores the result, finish and data
 * callbacks on the singleton, with the business token and force flag. Unless RiskEnvironment
 * reports the activity as blocked, it then starts a PPWD processor from the factory. Other code
 * reads the stored callbacks and flags back through the getters, so each accepted call replaces
 * what the previous one left. setDeviceValues forwards device fields to RiskDeviceInfo.
 */
package com.mivaro.mobile.epa.riskcheckmanager;

import android.app.Activity;
import android.text.TextUtils;

import com.mivaro.mobile.epa.kits.utils.LogUtils;
import com.mivaro.mobile.epa.riskcheckmanager.net.callback.RiskDataCallback;
import com.mivaro.mobile.epa.riskcheckmanager.processor.RiskCheckProcessor;
import com.mivaro.mobile.epa.riskcheckmanager.processor.RiskCheckProcessorFactory;
import com.mivaro.mobile.epa.riskcheckmanager.utils.RiskDeviceInfo;
import com.mivaro.mobile.epa.riskcheckmanager.utils.RiskEnvironment;

/**
 * 风控模块的控制器
 *
 */
public class RiskCheckManager {

    private static RiskCheckManager instance;

    RiskCheckProcessor processor;
    private String resultCode;
    private String resultMessage;

    /**
     * Double-checked creation: the unsynchronized null test skips locking once the instance
     * exists, and the inner test stops two threads that both saw null from creating two managers.
     * It logs on every call.
     */
    public static RiskCheckManager getInstance() {
        LogUtils.d("RiskCheckManager", "getInstance=============");
        if (null == instance) {
            synchronized (RiskCheckManager.class) {
                if (instance == null) {
                    instance = new RiskCheckManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each constant carries a string that getResult and toString both return, so concatenating
     * NEED_LOGON yields "5015".
     */
    public static enum RiskCheckResult {
        /**
         * 验证成功
         */
        SUCCESS("success"),
        /**
         * 验证失败
         */
        FAIL("fail"),
        /**
         * 需要重新登录
         */
        NEED_LOGON("5015"),
        CHANGE("change");

        private String resultValue;

        private RiskCheckResult(String resultValue) {
            this.resultValue = resultValue;
        }

        public String getResult() {
            return resultValue;
        }

        @Override
        public String toString() {
            return resultValue;
        }

    }

    /**
     * 风控校验处理结果回调
     *
     */
    public static interface RiskResultCallback {
        /**
         * 风控校验验证结果返回
         */
        void onResult(RiskCheckResult result, String msg);
    }

    private RiskResultCallback resultCallback;

    /**
     * 外部调用风控接口
     *
     * @param invokeActivityName
     *            调用本接口的activity名称
     * @param applicationName
     *            应用名称
     * @param activity
     *            当前运行的Activity
     * @param resultCallback
     *            校验验证结果回调接口
     * @param callback
     *            登录风控回调接口
     * @param dataCallback
     *            获取设备信息接口
     * @param bizToken
     *            业务标识
     * @param needForceCheck
     *            是否强制进行风控校验
     */
    public void riskCheck(String invokeActivityName, String applicationName,
                          Activity activity, RiskResultCallback resultCallback,
                          RiskCheckCallback callback, RiskDataCallback dataCallback,
                          String bizToken, boolean needForceCheck) {
        LogUtils.d("RiskCheckManager", "riskCheck");
        // A missing activity or an empty token only logs and returns. No callback is invoked, and
        // the state stored by an earlier call stays.
        if (activity == null || TextUtils.isEmpty(bizToken)) {
            LogUtils.e("RiskCheckManager", "input parameters is null");
            return;
        }
        if (invokeActivityName != null) {
            RiskDeviceInfo.setInvokeActivityName(invokeActivityName);
        } else {
            RiskDeviceInfo.setInvokeActivityName(null);
        }
        RiskDeviceInfo.setApplicationName(applicationName);
        this.resultCallback = resultCallback;
        this.callback = callback;
        this.dataCallback = dataCallback;
        this.bizToken = bizToken;
        this.forceCheck = needForceCheck;
        // When the environment is blocked, or the factory returns null, nothing starts. resultCode
        // and resultMessage then keep their earlier values, which are null before any successful
        // start.
        if (!RiskEnvironment.isBlocked(activity)) {
            processor = RiskCheckProcessorFactory.getInstance().createProcessor(
                    RiskCheckProcessorFactory.ProcessorType.PPWD);
            if (null != processor) {
                processor.startCheck(activity, bizToken, null);
                // These are set only after startCheck returns, so code that reads them during
                // startCheck sees the previous values.
                this.resultCode = "1";
                resultMessage = "";
            }
        }
    }

    /**
     * Token from the latest riskCheck call that passed validation, exposed through getBizToken.
     */
    private String bizToken;

    public String getBizToken() {
        return bizToken;
    }

    public RiskResultCallback getResultCallback() {
        return resultCallback;
    }

    public RiskCheckCallback getCallback() {
        return callback;
    }

    public RiskDataCallback getDataCallback() {
        return dataCallback;
    }

    private RiskCheckCallback callback;

    private RiskDataCallback dataCallback;

    public static interface RiskCheckCallback {
        void onFinish(String applicationName, String bizToken);
    }

    public RiskCheckProcessor getProcessor() {
        return processor;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public boolean isForceCheck() {
        return forceCheck;
    }

    /**
     * Stored from needForceCheck; within this class it is read only through isForceCheck.
     */
    private boolean forceCheck;

    /**
     * 设置设备信息
     */
    public void setDeviceValues(String deviceAccessToken, String providerId,
                                String devId, String snDevId, String msisdn, String osType,
                                String strData, String cUserId) {
        LogUtils.d("RiskCheckManager", "setDeviceValues");
        // Passed straight to RiskDeviceInfo; nothing is kept on this manager.
        RiskDeviceInfo.setDeviceValues(deviceAccessToken, providerId, devId, snDevId, msisdn, osType, strData, cUserId);
    }
}
