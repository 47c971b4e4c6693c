package com.mivaro.mobile.pscassistant.base.webview.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.utils.upload.CUploadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 从相册选多张图片（最多 pic_max_num_can_choose 张）上传到 serverUrl，以 "picsUrlOnServer" 返回服务端结果
 */
public class PicFromFolders1Activity extends SuningActivity {
    private static final int REQUEST_PICK = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("pic_max_num_can_choose", 1) > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        int max = getIntent().getIntExtra("pic_max_num_can_choose", 1);
        Set<String> paths = new LinkedHashSet<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) {
                addCopy(clip.getItemAt(i).getUri(), paths);
            }
        } else if (data.getData() != null) {
            addCopy(data.getData(), paths);
        }
        showLoadingView();
        new CUploadUtils().uploadImage(getIntent().getStringExtra("serverUrl"), paths,
                SuningApplication.getInstance().getDeviceInfoService().deviceId, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        hideLoadingView();
                        if (message.what == CUploadUtils.UPLOAD_SUCCESS) {
                            Intent result = new Intent();
                            result.putExtra("picsUrlOnServer", (String) message.obj);
                            setResult(RESULT_OK, result);
                        } else if (message.obj != null) {
                            displayToast((String) message.obj);
                        }
                        finish();
                    }
                });
    }

    private void addCopy(Uri uri, Set<String> paths) {
        File file = new File(getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            paths.add(file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
        }
    }
}
