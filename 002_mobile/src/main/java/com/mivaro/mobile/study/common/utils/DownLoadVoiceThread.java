/*
 * Downloads one voice file over HTTP on its own thread to a given local path. It reports the
 * result to a Handler, with msg.what set to VOICE_DOWNLOAD_SUCCESS or VOICE_DOWNLOAD_ERROR and
 * msg.arg1 set to the position passed in, so the receiver can match the message to an item.
 * setStop(true) ends the copy at the next chunk, and a stopped download sends no message.
 * VOICE_PLAY_DONE is not sent from this class.
 */
package com.mivaro.mobile.study.common.utils;

import android.os.Handler;
import android.os.Message;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadVoiceThread extends Thread {
    private static final String TAG = DownLoadVoiceThread.class.getSimpleName();
    private Handler handler;
    private int position;
    private String serverUrl = "";

    private String voiceFilePath = "";
    public static final int VOICE_DOWNLOAD_SUCCESS = 1;
    public static final int VOICE_PLAY_DONE = 2;
    public static final int VOICE_DOWNLOAD_ERROR = 3;

    /**
     * Checked on each 1 KB chunk and again before the success message is sent.
     */
    private boolean isStop;

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public DownLoadVoiceThread(Handler handler, int position, String serverUrl,String voiceFilePath) {
        super();
        this.handler = handler;
        this.serverUrl = serverUrl;
        this.position = position;
        this.voiceFilePath = voiceFilePath;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Exceptions other than the two caught inside downlaod are only logged, so the handler
            // gets no message for them.
            this.downlaod(serverUrl,voiceFilePath);
        } catch (Exception e) {
            SuningLog.e(TAG, e);
        }
    }

    private void downlaod(String urlStr, String fileSDUrl) {
        URL url = null;
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection conn = null;
        File file = new File(fileSDUrl);
        try {
            url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // Asking for identity encoding keeps the server from compressing the body, so the
            // bytes written are the file as served.
            conn.setRequestProperty("Accept-Encoding", "identity");
            SuningLog.i(TAG, String.format("downlaoding, urlStr:[%s], fileSDUrl:[%s]", urlStr, fileSDUrl));
            conn.connect();
            input = conn.getInputStream();

            // Creates or truncates the target file; if the parent directory is missing, this
            // throws IOException and leads to an error message.
            output = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int len;
            while ((len = input.read(bytes)) != -1) {
                if (!isStop) {
                    output.write(bytes, 0, len);
                } else {
                    // deleteOnExit only schedules deletion for process exit, so the partial file
                    // stays on disk until then.
                    file.deleteOnExit();
                    break;
                }
            }
            output.flush();

            // A stopped download falls through here and sends neither success nor error.
            if (!isStop) {
                Message msg = Message.obtain();
                msg.arg1 = position;
                msg.what = VOICE_DOWNLOAD_SUCCESS;
                handler.sendMessage(msg);
            }
        } catch (MalformedURLException e) {
            SuningLog.e(TAG, e);
            SuningLog.e(TAG, e);
            Message msg = Message.obtain();
            msg.arg1 = position;
            msg.what = VOICE_DOWNLOAD_ERROR;
            handler.sendMessage(msg);
            try {
                file.deleteOnExit();
            } catch (Exception ex) {
                SuningLog.e(this, ex);
            }

        } catch (IOException e) {
            // This covers connect failures, HTTP error statuses that make getInputStream throw,
            // and write failures; each one sends VOICE_DOWNLOAD_ERROR with the position.
            SuningLog.e(TAG, e);
            SuningLog.e(TAG, e);
            Message msg = Message.obtain();
            msg.arg1 = position;
            msg.what = VOICE_DOWNLOAD_ERROR;
            handler.sendMessage(msg);
            try {
                file.deleteOnExit();
            } catch (Exception ex) {
                SuningLog.e(this, ex);
            }

        } finally {
            // Streams are closed before disconnect, output first, and each close has its own catch
            // so one failure does not skip the rest.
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
            if (conn != null) {
                conn.disconnect();
            }
        }

    }
}
