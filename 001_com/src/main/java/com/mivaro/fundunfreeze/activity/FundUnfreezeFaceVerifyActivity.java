/*
 * Face-verification step of the fund unfreeze flow. Tapping the verify button needs a non-empty
 * validate id from the launching intent, then hands control to FaceIdSdk with a
 * FaceVerifyStartListener. requestUnfreeze uploads the SDK's face data through RequestManager with
 * the listener pair built in the constructor. onUnfreezeResult routes known result codes to result
 * screens, and when those screens return, onActivityResult closes this page with RESULT_OK. The
 * back icon and system back both show an exit confirmation dialog instead of leaving at once.
 */
package com.mivaro.fundunfreeze.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mivaro.fundunfreeze.FundUnfreezeEntry;
import com.mivaro.fundunfreeze.R;
import com.mivaro.fundunfreeze.controller.UnfreezeController;
import com.mivaro.fundunfreeze.util.ActivityGuard;
import com.mivaro.fundunfreeze.util.ResourceUtils;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;
import com.mivaro.fundunfreeze.view.DialogUtils;
import com.mivaro.mobile.epa.network.RequestManager;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.faceid.sdk.FaceIdSdk;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @discription 人脸核身验证页面
 */
public class FundUnfreezeFaceVerifyActivity extends FundUnfreezeBaseActivity implements View.OnClickListener,
        UnfreezeController.UnfreezeCallback {

    UnfreezeController unfreezeController;
    private Button faceVerifyButton;

    // 短信随机串
    String validateId;

    // 核身token
    String faceSdkToken;

    // 请求回调
    private RequestManager.ResponseListener responseListener;
    private RequestManager.ErrorListener errorListener;

    /**
     * The response and error listeners are built here, before onCreate runs, so every upload from
     * requestUnfreeze passes the same pair, each wrapping this activity.
     */
    public FundUnfreezeFaceVerifyActivity() {
        super();
        responseListener = new UnfreezeResponseHandler(this);
        errorListener = new UnfreezeErrorHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuf_activity_face_verify);
        bindViews();
        bindListeners();
        // Runs after the views are bound; validateId stays null when the intent lacks the
        // "validateid" extra, and onClick then refuses to start verification.
        readValidateId();
    }

    private void readValidateId() {
        Intent intent = getIntent();
        //短信随机串
        validateId = intent.getStringExtra("validateid");
    }

    private void bindViews() {
        faceVerifyButton = (Button) findViewById(R.id.face_verify_id);
        ImageView backBtn = (ImageView) findViewById(R.id.back_icon);
        backBtn.setOnClickListener(this);
    }

    private void bindListeners() {
        faceVerifyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.face_verify_id) {
            // A null or empty validate id shows a toast and returns, so face verification never
            // starts without one.
            if (TextUtils.isEmpty(validateId)) {
                ToastUtils.show("短信随机串为空");
                return;
            }
            FaceIdSdk.startFaceVerify(this, new FaceVerifyStartListener(this));
        } else if (vId == R.id.back_icon) {
            onBackPressed();
        }
    }

    /**
     * 发送请求
     */
    final void requestUnfreeze(String token11) {
        // The upload carries five file-name entries plus a form of five FaceIdSdk values, each
        // read from the SDK at call time, so the form holds whatever the SDK has when this method
        // runs.
        ArrayList<String> faceImgList = new ArrayList<String>();
        HashMap<String, String> formMap = new HashMap<String, String>();
        faceImgList.add("unfreezeface.jpg");
        faceImgList.add("unfreezeface.jpg");
        faceImgList.add("unfreezeface.jpg");
        faceImgList.add("unfreezeface.jpg");
        faceImgList.add("unfreezeface.jpg");
        formMap.put("FaceServerBest", FaceIdSdk.getFaceServerBest());
        formMap.put("FaceServerAction1", FaceIdSdk.getFaceServerAction1());
        formMap.put("FaceServerAction2", FaceIdSdk.getFaceServerAction2());
        formMap.put("FaceServerAction3", FaceIdSdk.getFaceServerAction3());
        formMap.put("FaceServerEnv", FaceIdSdk.getFaceServerEnv());
        faceSdkToken = FaceIdSdk.getToken();
        String tag = "unFreeBalance";
        // The tag identifies the request to RequestManager; the outcome goes to the listener pair
        // created in the constructor.
        RequestManager.getInstance().upload(tag, faceImgList, formMap, responseListener, errorListener);
    }

    @Override
    public void onUnfreezeResult(String code, String errorInfo) {
        // When ActivityGuard reports this activity invalid, the method returns before any UI work,
        // including dismissing the loader.
        if (ActivityGuard.isActivityInvalid(this)) {
            return;
        }
        LoadingHelper.getInstance().dismiss();
        // A null or empty code only dismisses the loader: no screen opens and no toast shows.
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("0000")) {
                // 解冻成功
                Intent unfreezeSuccessIntent = new Intent(this, FundUnfreezeSuccessActivity.class);
                // Request codes 105, 106 and 107 are the ones onActivityResult matches; both
                // failure codes share 106.
                startActivityForResult(unfreezeSuccessIntent, 105);
            } else if (code.equals("1784")) {
                // 解冻失败
                Intent closeAccountIntent = new Intent(this, FundUnfreezeFailActivity.class);
                startActivityForResult(closeAccountIntent, 106);
            } else if (code.equals("1786")) {
                // 解冻失败
                Intent closeAccountExistingIntent = new Intent(this, FundUnfreezeFailActivity.class);
                startActivityForResult(closeAccountExistingIntent, 106);
            } else if (code.equals("1765")) {
                // 已经申请了解冻，提示审核中
                Intent unfreezeInReviewIntent = new Intent(this, FundUnfreezeUnderReviewActivity.class);
                startActivityForResult(unfreezeInReviewIntent, 107);
            } else if (code.equals("5015")) {
                // 账号未登录
                if (FundUnfreezeEntry.unfreezeResult != null) {
                    FundUnfreezeEntry.unfreezeResult.onResult(IFundUnfreezeResult.FU_Result.NEED_LOGIN);
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
            } else {
                // Any code not listed above shows the server's error text as a toast and leaves
                // this page open.
                ToastUtils.show(errorInfo);
            }
        }
    }

    @Override
    public void onUnfreezeError(String errorInfo) {
        if (ActivityGuard.isActivityInvalid(this)) {
            return;
        }
        ToastUtils.show(errorInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For these three request codes the page finishes with RESULT_OK and an empty intent,
        // whatever resultCode the child screen returned; other request codes are ignored.
        if (requestCode == 107) {
            // 提示审核中回调
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else if (requestCode == 106) {
            // 解冻失败回调
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else if (requestCode == 105) {
            // 解冻成功回调
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog gets exit text, OK as the left button and cancel as the right; the listener
        // is set on DialogUtils before show, so it is in place when the dialog appears.
        Bundle bundle = new Bundle();
        String content = ResourceUtils.getString(R.string.fuf_exit);
        bundle.putString("content", content);
        String leftButton = ResourceUtils.getString(R.string.fuf_ok);
        bundle.putString("leftBtnTxt", leftButton);
        String rightButton = ResourceUtils.getString(R.string.fuf_cancel);
        bundle.putString("rightBtnTxt", rightButton);
        DialogUtils.setClickListener(new ExitDialogListener(this));
        DialogUtils.show(getFragmentManager(), bundle, false);
    }
}
