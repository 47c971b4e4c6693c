package com.mivaro.mobile.pscassistant.common.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 小票打印用的图片：把小票的视图画成图片存到缓存目录（打印服务按路径取），以及条形码
 */
public class PrintImageHelper {
    private static final String TAG = "PrintImageHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 视图按自身所需的大小画成图片，返回文件路径；失败时为 null
     */
    public static String saveViewAsImage(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 33201, new Class[]{View.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return saveLayoutAsImage(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 视图按给定的宽高布局后画成图片（白底），返回文件路径；失败时为 null
     */
    public static String saveLayoutAsImage(View view, int width, int height) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 33202, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File(view.getContext().getCacheDir(), "print");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            SuningLog.e(TAG, "saveLayoutAsImage: " + e);
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * 内容的条形码（CODE 128），黑条白底；内容为空或编不出时为 null
     */
    public static Bitmap createBarcode(String content, int width, int height) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 33203, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            SuningLog.e(TAG, "createBarcode: " + e);
            return null;
        }
    }
}
