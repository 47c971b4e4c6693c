/*
 * Face-capture step of the identity-based flow. Confirm starts FaceIdSdk collection with a
 * FaceAuthCallback, and uploadFaceImage sends the captured image through ImageUploadManager with
 * success and error callbacks that hold this activity. onActivityResult handles two child results.
 * An entered password under requestCodePayPwd is combined with validation ids from the received
 * extras and sent through setPayPwdByFace, and a RESULT_OK under requestCodeFace closes this
 * screen. Result code 1025 is the cancel signal that this screen and the ID screens pass up their
 * chain.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdCallback;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdResult;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.net.FaceUploadHelper;
import com.mivaro.mobile.epa.paypwdmanager.net.FaceVerifyHelper;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;
import com.mivaro.mobile.epa.upload.ImageUploadManager;
import com.mivaro.mobile.faceid.face.FaceIdSdk;

import java.util.ArrayList;
import java.util.HashMap;

public class PayPwdFaceShootGuideActvity extends Activity implements View.OnClickListener {

    /**
     * Stays null when the launching intent carried no extras; the password branch of
     * onActivityResult reads the validation ids and contact phone from it.
     */
    Bundle extras;

    private ImageView closeIcon;
    private Button confirmButton;

    FaceUploadHelper faceUploadHelper;
    private FaceVerifyHelper faceVerifyHelper;
    /**
     * Map key under which the face image bytes are handed to the uploader.
     */
    String faceFileKey = "faceFile";
    int requestCodePayPwd = 520;
    int requestCodeFace = 126;
    FaceUploadHelper.UploadCallback faceUploadListener = new FaceUploadListener(this);
    FaceVerifyHelper.VerifyCallback faceVerifyListener = new FaceVerifyListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_shoot_guide);
        initViews();
        initHelpers();
    }

    private void initViews() {

        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        }

        closeIcon = (ImageView) findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

    }

    private void initHelpers() {
        faceUploadHelper = new FaceUploadHelper();
        faceVerifyHelper = new FaceVerifyHelper();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            FaceIdSdk.startFaceCollect(this, new FaceAuthCallback(this), 1);
        } else if (id == R.id.close_icon) {
            onBackPressed();
        }
    }


    /**
     * 3、人脸识别流程
     * 3.1、上传人脸图片、获取校验id
     */
    final void uploadFaceImage(String token) {
        LoadingHelper.getInstance().showLoading(this);
        ArrayList<String> imageNameList = new ArrayList<String>();
        // The name list and the data map are passed separately: one name, "3.jpg", and one entry
        // keyed by faceFileKey.
        HashMap imageMap = new HashMap<>();
        imageNameList.add("3.jpg");
        imageMap.put(faceFileKey, FaceIdSdk.getFaceImageData());
        // The token goes both to the upload and to the success callback, so the callback can use
        // it for the next step.
        ImageUploadManager.getInstance().uploadImages(token, imageNameList, imageMap, new FaceUploadSuccessCallback(this,token), new FaceUploadErrorCallback(this));
    }


    @Override
    public void onBackPressed() {
        // Leaving reports CANCEL to the caller's callback, then returns 1025 so the screens below
        // also close.
        SetPayPwdCallback callback = PayPwdManager.getInstance().getSetPwdCallback();
        if (callback != null) {
            callback.onResult(SetPayPwdResult.CANCEL, "");
        }
        setResult(1025);
        finish();
        super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == requestCodePayPwd) {
            String validatePwd = data.getExtras().getString("payPwd");
            String smsValidateId = extras.getString("smsValidateId");
            String ocrValidationId = extras.getString("IdCardValidateId");
            String faceValidationId = extras.getString("faceValidateId");
            String contactPhone = extras.getString("contactPhone");
            LoadingHelper.getInstance().showLoading(this);
            faceVerifyHelper.setPayPwdByFace(smsValidateId, faceValidationId, ocrValidationId, contactPhone, validatePwd, faceVerifyListener);

        } else if (requestCode == requestCodeFace && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }

        // Checked regardless of request code: any child returning 1025 makes this screen report
        // CANCEL and close.
        if(resultCode == 1025){
            SetPayPwdCallback callback = PayPwdManager.getInstance().getSetPwdCallback();
            if (callback != null) {
                callback.onResult(SetPayPwdResult.CANCEL, "");
            }

            // RESULT_OK here, not 1025: PayPwdIdUploadSuccessActivity turns it into 100, and
            // PayPwdIdVerifyGuideActivity turns 100 into RESULT_OK, so the whole chain closes.
            setResult(RESULT_OK);
            finish();
        }
    }
}
