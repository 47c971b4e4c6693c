package com.mivaro.oneplayer.commonutils.snstatistics.imp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.adssasupport.AdSsaInfo;
import com.mivaro.oneplayer.commonutils.battery.PowerMonitorHelper;
import com.mivaro.oneplayer.commonutils.control.IControlProvider;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatisticsManager;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.StatsCallback;
import com.mivaro.oneplayer.commonutils.snstatistics.dac.SNDacManager;
import com.mivaro.oneplayer.commonutils.snstatistics.dac.SNDacOnlineParams;
import com.mivaro.oneplayer.commonutils.snstatistics.dac.SNDacParams;
import com.mivaro.oneplayer.commonutils.snstatistics.heartbeat.HeartBeatAction;
import com.mivaro.oneplayer.commonutils.snstatistics.heartbeat.SNStatsHeartBeat;
import com.mivaro.oneplayer.utils.ParseUtil;
import com.mivaro.oneplayer.utils.PreferencesUtils;
import com.mivaro.oneplayer.utils.device.DeviceInfo;
import com.mivaro.oneplayer.utils.log.LogUtils;
import com.mivaro.oneplayer.utils.network.NetworkUtils;
import com.mivaro.oneplayer.utils.network.TowerInfoDetail;
import com.mivaro.oneplayer.utils.network.WifiInfoDetail;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：实现基类
 */
public class SNStatsBase {

    /**************************启动相关*****************************/
    private Context appContext;//APP上下文


    /**************************过程记录相关*****************************/
    public boolean isPlaying;//是否播放中状态
    public boolean isPaused;//是否暂停状态
    public boolean isPlayEnded;//是否播放结束
    /**
     * When true, the next resetData keeps the report builders and then clears this flag.
     */
    public boolean skipNextReset;//跳过下一次数据重置，重头播放

    public boolean isPlayStarted; // 是否开始播放（判断是否进入流播放/用以卡顿累计）

    //时间点
    public long sessionStartTime = SystemClock.elapsedRealtime(); // 用户启动APP计时（APP启动时间）(用以计算session停留时）
    public long watchStartTime = SystemClock.elapsedRealtime(); //  点播点击时(包含广告/跑马灯)
    public long playStartTime = SystemClock.elapsedRealtime(); // 内容开始（包含缓冲）/广告开始播放 (用以计算内容处于活动态时长&播放状态/广告播放时长)
    public long bufferStartTime = SystemClock.elapsedRealtime(); // 卡顿开始时
    private long lastHeartBeatTime = SystemClock.elapsedRealtime();//最近一次心跳时间
    public long accumulatedTime = SystemClock.elapsedRealtime(); //可播放内容的时长
    boolean adRequested; // 是否请求过广告（判断首缓/卡顿内容拆分）
    public boolean isLive;//是否直播
    public IControlProvider controlProvider;

    public boolean isDragging; // 是否拖动中,用来限制重复拖动的    该状态为dragend的时候处理
    //拖动记录,因拖动拆分，改到StatsPlayControl类中去做了
    @Deprecated
    public int stuckCount;//卡顿次数
    @Deprecated
    public int stuckDuration;//卡顿时长
    @Deprecated
    public int dragCount;//拖动次数


    /**************************数据相关*****************************/
    SNStatsIPlayerImp iPlayerStats; // 播放器统计
    SNStatsPlayerControlImp playerControlStats; // 控制统计
    SNStatsEndAdImp endAdStats; // 贴片广告统计
    SNStatsMidAdImp midAdStats; // 中插广告统计
    SNStatsPreAdImp preAdStats; // 片头广告统计

    // Builder
    SNStatsStartPlayParams.SNStatsStartPlayBuilder startPlayBuilder; // 起播时间统计Builder
    SNStatsPlayParams playParams;//SNPlayAPI公共参数
    private SNDacParams.SNDacBuilder dacBuilder;//DAC Builder
    private SNDacOnlineParams.SNDacOnlineBuilder dacOnlineBuilder;//DAC Online Builder
    public String drmMode; // DRM模式
    private Timer onlineTimer;//在线计时器
    private Timer heartBeatTimer;//心跳计时器
    private BroadcastReceiver networkReceiver;
    private boolean isPlayOnline;//是否在线
    private long heartBeatInterval = 15000L;//心跳时间
    private boolean isDebugMode = true;

    /**
     * Nothing is created until initData. setTerminalCategory and setPlayEndInfo use dacBuilder
     * without a null check, so initData must come first.
     */
    SNStatsBase() {
    }

