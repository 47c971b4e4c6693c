/*
 * A MediaPlayer subclass that plays one audio file by path: play sets the data source, installs an
 * error listener that shows a toast, prepares asynchronously and starts playback once preparation
 * completes. pausePlayer and stopPlayer guard pause and stop and log any failure. stopPlayer also
 * resets and releases the player, so that instance cannot play again and a new RecordPlayer is
 * needed. mContext is kept only for the error toast.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.File;

public class RecordPlayer extends MediaPlayer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = RecordPlayer.class.getSimpleName();
    private Context mContext;

    public RecordPlayer(Context context) {
        mContext = context;
    }

    /**
     * 播放器播放
     *
     * @param path 文件路径
     */
    public void play(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 19564, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // setDataSource is valid only on an idle player, so calling play a second time on the same
        // instance throws IllegalStateException, which is caught and logged here; a missing file
        // returns silently with no toast.
        try {
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            setDataSource(path);

            /**
             * 播放器报错调用函数
             */
            setOnErrorListener();

            /**
             * 异步准备
             */
            prepareAsync();

            /**
             * 播放器准备用来监听
             */
            setOnPreparedListener();

        } catch (Exception e) {
            SuningLog.e(TAG, e);
        }
    }

    /**
     * 准备完成后开始播放
     */
    private void setOnPreparedListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 19569, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                start();
            }
        });
    }

    /**
     * 暂停播放
     */
    public void pausePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Checking isPlaying first makes pausing an already paused or stopped player a no-op;
            // an exception from a released player is logged.
            if (isPlaying()) {
                pause();
            }
        } catch (Exception e) {
            SuningLog.e(TAG, e);
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // stop throws IllegalStateException when the player was never prepared; that is
            // logged, and reset and release still run so the native resources are freed.
            stop();
        } catch (IllegalStateException e) {
            SuningLog.e(TAG, e);
        }
        reset();
        release();
    }

    /**
     * 播放报错
     * setOnErrorListener
     */
    public void setOnErrorListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setOnErrorListener(new OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mp, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, 19570, new Class[]{MediaPlayer.class, int.class, int.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                // The toast shows MediaPlayer's "what" code, so a what of 100 reads "player error
                // 100".
                Toast.makeText(mContext, String.format("播放器错误   %s", what), Toast.LENGTH_SHORT)
                        .show();
                // Returning false tells MediaPlayer the error was not handled, so a registered
                // OnCompletionListener is called next.
                return false;
            }
        });
    }
}
