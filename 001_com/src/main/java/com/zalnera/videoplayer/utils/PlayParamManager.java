package com.zalnera.videoplayer.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zalnera.sdk.PlayType;
import com.zalnera.videoplayer.bean.PlayParams;

/**
 * 解析播放参数串：key=value，以&分隔，值按url编码。例如 "playtype=3&url=http%3A%2F%2F...&needad=1"
 * playtype：1 点播 2 直播 3 地址；布尔值用1/0
 */
public class PlayParamManager {
    private PlayParams playParams = new PlayParams();

    public PlayParams getPlayParams() {
        return playParams;
    }

    /**
     * 每次解析都从新的参数开始，音量沿用
     */
    public void parsePlayParams(Context context, String data) {
        PlayParams params = new PlayParams();
        params.videoVolume = playParams.videoVolume;
        params.adVolume = playParams.adVolume;
        playParams = params;
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Uri uri = Uri.parse("params://p?" + data);
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            switch (key) {
                case "appid":
                    params.appid = value;
                    break;
                case "appplt":
                    params.appplt = value;
                    break;
                case "channel":
                    params.channel = value;
                    break;
                case "platform":
                    params.platform = value;
                    break;
                case "playtype":
                    params.s_playType = "2".equals(value) ? PlayType.LIVE : ("3".equals(value) ? PlayType.URL : PlayType.VOD);
                    break;
                case "cid":
                    params.s_cid = value;
                    break;
                case "sid":
                    params.s_sid = value;
                    break;
                case "url":
                    params.player_url = value;
                    break;
                case "ft":
                    params.s_ft = Integer.parseInt(value);
                    break;
                case "seektime":
                    params.s_seekTime = value;
                    break;
                case "isaudio":
                    params.s_isaudio = value;
                    break;
                case "mute":
                    params.s_isplayermute = "1".equals(value);
                    break;
                case "needad":
                    params.s_isneedplayad = "1".equals(value);
                    break;
                case "loop":
                    params.isLooping = "1".equals(value);
                    break;
                case "source":
                    params.s_source = value;
                    break;
                case "timeout":
                    params.playTimeOut = Long.parseLong(value);
                    break;
                case "retry":
                    params.retryTimes = Integer.parseInt(value);
                    break;
                case "terminal":
                    params.terminalCategory = Integer.parseInt(value);
                    break;
                default:
                    break;
            }
        }
    }
}
