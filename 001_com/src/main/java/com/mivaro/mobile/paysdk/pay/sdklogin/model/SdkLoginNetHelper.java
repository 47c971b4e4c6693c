/*
 * Builds and sends the SDK login requests. A RequestType code picks one of five private builders.
 * Each builder assembles a brace-wrapped parameter string, encrypts it with PayCrypto, URL-encodes
 * it into a single "data" form field, and queues a POST CashierBeanRequest through NetManager. The
 * caller's NetworkObserver and result class go to getRequestObserver for the response. On failure,
 * the risk-control query forwards errors to the observer, while the login, SMS and bind requests
 * only dismiss the progress view and show a toast.
 */
package com.mivaro.mobile.paysdk.pay.sdklogin.model;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.utils.ToastUtil;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils;
import com.mivaro.mobile.paysdk.kernel.utils.ParamUtils;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;
import com.mivaro.mobile.paysdk.kernel.utils.net.ErrorMessage;
import com.mivaro.mobile.paysdk.kernel.utils.net.NeedLogonError;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.common.net.CashierBeanRequest;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;
import com.mivaro.mobile.paysdk.pay.config.PayConfig;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Function:SDK登录相关接口服务
 */
public class SdkLoginNetHelper<T> extends SdkNetDataHelperBuilder<T> {
    /**
     * Robust hot-patch hook. When PatchProxy reports a patch as supported for a method, the method
     * returns right after the proxy check and none of its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Response code that the request helpers compare against with equals, constant first. Any
     * other code, including null, is treated as a failure.
     */
    public static final String PARAM_CODE_SUCCESS = "0000";         //接口请求成功

    private static final String TAG = SdkLoginNetHelper.class.getSimpleName();

    /**
     * Read once when the class is initialized, so a later change to PayConfig's baseUrl does not
     * reach URLs built here. Every endpoint path below is appended to this value.
     */
    private static final String baseUrl = PayConfig.getInstance().baseUrl;

    @Override
    public void sendNetRequestWithErrorListener(Bundle bundle, int i, NetworkObserver<NetResponse> networkObserver, Response.ErrorListener errorListener, Class<T> aClass) {

    }

