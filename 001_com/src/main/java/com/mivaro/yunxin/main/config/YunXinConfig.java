/*
 * Answers the chat plugin's IYunXin queries for the host app's settings and callbacks. Most
 * methods return fixed names, switches or icons, while others read the current user, third-party
 * token, notification preferences and push token from host helpers at call time. One instance,
 * created when the class loads, holds a single Context that starts as the application instance and
 * can be replaced through initYunxin. login, route, startHomeActivity and getPushToken all use
 * whichever Context was stored last.
 */
package com.mivaro.yunxin.main.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.store.StoreHelper;
import com.mivaro.mobile.pscassistant.common.config.AppEnv;
import com.mivaro.mobile.pscassistant.common.event.ThirdTokenInvalidEvent;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.helper.LoginHelper;
import com.mivaro.mobile.pscassistant.myinfo.setting.common.NotifySettingHelper;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;
import com.galvedor.lib.GalveDorManager;

/**
 * 云信入口
 */
public class YunXinConfig implements IYunXin {

    public static final String TAG = "YunXinConfig";
    /**
     * Shared by every user of the singleton; each call to initYunxin overwrites it, changing the
     * Context later calls run against.
     */
    private Context mContext;
    //单例
    private static YunXinConfig instance = new YunXinConfig();

    /**
     * Returns the instance built when the class loaded; synchronized, so the null check and
     * creation run under the class lock.
     */
    public static final synchronized YunXinConfig getInstance() {
        if (instance == null) {
            instance = new YunXinConfig();
        }
        return instance;
    }

    private YunXinConfig() {
        // Defaults to the application Context, so methods that use mContext still have a Context
        // if initYunxin is never called.
        mContext = SuningApplication.getInstance();
    }

    //初始化云信
    public void initYunxin(Context context) {
        // Replaces the Context for all later calls; no null check is made, so passing null makes
        // startHomeActivity throw NullPointerException on mContext.startActivity.
        mContext = context;
    }


    @Override
    public String getConfigPluginName() {
        // YunXinUtils passes this name to its plugin load in login and to every plugin launch, so
        // it must match the plugin file the plugin manager resolves.
        return "libcom_suning_pscassistant_yunxin.apk";
    }

    @Override
    public String getConfigAppName() {
        return "示例+POS";
    }

    @Override
    public String getConfigAppPackage() {
        return "com.mivaro.mobile.pscassistant";
    }

    @Override
    public String getConfigAppInitialActivity() {
        return "com.mivaro.mobile.pscassistant.base.splash.ui.InitialActivity";
    }

    @Override
    public String getConfigAppMainActivity() {
        // Class names here are plain strings, so renaming an activity is not caught by the
        // compiler; startHomeActivity repeats this same package and class.
        return "com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity";
    }

    @Override
    public String getConfigAppVariant() {
        return "snpos-gcm";
    }

    @Override
    public String getConfigAppModel() {
        return "snpos-mobile";
    }

    @Override
    public boolean getConfigRobotSwitch() {
        return false;
    }

    @Override
    public boolean getConfigSubscriptionSwitch() {
        return false;
    }

    @Override
    public boolean getConfigVideoVoiceSwitch() {
        return true;
    }

    @Override
    public boolean getConfigSupportDynamicExpressionSwitch() {
        return true;
    }

    @Override
    public boolean getConfigCheckNickSwitch() {
        return false;
    }

    @Override
    public boolean getConfigProductShadowSwitch() {
        return true;
    }

    @Override
    public boolean getEnterShopSwitch() {
        return false;
    }


    @Override
    public boolean getConfigCancelQueueSwitch() {
        return true;
    }

    @Override
    public boolean getConfigCollectYunXinErrorSwitch() {
        return false;
    }

    @Override
    public boolean getConfigNotifyWhenMessageSwitch() {
        return true;
    }

    //声音提醒
    @Override
    public boolean getConfigNotifyRingSwitch() {
        // Each call asks NotifySettingHelper instead of caching the value, so the answer follows
        // the user's current setting.
        return NotifySettingHelper.isNotifyRingOn();
    }