    /**
     * All five stats objects get the same playParams and builder instances, so a value one of them
     * sets is seen by all, and a reset clears it for all. appContext is taken from the first call
     * only.
     */
    void initData(Context context, boolean isDebugMode) {
        LogUtils.error("SNStats =============>>>register");
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        this.isDebugMode = isDebugMode;
        playParams = new SNStatsPlayParams();
        startPlayBuilder = new SNStatsStartPlayParams.SNStatsStartPlayBuilder();
        dacBuilder = new SNDacParams.SNDacBuilder();
        dacOnlineBuilder = new SNDacOnlineParams.SNDacOnlineBuilder();
        preAdStats = new SNStatsPreAdImp();
        preAdStats.setContext(appContext)
                .setSNDacBuilder(dacBuilder)
                .setSNDacOnlineBuilder(dacOnlineBuilder)
                .setSNStatsPlayBuilder(playParams)
                .setSNStatsStartPlayBuilder(startPlayBuilder)
                .setSNStatsBaseImp(this);
        midAdStats = new SNStatsMidAdImp();
        midAdStats.setContext(appContext)
                .setSNDacBuilder(dacBuilder)
                .setSNDacOnlineBuilder(dacOnlineBuilder)
                .setSNStatsPlayBuilder(playParams)
                .setSNStatsStartPlayBuilder(startPlayBuilder)
                .setSNStatsBaseImp(this);
        endAdStats = new SNStatsEndAdImp();
        endAdStats.setContext(appContext)
                .setSNDacBuilder(dacBuilder)
                .setSNDacOnlineBuilder(dacOnlineBuilder)
                .setSNStatsPlayBuilder(playParams)
                .setSNStatsStartPlayBuilder(startPlayBuilder)
                .setSNStatsBaseImp(this);
        playerControlStats = new SNStatsPlayerControlImp();
        playerControlStats.setContext(appContext)
                .setSNDacBuilder(dacBuilder)
                .setSNDacOnlineBuilder(dacOnlineBuilder)
                .setSNStatsPlayBuilder(playParams)
                .setSNStatsStartPlayBuilder(startPlayBuilder)
                .setSNStatsBaseImp(this);
        iPlayerStats = new SNStatsIPlayerImp();
        iPlayerStats.setContext(appContext)
                .setSNDacBuilder(dacBuilder)
                .setSNDacOnlineBuilder(dacOnlineBuilder)
                .setSNStatsPlayBuilder(playParams)
                .setSNStatsStartPlayBuilder(startPlayBuilder)
                .setSNStatsBaseImp(this);
        SNStatisticsManager.getInstance().init(appContext, isDebugMode);
        setTimer();//计时器

        // Runs after the stats objects exist so each of them is reset too.
        resetData();
        // Milliseconds; a heartbeat schedule picks up this value the next time one starts.
        heartBeatInterval = SettingConfig.Static.getHeartbeatInterval(appContext);
        registerNetWorkChange();
        initBuildParams();
    }

    /**
     * The reset here still respects skipNextReset.
     */
    public void release() {
        resetData();
        cancelTimer();
        unRegisterNetWorkChange();
        LogUtils.error("SNStats =============>>>unregister");
    }

    /**
     * Ad type 2 for a mid-ad group, else 1. Nothing happens without a controlProvider, and
     * resetData clears it.
     */
    void setStartPlayInfo() {
        if (controlProvider != null) {
            AdSsaInfo adSsaInfo = controlProvider.getAdSsaInfo();
            if (adSsaInfo != null && startPlayBuilder != null) {
                //广告类型  1片头ad 2片头中插广告组
                startPlayBuilder.setPlayADType(adSsaInfo.isMidAdGroup() ? 2 : 1);
                startPlayBuilder.setSdk_downloadAdConsuming(adSsaInfo.getDownloadConsuming());
                startPlayBuilder.setMerge_asConsuming(adSsaInfo.getMergeConsuming(), 0L);
            }
        }
    }

    /**
     * DAC接口需传入，参数必传
     *
     * @param terminalCategory 终端类型，如手机、PC OTT等
     */
    public void setTerminalCategory(int terminalCategory) {
        dacBuilder.setTerminalCategory(terminalCategory);
    }

