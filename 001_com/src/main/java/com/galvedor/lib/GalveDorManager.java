/*
 * Picks one push channel for the device from its manufacturer and firmware, then starts it: the
 * Umeng push agent by default, or the Xiaomi, Huawei or Meizu vendor client. All state is static.
 * The Umeng agent and the HMS client are held in private fields, and the vendor register-result
 * and message receivers sit in public static fields. initPush, or one of the init methods, must
 * run before the Umeng setting methods, because most of them return early while the agent is null.
 * Registration results arrive later through GalveDorRegisterResultReceiver callbacks, and
 * getCurrentToken reads the token of whichever channel getDevicePushCategory selects. The class
 * also hands device-info gathering and the push switch request to YXNetworkUtils, and holds the
 * environment, app code and debug flags.
 */
package com.galvedor.lib;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.meizu.cloud.pushsdk.PushManager;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.UmengMessageDeviceConfig;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.galvedor.lib.bean.YXAppInfo;
import com.galvedor.lib.bean.YXMessage;
import com.galvedor.lib.constants.YxConstants.Env;
import com.galvedor.lib.huawei.GalveDorHWConnectionListener;
import com.galvedor.lib.huawei.GalveDorHWMessageReceiver;
import com.galvedor.lib.meizu.GalveDorMZMessageReceiver;
import com.galvedor.lib.umeng.GalveDorEnableResultReceiver;
import com.galvedor.lib.umeng.GalveDorGatherInfoReceiver;
import com.galvedor.lib.umeng.GalveDorMessageReceiver;
import com.galvedor.lib.umeng.GalveDorRegisterResultReceiver;
import com.galvedor.lib.umeng.GalveDorSwitchResult;
import com.galvedor.lib.utils.YXDeviceUtils;
import com.galvedor.lib.utils.YXLogUtils;
import com.galvedor.lib.utils.YXMessageUtils;
import com.galvedor.lib.utils.YXNetworkUtils;
import com.galvedor.lib.xiaomi.GalveDorMiMessageReceiver;

import java.util.Iterator;
import java.util.List;

/**
 * 厂商推送管理类
 */
public class GalveDorManager {

    private static final String TAG = "GalveDorManager";

    /**
     * Umeng push agent, set only by initUmengPush. Every Umeng method except onYXAppStart checks
     * it for null and returns early, and getDeviceToken returns "" in that case. The agent stays
     * null when initUmengPush has not run or was given a null application or receiver.
     */
    private static PushAgent mPushAgent;

    /**
     * Huawei receivers. registerHuaWeiPush stores the caller's register-result receiver here, and
     * getTokenSync reports token failures through this field rather than a parameter. A later
     * registration therefore replaces the receiver that earlier token failures reach. Being public
     * and static, any code can read or replace these fields.
     */
    public static GalveDorRegisterResultReceiver mHWPushRegisterResultReceiver;
    public static GalveDorHWMessageReceiver mHWPushMessageReceiver;
    /**
     * HMS client built by registerHuaWeiPush. getTokenSync needs it to be non-null and connected,
     * and otherwise returns after a warning.
     */
    private static HuaweiApiClient mHuaWeiClient;

    /**
     * Xiaomi receivers. registerMiPush stores the register-result receiver and
     * setGalveDorMiMessageReceiver stores the message receiver. This class never calls either one;
     * they are public and static, so other code can reach them.
     */
    public static GalveDorRegisterResultReceiver mMiPushRegisterResultReceiver;
    public static GalveDorMiMessageReceiver mMiPushMessageReceiver;

    /**
     * Meizu receivers. registerMeiZuPush stores the register-result receiver and calls it directly
     * when a push id already exists. setGalveDorMZMessageReceiver stores the message receiver and
     * ignores null.
     */
    public static GalveDorRegisterResultReceiver mMZPushRegisterResultReceiver;
    public static GalveDorMZMessageReceiver mMZPushMessageReceiver;

    /**
     * Only setIsDebug changes isDebug, while both setIsDebug and setLogDebug change logDebug.
     * initUmengPush hands logDebug to the agent's debug mode once, so a flag change after that
     * call does not reach the agent.
     */
    private static boolean isDebug = false;
    private static boolean logDebug = false;

    /** 推送接口环境，取值见 YxConstants.Env */
    private static String envConfig = Env.ENV_PRD;
    /** 应用编码，推送开关接口使用 */
    private static String appCode = "";

    /**
     * 初始化推送
     *
     * @param application
     * @param pushRegisterResultReceiver
     */
    public static void initPush(Application application, GalveDorRegisterResultReceiver pushRegisterResultReceiver) {
        // The category comes from getDevicePushCategory, which only returns 0, 2, 3 or 4, so the
        // default branch is never taken. Umeng starts in every process that calls this method. The
        // three vendor clients start only when isMainProcess is true, so other processes of the
        // app register nothing.
        switch (GalveDorManager.getDevicePushCategory()) {
            case 0:// 走友盟推送
                initUmengPush(application, pushRegisterResultReceiver);
                break;
            case 2:// 走小米推送
                if (GalveDorManager.isMainProcess(application)) {
                    initMiPush(application, pushRegisterResultReceiver);
                }
                break;
            case 3:// 走华为推送
                if (GalveDorManager.isMainProcess(application)) {
                    initHuaWeiPush(application, pushRegisterResultReceiver);
                }
                break;
            case 4:// 走魅族推送
                if (GalveDorManager.isMainProcess(application)) {
                    initMeiZuPush(application, pushRegisterResultReceiver);
                }
                break;
            default:
                break;
        }
    }

    /**
     * ************************************************友盟推送**************************************************
     */

