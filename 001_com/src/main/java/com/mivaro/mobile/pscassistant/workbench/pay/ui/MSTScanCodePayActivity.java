/*
 * Runs a camera scan screen that decodes codes and hands their text back to the caller as the
 * string list "codelist" with result code 200. onCreate reads the QR_flag and continuity extras,
 * probes the camera and wires the back and flash buttons. onResume either opens the camera at once
 * or waits for surfaceCreated, and initCamera then starts a ScanCodeHandler that reports back
 * through the ScanCallback methods. onDecodeSuccess picks, from the flag and the decoded format,
 * whether to return, keep scanning or show an alert. onPause stops the handler and closes the
 * camera driver, so each resume builds them again.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.scan.ScanCodeHandler;
import com.mivaro.mobile.pscassistant.common.scan.ScanCallback;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.InactivityTimer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 二维码扫描界面
 *
 */
public class MSTScanCodePayActivity extends SuningActivity implements SurfaceHolder.Callback, ScanCallback {

    /**
     * Passed to every PatchProxy.proxy call below; each guarded method returns early, skipping its
     * own body, whenever that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Collects decoded texts across scans of this activity instance, duplicates included; each
     * successful decode sets the whole list as the result, so in continuous mode the returned list
     * grows with every scan.
     */
    private ArrayList<String> codeList = new ArrayList<String>();
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether the
     * camera can open immediately or must wait for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Created in initCamera and set to null in onPause, so getHandler and restartPreviewDelayed
     * can see null while paused or before the camera opened.
     */
    public ScanCodeHandler scanHandler;
    private ViewfinderView viewfinderView;
    private String qrFlag;
    private ImageView flashView;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * The default is overwritten in onCreate by the intent extra, which may be null; only the
     * exact value "yes" enables continuous scanning, so null behaves like any other value.
     */
    private String continuity = "no";
    public SurfaceHolder surfaceHolder;
    /**
     * Cleared in onCreate when the camera probe fails and never set back, so the flash button
     * keeps showing the permission alert for the life of this instance.
     */
    private boolean cameraAvailable = true;

    @Override
    public void onCreate(Bundle icicle) {
        if (PatchProxy.proxy(new Object[]{icicle}, this, changeQuickRedirect, false, 29316, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(icicle);
        setContentView(R.layout.activity_mstscan_code_pay);
        continuity = getIntent().getStringExtra("continuity");
        qrFlag = getIntent().getStringExtra("QR_flag");
        // CameraManager must be initialised before initView4, which already calls
        // CameraManager.get() to set the flash state.
        CameraManager.init(getApplicationContext());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        initView4();

        // The probe opens and releases the camera before onResume opens it for preview; a failed
        // probe only shows an alert, and the screen stays open.
        if (!hasCameraPermission()) {
            cameraAvailable = false;
            displayAlertMessag("您还没有打开相机权限，打开相机权限才能扫描哦！", "知道了");
        }
    }

    /**
     * Probes access by actually opening the camera and writing its own parameters back; any
     * exception, such as a denial, leaves the result false. The camera is released in both cases
     * so that the later openDriver call can acquire it.
     */
    public boolean hasCameraPermission() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29317,
                new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }

        boolean useable = false;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
            useable = true;
        } catch (Exception e) {
        }

        if (mCamera != null) {
            mCamera.release();
        }
        return useable;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29318, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        surfaceHolder = surfaceView.getHolder();
        // If the surface survived a pause, surfaceCreated will not fire again, so the camera is
        // opened here; otherwise this activity registers as callback and initCamera runs from
        // surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // These nulls are what ScanCodeHandler receives the next time initCamera creates it.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is turned off in silent or vibrate ringer modes, while vibration is re-enabled
        // on every resume regardless.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeep();
        vibrate = true;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29319, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (scanHandler != null) {
            // Stopping and dropping the handler before closing the driver makes initCamera build a
            // fresh handler on the next resume.
            scanHandler.quitSynchronously();
            scanHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29320, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        inactivityTimer.shutdown();
    }

