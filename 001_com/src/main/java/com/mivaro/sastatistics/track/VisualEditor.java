/*
 * Coordinates the visual-editing connection: it holds the tracked activities, the session that
 * renders snapshots and the socket client, and it answers the socket listener callbacks.
 * Connection startup and snapshot work run one at a time on a single-thread executor through
 * StartVisualTask and SnapshotTask, which read and write this object's package-private fields
 * directly. sendAppInfo writes a device_info_request JSON message straight to the socket stream.
 * stopVisual tears down the current connection and queues a fresh start.
 */
package com.mivaro.sastatistics.track;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.JsonWriter;

import com.mivaro.sastatistics.tools.AppInfo2;
import com.mivaro.sastatistics.tools.Logger;
import com.mivaro.sastatistics.tools.ServerConfig;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class VisualEditor implements VisualSocketClient.Listener {
    Set<Activity> activities;
    Context context;
    VisualSession session;
    VisualSocketClient socketClient;
    /**
     * Page path plus image info of the last snapshot sent; SnapshotTask uses it to skip
     * duplicates, and resetSession clears it.
     */
    String lastSnapshotKey;
    /**
     * True from the start of StartVisualTask until onCleanup or stopVisual; TouchGestureDetector
     * starts no timer while it is set.
     */
    boolean visualRunning;

    ServerConfig config;
    AppInfo2 appInfo;

    /**
     * A single worker runs start tasks and snapshot tasks in submission order, never two at once.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns the app icon as PNG encoded in Base64 without line breaks, or an empty string if the
     * icon is missing or encoding throws.
     */
    private String encodeIconBase64() {
        ByteArrayOutputStream iconOutputStream = new ByteArrayOutputStream();
        Base64OutputStream outputStream = new Base64OutputStream(iconOutputStream,
                Base64.NO_WRAP);
        String result = "";
        try {
            Bitmap bitmap = appInfo.getAppIcon();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // Closing the Base64 stream flushes its final block, which has to happen before the
            // buffer is read.
            outputStream.close();
            result = iconOutputStream.toString();
        } catch (Throwable ignored) {
        } finally {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        return result;
    }

    @Override
    public final void sendSnapshot() {
        // Snapshot tasks are queued only when at least one activity is tracked.
        boolean hasActivity = !activities.isEmpty();
        if (hasActivity) {
            SnapshotTask task = new SnapshotTask(this);
            executor.execute(task);
        }
    }

    @Override
    public final void resetSession() {
        session.reset();
        lastSnapshotKey = null;
    }

    @Override
    public final void sendAppInfo() {
        BufferedOutputStream stream = socketClient.getBufferedOutputStream();
        OutputStreamWriter writer = new OutputStreamWriter(stream);
        try {
            // Message shape is {"type":"device_info_request","data":{"device":{sdkVersion, model,
            // appName, appVersion, osVersion, icon}}}; the outer brace and type are written by
            // hand and JsonWriter fills in the data object.
            writer.write("{");
            writer.write("\"type\":");
            writer.write(JSONObject.quote("device_info_request"));
            writer.write(",");
            writer.write("\"data\":");
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.beginObject();
            jsonWriter.name("device").beginObject();
            jsonWriter.name("sdkVersion").value("3.3.5");
            jsonWriter.name("model").value(AppInfo2.getModel());
            jsonWriter.name("appName").value(appInfo.getAppName());
            jsonWriter.name("appVersion").value(appInfo.getAppVersion());
            jsonWriter.name("osVersion").value(AppInfo2.getOsVersion());
            jsonWriter.name("icon").value(encodeIconBase64());
            jsonWriter.endObject();
            jsonWriter.endObject();
            // Closes the outer object opened by hand at the start, and flush pushes the whole
            // message to the socket stream.
            writer.write("}");
            writer.flush();
        } catch (Throwable e) {
            Logger.error("VisualEditor", "send app info exception", e);
        } finally {
            try {
                writer.close();
            } catch (IOException ignored){}
        }
    }

    @Override
    public final void onCleanup() {
        Logger.info("VisualEditor", "cleanup");
        visualRunning = false;
        // With the client cleared, stopVisual skips stopConnection for a connection that has
        // already ended.
        socketClient = null;
    }

    public final boolean isRunning() {
        return visualRunning;
    }

    // 停止当前可视化连接，然后在线程池中重新启动
    public final void stopVisual() {
        Logger.info("VisualEditor", "stop visual start");
        if (socketClient != null) {
            socketClient.stopConnection();
        }
        visualRunning = false;
        Logger.info("VisualEditor", "stop visual end");

        // A start is queued even when no connection existed, so the same call also works as a
        // first start.
        StartVisualTask task = new StartVisualTask(this);
        executor.execute(task);
    }

}
