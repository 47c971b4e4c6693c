/*
 * Sends the one encrypted request that starts fingerprint payment validation, then maps the reply
 * onto a result callback or an error callback. The JSON body holds the service code, authType, the
 * device fields, ifaaVersion and outBizNo, encrypted with a key made for each call. The success
 * listener captures that key and passes it to handleVerifyInitResponse, which builds a
 * QueryResponse from response.data with it. Both listeners dismiss the shared FpLoadingDialog
 * first, and only the code "0000" counts as success.
 */
package com.mivaro.mobile.epa.fingerprintsdk.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.NetworkKits.net.RequestQueueManager;
import com.mivaro.mobile.epa.NetworkKits.net.VolleyErrorHelper;
import com.mivaro.mobile.epa.NetworkKits.net.bean.NetworkBean;
import com.mivaro.mobile.epa.fingerprintsdk.net.HeaderRequest;
import com.mivaro.mobile.epa.fingerprintsdk.net.QueryResponse;
import com.mivaro.mobile.epa.fingerprintsdk.common.FpEnvConfig;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpProxyUtils;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpSessionInfo;
import com.mivaro.mobile.epa.fingerprintsdk.util.NetworkRequestEncryptor;
import com.mivaro.mobile.epa.fingerprintsdk.view.FpLoadingDialog;
import com.mivaro.mobile.epa.kits.utils.LogUtil;
import com.mivaro.mobile.epa.symencrypt.SymEncryptKeyProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VerifyFpInitRequester {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns as soon as the request is queued; results arrive later through the two callbacks,
     * and either of them may be null.
     */
    public void sendVerifyFpInitReq(String txInfo, int authType, String ifaaVersion, final VerifyResultCallback resultCallback, final VerifyErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{txInfo, new Integer(authType), ifaaVersion, resultCallback, errorCallback}, this, changeQuickRedirect, false, 6893, new Class[]{String.class, Integer.TYPE, String.class, VerifyResultCallback.class, VerifyErrorCallback.class}, Void.TYPE).isSupported) {
            String url = FpEnvConfig.getInstance().url;
            // one-off key: encrypts the request and decrypts its response
            final String key = SymEncryptKeyProvider.generateKey();
            // Left empty if building or encrypting throws, and in that case an empty body is still
            // sent.
            String param = "";
            try {
                Map<String, String> HeaderParams = new HashMap();
                HeaderParams.put("serviceCode", "validateFingerprintPayInit");
                // authType is sent as text, so 2 becomes "2".
                HeaderParams.put("authType", authType + "");
                HeaderParams.put("deviceId", FpSessionInfo.getToken());
                HeaderParams.put("ifaaDeviceId", FpProxyUtils.getInstance().getAuthToken());
                HeaderParams.put("ifaaVersion", ifaaVersion);
                // Each call to this method asks generateUuid for a new value.
                HeaderParams.put("outBizNo", FpProxyUtils.getInstance().generateUuid());
                JSONObject jsonObject = new JSONObject(HeaderParams);
                LogUtil.debug("verifyfp", "sendVerifyFpInitReq jsonObject：" + jsonObject);
                param = NetworkRequestEncryptor.encrypt(key, jsonObject.toString());
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            LogUtil.debug("sendVerifyFpInitReq", "url:" + url);
            HeaderRequest req = new HeaderRequest(url, param, new Response.Listener<NetworkBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResponse(NetworkBean response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6895, new Class[]{NetworkBean.class}, Void.TYPE).isSupported) {
                        // Dismissing before parsing means the dialog also closes when the handler
                        // stops early on missing data.
                        FpLoadingDialog.getInstance().dismiss();
                        handleVerifyInitResponse(response, key, resultCallback, errorCallback);
                    }
                }
            }, new Response.ErrorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onErrorResponse(VolleyError error) {
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 6896, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
                        // Transport errors close the dialog too, then report only a message
                        // through onFailure.
                        FpLoadingDialog.getInstance().dismiss();
                        if (errorCallback != null) {
                            errorCallback.onFailure(VolleyErrorHelper.getMessage(error));
                        }
                    }
                }
            });
            RequestQueueManager.getInstance().addToRequestQueue(req, "sendVerifyFpInitReq", false);
        }
    }

    /**
     * Has three outcomes. No reply or no data gives ("", "no_data"), code "0000" gives
     * serverResponse to resultCallback, and any other code, null included, passes that code and
     * its message to onFailureWithReason.
     */
    private void handleVerifyInitResponse(NetworkBean response, String rockKey, VerifyResultCallback resultCallback, VerifyErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{response, rockKey, resultCallback, errorCallback}, this, changeQuickRedirect, false, 6894, new Class[]{NetworkBean.class, String.class, VerifyResultCallback.class, VerifyErrorCallback.class}, Void.TYPE).isSupported) {
            if (response == null || response.data == null) {
                if (errorCallback != null) {
                    errorCallback.onFailureWithReason("", "no_data");
                }
                return;
            }
            // The key used to encrypt this request is passed along with the returned data.
            QueryResponse queryBean = new QueryResponse(response.data, rockKey);
            // getResult can be null, so the debug log runs only when it is set.
            if (queryBean.getResult() != null) {
                LogUtil.debug("verifyfp", "bean.getResult():" + queryBean.getResult().toString());
            }
            // The literal comes first, so a null code takes the error branch instead of throwing.
            if ("0000".equals(queryBean.getResponseCode())) {
                if (resultCallback != null) {
                    resultCallback.onResult(queryBean.serverResponse);
                }
            } else if (errorCallback != null) {
                errorCallback.onFailureWithReason(queryBean.getResponseCode(), queryBean.getResponseMsg());
            }
        }
    }

    /**
     * onFailure carries transport errors as a message; onFailureWithReason carries a server code,
     * or "" for missing data, together with its message.
     */
    public interface VerifyErrorCallback {
        void onFailure(String errorMsg);

        void onFailureWithReason(String errorCode, String errorMsg);
    }

    /**
     * On success receives QueryResponse.serverResponse.
     */
    public interface VerifyResultCallback {
        void onResult(String result);
    }
}
