/*
 * Runnable run on VisualEditor's single-thread executor that has the editor's session write a
 * snapshot of the tracked activities into a memory buffer. It then forwards those bytes to the
 * socket client's stream only when the page path plus image info differ from the last snapshot
 * sent. The editor's lastSnapshotKey is the shared state here, and resetSession clears it so the
 * next snapshot always goes out.
 */
package com.mivaro.sastatistics.track;

import android.text.TextUtils;

import com.mivaro.sastatistics.http.NetworkUtils2;
import com.mivaro.sastatistics.tools.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

/**
 * Desc: 截图任务类
 */
public final class SnapshotTask implements Runnable {
    final VisualEditor editor;

    SnapshotTask(VisualEditor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        boolean hasNetwork = NetworkUtils2.isNetworkAvailable(editor.context);
        if (hasNetwork) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            BufferedOutputStream stream = editor.socketClient.getBufferedOutputStream();
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            try {
                // The whole snapshot is built in memory first so it can be parsed and compared
                // before anything reaches the socket.
                editor.session.writeSnapshot(editor.activities, outputStream);
                String data = outputStream.toString();
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    // If "data" or "snapshot" is absent, optJSONObject returns null, the next
                    // access throws, the catch below logs it, and nothing is sent.
                    JSONObject snapObj = dataObj.optJSONObject("snapshot");
                    // 页面路径加图片信息，相同则不重复发送
                    String snapKey = snapObj.optString("pagePath") + snapObj.optString("imgInfo");
                    if (!TextUtils.equals(snapKey, editor.lastSnapshotKey)) {
                        // The raw bytes the session produced are written, not a re-serialized copy
                        // of the parsed JSON.
                        outputStream.writeTo(stream);
                        Logger.info("VisualEditor", "snapshot send>" + snapKey);
                        editor.lastSnapshotKey = snapKey;
                    }
                }
            } catch (Throwable e) {
                Logger.error("VisualEditor", "snapshot exception ", e);
            } finally {
                try {
                    outputStream.close();
                    // Closing the OutputStreamWriter also closes the socket client's buffered
                    // stream it wraps.
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
