package com.mivaro.mobile.epa.advancedauth.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.mobile.epa.NetworkKits.net.NetworkRequest;
import com.mivaro.mobile.epa.NetworkKits.net.RequestQueueManager;
import com.mivaro.mobile.epa.NetworkKits.net.VolleyErrorHelper;
import com.mivaro.mobile.epa.NetworkKits.net.bean.NetworkBean;
import com.mivaro.mobile.epa.NetworkKits.net.core.RequestManager;
import com.mivaro.mobile.epa.advancedauth.auth.AuthSession;
import com.mivaro.mobile.epa.kits.common.Environment_Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Submits the photo of the photo authentication and tells the session's callback the result.
 */
public class LatestController {

    /** Redraws the screen for the current photo. */
    public void refresh() {
        LatestAdvancedAuthActivity activity = LatestAuthState.INSTANCE.activity;
        if (activity != null && activity.contentFragment != null) {
            activity.contentFragment.update();
        }
    }

    public void submit() {
        final LatestAdvancedAuthActivity activity = LatestAuthState.INSTANCE.activity;
        if (LatestAuthState.imageBase64 == null) {
            Toast.makeText(activity, "请先拍摄照片", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("image", LatestAuthState.imageBase64);
        params.put("type", LatestAuthState.type);
        String url = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.member) + "advancedAuth/uploadPhoto";
        NetworkRequest request = new NetworkRequest(url, RequestManager.encode(params), new Response.Listener<NetworkBean>() {
            @Override
            public void onResponse(NetworkBean response) {
                boolean ok = response.data != null && "0000".equals(response.data.optString("responseCode"));
                if (AuthSession.getCallback() != null) {
                    AuthSession.getCallback().onAuthResult(ok ? IAdvancedAuth.AuthResult.PENGDING_REVIEW : IAdvancedAuth.AuthResult.FAILURE);
                }
                if (!ok && response.data != null) {
                    Toast.makeText(activity, response.data.optString("responseMsg"), Toast.LENGTH_SHORT).show();
                }
                activity.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(activity, VolleyErrorHelper.getMessage(error), Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueueManager.getInstance().addToRequestQueue(request, "latestAuth", false);
    }
}
