package com.mivaro.mobile.epa.paypwdmanager.request;

import com.mivaro.mobile.epa.paypwdmanager.net.PpmRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fetches the rules a new pay password must keep and submits the new password.
 */
public class SetPayPwdRequest {

    /** The rules: each a regular expression a password must not match, with its tip. */
    public interface PwdRuleListener {
        void onRules(List<String[]> rules);

        void onFail(String code, String message);
    }

    /** Whether a typed password keeps the rules; tips is the broken rule's tip. */
    public interface PwdCheckListener {
        void onCheck(String pwd, boolean passed, String tips);
    }

    public interface SubmitListener {
        void onSuccess();

        void onFail(String code, String message);
    }

    public void queryPwdRules(final PwdRuleListener listener) {
        PpmRequest.post("ppm/queryPwdRules", PpmRequest.params(), new PpmRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                List<String[]> rules = new ArrayList<>();
                JSONArray list = data.optJSONArray("rules");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject rule = list.optJSONObject(i);
                    if (rule != null) {
                        rules.add(new String[]{rule.optString("regex"), rule.optString("tips")});
                    }
                }
                listener.onRules(rules);
            }

            @Override
            public void onFail(String code, String message) {
                listener.onFail(code, message);
            }
        });
    }

    public void submitPayPwd(JSONObject sessionJson, String encryptedPwd, String riskFlag, final SubmitListener listener) {
        Map<String, String> params = PpmRequest.params("payPwd", encryptedPwd, "riskFlag", riskFlag);
        if (sessionJson != null) {
            Iterator<String> keys = sessionJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, sessionJson.optString(key));
            }
        }
        PpmRequest.post("ppm/setPayPwd", params, new PpmRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                listener.onSuccess();
            }

            @Override
            public void onFail(String code, String message) {
                listener.onFail(code, message);
            }
        });
    }
}
