/*
 * Exposes the shared player-controller API by building a ControlCore from an optional PlayerConfig
 * and handing every call to it. The constructor collects view type, decode mode, player mode, mode
 * and the async DNS flag from the config, adds the player name and a log backup directory, and
 * builds one PlayerOptions. Each overridden method then forwards its arguments and return value
 * unchanged to that single ControlCore. PlayerControl keeps no playback state of its own, so the
 * order in which calls must be made is whatever ControlCore requires.
 */
package com.mivaro.oneplayer.player;

import android.content.Context;
import android.view.View;

import com.mivaro.oneplayer.commonutils.file.DirectoryManager;
import com.mivaro.oneplayer.commonutils.localconfig.PlayerConfig;
import com.mivaro.oneplayer.commonutils.playerapi.AbsBasePlayerController;
import com.mivaro.oneplayer.commonutils.playerapi.PlayerListener;
import com.mivaro.oneplayer.commonutils.playerapi.data.AccurateRecorderOptions;
import com.mivaro.oneplayer.player.core.ControlCore;
import com.mivaro.oneplayer.player.core.PlayerOptions;

public class PlayerControl extends AbsBasePlayerController {

    /**
     * Assigned once in the constructor and never reassigned. It is typed as the abstract base, so
     * delegation relies only on the base controller API and not on ControlCore specifics.
     */
    private AbsBasePlayerController controller;

    public PlayerControl(Context context, String name, PlayerConfig config) {
        // With a null config, all four ints stay -1 and async stays false, and these values reach
        // the builder unchanged.
        int mode = -1;
        int playerMode = -1;
        int viewType = -1;
        int decodeMode = -1;
        boolean async = false;
        if (config != null) {
            // The four mode getters are read with the context. The async DNS flag is the only
            // setting read without it.
            viewType = config.getViewType(context);
            decodeMode = config.getDecodeMode(context);
            playerMode = config.getPlayerMode(context);
            mode = config.getMode(context);
            async = config.isAsyncDnsResolver();
        }
        // The backup directory is resolved from the context on every construction. The name given
        // by the caller becomes the player name in the options.
        PlayerOptions options = new PlayerOptions.Builder(context)
        .setDecodeMode(decodeMode).setViewType(viewType).setPlayerMode(playerMode).setBackupDir(DirectoryManager.resolveLogDir(context))
        .setMode(mode).setPlayerName(name).setAsyncDnsResolver(async).build();
        // The core is created eagerly, so the player exists as soon as this object does, even
        // before any listener or URL is set.
        controller = new ControlCore(context, options);
    }

    @Override
    public void setPlayerListener(final PlayerListener playerListener) {
        // Passed through as-is. Any handling of null is left to the core.
        controller.setPlayerListener(playerListener);
    }

    @Override
    public boolean isPlaying() {
        return controller.isPlaying();
    }

    @Override
    public void playVideo(String videoUrl, int playPosition, boolean isLive, boolean is3DVideo) {
        controller.playVideo(videoUrl, playPosition, isLive, is3DVideo);
    }

    @Override
    public View getPlayerView() {
        return controller.getPlayerView();
    }

    @Override
    public void seekTo(int position) {
        controller.seekTo(position);
    }

    @Override
    public int getCurrentPosition() {
        return controller.getCurrentPosition();
    }

    @Override
    public int getVideoWidth() {
        return controller.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return controller.getVideoHeight();
    }

    @Override
    public int getDuration() {
        return controller.getDuration();
    }

    @Override
    public void setVolume(float volume) {
        controller.setVolume(volume);
    }

    @Override
    public void setMuted(boolean muted) {
        controller.setMuted(muted);
    }

    @Override
    public void pause() {
        controller.pause();
    }

    @Override
    public void resume() {
        controller.resume();
    }

    @Override
    public void setDataSource(String url) {
        controller.setDataSource(url);
    }

    @Override
    public void setDefinition(int definition) {
        controller.setDefinition(definition);
    }

    @Override
    public void openVideo(String videoUrl, int playPosition, int definition, boolean isLive, boolean is3DVideo) {
        // Differs from playVideo only by the extra definition argument. Both go straight to the
        // core.
        controller.openVideo(videoUrl, playPosition, definition, isLive, is3DVideo);
    }

    @Override
    public void setBrightness(float brightness) {
        controller.setBrightness(brightness);
    }

    @Override
    public void setCoverUrl(String url) {
        controller.setCoverUrl(url);
    }

    @Override
    public void stop() {
        controller.stop();
    }

    @Override
    public void reset() {
        controller.reset();
    }

    @Override
    public void release() {
        controller.release();
    }

    @Override
    public void setSpeed(float speed) {
        controller.setSpeed(speed);
    }

    @Override
    public void setRecorderOptions(AccurateRecorderOptions options) {
        controller.setRecorderOptions(options);
    }

    @Override
    public void setLooping(boolean looping) {
        controller.setLooping(looping);
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        controller.setFullScreen(fullScreen);
    }
}
