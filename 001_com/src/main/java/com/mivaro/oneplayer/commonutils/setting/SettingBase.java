/*
 * Fetches player settings from a remote settings service and caches them in SharedPreferences. The
 * constructor picks the service base URL from GlobalConfig's server host or environment.
 * getSettingData queues a background request to the default endpoint with parameters from
 * buildParams, and parseData unpacks a successful response into saveSettings, which writes every
 * known setting with a built-in default. SettingGetTask and SettingGroupTask reuse buildParams,
 * parseData and the get and group URLs for their own requests.
 */
package com.mivaro.oneplayer.commonutils.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.utils.PreferencesUtils;
import com.mivaro.oneplayer.utils.executor.ThreadPool;
import com.mivaro.oneplayer.utils.http.HttpUtils;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.UUID;

import org.json.JSONObject;

/**
 * 配置请求基本类, 包含参数拼接及字段解析
 */
public class SettingBase {

    /**
     * Package-visible so SettingGetTask and SettingGroupTask can read the endpoint URLs.
     */
    String groupUrl;
    String getUrl;
    private final long timeout;
    private String defaultUrl;
    private String baseUrl;

    SettingBase() {
        timeout = 200;
        // A configured server host wins, and the path is appended to it directly, so the host
        // needs a trailing slash. Otherwise sit, xg and prd each map to their own host, any other
        // environment uses the same host as prd, and the path is appended with its own leading
        // slash. GlobalConfig must be set up before construction, since the URLs are fixed here.
        baseUrl = !TextUtils.isEmpty(GlobalConfig.getServerHost()) ? GlobalConfig.getServerHost() + "supcm-web/setting/"
                : (GlobalConfig.isSit() ? "http://settings-sit.example" :
                (GlobalConfig.isXg() ? "https://settings-xgpre.example" : (GlobalConfig.isPrd() ? "https://settings.example" : "https://settings.example")))
                + "/supcm-web/setting/";
        defaultUrl = baseUrl + "default.do?";
        groupUrl = baseUrl + "group.do?";
        getUrl = baseUrl + "get.do?";
    }

    /**
     * 具体数据下载解析方法
     */
    public void getSettingData(final Context context, final String sceneId) {

        // A null context ends the call after a log line, and no request is made.
        if (context == null) {
            LogUtils.error("setting getSettingData context == null");
            return;
        }

        // An empty scene id becomes default.oneplayer, which buildParams then leaves out of the
        // request.
        fetchDefaultConfig(context, TextUtils.isEmpty(sceneId) ? "default.oneplayer" : sceneId);
    }

