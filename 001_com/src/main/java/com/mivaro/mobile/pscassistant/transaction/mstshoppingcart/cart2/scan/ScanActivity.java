/*
 * An abstract scanning screen that turns camera decodes or a typed code into a list of codes
 * handed to a subclass. onCreate reads the mode extras, builds the subclass presenter, initialises
 * CameraManager and probes camera access. onResume opens the camera at once if the preview surface
 * already exists; otherwise surfaceCreated opens it. Opening the camera creates a CaptureHandler,
 * which delivers results to handleDecode. The mode flags there accept a code, reject it with an
 * alert, or store it and restart the preview. onPause quits and drops the handler, so
 * restartPreview and getHandler do nothing or return null until the camera is reopened.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.scan;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.InactivityTimer;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.ScanPresenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.dialog.CouponInputDialog;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.dialog.CouponInputListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Scan Base Activity
 *
 */
public abstract class ScanActivity<T extends ScanPresenter> extends SuningActivity implements SurfaceHolder.Callback, CaptureCallback {

    /**
     * True only between surfaceCreated and surfaceDestroyed; onResume uses it to choose between
     * opening the camera now and waiting for the surface callback.
     */
    private boolean surfaceReady;
    
    private ViewfinderView viewfinderView;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Created by initCamera and set to null in onPause, so each resume builds a new handler.
     */
    public CaptureHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;

    protected RelativeLayout rootLayout;
    private TextView qrTextView;
    private TextView flashTextView;
    private TextView manualInputView;
    public SurfaceHolder surfaceHolder;
    private String characterSet;
    /**
     * Any non-empty value puts handleDecode into QR-only mode; only the exact value "QR" also
     * changes the hint text.
     */
    private String qrFlag;
    /**
     * Codes collect here across decodes and are not cleared after being reported, so a later
     * decode passes earlier codes again; only manual input clears the list first.
     */
    protected ArrayList<String> scannedCodes = new ArrayList<String>();
    protected T presenter;
    /**** 单号扫描连续扫描标志。yes:连续扫描 no：非连续扫描**/
    private String continuity = "no";
    /**
     * Reset to null on every resume and handed unchanged to the CaptureHandler constructor.
     */
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * Set to false when the startup probe fails; the flash toggle then shows the permission alert
     * instead of touching the camera.
     */
    private boolean cameraPermitted = true;
    /**
     * Local record of the flash state, flipped after each toggle so the next tap chooses the
     * opposite CameraManager call.
     */
    private boolean flashOn = false;
    /**
     * Makes the frame and hint-margin layout in onWindowFocusChanged run only on the first focus
     * gain.
     */
    private boolean needsLayout = true;
    /**
     * Applied to both left and right channels of the beep player.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        // 连续扫描 yes:连续扫描 no:非连续扫描
        continuity = getIntent().getStringExtra("continuity");
        // Read once here; handleDecode and initViews test it later.
        qrFlag = getIntent().getStringExtra("QR_flag");

        // A subclass may return null, so every presenter call is guarded.
        presenter = createScanPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }

        // Initialised before onResume, onPause and the flash toggle reach it through
        // CameraManager.get().
        CameraManager.init(getApplicationContext());
        surfaceReady = false;
        inactivityTimer = new InactivityTimer(this);

        initViews();
        // The probe opens and releases the camera before the preview needs it. On failure only an
        // alert is shown; the screen stays open.
        if (!isCameraAvailable()) {
            cameraPermitted = false;
            displayAlertMessag("您还没有打开相机权限，打开相机权限才能扫描哦！", "知道了");
        }
    }

    /**
     * Probes access by opening the default camera and writing its own parameters back. Any
     * exception, such as denied permission or a camera already in use, gives false. A camera that
     * did open is released either way, so the probe never keeps the device.
     */
    public boolean isCameraAvailable() {
        boolean available = true;
        Camera camera = null;
        try {
            camera = Camera.open();
            android.hardware.Camera.Parameters param = camera
                    .getParameters();
            camera.setParameters(param);
        } catch (Exception error) {
            // 没有权限则返回false
            available = false;
        }
        if (camera != null) {
            camera.release();
        }

        return available;
    }

