package com.mivaro.mobile.pscassistant.workbench.posconfig.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

/**
 * 生成二维码图片并保存为文件
 */
public class QrCodeSaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "QrCodeSaver";

    /**
     * 按内容生成 width x height 的二维码，有 logo 时画在中央（边长为二维码的五分之一），以 JPEG 保存到 filePath
     *
     * @return 生成并保存成功时返回 true
     */
    public static boolean generateQrCode(String content, int width, int height, Bitmap logo, String filePath) {
        if (content == null || width <= 0 || height <= 0) {
            return false;
        }
        try {
            Map<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                int logoWidth = width / 5;
                int logoHeight = height / 5;
                Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true);
                new Canvas(bitmap).drawBitmap(scaledLogo, (width - logoWidth) / 2f, (height - logoHeight) / 2f, null);
            }
            FileOutputStream out = new FileOutputStream(filePath);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (WriterException | IOException e) {
            SuningLog.e(TAG, "generateQrCode: " + e);
            return false;
        }
    }
}
