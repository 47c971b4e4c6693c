/*
 * Sends the two SMS steps of the reset flow: requesting a verification SMS, and submitting card
 * number, certificate number and SMS code for checking. Both build their fields into a map,
 * serialize and encrypt it into a single "data" parameter, and queue a POST on NetManager.
 * Listeners wrap the reply's data in a ResponseDataBean for the matching observer. Observers are
 * set through setters before sending; a missing observer or a null response means the reply is
 * dropped.
 */
package com.mivaro.mobile.paysdk.kernel.password.request;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.config.PayConfig;
import com.mivaro.mobile.paysdk.kernel.password.model.ResponseDataBean;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest2;
import com.mivaro.mobile.paysdk.kernel.utils.net.BaseRequest3;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;

import java.util.HashMap;
import java.util.Map;

public class SmsValidationRequest extends BaseRequest3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both observers are optional; while one is null, replies for its request are discarded.
     */
    private NetworkObserver<ResponseDataBean> smsSentObserver = null;
    private NetworkObserver<ResponseDataBean> certObserver = null;

    public SmsValidationRequest() {
    }

    public void setSmsSentObserver(NetworkObserver<ResponseDataBean> smsSentObserver) {
        this.smsSentObserver = smsSentObserver;
    }

    public void setCertObserver(NetworkObserver<ResponseDataBean> certObserver) {
        this.certObserver = certObserver;
    }

    //发送短信验证码
    public void sendValidateSms() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // baseUrl is read fresh on each call and the path is appended directly.
        String baseUrl = PayConfig.getInstance().baseUrl;

        // The map stays empty, so the payload is the encryption of an empty JSON object, {}.
        Map<String, Object> data = new HashMap<>();

        String json = JSON.toJSONString(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", PayCrypto.encrypt(json));

        BaseRequest2 request = new BaseRequest2(Request.Method.POST, baseUrl + "sdkResetPwd/sendValidateSMS.do?", params, smsSendListener, this);
        NetManager.getInstance().add(request);
    }

    //验证证件号和短信验证码
    public void validateCertAndSms(String quickCardNumber, String payOrderId,
                                   String certNo, String smsCode, String[] merchantOrderIds) {
        // Merchant order ids arrive as a parameter here rather than through a setter; all five
        // values go into one encrypted payload.
        if (PatchProxy.proxy(new Object[]{quickCardNumber, payOrderId, certNo, smsCode, merchantOrderIds}, this, changeQuickRedirect, false, 12320, new Class[]{String.class, String.class, String.class, String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }

        String baseUrl = PayConfig.getInstance().baseUrl;

        Map<String, Object> data = new HashMap<>();
        data.put("cardNo", quickCardNumber);
        data.put("payOrderId", payOrderId);
        data.put("certNo", certNo);
        data.put("smsCode", smsCode);
        data.put("merchantOrderIds", merchantOrderIds);

        String json = JSON.toJSONString(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", PayCrypto.encrypt(json));

        // Replies go to certListener, which forwards them to certObserver.
        BaseRequest2 request = new BaseRequest2(Request.Method.POST, baseUrl + "sdkResetPwd/validateCertNoAndSMS.do?", params, certListener, this);
        NetManager.getInstance().add(request);
    }


    private Response.Listener<NetResponse> smsSendListener = new Response.Listener<NetResponse>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(NetResponse response) {
            handleResponse(response);
        }

        public void handleResponse(NetResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12321, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null response or unset observer ends handling silently.
            if (response != null && SmsValidationRequest.this.smsSentObserver != null) {
                ResponseDataBean dataBean = new ResponseDataBean(response.getData());
                SmsValidationRequest.this.smsSentObserver.onUpdate(dataBean);
            }
        }
    };

    private Response.Listener<NetResponse> certListener = new Response.Listener<NetResponse>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onResponse(NetResponse response) {
            handleResponse(response);
        }

        public void handleResponse(NetResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12322, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            if (response != null && SmsValidationRequest.this.certObserver != null) {
                // Only the data part of the reply reaches certObserver.
                ResponseDataBean dataBean = new ResponseDataBean(response.getData());
                SmsValidationRequest.this.certObserver.onUpdate(dataBean);
            }
        }
    };
}
