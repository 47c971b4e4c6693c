/*
 * A MediaPlayer subclass that plays a local audio file. play sets the source and an error listener
 * that shows the error code in a toast, then prepares asynchronously; playback starts from the
 * prepared callback. stopPlayer releases the player, so an instance cannot be used again after it.
 */
package com.mivaro.mobile.study.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.File;

/**
 * @Class function:录音播放
 */

public class RecordPlayer extends MediaPlayer {
    private final static String TAG = RecordPlayer.class.getSimpleName();

    private Context mContext;

    public RecordPlayer(Context context) {
        mContext = context;
    }

    public void play(String voicePath) {
        try {
            File f = new File(voicePath);
            // A missing file does nothing and shows no error; any exception, such as calling play
            // in a wrong state, is only logged.
            if (f.exists()) {
                this.setDataSource(voicePath);
                setOnErrorListener();
                prepareAsync();
                // Playback starts only when onPrepared fires, not when play returns.
                setOnPreparedListener();
            }
        } catch (Exception e) {
            SuningLog.e(TAG, e);
        }
    }

    private void setOnPreparedListener() {
        OnPreparedListener preparedListener = new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                start();
            }
        };
        setOnPreparedListener(preparedListener);
    }

    /**
     * 暂停播放
     */
    public void pausePlayer() {
        try {
            if (this.isPlaying()) {
                pause();
            }
        } catch (Exception e) {
            SuningLog.e(TAG,e);
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayer() {
        try {
            // stop throws IllegalStateException in some states, such as idle; catching it lets
            // reset and release still run.
            stop();
        } catch (IllegalStateException e) {
            SuningLog.e(TAG, e);
        }
        reset();
        release();
    }

    /**
     * 错误处理
     */
    public void setOnErrorListener() {
        OnErrorListener onerrorListener = new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(mContext, String.format("播放器错误   %s", what), Toast.LENGTH_SHORT).show();
                // Returning false means the error is not handled, so MediaPlayer goes on to call
                // the completion listener.
                return false;
            }
        };
        super.setOnErrorListener(onerrorListener);
    }
}
