/*
 * Wraps one IOnePlayer, built as an OnePlayerView in the constructor, behind the
 * AbsBasePlayerController interface, and forwards each call only when the player exists and its
 * state code allows it. Every guard reads that code through getDuration, which returns
 * player.getState(), and the private is...State helpers compare it against the values named in
 * stateToString. Many overrides map to player calls under other names: setMuted calls stop,
 * setVolume calls setPlayRate, and setCoverUrl starts recording. Most failures are caught and
 * logged through PlayerLogUtils, while an empty URL throws. Starting playback runs openVideo,
 * which stops the player, sets the data source, applies the scaling mode and then prepares.
 */
package com.mivaro.oneplayer.player.core;

import android.content.Context;
import android.slkmedia.mediaplayer.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.mivaro.oneplayer.commonutils.playerapi.AbsBasePlayerController;
import com.mivaro.oneplayer.commonutils.playerapi.PlayerListener;
import com.mivaro.oneplayer.commonutils.playerapi.data.AccurateRecorderOptions;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.player.base.IOnePlayer;
import com.mivaro.oneplayer.player.base.OnePlayerView;
import com.mivaro.oneplayer.player.utils.PlayerLogUtils;

public class ControlCore extends AbsBasePlayerController {
    /**
     * Set in the constructor and cleared to null only by a successful release; every method checks
     * it first and only logs when it is null.
     */
    private IOnePlayer player;
    /**
     * Starts as options.playerName, and once the player is initialized it gets player.toString()
     * appended, so log lines can tell instances apart while OnePlayerView itself received only the
     * plain name.
     */
    private String playerTag;
    private Context context;
    /**
     * Kept for options.mode, which openVideo applies as the scaling mode after each new data
     * source.
     */
    private PlayerOptions options;

    public ControlCore(Context context, PlayerOptions options) {
        this.context = context;
        this.playerTag = options.playerName;
        this.options = options;
        // The player is built and initialized once here and no other method creates one, so after
        // release this controller stays without a player.
        player = new OnePlayerView(context, playerTag);
        player.initialize(options.playerOptions, options.viewType, options.flag);
        playerTag = playerTag + player.toString();
    }

    /**
     * 设置播放资源地址并从头开始准备播放
     *
     * @param playUrl    播放地址
     * @param cacheType  缓存类型
     * @param isLive     是否直播 (true 为直播)
     * @param isLowDelay 是否激活直播低延迟 (true 为激活)
     */
    @Override
    public void playVideo(String playUrl, int cacheType, boolean isLive, boolean isLowDelay) {
        // An empty or null URL is rejected before the try block, so this exception reaches the
        // caller instead of being logged.
        if (TextUtils.isEmpty(playUrl)) {
            throw new NullPointerException("传入的播放串为空");
        }
        try {
            // A start position of -1 sends openVideo down the plain prepare path, since only
            // positive positions go to prepareAtPosition.
            openVideo(playUrl, -1, cacheType, isLive, isLowDelay);
        } catch (Exception e) {
            // Data-source and prepare failures are mostly caught inside openVideo's helpers; this
            // catch logs whatever still escapes.
            PlayerLogUtils.logError("播放器::" + playerTag + "::prepareAsync失败!", e);
        }
    }

