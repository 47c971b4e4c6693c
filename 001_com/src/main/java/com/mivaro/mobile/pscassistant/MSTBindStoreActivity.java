/*
 * Shows a store-binding screen with a QR code. onCreate inflates the layout, then initViews sizes
 * the step panel to 40% of the display height, and loadQrCode renders a 340x340 QR image into a
 * timestamped JPEG on a background thread. Only if generation reports success is that file decoded
 * back on the UI thread into the image view. Files go under the app's external files directory
 * when storage is mounted, otherwise under its internal files directory.
 */
package com.mivaro.mobile.pscassistant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivaro.mobile.pscassistant.workbench.posconfig.qrcode.QrCodeSaver;

import java.io.File;

/**
 * 绑定门店页面，展示二维码
 */
public class MSTBindStoreActivity extends SuningActivity {
    private LinearLayout stepLayout;
    private Button loginButton;
    private ImageView qrCodeView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_store);

        // initViews must run first, because loadQrCode's UI-thread callback writes into
        // qrCodeView, which initViews assigns.
        initViews();
        loadQrCode();
    }

    private void loadQrCode() {
        // A millisecond timestamp names each file, so every visit writes a new image, e.g. <files
        // dir>/<millis>.jpg.
        final String qrCodePath = getStoragePath() + File.separator + ""
                + System.currentTimeMillis()
                + ".jpg";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 生成二维码并保存到本地
                String qrCodeContent = "";
                if (QrCodeSaver.generateQrCode(qrCodeContent, 340, 340, null, qrCodePath)) {
                    // Views may only be touched on the main thread, hence the hop back; when
                    // generation fails nothing is posted and the image view keeps its layout
                    // default.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeFile(qrCodePath);
                            qrCodeView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    private void initViews() {
        stepLayout = (LinearLayout) findViewById(R.id.ll_bind_step);
        loginButton = (Button) findViewById(R.id.bt_login);
        qrCodeView= (ImageView) findViewById(R.id.iv_qr_code);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stepLayout.getLayoutParams();
        // Example: on a 1920-pixel-tall display the step panel becomes (int)(1920 * 0.4) = 768
        // pixels high.
        layoutParams.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.4);
        stepLayout.setLayoutParams(layoutParams);
    }
    /**
     * 获取应用存储路径，优先使用外部存储
     */
    private String getStoragePath() {
        String path = null;
        // getExternalFilesDir can return null even when storage is mounted, so the null check
        // below covers both that case and unmounted storage by falling back to the internal files
        // directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = getExternalFilesDir(null);
            if (file != null) {
                path = file.getAbsolutePath();
            }
        }
        if (path == null) {
            path = getFilesDir().getAbsolutePath();
        }
        return path;
    }
}
