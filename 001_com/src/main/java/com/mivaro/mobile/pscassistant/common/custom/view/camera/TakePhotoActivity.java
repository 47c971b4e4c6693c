package com.mivaro.mobile.pscassistant.common.custom.view.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.utils.upload.CUploadUtils;

import java.io.File;
import java.util.Collections;

/**
 * 网页里的拍照上传：用系统相机拍一张，上传到 uploadUrl，以 "picUrl" 返回服务端结果
 */
public class TakePhotoActivity extends SuningActivity {
    private static final int REQUEST_CAPTURE = 1;
    private File photo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
            return;
        }
        photo = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || !photo.exists()) {
            finish();
            return;
        }
        showLoadingView();
        new CUploadUtils().uploadImage(getIntent().getStringExtra("uploadUrl"), Collections.singleton(photo.getAbsolutePath()),
                SuningApplication.getInstance().getDeviceInfoService().deviceId, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        hideLoadingView();
                        if (message.what == CUploadUtils.UPLOAD_SUCCESS) {
                            Intent result = new Intent();
                            result.putExtra("picUrl", (String) message.obj);
                            setResult(RESULT_OK, result);
                        } else if (message.obj != null) {
                            displayToast((String) message.obj);
                        }
                        finish();
                    }
                });
    }
}
