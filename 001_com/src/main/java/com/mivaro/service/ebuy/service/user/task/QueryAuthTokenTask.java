/*
 * Asks the passport "ids/login" endpoint for an OAuth authorization code for the given client id.
 * It relies on an existing session, since no credentials are sent. The body's "service" value
 * wraps an authorize_wap URL inside an auth URL. Both request and response encryption hooks return
 * true. A reply with res_code "0" yields success carrying the "code" string.
 */
package com.mivaro.service.ebuy.service.user.task;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.service.ebuy.config.SuningUrl;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查询是否存在认证票
 *
 */
public class QueryAuthTokenTask extends SuningJsonTask {
	
	private String mClientId;
	
	public QueryAuthTokenTask(String clientId) {
		this.mClientId = clientId;
	}

	@Override
	public int getMethod() {
        return Method.POST;
	}

    @Override
    public String getUrl() {
        return SuningUrl.PASSPORT_SUNING_COM + "ids/login";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("jsonViewType", "true"));
        nameValuePairs.add(new BasicNameValuePair("loginChannel", "208000202003"));

        // redirect_uri is URL-encoded here, and then the whole authorize URL is encoded again when
        // it becomes targetUrl. The redirect value therefore ends up encoded twice inside
        // "service".
        String targetUrl = SuningUrl.PASSPORT_SUNING_COM + "ids/oauth20/authorize_wap?" +
                "client_id=" + this.mClientId + "&response_type=code&redirect_uri=" + URLEncoder.encode(SuningUrl.PASSPORT_SUNING_COM);
        
        StringBuilder targetUrlParam = new StringBuilder();
        targetUrlParam.append(SuningUrl.AQ_SUNING_COM).append("asc/auth?targetUrl=").append(URLEncoder.encode(targetUrl));
        
        nameValuePairs.add(new BasicNameValuePair("service", targetUrlParam.toString()));
        return nameValuePairs;
    }

    @Override
    public boolean encryptResponseBody() {
        return true;
    }

    @Override
    public boolean encryptRequestBody() {
        return true;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        // A null reply or any res_code other than "0" gives a failure. On success a missing "code"
        // key becomes "".
        String resultCode = jsonObject != null ? jsonObject.optString("res_code") : "";
        if (jsonObject != null && "0".equals(resultCode)) {
        	String code= jsonObject.optString("code");
            return new BasicNetResult(true, code);
        } else {
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        // The error result carries only the message, without status code.
        return new BasicNetResult(error.getMessage());
    }
}
