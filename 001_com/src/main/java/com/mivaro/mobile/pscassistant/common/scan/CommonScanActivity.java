package com.mivaro.mobile.pscassistant.common.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.zxing.CameraManager;
import com.mivaro.mobile.pscassistant.common.zxing.InactivityTimer;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;

import java.util.ArrayList;

/**
 * 通用扫码页：扫到的码按 extra "handle_by_self" 交回调用方（结果码 200，"codelist" 的第一项），
 * 或由 ScanCodeAnalysis 按码的内容打开对应页面
 */
public class CommonScanActivity extends SuningActivity implements ScanCallback, SurfaceHolder.Callback {
    public ScanCodeHandler scanHandler;
    public SurfaceHolder surfaceHolder;
    private ViewfinderView viewfinderView;
    private InactivityTimer inactivityTimer;
    private ScanCodeAnalysis analysis;
    private boolean hasSurface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_scan, true);
        setHeaderTitle(R.string.scan_title);
        setSatelliteMenuVisible(false);
        CameraManager.init(getApplicationContext());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        inactivityTimer = new InactivityTimer(this);
        analysis = new ScanCodeAnalysis(this);
        analysis.setScanType(getIntent().getIntExtra("from_where", 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scanHandler != null) {
            scanHandler.quitSynchronously();
            scanHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    public void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (Exception e) {
            SuningLog.e(TAG, e);
            displayToast(R.string.act_myebuy_camera_unabled);
            return;
        }
        if (scanHandler == null) {
            scanHandler = new ScanCodeHandler(this, this, null, "UTF-8");
        }
    }

    @Override
    public void onDecodeSuccess(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        String text = rawResult.getText();
        if (getIntent().getBooleanExtra("handle_by_self", false)) {
            ArrayList<String> codeList = new ArrayList<>();
            codeList.add(text);
            Intent data = new Intent();
            data.putStringArrayListExtra("codelist", codeList);
            setResult(200, data);
            finish();
        } else {
            analysis.analyzeCode(text, true);
        }
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return scanHandler;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.scan_title);
    }
}
