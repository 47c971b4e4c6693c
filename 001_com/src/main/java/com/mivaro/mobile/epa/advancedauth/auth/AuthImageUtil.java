package com.mivaro.mobile.epa.advancedauth.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.mivaro.mobile.faceid.util.ImageFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Checks and prepares a photo for the authentication: jpg, jpeg or bmp, at most 5 MB.
 */
public class AuthImageUtil {
    private static final long MAX_SIZE = 5L * 1024 * 1024;

    public static String getFilePath(Context context, Uri uri) {
        return ImageFileUtils.getPath(context, uri);
    }

    public static boolean isValidFormat(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".bmp");
    }

    public static boolean isSizeValid(File file) {
        return file.length() <= MAX_SIZE;
    }

    public static File compress(File file) throws IOException {
        return ImageFileUtils.compressImage(file);
    }

    public static Bitmap rotate(Bitmap image, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }

    public static Bitmap scale(Bitmap image, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }
}
