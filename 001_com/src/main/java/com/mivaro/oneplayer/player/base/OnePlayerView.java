/*
 * Wraps SLKVideoView so that each lifecycle call and each engine callback updates an integer state
 * and reports it to one PlayerListener. Calls such as setDataSource, prepareAsync, start, pause,
 * stop and release first call the superclass, then log, set the state and notify. Engine callbacks
 * move the state to prepared, error or completed. The same field also gates work: isPlaying,
 * getCurrentPosition, setVolume and stop skip the engine in some states, most callbacks are
 * dropped while the state is 0, and key handling toggles play and pause only once preparation has
 * finished.
 */
package com.mivaro.oneplayer.player.base;

import android.content.Context;
import android.media.AudioManager;
import android.slkmedia.mediaplayer.MediaPlayer;
import android.slkmedia.mediaplayer.VideoViewListener;
import android.slkmedia.mediaplayerwidget.SLKVideoView;
import android.view.KeyEvent;

import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.playerapi.PlayerListener;
import com.mivaro.oneplayer.player.utils.PlayerErrorCodeUtils;
import com.mivaro.oneplayer.player.utils.PlayerLogUtils;

/**
 * <p>Title:播放器视图 </p>
 */
public class OnePlayerView extends SLKVideoView implements IOnePlayer {
    private PlayerListener playerListener;
    //播放器状态：-1错误 0空闲 1已设置数据源 2准备中 3已准备 4播放 5暂停 6停止 7完成
    protected int state = 0;
    /**
     * Holds the last value given to setVideoScalingMode, and stays 0 until then.
     * getVideoScalingMode returns this cached copy rather than asking the engine.
     */
    private int videoScalingMode;
    /**
     * Read once from the music stream in the constructor. It stays 0 when no AudioManager is
     * available.
     */
    private int maxVolume;
    /**
     * The identity suffix is appended at the end of the constructor, so the constructor's own log
     * lines show the bare tag while every later line includes it.
     */
    private String playerTag;  //播放器标签

    private AudioManager audioManager;  //音频管理器

    public OnePlayerView(Context context, String playerTag) {
        super(context);
        //初始化播放器错误码
        PlayerErrorCodeUtils.init();
        this.playerTag = playerTag;
        //打印播放器标签信息
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::创建对象!");
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // getSystemService can return null, so the max-volume lookup is skipped in that case.
        if (audioManager != null){
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            PlayerLogUtils.logError("播放器::" + this.playerTag + "::获取当前播放器最大音量::" + maxVolume);
        }
        //标签追加对象标识
        this.playerTag += this.toString();
    }

    @Override
    public void initialize(MediaPlayer.MediaPlayerOptions options, int handleMode, boolean userVideoBuffer) {
        // The useVideoBuffer argument is ignored here; handleMode picks the view container.
        // State then resets to idle (0).
        super.initialize(options, handleMode);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::initialize!");
        // After a re-initialize, the state is 0 again, so guarded callbacks are ignored until
        // setDataSource moves it to 1.
        state = 0;
        notifyState(state);
    }

    @Override
    public void setDataSource(String videoUrl, int offsetMs, int durationMs) {
        super.setDataSource(videoUrl, offsetMs, durationMs);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::setDataSource::path=" + videoUrl);
        // The state changes only after super returns. If super throws, the previous state is kept.
        state = 1;
        notifyState(state);
    }

    @Override
    public void setDataSource(String videoUrl, int offsetMs) {
        super.setDataSource(videoUrl, offsetMs);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::setDataSource::path=" + videoUrl);
        state = 1;
        notifyState(state);
    }

    @Override
    public void prepareAsync() {
        super.prepareAsync();
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::prepareAsync!");
        // 2 is set as soon as the request is made. The move to 3 happens later, in the listener's
        // onPrepared callback.
        state = 2;
        notifyState(state);
    }

