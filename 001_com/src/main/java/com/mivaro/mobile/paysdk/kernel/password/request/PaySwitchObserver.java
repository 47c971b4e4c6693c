/*
 * Applies the server's payment switch settings to shared configuration when a SwitchResponse
 * arrives through onUpdate. On a "0000" code it copies the bean's keys, certificate data, tips,
 * pay flag, keyboard switch and encryption type into EncryptConfig, KernelConfigManager and
 * PayNewSafeKeyboard. It also persists the keyboard switch and the tip strings in preferences. On
 * any other code, a null response or an exception while applying, it falls back to the last
 * persisted keyboard state and tips and sets the encryption type to "MD5". The static
 * getKeyboardSwitchStatus lets other code read the persisted switch without an instance.
 */
package com.mivaro.mobile.paysdk.kernel.password.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.utils.PreferenceUtil;
import com.mivaro.mobile.epa.riskinfomodule.RiskInfoProxy;
import com.mivaro.mobile.paysdk.kernel.R;
import com.mivaro.mobile.paysdk.kernel.SessionManager;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfigManager;
import com.mivaro.mobile.paysdk.kernel.password.model.PaySwitchBean;
import com.mivaro.mobile.paysdk.kernel.utils.EncryptConfig;
import com.mivaro.mobile.paysdk.kernel.utils.ErrorTracker;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.PayResources;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.SwitchResponse;
import com.mivaro.mobile.paysdk.kernel.view.safekeyboard.PayNewSafeKeyboard;