    /**
     * 获取默认配置信息
     *
     * @param sceneId 场景id
     */
    private void fetchDefaultConfig(final Context context, final String sceneId) {
        // The HTTP call and the preferences write run on a ThreadPool task, so this method returns
        // at once. Any failure, including a network exception, is only logged and leaves
        // previously saved settings untouched.
        ThreadPool.add(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.error("setting getDefaultConfig sceneId:" + sceneId + ",url:" + defaultUrl);
                    parseData(context, HttpUtils.httpGets(defaultUrl, buildParams(context, sceneId)).getData(), sceneId);
                } catch (Exception e) {
                    LogUtils.error("setting getDefaultConfig:" + e);
                }
            }
        });
    }

    /**
     * 解析数据
     */
    void parseData(Context context, String response, String sceneId) {
        // Only a response with code 200 that carries a data object is saved; an empty body, any
        // other code, a missing data object or malformed JSON just logs.
        if (TextUtils.isEmpty(response)) {
            LogUtils.error(sceneId + "setting config parseData response == null");
            return;
        }
        LogUtils.error(sceneId + ",setting parseData response:" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("code") == 200 && jsonObject.optJSONObject("data") != null) {
                jsonObject = jsonObject.getJSONObject("data");
                if (jsonObject != null) {
                    saveSettings(context, jsonObject, sceneId);
                }
            }
        } catch (Exception e) {
            LogUtils.error(sceneId + "setting parseData Exception:" + e);
        }
    }

    /**
     * 保存配置数据
     */
    private void saveSettings(Context context, JSONObject o, String sceneId) {
        // Settings are kept per scene and app: the preferences name joins the prefix, sceneId and
        // current appId. For example, scene default.oneplayer with app id a1 gives
        // one_player_setting_configdefault.oneplayera1, while the tasks' empty scene id gives
        // one_player_setting_configa1.
        SharedPreferences.Editor edit = PreferencesUtils.getEditor(context, "one_player_setting_config" + sceneId + GlobalConfig.getAppId());

        // Every key is rewritten on each save, and a field missing from the response stores the
        // default given in the call; for example, no videoloadtimeout stores 60000.
        edit.putBoolean(SettingConfig.PlayerInfo.useOnePlayerKey, o.optBoolean("useoneplayer", true));
        edit.putInt(SettingConfig.PlayerInfo.basePlayerTypeKey, o.optInt("baseplayertype", 0));
        edit.putInt(SettingConfig.PlayerInfo.videoDecodeTypeKey, o.optInt("videodecodetype", 1));
        edit.putInt(SettingConfig.PlayerInfo.vodBufferDurationMaxKey, o.optInt("vodbufferdurationmax", 20000));
        edit.putInt(SettingConfig.PlayerInfo.vodBufferDurationStartPlayKey, o.optInt("vodbufferdurationstartplay", 3000));
        edit.putInt(SettingConfig.PlayerInfo.liveBufferDurationMaxKey, o.optInt("livebufferdurationmax", 3100));
        edit.putInt(SettingConfig.PlayerInfo.liveBufferDurationStartPlayKey, o.optInt("livebufferdurationstartplay", 3000));
        edit.putInt(SettingConfig.PlayerInfo.videoLoadTimeoutKey, o.optInt("videoloadtimeout", 60000));
        edit.putBoolean(SettingConfig.PlayerInfo.forceSeamlessBitstreamChangeKey, o.optBoolean("forceseamlessbitstreamchange", false));
        edit.putInt(SettingConfig.PlayerInfo.seamlessBitstreamChangeTimeoutKey, o.optInt("seamlessbitstreamchangetimeout", 30000));
        edit.putBoolean(SettingConfig.PlayerInfo.useSeamlessBitstreamChangeKey, o.optBoolean("useseamlessbitstreamchange", false));
        edit.putLong(SettingConfig.PlayerInfo.videoStuckTimeoutKey, o.optLong("videostucktimeout", 180000));

        edit.putInt(SettingConfig.PlayInfo.playReqTimeoutKey, o.optInt("playreqtimeout", 5000));
        edit.putBoolean(SettingConfig.PlayInfo.newPlayEnabledKey, o.optBoolean("usenewplay", true));
        edit.putString(SettingConfig.PlayInfo.oldPlayHostsKey, o.optString("oldplayhosts", "[\"play.api.video.example\", \"play.api.webcdn.video.example\"]"));
        edit.putString(SettingConfig.PlayInfo.newPlayHostsKey, o.optString("newplayhosts", ""));
        edit.putInt(SettingConfig.PlayInfo.playRetryTotalTimeoutKey, o.optInt("playretrytotaltimeout", 10000));
        edit.putInt(SettingConfig.PlayInfo.defaultBitstreamKey, o.optInt("defaultbitstream", 2));
        edit.putString(SettingConfig.PlayInfo.allowFtKey, o.optString("allowft", "0,1,2,3"));
        edit.putBoolean(SettingConfig.PlayInfo.httpsPlayKey, o.optBoolean("httpsplay", false));
        edit.putInt(SettingConfig.PlayInfo.playReqRetryTimesKey, o.optInt("playreqretrytimes", 2));

        edit.putString(SettingConfig.AdInfo.adMultiStreamKey, o.optString("admultistream", ""));
        edit.putBoolean(SettingConfig.AdInfo.adEnabledKey, o.optBoolean("adenabled", true));
        edit.putInt(SettingConfig.AdInfo.adLoadTimeoutKey, o.optInt("adloadtimeout", 6000));
        edit.putInt(SettingConfig.AdInfo.adStuckLongestTimeKey, o.optInt("stucklongesttime", 5000));
        edit.putInt(SettingConfig.AdInfo.adMaxStuckTimesKey, o.optInt("maxstucktimes", 3));
        edit.putInt(SettingConfig.AdInfo.adMaxSinglePieceAdditionalPlayTimeKey, o.optInt("maxsinglepieceadditionalplaytime", 5000));
        edit.putInt(SettingConfig.AdInfo.adXkxRequestTimeoutKey, o.optInt("xkxrequesttimeout", 500));
        edit.putInt(SettingConfig.AdInfo.adMaxPreloadCacheSizeKey, o.optInt("maxpreloadcachesize", 100));
        edit.putInt(SettingConfig.AdInfo.adPreloadIntervalAfterLaunchKey, o.optInt("preloadtimeintervalafterlaunch", 30000));

        edit.putBoolean(SettingConfig.PlayProcess.parallelizedPlayAdReqKey, o.optBoolean("parallelizedplayadreq", true));
        edit.putInt(SettingConfig.PlayProcess.parallelizedAdTimeoutKey, o.optInt("parallelizedadtimeoutafterplay", 2500));
        edit.putBoolean(SettingConfig.PlayProcess.enableCarrierSdkKey, o.optBoolean("enablecarriersdk", SettingConfig.Constant.defaultEnabled));

        edit.putLong(SettingConfig.Static.heartbeatIntervalKey, o.optLong("heartbeatinterval", SettingConfig.Constant.defaultTimeout));

        // Records when these settings were written, in epoch milliseconds.
        edit.putLong("setting_deadline_time", System.currentTimeMillis());
        edit.putBoolean(SettingConfig.PlayerInfo.watermarkEnabledKey, o.optBoolean("watermarkenabled", true));

        // commit writes synchronously on the calling thread, which in fetchDefaultConfig is the
        // pool thread.
        edit.commit();
    }

    /**
     * 组装请求参数
     */
    final Bundle buildParams(Context context, String sceneId) {
        // Shared by both tasks, which add a group key to the returned Bundle.
        Bundle params = new Bundle();
        params.putString("appid", GlobalConfig.getAppId());
        params.putString("channel", GlobalConfig.getChannel(context));
        params.putString("sdkver", "1.5.9.20190625app");
        params.putString("sdk", "com.mivaro.oneplayer");
        params.putString("manufacturer", Build.MANUFACTURER);
        params.putString("model", Build.MODEL);
        params.putString("sysver", Build.VERSION.RELEASE);
        String uuid = GlobalConfig.getDeviceId(context);

        // Without a stored device id, a fresh random UUID is made, so each such call sends a
        // different device value. hashcode is the String hashCode of whichever value is sent.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            LogUtils.error("setting getParams 未获取到uuid，随机生成的uuid为：" + uuid);
        }
        params.putString("device", uuid);
        params.putString("hashcode", String.valueOf(TextUtils.isEmpty(uuid) ? 0 : uuid.hashCode()));
        params.putString("sys", "android");

        // sceneid is sent only for a real scene; both an empty id and default.oneplayer leave it
        // out.
        if (!TextUtils.isEmpty(sceneId) && !sceneId.equals("default.oneplayer")) {
            params.putString("sceneid", sceneId);
        }
        params.putString("appplt", GlobalConfig.getAppPlt(context));
        params.putString("appid", GlobalConfig.getAppId());
        params.putString("appver", GlobalConfig.getAppVersion(context));
        LogUtils.error(sceneId + ",setting getParams：" + params.toString());
        return params;
    }
}
