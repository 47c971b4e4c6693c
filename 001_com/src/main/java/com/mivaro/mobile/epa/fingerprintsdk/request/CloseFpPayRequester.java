/*
 * Sends one request that turns off fingerprint payment and maps the server reply onto two
 * callbacks. The request body is a JSON map of device and version fields, encrypted with a fresh
 * key. That same key travels with the reply into handleCloseResponse, which builds the response
 * object from the returned data. Success needs the code "0000"; anything else, transport errors
 * included, goes to the error callback. Each method, the listeners included, first offers its
 * arguments to PatchProxy and skips its body when the proxy reports support.
 */
package com.mivaro.mobile.epa.fingerprintsdk.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.NetworkKits.net.RequestQueueManager;
import com.mivaro.mobile.epa.NetworkKits.net.VolleyErrorHelper;
import com.mivaro.mobile.epa.NetworkKits.net.bean.NetworkBean;
import com.mivaro.mobile.epa.fingerprintsdk.net.EnrollResponse;
import com.mivaro.mobile.epa.fingerprintsdk.net.HeaderRequest;
import com.mivaro.mobile.epa.fingerprintsdk.common.FpEnvConfig;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpProxyUtils;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpSessionInfo;
import com.mivaro.mobile.epa.fingerprintsdk.util.NetworkRequestEncryptor;
import com.mivaro.mobile.epa.kits.utils.LogUtil;
import com.mivaro.mobile.epa.symencrypt.SymEncryptKeyProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CloseFpPayRequester {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Queues the request and returns at once; the outcome arrives later through closeCallback or
     * errorCallback, and either of them may be null.
     */
    public void sendCloseFpPayReq(int authType, String ifaaVersion, String userId, final CloseResultCallback closeCallback, final CloseErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{new Integer(authType), ifaaVersion, userId, closeCallback, errorCallback}, this, changeQuickRedirect, false, 6873, new Class[]{Integer.TYPE, String.class, String.class, CloseResultCallback.class, CloseErrorCallback.class}, Void.TYPE).isSupported) {
            String url = FpEnvConfig.getInstance().url;
            // one-off key: encrypts the request and decrypts its response
            final String key = SymEncryptKeyProvider.generateKey();
            // Stays empty if building or encrypting the body throws, and the request is still
            // queued with that empty body.
            String param = "";
            try {
                Map<String, String> HeaderParams = new HashMap();
                // The int is turned into text by concatenation, so authType 2 is sent as "2".
                HeaderParams.put("authType", authType + "");
                HeaderParams.put("deviceId", FpSessionInfo.getToken());
                HeaderParams.put("ifaaDeviceId", FpProxyUtils.getInstance().getAuthToken());
                HeaderParams.put("ifaaVersion", ifaaVersion);
                HeaderParams.put("outBizNo", FpProxyUtils.getInstance().generateUuid());
                HeaderParams.put("serviceCode", "closeFingerprintPay");
                JSONObject jsonObject = new JSONObject(HeaderParams);
                LogUtil.debug("closefp", "jsonObject：" + jsonObject);
                param = NetworkRequestEncryptor.encrypt(key, jsonObject.toString());
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            LogUtil.debug("sendCloseFpPayReq", "url:" + url);
            // The key is captured by the anonymous success listener, which is why it is declared
            // final.
            HeaderRequest req = new HeaderRequest(url, param, new Response.Listener<NetworkBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResponse(NetworkBean response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6875, new Class[]{NetworkBean.class}, Void.TYPE).isSupported) {
                        handleCloseResponse(response, key, closeCallback, errorCallback);
                    }
                }
            }, new Response.ErrorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onErrorResponse(VolleyError error) {
                    // A network-level failure yields only a message string with no code, so
                    // onFailure is used here instead of onFailureWithReason.
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 6876, new Class[]{VolleyError.class}, Void.TYPE).isSupported && errorCallback != null) {
                        errorCallback.onFailure(VolleyErrorHelper.getMessage(error));
                    }
                }
            });
            RequestQueueManager.getInstance().addToRequestQueue(req, "sendCloseFpPayReq", false);
        }
    }

    private void handleCloseResponse(NetworkBean response, String rockKey, CloseResultCallback closeCallback, CloseErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{response, rockKey, closeCallback, errorCallback}, this, changeQuickRedirect, false, 6874, new Class[]{NetworkBean.class, String.class, CloseResultCallback.class, CloseErrorCallback.class}, Void.TYPE).isSupported) {
            // A missing reply or missing data is reported as code "" with reason "no_data", and no
            // response object is built.
            if (response == null || response.data == null) {
                if (errorCallback != null) {
                    errorCallback.onFailureWithReason("", "no_data");
                }
                return;
            }
            EnrollResponse closeBean = new EnrollResponse(response.data, rockKey);
            if (closeBean.getResult() != null) {
                LogUtil.debug("closefp", "closeBean.getResult():" + closeBean.getResult().toString());
            }
            // The literal comes first, so a null response code falls through to the error branch
            // instead of throwing.
            if ("0000".equals(closeBean.getResponseCode())) {
                if (closeCallback != null) {
                    // On success the caller gets the serverResponse field, not the result object
                    // that was logged.
                    closeCallback.onResult(closeBean.serverResponse);
                }
            } else if (errorCallback != null) {
                errorCallback.onFailureWithReason(closeBean.getResponseCode(), closeBean.getResponseMsg());
            }
        }
    }

    /**
     * Has two failure paths: onFailure for transport errors, which carry a message only, and
     * onFailureWithReason for a reply that came back without data or without the "0000" code.
     */
    public interface CloseErrorCallback {
        void onFailure(String errorMsg);

        void onFailureWithReason(String errorCode, String errorMsg);
    }

    public interface CloseResultCallback {
        void onResult(String result);
    }
}
