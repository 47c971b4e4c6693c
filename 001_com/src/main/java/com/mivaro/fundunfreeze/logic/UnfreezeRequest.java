package com.mivaro.fundunfreeze.logic;

import com.mivaro.fundunfreeze.config.UnfreezeConfig;
import com.mivaro.mobile.epa.NetworkKits.net.core.RequestManager;
import com.mivaro.mobile.epa.exchangerandomnum.ExchangeRmdNumUtil;
import com.mivaro.mobile.epa.kits.common.Environment_Config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of the fund unfreeze to the fund server, in the pay session the random number
 * exchange opened: responseData on "0000", the code and message otherwise.
 */
public class UnfreezeRequest {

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
        String rmdNum = ExchangeRmdNumUtil.getInstance().getRmdNum();
        params.put("rmdNum", rmdNum == null ? "" : rmdNum);
        params.put("sourceType", UnfreezeConfig.getSourceType() == null ? "" : UnfreezeConfig.getSourceType());
        String url = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.fund) + "unfreeze/" + action;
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
