/*
 * Stand-in for the QQ SDK's entry point. There is no QQ client here: a share to QQ or Qzone is
 * answered as the SDK does after the client has shared (onComplete with {"ret":0}), or with an error
 * when the share has neither a target URL nor a local image. The shares sent are kept in SENT.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Tencent {
    public static final List<Bundle> SENT = new ArrayList<>();
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, IUiListener listener) {
        boolean hasTarget = params != null && (!TextUtils.isEmpty(params.getString("targetUrl"))
                || !TextUtils.isEmpty(params.getString("imageLocalUrl")));
        if (!hasTarget) {
            if (listener != null) {
                listener.onError(new UiError(-6, "share has no target url or local image", null));
            }
            return;
        }
        SENT.add(params);
        if (listener != null) {
            JSONObject response = new JSONObject();
            try {
                response.put("ret", 0);
            } catch (JSONException ignored) {
                // a fixed key and value never fail
            }
            listener.onComplete(response);
        }
    }
}