    /**
     * Dispatches on the type code. PASSWORD_LOGIN and SMSCODE_LOGIN share one builder and differ
     * only in the boolean flag. A code with no case, such as 1023, matches nothing, so no request
     * is queued and the observer is never called.
     */
    @Override
    public void sendNetRequest(Bundle bundle, int type, NetworkObserver<NetResponse> networkObserver, Class<T> clazz) {
        if (PatchProxy.proxy(new Object[]{bundle, new Integer(type), networkObserver, clazz}, this, changeQuickRedirect, false, 15883, new Class[]{Bundle.class, Integer.TYPE, NetworkObserver.class, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (type) {
            case RequestType.PASSWORD_LOGIN:
                requestPasswordLogin(bundle, true, networkObserver, clazz);
                break;
            case RequestType.SMSCODE_SEND:
                requestSmsCode(bundle, networkObserver, clazz);
                break;
            case RequestType.SMSCODE_LOGIN:
                requestPasswordLogin(bundle, false, networkObserver, clazz);
                break;
            case RequestType.QUERY_ACCOUNT:
                requestRiskControl(bundle, networkObserver, clazz);
                break;
            case RequestType.BIND_EPP_USER:
                requestBindEppUser(networkObserver, clazz);
                break;
        }
    }

    @Override
    public String sendNetRequestWithErrorListenerBySn(Bundle bundle, int i, NetworkObserver<NetResponse> networkObserver, Response.ErrorListener errorListener, Class<T> aClass) {
        return null;
    }

    /**
     * 账户密码或短信验证码登录
     */
    private void requestPasswordLogin(Bundle bundle, boolean isPasswordLogin, NetworkObserver<NetResponse> networkObserver, Class<T> clazz) {
        if (PatchProxy.proxy(new Object[]{bundle, new Byte(isPasswordLogin ? (byte) 1 : (byte) 0), networkObserver, clazz}, this, changeQuickRedirect, false, 15884, new Class[]{Bundle.class, Boolean.TYPE, NetworkObserver.class, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        // The body carries deviceInfo, platformType "02", riskCtlInfo, platformInfo built from the
        // bundle, and then authInfo.
        String url = baseUrl + "showNewCashier/loginAndShowNewCashier.do?";

        // ParamUtils.wrap returns fragments. This builder supplies the braces and the separating
        // commas itself, so a new field needs its own leading comma.
        StringBuilder urlBuilder = new StringBuilder();
        //=============参数封装开始
        urlBuilder.append("{").
                append(ParamUtils.wrap(deviceInfoMap(), "deviceInfo")).//设备信息
                append(",").
                append(ParamUtils.wrap("02", "platformType")). //平台类型
                append(",").
                append(ParamUtils.wrap(riskCtlInfoMap(), "riskCtlInfo")).//riskCtlInfo
                append(",").
                append(ParamUtils.wrap(platFormInfoMap(bundle), "platformInfo"));

        Map<String, Object> authInfoMap = new HashMap<>();

        authInfoMap.put("orderInfo", "");
        // memberID is read from the bundle for both login kinds, and orderInfo is always sent
        // empty.
        authInfoMap.put("memberID", bundle.getString("memberID"));

        // The flag fills exactly one credential. Password login sends loginPWD with code "" and
        // loginType "0". SMS login sends code with loginPWD "" and loginType "1". Both keys are
        // present either way.
        if(isPasswordLogin){
            authInfoMap.put("loginPWD", bundle.getString("loginPWD"));
            authInfoMap.put("code", "");
            authInfoMap.put("loginType", "0");
        } else {
            authInfoMap.put("loginPWD", "");
            authInfoMap.put("code", bundle.getString("code"));
            authInfoMap.put("loginType", "1");
        }
        urlBuilder.append(",").
                append(ParamUtils.wrap(authInfoMap, "authInfo"));//authInfoMap

        // The closing brace must come after authInfo, because authInfo is the last field appended.
        urlBuilder.append("}");
        //=============参数封装结束

        CashierBeanRequest req = null;

        String encryptData = urlBuilder.toString();

        Map<String, String> requestMap = new HashMap<>();

        try {
            // The assembled string is encrypted, URL-encoded as UTF-8, and sent as the only form
            // field, "data". Any exception from encryption, encoding or request construction is
            // only logged.
            requestMap.put("data", URLEncoder.encode(PayCrypto.encrypt(encryptData), "UTF-8"));
            // Uses the dismissing listener, so a transport failure hides the progress view and
            // shows a toast but never calls networkObserver.
            req = new CashierBeanRequest(Request.Method.POST, url, requestMap,
                    getRequestObserver(networkObserver, clazz),
                    createDismissingErrorListener());

        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        LogUtils.debug("jone", "channel request param url: " + url);
        NetManager.getInstance().add(req, this);
    }

    /**
     * 发送登录短信验证码
     */
    private void requestSmsCode(Bundle bundle, NetworkObserver<NetResponse> networkObserver, Class<T> clazz) {
        if (PatchProxy.proxy(new Object[]{bundle, networkObserver, clazz}, this, changeQuickRedirect, false, 15885, new Class[]{Bundle.class, NetworkObserver.class, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        // The body carries one field, the userAlias taken from the bundle. None of the device,
        // risk or platform maps are included.
        String url = baseUrl + "user/sendLoginPhoneCode.do?";

        StringBuilder urlBuilder = new StringBuilder();
        //=============参数封装开始
        urlBuilder.append("{").
                append(ParamUtils.wrap(bundle.getString("userAlias"), "userAlias"));

        urlBuilder.append("}");
        //=============参数封装结束

        LogUtils.debug("jone", "sms send request param:" + urlBuilder.toString());
        CashierBeanRequest req = null;

        String encryptData = urlBuilder.toString();

        Map<String, String> requestMap = new HashMap<>();

        try {
            requestMap.put("data", URLEncoder.encode(PayCrypto.encrypt(encryptData), "UTF-8"));
            // Same error path as login: the observer hears about server replies but not about
            // transport failures.
            req = new CashierBeanRequest(Request.Method.POST, url, requestMap,
                    getRequestObserver(networkObserver, clazz),
                    createDismissingErrorListener());

        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        LogUtils.debug("jone", "channel request param url: " + url);
        NetManager.getInstance().add(req, this);
    }
    /**
     * 绑定账户
     */
    private void requestBindEppUser(NetworkObserver<NetResponse> networkObserver, Class<T> clazz) {
        if (PatchProxy.proxy(new Object[]{networkObserver, clazz}, this, changeQuickRedirect, false, 15886, new Class[]{NetworkObserver.class, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        // Takes no bundle. The parameter string is just "{}", which is still encrypted and
        // URL-encoded like the others.
        String url = baseUrl + "user/sdkBindEppUserWithoutPwd.do?";
        StringBuilder urlBuilder = new StringBuilder();
        //=============参数封装开始
        urlBuilder.append("{");

        urlBuilder.append("}");
        //=============参数封装结束

        LogUtils.debug("jone", "sms send request param:" + urlBuilder.toString());
        CashierBeanRequest req = null;

        String encryptData = urlBuilder.toString();

        Map<String, String> requestMap = new HashMap<>();

        try {
            requestMap.put("data", URLEncoder.encode(PayCrypto.encrypt(encryptData), "UTF-8"));
            req = new CashierBeanRequest(Request.Method.POST, url, requestMap,
                    getRequestObserver(networkObserver, clazz),
                    createDismissingErrorListener());

        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        LogUtils.debug("jone", "channel request param url: " + url);
        NetManager.getInstance().add(req, this);
    }

    /**
     * 登录前风控检查
     */
    private void requestRiskControl(Bundle bundle, NetworkObserver<NetResponse> networkObserver, Class<T> clazz) {
        if (PatchProxy.proxy(new Object[]{bundle, networkObserver, clazz}, this, changeQuickRedirect, false, 15887, new Class[]{Bundle.class, NetworkObserver.class, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        // Beyond the login fields, this body adds eppAccountName, the account being checked. It
        // carries no authInfo.
        String url = baseUrl + "loginRisk/riskControlBeforeLogin.do?";

        StringBuilder urlBuilder = new StringBuilder();
        //=============参数封装开始
        urlBuilder.append("{").
                append(ParamUtils.wrap(deviceInfoMap(), "deviceInfo")).//设备信息
                append(",").
                append(ParamUtils.wrap("02", "platformType")). //平台类型

                append(",").
                append(ParamUtils.wrap(bundle.getString("eppAccountName"), "eppAccountName")). //需要查询的userName

                append(",").
                append(ParamUtils.wrap(riskCtlInfoMap(), "riskCtlInfo")).//riskCtlInfo

                append(",").
                append(ParamUtils.wrap(platFormInfoMap(bundle), "platformInfo"));
        urlBuilder.append("}");
        //=============参数封装结束

        LogUtils.debug("jone", "request param:" + urlBuilder.toString());
        CashierBeanRequest req = null;

        String encryptData = urlBuilder.toString();

        Map<String, String> requestMap = new HashMap<>();

        try {
            requestMap.put("data", URLEncoder.encode(PayCrypto.encrypt(encryptData), "UTF-8"));
            // This is the only request built with createErrorListener. A transport failure
            // therefore reaches networkObserver as a NetResponse carrying the error, and the
            // progress view is not dismissed here.
            req = new CashierBeanRequest(Request.Method.POST, url, requestMap,
                    getRequestObserver(networkObserver, clazz),
                    createErrorListener(networkObserver));

        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        LogUtils.debug("jone", "channel request param url: " + url);
        NetManager.getInstance().add(req, this);
    }

    /**
     * 加载错误返回
     */
    private Response.ErrorListener createErrorListener(final NetworkObserver<NetResponse> networkObserver) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{networkObserver}, this, changeQuickRedirect, false, 15888, new Class[]{NetworkObserver.class}, Response.ErrorListener.class);
        if (proxyResult.isSupported) {
            return (Response.ErrorListener) proxyResult.result;
        }
        // The returned listener captures networkObserver. A null observer only skips the
        // notification step; the toast still appears.
        return new Response.ErrorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onErrorResponse(VolleyError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 15890, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
                    return;
                }
                // NeedLogonError is logged only, with no toast and no observer call. Any other
                // error is toasted and then forwarded.
                if (error instanceof NeedLogonError) {
                    LogUtils.warn(TAG, "NeedLogonError:" + error.getMessage());
                } else {
                    ToastUtil.show(ErrorMessage.getMessage(error));
                }
                // NeedLogonError 不通知观察者
                if (networkObserver != null && !(error instanceof NeedLogonError)) {
                    // A fresh NetResponse on which only the error is set, so a receiver should
                    // test getError() before judging the code.
                    NetResponse response = new NetResponse();
                    response.setError(error);
                    networkObserver.onUpdate(response);
                }
            }
        };
    }

    /**
     * 加载错误返回
     */
    private Response.ErrorListener createDismissingErrorListener() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15889, new Class[0], Response.ErrorListener.class);
        if (proxyResult.isSupported) {
            return (Response.ErrorListener) proxyResult.result;
        }
        // The returned listener never touches an observer. Callers waiting on login, SMS or bind
        // responses get no callback when the request fails in transport.
        return new Response.ErrorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onErrorResponse(VolleyError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 15891, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Dismisses the shared progress view first, for every error type, before deciding
                // between logging and toasting.
                ProgressView.getInstance().dismissProgress();
                if (error instanceof NeedLogonError) {
                    LogUtils.warn(TAG, "NeedLogonError:" + error.getMessage());
                } else {
                    ToastUtil.show(ErrorMessage.getMessage(error));
                }

            }
        };
    }

    /**
     * 各种类型的请求
     */
    public static class RequestType {
        /**
         * Values passed as the type argument of sendNetRequest. QUERY_ACCOUNT (1028) routes to the
         * riskControlBeforeLogin endpoint.
         */
        public static final int PASSWORD_LOGIN = 1019;
        public static final int SMSCODE_SEND = 1020;
        public static final int SMSCODE_LOGIN = 1021;
        public static final int BIND_EPP_USER = 1022;
        public static final int QUERY_ACCOUNT = 1028;
    }
}
