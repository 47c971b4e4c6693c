package com.mivaro.oneplayer.commonutils.snstatistics.imp;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.battery.PowerMonitorHelper;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.dac.SNDacOnlineParams;
import com.mivaro.oneplayer.commonutils.snstatistics.dac.SNDacParams;
import com.mivaro.oneplayer.utils.ParseUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 功能描述：统计implement基类
 */
public abstract class SNStatsAbs {

    long sessionStartTime; // 用户启动APP计时（APP启动时间）(用以计算session停留时）
    long watchStartTime; //  点播点击时(包含广告/跑马灯)
    long pauseStartTime; // 播放器暂停时
    long bufferStartTime; // 卡顿开始时

    boolean isPlayPaused; // 是否暂停中去了 (判断pause/用以卡顿、拖动中断暂停)
    boolean isPlayStarted; // 是否开始播放（判断是否进入流播放/用以卡顿累计）

    // Builder
    SNStatsStartPlayParams.SNStatsStartPlayBuilder startPlayBuilder; // 起播时间统计Builder
    SNStatsPlayParams playParams;//SNPlayAPI公共参数
    SNDacParams.SNDacBuilder dacBuilder;//DAC Builder
    SNDacOnlineParams.SNDacOnlineBuilder dacOnlineBuilder;//DAC Online Builder
    Context context;//上下文
    SNStatsBase statsBase;



    SNStatsAbs() {
        sessionStartTime = SystemClock.elapsedRealtime();
        watchStartTime = SystemClock.elapsedRealtime();
        isPlayStarted = false;
        isPlayPaused = false;
        bufferStartTime = SystemClock.elapsedRealtime();
        pauseStartTime = SystemClock.elapsedRealtime();
    }


    /**
     * 播放参数
     */
    SNStatsAbs setSNStatsPlayBuilder(SNStatsPlayParams builder) {
        this.playParams = builder;
        return this;
    }

    /**
     * 起播时间参数
     */
    SNStatsAbs setSNStatsStartPlayBuilder(SNStatsStartPlayParams.SNStatsStartPlayBuilder builder) {
        this.startPlayBuilder = builder;
        return this;
    }

    /**
     * DAC BUILD
     */
    SNStatsAbs setSNDacBuilder(SNDacParams.SNDacBuilder builder) {
        this.dacBuilder = builder;
        return this;
    }

    /**
     * DAC Online Build
     */
    SNStatsAbs setSNDacOnlineBuilder(SNDacOnlineParams.SNDacOnlineBuilder builder) {
        this.dacOnlineBuilder = builder;
        return this;
    }

    /**
     * 上下文
     */
    SNStatsAbs setContext(Context context) {
        this.context = context;
        return this;
    }

    void setSNStatsBaseImp(SNStatsBase statsBase) {
        this.statsBase = statsBase;
    }

