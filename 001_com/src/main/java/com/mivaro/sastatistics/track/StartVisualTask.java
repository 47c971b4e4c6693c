/*
 * Runnable that opens the visual-editing socket connection when the network is available. It reads
 * the app key and device IMEI, builds the connection URL from the configured visual URL, and
 * creates a VisualSocketClient with the editor as its listener before starting it.
 * VisualEditor.stopVisual queues it on the editor's executor after closing any previous
 * connection.
 */
package com.mivaro.sastatistics.track;

import android.text.TextUtils;

import com.mivaro.sastatistics.http.NetworkUtils2;
import com.mivaro.sastatistics.tools.Logger;

import java.net.URI;

/**
 * Desc: 启动可视化任务类
 */
public final class StartVisualTask implements Runnable {
    final VisualEditor editor;

    StartVisualTask(VisualEditor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        boolean hasNetwork = NetworkUtils2.isNetworkAvailable(editor.context);
        if (hasNetwork) {
            String appKey = NetworkUtils2.decode(editor.config.getAppKey());
            String imei = editor.appInfo.getImei();
            // Without either value no connection is attempted and visualRunning is left as it was.
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(imei)) {
                Logger.error("VisualEditor", "appKey or imei is empty !");
            } else {
                try {
                    Logger.info("VisualEditor", "start visual start");
                    // Set before connecting, so isRunning already reports true while the
                    // connection is being made; onCleanup or stopVisual clears it.
                    editor.visualRunning = true;
                    // The query string carries appKey, serialNo holding the IMEI, and a fixed
                    // terminal=Android.
                    String uri = new StringBuilder(editor.config.getVisualUrl()).append("?appKey=").append(appKey)
                            .append("&serialNo=").append(imei).append("&terminal=Android").toString();
                    Logger.info("VisualEditor", "visual uri>" + uri);
                    editor.socketClient = new VisualSocketClient(URI.create(uri), editor);
                    editor.socketClient.startConnection();
                    Logger.info("VisualEditor", "start visual end");
                } catch (Throwable ignored) {
                }
            }

        }
    }
}
