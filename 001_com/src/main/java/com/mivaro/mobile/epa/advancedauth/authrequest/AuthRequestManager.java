package com.mivaro.mobile.epa.advancedauth.authrequest;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.mobile.epa.NetworkKits.net.NetworkRequest;
import com.mivaro.mobile.epa.NetworkKits.net.RequestQueueManager;
import com.mivaro.mobile.epa.NetworkKits.net.VolleyErrorHelper;
import com.mivaro.mobile.epa.NetworkKits.net.bean.NetworkBean;
import com.mivaro.mobile.epa.NetworkKits.net.core.RequestManager;
import com.mivaro.mobile.epa.advancedauth.authdata.AuthResponse;
import com.mivaro.mobile.epa.exchangerandomnum.ExchangeRmdNumUtil;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.epa.kits.utils.ActivityUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the advanced authentication to the member server, in the pay session.
 */
public class AuthRequestManager {

    public interface AuthUploadCallback {
        void onUploadResult(boolean success, String message);
    }

    private static void post(String action, Map<String, String> params, final Response.Listener<AuthResponse> listener,
                             final Response.ErrorListener errorListener) {
        String rmdNum = ExchangeRmdNumUtil.getInstance().getRmdNum();
        params.put("rmdNum", rmdNum == null ? "" : rmdNum);
        String url = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.member) + "advancedAuth/" + action;
        NetworkRequest request = new NetworkRequest(url, RequestManager.encode(params), new Response.Listener<NetworkBean>() {
            @Override
            public void onResponse(NetworkBean response) {
                listener.onResponse(new AuthResponse(response.data == null ? new JSONObject() : response.data));
            }
        }, errorListener);
        RequestQueueManager.getInstance().addToRequestQueue(request, "advancedAuth", false);
    }

    public void queryAuthStatus(Response.Listener<AuthResponse> listener, Response.ErrorListener errorListener) {
        post("queryStatus", new HashMap<String, String>(), listener, errorListener);
    }

    /** Files the uploaded card pictures for the authentication. */
    public void upload(final Activity activity, String uploadSourceNo, String frontFileId, String backFileId, final AuthUploadCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("uploadSourceNo", uploadSourceNo == null ? "" : uploadSourceNo);
        params.put("frontFileId", frontFileId == null ? "" : frontFileId);
        params.put("backFileId", backFileId == null ? "" : backFileId);
        post("uploadIdCard", params, new Response.Listener<AuthResponse>() {
            @Override
            public void onResponse(AuthResponse response) {
                if (!ActivityUtils.isDestroyed(activity)) {
                    callback.onUploadResult("0000".equals(response.getCode()), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!ActivityUtils.isDestroyed(activity)) {
                    callback.onUploadResult(false, VolleyErrorHelper.getMessage(error));
                }
            }
        });
    }

    /** Submits the authentication once the face check is done; a failed request answers code "". */
    public void submitAuth(Activity activity, String authSourceNo, final Response.Listener<AuthResponse> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("authSourceNo", authSourceNo == null ? "" : authSourceNo);
        post("submit", params, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                JSONObject json = new JSONObject();
                try {
                    json.put("responseCode", "");
                    json.put("responseMsg", VolleyErrorHelper.getMessage(error));
                } catch (org.json.JSONException ignored) {
                    // fixed keys
                }
                listener.onResponse(new AuthResponse(json));
            }
        });
    }
}