    /**
     * 数据重置
     */
    void resetData() {
        sessionStartTime = SystemClock.elapsedRealtime();
        watchStartTime = SystemClock.elapsedRealtime();
        isPlayStarted = false;
        isPlayPaused = false;
        bufferStartTime = SystemClock.elapsedRealtime();
        pauseStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * 获取地址解析参数
     */
    String getUrlStrParam(Uri uri, String name) {
        // A missing or empty parameter becomes "", never null.
        String value = uri.getQueryParameter(name);
        if (!TextUtils.isEmpty(value)) {
            value = String.valueOf(getDecodeParam(value));
        } else {
            value = "";
        }
        return value;
    }

    /**
     * Decodes percent escapes and '+' as UTF-8, then trims surrounding whitespace.
     */
    private String getDecodeParam(String param) {
        if (!TextUtils.isEmpty(param)) {
            String decode = null;
            try {
                decode = URLDecoder.decode(param, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A failed decode yields "" rather than the raw value; null or empty input is returned
            // unchanged.
            String result = "";
            if (decode != null) {
                result = decode.trim();
            }
            return result;
        }
        return param;
    }

    /**
     * 处理错误码信息
     *
     * @param sdkErrcode 播放器错误码
     * @param error_type 错误类型
     */
    void setErrorCodeInfo(int sdkErrcode, int error_type) {
        if (playParams != null) {
            playParams.setErrorCode(sdkErrcode);
            playParams.setOPerrorCode(sdkErrcode);
            playParams.setErrorType(error_type);
            // 错误类型为1或4时记为"3"，其余记为"5"
            if (error_type == 1
                    || error_type == 4) {
                playParams.setIsPlaySuccess("3");
            } else {
                playParams.setIsPlaySuccess("5");
            }
        }

        // Set apart from playParams, so the DAC report gets the code even when playParams is null;
        // the error type is not passed here.
        if (dacBuilder != null) {
            dacBuilder.setErrorcode(sdkErrcode);//OP层，播放器错误码
        }
    }

    /**
     * 判断程序是否在前台
     *
     * @param context
     * @return
     */
    boolean isRunningForeground(Context context) {
        // Without a context, manager or process list, the app counts as in the foreground, so
        // these cases never report as background.
        if (context == null) {
            return true;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }

        List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
        // appProcesses可能为null,这里做个非空判断
        if (appProcesses != null && appProcesses.size() > 0) {
            // A match needs foreground importance and this app's own process name; a non-empty
            // list with no such entry means background.
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // The name of the process that this object is associated with.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(context.getApplicationInfo().processName)) {

                    return true;
                }
            }
            return false;
        } else {
            // appProcesses为空时视为在前台
            return true;
        }
    }

    /**
     * Ends a play. If the stream never reached the started state, a start report is sent first,
     * with error 90108 and type 5 unless an error code is already set, so every end has a matching
     * start.
     */
    void playComplete() {
        if (statsBase != null && playParams != null && !statsBase.isPlayStarted) {
            playParams.setPlayStatus("1");//播放状态改为开始播放
            playParams.setStatus("1");
            // Returning here skips the rest of the method too, so this session gets no end report,
            // no power-monitor stop and no onPlayEnd.
            if (TextUtils.isEmpty(playParams.getVideoId())) {//防止用异常的videoId打点，直接返回
                return;
            }
            long playTime = ParseUtil.parseLong(playParams.getPlayTime());
            long playTime_effective = ParseUtil.parseLong(playParams.getPlayTimeEffective());
            String isAdRequest = playParams.getIsAdRequest();
            if (!TextUtils.isEmpty(isAdRequest) && isAdRequest.equals("1")) {
                // With an ad requested and no play time recorded, play time becomes the
                // milliseconds since playStartTime, e.g. 4200 if content started 4.2 s ago.
                if (playTime == 0 && statsBase.playStartTime > 0) {
                    playTime = SystemClock.elapsedRealtime() - statsBase.playStartTime;
                    playParams.setPlayTime(playTime);
                }
            }

            // Fills the error only when none is set, so an earlier error code survives.
            if (playParams.getErrorCode() == 0) {
                setErrorCodeInfo(90108, 5);
            }

            statsBase.onPlayStart();

            // onPlayStart has already read these values; they are cleared and restored so the end
            // report keeps the times measured before the start report.
            playParams.resetPlayTime();
            playParams.setPlayTime(playTime);
            playParams.setPlayTimeEffective(playTime_effective);
        }


        PowerMonitorHelper.getInstance(context).stopMonitor();

        if (playParams != null) {
            playParams.setPlayStatus("5");
            playParams.setStatus("5");
            if (statsBase != null && statsBase.playStartTime > 0) {
                playParams.setTimeBetweenAndReturn(String.valueOf(SystemClock.elapsedRealtime() - statsBase.playStartTime));
            }
            if (statsBase != null && !TextUtils.isEmpty(statsBase.drmMode) && statsBase.drmMode.equals("dashInterTrust"))
                playParams.setDrmPlay("1");
        }

        if (dacBuilder != null) {
            // Both durations are truncated to whole seconds, e.g. 65,400 ms gives 65; the stop
            // time below is wall-clock seconds since the epoch instead.
            if (statsBase != null && statsBase.watchStartTime > 0) {
                //time_watch
                dacBuilder.setWatchTime(String.valueOf((SystemClock.elapsedRealtime() - statsBase.watchStartTime) / 1000));
                //time_between_and_return
                dacBuilder.setTimeBwteenAndRetrun(
                        (int) ((SystemClock.elapsedRealtime() - statsBase.playStartTime) / 1000));
            }

            dacBuilder.setPlayStopTime(Long.toString(System.currentTimeMillis() / 1000));//播放器停止播放时间
        }
        if (statsBase != null) {
            // Runs last because onPlayEnd sends the DAC report and then resets the shared builders
            // that the steps above fill in.
            statsBase.onPlayEnd();
        }
    }
}
