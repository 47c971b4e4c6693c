package com.mivaro.mobile.epa.exchangerandomnum;

import android.app.Activity;
import android.app.Application;

import com.mivaro.mobile.epa.NetworkKits.net.NetworkKitsConfig;
import com.mivaro.mobile.epa.NetworkKits.net.core.RequestManager;
import com.mivaro.mobile.epa.exchangerandomnum.model.ExchangeRmdNumInfo;
import com.mivaro.mobile.epa.kits.AppContextHolder;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.epa.kits.utils.ActivityUtils;

import org.apache.http.client.CookieStore;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a pay session: exchanges a random number with the member server for the user logged in by
 * the host (the session cookie), before the pay password, fund unfreeze and advanced
 * authentication flows talk to the pay servers.
 */
public class ExchangeRmdNumUtil {
    private static ExchangeRmdNumUtil instance;
    private String rmdNum;
    private String status;
    private boolean pending;

    public static synchronized ExchangeRmdNumUtil getInstance() {
        if (instance == null) {
            instance = new ExchangeRmdNumUtil();
        }
        return instance;
    }

    public static void setApplication(Application application) {
        NetworkKitsConfig.getInstance().init(application);
        AppContextHolder.setContext(application);
    }

    public static void setNetType(Environment_Config.NetType netType) {
        Environment_Config.setNetType(netType, Environment_Config.getLocalBase());
    }

    /** Fund unfreeze entry: exchange with the host's cookies. */
    public static void startExchange(String sourceUserId, SourceType sourceType, String userAgent, String sdkToken,
                                     Activity activity, CookieStore cookieStore, ResultListener listener) {
        if (cookieStore != null) {
            RequestManager.setCookieStore(cookieStore);
        }
        Map<String, String> params = new HashMap<>();
        params.put("userAgent", userAgent == null ? "" : userAgent);
        exchange("exchangeRmdNum", sourceUserId, sourceType, sdkToken, params, activity, listener);
    }

    /** Pay password entry. */
    public static void exchangeRmdNum(String sourceUserId, SourceType sourceType, String cuid, String sdkToken,
                                      Activity activity, String encryptedPhoneNum, ResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("cuid", cuid == null ? "" : cuid);
        params.put("encryptedPhoneNum", encryptedPhoneNum == null ? "" : encryptedPhoneNum);
        exchange("exchangeRmdNum", sourceUserId, sourceType, sdkToken, params, activity, listener);
    }

    /** Advanced authentication entry: exchange for a ticket. */
    public static void query(String ticket, SourceType sourceType, String sourceNo, String sdkToken, Activity activity,
                             String channel, ResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("ticket", ticket == null ? "" : ticket);
        params.put("channel", channel == null ? "" : channel);
        exchange("exchangeRmdNum", sourceNo, sourceType, sdkToken, params, activity, listener);
    }

    private static void exchange(String action, String sourceUserId, SourceType sourceType, String sdkToken,
                                 Map<String, String> params, final Activity activity, final ResultListener listener) {
        if (activity != null && AppContextHolder.getContext() == null) {
            AppContextHolder.setContext(activity.getApplicationContext());
        }
        params.put("sourceUserId", sourceUserId == null ? "" : sourceUserId);
        params.put("sourceType", sourceType == null ? "" : sourceType.getResult());
        params.put("sdkToken", sdkToken == null ? "" : sdkToken);
        String url = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.member) + action;
        RequestManager.post(url, params, new RequestManager.Callback() {
            @Override
            public void onResponse(JSONObject json) {
                if (activity != null && ActivityUtils.isDestroyed(activity)) {
                    return;
                }
                String code = json.optString("responseCode");
                String message = json.optString("responseMsg");
                ExchangeRmdNumInfo info = new ExchangeRmdNumInfo(json.optJSONObject("responseData"));
                if ("0000".equals(code)) {
                    getInstance().rmdNum = info.getRmdNum();
                    getInstance().status = info.getStatus();
                    listener.onResult(ExchangeRmdNumResult.SUCCESS, info, message);
                } else if ("5015".equals(code)) {
                    listener.onResult(ExchangeRmdNumResult.NEED_LOGON, info, message);
                } else {
                    listener.onResult(ExchangeRmdNumResult.FAIL, info, message);
                }
            }

            @Override
            public void onError(String message) {
                if (activity != null && ActivityUtils.isDestroyed(activity)) {
                    return;
                }
                listener.onResult(ExchangeRmdNumResult.FAIL, null, message);
            }
        });
    }

    public String getRmdNum() {
        return rmdNum;
    }

    /** Records the account's authentication status after a flow changed it, e.g. "03" passed. */
    public void updateStatus(String value) {
        status = value;
    }

    public String getStatus() {
        return status;
    }

    public void setPending(boolean value) {
        pending = value;
    }

    public boolean isPending() {
        return pending;
    }

    public interface ResultListener {
        void onResult(ExchangeRmdNumResult result, ExchangeRmdNumInfo info, String responseMessage);
    }

    public enum ExchangeRmdNumResult {
        SUCCESS, FAIL, NEED_LOGON, OPEN_AUTH_UNBIND
    }

    public enum SourceType {
        SDK_ANDROID("SDK_ANDROID"),
        EPP_ANDROID("EPP_ANDROID"),
        SN_ANDROID("SN_ANDROID");

        private final String result;

        SourceType(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }

        public static SourceType fromString(String value) {
            for (SourceType type : values()) {
                if (type.result.equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
