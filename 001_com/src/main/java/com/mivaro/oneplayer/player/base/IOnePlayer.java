package com.mivaro.oneplayer.player.base;

import android.slkmedia.mediaplayer.MediaPlayer;
import android.slkmedia.mediaplayerwidget.VideoViewInterface;

import com.mivaro.oneplayer.commonutils.playerapi.PlayerListener;

/**
 * <p>Title:视频播放器接口定义 </p>
 */
public interface IOnePlayer extends VideoViewInterface {

    /**
     * Implementations may ignore useBuffer. OnePlayerView always passes false to the underlying
     * view.
     */
    void initialize(MediaPlayer.MediaPlayerOptions options, int handleMode, boolean useBuffer);

    /**
     * 设置IPlayer数据回调接口
     * @param playerListener  回调接口
     */
    void setPlayerListener(PlayerListener playerListener);

    /**
     * 获取播放器状态
     * @return playerState
     */
    int getState();

    /**
     * 设置是否循环播放
     * @param isLooping       boolean
     */
    @Override
    void setLooping(boolean isLooping);

    /**
     * 获取当前 拉伸策略
     * @return 拉伸策略
     */
    int getVideoScalingMode();

    /**
     * 开始精准录制
     * @param filePath 录制文件路径
     */
    void accurateRecordStart(String filePath);

    /**
     * 开始精准录制
     * @param options 录制相关配置参数
     */
    void accurateRecordStart(MediaPlayer.AccurateRecorderOptions options);

    /**
     * 停止精确录制
     * @param isCancel 是否丢弃录制的文件
     */
    void accurateRecordStop(boolean isCancel);
}