    @Override
    public void prepareAsyncWithStartPos(int startPosMs) {
        super.prepareAsyncWithStartPos(startPosMs);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::prepareAsyncWithStartPos::startPosMs=" + startPosMs);
        state = 2;
        notifyState(state);
    }

    @Override
    public void preLoadDataSource(String url) {
        // Preloading does not change the state and does not notify the listener.
        super.preLoadDataSource(url);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::preLoadDataSource::url=" + url);
    }

    @Override
    public void start() {
        super.start();
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::start!");
        // Set to 4 no matter what the previous state was, including from 0 or -1.
        state = 4;
        notifyState(state);
    }

    @Override
    public void pause() {
        super.pause();
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::pause!");
        state = 5;
        notifyState(state);
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        // Idle, error and stopped return false without asking the engine. Paused (5) and completed
        // (7) still query it.
        if (state != 0 && state != -1 && state != 6) {
            isPlaying = super.isPlaying();
            PlayerLogUtils.logInfo("播放器::" + this.playerTag + "::执行::isPlaying!::isPlaying=" + isPlaying);
        }
        return isPlaying;
    }

    @Override
    public void stop(boolean releaseImage) {
        // In state 0, stop does nothing: there is no engine call and no notification. From -1 it
        // still stops and moves to 6.
        if (state != 0) {
            super.stop(releaseImage);
            PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::stop!");
            state = 6;
            notifyState(state);
        }
    }

    @Override
    public void seekTo(int position) {
        // Seeking leaves the state unchanged. Its end is reported through OnSeekComplete.
        super.seekTo(position);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::seekTo!");
    }

    @Override
    public void setPlayRate(float pectPlayRate) {
        super.setPlayRate(pectPlayRate);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::setPlayRate!");
    }

    @Override
    public void grabDisplayShot(String outputFile) {
        super.grabDisplayShot(outputFile);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::grabDisplayShot!");

    }

    @Override
    public int getCurrentPosition() {
        // Unlike isPlaying, the stopped state 6 still asks the engine for the position.
        if (state == 0 || state == -1) {
            return 0;
        } else {
            return super.getCurrentPosition();
        }
    }

    @Override
    public void release() {
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::release!");
        // Idle is reported before super.release runs, so the listener sees 0 first, and guarded
        // callbacks that arrive during or after release are dropped. Only the super.release call
        // is timed, in milliseconds.
        state = 0;
        notifyState(state);
        long starttime = System.currentTimeMillis();
        super.release();
        long endTime = System.currentTimeMillis();
        long releaseTime = endTime - starttime;
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::release耗时：" + releaseTime);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
        // The cache is written only after super succeeds.
        super.setVideoScalingMode(videoScalingMode);
        this.videoScalingMode = videoScalingMode;
    }

    @Override
    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    @Override
    public void accurateRecordStart(String filePath) {
        super.accurateRecordStart(filePath);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::accurateRecordStart!::url= " + filePath);
    }

    @Override
    public void accurateRecordStart(MediaPlayer.AccurateRecorderOptions options) {
        super.accurateRecordStart(options);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::accurateRecordStart!::options= " + options.toString());
    }

    @Override
    public void accurateRecordStop(boolean isCancel) {
        super.accurateRecordStop(isCancel);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::accurateRecordStop!::isCancel= " + isCancel);
    }

