/*
 * A FrameLayout that wraps one concrete player view and forwards the whole VideoViewInterface to
 * it, so the rendering implementation is picked when initialize runs rather than by the caller.
 * The initialize overloads choose VideoView, GLVideoView or VideoTextureView from the container
 * type, the requested decode mode and the Android API level. They copy the class-wide library
 * directory and crash listener into that class, add its view as a centered child and initialize
 * it. Each forwarding method takes the same ReentrantLock and forwards only while a delegate
 * exists. release tears the delegate down and clears it, after which calls are ignored again.
 */
package android.slkmedia.mediaplayerwidget;

import android.content.Context;
import android.os.Build;
import android.slkmedia.mediaplayer.MediaPlayer.AccurateRecorderOptions;
import android.slkmedia.mediaplayer.MediaPlayer.MediaPlayerOptions;
import android.slkmedia.mediaplayer.MediaSource;
import android.slkmedia.mediaplayer.VideoViewListener;
import android.slkmedia.mediaplayer.nativehandler.OnNativeCrashListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Proxy VideoView class, allow player switch implementation on fly
 */
public class SLKVideoView extends FrameLayout implements VideoViewInterface {

    /**
     * The current delegate. It is null before any initialize and after release; then the
     * forwarding methods do nothing and the getters return 0 or false.
     */
    private VideoViewInterface videoView = null;
    /**
     * Serializes access to videoView, so a call cannot forward into a delegate that another thread
     * is replacing in initialize or clearing in release. Being reentrant, a thread that already
     * holds it can take it again without blocking.
     */
    private Lock lock = null;
    /**
     * Shared by all instances. It is only passed on to the chosen implementation class when
     * initialize runs, so it must be set beforehand to reach the new player.
     */
    private static String externalLibraryDirectory = null;
    /**
     * Class-wide crash listener, handed to the implementation class in initialize in the same way
     * as the library directory; null is stored as given.
     */
    private static OnNativeCrashListener nativeCrashListener = null;

    /**
     * Each constructor only creates the lock; no delegate exists until one of the initialize
     * methods runs.
     */
    public SLKVideoView(Context context) {
        super(context);
        lock = new ReentrantLock();
    }

