/*
 * Scans a barcode with the camera, or takes a typed code, and returns it to the calling activity.
 * onCreate reads the intent extras and initializes the camera manager. It then asks for camera
 * permission, showing an explanation dialog first until the user has confirmed it once. onResume
 * opens the camera through initCamera, either at once or from surfaceCreated once the surface
 * exists, and initCamera builds the decode handler, which later calls handleDecode. A decode or a
 * confirmed manual entry finishes with a result intent holding "codelist" and "cartItemCode",
 * unless continuous mode is on; onPause quits the handler and closes the camera.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;
import com.mivaro.mobile.pscassistant.common.zxing.InactivityTimer;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.InputCodeDialog;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.view.MSTInputCodeActivityHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Initial the camera
 * 权限
 */
public class MSTInputCodeActivity extends SuningActivity implements
        SurfaceHolder.Callback,View.OnClickListener {

    /**
     * Static hook passed to every PatchProxy.proxy call below; when a call reports isSupported,
     * the method body is skipped and the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built only in initCamera and only while null; onPause quits it and sets it back to null, so
     * each resume gets a fresh handler and restartPreviewDelayed does nothing while paused.
     */
    public MSTInputCodeActivityHandler handler;
    private ViewfinderView viewfinderView;
    public SurfaceHolder surfaceHolder;
    /**
     * Sent back under "codelist". The scan path appends to it, while the manual path clears it
     * first so that only the typed code is returned.
     */
    private ArrayList<String> codeList = new ArrayList<>() ;
    /**
     * Copied from the launching intent and returned unchanged beside the codes, so the caller can
     * tell which item the codes belong to.
     */
    private String cartItemCode ;

    /**
     * Both this field and characterSet are set to null on each resume and passed as they are to
     * the handler constructor.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera now and waiting for the callback.
     */
    private boolean surfaceReady;
    /**
     * Overwritten in onCreate by the extra, so it is null when the extra is missing; only an exact
     * "yes" enables continuous scanning.
     */
    private String inputCodeScan = "no";
    //摄像头权限
    private boolean cameraPermitted = true;

    @Override
    public void onCreate(Bundle icicle) {
        if (PatchProxy.proxy(new Object[]{icicle}, this, changeQuickRedirect, false, 30002, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(icicle);
        setContentView(R.layout.activity_mstinput_code);
        // A null value here acts like any value other than "yes", because handleDecode compares
        // with "yes".equals.
        inputCodeScan = getIntent().getStringExtra("inputCodeScan");
        // 初始化 CameraManager
        CameraManager.init(getApplicationContext());

        surfaceReady = false;

        inactivityTimer = new InactivityTimer(this);


        cartItemCode = getIntent().getStringExtra("cartItemCode");
        // initView3 calls CameraManager.get().reset(), so CameraManager.init above must run before
        // it.
        initView3();


        // The flag is stored only when the user confirms, so later launches skip the explanation
        // and go straight to the permission request; the exit button simply finishes.
        if(!SuningSP.getInstance().getPreferencesVal("mstinputcodeactivity_camera", false)){
            displayDialog(null, getString(R.string.camera_permission),
                    false, getString(R.string.app_dialog_exit),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30017,
                                    new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            finish();
                        }
                    }, getString(R.string.confirm),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30018,
                                    new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The flag is saved before the request, so the explanation is not
                            // shown again even if the user then denies the permission.
                            SuningSP.getInstance().putPreferencesVal("mstinputcodeactivity_camera", true);
                            requestCameraPermission();
                        }
                    }, 3);
        }else{
            requestCameraPermission();
        }

    }


    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30003,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Acts only on API 23 or later with the permission missing; otherwise nothing is shown and
        // the camera opens through the surface path in onResume.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraPermitted = false;
            displayAlertMessag("您还没有打开相机权限，打开相机权限才能扫描哦！", "知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30019,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Uses request code 1; onRequestPermissionsResult does not check the code and
                    // reads only the first grant result.
                    ActivityCompat.requestPermissions(MSTInputCodeActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this,
                changeQuickRedirect, false, 30004, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty grantResults array, as when the request is interrupted, is treated as a denial
        // and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraPermitted = true;
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30005,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        surfaceHolder = surfaceView.getHolder();
        if (surfaceReady) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            // The push-buffers type is what camera preview needs on old platform versions; newer
            // versions ignore this call.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // 在打开camera之后再告知
        // handler其需要初始化以开始解码图像
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, turns the beep off, while
        // vibrate is still set to true below.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Must run after playBeep is decided, because initBeepSound builds no player when playBeep
        // is false.
        initBeepSound();
        vibrate = true;


    }

    @Override
    public void onPause() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30006,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The handler is quit and dropped before the camera is closed; the null lets initCamera
        // create a new one on the next resume.
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        CameraManager.get().close();
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30007,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Shuts down the timer created in onCreate; nothing else here stops it.
        inactivityTimer.shutdown();
    }

    private void initView3() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30008,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relies on CameraManager.init having run in onCreate, because get() returns the instance
        // that init set up.
        CameraManager.get().reset();
        TextView tv_QR = (TextView) findViewById(R.id.tv_QRtext);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        SuningLog.d(TAG, "initView() ");
        findViewById(R.id.capture_back_area).setOnClickListener(this);
        findViewById(R.id.tv_manual_input).setOnClickListener(this);
    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *
     * @param rawResult The contents of the barcode.
     * @param bitmap    A greyscale bitmap of the camera data which was decoded.
     */
    public void handleDecode(Result rawResult, Bitmap bitmap) {
        if(PatchProxy.proxy(new Object[]{rawResult, bitmap}, this, changeQuickRedirect, false, 30009,
                new Class[]{Result.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every decode, even one with empty text, reports activity to the timer and triggers the
        // beep and vibration.
        inactivityTimer.onActivity();
        playBeepAndVibrate();

        String resultString = rawResult.getText();
        // When the decoded text is empty, no result is set and the preview is not restarted.
        if (!TextUtils.isEmpty(resultString)) {
            // In continuous mode the decoded code is not stored; the preview restarts one second
            // later so the next scan can start.
            if("yes".equals(inputCodeScan)){
                restartPreviewDelayed();
            }else {
                // A new instance starts with an empty list and finishes after this add, so the
                // result carries the one scanned code.
                codeList.add(resultString);
                Intent resultIntent = new Intent();
                resultIntent.putStringArrayListExtra("codelist", codeList);
                resultIntent.putExtra("cartItemCode", cartItemCode);
                this.setResult(RESULT_OK, resultIntent);
                finish();
            }
        }

    }

    /**
     * Initializes the camera and starts the handler to begin decoding.
     *
     * @param surfaceHolder The surface object which the camera will draw the preview in.
     */
    public void initCamera(SurfaceHolder surfaceHolder) {
        if(PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 30010,
                new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // If opening fails with an IOException or a RuntimeException, for example when the camera
        // is unavailable, the method returns early; no handler is created, so no decoding starts
        // and no message is shown.
        try {
            CameraManager.get().open(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Guards against a second handler when initCamera runs twice within one resume cycle.
        if (handler == null) {
            handler = new MSTInputCodeActivityHandler(this, this,
                    decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if(PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 30011,
                new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Because of this guard, a repeated surfaceCreated does not open the camera a second time
        // while the flag is set.
        if (!surfaceReady) {
            surfaceReady = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register the callback and wait for
        // surfaceCreated instead of opening the camera on a surface that no longer exists.
        surfaceReady = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30012,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30013,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The player is built once and then reused across resumes; if playBeep is false no player
        // exists, and playBeepAndVibrate checks for null.
        if (playBeep && beepPlayer == null) {
            // Play the beep on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The MediaPlayer takes what it needs during setDataSource, so the asset
                // descriptor can be closed right after the call.
                file.close();
                // Sets both left and right channels to one tenth of full volume on the music
                // stream.
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // If setup fails, the player is dropped, so later decodes vibrate without any
                // beep.
                beepPlayer = null;
            }
        }
    }

    /**
     * The vibration length is 200 milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30014,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if(PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 30020,
                    new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                return;
            }
            // Rewinding after each play lets the next start() play the beep again from the
            // beginning.
            mediaPlayer.seekTo(0);
        }
    };

    public void restartPreviewDelayed() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30015,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            // The restart_preview message is posted with a 1000 ms delay; with no handler, as
            // after onPause, nothing is scheduled.
            handler.sendEmptyMessageDelayed(R.id.restart_preview, 1000L);
        }
    }
    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30016,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.capture_back_area:
                finish();
                break;
            case R.id.tv_manual_input:
                InputCodeDialog.OnConfirmListener onConfirmListener=new InputCodeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String data) {
                        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 30021,
                                new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Empty input is ignored: nothing is returned and the screen stays open.
                        if(!TextUtils.isEmpty(data)) {
                            // Clearing first means the result holds only the typed code, whatever
                            // earlier scans left in the list.
                            codeList.clear();
                            codeList.add(data);
                            Intent resultIntent = new Intent();
                            resultIntent.putStringArrayListExtra("codelist", codeList);
                            resultIntent.putExtra("cartItemCode", cartItemCode);
                            MSTInputCodeActivity.this.setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }
                };
                InputCodeDialog.Builder builder=new InputCodeDialog.Builder();
                // The builder limits the typed code to 20 characters and sends the confirmed text
                // to the listener above.
                builder.setTitle("输入商品标识码").setMaxLength(20).setListener(onConfirmListener);
                builder.show(getFragmentManager());
                break;
            default:
                break;
        }
    }
}