    /**
     * 公共参数，将固定值写在此处，会话不用每次用openApi重新获取
     */
    private void initBuildParams() {
        // Called again from setPlayInfo, so these values are rewritten at every content start.
        if (playParams != null) {
            playParams.setRomChannel("phone.android.sports");//这里为一个类型
            playParams.setChannelType("1");//默认为主APP：1
            playParams.setPlayerVersion("1.5.9.20190625shop");
            playParams.setOpver("1.5.9.20190625shop");//客户端版本号
            playParams.setAdPlay("2");//广告正常播放
            playParams.setOldAndNewPlay(SettingConfig.PlayInfo.isNewPlayEnabled(appContext) ?
                    "1" :
                    "2");
            playParams.setOpunion(GlobalConfig.getAppId());
            playParams.setOpcj(SettingConfig.defaultSid);
            playParams.setDrSeq(String.valueOf(SettingConfig.PlayInfo.getDefaultBitstream(appContext)));
            // IMEI and MAC address joined with '|'.
            playParams.setPureUid(DeviceInfo.getImei(appContext)
                    + "|"
                    + NetworkUtils.getMacAddress(appContext));
        }


        if (dacBuilder != null) {
            dacBuilder.setDRseq(String.valueOf(SettingConfig.PlayInfo.getDefaultBitstream(appContext)));
        }
    }


    /**
     * isPlayStarted set here stops playComplete from sending a second start report for this play.
     */
    private void setPlayInfo() {
        isPaused = false;
        isPlayStarted = true;
        isPlayOnline = true;
        if (playParams != null) {
            playParams.setPlayStatus("1");//1:内容开始播放，包括广告之后的内容开始播放
        }
        setPlayConsuming();
        initBuildParams();//初始化公共参数
    }

    /**
     * Adds the play-URL time onto the ad or program show time. For example, 300 ms plus 1200 ms
     * stores 1500 in both that field and playConsuming. A second call adds the URL time again.
     */
    private void setPlayConsuming() {
        if (playParams != null) {
            long time_playUrl_consuming = playParams.getTime_playUrl_consuming();
            String isAdRequest = playParams.getIsAdRequest();
            if (!TextUtils.isEmpty(isAdRequest) && "1".equals(isAdRequest)) {
                //广告播放时长 playConsuming = time_playUrl_consuming + adShowConsuming
                long adShowConsuming = time_playUrl_consuming + playParams.getAdShowConsuming();
                playParams.setAdShowConsuming(adShowConsuming);
                playParams.setPlayConsuming(String.valueOf(adShowConsuming));
            } else {
                //正片播放时长 playConsuming = time_playUrl_consuming + programShowConsuming
                long programShowConsuming = time_playUrl_consuming + playParams.getProgramShowConsuming();
                playParams.setProgramShowConsuming(programShowConsuming);
                playParams.setPlayConsuming(String.valueOf(programShowConsuming));
            }
        }
    }

    /**
     * dacBuilder is used without a null check; onPlayEnd checks it before calling.
     */
    private void setPlayEndInfo() {
        if (playParams != null) {
            //播放器错误码
            dacBuilder.setSdk_streaming_error_code(playParams.getSdkStreamingErrorCode());
            dacBuilder.setSdk_ppbox_error_code(playParams.getSdkPpboxErrorCode());
            dacBuilder.setSdk_peer_error_code(playParams.getSdkPeerErrorCode());
            //最原始错误码
            dacBuilder.setOPerrorCode(playParams.getOPerrorCode() + "");
            if (ParseUtil.parseInt(playParams.getErrorType() + "") == 2) {//错误类型为2时传具体错误码
                dacBuilder.setPlayernh_error(playParams.getErrorCode() + "");
            }
            dacBuilder.setError_type(playParams.getErrorType() + "");
            dacBuilder.setNewplayapi(playParams.getOldAndNewPlay());      //新老播放
            dacBuilder.setScene(playParams.getOpcj());                    //场景
        }
    }