    /**
     * 初始化友盟推送
     *
     * @param application
     * @param pushRegisterResultReceiver
     */
    public static void initUmengPush(Application application, final GalveDorRegisterResultReceiver pushRegisterResultReceiver) {
        // The checks run in order and stop at the first problem, and each one only logs. With a
        // null application or receiver no agent is fetched, mPushAgent keeps its old value, and
        // the receiver is never called.
        YXLogUtils.i(TAG, "[initUmengPush] 初始化云信友盟推送" + getVersion() + "版本");

        if (null == application) {
            YXLogUtils.w(TAG, "[initUmengPush] 传入 application 为空");
            return;
        }
        if (null == pushRegisterResultReceiver) {
            YXLogUtils.w(TAG, "[initUmengPush] 传入 pushRegisterResultReceiver 为空");
            return;
        }
        mPushAgent = PushAgent.getInstance(application);
        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[initUmengPush] mPushAgent 为空");
            return;
        }

        // 开始友盟注册
        mPushAgent.setDebugMode(logDebug);
        // Registration runs on a new thread, so this method returns before register is called, and
        // the outcome reaches the caller only through the callbacks in registerUmengPush.
        // mPushAgent is assigned before the thread starts, so the thread sees the agent set above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                registerUmengPush(pushRegisterResultReceiver);
            }
        }).start();
    }

    /**
     * 注册友盟服务
     *
     * @param pushRegisterResultReceiver
     */
    private static void registerUmengPush(final GalveDorRegisterResultReceiver pushRegisterResultReceiver) {
        // Expects mPushAgent to be set and the receiver to be non-null; initUmengPush checks both
        // before starting the thread. On success the receiver gets the Umeng token. On failure it
        // gets the agent's two error strings unchanged.
        YXLogUtils.i(TAG, "[registerUmengPush] 注册友盟推送");

        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                YXLogUtils.i(TAG, "[registerUmengPush] 友盟注册成功 UmengToken = " + token);
                pushRegisterResultReceiver.onPushRegisterSuccess(token);
            }

            @Override
            public void onFailure(String s, String s1) {
                YXLogUtils.w(TAG, "[registerUmengPush] 友盟注册失败，错误信息： s = " + s + ", s1 = " + s1);
                pushRegisterResultReceiver.onPushRegisterFailure(s, s1);
            }
        });
    }

    /**
     * 统计应用启动数据
     */
    public static void onYXAppStart(Context context) {
        // Fetches the agent from the given context instead of using mPushAgent, so this method
        // does not depend on initUmengPush having run first.
        YXLogUtils.i(TAG, "[onYXAppStart] 开启应用数据统计");
        PushAgent.getInstance(context).onAppStart();
    }

    /**
     * 获取友盟token
     *
     * @return
     */
    public static String getDeviceToken() {
        YXLogUtils.i(TAG, "[getDeviceToken] 获取友盟token");

        // Gives "" until initUmengPush has set the agent. After that it returns whatever
        // registration id the agent holds at the time of the call.
        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[getDeviceToken] mPushAgent 为空");
            return "";
        }
        return mPushAgent.getRegistrationId();
    }

    /**
     * 友盟推送开关
     *
     * @param pushEnable true 为打开推送，false 为关闭推送
     */
    public static void setPushEnable(boolean pushEnable) {
        // The outcome of enable or disable is only logged here. Use the overload that takes a
        // GalveDorEnableResultReceiver when the caller needs to learn whether the switch
        // succeeded.
        YXLogUtils.i(TAG, "[setPushEnable] 设置友盟推送开关, pushEnable = " + pushEnable);

        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[setPushEnable] mPushAgent 为空");
            return;
        }

        if (pushEnable) {
            mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    YXLogUtils.i(TAG, "[setPushEnable] 开启推送成功");
                }

                @Override
                public void onFailure(String s, String s1) {
                    YXLogUtils.w(TAG, "[setPushEnable] 开启推送失败，错误信息： s = " + s + ", s1 = " + s1);
                }
            });
        } else {
            mPushAgent.disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    YXLogUtils.i(TAG, "[setPushEnable] 关闭推送成功");
                }

                @Override
                public void onFailure(String s, String s1) {
                    YXLogUtils.w(TAG, "[setPushEnable] 关闭推送失败，错误信息： s = " + s + ", s1 = " + s1);
                }
            });
        }
    }

    /**
     * 友盟推送开关
     *
     * @param pushEnable                true 为打开推送，false 为关闭推送
     * @param pushEnableResultReceiver
     */
    public static void setPushEnable(boolean pushEnable, final GalveDorEnableResultReceiver pushEnableResultReceiver) {
        YXLogUtils.i(TAG, "[setPushEnable] 设置友盟推送开关, pushEnable = " + pushEnable);

        // Both the agent and the receiver must be non-null. If either is missing, no enable or
        // disable request is sent, and a non-null receiver is not told anything. After the
        // request, both success and failure are forwarded to the receiver, failure with the
        // agent's two error strings.
        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[setPushEnable] mPushAgent 为空");
            return;
        }
        if (null == pushEnableResultReceiver) {
            YXLogUtils.w(TAG, "[setPushEnable] 传入 pushEnableResultReceiver 为空");
            return;
        }

        if (pushEnable) {
            mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    YXLogUtils.i(TAG, "[setPushEnable] 开启推送成功");
                    pushEnableResultReceiver.onPushEnableSuccess();
                }

                @Override
                public void onFailure(String s, String s1) {
                    YXLogUtils.w(TAG, "[setPushEnable] 开启推送失败，错误信息： s = " + s + ", s1 = " + s1);
                    pushEnableResultReceiver.onPushEnableFailure(s, s1);
                }
            });
        } else {
            mPushAgent.disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    YXLogUtils.i(TAG, "[setPushEnable] 关闭推送成功");
                    pushEnableResultReceiver.onPushEnableSuccess();
                }

                @Override
                public void onFailure(String s, String s1) {
                    YXLogUtils.w(TAG, "[setPushEnable] 关闭推送失败，错误信息： s = " + s + ", s1 = " + s1);
                    pushEnableResultReceiver.onPushEnableFailure(s, s1);
                }
            });
        }
    }

    /**
     * 设置友盟消息的回调
     *
     * @param pushMessageReceiver
     */
    public static void setYXCustomMessageReceiver(final GalveDorMessageReceiver pushMessageReceiver) {
        YXLogUtils.i(TAG, "[setYXCustomMessageReceiver] 设置友盟消息的回调");

        // Needs initUmengPush to have set the agent first. Otherwise no handlers are installed and
        // Umeng messages never reach pushMessageReceiver. Calling it again installs new handlers
        // bound to the newer receiver.
        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[setYXCustomMessageReceiver] mPushAgent 为空");
            return;
        }
        if (null == pushMessageReceiver) {
            YXLogUtils.w(TAG, "[setYXCustomMessageReceiver] 传入 pushMessageReceiver 为空");
            return;
        }

        UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {

            /**
             * 处理自定义消息
             *
             * @param context
             * @param uMessage
             */
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                // Each custom message is converted with YXMessageUtils.initYXMessage. A null
                // context, a null message or a null conversion result drops the message after a
                // warning, so the receiver only ever gets a non-null YXMessage.
                YXLogUtils.i(TAG, "[dealWithCustomMessage] 处理自定义消息和通知");

                if (null == context) {
                    YXLogUtils.w(TAG, "[dealWithCustomMessage] 传入 context 为空");
                    return;
                }
                if (null == uMessage) {
                    YXLogUtils.w(TAG, "[dealWithCustomMessage] 传入 uMessage 为空");
                    return;
                }
                YXLogUtils.i(TAG, "[dealWithCustomMessage] uMessage = " + uMessage.toString());

                // 返回自定义消息
                YXMessage yxMessage = YXMessageUtils.initYXMessage(uMessage);
                if (null == yxMessage) {
                    YXLogUtils.w(TAG, "[dealWithCustomMessage] YXMessage 为空");
                    return;
                }
                YXLogUtils.i(TAG, "[dealWithCustomMessage] YXMessage = " + yxMessage.toString());
                pushMessageReceiver.onMessageReceive(context, yxMessage);
            }

            /**
             * 自定义通知栏样式的回调方法
             *
             * @param context
             * @param uMessage
             * @return
             */
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // The caller's receiver builds the notification from the converted YXMessage. A
                // null context, message or conversion result returns null at once, before the
                // receiver or the default builder is consulted.
                YXLogUtils.i(TAG, "[getNotification] 获取到友盟推送，自定义通知栏");

                if (null == context) {
                    YXLogUtils.w(TAG, "[getNotification] 传入 context 为空");
                    return null;
                }
                if (null == uMessage) {
                    YXLogUtils.w(TAG, "[getNotification] 传入 uMessage 为空");
                    return null;
                }
                YXMessage yxMessage = YXMessageUtils.initYXMessage(uMessage);
                if (null == yxMessage) {
                    YXLogUtils.w(TAG, "[getNotification] YXMessage 为空");
                    return null;
                }
                YXLogUtils.i(TAG, "[getNotification] YXMessage = " + yxMessage.toString());

                // 通知消息自定义
                Notification notification = pushMessageReceiver.onNotification(context, yxMessage);
                YXLogUtils.i(TAG, "[getNotification] notification = " + notification);
                // When the receiver returns null, the notification falls back to the one
                // UmengMessageHandler builds by default. The receiver only needs to return a
                // Notification for messages it wants to style itself.
                if (null == notification) {
                    notification = super.getNotification(context, uMessage);
                    return notification;
                }
                return notification;
            }

        };

        mPushAgent.setMessageHandler(umengMessageHandler);

        UmengNotificationClickHandler umengNotificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // Clicks on custom-action notifications follow the same pattern as
                // dealWithCustomMessage. Bad input or a failed conversion is logged and dropped;
                // otherwise the converted message goes to onActionReceive.
                YXLogUtils.i(TAG, "[dealWithCustomAction] 自定义通知的点击事件");

                if (null == context) {
                    YXLogUtils.w(TAG, "[dealWithCustomAction] 传入 context 为空");
                    return;
                }
                if (null == uMessage) {
                    YXLogUtils.w(TAG, "[dealWithCustomAction] 传入 uMessage 为空");
                    return;
                }
                YXLogUtils.i(TAG, "[dealWithCustomAction] uMessage = " + uMessage.toString());

                // 返回自定义消息
                YXMessage yxMessage = YXMessageUtils.initYXMessage(uMessage);
                if (null == yxMessage) {
                    YXLogUtils.w(TAG, "[dealWithCustomAction] YXMessage 为空");
                    return;
                }
                YXLogUtils.i(TAG, "[dealWithCustomAction] YXMessage = " + yxMessage.toString());
                pushMessageReceiver.onActionReceive(context, yxMessage);
            }

        };

        mPushAgent.setNotificationClickHandler(umengNotificationClickHandler);
    }

    /**
     * 设置免打扰开始时间和结束时间
     * eg. setNoDisturbMode(23, 0, 7, 0); 晚上 23点到早上7点消息通知不打扰
     *
     * @param startHour
     * @param startMinutes
     * @param endHour
     * @param endMinutes
     */
    public static void setYXMessageNoDisturbTime(int startHour, int startMinutes, int endHour, int endMinutes) {
        YXLogUtils.i(TAG, "[setYXMessageNoDisturbTime] 设置免打扰开始时间 = " + startHour + ":" + startMinutes
                + "结束时间" + endHour + ":" + endMinutes);

        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[setYXMessageNoDisturbTime] mPushAgent 为空");
            return;
        }

        // The four values are passed to the agent without any range check in this method.
        mPushAgent.setNoDisturbMode(startHour, startMinutes, endHour, endMinutes);
    }

    /**
     * 设置通知到来时喇叭声音提醒
     *
     * @param enable
     */
    public static void setYXMessagePlaySound(boolean enable) {
        // Both this setter and the vibrate setter below turn the boolean into the agent's int
        // code: 1 for true and 2 for false. Neither does anything before initUmengPush has set the
        // agent.
        YXLogUtils.i(TAG, "[setYXMessagePlaySound] 设置消息声音提醒 = " + enable);

        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[setYXMessagePlaySound] mPushAgent 为空");
            return;
        }

        mPushAgent.setNotificationPlaySound(enable ? 1 : 2);
    }

    /**
     * 设置通知到来时的震动提醒
     *
     * @param vibrate
     */
    public static void setYXMessagePlayVibrate(boolean vibrate) {
        YXLogUtils.i(TAG, "[setYXMessagePlayVibrate] 设置消息震动提醒 = " + vibrate);

        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[setYXMessagePlayVibrate] mPushAgent 为空");
            return;
        }

        mPushAgent.setNotificationPlayVibrate(vibrate ? 1 : 2);
    }

    /**
     * 设置友盟推送的免打扰策略
     * 设定 seconds 秒内不重复提醒
     */
    public static void setYXMessageMuteDurationSeconds(int seconds) {
        YXLogUtils.i(TAG, "[setYXMessageMuteDurationSeconds] 设置 " + seconds + " 秒内不重复提醒");

        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[setYXMessageMuteDurationSeconds] mPushAgent 为空");
            return;
        }

        // seconds is passed to the agent unchecked, so zero or negative values reach it as given.
        mPushAgent.setMuteDurationSeconds(seconds);
    }

    /**
     * 设置通知栏内最多显示的通知数目（最大为10）
     *
     * @param showNumber 最多显示的通知数目，取值 [0-10]
     */
    public static void setYXMessageDisplayNumber(int showNumber) {
        YXLogUtils.i(TAG, "[setYXMessageDisplayNumber] 设置通知栏内最多显示 " + showNumber + " 条通知");

        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[setYXMessageDisplayNumber] mPushAgent 为空");
            return;
        }

        // Accepts 0 through 10 inclusive. For example, 11 or -1 only logs a warning and leaves the
        // agent's current limit as it was.
        if (showNumber >= 0 && showNumber <= 10) {
            mPushAgent.setDisplayNotificationNumber(showNumber);
        } else {
            YXLogUtils.w(TAG, "[setYXMessageDisplayNumber] 设置通知数不在[0-10]内");
        }
    }

    /**
     * 设置应用在前台时是否显示通知
     *
     * @param isShow true 为显示，false 为不显示
     */
    public static void setYXMessageOnForeground(boolean isShow) {
        YXLogUtils.i(TAG, "[setYXMessageOnForeground] 设置前台时是否显示通知 = " + isShow);

        if (null == mPushAgent) {
            YXLogUtils.w(TAG, "[setYXMessageOnForeground] mPushAgent 为空");
            return;
        }

        mPushAgent.setNotificaitonOnForeground(isShow);
    }

    /**
     * ************************************************华为推送**************************************************
     */

    /**
     * 初始化华为推送
     *
     * @param context
     * @param pushRegisterResultReceiver
     */
    public static void initHuaWeiPush(Context context, GalveDorRegisterResultReceiver pushRegisterResultReceiver) {
        YXLogUtils.i(TAG, "[initHuaWeiPush] 初始化云信华为推送" + getVersion() + "版本");

        // A null receiver returns with no report. A null context is reported to the receiver with
        // code "-1". Unlike initMiPush, this method does not check isMainProcess itself, so a
        // direct caller outside initPush starts the client in whatever process it runs in.
        if (null == pushRegisterResultReceiver) {
            YXLogUtils.w(TAG, "[initHuaWeiPush] 传入 GalveDorRegisterResultReceiver 为空");
            return;
        }
        if (null == context) {
            YXLogUtils.w(TAG, "[initHuaWeiPush] 传入 Context 为空");
            pushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "传入 Context 为空");
            return;
        }
        registerHuaWeiPush(context, pushRegisterResultReceiver);
    }

    /**
     * 注册华为推送
     *
     * @param context
     * @param pushRegisterResultReceiver
     */
    private static void registerHuaWeiPush(final Context context, final GalveDorRegisterResultReceiver pushRegisterResultReceiver) {
        // The receiver is stored in the static field before connecting. getTokenSync runs later
        // from onConnected and takes no parameter, so it reports failures through that field.
        mHWPushRegisterResultReceiver = pushRegisterResultReceiver;
        if (null == mHWPushRegisterResultReceiver) {
            YXLogUtils.w(TAG, "[registerHuaWeiPush] 传入 GalveDorRegisterResultReceiver 为空");
            return;
        }

        // 注册华为连接回调
        GalveDorHWConnectionListener connectionListener = new GalveDorHWConnectionListener() {

            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                // A connection failure reaches the receiver captured by this call, with the HMS
                // error code turned into a string.
                YXLogUtils.i(TAG, "[onConnectionFailed] 华为移动服务连接失败，错误码：" + connectionResult.getErrorCode());
                pushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(connectionResult.getErrorCode()), "华为移动服务连接失败");
            }

            @Override
            public void onConnected() {
                // Only a successful connection leads to a token request. A suspended connection is
                // just logged, requests nothing and notifies nobody.
                YXLogUtils.i(TAG, "[onConnected] 华为移动服务连接成功");
                // 华为移动服务client连接成功，在这边处理业务自己的事件。
                getTokenSync();
            }

            @Override
            public void onConnectionSuspended(int cause) {
                YXLogUtils.i(TAG, "[onConnectionSuspended] 华为移动服务连接断开");
            }
        };

        YXLogUtils.i(TAG, "[registerHuaWeiPush] 注册华为推送");
        // 创建华为移动服务client实例用以连接华为移动服务
        mHuaWeiClient = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(connectionListener)
                .addOnConnectionFailedListener(connectionListener).build();
        // 连接华为移动服务
        mHuaWeiClient.connect();
    }

    /**
     * 向华为移动服务请求 push token，成功后 Token 通过广播返回
     */
    private static void getTokenSync() {
        // Despite the name, no token is returned here: the request completes through the callback
        // below. A null or unconnected client only logs a warning and does not tell the receiver.
        if (null == mHuaWeiClient) {
            YXLogUtils.w(TAG, "[getTokenSync] mHuaWeiClient 为空");
            return;
        }
        if (!mHuaWeiClient.isConnected()) {
            YXLogUtils.w(TAG, "[getTokenSync] 华为移动服务未连接，获取华为 Token 失败");
            return;
        }

        YXLogUtils.i(TAG, "[getTokenSync] 从服务端获取华为 Token");
        PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(mHuaWeiClient);
        if (null != tokenResult) {
            tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
                @Override
                public void onResult(TokenResult result) {
                    if (null != result) {
                        if (null != result.getTokenRes()) {
                            // A ret code of 0 is only logged, and the token itself is not read
                            // from the result. Every other outcome is reported to
                            // mHWPushRegisterResultReceiver: a non-zero ret code, a null
                            // TokenResp, a null TokenResult or a null PendingResult. Cases with no
                            // ret code use -1.
                            if (0 == result.getTokenRes().getRetCode()) {
                                YXLogUtils.i(TAG, "[getTokenSync] 获取华为 Token 成功，等待广播");
                            } else {
                                YXLogUtils.w(TAG, "[getTokenSync] 获取华为 Token 失败，错误码：" + result.getTokenRes().getRetCode());
                                mHWPushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(result.getTokenRes().getRetCode()), "获取华为 Token 失败");
                            }
                        } else {
                            YXLogUtils.w(TAG, "[getTokenSync] 获取华为 Token 失败，TokenResp 为空");
                            mHWPushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "TokenResp 为空");
                        }
                    } else {
                        YXLogUtils.w(TAG, "[getTokenSync] 获取华为 Token 失败，TokenResult 为空");
                        mHWPushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "TokenResult 为空");
                    }
                }
            });
        } else {
            YXLogUtils.w(TAG, "[getTokenSync] 获取华为 Token 失败，PendingResult 为空");
            mHWPushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "PendingResult 为空");
        }
    }

    /**
     * 获取华为 Token
     *
     * @param context
     * @return
     */
    public static String getHuaWeiDeviceToken(Context context) {
        // Reads the token that YXDeviceUtils saved in preferences instead of asking HMS, so it
        // reflects only what has been stored locally. A null context gives "".
        String token = "";
        if (null == context) {
            YXLogUtils.w(TAG, "[getHuaWeiDeviceToken] mContext 为空");
            return token;
        }
        // 读取本地保存的 Token
        token = YXDeviceUtils.getHuaWeiTokenFromPref(context);
        YXLogUtils.i(TAG, "[getHuaWeiDeviceToken] 获取本地华为 Token = " + token);
        return token;
    }

    /**
     * ************************************************小米推送**************************************************
     */

    /**
     * 初始化小米推送
     *
     * @param context
     * @param pushRegisterResultReceiver
     */
    public static void initMiPush(Context context, GalveDorRegisterResultReceiver pushRegisterResultReceiver) {
        YXLogUtils.i(TAG, "[initMiPush] 初始化云信小米推送" + getVersion() + "版本");

        if (null == pushRegisterResultReceiver) {
            YXLogUtils.w(TAG, "[initMiPush] 传入 pushRegisterResultReceiver 为空");
            return;
        }
        if (null == context) {
            YXLogUtils.w(TAG, "[initMiPush] 传入 application 为空");
            pushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "传入 application 为空");
            return;
        }
        // The main process is checked again here, so a direct call from another process neither
        // registers nor tells the receiver anything.
        if (isMainProcess(context)) {
            String MI_AppID = "";
            String MI_AppKey = "";
            // Single quotes are stripped from both values; for example a meta-data value 'abc'
            // becomes abc. A caught exception is reported to the receiver, but the method goes on.
            // After such an exception at least one value is null or empty, so the check below
            // stops before registering.
            try {
                MI_AppID = getDataFromManifest(context, "MI_APPID");
                MI_AppKey = getDataFromManifest(context, "MI_APPKEY");
                MI_AppID = MI_AppID.replaceAll("'", "");
                MI_AppKey = MI_AppKey.replaceAll("'", "");
            } catch (Exception e) {
                YXLogUtils.e(TAG, "[initMiPush] 解析 manifest.xml 小米信息失败：" + e);
                pushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "解析 manifest.xml 小米信息失败");
            }
            YXLogUtils.i(TAG, "[initMiPush] MI_AppID = " + MI_AppID + ", MI_AppKey = " + MI_AppKey);

            // A missing id or key returns without calling the receiver, unless the catch above has
            // already reported a failure.
            if (TextUtils.isEmpty(MI_AppID) || TextUtils.isEmpty(MI_AppKey)) {
                return;
            }
            registerMiPush(context, pushRegisterResultReceiver, MI_AppID, MI_AppKey);
        }
    }

    /**
     * 注册小米推送
     *
     * @param context
     * @param pushRegisterResultReceiver
     */
    private static void registerMiPush(Context context, GalveDorRegisterResultReceiver pushRegisterResultReceiver, String MI_AppID, String MI_AppKey) {
        mMiPushRegisterResultReceiver = pushRegisterResultReceiver;
        if (null == mMiPushRegisterResultReceiver) {
            YXLogUtils.w(TAG, "[registerMiPush] 传入 pushRegisterResultReceiver 为空");
            return;
        }
        YXLogUtils.i(TAG, "[registerMiPush] 注册小米推送");
        // The result of MiPushClient.registerPush is not reported from this class. The
        // register-result receiver is only kept in the static field set above.
        MiPushClient.registerPush(context, MI_AppID, MI_AppKey);
    }

    /**
     * 设置小米推送的回调
     *
     * @param pushMessageReceiver
     */
    public static void setGalveDorMiMessageReceiver(GalveDorMiMessageReceiver pushMessageReceiver) {
        YXLogUtils.i(TAG, "[setGalveDorMiMessageReceiver] 设置小米推送的回调");

        if (null == pushMessageReceiver) {
            YXLogUtils.w(TAG, "[setGalveDorMiMessageReceiver] GalveDorMiMessageReceiver 为空");
            return;
        }
        mMiPushMessageReceiver = pushMessageReceiver;
    }

    /**
     * 获取小米 token
     *
     * @param context
     * @return
     */
    public static String getMiDeviceToken(Context context) {
        // Returns MiPushClient's registration id as the library gives it, with no null check on
        // context.
        String regId = MiPushClient.getRegId(context);
        YXLogUtils.i(TAG, "[getMiDeviceToken] 获取小米 token = " + regId);
        return regId;
    }

    /**
     * ************************************************魅族推送**************************************************
     */

    /**
     * 初始化魅族推送
     *
     * @param context
     * @param pushRegisterResultReceiver
     */
    public static void initMeiZuPush(final Context context, GalveDorRegisterResultReceiver pushRegisterResultReceiver) {
        YXLogUtils.i(TAG, "[initMeiZuPush] 初始化云信魅族推送" + getVersion() + "版本");

        if (null == pushRegisterResultReceiver) {
            YXLogUtils.w(TAG, "[initMeiZuPush] 传入 GalveDorRegisterResultReceiver 为空");
            return;
        }
        if (null == context) {
            YXLogUtils.w(TAG, "[initMeiZuPush] 传入 Context 为空");
            pushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "传入 Context 为空");
            return;
        }

        // The app id is checked twice: once as read, and again after single quotes are removed. A
        // value made only of quotes, such as '', passes the first check but fails the second. Both
        // failures reach the receiver with code -1.
        String MEIZU_APPID = getDataFromManifest(context, "MEIZU_APPID");
        String MEIZU_APPKEY = getDataFromManifest(context, "MEIZU_APPKEY");

        if (TextUtils.isEmpty(MEIZU_APPID)) {
            YXLogUtils.w(TAG, "[initMeiZuPush] mzAppId is null");
            pushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "mzAppId is null");
            return;
        }
        MEIZU_APPID = MEIZU_APPID.replaceAll("'", "");
        YXLogUtils.i(TAG, "[initMeiZuPush] MEIZU_APPID = " + MEIZU_APPID + ", MEIZU_APPKEY = " + MEIZU_APPKEY);

        if (TextUtils.isEmpty(MEIZU_APPID) || TextUtils.isEmpty(MEIZU_APPKEY)) {
            pushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "解析 manifest.xml 魅族信息失败");
            return;
        }
        registerMeiZuPush(context, pushRegisterResultReceiver, MEIZU_APPID, MEIZU_APPKEY);
    }

    /**
     * 注册魅族推送
     *
     * @param context
     * @param pushRegisterResultReceiver
     */
    private static void registerMeiZuPush(Context context, GalveDorRegisterResultReceiver pushRegisterResultReceiver, String MEIZU_APPID, String MEIZU_APPKEY) {
        mMZPushRegisterResultReceiver = pushRegisterResultReceiver;
        if (null == mMZPushRegisterResultReceiver) {
            YXLogUtils.w(TAG, "[registerMeiZuPush] 传入 GalveDorRegisterResultReceiver 为空");
            return;
        }
        YXLogUtils.i(TAG, "[registerMeiZuPush] 注册魅族推送");
        // An existing push id counts as already registered: the receiver gets it at once and
        // register is skipped. Only an empty id triggers PushManager.register, and this method
        // does not report that call's result.
        if (TextUtils.isEmpty(PushManager.getPushId(context))) {
            PushManager.register(context, MEIZU_APPID, MEIZU_APPKEY);
        } else {
            YXLogUtils.i(TAG, "[registerMeiZuPush] 魅族推送已注册");
            mMZPushRegisterResultReceiver.onPushRegisterSuccess(PushManager.getPushId(context));
        }
    }

    /**
     * 设置魅族推送的回调
     *
     * @param pushMessageReceiver
     */
    public static void setGalveDorMZMessageReceiver(GalveDorMZMessageReceiver pushMessageReceiver) {
        YXLogUtils.i(TAG, "[setGalveDorMZMessageReceiver] 设置魅族推送的回调");

        if (null == pushMessageReceiver) {
            YXLogUtils.w(TAG, "[setGalveDorMZMessageReceiver] GalveDorMZMessageReceiver 为空");
            return;
        }
        mMZPushMessageReceiver = pushMessageReceiver;
    }

    /**
     * 获取魅族 token
     *
     * @param context
     * @return
     */
    public static String getMZDeviceToken(Context context) {
        // Returns Meizu PushManager's push id as the library gives it, with no null check on
        // context.
        String pushId = PushManager.getPushId(context);
        YXLogUtils.i(TAG, "[getMZDeviceToken] 获取魅族 token = " + pushId);
        return pushId;
    }

    /**
     * 根据 pushCategory 获取当前 Token
     *
     * @param context
     * @return
     */
    public static String getCurrentToken(Context context) {
        // Starts from "" and takes the token getter for the current category. Every category
        // getDevicePushCategory returns has a case. For example, on a device whose manufacturer is
        // HUAWEI, category 3 returns the locally saved HMS token rather than asking HMS again.
        String token = "";
        switch (getDevicePushCategory()) {
            case 0:
                token = GalveDorManager.getDeviceToken();
                break;
            case 2:
                token = GalveDorManager.getMiDeviceToken(context);
                break;
            case 3:
                token = GalveDorManager.getHuaWeiDeviceToken(context);
                break;
            case 4:
                token = GalveDorManager.getMZDeviceToken(context);
                break;
            default:
                break;
        }
        return token;
    }

    /**
     * ************************************************云信设备数据统计**************************************************
     */
    public static void appInfoYXGather(Context context, YXAppInfo appInfo, GalveDorGatherInfoReceiver gatherInfoReceiver) {
        YXLogUtils.i(TAG, "[appInfoYXGather] 云信设备数据信息采集");

        // A null gatherInfoReceiver ends the call with no report. Every later failure, a null
        // appInfo or no network, goes to onGatherInfoFailure. Otherwise the device id, IMEI, MAC
        // address and location are written into the caller's own appInfo object before it is
        // posted, so the caller sees those fields changed.
        if (null == gatherInfoReceiver) {
            YXLogUtils.w(TAG, "[appInfoYXGather] GalveDorGatherInfoReceiver 为空");
            return;
        }
        if (null == appInfo) {
            YXLogUtils.w(TAG, "[appInfoYXGather] YXAppInfo 为空");
            gatherInfoReceiver.onGatherInfoFailure("YXAppInfo 为空");
            return;
        }
        if (!YXNetworkUtils.isNetworkAvailable(context)) {
            YXLogUtils.w(TAG, "[appInfoYXGather] 无网络状态");
            gatherInfoReceiver.onGatherInfoFailure("无网络状态");
            return;
        }
        appInfo.deviceImei = YXDeviceUtils.getDeviceId(context);
        appInfo.curDeviceImei = YXDeviceUtils.getDeviceIMEI(context);
        appInfo.deviceMac = YXDeviceUtils.getMacAddr();
        appInfo.longitude = YXDeviceUtils.getLongitude(context);
        appInfo.latitude = YXDeviceUtils.getLatitude(context);
        YXNetworkUtils.postYXGatherInfo(context, appInfo, gatherInfoReceiver);
    }

    /**
     * ************************************************开关网络请求**************************************************
     */

    /**
     * 推送开关接口
     *
     * @param mContext
     * @param appCode
     * @param deviceToken
     * @param pushChannel
     * @param pushSwitchResult
     */
    public static void appPushSwitch(Context mContext, String appCode, String deviceToken, String pushChannel, GalveDorSwitchResult pushSwitchResult) {
        YXLogUtils.i(TAG, "[appPushSwitch] 云信设备数据信息采集");

        // The checks run in a fixed order and only the first failure is reported. For example, an
        // empty appCode together with an empty token reports only "appCode 为空". A null
        // pushSwitchResult returns with no report at all.
        if (null == pushSwitchResult) {
            YXLogUtils.w(TAG, "[appPushSwitch] GalveDorSwitchResult 为空");
            return;
        }
        if (null == mContext) {
            YXLogUtils.w(TAG, "[appPushSwitch] context 为空");
            pushSwitchResult.onSwitchFailure("context 为空");
            return;
        }
        if (TextUtils.isEmpty(appCode)) {
            YXLogUtils.w(TAG, "[appPushSwitch] appCode 为空");
            pushSwitchResult.onSwitchFailure("appCode 为空");
            return;
        }
        if (TextUtils.isEmpty(deviceToken)) {
            YXLogUtils.w(TAG, "[appPushSwitch] deviceToken 为空");
            pushSwitchResult.onSwitchFailure("deviceToken 为空");
            return;
        }
        if (TextUtils.isEmpty(pushChannel)) {
            YXLogUtils.w(TAG, "[appPushSwitch] pushSwitch 为空");
            pushSwitchResult.onSwitchFailure("pushSwitch 为空");
            return;
        }
        if (!YXNetworkUtils.isNetworkAvailable(mContext)) {
            YXLogUtils.w(TAG, "[appPushSwitch] 无网络状态");
            pushSwitchResult.onSwitchFailure("无网络状态");
            return;
        }
        YXNetworkUtils.postSwitch(mContext, appCode, deviceToken, pushChannel, pushSwitchResult);
    }

    /**
     * 设置推送开关，使用当前通道的 Token
     *
     * @param context
     * @param pushSwitch       "1" 打开，"0" 关闭
     * @param pushSwitchResult
     */
    public static void setPushSwitch(Context context, String pushSwitch, GalveDorSwitchResult pushSwitchResult) {
        // Uses the appCode from setAppCode, which stays "" until set and is then rejected by
        // appPushSwitch. The token is the one for the current channel. With a null context the
        // token is passed as "", so getCurrentToken never runs on null, and appPushSwitch then
        // reports the null context first.
        appPushSwitch(context, appCode, context == null ? "" : getCurrentToken(context), pushSwitch, pushSwitchResult);
    }

    /**
     * ************************************************通用方法**************************************************
     */

    /**
     * 设置推送接口环境
     */
    public static void setEnvConfig(String env) {
        // The value is stored as given, null included. The default is Env.ENV_PRD, and
        // getEnvConfig returns the latest value.
        envConfig = env;
    }

    public static String getEnvConfig() {
        return envConfig;
    }

    /**
     * 推送接口是否使用加密（v2）地址；本库以明文提交数据，使用普通地址
     */
    public static boolean supportEncrypt() {
        return false;
    }

    public static void setAppCode(String code) {
        // null is stored as "", so appCode is never null. appPushSwitch treats an unset code and
        // an empty one the same way.
        appCode = code == null ? "" : code;
    }

    /**
     * 判断设备属于哪个推送
     * 0 友盟，2 小米，3 华为，4 魅族
     *
     * @return
     */
    public static int getDevicePushCategory() {
        // Xiaomi is checked first, then Huawei, then Meizu, and the first match wins; a device
        // matching none falls back to 0 for Umeng. isMeizuDevice reads the firmware display
        // string, not the manufacturer. A Flyme 6 or later build whose manufacturer matches Xiaomi
        // or HUAWEI still returns 2 or 3.
        if (isMiDevice()) {
            return 2;
        }
        if (isHuaweiDevice()) {
            return 3;
        }
        if (isMeizuDevice()) {
            return 4;
        }
        return 0;
    }

    /**
     * 判断是否为小米设备
     */
    public static boolean isMiDevice() {
        boolean isMi = false;
        try {
            // The comparison ignores case, so "xiaomi" also matches. Only an Error thrown while
            // reading the value is caught, and the result then stays false.
            isMi = "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        } catch (Error e) {
            YXLogUtils.e(TAG, "[isMiDevice] 解析小米 android.os.Build 信息失败：" + e);
        }
        return isMi;
    }

    /**
     * 判断是否为华为设备
     */
    public static boolean isHuaweiDevice() {
        boolean isHuawei = false;
        try {
            // Uses the same case-insensitive manufacturer match as isMiDevice, so "Huawei" and
            // "huawei" also return true.
            isHuawei = "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
        } catch (Error e) {
            YXLogUtils.e(TAG, "[isHuaweiDevice] 解析华为 android.os.Build 信息失败：" + e);
        }
        return isHuawei;
    }

    /**
     * 判断是否为魅族设备
     */
    public static boolean isMeizuDevice() {
        boolean isMeizu = true;
        try {
            // Only Flyme firmware with major version 6 or above counts, and only one digit is
            // read. "Flyme OS" is tested first because such strings also start with "Flyme", and
            // index 6 of them is 'O', which would throw. "Flyme OS 6.2" reads index 9, '6', and
            // passes. "Flyme 5.1" reads index 6, '5', and fails. A string that is too short, a
            // non-digit there, or a null DISPLAY throws and ends as false.
            String display = Build.DISPLAY;
            if (display.startsWith("Flyme OS")) {
                if (6 <= Integer.parseInt(display.substring(9, 10))) {
                    isMeizu = true;
                } else {
                    isMeizu = false;
                }
            } else if (display.startsWith("Flyme")) {
                if (6 <= Integer.parseInt(display.substring(6, 7))) {
                    isMeizu = true;
                } else {
                    isMeizu = false;
                }
            } else {
                isMeizu = false;
            }
        } catch (Exception e) {
            YXLogUtils.e(TAG, "[isMeizuDevice] 解析魅族 android.os.Build.DISPLAY 信息失败：" + e);
            isMeizu = false;
        }
        return isMeizu;
    }

    /**
     * 获取 manifest.xml 元数据
     *
     * @param context
     * @param name    metadata 名字
     * @return
     */
    public static String getDataFromManifest(Context context, String name) {
        String data = "";
        try {
            // Delegates to UmengMessageDeviceConfig.getMetaData. Any exception is logged and
            // yields "", so callers see a failed read as an empty value.
            data = UmengMessageDeviceConfig.getMetaData(context, name);
        } catch (Exception e) {
            YXLogUtils.e(TAG, "[getDataFromManifest] 解析 manifest.xml 信息失败：" + e);
        }
        return data;
    }

    /**
     * 在厂商push中判断是否为主进程
     *
     * @param context
     * @return
     */
    public static boolean isMainProcess(Context context) {
        // The main process is the one named after the package, the Android default. The method
        // returns true only when the entry with this pid carries that name. A null list, an empty
        // package name or no match gives false, and null entries are skipped. context must not be
        // null, since getSystemService is called on it.
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
            if (processInfo == null) {
                return false;
            }

            String mainProcessName = context.getPackageName();
            if (TextUtils.isEmpty(mainProcessName)) {
                return false;
            }

            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfo) {
                if (info == null) {
                    continue;
                }

                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置 debug 模式，同时设置 log 显示
     *
     * @param isDebug
     */
    public static void setIsDebug(boolean isDebug) {
        // Sets both flags, while setLogDebug changes only logDebug. Call it before initUmengPush
        // if the agent's debug mode should follow the value.
        GalveDorManager.logDebug = isDebug;
        GalveDorManager.isDebug = isDebug;
        YXLogUtils.i(TAG, "[setIsDebug] 设置 debug 模式：" + GalveDorManager.isDebug + "，设置 log 显示：" + GalveDorManager.logDebug);
    }

    /**
     * 是否显示log
     *
     * @param logDebug
     */
    public static void setLogDebug(boolean logDebug) {
        GalveDorManager.logDebug = logDebug;
        YXLogUtils.i(TAG, "[setLogDebug] 设置 log 显示：" + GalveDorManager.logDebug);
    }

    /**
     * 返回是否 debug 模式
     *
     * @return
     */
    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * 返回是否显示log
     *
     * @return
     */
    public static boolean getLogDebug() {
        return logDebug;
    }

    /**
     * 返回当前版本号
     *
     * @return
     */
    public static String getVersion() {
        // Inside this class it is used only in the log line each channel's init method writes.
        return "2.0";
    }

}
