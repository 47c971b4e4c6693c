package com.mivaro.screenshot.capture;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 截屏监听：观察媒体库中图片的新增，路径含截屏关键字、且在监听开始之后刚刚生成的图片视为一次截屏，
 * 在主线程回调其路径。同一路径只回调一次。
 */
public class ScreenshotWatcher {

    private static final String TAG = "ScreenshotWatcher";

    /** 截屏文件路径中的关键字 */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};

    /** 图片生成时间与当前时间相差超过该值（毫秒）时不视为刚刚的截屏 */
    private static final long MAX_AGE_MS = 10 * 1000L;

    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED};

    public interface ScreenshotCallback {
        void onScreenshot(String path);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScreenshotCallback callback;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private long startTime;
    private String lastPath;

    private ScreenshotWatcher(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static ScreenshotWatcher create(Context context) {
        return new ScreenshotWatcher(context);
    }

    public void setCallback(ScreenshotCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始监听；已在监听时不重复注册
     */
    public void start() {
        if (externalObserver != null) {
            return;
        }
        startTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentResolver resolver = context.getContentResolver();
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stop() {
        ContentResolver resolver = context.getContentResolver();
        if (internalObserver != null) {
            resolver.unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            resolver.unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    /**
     * 查询最新加入的一张图片，是截屏时回调
     */
    private void handleMediaChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            // DATE_ADDED 以秒计
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000L;
            if (isScreenshot(path, dateAdded) && callback != null) {
                lastPath = path;
                callback.onScreenshot(path);
            }
        } catch (Exception e) {
            android.util.Log.w(TAG, "query screenshot failed: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private boolean isScreenshot(String path, long dateAdded) {
        if (TextUtils.isEmpty(path) || path.equals(lastPath)) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (dateAdded < startTime - 1000L || Math.abs(now - dateAdded) > MAX_AGE_MS) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri contentUri;

        MediaObserver(Uri contentUri) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaChange(contentUri);
        }
    }
}