    //振动提醒
    @Override
    public boolean getConfigNotifyVibrateSwitch() {
        return NotifySettingHelper.isNotifyVibrateOn();
    }

    @Override
    public boolean getConfigAccuratePush() {
        return true;
    }

    @Override
    public boolean getConfigOrderSelectSwitch() {
        return false;
    }

    @Override
    public String getAppEnvService() {
        return null;
    }

    @Override
    public String getAppEnvClient() {
        return null;
    }

    @Override
    public boolean getWebViewSwitch() {
        return false;
    }

    //获取第三方ID
    @Override
    public String getThirdToken() {
        return LoginHelper.getThirdToken();
    }

    //获取appCode
    @Override
    public String getAppCode() {
        return "SNPOS";
    }

    //获取用户Id
    @Override
    public String getUserId() {
        return StoreHelper.getUserId();
    }

    //获取用户头像
    @Override
    public String getUserIcon() {
        return null;
    }

    //获取Token设备号
    @Override
    public String getPushToken() {
        // Looks up the token with the stored mContext, meaning whatever Context initYunxin last
        // set.
        return GalveDorManager.getCurrentToken(mContext);
    }

    @Override
    public int getPushTokenType() {
        return GalveDorManager.getDevicePushCategory();
    }

    //获取通知的LargeIcon
    @Override
    public int getNotifyLargeIcon() {
        return R.mipmap.icon;
    }

    //获取通知的SmallIcon
    @Override
    public int getNotifySmallIcon() {
        return R.mipmap.icon;
    }

    //获取用户名称
    @Override
    public String getUserName() {
        return StoreHelper.getUserName();
    }

    //获取用户别名
    @Override
    public String getNickName() {
        return "";
    }

    //登录
    @Override
    public void login() {
        // Delegates to YunXinUtils.login, which loads the plugin apk and then starts the plugin's
        // ChatService with source set to login.
        YunXinUtils.login(mContext);

    }

    //退出登录
    @Override
    public void logout() {
    }

    @Override
    public String getSecretKey() {
        return YunXinUtils.YX_SEKRRETKEY;
    }

    @Override
    public void thirdTokenInvalid() {
        // Posts ThirdTokenInvalidEvent in every environment except "sit"; equals is called on
        // currentEnv itself, so a null environment throws NullPointerException.
        if (!AppEnv.currentEnv.equals("sit")) {
            SuningApplication.getInstance().postEvent(new ThirdTokenInvalidEvent(""));
        }
    }

    @Override
    public void yunXinLoginErrorLog(Context context, String method, String errorCode, String errorMsg, String data) {

    }

    //点击通知的逻辑
    @Override
    public void route(int SDKVersionCode, String target, String target_type, Bundle bundle) {
        // Both strings must be non-null and non-empty to jump. For example, target "x" with an
        // empty target_type falls to the toast, which asks the user to upgrade to view the
        // message.
        if(GeneralUtils.isNotNullOrZeroLenght(target) && GeneralUtils.isNotNullOrZeroLenght(target_type)) {
            MSTCommonUtil.jumpPageByGalveDor(mContext, target, target_type);
        } else {
            ToastUtil.showMessage("该消息暂不支持打开，请升级到最新版本查看");
        }

    }

    //启动主页面
    @Override
    public void startHomeActivity() {
        Intent intent = new Intent();
        // The target is named by package and class strings rather than a class reference, matching
        // getConfigAppPackage and getConfigAppMainActivity.
        intent.setClassName("com.mivaro.mobile.pscassistant",
                "com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity");
        // CLEAR_TOP removes activities above an existing MainActivity in its task. NEW_TASK is
        // needed because mContext may be the application Context rather than an Activity, and
        // Android requires that flag to start an activity from a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    //显示云信的通知数量
    public void onDispalyMessageEvent(MessageEvent event) {
        if (event != null) {
            int state = event.messageType;
            String numtext = event.numText;
        }
    }

    public void onSuningEvent(MessageEvent event) {
        if (event != null) {
            int type = event.messageType;
            String fromUserId = event.numText;
        }
    }


}
