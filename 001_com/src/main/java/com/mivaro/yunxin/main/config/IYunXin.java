package com.mivaro.yunxin.main.config;

import android.content.Context;
import android.os.Bundle;

/**
 * 云信组件向宿主要求的配置与回调
 */
public interface IYunXin {

    String getConfigPluginName();

    String getConfigAppName();

    String getConfigAppPackage();

    String getConfigAppInitialActivity();

    String getConfigAppMainActivity();

    String getConfigAppVariant();

    String getConfigAppModel();

    boolean getConfigRobotSwitch();

    boolean getConfigSubscriptionSwitch();

    boolean getConfigVideoVoiceSwitch();

    boolean getConfigSupportDynamicExpressionSwitch();

    boolean getConfigCheckNickSwitch();

    boolean getConfigProductShadowSwitch();

    boolean getEnterShopSwitch();

    boolean getConfigCancelQueueSwitch();

    boolean getConfigCollectYunXinErrorSwitch();

    boolean getConfigNotifyWhenMessageSwitch();

    boolean getConfigNotifyRingSwitch();

    boolean getConfigNotifyVibrateSwitch();

    boolean getConfigAccuratePush();

    boolean getConfigOrderSelectSwitch();

    String getAppEnvService();

    String getAppEnvClient();

    boolean getWebViewSwitch();

    String getThirdToken();

    String getAppCode();

    String getUserId();

    String getUserIcon();

    String getPushToken();

    int getPushTokenType();

    int getNotifyLargeIcon();

    int getNotifySmallIcon();

    String getUserName();

    String getNickName();

    void login();

    void logout();

    String getSecretKey();

    void thirdTokenInvalid();

    void yunXinLoginErrorLog(Context context, String method, String errorCode, String errorMsg, String data);

    /** 点击通知：打开 target 指定的页面 */
    void route(int SDKVersionCode, String target, String target_type, Bundle bundle);

    void startHomeActivity();
}