    @Override
    public void onResume() {
        super.onResume();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scan_preview_view);
        surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera can open now; otherwise the registered
        // callback opens it in surfaceCreated.
        if (surfaceReady)
            initCamera(surfaceHolder);
        else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep plays only in normal ringer mode; silent and vibrate modes suppress it, while
        // vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Builds the player only on the first resume where beeping is allowed; later resumes reuse
        // it.
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Quitting and dropping the handler stops decode messages before the camera is closed; the
        // next initCamera builds a fresh handler.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().closeCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        // Called once, after the base class has torn down and the presenter has been released.
        inactivityTimer.shutdown();
    }

    /**
     * May return null; see onCreate.
     */
    protected abstract T createScanPresenter();

    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.scan_root_view);

        qrTextView = (TextView) findViewById(R.id.scan_tv_QRtext);
        if ("QR".equals(qrFlag)) {
            qrTextView.setText("请顾客出示优惠券，对准二维码即可自动扫描");
        }

        viewfinderView = (ViewfinderView) findViewById(R.id.scan_viewfinder_view);
        SuningLog.d(TAG, "initView() ");
        findViewById(R.id.capture_back_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent("点击返回", "1050201");
                finish();
            }
        });

        manualInputView = (TextView) findViewById(R.id.input_manual);
        manualInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent("点击切换手动输入", "1081101");
                // A typed code that is not empty replaces the collected list with itself and is
                // reported through onCodeScanned, not onCodesScanned.
                CouponInputDialog dialog = new CouponInputDialog().setTitle("输入券号码");
                dialog.setListener(new CouponInputListener() {
                    @Override
                    public void onInputConfirmed(String couponNo) {
                        if (!TextUtils.isEmpty(couponNo)) {
                            scannedCodes.clear();
                            scannedCodes.add(couponNo);
                            onCodeScanned(couponNo);
                        }
                    }
                });
                dialog.show(getFragmentManager());
            }
        });

        flashTextView = (TextView) findViewById(R.id.enable_flash_content);
        findViewById(R.id.enable_flash_content).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SuningLog.d(TAG, "initView onClick() " + flashTextView.isSelected());
                        if (!cameraPermitted) {
                            displayAlertMessag("您还没有打开相机权限，打开相机权限才能扫描哦！", "知道了");
                            return;
                        }
                        // Without camera permission the return above keeps this from being
                        // reached. Otherwise the current local state decides whether to turn the
                        // flash on or off.
                        if (flashOn) {
                            CameraManager.get().turnOffFlash();
                        } else {
                            CameraManager.get().turnOnFlash();
                        }
                        flashOn = !flashOn;
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The framing rectangle is only known after layout, so the first focus gain is used to
        // size it and place the hint text.
        if (hasFocus && needsLayout) {
            if (viewfinderView != null)
                viewfinderView.initFrame();
            adjustQrTextMargin();
            needsLayout = false;
        }
    }

    /**
     * Places the hint text just above the viewfinder frame: top margin = frame top − status bar
     * height − 20dp. For example, density 3, frame top 600px and status bar 72px give 600 − 72 −
     * 60 = 468px. With no frame it falls back to half the screen height.
     */
    private void adjustQrTextMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) qrTextView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int margin = (int) (getResources().getDisplayMetrics().density * 20);
        int statusBarHeight = getStatusBarHeight();
        Rect viewfinderRect = viewfinderView.getFramingRect();
        if (viewfinderRect != null) {
            layoutParams.topMargin = viewfinderRect.top - statusBarHeight - margin;
        } else {
            layoutParams.topMargin = getScreenHeight() / 2;
        }
        qrTextView.setLayoutParams(layoutParams);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own status-bar dimension and returns 0 when the resource is
        // absent.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * A valid barcode has been found, so give an indication of success and
     * show the results.
     *
     * @param rawResult The contents of the barcode.
     */
    @Override
    public void handleDecode(Result rawResult, Bitmap bitmap) {
        StatisticsToolsUtil.setClickEvent("扫码识别", "1050101");
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String result = rawResult.getText();
        String type = rawResult.getBarcodeFormat().toString();
        // Decision table. With qrFlag set, QR codes are accepted and any other format shows an
        // alert whose button restarts the preview. With qrFlag empty, QR codes get that alert and
        // all other formats are accepted.
        if (!TextUtils.isEmpty(qrFlag)) {
            if ("QR_CODE".equals(type)) {
                if (!TextUtils.isEmpty(result)) {
                    SuningLog.e(TAG, "handleDecode: " + result);
                    // Reported together with any codes collected earlier.
                    scannedCodes.add(result);
                    onCodesScanned(scannedCodes);
                }
            } else
                displayAlertMessag("请使用二维码扫描", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        restartPreview();
                    }
                });
        } else {
            if ("QR_CODE".equals(type)) {
                displayAlertMessag("暂不支持二维码扫描，请使用条形码扫描", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        restartPreview();
                    }
                });
            } else {
                if (!TextUtils.isEmpty(result)) {
                    // In continuous mode a barcode is stored but not reported; the preview
                    // simply restarts. Only the exact value "yes" selects this mode; a missing
                    // extra leaves continuity null, which behaves as "no".
                    if ("yes".equals(continuity)) {
                        scannedCodes.add(result);
                        restartPreview();
                    } else {
                        // The list passed on includes any codes gathered before, in the order they
                        // were added.
                        scannedCodes.add(result);
                        onCodesScanned(scannedCodes);
                    }
                }
            }
        }
    }

    /**
     * 初始化相机
     *
     * @param surfaceHolder SurfaceHolder
     */
    public void initCamera(SurfaceHolder surfaceHolder) {
        // If opening fails, no handler is created and so no decoding runs until a later resume or
        // surface callback retries.
        try {
            CameraManager.get().openCamera(surfaceHolder);
        } catch (Exception e) {
            return;
        }
        // An existing handler is kept, so repeated calls while running do not start a second
        // decode loop.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a second open when the callback fires while already marked ready.
        if (!surfaceReady) {
            surfaceReady = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume will wait for surfaceCreated instead of opening the camera directly.
        surfaceReady = false;
    }

    /**
     * Receives the single typed code from the manual-input dialog.
     */
    protected abstract void onCodeScanned(String code);

    /**
     * Receives the shared scannedCodes list itself, so any change a subclass makes to it affects
     * later decodes.
     */
    protected abstract void onCodesScanned(List<String> codes);

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        // Null while paused, or when the camera failed to open.
        return captureHandler;
    }

    @Override
    public void drawViewfinder() {
        // Forwards the redraw request from the capture side to the viewfinder.
        viewfinderView.drawViewfinder();

    }

    private void initBeepSound() {
        // Runs only when beeping is allowed and no player exists yet.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                // The raw resource is read through its descriptor with offset and length. The
                // descriptor is closed right after the data source is set.
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // Prepared synchronously so start() can play at once on the first decode.
                mediaPlayer.prepare();
            } catch (IOException e) {
                // Without a player, playBeepAndVibrate skips the sound and still vibrates.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // A 200 ms pulse for each successful decode.
            vibrator.vibrate(200L);
        }
    }

    // **************外调方法********************//
    public void restartPreview() {
        // The restart is delayed by one second. It is dropped if the handler is null, for example
        // while paused.
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 1000L);
        }
    }

    @Override
    public String getPagerStatistics() {
        return "扫描页_105";
    }
}
