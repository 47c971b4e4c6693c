/*
 * Decides whether playback takes the new play path by checking three things in order: the format
 * of cid and sid, then the mode in PlayerConfig, then the switch in SettingConfig. The first check
 * that gives an answer wins, and each outcome is logged.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.localconfig.PlayerConfig;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.utils.log.LogUtils;

/**
 * 播放配置工具类
 */
public class ConfigUtil {

    /**
     * 是否使用新播放方式
     *
     * @param config 播放器配置
     * @param cid
     * @param sid
     * @return
     */
    public static boolean isUseNewPlay(Context context, PlayerConfig config, String cid, String sid) {
        // A cid or sid that contains any non-digit character forces true. A null or empty value
        // passes this check, so "12a" returns true while "" falls through to the next step.
        if (!TextUtils.isEmpty(cid) && !cid.matches("^[0-9]+$")) {
            LogUtils.error("isUseNewPlay: true, cid is not a number");
            return true;
        }
        if (!TextUtils.isEmpty(sid) && !sid.matches("^[0-9]+$")) {
            LogUtils.error("isUseNewPlay: true, sid is not a number");
            return true;
        }

        // PlayerConfig 中的设置优先于 SettingConfig
        if (config != null) {
            // Mode 1 forces true and mode 2 forces false. Any other value, or a null config,
            // leaves the decision to SettingConfig.
            int value = config.getNewPlayMode();
            if (value == 1) {
                LogUtils.error("isUseNewPlay: true, it was set to be true in PlayerConfig");
                return true;
            } else if (value == 2) {
                LogUtils.error("isUseNewPlay: false, it was set to be false in PlayerConfig");
                return false;
            }
        }

        boolean isUse = SettingConfig.PlayInfo.isNewPlayEnabled(context);
        LogUtils.error("isUseNewPlay: " + isUse + ", from SettingConfig");
        return isUse;
    }
}
