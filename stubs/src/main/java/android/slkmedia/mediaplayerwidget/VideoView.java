/*
 * Stand-in for the slk media library's SurfaceView player view: a renderer. It plays through the
 * native renderer stand-in (Android's MediaPlayer) onto its own surface.
 */
package android.slkmedia.mediaplayerwidget;

import android.content.Context;
import android.slkmedia.mediaplayer.MediaPlayer.AccurateRecorderOptions;
import android.slkmedia.mediaplayer.MediaPlayer.MediaPlayerOptions;
import android.slkmedia.mediaplayer.MediaSource;
import android.slkmedia.mediaplayer.NativeGLVideoTextureView;
import android.slkmedia.mediaplayer.VideoViewListener;
import android.slkmedia.mediaplayer.nativehandler.OnNativeCrashListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class VideoView extends SurfaceView implements VideoViewInterface, SurfaceHolder.Callback {
    private static String externalLibraryDirectory;
    private static OnNativeCrashListener nativeCrashListener;

    private NativeGLVideoTextureView player;
    private VideoViewListener listener;

    public VideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public static void setExternalLibraryDirectory(String path) {
        externalLibraryDirectory = path;
    }

    public static void setOnNativeCrashListener(OnNativeCrashListener listener) {
        nativeCrashListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplaySurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplaySurface(null);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initialize() {
        initialize(new MediaPlayerOptions());
    }

    @Override
    public void initialize(MediaPlayerOptions option) {
        player = new NativeGLVideoTextureView();
        player.Setup();
        player.initialize(option, externalLibraryDirectory, nativeCrashListener);
        player.setListener(listener);
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            player.setDisplaySurface(getHolder().getSurface());
        }
    }

    @Override
    public void setListener(VideoViewListener listener) {
        this.listener = listener;
        if (player != null) {
            player.setListener(listener);
        }
    }

    @Override
    public void setDataSource(String url, int type) {
        if (player != null) {
            player.setDataSource(url, type);
        }
    }

    @Override
    public void setDataSource(String url, int type, int dataCacheTimeMs) {
        if (player != null) {
            player.setDataSource(url, type, dataCacheTimeMs);
        }
    }

    @Override
    public void setDataSource(String url, int type, String traceServer, int traceId) {
        setDataSource(url, type);
    }

    @Override
    public void setMultiDataSource(MediaSource[] sources, int type) {
        if (player != null) {
            player.setMultiDataSource(sources, type);
        }
    }

    @Override
    public void preLoadDataSource(String url) {
        if (player != null) {
            player.preLoadDataSource(url);
        }
    }

    @Override
    public void prepare() {
        if (player != null) {
            player.prepare();
        }
    }

    @Override
    public void prepareAsync() {
        if (player != null) {
            player.prepareAsync();
        }
    }

    @Override
    public void prepareAsyncWithStartPos(int startPos) {
        if (player != null) {
            player.prepareAsyncWithStartPos(startPos);
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void stop(boolean blackDisplay) {
        if (player != null) {
            player.stop(blackDisplay);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player.Finalize();
            player = null;
        }
    }

    @Override
    public void seekTo(int pos) {
        if (player != null) {
            player.seekTo(pos);
        }
    }

    @Override
    public void seekToSource(int index) {
        if (player != null) {
            player.seekToSource(index);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public void setLooping(boolean loop) {
        if (player != null) {
            player.setLooping(loop);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    @Override
    public void setPlayRate(float playRate) {
        if (player != null) {
            player.setPlayRate(playRate);
        }
    }

    @Override
    public void setFilter(int type, String filterDir) {
        if (player != null) {
            player.setFilter(type, filterDir);
        }
    }

    @Override
    public void setVideoScalingMode(int mode) {
        if (player != null) {
            player.setVideoScalingMode(mode);
        }
    }

    @Override
    public void setVideoScaleRate(float scaleRate) {
        if (player != null) {
            player.setVideoScaleRate(scaleRate);
        }
    }

    @Override
    public void setVideoRotationMode(int mode) {
        if (player != null) {
            player.setVideoRotationMode(mode);
        }
    }

    @Override
    public void grabDisplayShot(String shotPath) {
        if (player != null) {
            player.grabDisplayShot(shotPath);
        }
    }

    @Override
    public void accurateRecordStart(AccurateRecorderOptions options) {
        if (player != null) {
            player.accurateRecordStart(options);
        }
    }

    @Override
    public void accurateRecordStart(String publishUrl) {
        if (player != null) {
            player.accurateRecordStart(publishUrl);
        }
    }

    @Override
    public void accurateRecordStop(boolean discard) {
        if (player != null) {
            player.accurateRecordStop(discard);
        }
    }

    @Override
    public void backWardRecordAsync(String url) {
        if (player != null) {
            player.backWardRecordAsync(url);
        }
    }

    @Override
    public void backWardForWardRecordStart() {
        if (player != null) {
            player.backWardForWardRecordStart();
        }
    }

    @Override
    public void backWardForWardRecordEndAsync(String url) {
        if (player != null) {
            player.backWardForWardRecordEndAsync(url);
        }
    }
}
