/*
 * Scans a customer's payment code with the camera and charges the trade amount passed in the
 * launching intent. The camera opens once the preview surface exists: directly in onResume if the
 * surface is already there, otherwise in surfaceCreated. A ScanCodeHandler then reports decoded
 * codes through onDecodeSuccess, and each non-empty code is stored in payParams and sent with
 * scanPay. onScanPayResult keeps the returned serial number and starts a status query; each
 * timeout re-queries one second later through messageHandler until the loading countdown ends and
 * the failure dialog appears, while a loop result opens the success screen. payInProgress is true
 * while the countdown runs and blocks the back key.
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
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.scan.ScanCallback;
import com.mivaro.mobile.pscassistant.common.scan.ScanCodeAnalysis;
import com.mivaro.mobile.pscassistant.common.scan.ScanCodeHandler;
import com.mivaro.mobile.pscassistant.common.utils.NetConnectionUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.InactivityTimer;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract2;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayLoopParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.ScanPayLoopResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.ScanPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.ScanPayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.customview.PayLoadingView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Vector;

public class MSTPayScanActivity extends SuningActivity implements SurfaceHolder.Callback, ScanCallback, PayContract2.ScanPayView {
    /**
     * Records whether the preview surface currently exists; onResume opens the camera directly
     * only when this is true, otherwise it waits for surfaceCreated.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Becomes false when the probe in onCreate cannot open the camera; the flash button then
     * repeats the permission alert instead of touching the torch.
     */
    private boolean cameraPermitted = true;
    private boolean resumeEnabled = true;
    private ScanCodeAnalysis scanStateHandler;
    /**
     * Built in initCamera and dropped in onPause, so it is null while paused and getHandler and
     * restartPreviewDelayed see no handler then.
     */
    public ScanCodeHandler scanCodeHandler;
    private ViewfinderView viewfinderView;
    public SurfaceHolder surfaceHolder;
    /**
     * Reset to null on every resume and passed as-is into each new ScanCodeHandler, together with
     * decodeFormats.
     */
    private String characterSet;
    private Vector<BarcodeFormat> decodeFormats;
    private ImageView flashView;
    private TextView amountText;
    private PayLoadingView loadingView;
    /**
     * True from showLoading until hideLoading; onBackKeyPressed consumes back presses while it is
     * set.
     */
    private boolean payInProgress = false;
    /**
     * Read from the intent in initParams; when null, an error alert is shown and onDecodeSuccess
     * never submits a code.
     */
    private ScanPayParams payParams;
    /**
     * Latest answer from scanPay; startPayLoop takes the serial number from it, and every retried
     * query reuses the same answer.
     */
    private ScanPayResult scanPayResult;
    /**
     * Holds the activity only weakly, so a delayed retry message does not keep a closed activity
     * reachable; message 1 reruns startPayLoop only while the activity is still referenced.
     */
    private static class PayScanHandler extends Handler {
        WeakReference<MSTPayScanActivity> activityRef;

        PayScanHandler(MSTPayScanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(activityRef.get() != null){
                MSTPayScanActivity activity = activityRef.get();
                switch (msg.what) {

                    // Query the payment result again
                    case 1:
                        activity.startPayLoop();
                        break;

                }
            }
        }
    }

    private PayScanHandler messageHandler = new PayScanHandler(this);

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_scan);
        // Runs before initViews, which already calls CameraManager.getInstance() to set the torch
        // state.
        CameraManager.init(getApplicationContext());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        // Must precede initViews, because initViews reads payParams to fill in the amount text.
        initParams();
        initViews();
        // If the probe fails, only the alert is shown; the screen stays open and the camera is
        // tried again through the surface callbacks.
        if (!isCameraAvailable()) {
            cameraPermitted = false;
            displayAlertMessag("您还没有打开相机权限，打开相机权限才能扫描哦！", "知道了");
        }
        scanStateHandler = new ScanCodeAnalysis(this);
    }

    public ScanPayPresenter newPresenter(){
        return new ScanPayPresenter(this);
    }

    private void initParams(){
        payParams = getIntent().getParcelableExtra("keyScanPayParams");
        // The alert's button finishes the activity; until it is pressed the page stays up and
        // decoded codes are ignored.
        if(payParams == null){
            displayAlertMessag("参数错误", "返回", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Opens the camera and writes its parameters back; returns true only when both steps succeed.
     * Any exception counts as unavailable, and an opened camera is always released before
     * returning.
     */
    public boolean isCameraAvailable() {
        boolean installed = false;
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters param = camera.getParameters();
            camera.setParameters(param);
            installed = true;
        } catch (Exception e) {
        }
        if (camera != null) {
            camera.release();
        }
        return installed;
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        surfaceHolder = surfaceView.getHolder();
        // The surface can survive a pause, so a resume may find it ready; otherwise surfaceCreated
        // opens the camera later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // Cleared on every resume, so a newly created ScanCodeHandler gets null formats and
        // character set.
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep plays only in normal ringer mode; in silent or vibrate mode only the vibration
        // remains.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The decode handler is stopped and dropped before the driver closes, and the null lets
        // initCamera build a fresh one on the next resume.
        if (scanCodeHandler != null) {
            scanCodeHandler.quitSynchronously();
            scanCodeHandler = null;
        }
        CameraManager.getInstance().closeDriver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        inactivityTimer.shutdown();
        if(messageHandler != null) {
            // Removes any pending query retry, so no startPayLoop runs after destruction.
            messageHandler.removeCallbacksAndMessages(null);
        }

    }

    private void initViews() {
        loadingView = findViewById(R.id.loading_view);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        findViewById(R.id.capture_back_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent("点击返回", "1050201");
                finish();
            }
        });
        amountText = findViewById(R.id.tv_amount_value);
        if (payParams != null) {
            amountText.setText(getString(R.string.renmingbi) + " " + payParams.getTradeAmount());
        }
        flashView = (ImageView) findViewById(R.id.enable_flash_content);

        // The button's selected state mirrors the torch: tapping a selected button shows the
        // closed icon and turns the flash off, and tapping again turns it back on.
        findViewById(R.id.enable_flash_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuningLog.d(TAG, "initView onClick() " + flashView.isSelected());
                if (!cameraPermitted) {
                    displayAlertMessag("您还没有打开相机权限，打开相机权限才能扫描哦！", "知道了");
                    return;
                }

                if (flashView.isSelected()) {
                    flashView.setImageResource(R.mipmap.flash_close);
                    flashView.setSelected(false);
                    CameraManager.getInstance().disableFlash();
                } else {
                    flashView.setImageResource(R.mipmap.flash_normal);
                    flashView.setSelected(true);
                    CameraManager.getInstance().enableFlash();
                }
            }
        });

        // Brings the icon and torch in line with the button's starting selected state.
        if (flashView.isSelected()) {
            flashView.setImageResource(R.mipmap.flash_normal);
            CameraManager.getInstance().enableFlash();
        } else {
            flashView.setImageResource(R.mipmap.flash_close);
            CameraManager.getInstance().disableFlash();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDecodeSuccess(Result obj, Bitmap barcode) {
        // Feedback happens before the empty check, so an empty decode still beeps and vibrates but
        // submits nothing.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = obj.getText();

        if (TextUtils.isEmpty(resultString)){
            return;
        }
        // Without params the code is dropped and the preview is not restarted here.
        if (payParams != null){
            submitPayCode(resultString);
        }
    }

    private void submitPayCode(String payCode){
        // When offline, the failure dialog appears at once, without starting the countdown or
        // calling the server.
        if(!NetConnectionUtils.isNetworkConnected(this)){
            showPayFailedDialog();
        }else{
            // Loading starts before the request so payInProgress already blocks the back key while
            // the call is under way.
            showLoading();
            payParams.setPayCode(payCode);
            ((ScanPayPresenter) presenter).scanPay(payParams);
        }
    }

    private void showLoading(){
        payInProgress = true;
        if(loadingView != null){
            // Stopping first makes every new submission restart the countdown from its beginning.
            loadingView.stopCountdown();
            loadingView.startCountdown();
        }
    }

    private void hideLoading(){
        payInProgress = false;
        if(loadingView != null){
            loadingView.stopCountdown();
        }
    }

    /**
     * If opening the driver throws, the method returns early: no decode handler is created, so
     * nothing is scanned until the next attempt.
     */
    public void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.getInstance().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // The driver closed on pause comes back without the torch the flash button still shows.
        if (flashView.isSelected()) {
            CameraManager.getInstance().enableFlash();
        }
        // Keeps a single handler if this is reached both from onResume and from surfaceCreated.
        if (scanCodeHandler == null) {
            scanCodeHandler = new ScanCodeHandler(this, this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera at most once per surface lifetime; surfaceDestroyed clears the flag
        // again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return scanCodeHandler;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    private void initBeepSound() {
        // Built only once; when playBeep is false, or loading fails with IOException, mediaPlayer
        // stays null and playBeepAndVibrate skips the sound.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Plays the beep at one tenth volume on both channels.
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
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
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
    }

    /**
     * Asks the decode handler to restart the preview after 1000 ms; while paused the handler is
     * null and nothing happens.
     */
    public void restartPreviewDelayed() {
        if (scanCodeHandler != null) {
            scanCodeHandler.sendEmptyMessageDelayed(R.id.restart_preview, 1000L);
        }

    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Rewinds the beep so the next start plays it from the beginning.
            mp.seekTo(0);
        }
    };

    @Override
    public boolean onBackKeyPressed() {
        // Returning true consumes the back key, so a running payment cannot be left with it.
        if(payInProgress){
            return true;
        }
        return super.onBackKeyPressed();
    }

    @Override
    public String getStatisticsTitle() {
        return "扫描页_105";
    }

    @Override
    public void onPayStart() {

    }

    @Override
    public void onPayPending() {

    }

    @Override
    public void onScanPayResult(ScanPayResult result) {
        // The first status query starts at once; if the answer has no data, startPayLoop returns
        // early and the countdown keeps running.
        scanPayResult = result;
        startPayLoop();
    }

    @Override
    public void onPayFailed() {
        hideLoading();
        showPayFailedDialog();
    }

    private void showPayFailedDialog(){
        displayDialog("收银失败", "如果顾客实际已扣款成功，钱款将在稍后退还至顾客的付款账户。当前需重新发起收款。",
                "取消收银", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, "重新扫码", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        restartPreviewDelayed();
                    }
                });
    }

    @Override
    public void onScanPayLoopResult(ScanPayLoopResult result) {
        // Every loop result that reaches this callback goes straight to the success path.
        hideLoading();
        onPayCompleted(result);
    }

    private void onPayCompleted(ScanPayLoopResult payLoopResult){
        SuningLog.e(TAG, "payCompleted: " + payLoopResult);
        ToastUtil.showMessage("支付成功");
        // The refresh event is posted before the success screen opens, and finish removes the
        // scanner from the back stack.
        SuningApplication.getInstance().postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS));
        Intent intent = new Intent(this, MSTScanPaySuccessActivity.class);
        intent.putExtra("orderCode", payParams.getOrderCode());
        intent.putExtra("store_name", LoginSession.getUserInfo().getStoreName());
        startActivity(intent);
        finish();
    }

    private void handlePayFailure(){
        hideLoading();
        showPayFailedDialog();
    }

    @Override
    public void onPayTimeout() {
        // For example, a timeout while the countdown still runs queues message 1 for 1000 ms
        // later, which calls startPayLoop again; the next timeout repeats this until isFinished is
        // true and the failure dialog appears.
        if(loadingView.isFinished()) {
            handlePayFailure();
        }else{
            messageHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    private void startPayLoop(){
        // Without a serial number from scanPay there is nothing to query.
        if(scanPayResult == null || scanPayResult.getData() == null){
            return;
        }
        ScanPayLoopParams params = new ScanPayLoopParams();
        // The query is keyed by the serial number from the scanPay answer and the store code from
        // the intent parameters.
        params.setSerialNo(scanPayResult.getData().getSerialNo()).setStoreCode(payParams.getStoreCode());
        ((ScanPayPresenter) presenter).scanPayLoop(params);
    }
}
