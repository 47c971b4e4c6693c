/*
 * A TextureView that hosts a GL video player. It registers its own SurfaceTextureListener at
 * construction. initialize creates either a Java or a native GL texture player and hands it the
 * current surface texture and size, the class-wide library directory and crash listener, and an
 * internal event listener. Playback, recording and configuration calls are forwarded to that
 * player when one exists and ignored otherwise, with getters returning 0 or false. release shuts
 * the player down and drops it, so a later initialize creates a new one.
 */
package android.slkmedia.mediaplayerwidget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.slkmedia.mediaplayer.JavaGLVideoTextureView;
import android.slkmedia.mediaplayer.MediaPlayer.AccurateRecorderOptions;
import android.slkmedia.mediaplayer.MediaPlayer.MediaPlayerOptions;
import android.slkmedia.mediaplayer.MediaSource;
import android.slkmedia.mediaplayer.NativeGLVideoTextureView;
import android.slkmedia.mediaplayer.VideoTextureViewInterface;
import android.slkmedia.mediaplayer.VideoViewListener;
import android.slkmedia.mediaplayer.nativehandler.OnNativeCrashListener;
import android.slkmedia.mediaplayerwidget.infocollection.CloudyTraceInfoCollector;
import android.slkmedia.mediaplayerwidget.infocollection.InfoCollectorInterface;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class VideoTextureView extends TextureView implements VideoViewInterface {
    /**
     * Class-wide and read in initialize, so it must be set before initialize to reach the player.
     */
    private static String externalLibraryDirectory = null;
    private static OnNativeCrashListener nativeCrashListener = null;

    /**
     * While this is 0, a setDataSource call with a non-null trace server creates a trace
     * collector.
     */
    private int traceCollectorState = 0;
    /**
     * Trace collector created by the trace-server overload of setDataSource; null until then.
     */
    InfoCollectorInterface infoCollector = null;

    /**
     * Surface size and texture handed to the player when it is created. They hold 0 and null until
     * assigned, and they are package-visible.
     */
    int surfaceWidth = 0;
    int surfaceHeight = 0;
    SurfaceTexture surfaceTexture = null;
    /**
     * Built with a reference to this view and registered in every constructor, before any player
     * exists.
     */
    private SurfaceTextureListener surfaceTextureListener = new SurfaceTextureHandler(this);

    /**
     * Current player; null before initialize and after release.
     */
    VideoTextureViewInterface player = null;
    /**
     * Listener supplied by the caller. setListener only stores it here and never hands it to the
     * player.
     */
    VideoViewListener viewListener = null;
    /**
     * The player always receives this internal listener, which holds a reference to this view,
     * rather than the caller's listener.
     */
    private VideoViewListener internalListener = new VideoViewEventListener(this);

    public VideoTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(surfaceTextureListener);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(surfaceTextureListener);
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(surfaceTextureListener);
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSurfaceTextureListener(surfaceTextureListener);
    }


    /*
	* set external library directory
	*/
    public static void setExternalLibraryDirectory(String path) {
        // Null or empty paths are ignored, so a stored directory cannot be cleared. A copy is
        // stored only when the value changes.
        if (path == null || path.isEmpty()) {
            return;
        }

        if (VideoTextureView.externalLibraryDirectory == null ||
                !VideoTextureView.externalLibraryDirectory.equals(path)) {
            VideoTextureView.externalLibraryDirectory = new String(path);
        }
    }

    /*
	* to set a native crash listener
	*/
    public static void setOnNativeCrashListener(OnNativeCrashListener listener) {
        VideoTextureView.nativeCrashListener = listener;
    }

    @Override
    public void accurateRecordStart(AccurateRecorderOptions option) {
        // As in every forwarding method here, the call is dropped when no player exists.
        if (player != null) {
            player.accurateRecordStart(option);
        }
    }

    @Override
    public void accurateRecordStart(String url) {
        if (player != null) {
            player.accurateRecordStart(url);
        }
    }

    @Override
    public void accurateRecordStop(boolean discard) {
        if (player != null) {
            player.accurateRecordStop(discard);
        }
    }

    @Override
    public void backWardForWardRecordEndAsync(String url) {
        if (player != null) {
            player.backWardForWardRecordEndAsync(url);
        }
    }

    @Override
    public void backWardForWardRecordStart() {
        if (player != null) {
            player.backWardForWardRecordStart();
        }
    }

    @Override
    public void backWardRecordAsync(String url) {
        if (player != null) {
            player.backWardRecordAsync(url);
        }
    }

    @Override
    public void grabDisplayShot(String shotPath) {
        if (player != null) {
            player.grabDisplayShot(shotPath);
        }
    }

    @Override
    public void preLoadDataSource(String url) {
        if (player != null) {
            player.preLoadDataSource(url);
        }
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 when there is no player, the same as position 0.
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initialize() {
        // This overload always uses the native player. The order is Setup, then the current
        // surface texture and size, then initialize with the library settings, then the internal
        // listener.
        player = new NativeGLVideoTextureView();
        player.Setup();
        player.setSurfaceTexture(surfaceTexture, surfaceWidth, surfaceHeight);
        player.initialize(externalLibraryDirectory, nativeCrashListener);
        player.setListener(internalListener);
    }

    @Override
    public void initialize(MediaPlayerOptions option) {

        // The Java GL player is used only when externalRenderMode is 1 on API 16 or later; for
        // example, mode 1 on API 15 falls through to the native player. Both branches run the same
        // four setup steps in the same order.
        if (option.externalRenderMode == 1 && Build.VERSION.SDK_INT >= 16) {
            player = new JavaGLVideoTextureView();
            player.Setup();
            player.setSurfaceTexture(surfaceTexture, surfaceWidth, surfaceHeight);
            player.initialize(option, externalLibraryDirectory, nativeCrashListener);
            player.setListener(internalListener);
        } else {
            player = new NativeGLVideoTextureView();
            player.Setup();
            player.setSurfaceTexture(surfaceTexture, surfaceWidth, surfaceHeight);
            player.initialize(option, externalLibraryDirectory, nativeCrashListener);
            player.setListener(internalListener);
        }

    }

    @Override
    public boolean isPlaying() {
        return player != null ? player.isPlaying() : false;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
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
    public void prepareAsyncWithStartPos(int pos) {
        if (player != null) {
            player.prepareAsyncWithStartPos(pos);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            // release is followed by Finalize, and then the reference is dropped, so later calls
            // are no-ops until a new initialize.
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
    public void setDataSource(String url, int mode) {
        if (player != null) {
            player.setDataSource(url, mode);
        }
    }

    @Override
    public void setDataSource(String path, int format, int flag) {
        if (player != null) {
            player.setDataSource(path, format, flag);
        }
    }

    @Override
    public void setDataSource(String path, int format, String ip, int port) {
        // The collector is built with the server string and a long argument of 2 * 1024 * 1024 =
        // 2097152. While traceCollectorState stays 0, each call with a non-null server replaces
        // the previous collector.
        if (traceCollectorState == 0 && ip != null) {
            infoCollector = new CloudyTraceInfoCollector(ip, 2 * 1024 * 1024L);
        }

        // Delegates to the three-int overload, passing port as its third argument. ip is used only
        // for the collector and is not passed to the player.
        setDataSource(path, format, port);
    }

    @Override
    public void setFilter(int type, String path) {
        if (player != null) {
            player.setFilter(type, path);
        }
    }

    @Override
    public void setListener(VideoViewListener listener) {
        // Stored only; the player keeps internalListener.
        viewListener = listener;
    }

    @Override
    public void setLooping(boolean bset) {
        if (player != null) {
            player.setLooping(bset);
        }

    }

    @Override
    public void setMultiDataSource(MediaSource[] sources, int zippedPlayback) {
        if (player != null) {
            player.setMultiDataSource(sources, zippedPlayback);
        }
    }

    @Override
    public void setPlayRate(float flag) {
        if (player != null) {
            player.setPlayRate(flag);
        }
    }

    @Override
    public void setVideoRotationMode(int mode) {
        if (player != null) {
            player.setVideoRotationMode(mode);
        }

    }

    @Override
    public void setVideoScaleRate(float scale) {
        if (player != null) {
            player.setVideoScaleRate(scale);
        }

    }

    @Override
    public void setVideoScalingMode(int mode) {
        if (player != null) {
            player.setVideoScalingMode(mode);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop(boolean noFlipLastFrame) {
        // The flag is passed through unchanged.
        if (player != null) {
            player.stop(noFlipLastFrame);
        }

    }

}
