package com.mivaro.sastatistics.track;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可视化会话：把当前页面写成快照消息 {"type":"snapshot_response","data":{"snapshot":{pagePath, imgInfo, image}}}
 */
final class VisualSession {
    private int snapshotCount;

    void reset() {
        snapshotCount = 0;
    }

    void writeSnapshot(Set<Activity> activities, OutputStream out) throws IOException, JSONException {
        Activity top = null;
        for (Activity activity : activities) {
            top = activity;
        }
        if (top == null) {
            return;
        }
        View root = top.getWindow().getDecorView().getRootView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        root.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String image = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        JSONObject snapshot = new JSONObject();
        snapshot.put("pagePath", top.getClass().getName());
        snapshot.put("imgInfo", w + "x" + h + ":" + image.hashCode());
        snapshot.put("image", image);
        JSONObject data = new JSONObject();
        data.put("snapshot", snapshot);
        JSONObject message = new JSONObject();
        message.put("type", "snapshot_response");
        message.put("seq", ++snapshotCount);
        message.put("data", data);
        out.write(message.toString().getBytes("UTF-8"));
    }
}