    public SLKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lock = new ReentrantLock();
    }

    public SLKVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lock = new ReentrantLock();
    }

    public SLKVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        lock = new ReentrantLock();
    }

    /**
     * set external library directory
     * @param path the path of directory
     */
    public static void setExternalLibraryDirectory(String path) {
        // Null or empty paths are ignored, so once a directory is set it cannot be cleared through
        // this method.
        if (path == null || path.isEmpty()) {
            return;
        }

        // A copy is stored only when the value differs; passing the same path twice keeps the
        // first stored string.
        if (SLKVideoView.externalLibraryDirectory == null ||
                !SLKVideoView.externalLibraryDirectory.equals(path)) {
            SLKVideoView.externalLibraryDirectory = new String(path);
        }
    }

    /**
     * to set a native crash listener
     * @param listener the listener to invoke
     */
    public static void setOnNativeCrashListener(OnNativeCrashListener listener) {
        SLKVideoView.nativeCrashListener = listener;
    }

    @Override
    public void accurateRecordStart(AccurateRecorderOptions option) {
        // Same pattern as every forwarding method below: lock, forward if a delegate exists, then
        // unlock. Without a delegate the call is silently dropped.
        lock.lock();
        if (videoView != null) {
            videoView.accurateRecordStart(option);
        }
        lock.unlock();
    }

    @Override
    public void accurateRecordStart(String url) {
        lock.lock();
        if (videoView != null) {
            videoView.accurateRecordStart(url);
        }
        lock.unlock();
    }

    @Override
    public void accurateRecordStop(boolean discard) {
        lock.lock();
        if (videoView != null) {
            videoView.accurateRecordStop(discard);
        }
        lock.unlock();
    }

    @Override
    public void backWardForWardRecordEndAsync(String url) {
        lock.lock();
        if (videoView != null) {
            videoView.backWardForWardRecordEndAsync(url);
        }
        lock.unlock();
    }

    @Override
    public void backWardForWardRecordStart() {
        lock.lock();
        if (videoView != null) {
            videoView.backWardForWardRecordStart();
        }
        lock.unlock();
    }

    @Override
    public void backWardRecordAsync(String url) {
        lock.lock();
        if (videoView != null) {
            videoView.backWardRecordAsync(url);
        }
        lock.unlock();
    }

    @Override
    public void grabDisplayShot(String shotPath) {
        lock.lock();
        if (videoView != null) {
            videoView.grabDisplayShot(shotPath);
        }
        lock.unlock();
    }

    @Override
    public void preLoadDataSource(String url) {
        lock.lock();
        if (videoView != null) {
            videoView.preLoadDataSource(url);
        }
        lock.unlock();
    }

    @Override
    public int getCurrentPosition() {
        // Defaults to 0 when no delegate exists, so callers cannot tell an uninitialized view from
        // position 0.
        int ret = 0;
        lock.lock();
        if (videoView != null) {
            ret = videoView.getCurrentPosition();
        }
        lock.unlock();
        return ret;
    }

    @Override
    public int getDuration() {
        int ret = 0;
        lock.lock();
        if (videoView != null) {
            ret = videoView.getDuration();
        }
        lock.unlock();
        return ret;
    }

    @Override
    public View getView() {
        // Returns the wrapper itself, not the inner delegate view, so layout code sees this
        // FrameLayout. No lock is taken because videoView is not touched.
        return this;
    }

    @Override
    public void initialize() {
        lock.lock();
        // The class-wide settings are pushed into VideoView's static setters before the instance
        // is created, so they are in place when it is built and initialized.
        VideoView.setExternalLibraryDirectory(externalLibraryDirectory);
        VideoView.setOnNativeCrashListener(nativeCrashListener);
        // This overload always builds a VideoView and passes it no options, unlike
        // initialize(MediaPlayerOptions), which chooses among three classes.
        videoView = new VideoView(getContext());
        View v = videoView.getView();
        // The child wraps its content and is centered inside this frame.
        v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(v);
        // The delegate is initialized only after it has been attached as a child.
        videoView.initialize();
        lock.unlock();
    }

    /**
     * Values for the containerType argument of initialize(option, containerType).
     */
    public static int SURFACEVIEW_CONTAINER = 0;
    public static int TEXTUREVIEW_CONTAINER = 1;

    @Override
    public void initialize(MediaPlayerOptions option) {
        // Defaults to the texture container; the overload below still falls back to a surface
        // container below API 14.
        initialize(option, TEXTUREVIEW_CONTAINER);
    }

    public void initialize(MediaPlayerOptions option, int containerType) {
        lock.lock();

        // TextureView needs API 14, so older devices are switched to the surface container before
        // any class is chosen.
        if (containerType == TEXTUREVIEW_CONTAINER && Build.VERSION.SDK_INT < 14) {
            containerType = SURFACEVIEW_CONTAINER;
        }

        if (containerType == SURFACEVIEW_CONTAINER) {
            // Decode mode 2 is downgraded to 1 below API 16. This writes into the caller's option
            // object, so the change is visible after the call. Example: on API 15 with
            // TEXTUREVIEW_CONTAINER and mode 2, the check above first switches to
            // SURFACEVIEW_CONTAINER, then mode becomes 1 here, so a VideoView is created.
            if (option.videoDecodeMode == 2 && Build.VERSION.SDK_INT < 16) {
                option.videoDecodeMode = 1;
            }

            // In the surface container, mode 2 selects GLVideoView and any other mode selects
            // VideoView.
            if (option.videoDecodeMode == 2) {
                GLVideoView.setExternalLibraryDirectory(externalLibraryDirectory);
                GLVideoView.setOnNativeCrashListener(nativeCrashListener);
                videoView = new GLVideoView(getContext());
            } else {
                VideoView.setExternalLibraryDirectory(externalLibraryDirectory);
                VideoView.setOnNativeCrashListener(nativeCrashListener);
                videoView = new VideoView(getContext());
            }
        } else {
            // The texture container always uses VideoTextureView, but the same mode downgrade is
            // applied before the options reach it.
            if (option.videoDecodeMode == 2 && Build.VERSION.SDK_INT < 16) {
                option.videoDecodeMode = 1;
            }
            VideoTextureView.setExternalLibraryDirectory(externalLibraryDirectory);
            VideoTextureView.setOnNativeCrashListener(nativeCrashListener);
            videoView = new VideoTextureView(getContext());
        }

        View v = videoView.getView();
        v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(v);
        // The delegate receives option after any downgrade made above.
        videoView.initialize(option);
        lock.unlock();
    }

    @Override
    public boolean isPlaying() {
        boolean ret = false;
        lock.lock();
        if (videoView != null) {
            ret = videoView.isPlaying();
        }
        lock.unlock();
        return ret;
    }

    @Override
    public void pause() {
        lock.lock();
        if (videoView != null) {
            videoView.pause();
        }
        lock.unlock();
    }

    @Override
    public void prepare() {
        lock.lock();
        if (videoView != null) {
            videoView.prepare();
        }
        lock.unlock();
    }

    @Override
    public void prepareAsync() {
        lock.lock();
        if (videoView != null) {
            videoView.prepareAsync();
        }
        lock.unlock();
    }

    @Override
    public void prepareAsyncWithStartPos(int startPos) {
        lock.lock();
        if (videoView != null) {
            videoView.prepareAsyncWithStartPos(startPos);
        }
        lock.unlock();
    }

    @Override
    public void release() {
        lock.lock();
        if (videoView != null) {
            // The player is released before its view is detached. The field is cleared even when
            // no delegate existed, so a later initialize starts from a null delegate.
            videoView.release();
            removeView(videoView.getView());
        }
        videoView = null;
        lock.unlock();
    }

    @Override
    public void seekTo(int pos) {
        lock.lock();
        if (videoView != null) {
            videoView.seekTo(pos);
        }
        lock.unlock();
    }

    @Override
    public void seekToSource(int pos) {
        lock.lock();
        if (videoView != null) {
            videoView.seekToSource(pos);
        }
        lock.unlock();
    }

    @Override
    public void setDataSource(String url, int startPos) {
        lock.lock();
        if (videoView != null) {
            // Arguments are forwarded unchanged; their meaning is defined by the delegate.
            videoView.setDataSource(url, startPos);
        }
        lock.unlock();
    }

    @Override
    public void setDataSource(String url, int startPos, int endPos) {
        lock.lock();
        if (videoView != null) {
            videoView.setDataSource(url, startPos, endPos);
        }
        lock.unlock();
    }

    @Override
    public void setDataSource(String url, int startPos, String traceServer, int traceId) {
        lock.lock();
        if (videoView != null) {
            videoView.setDataSource(url, startPos, traceServer, traceId);
        }
        lock.unlock();
    }

    @Override
    public void setFilter(int id, String param) {
        lock.lock();
        if (videoView != null) {
            videoView.setFilter(id, param);
        }
        lock.unlock();
    }

    @Override
    public void setListener(VideoViewListener listener) {
        lock.lock();
        if (videoView != null) {
            // A listener set before initialize is dropped, not stored, so it has to be set after
            // initialize.
            videoView.setListener(listener);
        }
        lock.unlock();
    }

    @Override
    public void setLooping(boolean loop) {
        lock.lock();
        if (videoView != null) {
            videoView.setLooping(loop);
        }
        lock.unlock();
    }

    @Override
    public void setMultiDataSource(MediaSource[] sources, int mode) {
        lock.lock();
        if (videoView != null) {
            videoView.setMultiDataSource(sources, mode);
        }
        lock.unlock();
    }

    @Override
    public void setPlayRate(float playRate) {
        lock.lock();
        if (videoView != null) {
            videoView.setPlayRate(playRate);
        }
        lock.unlock();
    }

    @Override
    public void setVideoRotationMode(int mode) {
        lock.lock();
        if (videoView != null) {
            videoView.setVideoRotationMode(mode);
        }
        lock.unlock();
    }

    @Override
    public void setVideoScaleRate(float scollScale) {
        lock.lock();
        if (videoView != null) {
            videoView.setVideoScaleRate(scollScale);
        }
        lock.unlock();
    }

    @Override
    public void setVideoScalingMode(int mode) {
        lock.lock();
        if (videoView != null) {
            videoView.setVideoScalingMode(mode);
        }
        lock.unlock();
    }

    @Override
    public void setVolume(float volume) {
        lock.lock();
        if (videoView != null) {
            videoView.setVolume(volume);
        }
        lock.unlock();
    }

    @Override
    public void start() {
        lock.lock();
        if (videoView != null) {
            videoView.start();
        }
        lock.unlock();
    }

    @Override
    public void stop(boolean blackDisplay) {
        lock.lock();
        if (videoView != null) {
            videoView.stop(blackDisplay);
        }
        lock.unlock();
    }

}
