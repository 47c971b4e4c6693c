/*
 * Bitmap helpers for the screenshot feature: they decode a screenshot file down to a requested
 * height, save a bitmap as a JPEG, and pick the app cache directory that holds it. saveScreenshot
 * writes into the directory from getScreenshotDir, which uses isExternalStorageAvailable to choose
 * between the external and internal cache.
 */
package com.mivaro.screenshot.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.mivaro.mobile.pscassistant.SuningApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtils {

    /**
     * 根据requestHeight，等比例decode bitmap
     */
    public static Bitmap decodeScaledBitmap(String imageFile, int requestHeight){
        try
        {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the image dimensions and allocates no pixels.
            o.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream(new FileInputStream(new File(imageFile)), null, o);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }


            // The new size we want to scale to
            final int REQUIRED_SIZE = requestHeight;

            // The width keeps the aspect ratio; for example, a 1080 by 1920 file with
            // requestHeight 480 gives rate 0.25 and width 270.
            double rate = REQUIRED_SIZE * 1.0 / o.outHeight;
            int width = (int)(o.outWidth * rate);

            // Fixed power-of-2 sample size
            int scale = 2;

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // Sample size 2 halves each dimension while decoding, so the example decodes at 540 by
            // 960 in two-byte RGB_565 before being scaled to 270 by 480.
            o2.inSampleSize = scale;
            o2.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp= BitmapFactory.decodeStream(new FileInputStream(new File(imageFile)), null, o2);

            // A null decode makes this call throw, and the catch below then returns null.
            Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, width, REQUIRED_SIZE, true);

            System.gc();
            return scaledBmp;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveScreenshot(Bitmap bmp) {

        String path = getScreenshotDir();
        // The file name never changes, so each save replaces the previous screenshot.
        File picFile = new File(path, "screenshot.jpg");
        if (picFile.exists()) {
            picFile.delete();
        }
        try {
            picFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(picFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getScreenshotDir(){
        File extCacheDir;
        if(isExternalStorageAvailable()){
            extCacheDir = SuningApplication.getInstance().getExternalCacheDir();
        }else{
            extCacheDir =  SuningApplication.getInstance().getCacheDir();
        }
        // Returns an empty string when the chosen cache directory is null.
        return extCacheDir != null ? extCacheDir.getPath() : "";
    }

    /**
     * check whether the external storage is available.
     */
    public static Boolean isExternalStorageAvailable(){
        String state = Environment.getExternalStorageState();
        // Storage counts as available when mounted, or whenever the primary storage is not
        // removable, whatever its mount state.
        if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
            return true;
        }
        return false;
    }

}
