/*
 * Turns a text string into a square QR code Bitmap with ZXing, encoding the text as UTF-8 and
 * painting dark modules opaque black on a transparent background.
 */
package com.mivaro.mobile.pscassistant.workbench.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Hashtable;
import java.util.Map;

/**
 * <br>
 * Hint : 二维码生成Util
 * <p/>
 * <br>
 */
public class QrCodeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 根据文字生成二维码
     *
     * @param content 文字
     * @param size    生成二维码图片大小
     * @return Bitmap
     * @throws WriterException
     */
    public static Bitmap createQrBitmap(String content, int size) throws WriterException {
        // The target passed to the hook is null because this method is static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, new Integer(size)}, null, changeQuickRedirect, true, 27022, new Class[]{String.class, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Map<EncodeHintType, String> hintMap = new Hashtable<>();
        // The UTF-8 hint lets non-ASCII text, such as Chinese, encode correctly.
        hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");

        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.QR_CODE, size, size, hintMap);

        // Dimensions come from the matrix rather than from size, because ZXing can return a larger
        // matrix when size is below the smallest the code needs.
        int width = matrix.getWidth();

        int height = matrix.getHeight();

        // The array starts all zero, which is fully transparent in ARGB, so only dark modules need
        // writing.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Pixels are stored row by row: with width 200, module x=3, y=2 lands at
                    // 2*200+3 = 403.
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // The stride equals width because the array holds rows back to back with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }
}
