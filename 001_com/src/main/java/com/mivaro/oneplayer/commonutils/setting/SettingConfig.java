/*
 * Reads per-service player, play-request, ad, play-process and heartbeat settings from preference
 * stores, and gives back a built-in value whenever a read or a cast fails. Each store is named by
 * joining "one_player_setting_config", the sid (or "default.oneplayer" when the sid is null or
 * empty) and GlobalConfig.getAppId(), so the same key can hold different values per sid and per
 * app. Most getters have a one-argument overload that passes defaultSid, and a two-argument form
 * that does the read inside a try block that swallows the exception. applyAllDefaultConfig walks
 * the sid whitelist and calls SettingBase.getSettingData for each entry, then once more for the
 * default sid.
 */
package com.mivaro.oneplayer.commonutils.setting;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.utils.PreferencesUtils;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 配置类
 * 按sid读取播放器类型，缓冲策略，开播接口，广告，心跳间隔等设置
 */

public class SettingConfig {

    /**
     * Only the single-argument overloads read this field. The two-argument getters map an empty
     * sid to the literal "default.oneplayer" instead, so both paths reach the same store only
     * while this mutable field keeps its initial value.
     */
    public static String defaultSid = "default.oneplayer";

    /**
     * Shared fallbacks; of these, only defaultTimeout is read in this class, by the heartbeat
     * getter.
     */
    public static class Constant {
        static boolean defaultEnabled = true;
        /**
         * Declared long so that, when it is passed to getPreference, it boxes to a Long and
         * matches the (long) cast on the result.
         */
        public static long defaultTimeout = 15000;
    }

    /**
     * Keys for player and buffering settings. Each getter below reads one key from the sid's store
     * and gives the same value both as its local default and as the fallback argument to
     * getPreference.
     */
    public static class PlayerInfo {
        static String useOnePlayerKey = "setting_useoneplayer";
        static String basePlayerTypeKey = "setting_baseplayertype";
        static String videoDecodeTypeKey = "setting_videodecodetype";
        static String vodBufferDurationMaxKey = "setting_vodbufferdurationmax";
        static String vodBufferDurationStartPlayKey = "setting_vodbufferdurationstartplay";
        static String liveBufferDurationMaxKey = "setting_livebufferdurationmax";
        static String liveBufferDurationStartPlayKey = "setting_livebufferdurationstartplay";
        static String videoLoadTimeoutKey = "setting_videoloadtimeout";
        static String forceSeamlessBitstreamChangeKey = "setting_forceseamlessbitstreamchange";
        static String seamlessBitstreamChangeTimeoutKey = "setting_seamlessbitstreamchangetimeout";
        static String useSeamlessBitstreamChangeKey = "setting_useseamlessbitstreamchange";
        static String watermarkEnabledKey = "watermarkenabled";
        static String videoStuckTimeoutKey = "setting_videostucktimeout";

