package com.mivaro.mobile.yunxin.depend.impl;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.galvedor.lib.GalveDorManager;
import com.galvedor.lib.bean.YXAppInfo;
import com.galvedor.lib.bean.YXMessage;
import com.galvedor.lib.huawei.GalveDorHWMessageReceiver;
import com.galvedor.lib.meizu.GalveDorMZMessageReceiver;
import com.galvedor.lib.umeng.GalveDorGatherInfoReceiver;
import com.galvedor.lib.umeng.GalveDorMessageReceiver;
import com.galvedor.lib.umeng.GalveDorRegisterResultReceiver;
import com.galvedor.lib.xiaomi.GalveDorMiMessageReceiver;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.yunxin.main.config.IYunXin;
import com.mivaro.yunxin.main.config.YunXinConfig;

/**
 * 云信依赖：把宿主的 IYunXin（YunXinConfig）交给云信，并接入厂商推送。
 * 推送注册成功后上报设备信息；点击推送通知时按消息指定的页面跳转（IYunXin.route）。
 */
public class YunXinDepend implements GalveDorRegisterResultReceiver, GalveDorMessageReceiver,
        GalveDorMiMessageReceiver, GalveDorHWMessageReceiver, GalveDorMZMessageReceiver {

    private static final String TAG = "YunXinDepend";

    private static YunXinDepend instance;

    private Context context;

    public static synchronized YunXinDepend getInstance() {
        if (instance == null) {
            instance = new YunXinDepend();
        }
        return instance;
    }

    private YunXinDepend() {
    }

    public IYunXin getYunXin() {
        return YunXinConfig.getInstance();
    }

    /**
     * 云信登录
     */
    public void login() {
        getYunXin().login();
    }

    /**
     * 初始化厂商推送，并接收各通道的推送消息
     */
    public void initPush(Application application) {
        context = application;
        YunXinConfig.getInstance().initYunxin(application);
        GalveDorManager.setAppCode(getYunXin().getAppCode());
        GalveDorManager.initPush(application, this);
        GalveDorManager.setYXCustomMessageReceiver(this);
        GalveDorManager.setGalveDorMiMessageReceiver(this);
        GalveDorManager.setGalveDorMZMessageReceiver(this);
        GalveDorManager.mHWPushMessageReceiver = this;
    }

    @Override
    public void onPushRegisterSuccess(String token) {
        SuningLog.i(TAG, "push registered, token = " + token);
        if (context == null) {
            return;
        }
        int category = GalveDorManager.getDevicePushCategory();
        YXAppInfo appInfo = new YXAppInfo.Builder(getYunXin().getAppCode(), category, token).build();
        GalveDorManager.appInfoYXGather(context, appInfo, new GalveDorGatherInfoReceiver() {
            @Override
            public void onGatherInfoSuccess(String result) {
                SuningLog.i(TAG, "device info reported: " + result);
            }

            @Override
            public void onGatherInfoFailure(String msg) {
                SuningLog.w(TAG, "device info not reported: " + msg);
            }
        });
    }

    @Override
    public void onPushRegisterFailure(String code, String msg) {
        SuningLog.w(TAG, "push not registered: " + code + ", " + msg);
    }

    @Override
    public void onMessageReceive(Context context, YXMessage message) {
        SuningLog.i(TAG, "push message: " + message);
    }

    @Override
    public Notification onNotification(Context context, YXMessage message) {
        // 使用默认通知
        return null;
    }

    @Override
    public void onActionReceive(Context context, YXMessage message) {
        route(message);
    }

    @Override
    public void onNotificationClicked(Context context, YXMessage message) {
        route(message);
    }

    /**
     * 打开消息指定的页面：页面类型取 adTypeCode（没有时取 action 中的 snstoreTypeCode），
     * 参数取 adId（没有时取 action 中的 addId）
     */
    private void route(YXMessage message) {
        if (message == null) {
            return;
        }
        String typeCode = message.getAdTypeCode();
        if (TextUtils.isEmpty(typeCode)) {
            typeCode = YunXinUtils.getSnstoreTypeCode(message.getAction());
        }
        String value = message.getAdId();
        if (TextUtils.isEmpty(value)) {
            value = YunXinUtils.getAddId(message.getAction());
        }
        getYunXin().route(0, typeCode, value, null);
    }
}