    private void initView4() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29321, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        TextView textView = (TextView) findViewById(R.id.tv_QRtext);
        // Only the exact flag "QR" changes the hint text, whereas onDecodeSuccess treats any
        // non-empty flag as QR-only mode.
        if ("QR".equals(qrFlag)) {
            textView.setText("对准二维码到框内即可扫描");
        }
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        SuningLog.d(TAG, "initView() ");
        findViewById(R.id.capture_back_area).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29329, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // Leaving this way keeps any result set by earlier scans, so a continuous session
                // returns its collected list.
                StatisticsToolsUtil.setClickEvent("点击返回", "1050201");
                finish();
            }
        });
        flashView = (ImageView) findViewById(R.id.enable_flash_content);
        findViewById(R.id.enable_flash_content).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29330, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                SuningLog.d(TAG, "initView onClick() " + flashView.isSelected());
                // Without the camera the torch is never touched; otherwise the icon, the selected
                // state and the torch are switched together so they stay in step.
                if (!cameraAvailable) {
                    displayAlertMessag("您还没有打开相机权限，打开相机权限才能扫描哦！", "知道了");
                } else {
                    if (flashView.isSelected()) {
                        flashView.setImageResource(R.mipmap.flash_close);
                        flashView.setSelected(false);
                        CameraManager.get().closeFlashLight();
                    } else {
                        flashView.setImageResource(R.mipmap.flash_normal);
                        flashView.setSelected(true);
                        CameraManager.get().openFlashLight();
                    }
                }
            }
        });

        // Brings the torch in line with the button's starting selected state; from then on the
        // click handler flips both.
        if (flashView.isSelected()) {
            flashView.setImageResource(R.mipmap.flash_normal);
            CameraManager.get().openFlashLight();
        } else {
            flashView.setImageResource(R.mipmap.flash_close);
            CameraManager.get().closeFlashLight();
        }
    }

    @Override
    public void onDecodeSuccess(Result obj, Bitmap barcode) {
        if (PatchProxy.proxy(new Object[]{obj, barcode}, this, changeQuickRedirect, false, 29322,
                new Class[]{Result.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent("扫码识别", "1050101");
        inactivityTimer.onActivity();
        String result = "";
        // Beep and vibration happen for every decode, including formats that are then rejected
        // with an alert.
        playBeepAndVibrate();
        result = obj.getText();//扫码结果
        String Qr_scan_data = obj.getBarcodeFormat().toString();//二维码或条形码
        // Example: with QR_flag "QR" and a QR_CODE result "abc", codeList becomes [abc] and the
        // activity finishes; with the same flag and an EAN_13 barcode, an alert appears and no
        // result is set.
        if (!TextUtils.isEmpty(qrFlag)) {//判断纯二维码
            if ("QR_CODE".equals(Qr_scan_data)) { //条码则不回调
                // An empty decoded text sets no result and schedules no restart.
                if (!TextUtils.isEmpty(result)) {
                    codeList.add(result);
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("codelist", codeList);
                    // Result code 200 carries "codelist". Outside continuous mode the activity
                    // finishes right after, so the list holds one entry.
                    setResult(200, intent);
                    finish();
                }
            } else {
                displayAlertMessag("请使用二维码扫描", "确定", new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29331, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        // Preview resumes only after the user dismisses the alert, and then with
                        // the one-second delay.
                        restartPreviewDelayed();
                    }
                });

            }
        } else {
            // Outside QR-only mode, the QR_CODE format is rejected with an alert.
            // Preview restarts after the dialog is confirmed.
            if ("QR_CODE".equals(Qr_scan_data)) { //二维码则不回调
                displayAlertMessag("暂不支持二维码扫描，请使用条形码扫描", "确定", new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29332, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        restartPreviewDelayed();
                    }
                });
            } else {
                if (!TextUtils.isEmpty(result)) {
                    // In continuous mode the decoded text is added to the returned list and
                    // scanning resumes after the delay.
                    if ("yes".equals(continuity)) {
                        // Example: scanning "111" then "222" in this mode sets the results [111]
                        // and then [111, 222]; the last list set is the one returned when the user
                        // leaves with the back area.
                        codeList.add(result);
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("codelist", codeList);
                        setResult(200, intent);
                        restartPreviewDelayed();
                    } else {
                        codeList.add(result);
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("codelist", codeList);
                        setResult(200, intent);
                        finish();
                    }
                }
            }
        }
    }

    public void initCamera(SurfaceHolder surfaceHolder) {
        if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 29323,
                new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any IOException or RuntimeException from openDriver leaves scanHandler null, so no
        // decoding starts and restartPreviewDelayed has nothing to post to.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // An existing handler is kept rather than replaced.
        if (scanHandler == null) {
            scanHandler = new ScanCodeHandler(this, this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 29324,
                new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The guard opens the camera only on the first creation after the surface was lost.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Resetting the flag makes the next onResume wait for surfaceCreated instead of opening
        // the camera on a dead surface.
        hasSurface = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        // May return null while paused or after a failed camera open.
        return scanHandler;
    }

    @Override
    public void drawViewfinder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29325, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        viewfinderView.drawViewfinder();
    }

    private void initBeep() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29326, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Builds the player at most once per instance and only while the beep is enabled; because
        // onResume calls this each time, a later resume in normal ringer mode can still create it.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor is closed once the player has taken its data source.
                file.close();
                // Plays at one tenth of the stream volume on both channels.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // After a failed load the reference is dropped, so playBeepAndVibrate skips the
                // sound and only vibrates.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29327, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 ms on each decode.
            vibrator.vibrate(200L);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding lets the next start() in playBeepAndVibrate replay the full beep; the seek
            // runs only when the patch proxy does not take over.
            if (!PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 29333,
                    new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                mediaPlayer.seekTo(0);
            }
        }
    };

    public void restartPreviewDelayed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29328, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (scanHandler != null) {
            // Posts R.id.restart_preview to the handler one second later; nothing is posted while
            // the handler is null, as after onPause or a failed camera open.
            scanHandler.sendEmptyMessageDelayed(R.id.restart_preview, 1000L);
        }
    }

    @Override
    public String getStatisticsTitle() {
        // A constant title, the same in every scan mode.
        return "扫描页_105";
    }

}