        /**
         * Unlike the other getters, this has no overload without a sid. Its key also lacks the
         * "setting_" prefix the other keys use, so a writer must store it under exactly
         * "watermarkenabled".
         */
        public static boolean isWatermarkEnabled(Context activity, String sid) {
            // A null or empty sid is swapped for defaultSid before the store name is built, so the
            // inline empty check below never fires here.
            if (TextUtils.isEmpty(sid)) {
                sid = defaultSid;
            }
            // Stays true if the read throws, for example when the stored value is not a Boolean
            // and the cast fails.
            boolean watermLarkEnabled = true;
            try {
                // Store name example: sid "live" with app id "42" gives
                // "one_player_setting_configlive42". The (boolean) cast unboxes the returned
                // Object and throws ClassCastException for any other type, which the empty catch
                // turns into the default.
                watermLarkEnabled = (boolean) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), watermarkEnabledKey, true);
            } catch (Exception e) {
            }
            return watermLarkEnabled;
        }

        //默认播放器类型
        public static int getBasePlayerType(Context activity) {
            return getBasePlayerType(activity, defaultSid);
        }

        public static int getBasePlayerType(Context activity, String sid) {
            // Falls back to 0 when the read or the (int) cast fails. A value stored as a Long
            // rather than an Integer also fails the cast.
            int basePlayerType = 0;
            try {
                basePlayerType = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), basePlayerTypeKey, 0);
            } catch (Exception e) {
            }
            return basePlayerType;
        }

        //视频解码方式
        public static int getVideoDecodeType(Context activity) {
            return getVideoDecodeType(activity, defaultSid);
        }

        public static int getVideoDecodeType(Context activity, String sid) {
            // Decode type falls back to 1, the same value passed to getPreference.
            int videoDecodeType = 1;
            try {
                videoDecodeType = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), videoDecodeTypeKey, 1);
            } catch (Exception e) {
            }
            return videoDecodeType;
        }

        //vod点播视频buffer缓冲上限
        public static int getVodBufferDurationMax(Context activity) {
            return getVodBufferDurationMax(activity, defaultSid);
        }

        public static int getVodBufferDurationMax(Context activity, String sid) {
            // Upper bound of the on-demand buffer, with 20000 as its fallback.
            int vodBufferDurationMax = 20000;
            try {
                vodBufferDurationMax = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), vodBufferDurationMaxKey, 20000);
            } catch (Exception e) {
            }
            return vodBufferDurationMax;
        }

        public static int getLiveBufferDurationMax(Context activity) {
            return getLiveBufferDurationMax(activity, defaultSid);
        }

        public static int getLiveBufferDurationMax(Context activity, String sid) {
            // Live buffer limit falls back to 3100.
            int liveBufferDurationMax = 3100;
            try {
                liveBufferDurationMax = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), liveBufferDurationMaxKey, 3100);
            } catch (Exception e) {
            }
            return liveBufferDurationMax;
        }

        //视频加载超时时间
        public static int getVideoLoadTimeout(Context activity) {
            return getVideoLoadTimeout(activity, defaultSid);
        }

        public static int getVideoLoadTimeout(Context activity, String sid) {
            // Falls back to 60000 when nothing usable is read.
            int videoLoadTimeout = 60000;
            try {
                videoLoadTimeout = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), videoLoadTimeoutKey, 60000);
            } catch (Exception e) {
            }
            return videoLoadTimeout;
        }

        public static boolean isSeamlessBitstreamChangeEnabled(Context activity) {
            return isSeamlessBitstreamChangeEnabled(activity, defaultSid);
        }

        /**
         * Reads useSeamlessBitstreamChangeKey, not forceSeamlessBitstreamChangeKey. It returns
         * false unless a Boolean true is stored.
         */
        public static boolean isSeamlessBitstreamChangeEnabled(Context activity, String sid) {
            boolean seamlessBitstreamChangeEnabled = false;
            try {
                seamlessBitstreamChangeEnabled = (boolean) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), useSeamlessBitstreamChangeKey, false);
            } catch (Exception e) {
            }
            return seamlessBitstreamChangeEnabled;
        }

        public static long getVideoStuckTimeout(Context activity) {
            return getVideoStuckTimeout(activity, defaultSid);
        }

        public static long getVideoStuckTimeout(Context activity, String sid) {
            // Unlike the int getters, this one works with long.
            long videoStuckTimeout = 180000;
            try {
                // The fallback is cast to long so that it boxes to a Long. A stored Integer fails
                // the (long) cast from Object and yields 180000 through the catch.
                videoStuckTimeout = (long) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), videoStuckTimeoutKey, (long) 180000);
            } catch (Exception e) {
            }
            return videoStuckTimeout;
        }
    }

    /**
     * Keys for the play-request setup: timeouts, host lists, bitstream, HTTPS and retry count.
     */
    public static class PlayInfo {
        static String playReqTimeoutKey = "setting_playreqtimeout";
        static String newPlayEnabledKey = "setting_usenewplay";
        static String oldPlayHostsKey = "setting_oldplayhosts";
        static String newPlayHostsKey = "setting_newplayhosts";
        static String playRetryTotalTimeoutKey = "setting_playretrytotaltimeout";
        static String defaultBitstreamKey = "setting_defaultbitstream";
        static String allowFtKey = "setting_allowft";
        static String httpsPlayKey = "setting_httpsplay";
        static String playReqRetryTimesKey = "setting_playreqretrytimes";

        //接口调用超时时间
        public static int getPlayReqTimeout(Context activity) {
            return getPlayReqTimeout(activity, defaultSid);
        }

        public static int getPlayReqTimeout(Context activity, String sid) {
            // Request timeout falls back to 5000.
            int playReqTimeout = 5000;
            try {
                playReqTimeout = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), playReqTimeoutKey, 5000);
            } catch (Exception e) {
            }
            return playReqTimeout;
        }

        public static boolean isNewPlayEnabled(Context activity) {
            return isNewPlayEnabled(activity, defaultSid);
        }

        public static boolean isNewPlayEnabled(Context activity, String sid) {
            // Defaults to true, so the new play path stays on unless a Boolean false is stored for
            // the sid.
            boolean newPlayEnabled = true;
            try {
                newPlayEnabled = (boolean) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), newPlayEnabledKey, true);
            } catch (Exception e) {
            }
            return newPlayEnabled;
        }

        public static String getOldPlayHosts(Context activity) {
            return getOldPlayHosts(activity, defaultSid);
        }

        public static String getOldPlayHosts(Context activity, String sid) {
            // The fallback is a JSON array literal of two host names, kept as text. This method
            // never parses it, so callers must parse the returned string themselves.
            String oldPlayHosts = "[\"play.api.player.example\", \"play.api.webcdn.player.example\"]";
            try {
                oldPlayHosts = (String) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), oldPlayHostsKey, "[\"play.api.player.example\", \"play.api.webcdn.player.example\"]");
                // Logged at error level on every successful read, not only on failures.
                LogUtils.error("setting getOldPlayHosts host:" + oldPlayHosts);
            } catch (Exception e) {
                // Unlike most getters here, a failed read is logged with its exception before the
                // built-in list is returned.
                LogUtils.error("setting getOldPlayHosts Exception:" + e);
                // Sets the literal list again, so a failed read returns exactly the same text as
                // the initial value.
                oldPlayHosts = "[\"play.api.player.example\", \"play.api.webcdn.player.example\"]";
            }
            return oldPlayHosts;
        }

        public static String getNewPlayHosts(Context activity) {
            return getNewPlayHosts(activity, defaultSid);
        }

        public static String getNewPlayHosts(Context activity, String sid) {
            // Has no built-in host list, unlike getOldPlayHosts. The fallback is an empty string,
            // which callers have to handle.
            String newPlayHosts = "";
            try {
                newPlayHosts = (String) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), newPlayHostsKey, "");
            } catch (Exception e) {
            }
            return newPlayHosts;
        }

        public static int getDefaultBitstream(Context activity) {
            return getDefaultBitstream(activity, defaultSid);
        }

        public static int getDefaultBitstream(Context activity, String sid) {
            // Default bitstream falls back to 2.
            int defaultBitstream = 2;
            try {
                defaultBitstream = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), defaultBitstreamKey, 2);
            } catch (Exception e) {
            }
            return defaultBitstream;
        }

        public static boolean isHttpsPlay(Context activity) {
            return isHttpsPlay(activity, defaultSid);
        }

        public static boolean isHttpsPlay(Context activity, String sid) {
            // Returns false unless a Boolean true is stored for the sid.
            boolean httpsPlay = false;
            try {
                httpsPlay = (boolean) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), httpsPlayKey, false);
            } catch (Exception e) {
            }
            return httpsPlay;
        }

        public static int getPlayReqRetryTimes(Context activity) {
            return getPlayReqRetryTimes(activity, defaultSid);
        }

        public static int getPlayReqRetryTimes(Context activity, String sid) {
            // Retry count falls back to 2.
            int playReqRetryTimes = 2;
            try {
                playReqRetryTimes = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), playReqRetryTimesKey, 2);
            } catch (Exception e) {
            }
            return playReqRetryTimes;
        }
    }


    /**
     * Keys for ad settings. Most are plain int or boolean reads, while the multi-stream value is
     * stored as JSON text.
     */
    public static class AdInfo {
        static String adMultiStreamKey = "setting_ad_multi_stream";
        //广告是否打开
        static String adEnabledKey = "setting_adenabled";
        //loading广告请求超时时间
        static String adLoadTimeoutKey = "setting_adloadtimeout";
        //广告卡住最长时间
        static String adStuckLongestTimeKey = "setting_stucklongesttime";
        //广告卡住最多次数限制
        static String adMaxStuckTimesKey = "setting_maxStuckTimes";
        //广告单片允许的最长额外播放时间
        static String adMaxSinglePieceAdditionalPlayTimeKey = "setting_maxSinglePieceAdditionalPlayTime";
        //xkx请求超时时间
        static String adXkxRequestTimeoutKey = "setting_xkxrequesttimeout";
        static String adMaxPreloadCacheSizeKey = "setting_maxpreloadcachesize";
        static String adPreloadIntervalAfterLaunchKey = "setting_preloadtimeintervalafterlaunch";

        /**
         * Parameter order differs from the other overloads: bandWidth comes before sid.
         */
        public static int getAdMultiStream(Context activity, int bandWidth) {
            return getAdMultiStream(activity, bandWidth, defaultSid);
        }

        public static int getAdMultiStream(Context activity, int bandWidth, String sid) {
            // The result is 360 unless the stored JSON holds an integer under the bandwidth key.
            int adMultiStream = 360;
            try {
                // Read as text, with an empty fallback that skips parsing entirely.
                String adMultiStreamString = (String) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), adMultiStreamKey, "");
                if (!TextUtils.isEmpty(adMultiStreamString)) {
                    // Malformed text throws JSONException. The catch then leaves 360.
                    JSONObject jsonObject = new JSONObject(adMultiStreamString);
                    // Two layouts are accepted: a map nested under "admultistream", or the
                    // bandwidth map at the top level.
                    if (jsonObject.has("admultistream")) {
                        // If "admultistream" is present but not an object, this throws and the
                        // result stays 360.
                        jsonObject = jsonObject.getJSONObject("admultistream");
                        // Keys are matched as decimal strings. For example, bandWidth 1000 with
                        // {"admultistream":{"1000":720}} returns 720, while bandWidth 2000 returns
                        // 360.
                        String bwStr = Integer.toString(bandWidth);
                        if (jsonObject.has(bwStr)) {
                            adMultiStream = jsonObject.getInt(bwStr);
                        }
                    } else {
                        // Flat layout example: {"1000":480} with bandWidth 1000 returns 480. There
                        // is no nearest-match lookup, so only an exact bandwidth key counts.
                        String bwStr = Integer.toString(bandWidth);
                        if (jsonObject.has(bwStr)) {
                            // If the value under the key cannot be read as an int, getInt throws
                            // and the result is 360.
                            adMultiStream = jsonObject.getInt(bwStr);
                        }
                    }
                }
            } catch (Exception e) {
            }
            return adMultiStream;
        }

        public static boolean isAdEnabled(Context activity) {
            return isAdEnabled(activity, defaultSid);
        }

        public static boolean isAdEnabled(Context activity, String sid) {
            // Ads stay on by default. Only a stored Boolean false turns them off.
            boolean adEnabled = true;
            try {
                adEnabled = (boolean) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), adEnabledKey, true);
            } catch (Exception e) {
            }
            return adEnabled;
        }

        public static int getAdLoadTimeout(Context activity) {
            return getAdLoadTimeout(activity, defaultSid);
        }

        public static int getAdLoadTimeout(Context activity, String sid) {
            // Loading-ad request timeout falls back to 6000.
            int adLoadTimeout = 6000;
            try {
                adLoadTimeout = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), adLoadTimeoutKey, 6000);
            } catch (Exception e) {
            }
            return adLoadTimeout;
        }

        public static int getAdStuckLongestTime(Context activity) {
            return getAdStuckLongestTime(activity, defaultSid);
        }

        public static int getAdStuckLongestTime(Context activity, String sid) {
            // Longest allowed ad stall falls back to 5000.
            int adStuckLongestTime = 5000;
            try {
                adStuckLongestTime = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), adStuckLongestTimeKey, 5000);
            } catch (Exception e) {
            }
            return adStuckLongestTime;
        }

        public static int getAdMaxStuckTimes(Context activity) {
            return getAdMaxStuckTimes(activity, defaultSid);
        }

        public static int getAdMaxStuckTimes(Context activity, String sid) {
            // Stall count limit falls back to 3.
            int adMaxStuckTimes = 3;
            try {
                adMaxStuckTimes = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), adMaxStuckTimesKey, 3);
            } catch (Exception e) {
            }
            return adMaxStuckTimes;
        }

        public static int getAdMaxSinglePieceAdditionalPlayTime(Context activity) {
            return getAdMaxSinglePieceAdditionalPlayTime(activity, defaultSid);
        }

        public static int getAdMaxSinglePieceAdditionalPlayTime(Context activity, String sid) {
            // Extra play time allowed per ad piece falls back to 5000.
            int adMaxSinglePieceAdditionalPlayTime = 5000;
            try {
                adMaxSinglePieceAdditionalPlayTime = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), adMaxSinglePieceAdditionalPlayTimeKey, 5000);
            } catch (Exception e) {
            }
            return adMaxSinglePieceAdditionalPlayTime;
        }

        public static int getAdXkxRequestTimeout(Context activity) {
            return getAdXkxRequestTimeout(activity, defaultSid);
        }

        public static int getAdXkxRequestTimeout(Context activity, String sid) {
            // Request timeout under this key falls back to 500, the smallest fallback in this
            // class.
            int adXkxRequestTimeout = 500;
            try {
                adXkxRequestTimeout = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), adXkxRequestTimeoutKey, 500);
            } catch (Exception e) {
            }
            return adXkxRequestTimeout;
        }

        public static int getAdMaxPreloadCacheSize(Context activity) {
            return getAdMaxPreloadCacheSize(activity, defaultSid);
        }

        public static int getAdMaxPreloadCacheSize(Context activity, String sid) {
            // Preload cache size falls back to 100.
            int adMaxPreloadCacheSize = 100;
            try {
                adMaxPreloadCacheSize = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), adMaxPreloadCacheSizeKey, 100);
            } catch (Exception e) {
            }
            return adMaxPreloadCacheSize;
        }

        public static int getAdPreloadIntervalAfterLaunch(Context activity) {
            return getAdPreloadIntervalAfterLaunch(activity, defaultSid);
        }

        public static int getAdPreloadIntervalAfterLaunch(Context activity, String sid) {
            // Delay before preloading after launch falls back to 30000.
            int adPreloadIntervalAfterLaunch = 30000;
            try {
                adPreloadIntervalAfterLaunch = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), adPreloadIntervalAfterLaunchKey, 30000);
            } catch (Exception e) {
            }
            return adPreloadIntervalAfterLaunch;
        }
    }

    /**
     * Keys that decide whether the play and ad requests run in parallel, and how long the ad may
     * wait after playback starts.
     */
    public static class PlayProcess {

        static String parallelizedPlayAdReqKey = "setting_parallelizedplayadreq";
        static String parallelizedAdTimeoutKey = "setting_parallelizedadtimeoutafterplay";
        static String enableCarrierSdkKey = "setting_enablecarriersdk";

        /**
         * 并行请求开播和广告接口
         */
        public static boolean isParallelizedPlayAdRequest(Context activity) {
            return isParallelizedPlayAdRequest(activity, defaultSid);
        }

        public static boolean isParallelizedPlayAdRequest(Context activity, String sid) {
            // Parallel requests are on by default.
            boolean parallelizedPlayAdRequest = true;
            try {
                parallelizedPlayAdRequest = (boolean) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), parallelizedPlayAdReqKey, true);
            } catch (Exception e) {
            }
            return parallelizedPlayAdRequest;
        }

        /**
         * 并行请求广告接口和播放接口时,开播后广告的超时时间
         */
        public static int getParallelizedAdTimeoutAfterPlay(Context activity) {
            return getParallelizedAdTimeoutAfterPlay(activity, defaultSid);
        }

        public static int getParallelizedAdTimeoutAfterPlay(Context activity, String sid) {
            // When the read or cast fails, this returns 2500, the same value given to
            // getPreference.
            int parallelizedAdTimeout = 2500;
            try {
                parallelizedAdTimeout = (int) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), parallelizedAdTimeoutKey, 2500);//默认2500
            } catch (Exception e) {
            }
            return parallelizedAdTimeout;
        }
    }

    /**
     * Holds only the heartbeat interval, whose fallback comes from Constant.defaultTimeout rather
     * than a local literal.
     */
    public static class Static {

        static String heartbeatIntervalKey = "setting_heartbeatinterval";

        public static long getHeartbeatInterval(Context activity) {
            return getHeartbeatInterval(activity, defaultSid);
        }

        public static long getHeartbeatInterval(Context activity, String sid) {
            // Left without an initializer. Both the try path and the catch path assign it, which
            // satisfies Java's definite assignment.
            long heartbeatInterval;
            try {
                // The fallback is the long Constant.defaultTimeout, so a stored Long passes the
                // cast and anything else drops to the catch.
                heartbeatInterval = (long) PreferencesUtils.getPreference(activity, "one_player_setting_config" + (TextUtils.isEmpty(sid) ? "default.oneplayer" : sid) + GlobalConfig.getAppId(), heartbeatIntervalKey, Constant.defaultTimeout);
            } catch (Exception e) {
                // Set here because the variable has no earlier value to fall back on.
                heartbeatInterval = Constant.defaultTimeout;
            }
            return heartbeatInterval;
        }
    }


    /**
     * Loads settings for every whitelisted sid and then for the default sid, all through one
     * SettingBase instance. Calls run in whitelist order, and a sid that appears twice is loaded
     * twice.
     */
    public static void applyAllDefaultConfig(Context context) {
        ArrayList<String> onePlayerSids = GlobalConfig.getWhitelist();
        // A null whitelist is logged as an empty string rather than dereferenced.
        LogUtils.error("setting getAllDefaultConfig" +  (onePlayerSids == null ? "":onePlayerSids.toString()));
        SettingBase settingBase = new SettingBase();
        // A null or empty whitelist skips the loop, but the default sid below is still loaded.
        if (onePlayerSids != null && onePlayerSids.size() > 0) {
            for (String sidTmp : onePlayerSids) {
                // Null or empty entries are skipped, so no load is started for a blank sid.
                if(TextUtils.isEmpty(sidTmp)){
                    LogUtils.error("setting getAllDefaultConfig sid == null:" + sidTmp);
                    continue;
                }
                // The default sid is skipped inside the loop because it is always loaded after the
                // loop. Without this check, a whitelist containing it would load it twice.
                if(sidTmp.equals("default.oneplayer")){
                    LogUtils.error("setting getAllDefaultConfig sid ==default.oneplayer");
                    continue;
                }

                settingBase.getSettingData(context, sidTmp);
            }
        }
        // Runs last and unconditionally, so the default store is loaded exactly once whatever the
        // whitelist holds.
        settingBase.getSettingData(context, "default.oneplayer");//default需要补充一次
    }
}
