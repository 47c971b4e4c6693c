/*
 * Wraps a native media player behind MediaPlayerInterface and keeps a Java-side state in
 * currentPlayState. That state decides whether each call reaches a native method, throws
 * IllegalStateException, or is skipped. loadMediaLibrary must run first to load the shared
 * libraries and call native_init. The constructor then calls native_setup with a weak reference to
 * the new player. postEventFromNative posts each event to a PrivateMediaPlayerHandler on the
 * constructing thread's Looper. That handler moves the shared state to PREPARED or ERROR and
 * stores the video size that this class also reads. Wake-lock and keep-screen-on handling follow
 * playback through stayAwake.
 */
package android.slkmedia.mediaplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.slkmedia.mediaplayer.nativehandler.OnNativeCrashListener;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class PrivateMediaPlayer implements MediaPlayerInterface {
    /**
     * State codes held in currentPlayState. PREPARED and ERROR are package-visible because
     * PrivateMediaPlayerHandler assigns them directly.
     */
    private static final int IDLE = 0;
    private static final int INITIALIZED = 1;
    private static final int PREPARING = 2;
    static final int PREPARED = 3;
    private static final int STARTED = 4;
    private static final int STOPPED = 5;
    private static final int PAUSED = 6;
    private static final int END = 8;
    static final int ERROR = 9;
    private static final int UNKNOWN = -1;

    private static final int MEDIA_PLAYER_INFO_BUFFERING_START = 401;
    private static final int MEDIA_PLAYER_INFO_BUFFERING_END = 402;
    /**
     * Message.what codes that postEventFromNative puts on the handler queue.
     * PrivateMediaPlayerHandler.handleMessage switches on these values and ignores any other.
     */
    static final int CALLBACK_MEDIA_PLAYER_PREPARED = 1;
    static final int CALLBACK_MEDIA_PLAYER_ERROR = 2;
    static final int CALLBACK_MEDIA_PLAYER_INFO = 3;
    static final int CALLBACK_MEDIA_PLAYER_BUFFERING_UPDATE = 4;
    static final int CALLBACK_MEDIA_PLAYER_PLAYBACK_COMPLETE = 5;
    static final int CALLBACK_MEDIA_PLAYER_SEEK_COMPLETE = 6;
    static final int CALLBACK_MEDIA_PLAYER_VIDEO_SIZE_CHANGED = 7;
    private static final String TAG = "PrivateMediaPlayer";
    /**
     * Static, so it is shared by every instance; only loadMediaLibrary writes it. While it is
     * false, both accurateRecordStart overloads log and return, and accurateRecordStop does
     * nothing.
     */
    private static boolean hasLoadMediaStreamer = false;
    /**
     * Length in pixels of the longer side of the video that the one-argument accurateRecordStart
     * asks for.
     */
    private static final int ACCURATE_RECORD_MAX_VIDEO_SIDE = 640;
    private int mNativeContext;
    MediaPlayer mMediaPlayer;
    /**
     * Stays UNKNOWN only until the constructor sets IDLE. The handler also writes it, on its
     * Looper's thread, when prepare completes or an error arrives.
     */
    int currentPlayState = UNKNOWN;
    private Handler mediaPlayerCallbackHandler = null;
    /**
     * Last known video size. The VIDEO_SIZE_CHANGED event sets it; prepare, prepareAsync, stop,
     * reset and release zero it. accurateRecordStart reads it to pick the recording's aspect
     * ratio.
     */
    int mVideoWidth = 0;
    int mVideoHeight = 0;
    /**
     * sourceType from the last setDataSource(String, int, int) call; reset sets it back to 0.
     */
    private int mMediaSourceType = 0;
    private Surface mSurface = null;
    private SurfaceHolder mSurfaceHolder = null;
    /**
     * Created by setWakeMode and null until then; while it is null, stayAwake only updates the
     * keep-screen-on flag.
     */
    private PowerManager.WakeLock mWakeLock = null;
    /**
     * Written only by stayAwake: true after start, false after pause, stop, reset, release or an
     * error event. updateSurfaceScreenOn combines it with mScreenOnWhilePlaying.
     */
    private boolean mStayAwake = false;
    private boolean mScreenOnWhilePlaying = false;
    /**
     * The handler reads these listener fields on its own thread when each event is handled, and
     * passes mMediaPlayer to them rather than this object.
     */
    MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = null;
    MediaPlayer.OnCompletionListener mOnCompletionListener = null;
    MediaPlayer.OnErrorListener mOnErrorListener = null;
    MediaPlayer.OnInfoListener mOnInfoListener = null;
    MediaPlayer.OnPreparedListener mOnPreparedListener = null;
    MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = null;
    MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = null;
    private MediaPlayer.OnTimedTextListener mOnTimedTextListener = null;

    /**
     * The handler is bound to the calling thread's Looper, so every listener runs on that thread.
     * A thread with no Looper falls back to the main Looper. native_setup is a JNI method, so the
     * libraries must already be loaded, for example by loadMediaLibrary, or it throws
     * UnsatisfiedLinkError.
     */
    public PrivateMediaPlayer(MediaPlayer mp, int maxCacheTime, int reconnectNum,
                              int overseasFlag, String userAgent, boolean flag, String appName) {
        mMediaPlayer = mp;
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        mediaPlayerCallbackHandler = new PrivateMediaPlayerHandler(this, looper);
        // Only a WeakReference reaches the native side. Events that arrive after this object has
        // been collected are dropped in postEventFromNative.
        native_setup(new WeakReference(this), maxCacheTime, reconnectNum, overseasFlag, userAgent, flag, appName);
        currentPlayState = IDLE;
    }

    /**
     * Loads anim_util (only when hasLoadMediaStreamer is true), ffmpeg_pptv, MediaStreamer (same
     * condition) and SLKMediaPlayer, then calls native_init. Any load failure propagates as an
     * error, so native_init and the static flag are skipped.
     */
    public static void loadMediaLibrary(String libPath, OnNativeCrashListener listener, boolean hasLoadMediaStreamer) {
        String libFfmpeg_so = null;
        String libSLKMPlayer_so = null;
        String libMediaStreamer_so = null;
        String libAnimUtil_so = null;
        // With a non-empty libPath, each library is first tried as a file in that directory. With
        // a null or empty path, every library comes from the app's default path, and anim_util is
        // loaded after ffmpeg_pptv instead of before it.
        if (libPath != null && !libPath.isEmpty()) {
            // Chooses whether a separator is needed. For example, "/data/libs/" gives
            // "/data/libs/libffmpeg_pptv.so", and "/data/libs" gets "/" added to give the same
            // path.
            String last = libPath.substring(libPath.length() - 1);
            if (last.equals("/")) {
                libAnimUtil_so = libPath + "libanim_util.so";
                libFfmpeg_so = libPath + "libffmpeg_pptv.so";
                libMediaStreamer_so = libPath + "libMediaStreamer.so";
                libSLKMPlayer_so = libPath + "libSLKMediaPlayer.so";
            } else {
                libAnimUtil_so = libPath + "/libanim_util.so";
                libFfmpeg_so = libPath + "/libffmpeg_pptv.so";
                libMediaStreamer_so = libPath + "/libMediaStreamer.so";
                libSLKMPlayer_so = libPath + "/libSLKMediaPlayer.so";
            }

            File animUtilSo;
            if (hasLoadMediaStreamer) {
                animUtilSo = new File(libAnimUtil_so);
                // The absolute path is used only if the file exists, is a regular file, and is or
                // can be made executable. Otherwise System.loadLibrary maps the short name, such
                // as "anim_util", to libanim_util.so on the default library path.
                if (animUtilSo.exists() && animUtilSo.isFile() && (animUtilSo.canExecute() || animUtilSo.setExecutable(true))) {
                    System.load(libAnimUtil_so);
                } else {
                    System.loadLibrary("anim_util");
                }
            }

            animUtilSo = new File(libFfmpeg_so);
            if (animUtilSo.exists() && animUtilSo.isFile() && (animUtilSo.canExecute() || animUtilSo.setExecutable(true))) {
                System.load(libFfmpeg_so);
            } else {
                System.loadLibrary("ffmpeg_pptv");
            }

            if (hasLoadMediaStreamer) {
                animUtilSo = new File(libMediaStreamer_so);
                if (animUtilSo.exists() && animUtilSo.isFile() && (animUtilSo.canExecute() || animUtilSo.setExecutable(true))) {
                    System.load(libMediaStreamer_so);
                } else {
                    System.loadLibrary("MediaStreamer");
                }
            }

            animUtilSo = new File(libSLKMPlayer_so);
            if (animUtilSo.exists() && animUtilSo.isFile() && (animUtilSo.canExecute() || animUtilSo.setExecutable(true))) {
                System.load(libSLKMPlayer_so);
            } else {
                System.loadLibrary("SLKMediaPlayer");
            }

            // Reached only after every load above has returned normally.
            PrivateMediaPlayer.hasLoadMediaStreamer = hasLoadMediaStreamer;
            if (hasLoadMediaStreamer) {
                Log.d(TAG, "Has Load MediaStreamer");
            }

            native_init();
        } else {
            System.loadLibrary("ffmpeg_pptv");
            if (hasLoadMediaStreamer) {
                System.loadLibrary("anim_util");
                System.loadLibrary("MediaStreamer");
            }
            System.loadLibrary("SLKMediaPlayer");
            PrivateMediaPlayer.hasLoadMediaStreamer = hasLoadMediaStreamer;
            native_init();
        }
    }

    /**
     * Turns an event into a Message for the player's handler, so listeners run on the handler's
     * Looper and not on the thread that raised the event. weakThiz is the WeakReference passed to
     * native_setup.
     */
    private static void postEventFromNative(Object weakThiz, int what, int arg1, int arg2, Object obj) {
        PrivateMediaPlayer player = (PrivateMediaPlayer) ((WeakReference) weakThiz).get();
        if (player != null && player.mediaPlayerCallbackHandler != null) {
            // what is one of the CALLBACK_ codes. handleMessage reads arg1 and arg2 as the error
            // or info codes, the buffering value, or the new width and height.
            player.mediaPlayerCallbackHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
        }
    }

    /**
     * Derives the recording settings from the current video size. The longer side is scaled to 640
     * and the other side scaled in proportion, then rounded up to an even number. For example,
     * 1920x1080 gives 640x360 and portrait 720x1280 gives 360x640. Audio and video are both on,
     * with frame rate 25 and maxInterval 5000.
     */
    @Override
    public void accurateRecordStart(String recordPath) {
        if (!hasLoadMediaStreamer) {
            Log.d(TAG, "Has not Load MediaStreamer");
            return;
        } else if (recordPath == null) {
            Log.w(TAG, "accurateRecordStart : publishUrl is null");
            return;
        }

        // Every state except END is accepted, including IDLE and STOPPED.
        if (this.currentPlayState != END) {
            int videoWidth;
            int videoHeight;
            // With no size known, the defaults 640 and 640*9/16 = 360 are written into the fields
            // themselves. Later calls also see 640x360 until a size event arrives or prepare,
            // stop, reset or release clears them.
            if (mVideoWidth == 0 || mVideoHeight == 0) {
                mVideoWidth = ACCURATE_RECORD_MAX_VIDEO_SIDE;
                mVideoHeight = mVideoWidth * 9 / 16;
            }

            if (mVideoWidth >= mVideoHeight) {
                videoWidth = ACCURATE_RECORD_MAX_VIDEO_SIDE;
                // Integer division truncates, then odd results are bumped up by one. For example,
                // 1000x562 gives 640*562/1000 = 359, which becomes 360.
                videoHeight = ACCURATE_RECORD_MAX_VIDEO_SIDE * mVideoHeight / mVideoWidth;
                if (videoHeight % 2 != 0) {
                    videoHeight += 1;
                }
            } else {
                videoHeight = ACCURATE_RECORD_MAX_VIDEO_SIDE;
                videoWidth = ACCURATE_RECORD_MAX_VIDEO_SIDE * mVideoWidth / mVideoHeight;
                if (videoWidth % 2 != 0) {
                    videoWidth += 1;
                }
            }

            // For example, 640x360 gives 230400 * 3.75 / 1000 = 864.
            int bps = (int) (videoWidth * videoHeight * 3.75f / 1000);
            native_accurateRecordStart(recordPath, true, true, videoWidth, videoHeight, bps, 25, 5000);
        }
    }

    /**
     * Passes every parameter through unchanged, with the same library, null and END guards as the
     * one-argument form.
     */
    @Override
    public void accurateRecordStart(String publishUrl, boolean recordAudio, boolean recordVideo, int width, int height, int bitRate, int frameRate, int maxInterval) {
        if (!hasLoadMediaStreamer) {
            Log.d(TAG, "Has not Load MediaStreamer");
            return;
        } else if (publishUrl == null) {
            Log.w(TAG, "accurateRecordStart : publishUrl is null");
            return;
        }

        if (this.currentPlayState != END) {
            native_accurateRecordStart(publishUrl, recordAudio, recordVideo, width, height, bitRate, frameRate, maxInterval);
        }
    }

    /**
     * Does nothing if the streamer library was not loaded or the player was released.
     */
    @Override
    public void accurateRecordStop(boolean isCancel) {
        if (hasLoadMediaStreamer) {
            if (currentPlayState != END) {
                native_accurateRecordStop(isCancel);
            }
        }
    }

    /**
     * This and the other two backward-record methods are allowed only in PREPARED, STARTED or
     * PAUSED, and throw in every other state.
     */
    @Override
    public void backWardForWardRecordEndAsync(String outputPath) throws IllegalStateException {
        if (this.currentPlayState == STARTED || this.currentPlayState == PAUSED || this.currentPlayState == PREPARED) {
            native_backWardForWardRecordEndAsync(outputPath);
        } else {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        }
    }

    @Override
    public void backWardForWardRecordStart() throws IllegalStateException {
        if (this.currentPlayState == STARTED || this.currentPlayState == PAUSED || this.currentPlayState == PREPARED) {
            native_backWardForWardRecordStart();
        } else {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        }
    }

    @Override
    public void backWardRecordAsync(String outputPath) throws IllegalStateException {
        if (this.currentPlayState == STARTED || this.currentPlayState == PAUSED || this.currentPlayState == PREPARED) {
            native_backWardRecordAsync(outputPath);
        } else {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        }
    }

    /**
     * Throws in IDLE, INITIALIZED, END and UNKNOWN; accepts every other state.
     */
    @Override
    public void enableRender(boolean enableRender) throws IllegalStateException {
        if (this.currentPlayState != STARTED && this.currentPlayState != PAUSED && this.currentPlayState != PREPARED
                && this.currentPlayState != PREPARING && this.currentPlayState != STOPPED && this.currentPlayState != ERROR) {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        }
        // Allowed but ignored while stopped or in error
        if (this.currentPlayState != STOPPED && this.currentPlayState != ERROR) {
            native_enableRender(enableRender);
        }
    }

    /**
     * This and the three size and duration getters return 0 outside PREPARED, STARTED and PAUSED
     * instead of throwing, so 0 can also mean "not available yet".
     */
    @Override
    public int getCurrentPosition() {
        if (this.currentPlayState != PREPARED && this.currentPlayState != STARTED && this.currentPlayState != PAUSED) {
            return 0;
        } else {
            return native_getCurrentPosition();
        }
    }

    @Override
    public int getDuration() {
        if (this.currentPlayState != PREPARED && this.currentPlayState != STARTED && this.currentPlayState != PAUSED) {
            return 0;
        } else {
            return native_getDuration();
        }
    }

    @Override
    public int getVideoHeight() {
        if (this.currentPlayState != PREPARED && this.currentPlayState != STARTED && this.currentPlayState != PAUSED) {
            return 0;
        } else {
            return native_getVideoHeight();
        }
    }

    @Override
    public int getVideoWidth() {
        if (this.currentPlayState != PREPARED && this.currentPlayState != STARTED && this.currentPlayState != PAUSED) {
            return 0;
        } else {
            return native_getVideoWidth();
        }
    }

    @Override
    public void grabDisplayShot(String imagePath) {
        if (imagePath != null && this.currentPlayState != END) {
            native_grabDisplayShot(imagePath);
        }
    }

    /**
     * Based only on the Java state: true from start() until pause, stop, reset, release or an
     * error event. A PLAYBACK_COMPLETE event does not change the state.
     */
    @Override
    public boolean isPlaying() throws IllegalStateException {
        return this.currentPlayState == STARTED;
    }

    /**
     * Acts only in STARTED; every other state returns silently. The wake lock is released before
     * the state becomes PAUSED.
     */
    @Override
    public void pause() throws IllegalStateException {
        if (this.currentPlayState != PAUSED && this.currentPlayState == STARTED) {
            this.native_pause();
            this.stayAwake(false);
            this.currentPlayState = PAUSED;
        }
    }

    /**
     * Blocks in native_prepare. If that call throws, the state stays PREPARING, because PREPARED
     * is set only after it returns.
     */
    @Override
    public void prepare() throws IOException, IllegalStateException {
        Log.v(TAG, "prepare");
        if (this.currentPlayState != INITIALIZED && this.currentPlayState != STOPPED && this.currentPlayState != ERROR) {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        } else {
            this.currentPlayState = PREPARING;
            this.mVideoWidth = 0;
            this.mVideoHeight = 0;
            this.native_prepare();
            this.currentPlayState = PREPARED;
        }
    }

    /**
     * Returns with the state still PREPARING. The handler later sets PREPARED on the PREPARED
     * event or ERROR on an error event.
     */
    @Override
    public void prepareAsync() throws IllegalStateException {
        Log.v(TAG, "prepareAsync");
        if (this.currentPlayState != INITIALIZED && this.currentPlayState != STOPPED && this.currentPlayState != ERROR) {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        } else {
            this.currentPlayState = PREPARING;
            this.mVideoWidth = 0;
            this.mVideoHeight = 0;
            this.native_prepareAsync();
        }
    }

    /**
     * Same state rule and transition as prepareAsync, with startPos passed to the native side.
     */
    @Override
    public void prepareAsyncWithStartPos(int startPos) throws IllegalStateException {
        Log.v(TAG, "prepareAsyncWithStartPos");
        if (this.currentPlayState != INITIALIZED && this.currentPlayState != STOPPED && this.currentPlayState != ERROR) {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        } else {
            this.currentPlayState = PREPARING;
            this.native_prepareAsyncWithStartPos(startPos);
        }
    }

    /**
     * Calling it again does nothing, and END is final: setDataSource, prepare and reset all refuse
     * or skip END. native_stop(0) is called only in states where the native side was preparing or
     * had been prepared.
     */
    @Override
    public void release() {
        if (this.currentPlayState != END) {
            this.stayAwake(false);
            if (this.currentPlayState == PREPARING || this.currentPlayState == PREPARED || this.currentPlayState == STARTED || this.currentPlayState == PAUSED || this.currentPlayState == ERROR) {
                native_stop(0);
            }

            this.mVideoWidth = 0;
            this.mVideoHeight = 0;
            this.native_finalize();
            // Drops events already queued, so no listener runs for them after release.
            this.mediaPlayerCallbackHandler.removeCallbacksAndMessages(null);
            if (this.mWakeLock != null) {
                if (this.mWakeLock.isHeld()) {
                    this.mWakeLock.release();
                }

                this.mWakeLock = null;
            }

            this.mOnPreparedListener = null;
            this.mOnBufferingUpdateListener = null;
            this.mOnCompletionListener = null;
            this.mOnSeekCompleteListener = null;
            this.mOnErrorListener = null;
            this.mOnInfoListener = null;
            this.mOnVideoSizeChangedListener = null;
            this.mSurface = null;
            this.mSurfaceHolder = null;
            this.currentPlayState = END;
        }
    }

    /**
     * Does nothing in IDLE or END. In every other state it goes back to IDLE, so a new
     * setDataSource is accepted.
     */
    @Override
    public void reset() {
        if (this.currentPlayState != END && this.currentPlayState != IDLE) {
            this.native_reset();
            this.mVideoWidth = 0;
            this.mVideoHeight = 0;
            this.stayAwake(false);
            this.mSurface = null;
            this.mSurfaceHolder = null;
            this.mMediaSourceType = 0;
            this.currentPlayState = IDLE;
        }
    }

    /**
     * Only calls native_resizeSurface, and only while not released.
     */
    @Override
    public void resizeDisplay(SurfaceHolder surfaceHolder) {
        if (this.currentPlayState != END) {
            native_resizeSurface();
        }
    }

    @Override
    public void resizeSurface(Surface surface) {
        if (this.currentPlayState != END) {
            this.native_resizeSurface();
        }
    }

    /**
     * Allowed in PREPARED, STARTED and PAUSED. Any completion notice arrives as a SEEK_COMPLETE
     * event on the handler.
     */
    @Override
    public void seekTo(int msec) throws IllegalStateException {
        if (this.currentPlayState != PAUSED && this.currentPlayState != STARTED && this.currentPlayState != PREPARED) {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        } else {
            native_seekTo(msec);
        }
    }

    @Override
    public void seekToSource(int sourceIndex) throws IllegalStateException {
        if (this.currentPlayState != PAUSED && this.currentPlayState != STARTED && this.currentPlayState != PREPARED) {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        } else {
            native_seekToSource(sourceIndex);
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri, int sourceType, int param) throws IllegalStateException, IOException, IllegalArgumentException, SecurityException {
        this.setDataSource(uri.getPath(), sourceType, param);
    }

    /**
     * Accepted only in IDLE, STOPPED or ERROR. The state becomes INITIALIZED only if the native
     * call returns normally.
     */
    @Override
    public void setDataSource(String path, int sourceType, int param) throws IllegalStateException, IOException, IllegalArgumentException, SecurityException {
        if (this.currentPlayState != IDLE && this.currentPlayState != STOPPED && this.currentPlayState != ERROR) {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        } else {
            native_setDataSource(path, sourceType, param);
            this.currentPlayState = INITIALIZED;
            this.mMediaSourceType = sourceType;
        }
    }

    /**
     * Keeps the holder so updateSurfaceScreenOn can set keep-screen-on. A null holder passes a
     * null surface to the native side.
     */
    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (this.currentPlayState != END) {
            this.mSurfaceHolder = surfaceHolder;
            if (surfaceHolder != null) {
                this.mSurface = surfaceHolder.getSurface();
            } else {
                this.mSurface = null;
            }

            native_setSurface(mSurface);
            this.updateSurfaceScreenOn();
        }
    }

    @Override
    public void setGPUImageFilter(int filterType, String glslFilePath) {
        if (this.currentPlayState != END) {
            native_setGPUImageFilter(filterType, glslFilePath);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        if (this.currentPlayState != END) {
            native_setLooping(isLooping);
        }
    }

    /**
     * Same state rule as setDataSource: IDLE, STOPPED or ERROR, and INITIALIZED after the native
     * call returns.
     */
    @Override
    public void setMultiDataSource(MediaSource[] sources, int param) throws IllegalStateException, IOException, IllegalArgumentException, SecurityException {
        if (this.currentPlayState != IDLE && this.currentPlayState != STOPPED && this.currentPlayState != ERROR) {
            throw new IllegalStateException("Error State: " + this.currentPlayState);
        } else {
            native_setMultiDataSource(sources, param);
            this.currentPlayState = INITIALIZED;
        }
    }

    /**
     * This and the other listener setters only store the listener; passing null stops that
     * callback.
     */
    @Override
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        this.mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        this.mOnInfoListener = listener;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.mOnPreparedListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        this.mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnTimedTextListener(MediaPlayer.OnTimedTextListener listener) {
        this.mOnTimedTextListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        this.mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setPlayRate(float playRate) {
        if (this.currentPlayState != END) {
            native_setPlayRate(playRate);
        }
    }

    /**
     * Acts only when the value changes. It takes effect through updateSurfaceScreenOn, which needs
     * a SurfaceHolder; with setSurface alone, the flag is stored but nothing is applied.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        if (this.mScreenOnWhilePlaying != screenOn) {
            if (screenOn && this.mSurfaceHolder == null) {
                Log.w(TAG, "setScreenOnWhilePlaying(true) is ineffective without a SurfaceHolder");
            }

            this.mScreenOnWhilePlaying = screenOn;
            this.updateSurfaceScreenOn();
        }
    }

    /**
     * Leaves mSurfaceHolder as it is, so keep-screen-on still goes through any holder set earlier
     * by setDisplay.
     */
    @Override
    public void setSurface(Surface surface) {
        if (this.currentPlayState != END) {
            this.mSurface = surface;
            native_setSurface(mSurface);
            this.updateSurfaceScreenOn();
        }
    }

    @Override
    public void setVideoRotationMode(int degree) {
        if (this.currentPlayState != END) {
            native_setVideoRotationMode(degree);
        }
    }

    @Override
    public void setVideoScaleRate(float playRate) {
        if (this.currentPlayState != END) {
            native_setVideoScaleRate(playRate);
        }
    }

    @Override
    public void setVideoScalingMode(int fillRatio) {
        if (this.currentPlayState != END) {
            native_setVideoScalingMode(fillRatio);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (this.currentPlayState != END) {
            native_setVolume(volume);
        }
    }

    /**
     * Replaces any existing lock. If the old lock was held, the new one is acquired, so the held
     * state carries over. victoriaSecret is ORed with ON_AFTER_RELEASE as the wake-lock level and
     * flags.
     */
    @Override
    public void setWakeMode(Context context, int victoriaSecret) {
        boolean isHeldWakeLock = false;
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                isHeldWakeLock = true;
                mWakeLock.release();
            }

            mWakeLock = null;
        }

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.ON_AFTER_RELEASE | victoriaSecret, MediaPlayer.class.getName());
        // Not reference-counted, so one release() frees the lock however many times acquire() ran.
        mWakeLock.setReferenceCounted(false);
        if (isHeldWakeLock) {
            mWakeLock.acquire();
        }
    }

    /**
     * Does nothing if already STARTED. From PREPARED or PAUSED it takes the wake lock before
     * native_start; any other state throws.
     */
    @Override
    public void start() throws IllegalStateException {
        if (this.currentPlayState != STARTED) {
            if (this.currentPlayState != PREPARED && this.currentPlayState != PAUSED) {
                throw new IllegalStateException("Error State: " + this.currentPlayState);
            } else {
                this.stayAwake(true);
                this.native_start();
                this.currentPlayState = STARTED;
            }
        }
    }

    /**
     * Does nothing if already STOPPED. isSync becomes 1 or 0 for native_stop. Afterwards prepare
     * or setDataSource is accepted again.
     */
    @Override
    public void stop(boolean isSync) throws IllegalStateException {
        if (this.currentPlayState != STOPPED) {
            if (this.currentPlayState != PREPARING && this.currentPlayState != PREPARED && this.currentPlayState != STARTED && this.currentPlayState != PAUSED && this.currentPlayState != ERROR) {
                throw new IllegalStateException("Error State: " + this.currentPlayState);
            } else {
                if (isSync) {
                    native_stop(1);
                } else {
                    native_stop(0);
                }

                this.mVideoWidth = 0;
                this.mVideoHeight = 0;
                this.stayAwake(false);
                this.currentPlayState = STOPPED;
            }
        }
    }

    /**
     * JNI methods bound to the libraries loaded by loadMediaLibrary; calling one before they are
     * loaded throws UnsatisfiedLinkError.
     */
    private native void native_prepare();

    private native void native_prepareAsync();

    private native void native_prepareAsyncWithStartPos(int startPos);

    private native void native_start();

    private native void native_stop(int isSync);

    private native void native_reset();

    private native void native_setDataSource(String url, int sourceType, int param);

    private native void native_setMultiDataSource(MediaSource[] sources, int param);

    private native void native_setSurface(Surface surface);

    private native void native_setLooping(boolean isLooping);

    private native void native_setVolume(float volume);

    private native void native_setVideoScalingMode(int mode);

    private native void native_setVideoRotationMode(int degree);

    private native void native_setVideoScaleRate(float scaleRate);

    private native void native_setPlayRate(float playRate);

    private native int native_getCurrentPosition();

    private native int native_getDuration();

    private native int native_getVideoWidth();

    private native int native_getVideoHeight();

    private native void native_seekTo(int msec);

    private native void native_seekToSource(int sourceIndex);

    private native void native_pause();

    private native void native_resizeSurface();

    private native void native_grabDisplayShot(String path);

    private native void native_enableRender(boolean isEnable);

    private native void native_backWardRecordAsync(String path);

    private native void native_backWardForWardRecordStart();

    private native void native_backWardForWardRecordEndAsync(String path);

    private native void native_accurateRecordStart(String path, boolean isOpenAudio, boolean isOpenVideo, int width, int height, int bitrate, int frameRate, int maxInterval);

    private native void native_accurateRecordStop(boolean isCancel);

    private native int native_setGPUImageFilter(int filterType, String glslFilePath);

    /**
     * Called at the end of each loadMediaLibrary call, after all loads have succeeded.
     */
    private static final native void native_init();

    private final native void native_setup(Object object, int maxCachedTimeMs, int reconnectLimitCount, int overseasFlag, String userAgent, boolean flag, String appName);

    private final native void native_finalize();

    /**
     * Package-visible so the handler can call it on error. It acquires or releases only when the
     * lock's held state differs from the request, then refreshes keep-screen-on.
     */
    final void stayAwake(boolean awake) {
        if (this.mWakeLock != null) {
            if (awake && !this.mWakeLock.isHeld()) {
                this.mWakeLock.acquire();
            } else if (!awake && this.mWakeLock.isHeld()) {
                this.mWakeLock.release();
            }
        }

        this.mStayAwake = awake;
        this.updateSurfaceScreenOn();
    }

    /**
     * The screen stays on only when a holder is set and both flags are true. For example, after
     * pause() mStayAwake is false, so this calls setKeepScreenOn(false).
     */
    private void updateSurfaceScreenOn() {
        if (this.mSurfaceHolder != null) {
            this.mSurfaceHolder.setKeepScreenOn(this.mScreenOnWhilePlaying && this.mStayAwake);
        }
    }
}
