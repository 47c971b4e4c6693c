/*
 * Stand-in for the native media player of the slk media library: a renderer. The native player
 * can't be had, so this plays through Android's MediaPlayer and reports prepared, info, buffering,
 * seek, size, completion and error through the library's listeners as the native one would, with
 * the library's info codes (401/402 buffering start/end, 603 first key frame, 403 playback really
 * started). Recording, screenshots and GPU filters need the native engine and report failure.
 */
package android.slkmedia.mediaplayer;

import android.content.Context;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public class MediaPlayer implements MediaPlayerInterface {
    private static final String TAG = "SLKMediaPlayer";

    /** 缓冲开始 */
    public static final int INFO_BUFFERING_START = 401;
    /** 缓冲结束 */
    public static final int INFO_BUFFERING_END = 402;
    /** 真正开始播放 */
    public static final int INFO_REAL_START = 403;
    /** 第一个关键帧 */
    public static final int INFO_FIRST_KEY_FRAME = 603;
    /** 截图失败 */
    public static final int INFO_GRAB_DISPLAY_SHOT_FAIL = 6001;
    /** 录制失败 */
    public static final int INFO_RECORD_FAIL = 5003;

    private final android.media.MediaPlayer player = new android.media.MediaPlayer();
    private final Handler handler;
    private int startPosOnPrepared;
    private boolean prepared;
    private boolean firstStartReported;
    private boolean released;
    private int scalingMode;
    private float scaleRate = 1.0f;
    private int rotationMode;

    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnPreparedListener onPreparedListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    public MediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                prepared = true;
                if (startPosOnPrepared > 0) {
                    player.seekTo(startPosOnPrepared);
                    startPosOnPrepared = 0;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(MediaPlayer.this);
                }
            }
        });
        player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(MediaPlayer.this);
                }
            }
        });
        player.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                prepared = false;
                if (onErrorListener != null) {
                    onErrorListener.onError(MediaPlayer.this, what, extra);
                }
                return true;
            }
        });
        player.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    notifyInfo(INFO_BUFFERING_START, extra);
                } else if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    notifyInfo(INFO_BUFFERING_END, extra);
                }
                return true;
            }
        });
        player.setOnBufferingUpdateListener(new android.media.MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(MediaPlayer.this, percent);
                }
            }
        });
        player.setOnSeekCompleteListener(new android.media.MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(android.media.MediaPlayer mp) {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(MediaPlayer.this);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new android.media.MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(android.media.MediaPlayer mp, int width, int height) {
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(MediaPlayer.this, width, height);
                }
            }
        });
    }

    private void notifyInfo(final int what, final int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(this, what, extra);
        }
    }

    private void postInfo(final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    notifyInfo(what, extra);
                }
            }
        });
    }

    @Override
    public void accurateRecordStart(String recordPath) {
        postInfo(INFO_RECORD_FAIL, 0);
    }

    @Override
    public void accurateRecordStart(String publishUrl, boolean recordAudio, boolean recordVideo, int width, int height,
                                    int bitRate, int frameRate, int maxInterval) {
        postInfo(INFO_RECORD_FAIL, 0);
    }

    @Override
    public void accurateRecordStop(boolean isCancel) {
    }

    @Override
    public void backWardForWardRecordEndAsync(String outputPath) {
        postInfo(INFO_RECORD_FAIL, 0);
    }

    @Override
    public void backWardForWardRecordStart() {
    }

    @Override
    public void backWardRecordAsync(String outputPath) {
        postInfo(INFO_RECORD_FAIL, 0);
    }

    @Override
    public void enableRender(boolean enableRender) {
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? player.getVideoHeight() : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? player.getVideoWidth() : 0;
    }

    @Override
    public void grabDisplayShot(String imagePath) {
        postInfo(INFO_GRAB_DISPLAY_SHOT_FAIL, 0);
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void prepare() throws IOException {
        player.prepare();
        prepared = true;
    }

    @Override
    public void prepareAsync() {
        prepared = false;
        firstStartReported = false;
        player.prepareAsync();
    }

    @Override
    public void prepareAsyncWithStartPos(int startPos) {
        startPosOnPrepared = startPos;
        prepareAsync();
    }

    @Override
    public void release() {
        released = true;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
        player.release();
    }

    @Override
    public void reset() {
        prepared = false;
        firstStartReported = false;
        player.reset();
    }

    @Override
    public void resizeDisplay(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void resizeSurface(Surface surface) {
    }

    @Override
    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    @Override
    public void seekToSource(int sourceIndex) {
        Log.w(TAG, "seekToSource needs the native player: " + sourceIndex);
    }

    @Override
    public void setDataSource(Context context, Uri uri, int sourceType, int param) throws IOException {
        player.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(String path, int sourceType, int param) throws IOException {
        player.setDataSource(path);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        player.setDisplay(surfaceHolder);
    }

    @Override
    public void setGPUImageFilter(int filterType, String glslFilePath) {
    }

    @Override
    public void setLooping(boolean isLooping) {
        player.setLooping(isLooping);
    }

    /**
     * 多源播放只播第一个源
     */
    @Override
    public void setMultiDataSource(MediaSource[] sources, int param) throws IOException {
        if (sources == null || sources.length == 0) {
            throw new IllegalArgumentException("no media source");
        }
        player.setDataSource(sources[0].url);
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setPlayRate(float playRate) {
        try {
            PlaybackParams params = player.getPlaybackParams();
            player.setPlaybackParams(params.setSpeed(playRate));
        } catch (Exception e) {
            Log.w(TAG, "setPlayRate " + playRate + ": " + e);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setVideoRotationMode(int degree) {
        rotationMode = degree;
    }

    @Override
    public void setVideoScaleRate(float scaleRate) {
        this.scaleRate = scaleRate;
    }

    @Override
    public void setVideoScalingMode(int mode) {
        scalingMode = mode;
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume, volume);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        player.setWakeMode(context, mode);
    }

    /**
     * 准备完成后的第一次start报告第一个关键帧和真正开始播放
     */
    @Override
    public void start() {
        player.start();
        if (!firstStartReported) {
            firstStartReported = true;
            postInfo(INFO_FIRST_KEY_FRAME, 0);
            postInfo(INFO_REAL_START, 0);
        }
    }

    @Override
    public void stop(boolean isSync) {
        prepared = false;
        firstStartReported = false;
        player.stop();
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    public interface OnTimedTextListener {
        void onTimedText(MediaPlayer mp, String text);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    /**
     * 播放器选项
     */
    public static class MediaPlayerOptions {
        /** 0 软解 1 硬解 2 硬解+GL渲染 */
        public int videoDecodeMode = 1;
        /** 1 Java层GL渲染 */
        public int externalRenderMode;
        /** 内核类型 */
        public int mediaPlayerMode;
        /** 日志/缓存备份目录 */
        public String backupDir;
        public boolean isAsyncDNSResolver;
    }

    /**
     * 精准录制（推流）参数
     */
    public static class AccurateRecorderOptions {
        public boolean hasAudio = true;
        public boolean hasVideo = true;
        public String publishUrl;
        public int publishFps;
        public int publishVideoWidth;
        public int publishVideoHeight;
        public int publishBitrateKbps;
        public int publishMaxKeyFrameIntervalMs;

        @Override
        public String toString() {
            return "AccurateRecorderOptions{publishUrl=" + publishUrl + ", " + publishVideoWidth + "x" + publishVideoHeight + "}";
        }
    }
}
