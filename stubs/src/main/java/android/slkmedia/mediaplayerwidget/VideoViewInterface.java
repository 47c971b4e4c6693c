/*
 * Stand-in for the slk media library's player view interface, implemented by SLKVideoView,
 * VideoTextureView and the surface view stand-ins.
 */
package android.slkmedia.mediaplayerwidget;

import android.slkmedia.mediaplayer.MediaPlayer.AccurateRecorderOptions;
import android.slkmedia.mediaplayer.MediaPlayer.MediaPlayerOptions;
import android.slkmedia.mediaplayer.MediaSource;
import android.slkmedia.mediaplayer.VideoViewListener;
import android.view.View;

public interface VideoViewInterface {
    View getView();

    void initialize();

    void initialize(MediaPlayerOptions option);

    void setListener(VideoViewListener listener);

    void setDataSource(String url, int type);

    void setDataSource(String url, int type, int dataCacheTimeMs);

    void setDataSource(String url, int type, String traceServer, int traceId);

    void setMultiDataSource(MediaSource[] sources, int type);

    void preLoadDataSource(String url);

    void prepare();

    void prepareAsync();

    void prepareAsyncWithStartPos(int startPos);

    void start();

    void pause();

    void stop(boolean blackDisplay);

    void release();

    void seekTo(int pos);

    void seekToSource(int index);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    void setLooping(boolean loop);

    void setVolume(float volume);

    void setPlayRate(float playRate);

    void setFilter(int type, String filterDir);

    void setVideoScalingMode(int mode);

    void setVideoScaleRate(float scaleRate);

    void setVideoRotationMode(int mode);

    void grabDisplayShot(String shotPath);

    void accurateRecordStart(AccurateRecorderOptions options);

    void accurateRecordStart(String publishUrl);

    void accurateRecordStop(boolean discard);

    void backWardRecordAsync(String url);

    void backWardForWardRecordStart();

    void backWardForWardRecordEndAsync(String url);
}
