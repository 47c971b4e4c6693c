/*
 * Stand-in for the native media library's texture renderer interface, used by VideoTextureView.
 */
package android.slkmedia.mediaplayer;

import android.graphics.SurfaceTexture;
import android.slkmedia.mediaplayer.nativehandler.OnNativeCrashListener;

public interface VideoTextureViewInterface {
    void Setup();

    void Finalize();

    void setSurfaceTexture(SurfaceTexture surfaceTexture, int width, int height);

    void initialize(String externalLibraryDirectory, OnNativeCrashListener listener);

    void initialize(MediaPlayer.MediaPlayerOptions options, String externalLibraryDirectory, OnNativeCrashListener listener);

    void setListener(VideoViewListener listener);

    void setDataSource(String url, int type);

    void setDataSource(String url, int type, int dataCacheTimeMs);

    void setMultiDataSource(MediaSource[] sources, int type);

    void preLoadDataSource(String url);

    void prepare();

    void prepareAsync();

    void prepareAsyncWithStartPos(int startPosMs);

    void start();

    void pause();

    void stop(boolean blackDisplay);

    void release();

    void seekTo(int msec);

    void seekToSource(int sourceIndex);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    void setLooping(boolean isLooping);

    void setVolume(float volume);

    void setPlayRate(float playRate);

    void setFilter(int type, String filterDir);

    void setVideoScalingMode(int mode);

    void setVideoScaleRate(float scaleRate);

    void setVideoRotationMode(int mode);

    void grabDisplayShot(String shotPath);

    void accurateRecordStart(MediaPlayer.AccurateRecorderOptions options);

    void accurateRecordStart(String publishUrl);

    void accurateRecordStop(boolean isCancel);

    void backWardRecordAsync(String recordPath);

    void backWardForWardRecordStart();

    void backWardForWardRecordEndAsync(String recordPath);
}
