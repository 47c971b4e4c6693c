package com.mivaro.mobile.epa.paypwdmanager.net;

import com.mivaro.mobile.epa.NetworkKits.net.core.RequestManager;
import com.mivaro.mobile.epa.exchangerandomnum.ExchangeRmdNumUtil;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.epa.paypwdmanager.util.PayPwdPrefs;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of the pay password flow to the member server. It carries the flow's session (the
 * exchanged random number and the account) and hands back responseData on "0000", the code and
 * message otherwise.
 */
public class PpmRequest {

    public interface Handler {
        void onSuccess(JSONObject data);

        void onFail(String code, String message);
    }

    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return params;
    }

    public static void post(String action, Map<String, String> params, final Handler handler) {
        params.put("rmdNum", ExchangeRmdNumUtil.getInstance().getRmdNum() == null ? "" : ExchangeRmdNumUtil.getInstance().getRmdNum());
        params.put("accountNo", PayPwdPrefs.getAccountNo() == null ? "" : PayPwdPrefs.getAccountNo());
        String url = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.member) + action;
        RequestManager.post(url, params, new RequestManager.Callback() {
            @Override
            public void onResponse(JSONObject json) {
                String code = json.optString("responseCode");
                if ("0000".equals(code)) {
                    JSONObject data = json.optJSONObject("responseData");
                    handler.onSuccess(data == null ? new JSONObject() : data);
                } else {
                    handler.onFail(code, json.optString("responseMsg"));
                }
            }

            @Override
            public void onError(String message) {
                handler.onFail("", message);
            }
        });
    }
}
