/*
 * Flattens one SNStatsPlayParams snapshot into string-keyed maps for statistics reports. For each
 * report kind (play, online play, heartbeat) one method builds the main map of short keys and a
 * paired method builds the extended map, while getAdParams builds a single ad map. Every method is
 * static, only reads getters or fields of its argument, and returns a new HashMap that the caller
 * owns and may change. A null argument yields an empty map rather than an exception.
 * SNStatisticsManager calls the main and extended builders in pairs and passes both results on
 * together.
 */
package com.mivaro.oneplayer.commonutils.snstatistics;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SNStatisticsHelper {

    /**
     * Package-private and empty, because every member is static and no instance state exists.
     */
    SNStatisticsHelper() {}

    /**
     * Builds the main map for a play report: 19 fixed keys, each copied from one getter, with no
     * filtering or defaults. A HashMap accepts null values, so a getter that returns null leaves a
     * null entry under its key rather than dropping the key.
     */
    public static Map<String, String> getPlayParams(SNStatsPlayParams playParams) {
        Map<String, String> map;
        // Both branches allocate a fresh map; the null check only decides whether it gets filled,
        // so callers never receive null.
        if (playParams == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            map.put("psr", playParams.getPlaySource());
            map.put("pt", playParams.getPlayTime());
            map.put("isps", playParams.getIsPlaySuccess());
            map.put("psts", playParams.getPlayStatus());
            map.put("tknid", playParams.getTokenId());
            map.put("pgnt", playParams.getProgramNature());
            map.put("pbc", playParams.getPlayBufferCount());
            map.put("pbt", playParams.getPlayBufferTime());
            map.put("br", playParams.getBitRatio());
            map.put("adls", playParams.getAvgDownloadSpeed());
            map.put("pdl", playParams.getPlayDelay());
            map.put("pte", playParams.getPlayTimeEffective());
            map.put("vdid", playParams.getVideoId());
            map.put("chge", playParams.getCharge());
            map.put("dgc", playParams.getDragCount());
            map.put("dgbt", playParams.getDragBufferTime());
            map.put("ctp", playParams.getCarrierType());
            map.put("ptp", playParams.getPlayType());
            map.put("plid", playParams.getPlayId());
        }
        return map;
    }

    /**
     * Builds the extended map for a play report. It holds far more keys than the main map, a few
     * added only under conditions, and it ends by merging the free-form map carried by the params
     * object. The local is a raw Map, so the compiler does not check the value type of each put.
     */
    public static Map<String, String> getPlayExtMapParams(SNStatsPlayParams playParams) {
        Map map;
        if (playParams == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            map.put("cdnip", playParams.getCdnIp());
            map.put("detailcost", playParams.getDetailCost());
            map.put("MP4FileName", playParams.getMp4FileName());
            map.put("bwtype", playParams.getPlayReturnBWType());
            map.put("romchannel", playParams.getRomChannel());
            map.put("sdkversion", playParams.getSdkVersion());
            map.put("sdkruning", playParams.getSdkRuning());
            map.put("Tab", playParams.getTab());
            map.put("playmode", playParams.getPlayMode());
            map.put("playmode2", playParams.getPlayModeType());
            map.put("playertype", playParams.getPlayerType());
            map.put("PlayStopReason", playParams.getPlayStopReason());
            map.put("playprotocol", playParams.getPlayProtocol());
            map.put("PlayForm", playParams.getPlayForm());
            map.put("ThirdSource", playParams.getThirdSource());
            map.put("TimeBwteenAndRetrun", playParams.getTimeBetweenAndReturn());
            map.put("TVSection", playParams.getTvSection());
            map.put("mobileOrderFetch", playParams.getMobileOrderFetch());
            map.put("timead", playParams.getTimeAd());
            map.put("DRseq", playParams.getDrSeq());
            map.put("ft_now", playParams.getFtNow());
            map.put("ChannelChineseName", playParams.getChannelChineseName());
            map.put("adseconds", playParams.getAdSeconds());
            map.put("mobileStatus", playParams.getMobileStatus());
            map.put("pvid", playParams.getPreviousId());
            map.put("decodemode", playParams.getDecodeMode());
            map.put("recstats", playParams.getRecstats());
            map.put("devicepushtype", playParams.getDevicePushType());
            map.put("timedetail", playParams.getTimeDetail());
            map.put("detailready", playParams.getDetailReady());
            // Prefixing with the empty string turns the error code into text so it fits the map's
            // String values.
            map.put("errorcode", "" + playParams.getErrorCode());
            map.put("videoSecond", playParams.getVideoSecond());
            map.put("mobilePlaySource", playParams.getMobilePlaySource());
            map.put("mobileserver", playParams.getMobileServer());
            map.put("playerVersion", playParams.getPlayerVersion());
            map.put("timeall", playParams.getTimeAll());
            map.put("channelType", playParams.getChannelType());
            map.put("sectionid", playParams.getSectionId());
            map.put("seriesid", playParams.getSeriesId());
            map.put("baikeid", playParams.getBaikeId());
            map.put("vdnm", playParams.getVideoName());
            map.put("cate", playParams.getVideoCate());
            map.put("bppcateid", playParams.getVideoTopCateId());
            map.put("bppcate", playParams.getVideoTopCateName());
            map.put("subbppcateid", playParams.getVideoSecendCateId());
            map.put("subbppcate", playParams.getVideoSecendCateName());
            map.put("aotunavi", playParams.getCityCode());
            map.put("BitrateBufferTime", playParams.getBitrateBufferTime());
            map.put("lianbo", playParams.getLianBo());
            map.put("playfailureduration", playParams.getPlayFailureDuration());
            map.put("setid", playParams.getSetId());
            map.put("setname", playParams.getSetName());
            map.put("qb", playParams.getStartPlayTime());
            map.put("mr1", playParams.getMobileResponseTime());
            map.put("mr2", playParams.getMobileResponseCode());
            map.put("adrequest", playParams.getIsAdRequest());
            map.put("fad", playParams.getPreAdPlayType());
            map.put("adresponse", playParams.getAdResponseTime());
            map.put("adresponsefail", playParams.getAdResponseFailMsg());
            map.put("adrequest1", playParams.getAdRequestCount());
            map.put("fad1", playParams.getfAdLoadTime());
            map.put("addown", playParams.getAdDownLoadTimeOutReason());
            map.put("addown1", playParams.getAdDownLoadCount());
            map.put("adrequest2", playParams.getAdUnRequestReason());
            map.put("adplay", playParams.getAllAdPlayFinish());
            map.put("adplayfail", playParams.getAdPlayFail());
            map.put("sdk_streaming_error_code", playParams.getSdkStreamingErrorCode());
            map.put("sdk_ppbox_error_code", playParams.getSdkPpboxErrorCode());
            map.put("sdk_peer_error_code", playParams.getSdkPeerErrorCode());
            // Numeric timings and codes in this block are turned into text by appending the empty
            // string; a null object reference would become the text "null".
            map.put("programShowConsuming", playParams.getProgramShowConsuming() + "");
            map.put("adShowConsuming", playParams.getAdShowConsuming() + "");
            map.put("playConsuming", playParams.getPlayConsuming());
            map.put("Opver", playParams.getOpver());
            map.put("ad_play", playParams.getAdPlay());
            map.put("playre", playParams.getPlayre());
            map.put("playtype", playParams.getOldAndNewPlay());
            map.put("OPerrorCode", playParams.getOPerrorCode() + "");
            map.put("mr3", playParams.getMr3());
            map.put("mr4", playParams.getMr4());
            map.put("mr5", playParams.getMr5());
            map.put("adresponse1", playParams.getAdresponse1());
            map.put("fad2", playParams.getFad2());
            map.put("opcj", playParams.getOpcj());
            map.put("opunion", playParams.getOpunion());
            map.put("adrequest3", playParams.getAdrequest3());
            map.put("xkxsdk_time", playParams.getXKXAdRequestTime());
            map.put("vvidtype1", playParams.getVvidtype1());
            map.put("drmplay", playParams.getDrmPlay());
            map.put("error_type", playParams.getErrorType() + "");

            // The key names and the getter names differ here: the value of the first-frame
            // download time is reported under the sdk_videoPlayConsuming key.
            map.put("sdk_videoPlayConsuming", playParams.getSdk_firstFrameDownloadTime() + "");
            map.put("sdk_p2pFirstFrameConsuming", playParams.getSdk_p2pFirstFrameConsuming() + "");
            // Calling equals on the literal means a null play status does not throw; it simply
            // counts as not "1", so powerre is added.
            if (!"1".equals(playParams.getPlayStatus())) {
                map.put("powerre", playParams.getPowerExpend() + "");
            }
            map.put("time_start_to_boxPlay", playParams.getTime_start_to_boxPlay() + "");
            // These two values and the two buffer totals below are read straight from fields of
            // the params object rather than through getters.
            map.put("time_playUrl_consuming", playParams.timePlayUrlConsuming + "");
            map.put("time_boxPlay_to_carrierContinue", playParams.getTime_boxPlay_to_carrierContinue() + "");
            map.put("time_boxPlay_to_urlComplete", playParams.getTime_boxPlay_to_urlParams_Complete() + "");
            map.put("time_urlComplete_to_adShow", playParams.getTime_urlComplete_to_adShow() + "");
            map.put("time_urlComplete_to_onPrepared", playParams.getTime_urlComplete_to_onPrepared() + "");
            map.put("time_start_to_onPrepared", playParams.getTime_start_to_onPrepared() + "");
            map.put("total_buffer_time", playParams.totalBufferTime + "");
            map.put("total_buffer_count", playParams.totalBufferCount + "");

            // Merged last, so any entry in this extra map replaces a value set above under the
            // same key. For example, an extra entry for errorcode would override the getter-based
            // value.
            Map<String, String> map1 = playParams.getMap();
            // The null check keeps putAll from being called on null; an empty map would add
            // nothing anyway.
            if (map1 != null && map1.size() > 0) {
                map.putAll(map1);
            }
        }
        return map;
    }

    /**
     * Builds the main map for an online-play report, a subset of the play keys plus bwtp. Drag
     * count goes under dgbc here but under dgc in getPlayParams, so the two reports use different
     * keys for the same getter.
     */
    public static Map<String, String> getPlayOnlineParams(SNStatsPlayParams playParams) {
        Map<String, String> map;
        if (playParams == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            map.put("vdid", playParams.getVideoId());//视频id
            map.put("psts", playParams.getPlayStatus());
            map.put("pbc", playParams.getPlayBufferCount());//播放缓冲次数
            map.put("pbt", playParams.getPlayBufferTime());//播放缓冲时长
            map.put("cdnip", playParams.getCdnIp());//cdn ip
            map.put("br", playParams.getBitRatio());
            map.put("bwtp", playParams.getBandwidthSchedulingType());
            map.put("chge", playParams.getCharge());//是否付费内容
            map.put("pgnt", playParams.getProgramNature());
            map.put("ctp", playParams.getCarrierType());
            map.put("ptp", playParams.getPlayType());
            map.put("dgbc", playParams.getDragCount());//拖拽次数
            map.put("dgbt", playParams.getDragBufferTime());//拖拽缓冲时长
            map.put("pdl", playParams.getPlayDelay());
            map.put("plid", playParams.getPlayId());//本次播放的id

        }
        return map;
    }

    /**
     * Builds the extended map for an online-play report. It repeats most of the ad, mr and timing
     * keys of the play extended map, and adds channel, watch-time and network keys. Unlike
     * getPlayExtMapParams it has no powerre, drmplay or sdk first-frame entries and merges no
     * extra map.
     */
    public static Map<String, String> getPlayOnlineExtMapParams(SNStatsPlayParams playParams) {
        Map map;
        if (playParams == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            map.put("channelname", playParams.getChannelName());
            map.put("categoryname", playParams.getCategoryName());
            map.put("timestamp", playParams.getTimeStamp());
            map.put("watchmillisec", playParams.getWatchMillisec());
            map.put("status", playParams.getStatus());
            map.put("sectiontime", playParams.getSectionTime());
            map.put("pure_uid", playParams.getPureUid());
            map.put("ft", playParams.getFt());
            map.put("bwt", playParams.getBwt());
            map.put("isp", playParams.getIsp());
            map.put("decodemode", playParams.getDecodeMode());
            map.put("wifis", playParams.getWifis());
            map.put("cellulars", playParams.getCellulars());
            map.put("cate", playParams.getVideoCate());
            map.put("bppcateid", playParams.getVideoTopCateId());
            map.put("bppcate", playParams.getVideoTopCateName());
            map.put("subbppcateid", playParams.getVideoSecendCateId());
            map.put("subbppcate", playParams.getVideoSecendCateName());
            // The section id goes under section_id here, while the play and heartbeat extended
            // maps use sectionid.
            map.put("section_id", playParams.getSectionId());
            map.put("section_name", playParams.getSectionName());
            map.put("setid", playParams.getSetId());
            map.put("setname", playParams.getSetName());
            map.put("qb", playParams.getStartPlayTime());
            map.put("mr1", playParams.getMobileResponseTime());
            map.put("mr2", playParams.getMobileResponseCode());
            map.put("adrequest", playParams.getIsAdRequest());
            map.put("fad", playParams.getPreAdPlayType());
            map.put("adresponse", playParams.getAdResponseTime());
            map.put("adresponsefail", playParams.getAdResponseFailMsg());
            map.put("adrequest1", playParams.getAdRequestCount());
            map.put("fad1", playParams.getfAdLoadTime());
            map.put("addown", playParams.getAdDownLoadTimeOutReason());
            map.put("addown1", playParams.getAdDownLoadCount());
            map.put("adrequest2", playParams.getAdUnRequestReason());
            map.put("adplay", playParams.getAllAdPlayFinish());
            map.put("adplayfail", playParams.getAdPlayFail());
            map.put("sdk_streaming_error_code", playParams.getSdkStreamingErrorCode());
            map.put("sdk_ppbox_error_code", playParams.getSdkPpboxErrorCode());
            map.put("sdk_peer_error_code", playParams.getSdkPeerErrorCode());
            map.put("programShowConsuming", playParams.getProgramShowConsuming() + "");
            map.put("adShowConsuming", playParams.getAdShowConsuming() + "");
            map.put("playConsuming", playParams.getPlayConsuming());
            map.put("Opver", playParams.getOpver());
            map.put("ad_play", playParams.getAdPlay());
            map.put("playre", playParams.getPlayre());
            map.put("playtype", playParams.getOldAndNewPlay());
            map.put("OPerrorCode", playParams.getOPerrorCode() + "");
            map.put("mr3", playParams.getMr3());
            map.put("mr4", playParams.getMr4());
            map.put("mr5", playParams.getMr5());
            map.put("adresponse1", playParams.getAdresponse1());
            map.put("fad2", playParams.getFad2());
            map.put("opcj", playParams.getOpcj());
            map.put("opunion", playParams.getOpunion());
            map.put("adrequest3", playParams.getAdrequest3());
            map.put("xkxsdk_time", playParams.getXKXAdRequestTime());
            map.put("vvidtype1", playParams.getVvidtype1());
            map.put("error_type", playParams.getErrorType() + "");

            map.put("time_start_to_boxPlay", playParams.getTime_start_to_boxPlay() + "");
            map.put("time_playUrl_consuming", playParams.timePlayUrlConsuming + "");
            map.put("time_boxPlay_to_carrierContinue", playParams.getTime_boxPlay_to_carrierContinue() + "");
            map.put("time_boxPlay_to_urlComplete", playParams.getTime_boxPlay_to_urlParams_Complete() + "");
            map.put("time_urlComplete_to_adShow", playParams.getTime_urlComplete_to_adShow() + "");
            map.put("time_urlComplete_to_onPrepared", playParams.getTime_urlComplete_to_onPrepared() + "");
            map.put("time_start_to_onPrepared", playParams.getTime_start_to_onPrepared() + "");
            map.put("total_buffer_time", playParams.totalBufferTime + "");
            map.put("total_buffer_count", playParams.totalBufferCount + "");
        }
        return map;
    }

    /**
     * Builds the main map for a heartbeat report: the play keys minus buffering, drag and delay
     * data, plus action and speed fields.
     */
    public static Map<String, String> getHeartBeatParams(SNStatsPlayParams playParams) {
        Map map;
        if (playParams == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            map.put("psr", playParams.getPlaySource());
            // The play time comes from getHbPlayTime, not from getPlayTime as in getPlayParams,
            // and is turned into text.
            map.put("pt", playParams.getHbPlayTime() + "");
            map.put("isps", playParams.getIsPlaySuccess());
            map.put("pgnt", playParams.getProgramNature());
            map.put("br", playParams.getBitRatio());
            map.put("vdid", playParams.getVideoId());
            map.put("chge", playParams.getCharge());
            map.put("ctp", playParams.getCarrierType());
            map.put("ptp", playParams.getPlayType());//播放类型
            map.put("plid", playParams.getPlayId());
            String actionevent = playParams.getActionevent();
            // The heartbeat counter is sent only when the action event is exactly "hb". A null or
            // empty event, or any other value, leaves the heartbeat key out while actionevent
            // itself is still written below.
            if (!TextUtils.isEmpty(actionevent) && actionevent.equals("hb")) {
                map.put("heartbeat", playParams.getHeartbeat() + "");
            }
            map.put("actionevent", playParams.getActionevent());
            // When isPlay() is false the speed is forced to "0" whatever getPlayspeed holds, so a
            // paused or stopped session reports no speed.
            map.put("playspeed", playParams.isPlay() ? playParams.getPlayspeed() : "0");//倍速
            map.put("lastvvid", playParams.getLastvvid());//上一个播放id
        }
        return map;
    }

    /**
     * Builds the extended map for a heartbeat report, a trimmed version of the play extended map
     * with bwt, ft and bwtp added.
     */
    public static Map<String, String> getHeartBeatExtMapParams(SNStatsPlayParams playParams) {
        Map map;
        if (playParams == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            map.put("cdnip", playParams.getCdnIp());
            map.put("MP4FileName", playParams.getMp4FileName());
            map.put("bwtype", playParams.getPlayReturnBWType());
            map.put("sdkversion", playParams.getSdkVersion());
            map.put("sdkruning", playParams.getSdkRuning());
            map.put("playmode", playParams.getPlayMode());
            map.put("playmode2", playParams.getPlayModeType());
            map.put("playertype", playParams.getPlayerType());
            map.put("playprotocol", playParams.getPlayProtocol());
            map.put("PlayForm", playParams.getPlayForm());
            map.put("ThirdSource", playParams.getThirdSource());
            map.put("DRseq", playParams.getDrSeq());
            map.put("decodemode", playParams.getDecodeMode());
            map.put("errorcode", playParams.getErrorCode() + "");
            map.put("videoSecond", playParams.getVideoSecond());
            map.put("playerVersion", playParams.getPlayerVersion());
            map.put("channelType", playParams.getChannelType());
            map.put("sectionid", playParams.getSectionId());
            map.put("vdnm", playParams.getVideoName());
            map.put("aotunavi", playParams.getCityCode());
            map.put("lianbo", playParams.getLianBo());
            map.put("setid", playParams.getSetId());
            map.put("setname", playParams.getSetName());
            // These three keys are always written with a fixed empty value and no getter feeds
            // them, so the keys are present in every heartbeat.
            map.put("algorithm", "");
            map.put("stabid", "");
            map.put("huatiid", "");
            map.put("seriesid", playParams.getSeriesId());
            map.put("baikeid", playParams.getBaikeId());
            map.put("pvid", playParams.getPreviousId());
            map.put("ChannelChineseName", playParams.getChannelChineseName());
            map.put("sdk_streaming_error_code", playParams.getSdkStreamingErrorCode());
            map.put("sdk_ppbox_error_code", playParams.getSdkPpboxErrorCode());
            map.put("sdk_peer_error_code", playParams.getSdkPeerErrorCode());
            map.put("Opver", playParams.getOpver());
            map.put("playtype", playParams.getOldAndNewPlay());
            map.put("OPerrorCode", playParams.getOPerrorCode() + "");
            map.put("opcj", playParams.getOpcj());
            map.put("vvidtype1", playParams.getVvidtype1());
            map.put("opunion", playParams.getOpunion());
            map.put("bwt", playParams.getBwt());
            map.put("ft", playParams.getFt());
            map.put("bwtp", playParams.getBandwidthSchedulingType());
            map.put("error_type", playParams.getErrorType() + "");
        }
        return map;
    }

    /**
     * Builds the ad-event map. Five common keys are always written, and getStatsAdType picks one
     * extra group. For example, type 2 adds 10 request and response keys for 15 entries in all,
     * type 1 adds 2 for 7, type 3 adds 1 for 6, and any other value leaves just the 5 common keys.
     */
    public static Map<String, String> getAdParams(SNStatsPlayParams playParams) {
        Map map;
        if (playParams == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            map.put("aci", playParams.getAci());
            map.put("vv", playParams.getVv());
            map.put("plf", playParams.getPlf());
            map.put("posId", playParams.getPosId());
            map.put("aid", playParams.getAid());
            // getStatsAdType is called again in each else-if, so it is read up to three times for
            // one map.
            if (playParams.getStatsAdType() == 1) {
                map.put("url_tp", playParams.getUrl_tp());
                map.put("url", playParams.getUrl());
            } else if (playParams.getStatsAdType() == 2) {
                map.put("net_tp", playParams.getNet_tp());
                // Count, time, request code and lc are turned into text by appending the empty
                // string; the other values in this group are stored as returned.
                map.put("cnt", playParams.getCnt() + "");
                map.put("et", playParams.getEt() + "");
                map.put("rqul", playParams.getRqul());
                map.put("rqcd", playParams.getRqcd() + "");
                map.put("mul", playParams.getMul());
                map.put("mtp", playParams.getMtp());
                map.put("lc", playParams.getLc() + "");
                map.put("rsn", playParams.getRsn());
                map.put("errmsg", playParams.getErrmsg());
            } else if (playParams.getStatsAdType() == 3) {
                map.put("sequence", playParams.getSequence());
            }
        }
        return map;
    }

}
