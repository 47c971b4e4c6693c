/*
 * Builds and sends three encrypted requests for opening fingerprint payment, each to the same
 * configured URL and each with its own service code. sendOpenRiskReq reports a boolean and a
 * string through OpenRiskResultCallback, sendOpenInitReq sends a password and its type, and
 * sendOpenVerifyReq sends a message and reports only plain success. Every send method generates a
 * fresh key, encrypts the JSON body with it and passes the key to its matching handler, which
 * wraps response.data in a response type of its own. Every success and error listener dismisses
 * the shared FpLoadingDialog before anything else, and only the code "0000" counts as success.
 */
package com.mivaro.mobile.epa.fingerprintsdk.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.NetworkKits.net.RequestQueueManager;
import com.mivaro.mobile.epa.NetworkKits.net.VolleyErrorHelper;
import com.mivaro.mobile.epa.NetworkKits.net.bean.NetworkBean;
import com.mivaro.mobile.epa.fingerprintsdk.net.CheckResponse;
import com.mivaro.mobile.epa.fingerprintsdk.net.HeaderRequest;
import com.mivaro.mobile.epa.fingerprintsdk.net.PlainResponse;
import com.mivaro.mobile.epa.fingerprintsdk.net.RetryPwdResponse;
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

public class OpenFpPayRequester {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields common to all three requests here are deviceId, ifaaDeviceId, ifaaVersion and
     * outBizNo; this one adds only its service code and sends no authType.
     */
    public void sendOpenRiskReq(String ifaaVersion, final OpenRiskResultCallback riskCallback, final OpenErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{ifaaVersion, riskCallback, errorCallback}, this, changeQuickRedirect, false, 6877, new Class[]{String.class, OpenRiskResultCallback.class, OpenErrorCallback.class}, Void.TYPE).isSupported) {
            // The URL is read from the FpEnvConfig singleton at send time, so a change there
            // affects the next request but not ones already queued.
            String url = FpEnvConfig.getInstance().url;
            // one-off key: encrypts the request and decrypts its response
            final String key = SymEncryptKeyProvider.generateKey();
            // Remains empty if any step of building or encrypting throws, and the empty body is
            // still sent.
            String param = "";
            try {
                Map<String, String> HeaderParams = new HashMap();
                // The service code travels inside the encrypted body, not in the URL, which is how
                // all three requests share one endpoint.
                HeaderParams.put("serviceCode", "openFingerprintPayNeedSpwd");
                HeaderParams.put("deviceId", FpSessionInfo.getToken());
                HeaderParams.put("ifaaDeviceId", FpProxyUtils.getInstance().getAuthToken());
                HeaderParams.put("ifaaVersion", ifaaVersion);
                HeaderParams.put("outBizNo", FpProxyUtils.getInstance().generateUuid());
                JSONObject jsonObject = new JSONObject(HeaderParams);
                LogUtil.debug("openfp", "sendRiskReq jsonObject：" + jsonObject);
                param = NetworkRequestEncryptor.encrypt(key, jsonObject.toString());
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            // HeaderRequest gets the URL, the encrypted body and both listeners; the success
            // listener captures the key, which is why it is final.
            HeaderRequest req = new HeaderRequest(url, param, new Response.Listener<NetworkBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResponse(NetworkBean response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6883, new Class[]{NetworkBean.class}, Void.TYPE).isSupported) {
                        // The dialog is dismissed before the response is parsed, so it closes even
                        // when the handler returns early on missing data.
                        FpLoadingDialog.getInstance().dismiss();
                        handleRiskResponse(response, key, riskCallback, errorCallback);
                    }
                }
            }, new Response.ErrorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onErrorResponse(VolleyError error) {
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 6884, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
                        // Transport errors dismiss the dialog too, so every outcome of the request
                        // closes it.
                        FpLoadingDialog.getInstance().dismiss();
                        if (errorCallback != null) {
                            errorCallback.onFailure(VolleyErrorHelper.getMessage(error));
                        }
                    }
                }
            });
            // Queued under the tag "sendRiskReq"; each send method uses its own tag.
            RequestQueueManager.getInstance().addToRequestQueue(req, "sendRiskReq", false);
        }
    }

    /**
     * Wraps the reply in CheckResponse and, on "0000", hands its enabled flag and detail string to
     * onRiskResult, where they arrive as needSpwd and pwdType.
     */
    private void handleRiskResponse(NetworkBean response, String rockKey, OpenRiskResultCallback riskCallback, OpenErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{response, rockKey, riskCallback, errorCallback}, this, changeQuickRedirect, false, 6878, new Class[]{NetworkBean.class, String.class, OpenRiskResultCallback.class, OpenErrorCallback.class}, Void.TYPE).isSupported) {
            // A missing reply or missing data is reported as code "" with reason "no_data", and
            // nothing is parsed.
            if (response == null || response.data == null) {
                if (errorCallback != null) {
                    errorCallback.onFailureWithReason("", "no_data");
                }
                return;
            }
            // The same key that encrypted the request is handed to CheckResponse together with
            // response.data.
            CheckResponse openRiskBean = new CheckResponse(response.data, rockKey);
            // getResult may be null, so it is checked before logging.
            if (openRiskBean.getResult() != null) {
                LogUtil.debug("openfp", "openRiskBean.getResult():" + openRiskBean.getResult().toString());
            }
            // Putting the literal first means a null code counts as failure rather than causing a
            // NullPointerException.
            if ("0000".equals(openRiskBean.getResponseCode())) {
                if (riskCallback != null) {
                    // Invoked only for "0000"; if riskCallback is null, a success is ignored.
                    riskCallback.onRiskResult(openRiskBean.enabled, openRiskBean.detail);
                }
            } else if (errorCallback != null) {
                errorCallback.onFailureWithReason(openRiskBean.getResponseCode(), openRiskBean.getResponseMsg());
            }
        }
    }

    /**
     * Sends the password and its type along with authType; the outcome comes back as a string
     * through initCallback or through one of three error paths.
     */
    public void sendOpenInitReq(String userId, int authType, String ifaaVersion, String spwd, String pwdType, final OpenInitResultCallback initCallback, final OpenErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{userId, new Integer(authType), ifaaVersion, spwd, pwdType, initCallback, errorCallback}, this, changeQuickRedirect, false, 6879, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class, OpenInitResultCallback.class, OpenErrorCallback.class}, Void.TYPE).isSupported) {
            String url = FpEnvConfig.getInstance().url;
            // one-off key: encrypts the request and decrypts its response
            final String key = SymEncryptKeyProvider.generateKey();
            String param = "";
            try {
                Map<String, String> HeaderParams = new HashMap();
                HeaderParams.put("serviceCode", "openFingerprintPayInit");
                // Concatenation turns the int into text, so authType 1 is sent as "1".
                HeaderParams.put("authType", authType + "");
                HeaderParams.put("deviceId", FpSessionInfo.getToken());
                HeaderParams.put("ifaaDeviceId", FpProxyUtils.getInstance().getAuthToken());
                HeaderParams.put("ifaaVersion", ifaaVersion);
                HeaderParams.put("outBizNo", FpProxyUtils.getInstance().generateUuid());
                HeaderParams.put("pwdType", pwdType);
                HeaderParams.put("spwd", spwd);
                JSONObject jsonObject = new JSONObject(HeaderParams);
                // the payment password stays out of the log
                Map<String, String> logParams = new HashMap<>(HeaderParams);
                logParams.remove("spwd");
                LogUtil.debug("openfp", "sendOpenInitReq jsonObject：" + new JSONObject(logParams));
                // The encrypted body still carries spwd, because it is built from jsonObject and
                // not from logParams.
                param = NetworkRequestEncryptor.encrypt(key, jsonObject.toString());
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            HeaderRequest req = new HeaderRequest(url, param, new Response.Listener<NetworkBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResponse(NetworkBean response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6885, new Class[]{NetworkBean.class}, Void.TYPE).isSupported) {
                        FpLoadingDialog.getInstance().dismiss();
                        handleInitResponse(response, key, initCallback, errorCallback);
                    }
                }
            }, new Response.ErrorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onErrorResponse(VolleyError error) {
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 6886, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
                        FpLoadingDialog.getInstance().dismiss();
                        if (errorCallback != null) {
                            errorCallback.onFailure(VolleyErrorHelper.getMessage(error));
                        }
                    }
                }
            });
            // The tag "sendOpenInitReq" mirrors the method name, as the tags of the other two
            // requests do.
            RequestQueueManager.getInstance().addToRequestQueue(req, "sendOpenInitReq", false);
        }
    }

    /**
     * Uses RetryPwdResponse, the one reply type here that can ask for another try. A non-"0000"
     * code with retryPwd equal to "1" goes to onRetry, and any other failure goes to
     * onFailureWithReason.
     */
    private void handleInitResponse(NetworkBean response, String rockKey, OpenInitResultCallback initCallback, OpenErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{response, rockKey, initCallback, errorCallback}, this, changeQuickRedirect, false, 6880, new Class[]{NetworkBean.class, String.class, OpenInitResultCallback.class, OpenErrorCallback.class}, Void.TYPE).isSupported) {
            if (response == null || response.data == null) {
                if (errorCallback != null) {
                    errorCallback.onFailureWithReason("", "no_data");
                }
                return;
            }
            // Built from response.data and the same key that encrypted this request.
            RetryPwdResponse openRiskBean = new RetryPwdResponse(response.data, rockKey);
            if (openRiskBean.getResult() != null) {
                LogUtil.debug("openfp", "sendOpenInitReq openRiskBean.getResult():" + openRiskBean.getResult().toString());
            }
            if ("0000".equals(openRiskBean.getResponseCode())) {
                if (initCallback != null) {
                    // Hands serverResponse to the caller; on success, nothing here reads retryPwd.
                    initCallback.onResult(openRiskBean.serverResponse);
                }
            } else if (errorCallback == null) {
            } else {
                // Only the exact string "1" triggers a retry; "true", "01" or null fall through to
                // onFailureWithReason. For example, code "1001" with retryPwd "1" gives
                // onRetry(message), while retryPwd "0" gives onFailureWithReason("1001", message).
                if ("1".equals(openRiskBean.retryPwd)) {
                    // onRetry gets only the message, not the response code.
                    errorCallback.onRetry(openRiskBean.getResponseMsg());
                } else {
                    errorCallback.onFailureWithReason(openRiskBean.getResponseCode(), openRiskBean.getResponseMsg());
                }
            }
        }
    }

    /**
     * Sends the message string as its payload; success carries no data and is signalled through
     * onSuccess alone.
     */
    public void sendOpenVerifyReq(String message, String userId, int authType, String ifaaVersion, String pwdType, final OpenVerifySuccessCallback verifyCallback, final OpenErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{message, userId, new Integer(authType), ifaaVersion, pwdType, verifyCallback, errorCallback}, this, changeQuickRedirect, false, 6881, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, OpenVerifySuccessCallback.class, OpenErrorCallback.class}, Void.TYPE).isSupported) {
            String url = FpEnvConfig.getInstance().url;
            // one-off key: encrypts the request and decrypts its response
            final String key = SymEncryptKeyProvider.generateKey();
            String param = "";
            try {
                Map<String, String> HeaderParams = new HashMap();
                HeaderParams.put("serviceCode", "openFingerprintPay");
                HeaderParams.put("authType", authType + "");
                HeaderParams.put("deviceId", FpSessionInfo.getToken());
                HeaderParams.put("ifaaDeviceId", FpProxyUtils.getInstance().getAuthToken());
                HeaderParams.put("ifaaVersion", ifaaVersion);
                HeaderParams.put("outBizNo", FpProxyUtils.getInstance().generateUuid());
                // message is the one field here that the other two open requests don't carry.
                HeaderParams.put("message", message);
                JSONObject jsonObject = new JSONObject(HeaderParams);
                LogUtil.debug("openfp", "sendOpenVerifyReq jsonObject：" + jsonObject);
                param = NetworkRequestEncryptor.encrypt(key, jsonObject.toString());
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            HeaderRequest req = new HeaderRequest(url, param, new Response.Listener<NetworkBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResponse(NetworkBean response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6887, new Class[]{NetworkBean.class}, Void.TYPE).isSupported) {
                        FpLoadingDialog.getInstance().dismiss();
                        handleVerifyResponse(response, key, verifyCallback, errorCallback);
                    }
                }
            }, new Response.ErrorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onErrorResponse(VolleyError error) {
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 6888, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
                        FpLoadingDialog.getInstance().dismiss();
                        if (errorCallback != null) {
                            errorCallback.onFailure(VolleyErrorHelper.getMessage(error));
                        }
                    }
                }
            });
            RequestQueueManager.getInstance().addToRequestQueue(req, "sendOpenVerifyReq", false);
        }
    }

    private void handleVerifyResponse(NetworkBean response, String rockKey, OpenVerifySuccessCallback verifyCallback, OpenErrorCallback errorCallback) {
        if (!PatchProxy.proxy(new Object[]{response, rockKey, verifyCallback, errorCallback}, this, changeQuickRedirect, false, 6882, new Class[]{NetworkBean.class, String.class, OpenVerifySuccessCallback.class, OpenErrorCallback.class}, Void.TYPE).isSupported) {
            // Missing data ends as it does in the other handlers, with code "" and reason
            // "no_data".
            if (response == null || response.data == null) {
                if (errorCallback != null) {
                    errorCallback.onFailureWithReason("", "no_data");
                }
                return;
            }
            // PlainResponse is read only for its code and message; nothing from it reaches
            // verifyCallback.
            PlainResponse openRiskBean = new PlainResponse(response.data, rockKey);
            if (openRiskBean.getResult() != null) {
                LogUtil.debug("openfp", "sendOpenVerifyReq bean.getResult():" + openRiskBean.getResult().toString());
            }
            // Follows the same "0000" rule as the other handlers, so a null code goes to the error
            // branch.
            if ("0000".equals(openRiskBean.getResponseCode())) {
                if (verifyCallback != null) {
                    verifyCallback.onSuccess();
                }
            } else if (errorCallback != null) {
                errorCallback.onFailureWithReason(openRiskBean.getResponseCode(), openRiskBean.getResponseMsg());
            }
        }
    }

    /**
     * Shared by all three send methods. In this class onRetry is called only from
     * handleInitResponse; onFailure carries transport errors and onFailureWithReason carries a
     * code and a message.
     */
    public interface OpenErrorCallback {
        void onFailure(String errorMsg);

        void onFailureWithReason(String errorCode, String errorMsg);

        void onRetry(String errorMsg);
    }

    /**
     * Takes no argument, so a caller learns nothing from the reply beyond the fact that its code
     * was "0000".
     */
    public interface OpenVerifySuccessCallback {
        void onSuccess();
    }

    /**
     * On success receives RetryPwdResponse.serverResponse.
     */
    public interface OpenInitResultCallback {
        void onResult(String result);
    }

    /**
     * Receives CheckResponse.enabled and CheckResponse.detail, in that order.
     */
    public interface OpenRiskResultCallback {
        void onRiskResult(boolean needSpwd, String pwdType);
    }
}
