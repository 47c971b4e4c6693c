package com.mivaro.mobile.components.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mivaro.mobile.R;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁图：显示 Intent 的 data 所指的图片，确定后按 "aspectX":"aspectY" 从中间裁出最大的区域，缩放到
 * "outputX" x "outputY"，以 "outputFormat"（默认 JPEG）写入 "output" 所指的位置，结果为 RESULT_OK；
 * 取消或读写失败时为 RESULT_CANCELED。
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "CropImageActivity";
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        source = load(getIntent().getData());
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(source);
        findViewById(R.id.btn_crop_confirm).setOnClickListener(this);
        findViewById(R.id.btn_crop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_crop_confirm && save(crop(source, getIntent()), getIntent())) {
            setResult(RESULT_OK, new Intent().setData((Uri) getIntent().getParcelableExtra("output")));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            SuningLog.e(TAG, "load " + uri, e);
            return null;
        }
    }

    static Bitmap crop(Bitmap source, Intent intent) {
        int aspectX = Math.max(1, intent.getIntExtra("aspectX", 1));
        int aspectY = Math.max(1, intent.getIntExtra("aspectY", 1));
        int width = source.getWidth();
        int height = width * aspectY / aspectX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * aspectX / aspectY;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int outputX = intent.getIntExtra("outputX", width);
        int outputY = intent.getIntExtra("outputY", height);
        return Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
    }

    private boolean save(Bitmap bitmap, Intent intent) {
        Uri output = intent.getParcelableExtra("output");
        if (output == null) {
            return false;
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        String formatName = intent.getStringExtra("outputFormat");
        if (formatName != null) {
            try {
                format = Bitmap.CompressFormat.valueOf(formatName);
            } catch (IllegalArgumentException ignored) {
                format = Bitmap.CompressFormat.JPEG;
            }
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            return bitmap.compress(format, 90, out);
        } catch (Exception e) {
            SuningLog.e(TAG, "save " + output, e);
            return false;
        }
    }
}
