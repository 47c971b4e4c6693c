package com.mivaro.mobile.pscassistant.common.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * 预览帧取景框内的亮度数据（YUV 的 Y 平面），可转成灰度图
 */
public class LuminanceFrame extends LuminanceSource {
    private final PlanarYUVLuminanceSource source;

    public LuminanceFrame(byte[] yuv, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        source = new PlanarYUVLuminanceSource(yuv, dataWidth, dataHeight, left, top, width, height, false);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }

    public Bitmap toBitmap() {
        int width = getWidth();
        int height = getHeight();
        byte[] luminance = getMatrix();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int grey = luminance[i] & 0xff;
            pixels[i] = 0xFF000000 | (grey * 0x00010101);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
