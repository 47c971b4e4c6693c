/*
 * Stand-in for the native media library's player interface, implemented by the native
 * PrivateMediaPlayer and by the MediaPlayer stand-in.
 */
package android.slkmedia.mediaplayer;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface MediaPlayerInterface {
    void accurateRecordStart(String recordPath);

    void accurateRecordStart(String publishUrl, boolean recordAudio, boolean recordVideo, int width, int height, int bitRate,
                             int frameRate, int maxInterval);

    void accurateRecordStop(boolean isCancel);

    void backWardForWardRecordEndAsync(String outputPath) throws IllegalStateException;

    void backWardForWardRecordStart() throws IllegalStateException;

    void backWardRecordAsync(String outputPath) throws IllegalStateException;

    void enableRender(boolean enableRender) throws IllegalStateException;

    int getCurrentPosition();

    int getDuration();

    int getVideoHeight();

    int getVideoWidth();

    void grabDisplayShot(String imagePath);

    boolean isPlaying() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void prepare() throws IOException, IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void prepareAsyncWithStartPos(int startPos) throws IllegalStateException;

    void release();

    void reset();

    void resizeDisplay(SurfaceHolder surfaceHolder);

    void resizeSurface(Surface surface);

    void seekTo(int msec) throws IllegalStateException;

    void seekToSource(int sourceIndex) throws IllegalStateException;

    void setDataSource(Context context, Uri uri, int sourceType, int param)
            throws IllegalStateException, IOException, IllegalArgumentException, SecurityException;

    void setDataSource(String path, int sourceType, int param)
            throws IllegalStateException, IOException, IllegalArgumentException, SecurityException;

    void setDisplay(SurfaceHolder surfaceHolder);

    void setGPUImageFilter(int filterType, String glslFilePath);

    void setLooping(boolean isLooping);

    void setMultiDataSource(MediaSource[] sources, int param)
            throws IllegalStateException, IOException, IllegalArgumentException, SecurityException;

    void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener);

    void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);

    void setOnErrorListener(MediaPlayer.OnErrorListener listener);

    void setOnInfoListener(MediaPlayer.OnInfoListener listener);

    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);

    void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener);

    void setOnTimedTextListener(MediaPlayer.OnTimedTextListener listener);

    void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener);

    void setPlayRate(float playRate);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setSurface(Surface surface);

    void setVideoRotationMode(int degree);

    void setVideoScaleRate(float scaleRate);

    void setVideoScalingMode(int mode);

    void setVolume(float volume);

    void setWakeMode(Context context, int mode);

    void start() throws IllegalStateException;

    void stop(boolean isSync) throws IllegalStateException;
}
