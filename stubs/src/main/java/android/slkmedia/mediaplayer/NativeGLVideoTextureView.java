/*
 * Stand-in for the native GL texture renderer of the slk media library: a renderer. It plays
 * through the MediaPlayer stand-in (Android's MediaPlayer) onto the view's SurfaceTexture and
 * forwards the player's events to the view listener. Errors in a call are reported as player
 * errors instead of being thrown, as the native renderer does: a source that can't be opened as
 * an IO error, a call in the wrong state as -38.
 */
package android.slkmedia.mediaplayer;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.slkmedia.mediaplayer.nativehandler.OnNativeCrashListener;
import android.util.Log;
import android.view.Surface;

public class NativeGLVideoTextureView implements VideoTextureViewInterface {
    private static final String TAG = "NativeGLVideoTexture";
    private static final int ERROR_STATE = -38;
    private static final int ERROR_UNKNOWN = 1;
    private static final int ERROR_IO = -1004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private VideoViewListener listener;

    @Override
    public void Setup() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (listener != null) {
                    listener.onError(what, extra);
                }
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (listener != null) {
                    listener.onInfo(what, extra);
                }
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height);
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (listener != null) {
                    listener.onBufferingUpdate(percent);
                }
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (listener != null) {
                    listener.OnSeekComplete();
                }
            }
        });
    }

    @Override
    public void Finalize() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture, int width, int height) {
        if (surfaceTexture == null || mediaPlayer == null) {
            return;
        }
        Finalize();
        surface = new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
    }

    /**
     * 直接渲染到一个Surface（SurfaceView容器用）
     */
    public void setDisplaySurface(Surface displaySurface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(displaySurface);
        }
    }

    @Override
    public void initialize(String externalLibraryDirectory, OnNativeCrashListener listener) {
    }

    @Override
    public void initialize(MediaPlayer.MediaPlayerOptions options, String externalLibraryDirectory, OnNativeCrashListener listener) {
    }

    @Override
    public void setListener(VideoViewListener listener) {
        this.listener = listener;
    }

    private void fail(String call, Exception e) {
        Log.w(TAG, call + ": " + e);
        postError(ERROR_STATE, 0);
    }

    private void failSource(String call, Exception e) {
        Log.w(TAG, call + ": " + e);
        postError(ERROR_UNKNOWN, ERROR_IO);
    }

    /**
     * 与内核事件一样异步回调，调用方先完成自己的状态变更
     */
    private void postError(final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(what, extra);
                }
            }
        });
    }

    @Override
    public void setDataSource(String url, int type) {
        setDataSource(url, type, 0);
    }

    @Override
    public void setDataSource(String url, int type, int dataCacheTimeMs) {
        try {
            mediaPlayer.setDataSource(url, type, dataCacheTimeMs);
        } catch (Exception e) {
            failSource("setDataSource", e);
        }
    }

    @Override
    public void setMultiDataSource(MediaSource[] sources, int type) {
        try {
            mediaPlayer.setMultiDataSource(sources, type);
        } catch (Exception e) {
            failSource("setMultiDataSource", e);
        }
    }

    @Override
    public void preLoadDataSource(String url) {
    }

    @Override
    public void prepare() {
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            failSource("prepare", e);
        }
    }

    @Override
    public void prepareAsync() {
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            failSource("prepareAsync", e);
        }
    }

    @Override
    public void prepareAsyncWithStartPos(int startPosMs) {
        try {
            mediaPlayer.prepareAsyncWithStartPos(startPosMs);
        } catch (Exception e) {
            failSource("prepareAsyncWithStartPos", e);
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            fail("start", e);
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (Exception e) {
            fail("pause", e);
        }
    }

    @Override
    public void stop(boolean blackDisplay) {
        try {
            mediaPlayer.stop(blackDisplay);
        } catch (Exception e) {
            fail("stop", e);
        }
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }

    @Override
    public void seekTo(int msec) {
        try {
            mediaPlayer.seekTo(msec);
        } catch (Exception e) {
            fail("seekTo", e);
        }
    }

    @Override
    public void seekToSource(int sourceIndex) {
        mediaPlayer.seekToSource(sourceIndex);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume);
    }

    @Override
    public void setPlayRate(float playRate) {
        mediaPlayer.setPlayRate(playRate);
    }

    @Override
    public void setFilter(int type, String filterDir) {
        mediaPlayer.setGPUImageFilter(type, filterDir);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        mediaPlayer.setVideoScalingMode(mode);
    }

    @Override
    public void setVideoScaleRate(float scaleRate) {
        mediaPlayer.setVideoScaleRate(scaleRate);
    }

    @Override
    public void setVideoRotationMode(int mode) {
        mediaPlayer.setVideoRotationMode(mode);
    }

    @Override
    public void grabDisplayShot(String shotPath) {
        mediaPlayer.grabDisplayShot(shotPath);
    }

    @Override
    public void accurateRecordStart(MediaPlayer.AccurateRecorderOptions options) {
        mediaPlayer.accurateRecordStart(options.publishUrl, options.hasAudio, options.hasVideo, options.publishVideoWidth,
                options.publishVideoHeight, options.publishBitrateKbps, options.publishFps, options.publishMaxKeyFrameIntervalMs);
    }

    @Override
    public void accurateRecordStart(String publishUrl) {
        mediaPlayer.accurateRecordStart(publishUrl);
    }

    @Override
    public void accurateRecordStop(boolean isCancel) {
        mediaPlayer.accurateRecordStop(isCancel);
    }

    @Override
    public void backWardRecordAsync(String recordPath) {
        mediaPlayer.backWardRecordAsync(recordPath);
    }

    @Override
    public void backWardForWardRecordStart() {
        mediaPlayer.backWardForWardRecordStart();
    }

    @Override
    public void backWardForWardRecordEndAsync(String recordPath) {
        mediaPlayer.backWardForWardRecordEndAsync(recordPath);
    }
}
