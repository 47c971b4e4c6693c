/*
 * First step of the identity-based flow: scan the ID card through IdCardSdk, upload both sides,
 * then show PayPwdIdUploadSuccessActivity. startFaceCheck starts the ID card scan and reports to
 * an IdAuthCallback. uploadIdImages and goUploadSuccess are package-visible, and the upload
 * callbacks hold this activity. From the preview, RESULT_OK restarts the scan, 100 finishes this
 * screen with RESULT_OK, and 1025 is passed up.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdCallback;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdResult;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.net.IdOcrHelper;
import com.mivaro.mobile.epa.paypwdmanager.net.IdVerifyHelper;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;
import com.mivaro.mobile.epa.upload.ImageUploadManager;
import com.mivaro.mobile.faceid.idcard.IdCardSdk;

import java.util.ArrayList;
import java.util.HashMap;

public class PayPwdIdVerifyGuideActivity extends Activity implements
        View.OnClickListener {

    Bitmap frontBitmap;
    Bitmap backBitmap;
    /**
     * Only set when the intent had extras; this same bundle is forwarded through the preview to
     * the face step, which reads its validation ids and contact phone.
     */
    Bundle extras;
    String cachedId;
    private ImageView backIcon;
    private Button shootBtn;
    private IdOcrHelper ocrHelper;
    IdVerifyHelper verifyHelper;
    String idFrontKey = "idFront";
    String idBackKey = "idBack";
    private String defaultType = "1";
    private int requestCodeUpload = 120;
    IdVerifyHelper.IdVerifyCallback verifyListener = new IdVerifyListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot_guide);
        initViews();
        initHelpers();
    }

    private void initViews() {
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }
        shootBtn = (Button) findViewById(R.id.shoot_btn);
        shootBtn.setOnClickListener(this);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(this);
    }

    private void initHelpers() {
        ocrHelper = new IdOcrHelper();
        verifyHelper = new IdVerifyHelper();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_icon) {
            onBackPressed();
        } else if (id == R.id.shoot_btn) {
            startFaceCheck();
        }
    }

    /**
     * 1、开始拍摄身份证
     */
    private void startFaceCheck() {
        IdCardSdk.startIdCardScan(this, new IdAuthCallback(this));
    }

    /**
     * 2、上传身份证、获取校验Id
     */
    final void uploadIdImages(String token) {
        // The loading view is shown on the activity that IdCardSdk reports as current, not on this
        // one.
        LoadingHelper.getInstance().showLoading(IdCardSdk.getCurrentActivity());
        ArrayList<String> imageNameList = new ArrayList<String>();
        HashMap imageMap = new HashMap<>();
        // File names and data are passed separately: "1.jpg" and "2.jpg" go in the list, and the
        // two sides go under idFrontKey and idBackKey in the map.
        imageNameList.add("1.jpg");
        imageNameList.add("2.jpg");
        imageMap.put(idFrontKey, IdCardSdk.getFrontImageData());
        imageMap.put(idBackKey, IdCardSdk.getBackImageData());
        // The token also goes to the success callback, so the callback can use it.
        ImageUploadManager.getInstance().uploadImages(token, imageNameList, imageMap, new IdUploadCallback(this,token),new IdUploadErrorCallback(this));
    }

    /**
     * 3、跳转上传成功页面
     */
    final void goUploadSuccess() {
        Intent intent = new Intent(this, PayPwdIdUploadSuccessActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, requestCodeUpload);
    }

    @Override
    public void onBackPressed() {
        SetPayPwdCallback callback = PayPwdManager.getInstance()
                .getSetPwdCallback();
        if (callback != null) {
            // Cancel is reported here and also returned to the caller as 1025.
            callback.onResult(SetPayPwdResult.CANCEL, "");
        }
        setResult(1025);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the preview means shoot again, so the scan restarts.
        if (requestCode == requestCodeUpload && RESULT_OK == resultCode) {
            startFaceCheck();
        } else if (resultCode == 100) {
            setResult(RESULT_OK);
            finish();
        }

        // Checked apart from the branches above and from the request code.
        if (resultCode == 1025) {
            setResult(1025);
            finish();
        }

    }
}