    @Override
    public void setPlayerListener(final PlayerListener playerListener) {
        // A null listener is ignored, so any earlier listener and engine hook stay in place.
        if (playerListener != null) {
            this.playerListener = playerListener;
            setListener(new VideoViewListener() {
                @Override
                public void onPrepared() {
                    // Prepared is reported only when the state is not 0. The state change to 3 is
                    // notified before onPrepared, so the listener already sees 3 when onPrepared
                    // runs.
                    if (state != 0) {
                        PlayerLogUtils.logError("播放器::" + OnePlayerView.this.playerTag + "::回调::onPrepared接口!");
                        state = 3;
                        notifyState(state);
                        playerListener.onPrepared();
                    }
                }

                @Override
                public void onError(int what, int extra) {
                    if (state != 0) {
                        PlayerLogUtils.logError("播放器::" + OnePlayerView.this.playerTag + "::回调::onError接口::what=" + what + "::extra=" + extra);
                        state = -1;
                        notifyState(state);
                        // The error text is looked up by `what` only. `extra` goes into ErrMsg
                        // without being translated.
                        ErrMsg errMsg = new ErrMsg(what, extra, 2, PlayerErrorCodeUtils.getErrorMessage(what));
                        playerListener.onError(errMsg);
                    }
                }

                @Override
                public void onInfo(int what, int extra) {
                    if (state != 0) {
                        PlayerLogUtils.logInfo("播放器::" + OnePlayerView.this.playerTag + "::回调::onInfo接口::what=" + what + "::extra=" + extra);
                        playerListener.onInfo(what, extra);
                    }
                }

                @Override
                public void onCompletion() {
                    if (state != 0) {
                        PlayerLogUtils.logError("播放器::" + OnePlayerView.this.playerTag + "::回调::onCompletion接口!");
                        // The state moves to 7. isPlaying does not exclude 7, so it still queries
                        // the engine afterward.
                        state = 7;
                        notifyState(state);
                        playerListener.onCompletion();
                    }
                }

                @Override
                public void onVideoSizeChanged(int width, int height) {
                    // This is the only callback without a state guard, so size changes are
                    // forwarded even while the state is 0.
                    PlayerLogUtils.logError("播放器::" + OnePlayerView.this.playerTag + "::回调::onVideoSizeChanged接口::width=" + width + "::height=" + height);
                    playerListener.onVideoSizeChanged(width, height);
                }

                @Override
                public void onBufferingUpdate(int percent) {
                    if (state != 0) {
                        PlayerLogUtils.logError("播放器::" + OnePlayerView.this.playerTag + "::回调::onBufferingUpdate接口::percent=" + percent);
                        playerListener.onBufferingUpdate(percent);
                    }
                }

                @Override
                public void OnSeekComplete() {
                    if (state != 0) {
                        PlayerLogUtils.logError("播放器::" + OnePlayerView.this.playerTag + "::回调::OnSeekComplete接口!");
                        // The engine's OnSeekComplete is mapped to the listener's onSeekComplete.
                        playerListener.onSeekComplete();
                    }
                }
            });
        }
    }

    @Override
    public void setVolume(float v) {
        PlayerLogUtils.logError("播放器::" + playerTag + "::执行:: setVolume! v: " + v + " mCurrentState： "+this.state);
        // In states 0, -1 and 6 the volume is logged but dropped. It is not stored for later.
        if (this.state != 0 && this.state != -1 && this.state != 6) {
            super.setVolume(v);
        }
    }

    /**
     * The parameter shadows the field. Nothing is reported while no listener has been set.
     */
    private void notifyState(int state) {
        if (playerListener != null) {
            playerListener.onStateChange(state);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // True for every key except the seven listed.
        boolean isMediaKey = keyCode != KeyEvent.KEYCODE_ESCAPE &&
                keyCode != KeyEvent.KEYCODE_BACK &&
                keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                keyCode != KeyEvent.KEYCODE_MENU &&
                keyCode != KeyEvent.KEYCODE_CALL &&
                keyCode != KeyEvent.KEYCODE_ENDCALL;
        int state = getState();
        // Holds only for states 3 to 7. Example: paused (5) and ENTER pressed: isPlaying returns
        // false, so start runs, the state becomes 4, and the key is consumed.
        boolean isAuthLoadSuccess = !(-1 == state ||
                0 == state ||
                1 == state ||
                2 == state);
        if (isAuthLoadSuccess && isMediaKey) {
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                    keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP && isPlaying()) {
                pause();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setLooping(boolean isLooping) {
        super.setLooping(isLooping);
        PlayerLogUtils.logError("播放器::" + this.playerTag + "::执行::setLooping!::isLooping= " + isLooping);
    }
}
