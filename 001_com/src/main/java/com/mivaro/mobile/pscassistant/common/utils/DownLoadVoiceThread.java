/*
 * Downloads one voice file from a URL to a local path on its own thread and reports the outcome to
 * a Handler. The caller builds it with the handler, an item position, the URL and the file path,
 * starts it, and may call setStop to abandon the transfer. run calls downlaod, which streams the
 * response body into the file. It then posts a Message whose what is VOICE_DOWNLOAD_SUCCESS or
 * VOICE_DOWNLOAD_ERROR and whose arg1 is the position, so the handler can tell which item
 * finished.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 描述: 异步下载语音
 * <p>
 */

public class DownLoadVoiceThread extends Thread {
    private static final String TAG = DownLoadVoiceThread.class.getSimpleName();
    /**
     * Message codes for the handler's what field.
     */
    public static final int VOICE_DOWNLOAD_SUCCESS = 1;
    public static final int VOICE_PLAY_DONE = 2;
    public static final int VOICE_DOWNLOAD_ERROR = 3;
    public static ChangeQuickRedirect changeQuickRedirect;

    private Handler handler;
    private String serverUrl = "";
    private String voiceFilePath = "";
    /**
     * Set from the caller's thread and read between chunk reads. Once it is true, the copy loop
     * stops and no success message is posted.
     */
    private boolean isStop;
    private int position;

    public DownLoadVoiceThread(Handler handler, int position, String serverUrl,
                               String voiceFilePath) {
        this.handler = handler;
        this.serverUrl = serverUrl;
        this.position = position;
        this.voiceFilePath = voiceFilePath;
    }

    public void setStop(boolean isStop) {
        this.isStop = isStop;
    }

    @Override
    public void run() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.run();
        try {
            // Errors that downlaod does not catch itself are only logged here, so the handler
            // receives no message for them.
            downlaod(serverUrl, voiceFilePath);
        } catch (Exception e) {
            SuningLog.e(TAG, e);
        }
    }

    private void downlaod(String urlStr, String fileSDUrl) {

        if (PatchProxy.proxy(new Object[]{urlStr, fileSDUrl}, this, changeQuickRedirect, false, 19359, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        OutputStream output = null;
        InputStream input = null;
        HttpURLConnection urlConnection = null;
        File file = new File(fileSDUrl);
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url
                    .openConnection();
            // Asks the server for an uncompressed body, so the bytes written match the served
            // file.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");

            SuningLog.i(TAG, String.format(
                    "downlaoding, urlStr:[%s], fileSDUrl:[%s]", urlStr,
                    fileSDUrl));

            urlConnection.connect();
            input = urlConnection.getInputStream();
            // FileOutputStream replaces any existing file at this path.
            output = new FileOutputStream(file);
            // 读取文件
            int count = 0;
            byte data[] = new byte[1024];
            // Copies in 1 KB chunks. The stop flag is checked before each write, so at most the
            // chunk just read is dropped.
            while ((count = input.read(data)) != -1) {
                if (isStop) {
                    // 下载暂停
                    file.deleteOnExit();
                    break;
                }
                output.write(data, 0, count);
            }
            output.flush();

            // A stopped download sends neither a success nor an error message.
            if (!isStop) {
                Message message = Message.obtain();
                message.arg1 = position;
                message.what = VOICE_DOWNLOAD_SUCCESS;
                handler.sendMessage(message);
            }
        } catch (MalformedURLException e) {
            // A bad URL and an I/O failure are handled the same way: the error message is posted
            // first, and then the file is scheduled for deletion at VM exit.
            SuningLog.e(TAG, e);
            SuningLog.e(TAG, e);
            // 删除刚刚创建的文件
            Message message = Message.obtain();
            message.arg1 = position;
            message.what = VOICE_DOWNLOAD_ERROR;
            handler.sendMessage(message);
            try {
                file.deleteOnExit();
            } catch (Exception e1) {
                SuningLog.e(this, e1);
            }
        } catch (IOException e) {
            SuningLog.e(TAG, e);
            SuningLog.e(TAG, e);
            // 删除刚刚创建的文件
            Message message = Message.obtain();
            message.arg1 = position;
            message.what = VOICE_DOWNLOAD_ERROR;
            handler.sendMessage(message);
            try {
                file.deleteOnExit();
            } catch (Exception e1) {
                SuningLog.e(this, e1);
            }
        } finally {
            // Streams are closed and the connection released whether the download succeeded,
            // stopped or failed. A failure while closing is only logged.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    SuningLog.e(TAG, e);
                    SuningLog.e(TAG, e);
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    SuningLog.e(TAG, e);
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

        }

    }

}
