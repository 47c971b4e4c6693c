/*
 * Runs a camera barcode-scanning screen that subclasses finish by supplying a presenter and
 * handling the results. onCreate reads the continuity and QR_flag extras and builds the views.
 * After a one-time consent dialog it checks the camera permission. onResume opens the camera
 * either at once or when the preview surface is created, and initCamera then builds a
 * ScanNewActivityHandler that drives preview and decoding. Decoded text comes back through
 * handleDecode, which filters by mode and barcode format, appends to scanResults, and either
 * passes the list to handleScanResults or schedules a restart. onPause quits the handler and
 * closes the camera, so each resume builds a new handler.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.scan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.InactivityTimer;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.InputCodeDialog;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.OnConfirmListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 扫码Base  +Presenter
 *
 * @param <T> presenter 类型
 */
public abstract class NewScanActivity<T extends PayValidationCallback> extends SuningActivity implements SurfaceHolder.Callback, CaptureCallback {

    /**
     * Read by the PatchProxy checks that open most methods; when a check reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    /**
     * Created by initCamera, then quit and set to null in onPause, so it is null while paused;
     * getHandler and restartPreviewDelayed must allow for that.
     */
    public ScanNewActivityHandler scanHandler;
    private ViewfinderView viewfinderView;
    private String characterSet;
    private boolean vibrate;
    public SurfaceHolder surfaceHolder;
    private Vector<BarcodeFormat> decodeFormats;
    private TextView manualInputView;
    private boolean playBeep;
    /**
     * Collects decoded texts across scans for the life of this instance; only the manual-input
     * path clears it, and subclasses receive this same list.
     */
    protected ArrayList<String> scanResults = new ArrayList<>();

    /**
     * Replaced in onCreate by the "continuity" extra, which may be null; only the exact value
     * "yes" turns on continuous scanning.
     */
    private String continuity = "no";//连扫

    protected RelativeLayout rootLayout;

    protected T presenter;

    /**
     * Stays true unless the runtime check finds the camera permission missing; while false, the
     * flash toggle shows an alert instead of acting.
     */
    private boolean cameraPermitted = true;

    private TextView flashContent;
    /**
     * Tracks the torch state locally: it flips on each tap and is never read back from the camera.
     */
    private boolean flashOn = false;

    private TextView qrTextView;//选择二维码的时候使用

    /**
     * Any non-empty value switches handleDecode to QR-only mode; only the exact value "QR" also
     * changes the hint text.
     */
    private String qrFlag;

    private boolean firstFocus = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24542, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        continuity = getIntent().getStringExtra("continuity");
        qrFlag = getIntent().getStringExtra("QR_flag");
        // The subclass builds the presenter, which may be null, so attach and detach are both
        // guarded.
        presenter = createPresenter2();
        if (presenter != null) {
            presenter.attachView();
        }
        //初始化Camera管理
        CameraManager.init(getApplicationContext());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        initView2();

