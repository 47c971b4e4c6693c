package com.mivaro.oneplayer.control.control.own.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.mivaro.oneplayer.ad.IOutPlayerController;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.playerapi.PlayerListener;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.utils.ViewHelper;
import com.mivaro.oneplayer.player.PlayerControl;
import com.mivaro.oneplayer.utils.log.LogUtils;

/**
 * 播放广告素材的播放器：在播放器容器里叠加一个播放器视图，播放事件和进度交给OutCallback。
 * 播放器控制的方法名沿用内核ControlCore：resume开始，setMuted停止，getVideoWidth为当前位置。
 */
public class AdPlayerController implements IOutPlayerController {
    private static final int PROGRESS_INTERVAL_MS = 500;

    private final String name;
    private final ViewGroup layout;
    private final ControlCore core;
    private final OutCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerControl playerControl;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (playerControl != null) {
                callback.onProgress(getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public AdPlayerController(String name, ViewGroup layout, ControlCore core, OutCallback callback) {
        this.name = name;
        this.layout = layout;
        this.core = core;
        this.callback = callback;
    }

    @Override
    public void play(String url) {
        LogUtils.error("AdPlayerController " + name + " play " + url);
        if (playerControl == null) {
            playerControl = new PlayerControl(layout.getContext(), name, core.getPlayerConfig());
            playerControl.setPlayerListener(new AdPlayerListener());
            core.setOutPlayerController(playerControl);
        }
        ViewHelper.attachPlayer2(layout, playerControl.getPlayerView(), core, true);
        playerControl.playVideo(url, 0, false, false);
    }

    @Override
    public void pause() {
        handler.removeCallbacks(progressTask);
        if (playerControl != null) {
            playerControl.pause();
        }
    }

    @Override
    public void resume() {
        if (playerControl != null) {
            playerControl.resume();
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(progressTask);
        if (playerControl != null) {
            playerControl.setMuted(true);
        }
    }

    @Override
    public boolean isPlaying() {
        return playerControl != null && playerControl.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return playerControl == null ? 0 : Math.max(playerControl.getVideoWidth(), 0);
    }

    /**
     * 广告播放器的事件
     */
    public interface OutCallback {
        void onPrepared();

        /**
         * @param position 当前位置，毫秒
         */
        void onProgress(int position);

        void onCompletion();

        void onError(int code);
    }

    private class AdPlayerListener implements PlayerListener {
        @Override
        public void onPrepared() {
            playerControl.resume();
            callback.onPrepared();
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }

        @Override
        public boolean onInfo(int what, int extra) {
            return false;
        }

        @Override
        public boolean onError(ErrMsg error) {
            handler.removeCallbacks(progressTask);
            callback.onError(error.getCode());
            return true;
        }

        @Override
        public void onCompletion() {
            handler.removeCallbacks(progressTask);
            callback.onCompletion();
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onBufferingUpdate(int percent) {
        }

        @Override
        public void onSeekComplete() {
        }

        @Override
        public void onStateChange(int state) {
        }
    }
}