public class PaySwitchObserver implements NetworkObserver<SwitchResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only for preference reads and writes, held for the observer's lifetime.
     */
    private Context context;
    /**
     * These preference keys are shared by the save and read methods below; they are public static
     * and not final, so reassigning one moves where both sides read and write.
     */
    public static String KEYBOARD_SWITCH_KEY = "KEYBOARD_PAY_SWITCH";//键盘开关key
    public static String PAY_SDK_TIPS_KEY = "INIT_PAY_SDK_TIPS";//PAYSDK键盘初始化提示语
    public static String SINGLE_PAY_SDK_TIPS_KEY = "INIT_SINGLE_PAY_SDK_TIPS";//PAYSDK单次键盘初始化提示语

    @Override
    public void onUpdate(SwitchResponse responseData) {
        handleSwitchResponse(responseData);
    }

    public PaySwitchObserver(Context context) {
        this.context = context;
    }

    /**
     * Has three outcomes: a success code applies the bean, while another code or a null response
     * resets to persisted defaults. Any exception lands in the catch, so a null or wrongly typed
     * switch bean ends in the same reset.
     */
    public void handleSwitchResponse(SwitchResponse responseData) {
        // When a Robust patch handles the call, the method returns early; the same guard opens
        // every method here.
        if (PatchProxy.proxy(new Object[]{responseData}, this, changeQuickRedirect, false, 12300, new Class[]{SwitchResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            if (responseData != null) {
                if ("0000".equals(responseData.getCode())) {
                    // The cast and each later bean call throw if getSwitchBean() returns null or
                    // another type, sending control to the catch even after some values above were
                    // already set.
                    PaySwitchBean bean = (PaySwitchBean) responseData.getSwitchBean();
                    // Logged-in users get the login single-entry tip; logged-out users have the
                    // switch forced off in EncryptConfig, though the keyboard state saved further
                    // down still follows the bean.
                    if (SessionManager.isLogin()) {
                        EncryptConfig.setSingleInitTips(bean.getLoginSingleTips());
                    } else {
                        EncryptConfig.setKeyboardSwitch(false);
                    }
                    EncryptConfig.setInitTips(bean.getInitTips());
                    // saveSwitchInfo writes bean.getModulus() even when it is empty; the backup
                    // check below runs after it so an empty modulus ends up replaced by the backup
                    // rather than left blank.
                    saveSwitchInfo(bean);

                    //密码公钥
                    EncryptConfig.setPublicKey(bean.getPublicKey());
                    if (TextUtils.isEmpty(bean.getModulus())) {
                        EncryptConfig.setModulus(bean.getModulusBackup());
                    }
                    // Any value other than "0", including null, enables payment.
                    if ("0".equals(bean.getPayFlag())) {//off
                        KernelConfigManager.getInstance().setPayEnabled(false);
                    } else {
                        KernelConfigManager.getInstance().setPayEnabled(true);
                    }
                    // Only the exact string "1" turns the keyboard on; null or any other value
                    // saves off, both in memory and in preferences.
                    if ("1".equals(bean.getKeyboardSwitchValue())) {
                        saveKeyboardSwitchStatus(true);
                    } else {
                        saveKeyboardSwitchStatus(false);
                    }
                    // The savers skip empty tips, so the tips already set above stay in effect
                    // when the server sends blank ones.
                    saveInitTips(bean.getPayInitTips());
                    saveSingleInitTips(bean.getSingleInitTips());
                    //加密类型
                    EncryptConfig.encryptType = bean.getEncryptType();
                    LogUtils2.info("PaySwitchNewObserver--success--", "" + bean.getEncryptType());
                    // The token fetch runs only when the bean asks for it; requestSmSdkToken adds
                    // its own login and readiness checks.
                    if (bean.isSmSdkTokenRequired()) {
                        requestSmSdkToken();
                    }
                } else {
                    // On a non-success code this clears the security config and forces the switch
                    // off. It reloads the keyboard state from preferences, which hold the last
                    // successful value, or false if none was ever saved.
                    saveSwitchInfo(null);
                    EncryptConfig.setKeyboardSwitch(false);
                    PayNewSafeKeyboard.keyboardSwitchState = isKeyboardSwitchOn();
                    restoreDefaultTips();
                    EncryptConfig.encryptType = "MD5";
                    LogUtils2.info("PaySwitchNewObserver--1--", "" + EncryptConfig.encryptType);


                }
            } else {
                // For a null response this is the same reset as a non-success code, except that
                // the security config is not cleared. The event is recorded with the restored
                // state.
                EncryptConfig.setKeyboardSwitch(false);
                PayNewSafeKeyboard.keyboardSwitchState = isKeyboardSwitchOn();
                restoreDefaultTips();
                EncryptConfig.encryptType = "MD5";
                LogUtils2.info("PaySwitchNewObserver--2--", "" + EncryptConfig.encryptType);
                ErrorTracker.recordEvent("PaySwitchBean", "getPaySwitchBean onUpdate", "", "getPaySwitchBeans失败上次开关状态：" + PayNewSafeKeyboard.keyboardSwitchState);
            }
        } catch (Exception ex) {
            // Applying failed partway; this repeats the non-success reset, and values not touched
            // here, such as pay enablement or the public key, keep whatever was last set.
            saveSwitchInfo(null);
            EncryptConfig.setKeyboardSwitch(false);
            PayNewSafeKeyboard.keyboardSwitchState = isKeyboardSwitchOn();
            restoreDefaultTips();
            EncryptConfig.encryptType = "MD5";
            LogUtils2.info("PaySwitchNewObserver--3--", "" + EncryptConfig.encryptType);
            ErrorTracker.recordEvent("PaySwitchBean", "getPaySwitchBean onUpdate", "", "getPaySwitchBeans解析失败上次开关状态：" + PayNewSafeKeyboard.keyboardSwitchState);

        }
    }

    /**
     * 保存开关状态
     */
    private void saveKeyboardSwitchStatus(boolean isKeyboardOn) {
        if (PatchProxy.proxy(new Object[]{new Byte(isKeyboardOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12301, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        LogUtils2.debug("KeyBoardSwitchStatus", "KeyBoardSwitchStatus-----------saveKeyBoardSwitchStatus:" + isKeyboardOn);
        ErrorTracker.recordEvent("PaySwitchBean", "getPaySwitchBean onUpdate", "", "getPaySwitchBean成功开关状态：" + isKeyboardOn);

        // The in-memory state read by PayNewSafeKeyboard is updated first, then persisted so later
        // fallbacks restore this value.
        PayNewSafeKeyboard.keyboardSwitchState = isKeyboardOn;
        PreferenceUtil.saveBoolean(context, KEYBOARD_SWITCH_KEY, isKeyboardOn);
    }

    /**
     * 判断开关状态
     */
    private boolean isKeyboardSwitchOn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12302, new Class[0], Boolean.TYPE);
        // Unless patched, this delegates to the static getter, which defaults to false.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : getKeyboardSwitchStatus(context);
    }

    /**
     * 获得键盘开关状态
     */
    public static boolean getKeyboardSwitchStatus(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12303, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        // Returns false when nothing has been saved yet, for example before any successful switch
        // response.
        boolean isKeyboardSwitchOn = PreferenceUtil.getBoolean(context, KEYBOARD_SWITCH_KEY, false);
        LogUtils2.debug("KeyBoardSwitchStatus", "KeyBoardSwitchStatus-----------getKeyBoardSwitchStatus:" + isKeyboardSwitchOn);

        return isKeyboardSwitchOn;
    }

    /**
     * 保存初始化语
     */
    private void saveInitTips(String tips) {
        if (PatchProxy.proxy(new Object[]{tips}, this, changeQuickRedirect, false, 12304, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Empty or null tips are ignored, so a blank server value never replaces the stored tip.
        if (!TextUtils.isEmpty(tips)) {
            EncryptConfig.setInitTips(tips);
            PreferenceUtil.saveString(context, PAY_SDK_TIPS_KEY, tips);
        }
    }

    /**
     * 保存单次密码键盘初始化语
     */
    private void saveSingleInitTips(String tips) {
        if (PatchProxy.proxy(new Object[]{tips}, this, changeQuickRedirect, false, 12305, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!TextUtils.isEmpty(tips)) {
            EncryptConfig.setSingleInitTips(tips);
            PreferenceUtil.saveString(context, SINGLE_PAY_SDK_TIPS_KEY, tips);
        }
    }

    /**
     * 获取密码键盘初始化语
     */
    private String getTips(boolean isSingle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isSingle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12306, new Class[]{boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // This resource string is used only when no tip has been persisted; a stored tip always
        // wins.
        String defaultValue = PayResources.getString(R.string.paysdk_app_default_prepare);

        return isSingle ? PreferenceUtil.getString(context, SINGLE_PAY_SDK_TIPS_KEY, defaultValue) :
                PreferenceUtil.getString(context, PAY_SDK_TIPS_KEY, defaultValue);

    }

    /**
     * 恢复初始化默认语
     */
    private void restoreDefaultTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12307, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Loads both tip kinds from preferences, or the resource default, back into EncryptConfig.
        EncryptConfig.setInitTips(getTips(false));
        EncryptConfig.setSingleInitTips(getTips(true));
    }

    private void saveSwitchInfo(PaySwitchBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 12308, new Class[]{PaySwitchBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Null clears the security config. Otherwise only version, modulus, cert number and cert
        // type are copied, and the caller sets the public key separately.
        if (bean == null) {
            EncryptConfig.clearSecurityConfig();
        } else {
            EncryptConfig.setPublicKeyVersion(bean.getPublicKeyVersion());
            EncryptConfig.setModulus(bean.getModulus());
            EncryptConfig.setCertNo(bean.getCertNo());
            EncryptConfig.setCertType(bean.getCertType());
        }
    }

    private void requestSmSdkToken() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12309, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Skipped when logged out or when a token is already marked ready, so a ready token is not
        // fetched again.
        if (!SessionManager.isLogin() || EncryptConfig.isSmSdkTokenReady()) {
            return;
        }
        // The fetch happens on a new thread and this method returns without waiting for it.
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12310, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                String smSdkToken = RiskInfoProxy.getSmSdkToken();
                // Readiness is marked only for a non-empty token, so an empty result leaves a
                // later switch response free to try again.
                if (!TextUtils.isEmpty(smSdkToken)) {
                    EncryptConfig.setSmSdkTokenReady(true);
                    SessionManager.setSmSdkToken(smSdkToken);
                    LogUtils2.info("示例支付 数美设备指纹", "getSmSdkToken: " + smSdkToken);
                }
            }
        }).start();
    }
}