    private void applyDataSource(String playUrl, int cacheType, int bufferDuration) {
        if (player != null) {
            try {
                // setDataSource is forwarded only from the idle (0) or stopped (6) state;
                // openVideo calls setMuted(false) first so that a playing or paused player is put
                // through stop before this check.
                if (isIdleState() || isStoppedState()) {
                    PlayerLogUtils.logError("播放器::" + playerTag + "::cacheType= " + cacheType);
                    player.setDataSource(playUrl, cacheType, bufferDuration);
                } else {
                    //状态不对,不能设置数据源
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) + "状态不能调用setDataSource");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::setDataSource失败!", e);
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    @Override
    public void openVideo(String playUrl, int startPos, int cacheType, boolean isLive,
                          boolean isLowDelay) {
        if (TextUtils.isEmpty(playUrl)) {
            throw new NullPointerException("传入的播放串为空");
        }
        if (player != null) {
            // setMuted forwards to player.stop(false) and only acts when the state is not -1, 0, 1
            // or 6, so a fresh idle player skips it and applyDataSource then sees state 0.
            setMuted(false);
            int duration;
            // The buffer limit comes from settings: the live maximum for streams and the on-demand
            // maximum otherwise, both read with the context kept from the constructor.
            if (isLive) {
                duration = SettingConfig.PlayerInfo.getLiveBufferDurationMax(context);
            } else {
                duration = SettingConfig.PlayerInfo.getVodBufferDurationMax(context);
            }
            PlayerLogUtils.logError("播放器::isLowDelay = " + isLowDelay);
            // The data source is set once, with the low-delay cache type 7 when requested and the
            // caller's cacheType otherwise, plus the buffer limit from settings. 7 is a cache type
            // passed to the player, not a state code.
            applyDataSource(playUrl, isLowDelay ? 7 : cacheType, duration);
            // The scaling mode is set before preparation, and it only takes effect if the state is
            // past idle and error, because setDefinition checks isReadyState.
            setDefinition(options.mode);
            // Example: startPos 30000 goes to prepareAsyncWithStartPos(30000), while 0 and the -1
            // passed by playVideo both go to prepareAsync.
            if (startPos > 0) {
                prepareAtPosition(startPos);
            } else {
                prepare();
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    private void prepareAtPosition(int startPos) {
        if (player != null) {
            // Both prepare paths require a state other than -1 and 0. If the data source was
            // refused or failed and the player is still idle, preparation is skipped and only a
            // log line is written.
            if (isReadyState()) {
                try {
                    PlayerLogUtils.logError("播放器::" + playerTag + "::prepareAsyncWithStartPos： " + startPos);
                    player.prepareAsyncWithStartPos(startPos);
                } catch (Exception e) {
                    PlayerLogUtils.logError("播放器::" + playerTag + "::prepareAsyncWithStartPos失败!", e);
                }
            } else {
                int state = getDuration();
                PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                        "状态不能调用prepareAsyncWithStartPos");
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    private void prepare() {
        if (player != null) {
            if (isReadyState()) {
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    PlayerLogUtils.logError("播放器::" + playerTag + "::prepareAsync失败!", e);
                }
            } else {
                int state = getDuration();
                PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                        "状态不能调用prepareAsync");
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    @Override
    public boolean isPlaying() {
        boolean result = false;
        if (this.player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            try {
                // In the error state (-1) the player is not asked, so result stays false, as it
                // also does for a null player or a thrown exception.
                if (isErrorState()) {
                    PlayerLogUtils.logError("播放器::" + playerTag + "::error 状态不能调用isPlaying!");
                } else {
                    result = player.isPlaying();
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::isPlaying失败!", e);
            }
        }
        return result;
    }

    @Override
    public int getDuration() {
        // Returns player.getState(), the code that the is...State helpers compare. On a null
        // player or an exception it returns 0, which those helpers read as idle.
        int duration = 0;
        if (this.player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            try {
                duration = player.getState();
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::getCurrentPlayState失败!", e);
            }
        }
        return duration;
    }

    @Override
    public int getVideoHeight() {
        // Returns player.getVideoScalingMode() when the state is not -1 or 0, and 1 otherwise.
        // There is no try block here, so an exception from the player reaches the caller.
        int state = 1;
        if (this.player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            if (isReadyState()) {
                state = player.getVideoScalingMode();
            } else {
                int statess = getDuration();
                PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(statess) +
                        "状态不能调用getVideoScalingMode");
            }
        }
        return state;
    }

    @Override
    public void setPlayerListener(PlayerListener iPlayerListener) {
        if (player != null) {
            // The listener is handed straight to the player with no state check; after release it
            // is dropped with a log line.
            player.setPlayerListener(iPlayerListener);
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    /**
     * 播放视图
     */
    @Override
    public View getPlayerView() {
        View view = null;
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            view = player.getView();
        }
        return view;
    }

    @Override
    public void resume() {
        if (player != null) {
            try {
                // start is called whenever isPlaying reports false. That includes the error state,
                // because isPlaying returns false there without asking the player.
                if (!isPlaying()) {
                    player.start();
                } else {
                    PlayerLogUtils.logError("播放器::" + playerTag + "::播放器正在播放，请先调用pause方法!");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::start失败!", e);
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    @Override
    public void setMuted(boolean result) {
        if (player != null) {
            // Forwards the flag to player.stop. Allowed states are 2 to 5 and 7, plus any unlisted
            // code: that is, anything except error, idle, initialized or already stopped.
            if (isStoppableState() && !isStoppedState()) {
                try {
                    player.stop(result);
                } catch (Exception e) {
                    PlayerLogUtils.logError("播放器::" + playerTag + "::stop失败!", e);
                }
            } else {
                int state = getDuration();
                PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                        "状态不能调用stop");
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            try {
                if (isPlaying()) {
                    // pause is only forwarded while isPlaying reports true; otherwise the call is
                    // just logged.
                    player.pause();
                } else {
                    PlayerLogUtils.logError("播放器::" + playerTag + "::播放器不在播放，请先调用start方法!");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::pause失败!", e);
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        if (player != null) {
            try {
                // The field is cleared only after release returns normally. If release throws, the
                // reference is kept so a later call can try again; after success, every method
                // here finds a null player and only logs.
                player.release();
                player = null;
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::release失败!", e);
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    @Override
    public void seekTo(int mPosMax) {
        if (this.player != null) {
            try {
                // Seeking needs isSeekableState, meaning a state of prepared (3) or later; error,
                // idle, initialized and preparing are refused.
                if (isSeekableState()) {
                    // getCurrentPosition here returns player.getDuration(), so the target is
                    // capped five seconds before that value. With 60000 ms, a request of 58000
                    // becomes 55000, while 20000 passes unchanged.
                    int duration = getCurrentPosition();
                    if (duration > 0) {
                        if (mPosMax > duration - 5 * 1000) {
                            mPosMax = duration - 5 * 1000;
                        }
                    } else if (duration < 0) {
                        mPosMax = 0;
                    }
                    player.seekTo(mPosMax);
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                            "状态不能调用seekTo方法!");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::seekTo失败!", e);
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    @Override
    public void setVolume(float jumpDelaultMs) {
        if (player != null) {
            try {
                // The float goes to player.setPlayRate once the state is past idle and error; it
                // is not range-checked here.
                if (isReadyState()) {
                    player.setPlayRate(jumpDelaultMs);
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                            "状态不能调用setPlayRate");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::setPlayRate失败!", e);
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    @Override
    public void setDataSource(String pathFile) {
        if (player != null) {
            try {
                // Forwards pathFile to player.grabDisplayShot, allowed only from the prepared
                // state onward.
                if (isSeekableState()) {
                    player.grabDisplayShot(pathFile);
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                            "状态不能调用grabDisplayShot");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::grabDisplayShot失败!", e);
            }
        } else {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        }
    }

    @Override
    public int getVideoWidth() {
        int result = -1;
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            try {
                if (isSeekableState()) {
                    // Returns player.getCurrentPosition(), which is read twice (once for the log
                    // line). It returns -1 when the player is missing, when the state is before
                    // prepared, or when the call throws.
                    PlayerLogUtils.logError("播放器::" + playerTag + "::getCurrentPosition： " + player.getCurrentPosition());
                    result = player.getCurrentPosition();
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) + "状态不能调用" +
                            "getCurrentPosition!");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::getCurrentPosition失败!", e);
            }
        }
        return result;
    }

    @Override
    public int getCurrentPosition() {
        int result = -1;
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            try {
                if (isSeekableState()) {
                    // Returns player.getDuration() from the prepared state on, and -1 otherwise or
                    // on an exception.
                    result = player.getDuration();
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) + "状态不能调用" +
                            "getCurrentPosition!");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("getDuration失败!", e);
            }
        }
        return result;
    }

    @Override
    public void setDefinition(int videoScalingMode) {
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            try {
                if (isReadyState()) {
                    // The scale rate is set back to 1.0 before the mode is applied, so each call
                    // leaves the rate at 1.0 whatever reset, stop or setSpeed set before.
                    player.setVideoScaleRate(1.0F);
                    player.setVideoScalingMode(videoScalingMode);
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) + "状态不能调用" +
                            "setVideoScalingMode");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::setVideoScalingMode失败!", e);
            }
        }
    }

    @Override
    public void reset() {
        PlayerLogUtils.logError("播放器::" + playerTag + "::执行::setVideoScaleRate50");
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            try {
                if (isReadyState()) {
                    // Sets a fixed video scale rate of 0.5 when the state is past idle and error;
                    // stop uses 0.7 and setSpeed passes any rate.
                    player.setVideoScaleRate(0.5F);
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                            "状态不能调用setVideoScaleRate50");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::setVideoScaleRate50失败!", e);
            }
        }
    }

    @Override
    public void stop() {
        PlayerLogUtils.logError("播放器::" + playerTag + "::执行::setVideoScaleRate70");
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            try {
                if (isReadyState()) {
                    // Sets a fixed video scale rate of 0.7, under the same state rule as reset.
                    player.setVideoScaleRate(0.7F);
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                            "状态不能调用setVideoScaleRate70");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::setVideoScaleRate70失败!", e);
            }
        }
    }

    @Override
    public void setSpeed(float scaleRate) {
        PlayerLogUtils.logError("播放器::" + playerTag + "::执行::setVideoScaleRate::scaleRate=" + scaleRate);
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            try {
                if (isReadyState()) {
                    // The rate is passed as given, with no clamping, once the state is past idle
                    // and error.
                    player.setVideoScaleRate(scaleRate);
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                            "状态不能调用setVideoScaleRate");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::setVideoScaleRate失败!", e);
            }
        }
    }

    @Override
    public void setBrightness(float volume) {
        PlayerLogUtils.logError("播放器::" + playerTag + "::执行::setVolume::volume=" + volume);
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            try {
                if (isReadyState()) {
                    // Negative values are raised to 0.0 before player.setVolume, so -0.3 becomes
                    // 0.0, while values of zero or above pass unchanged.
                    if (volume < 0.0F) {
                        volume = 0.0F;
                    }
                    PlayerLogUtils.logError("播放器::" + playerTag + "::真正执行::setVolume::volume=" + volume);
                    player.setVolume(volume);
                } else {
                    int state = getDuration();
                    PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                            "状态不能调用setVolume");
                }
            } catch (Exception e) {
                PlayerLogUtils.logError("播放器::" + playerTag + "::setVolume失败!", e);
            }
        }
    }

    @Override
    public void setCoverUrl(String saveFilePath) {
        PlayerLogUtils.logError("播放器::" + playerTag + "::执行::accurateRecordStart::url=" + saveFilePath);
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            if (isSeekableState()) {
                // Starts recording to saveFilePath only from the prepared state on. With no try
                // block, an exception from accurateRecordStart reaches the caller.
                player.accurateRecordStart(saveFilePath);
            } else {
                int state = getDuration();
                PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                        "状态不能调用" + "accurateRecordStart::url= " + saveFilePath);
            }
        }
    }

    @Override
    public void setRecorderOptions(AccurateRecorderOptions recorderOptions) {
        // recorderOptions is dereferenced for this log line before any check, so it must not be
        // null.
        PlayerLogUtils.logError("播放器::" + playerTag + "::执行::accurateRecordStart::options=" + recorderOptions.toString());
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            if (isSeekableState()) {
                // The API options are copied field by field into the player library's
                // MediaPlayer.AccurateRecorderOptions before recording starts, so a field added to
                // one type has to be copied here too.
                MediaPlayer.AccurateRecorderOptions options = new MediaPlayer.AccurateRecorderOptions();
                options.hasAudio = recorderOptions.hasAudio();
                options.hasVideo = recorderOptions.hasVideo();
                options.publishUrl = recorderOptions.getPublishUrl();
                options.publishFps = recorderOptions.getPublishFps();
                options.publishVideoWidth = recorderOptions.getPublishVideoWidth();
                options.publishVideoHeight = recorderOptions.getPublishVideoHeight();
                options.publishBitrateKbps = recorderOptions.getPublishBitrateKbps();
                options.publishMaxKeyFrameIntervalMs = recorderOptions.getPublishMaxKeyFrameIntervalMs();

                player.accurateRecordStart(options);
            } else {
                int state = getDuration();
                PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                        "状态不能调用" + "accurateRecordStart::options= " + recorderOptions.toString());
            }
        }
    }

    @Override
    public void setFullScreen(boolean isCancel) {
        PlayerLogUtils.logError("播放器::" + playerTag + "::执行::accurateRecordStop::isCancel=" + isCancel);
        if (player == null) {
            PlayerLogUtils.logError("播放器::" + playerTag + "::mPlayerView is null !");
        } else {
            if (isSeekableState()) {
                // Stops recording with the isCancel flag, under the same prepared-or-later rule as
                // the two start methods and likewise without a try block.
                player.accurateRecordStop(isCancel);
            } else {
                int state = getDuration();
                PlayerLogUtils.logError("播放器::" + playerTag + "::" + stateToString(state) +
                        "状态不能调用" + "accurateRecordStop::isCancel= " + isCancel);
            }
        }
    }

    @Override
    public void setLooping(boolean looping) {
        // Forwarded without any state check, and nothing is logged when the player is null.
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /**
     * 判断是不是可以进行seek状态
     *
     * @return 是否可以seek
     */
    private boolean isSeekableState() {
        int mPlayState = getDuration();
        // Example: 3 (prepared) and 5 (paused) pass, while -1, 0, 1 and 2 fail; unlisted codes
        // such as 8 also pass.
        return mPlayState != -1 && mPlayState != 0 && mPlayState != 1 && mPlayState != 2;
    }

    /**
     * 判断播放器是否既不在Error状态也不在Idle状态
     *
     * @return 是否可以进行设置操作
     */
    private boolean isReadyState() {
        int state = getDuration();
        // True for every code except error (-1) and idle (0), including initialized (1) and
        // preparing (2).
        return state != -1 && state != 0;
    }

    /**
     * 判断是否可停止
     *
     * @return 是否可停止
     */
    private boolean isStoppableState() {
        int state = getDuration();
        // Excludes error, idle and initialized; setMuted also tests isStoppedState so that a
        // stopped player is not stopped again.
        return state != -1 && state != 1 && state != 0;
    }

    /**
     * 判断播放器是不是在Error状态中
     *
     * @return 是否为Error状态
     */
    private boolean isErrorState() {
        return getDuration() == -1;
    }

    /**
     * 判断播放器是不是在Idle状态中
     *
     * @return 是否为Idle状态
     */
    private boolean isIdleState() {
        return getDuration() == 0;
    }

    /**
     * 判断播放器是不是在Stoped状态中
     *
     * @return 是否为Stoped状态
     */
    private boolean isStoppedState() {
        // 6 is the stopped code; together with idle (0) it is one of the two states
        // applyDataSource accepts.
        return getDuration() == 6;
    }

    /**
     * 将状态转成文字
     *
     * @param state 状态常量值
     * @return 状态文字串
     */
    private String stateToString(int state) {
        String stateToString;
        // Codes -1 to 7 map to the names the is...State helpers rely on, and anything else yields
        // the unknown-state text used in log lines.
        switch (state) {
            case -1:
                stateToString = "STATE_ERROR";
                break;
            case 0:
                stateToString = "STATE_IDLE";
                break;
            case 1:
                stateToString = "STATE_INITIALIZE";
                break;
            case 2:
                stateToString = "STATE_PREPARING";
                break;
            case 3:
                stateToString = "STATE_PREPARED";
                break;
            case 4:
                stateToString = "STATE_PLAYING";
                break;
            case 5:
                stateToString = "STATE_PAUSED";
                break;
            case 6:
                stateToString = "STATE_STOPED";
                break;
            case 7:
                stateToString = "STATE_PLAY_COMPLETED";
                break;
            default:
                stateToString = "未知的播放状态!";
                break;
        }
        return stateToString;
    }
}
