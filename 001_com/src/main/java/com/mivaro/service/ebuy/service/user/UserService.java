package com.mivaro.service.ebuy.service.user;

import android.os.Bundle;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Map;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.SuningService;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.user.task.LoginTask;
import com.mivaro.service.ebuy.service.user.task.LogoutNewTask;

/**
 * 用户服务：登录态（保存在 SuningSP 的 "login_state"）、登录与退出，以及最新的消息（MessageEvent）。
 * 登录或退出成功时发出 UserEvent。
 */
public class UserService extends SuningService {
    private static final String TAG = "UserService";
    private static final String KEY_LOGIN_STATE = "login_state";
    private static final String KEY_LOGIN_COOKIES = "account_login_cookies";
    private static final String KEY_ACCOUNT = "yglogonAccount";

    /** 登录账号的状态：手机号是否已认证、易付宝是否已激活（"1" 为是）。 */
    public static class UserInfo {
        public String mobileNumStat;
        public String eppActiveStat;
    }

    /** 登录结果：isSuccess 与附带信息（失败时 "errorMessage"、"errorCode"）。 */
    public interface LoginCallback {
        void onLoginResult(boolean isSuccess, Bundle bundle);
    }

    public interface LogoutCallback {
        void onLogoutResult(boolean success);
    }

    /** 未读消息数；-1 表示尚未读出（由页面从 "unread_msg_total" 读入）。 */
    public int unreadMsgNum = -1;

    private boolean loginState;
    private MessageEvent latestMessage;
    private UserInfo userInfo;

    /** 读回登录态；已登录时把保存的登录 Cookie 放回，并有了账号状态。 */
    @Override
    public void onApplicationCreate(SNApplication application) {
        loginState = SuningSP.getInstance().getPreferencesVal(KEY_LOGIN_STATE, false);
        if (loginState) {
            userInfo = new UserInfo();
            Object saved = SuningSP.getInstance().getPreferencesObj(KEY_LOGIN_COOKIES);
            if (saved instanceof HashMap) {
                for (Map.Entry<?, ?> cookie : ((HashMap<?, ?>) saved).entrySet()) {
                    SuningCaller.getInstance().addPublicCookie(String.valueOf(cookie.getKey()), String.valueOf(cookie.getValue()));
                }
            }
        }
        EventBusProvider.register(this);
    }

    /** 当前登录账号的状态；未登录时为 null。 */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** 保存当前的登录 Cookie，下次启动时放回（免登录）。 */
    public void saveAccountLoginCookie() {
        HashMap<String, String> cookies = new HashMap<>();
        for (HttpCookie cookie : SuningCaller.getInstance().getCookies()) {
            cookies.put(cookie.getName(), cookie.getValue());
        }
        SuningSP.getInstance().putPreferencesObj(KEY_LOGIN_COOKIES, cookies);
    }

    /** 记下注册（或登录）用的账号，登录页预填。 */
    public void saveRegisterAccount(String account) {
        SuningSP.getInstance().putPreferencesVal(KEY_ACCOUNT, account);
    }

    /** 网页里已退出：只清除本地的登录态与 Cookie，发出 TYPE_LOGOUT 事件。 */
    public void logoutByWeb() {
        clearLogin();
        EventBusProvider.postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
    }

    private void clearLogin() {
        setLoginState(false);
        userInfo = null;
        unreadMsgNum = -1;
        SuningCaller.getInstance().removeAllCookies();
        SuningSP.getInstance().removeSP(KEY_LOGIN_COOKIES);
    }

    /** 记下发出的最新消息。 */
    public void onSuningEvent(MessageEvent event) {
        latestMessage = event;
    }

    /** 最新的消息；还没有时为 null。 */
    public MessageEvent getLatestMessage() {
        return latestMessage;
    }

    public boolean isLogin() {
        return loginState;
    }

    public void setLoginState(boolean login) {
        loginState = login;
        SuningSP.getInstance().putPreferencesVal(KEY_LOGIN_STATE, login);
    }

    /** 执行登录任务：成功时记下登录态、保存登录 Cookie 并发出 TYPE_LOGIN 事件，再回调 callback。 */
    public void login(LoginTask task, final LoginCallback callback) {
        task.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> t, SuningNetResult result) {
                boolean success = result != null && result.isSuccess();
                Bundle bundle = new Bundle();
                if (success) {
                    setLoginState(true);
                    userInfo = new UserInfo();
                    saveAccountLoginCookie();
                    EventBusProvider.postEvent(new UserEvent(UserEvent.TYPE_LOGIN));
                } else if (result != null) {
                    bundle.putString("errorMessage", result.getErrorMessage());
                    bundle.putInt("errorCode", result.getErrorCode());
                }
                if (callback != null) {
                    callback.onLoginResult(success, bundle);
                }
            }
        });
        task.execute();
    }

    /** 退出：通知服务器，清除登录态与 Cookie，发出 TYPE_LOGOUT 事件，再回调 callback。 */
    public void logout(final LogoutCallback callback) {
        LogoutNewTask task = new LogoutNewTask();
        task.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> t, SuningNetResult result) {
                boolean success = result != null && result.isSuccess();
                SuningLog.i(TAG, "logout " + success);
                if (success) {
                    clearLogin();
                    EventBusProvider.postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
                }
                if (callback != null) {
                    callback.onLogoutResult(success);
                }
            }
        });
        task.execute();
    }
}