    /**
     * Runs on the online timer's thread as well as on the thread of the play events that call
     * onPlayOnline.
     */
    private void setPlayOnlineInfo() {
        if (playParams != null) {
            if (playStartTime > 0) {
                playParams.setWatchMillisec(String.valueOf(SystemClock.elapsedRealtime() - playStartTime));
            }
            playParams.setTimeStamp(String.valueOf(System.currentTimeMillis()));
            String playType = playParams.getPlayType();
            //播放类型 1:点播 2:直播 ，如果播放类型为点播则sectionTime需要传上报时的时间戳
            if (!TextUtils.isEmpty(playType) && playType.equals("1")) {
                playParams.setSectionTime(String.valueOf(System.currentTimeMillis()));
            }

            /**
             上报周围wifi数量最多五个，以JSON String格式拼装
             */
            //wifi

            if (NetworkUtils.isWifiNetwork(appContext)) {
                // At most five entries are taken. Each is followed by a comma and the last comma
                // is removed, e.g. two entries give "[a,b]". A null or empty list leaves wifis
                // unset.
                List<WifiInfoDetail> wifiInfoList = NetworkUtils.getWiFiDetailList(appContext);
                StringBuilder wifiInfo = new StringBuilder("[");
                if (wifiInfoList != null && wifiInfoList.size() > 0) {
                    int i = 0;
                    for (WifiInfoDetail wifi : wifiInfoList) {
                        if (i >= 5) {
                            break;
                        } else {
                            wifiInfo.append(wifi.toJson()).append(",");
                            i++;
                        }
                    }
                    wifiInfo.deleteCharAt(wifiInfo.length() - 1);
                    wifiInfo.append("]");
                    playParams.setWifis(wifiInfo.toString());
                }

            } else if (NetworkUtils.isMobileNetwork(appContext)) {
                // The tower list is built the same way, capped at five entries.
                List<TowerInfoDetail> towerList = NetworkUtils.getTowerInfoDetailList(appContext);
                StringBuilder wifiInfo = new StringBuilder("[");
                if (towerList != null && towerList.size() > 0) {
                    int i = 0;
                    for (TowerInfoDetail wifi : towerList) {
                        if (i >= 5) {
                            break;
                        } else {
                            wifiInfo.append(wifi.toJson()).append(",");
                            i++;
                        }
                    }
                    wifiInfo.deleteCharAt(wifiInfo.length() - 1);
                    wifiInfo.append("]");
                    playParams.setWifis(wifiInfo.toString());
                }
                playParams.setCellulars(wifiInfo.toString());
            }
        }



        if (dacOnlineBuilder != null) {
            dacOnlineBuilder.setTimestamp("" + System.currentTimeMillis());//播放器上报心跳时时间戳
            // Milliseconds since watchStartTime, cast to int, which holds up to Integer.MAX_VALUE
            // ms, about 24.8 days.
            dacOnlineBuilder.setWatchmillisec((int) (SystemClock.elapsedRealtime() - watchStartTime));//心跳周期内播放器的播放时长
            dacOnlineBuilder.setSectiontime("" + System.currentTimeMillis());//如果播放类型为点播！！！！则sectionTime需要传上报时的时间戳
            int networkType = NetworkUtils.getNetworkType(appContext);
            // Any other type, including no connection, is sent as -1.
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                dacOnlineBuilder.setNetwork_type(0);  //客户端联网模式，0、wifi 1、mobile
            } else if (ConnectivityManager.TYPE_MOBILE == networkType) {
                dacOnlineBuilder.setNetwork_type(1);
            } else {
                dacOnlineBuilder.setNetwork_type(-1);
            }
            dacOnlineBuilder.setVersion(GlobalConfig.getAppVersion(appContext));//版本号
            if (playParams != null) {
                dacOnlineBuilder.setStatus(ParseUtil.parseInt(playParams.getStatus()));
                dacOnlineBuilder.setStuck_count(ParseUtil.parseInt(playParams.getPlayBufferCount()));
                dacOnlineBuilder.setStuck_duration_sum(ParseUtil.parseInt(playParams.getPlayBufferTime()));
                dacOnlineBuilder.setCdnip(playParams.getCdnIp());
                dacOnlineBuilder.setFt(playParams.getFt());
                dacOnlineBuilder.setBwt(playParams.getBwt());
                dacOnlineBuilder.setIsp(ParseUtil.parseInt(playParams.getIsp()));
                dacOnlineBuilder.setSectionid(ParseUtil.parseInt(playParams.getSectionId()));
                dacOnlineBuilder.setDc(playParams.getDragCount());
                dacOnlineBuilder.setDst(playParams.getDragBufferTime());
            }
        }


    }

    /**
     * 注册网络切换广播
     */
    private void registerNetWorkChange() {
        // playParams is read when the broadcast arrives, so events carry the current play's data.
        // With a network up that is neither mobile nor wifi, nothing is sent.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (NetworkUtils.isNetAvailable(context)) {
                        if (NetworkUtils.isMobileNetwork(context)) {
                            SNStatsHeartBeat.onEvent(HeartBeatAction.NETWORK_CHANGE_MOBILE, playParams);
                        } else if (NetworkUtils.isWifiNetwork(context)) {
                            SNStatsHeartBeat.onEvent(HeartBeatAction.NETWORK_CHANGE_WIFI, playParams);
                        }
                    } else {
                        SNStatsHeartBeat.onEvent(HeartBeatAction.NETWORK_DISCONNECTED, playParams);
                    }
                }
            }
        };
        if (appContext != null) {
            // Without appContext no receiver is registered; unRegisterNetWorkChange checks the
            // same condition.
            appContext.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void unRegisterNetWorkChange() {
        if (networkReceiver != null && appContext != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // catching it lets release run more than once.
            try {
                appContext.unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 数据重置
     * 如果单次播放结束，从新开始会话计时重置
     * 否则保持之前时间记录，累计时长包含暂停/缓冲中时长
     */
    private void resetData() {
        LogUtils.error("SNStats SNStatisticsConstant ===== resetData");
        // skipNextReset spares the report data for one reset only and then clears itself; the part
        // data, flags and timestamps below are reset either way.
        if (!skipNextReset) {
            if (playParams != null) {
                playParams.resetData();
            }
            if (dacBuilder != null) {
                dacBuilder.resetData();
            }
            if (dacOnlineBuilder != null) {
                dacOnlineBuilder.resetData();
            }
            if (playerControlStats != null) {
                playerControlStats.resetData();
            }
            if (iPlayerStats != null) {
                iPlayerStats.resetData();
            }
            if (preAdStats != null) {
                preAdStats.resetData();
            }
            if (startPlayBuilder != null) {
                startPlayBuilder.resetData();
            }
        } else {
            skipNextReset = false;
        }

        // Runs on every reset, even when the full reset above is skipped.
        if (playParams != null) {
            playParams.resetPartData();
        }
        isPlayOnline = false;
        isPlayStarted = false;
        isPlaying = false;
        adRequested = false;//是否请求广告重置
        sessionStartTime = SystemClock.elapsedRealtime();
        watchStartTime = SystemClock.elapsedRealtime();
        playStartTime = SystemClock.elapsedRealtime();
        bufferStartTime = SystemClock.elapsedRealtime();
        accumulatedTime = 0;
        isPlayEnded = false;
        // With the provider cleared, setStartPlayInfo does nothing until one is set again.
        controlProvider = null;
    }

    /**
     * 在线计时器开始，5分钟周期，一直统计在线时间
     */
    private void setTimer() {
        // Each call schedules one more task on the same timer until cancelTimer runs; purge only
        // removes cancelled tasks.
        if (onlineTimer == null) {
            onlineTimer = new Timer();
        }
        onlineTimer.purge();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPlayOnline) {
                    onPlayOnline();
                }
            }
        };
        // First run at once, then every 300,000 ms (5 minutes); the task sends nothing while
        // isPlayOnline is false.
        onlineTimer.schedule(timerTask, 0, 300000);
    }

    /**
     * 播放心跳
     */
    void playingHBT() {
        //首次播放播放时立即上报一次
        if (heartBeatTimer == null) {
            SNStatsHeartBeat.onHBEvent(appContext, 0, playParams);
        } else {
            // pauseHBT leaves a non-null, unscheduled timer behind, so resuming after a pause
            // skips the immediate report and only starts the periodic schedule.
            cancelHBT();
        }
        heartBeatTimer();
    }

    /**
     * 重头播放，点击倍速无效快进，快退无效用
     * 如果切换是在timer之前，会有一个上次发送心跳到切换重发起播放这个时间段内没有发送心跳
     */
    void changePlayRateHBT() {
        // Reports the part-period since the last beat, capped at one interval. With 15000 ms, 6200
        // ms since the last beat reports 6200 and 20000 reports 15000. The schedule then restarts,
        // so the next beat is a full interval away.
        long dominValue = SystemClock.elapsedRealtime() - lastHeartBeatTime;
        if (dominValue >= heartBeatInterval) {
            dominValue = heartBeatInterval;
        }
        SNStatsHeartBeat.onHBEvent(appContext, dominValue, playParams);
        cancelHBT();
        heartBeatTimer();
    }

    /**
     * 播放暂停心跳
     */
    void pauseHBT() {
        // Reports whenever a timer object exists, including the unscheduled one left by an earlier
        // pause, so each pause sends a part-period capped at one interval.
        if (heartBeatTimer != null) {
            long dominValue = SystemClock.elapsedRealtime() - lastHeartBeatTime;
            if (dominValue >= heartBeatInterval) {
                dominValue = heartBeatInterval;
            }
            SNStatsHeartBeat.onHBEvent(appContext, dominValue, playParams);
            lastHeartBeatTime = SystemClock.elapsedRealtime();
        }

        //播放停止，暂停,点击暂停后来了一个心跳周期；
        cancelHBT();
        //新建计时器
        heartBeatTimer = new Timer();
    }

    /**
     * 取消心跳
     */
    void cancelHBT() {
        // A cancelled Timer cannot schedule again and its thread ends, so the field is cleared and
        // a fresh Timer is made for the next schedule.
        if (heartBeatTimer != null) {
            heartBeatTimer.cancel();
            heartBeatTimer = null;
        }
    }

    /**
     * 开始心跳
     */
    private void heartBeatTimer() {
        // Each tick reports one full interval, and the first tick comes one interval after start.
        // lastHeartBeatTime is set at start and on every tick so part-period reports measure from
        // the latest beat.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (playParams != null) {
                    SNStatsHeartBeat.onHBEvent(appContext, heartBeatInterval, playParams);
                }
                lastHeartBeatTime = SystemClock.elapsedRealtime();
            }
        };
        heartBeatTimer = new Timer();
        heartBeatTimer.schedule(timerTask, heartBeatInterval, heartBeatInterval);
        lastHeartBeatTime = SystemClock.elapsedRealtime();
    }

    /**
     * 取消
     */
    private void cancelTimer() {
        if (onlineTimer != null) {
            onlineTimer.cancel();
            onlineTimer = null;
        }
    }

    /**
     * The power monitor starts before its reading is stored. setPlayInfo sets isPlayOnline, which
     * lets the online timer report, and an online report is also sent right away.
     */
    void onPlayStart() {
        PowerMonitorHelper.getInstance(appContext).startMonitor();
        setPlayInfo();
        if (playParams != null) {
            playParams.setPowerExpend(PowerMonitorHelper.getInstance(appContext).getPowerExpend());
            SNStatisticsManager.getInstance().setPlayParams(playParams);
        }

        onPlayOnline();

    }

    void onPlaying() {
        setTimer();

    }

    /**
     * Sends the DAC and online reports, then stops the online timer; onPlaying schedules it again
     * on resume.
     */
    void onPlayPause() {
        if (playParams != null) {
            playParams.setPowerExpend(PowerMonitorHelper.getInstance(appContext).getPowerExpend());
            SNStatisticsManager.getInstance().setPlayParams(playParams);
        }

        if (dacBuilder != null) {
            SNDacManager.sendDac(dacBuilder.build());
        }
        onPlayOnline();
        cancelTimer();
    }

    /**
     * Order matters: all reports are sent before resetData clears the shared builders, and the
     * online timer stops last. The error summary saved to preferences replaces the one from the
     * previous play.
     */
    void onPlayEnd() {

        //本地保存err info in this play process
        if (playParams != null) {
            StringBuilder str = new StringBuilder();
            str.append("new err code: ").append(" peer: ").append(" null ").append(" p2p: " + playParams.getSdkPpboxErrorCode())
                    .append(" streamsdk: " + playParams.getSdkStreamingErrorCode()).append(" playerKernel: " + playParams.getSdkPlayerErrorCode())
                    .append(" other: " + playParams.getErrorCode());
            LogUtils.error(" play error content： " + str.toString());
            PreferencesUtils.setPreferences(appContext, "play_info_err", "err_content", str.toString());

            playParams.setPowerExpend(PowerMonitorHelper.getInstance(appContext).getPowerExpend());
            SNStatisticsManager.getInstance().setPlayParams(playParams);
        }

        if (dacBuilder != null) {
            setPlayEndInfo();
            SNDacManager.sendDac(dacBuilder.build());
        }

        onPlayOnline();
        resetData();
        cancelTimer();

    }

    private void onPlayOnline() {
        setPlayOnlineInfo();
        if (playParams != null) {
            SNStatisticsManager.getInstance().setPlayOnlineParams(playParams);
        }

        if (dacOnlineBuilder != null) {
            SNDacManager.sendDacOnline(dacOnlineBuilder.build());
        }
    }

    /**
     * 回调统计
     *
     * @param statsCallback 回调接口
     */
    public void setStatsCallback(StatsCallback statsCallback) {
        SNStatisticsManager.getInstance().setStatsCallback(statsCallback);
    }
}