        // The consent dialog appears until the user confirms it once. Confirming stores the flag,
        // so later launches go straight to the permission check. The exit button closes the
        // screen.
        if (!SuningSP.getInstance().getPreferencesVal("newscanactivity_coupon_scan_camera", false)) {
            displayDialog(null, getString(R.string.camera_permission),
                    false, getString(R.string.app_dialog_exit), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24562, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            finish();
                        }
                    }, getString(R.string.pub_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24563, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            SuningSP.getInstance().putPreferencesVal("newscanactivity_coupon_scan_camera", true);
                            requestCameraPermission();
                        }
                    }, 3);
        } else {
            requestCameraPermission();
        }

    }

    /**
     * 针对6.0 以上及以上扫码过程中添加权限校验
     */
    private void requestCameraPermission() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24543, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The runtime permission is checked only on API 23 and above; below that, cameraPermitted
        // stays true. When the permission is missing, the system request is made only after the
        // user taps the alert's button.
        if ((ActivityCompat.checkSelfPermission(NewScanActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) && Build
                .VERSION.SDK_INT >= 23) {
            cameraPermitted = false;
            //提示提示权限
            displayAlertMessag("您还没有打开相机权限，打开相机权限才能扫描哦！", "知道了", new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24564, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ActivityCompat.requestPermissions(NewScanActivity.this, new String[]{Manifest.permission.CAMERA}, 1);

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 24544, new Class[]{int.class,
                String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // The request code is not checked. An empty or denied result closes the screen. A grant
        // only sets the flag and does not open the camera here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraPermitted = true;
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        // If the surface already exists, the camera opens now. Otherwise this activity registers
        // as a callback, and surfaceCreated opens the camera once the surface is ready.
        surfaceHolder = ((SurfaceView) findViewById(R.id.scan_preview_view)).getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Both values are passed to the handler constructor in initCamera and on to the decode
        // thread.
        decodeFormats = null;
        characterSet = null;

        // The beep plays only in normal ringer mode, so silent and vibrate modes mute it;
        // vibration is switched on regardless.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // quitSynchronously blocks until the decode thread ends. Nulling the field makes the next
        // initCamera build a new handler, which restarts preview. The camera is closed only after
        // decoding has stopped.
        if (scanHandler != null) {
            scanHandler.quitSynchronously();
            scanHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        inactivityTimer.shutdown();
    }

    /**
     * 初始化扫码页面的View
     */
    private void initView2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootLayout = (RelativeLayout) findViewById(R.id.scan_root_view);
        qrTextView = (TextView) findViewById(R.id.scan_tv_QRtext);
        // The default hint text from the layout stays in place unless the flag is exactly "QR".
        if ("QR".equals(qrFlag)) {
            qrTextView.setText("请顾客出示优惠券，对准二维码即可自动扫描");
        }
        viewfinderView = (ViewfinderView) findViewById(R.id.scan_viewfinder_view);
        SuningLog.d(TAG, "initView() ");
        findViewById(R.id.capture_back_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24565, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent("点击返回","1050201");
                finish();
            }
        });
        manualInputView = (TextView) findViewById(R.id.input_manual);
        manualInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24566, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent("点击切换手动输入", "1081101");
                InputCodeDialog.Builder builder = new InputCodeDialog.Builder().setTitle("输入券号码");
                builder.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm(String input) {
                        if (PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 24567, new Class[]{String.class}, Void
                                .TYPE).isSupported) {
                            return;
                        }
                        // An empty entry is ignored. A typed code first clears scanResults, so the
                        // list holds only that code, and it goes to handleManualInput rather than
                        // handleScanResults.
                        if (TextUtils.isEmpty(input)) {
                            return;
                        }
                        scanResults.clear();
                        scanResults.add(input);
                        handleManualInput(input);
                    }
                });
                builder.show(NewScanActivity.this.getFragmentManager());
            }
        });
        flashContent = (TextView) findViewById(R.id.enable_flash_content);
        findViewById(R.id.enable_flash_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24568, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                SuningLog.d(TAG, "initView onClick() " + flashContent.isSelected());
                // Toggling the torch without camera permission would reach a camera that was never
                // opened, so the toggle stops here with an alert.
                if (!cameraPermitted) {
                    displayAlertMessag("您还没有打开相机权限，打开相机权限才能扫描哦！", "知道了");
                    return;
                }
                if (flashOn) {
                    CameraManager.get().turnLightOff();
                } else {
                    CameraManager.get().turnLightOn();
                }
                flashOn = !flashOn;
            }
        });

    }

    /**
     * 首次获得焦点时重设扫码框和二维码提示的位置，之后不再设置
     *
     * @param hasFocus 窗口是否获得焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24552, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // The viewfinder and hint are positioned only on the first focus gain; clearing firstFocus
        // keeps later focus changes from moving them again.
        if (hasFocus && firstFocus) {
            //首次获得焦点时重设扫码框
            if (viewfinderView != null) {
                viewfinderView.setupViewfinder();
            }
            adjustQrTextMargin();
            firstFocus = false;
        }
    }

    /**
     * 设置二维码提示的 位置
     */
    private void adjustQrTextMargin() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24553, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) qrTextView.getLayoutParams();
        if (layoutParams == null) layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float density = getResources().getDisplayMetrics().density;
        // Gap is 20dp in pixels. Example: density 3 gives 60; with a status bar of 72 and a
        // framing rect top of 600, the hint's top margin becomes 600 - 72 - 60 = 468. With no
        // framing rect, it falls back to half the screen height.
        int devide = (int) (density * 20);
        int statusBarHeight = getStatusBarHeight();
        Rect rect = viewfinderView.getFramingRect();
        if (rect != null) {
            layoutParams.topMargin = rect.top - statusBarHeight - devide;
        } else {
            layoutParams.topMargin = getScreenHeight() / 2;
        }
        qrTextView.setLayoutParams(layoutParams);
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24554, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Looks up the platform's status_bar_height dimension by name; if the resource is not
        // found, the height counts as 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 扫码结束后,调用该方法,得到扫描结果Result和二维码的图片Bitmap
     * <p>
     * scanResults 是用来保存多次扫码的结果，在后边的功能中，比如需要返回扫码结果的集合<br>
     * 需要将scanResults重新赋值
     *
     * @param result  扫描结果Result
     * @param barcode 扫描得到的图片
     */
    @Override
    public void handleDecode(final Result result, Bitmap barcode) {
        if (PatchProxy.proxy(new Object[]{result, barcode}, this, changeQuickRedirect, false, 24555, new Class[]{Result.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }

        StatisticsToolsUtil.setClickEvent("扫码识别", "1050101");

        // The inactivity timer reset, beep and vibration happen before any filtering, so rejected
        // formats still count as activity and still give feedback.
        inactivityTimer.onActivity(); //重置倒计时
        playBeepAndVibrate(); //播放提示音并震动

        String resultContent = result.getText();
        // The BarcodeFormat enum's name, so a QR code yields "QR_CODE".
        String formatName = result.getBarcodeFormat().toString();
        // 二维码模式
        if (!TextUtils.isEmpty(qrFlag)) {
            if ("QR_CODE".equals(formatName)) {//QR 二维码 正常 使用
                // An empty text adds nothing and schedules no restart, so the handler stays in its
                // post-decode state. Accepted QR codes are not restarted here either; the subclass
                // decides what happens next.
                if (!TextUtils.isEmpty(resultContent)) {
                    SuningLog.e(TAG, "handleDecode: " + resultContent);
                    scanResults.add(resultContent);
                    handleScanResults(scanResults);
                }
            } else {
                // Scanning resumes only after the alert's button is tapped, through
                // restartPreviewDelayed's one-second delay.
                displayAlertMessag("请使用二维码扫描", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24569, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        restartPreviewDelayed();
                    }
                });
            }
        } else if ("QR_CODE".equals(formatName)) {//二维码
            displayAlertMessag("暂不支持二维码扫描，请使用条形码扫描", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24570, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    restartPreviewDelayed();
                }
            });
        } else {//正常条码扫描
            if (!TextUtils.isEmpty(resultContent)) {
                // In continuous mode the result is stored but not handed on; scanning resumes
                // after one second.
                if ("yes".equals(continuity)) {
                    scanResults.add(resultContent);
                    restartPreviewDelayed();
                } else {
                    // In single mode, the whole accumulated list is passed on, including any
                    // entries stored earlier.
                    scanResults.add(resultContent);
                    handleScanResults(scanResults);
                }

            }

        }
    }


    /**
     * 打开Camera硬件，并启动预览
     *
     * @param surfaceHolder 预览用的SurfaceHolder
     */
    public void initCamera(SurfaceHolder surfaceHolder) {
        if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 24556, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Any exception while opening leaves scanHandler null, so no preview or decoding
            // starts and no error is shown.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception ioe) {
            return;
        }
        // The handler constructor starts the decode thread, the preview and the first decode
        // request; the null check keeps a second call from starting another decode thread.
        if (scanHandler == null) {
            scanHandler = new ScanNewActivityHandler(this, this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        return;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 24557, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Guards against opening the camera twice when the callback fires for a surface already
        // handled.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera on a destroyed one.
        hasSurface = false;

    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        // Returns null while paused or if opening the camera failed.
        return scanHandler;
    }

    @Override
    public void refreshViewfinder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewfinderView.drawViewfinder();
    }

    private MediaPlayer beepPlayer;


    private void initBeepSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Built at most once per instance and reused on later resumes. If the first resume has a
        // muted ringer, no player is built until a resume in normal mode.
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(seekToStartListener);
            // The descriptor is closed right after the data source is set. On IOException the
            // player is dropped, and later beeps are skipped without error.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Plays at one tenth of full volume on the music stream, which
                // setVolumeControlStream also ties to the hardware volume keys.
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener seekToStartListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 24571, new Class[]{MediaPlayer.class}, Void.TYPE)
                    .isSupported) {
                return;
            }
            // Rewinding on completion lets the next start() play the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepAndVibrate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24560, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 milliseconds.
            vibrator.vibrate(200);
        }
    }

    /**
     * 延时一秒后重新开始预览
     */
    public void restartPreviewDelayed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posts restart_preview after 1000 ms; the handler routes it to restartPreviewAndDecode,
        // which acts only after a decode. While paused, the handler is null and the request is
        // dropped.
        if (scanHandler != null) {
            scanHandler.sendEmptyMessageDelayed(R.id.restart_preview, 1000L);
        }
    }

    @Override
    public String getStatisticsTitle() {
        // Page name reported to the statistics tools for this screen.
        return "扫描页_105";
    }


    /**
     * Receives scanResults itself, not a copy, holding every text added since the last manual
     * entry.
     */
    public abstract void handleScanResults(List<String> scanResults);

    public abstract void handleManualInput(String input);

    /**
     * Called once in onCreate before the views are built; may return null.
     */
    public abstract T createPresenter2();

}
