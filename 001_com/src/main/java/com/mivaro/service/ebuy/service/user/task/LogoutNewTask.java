/*
 * Sends a POST to the passport "ids/logout" endpoint with a fixed storeId and JSON view flag. Both
 * callbacks report success whatever the server or network returns.
 */
package com.mivaro.service.ebuy.service.user.task;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.config.SuningUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 退出接口
 *
 */
public class LogoutNewTask extends SuningJsonTask {

	@Override
	public int getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return SuningUrl.PASSPORT_SUNING_COM + "ids/logout";
	}

	@Override
	public List<NameValuePair> getRequestBody() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();		
		nameValuePairs.add(new BasicNameValuePair("storeId", "10052"));
		nameValuePairs.add(new BasicNameValuePair("jsonViewType", "true"));
		return nameValuePairs;
	}

	/**
	 * The reply is only logged, so the caller cannot tell a rejected logout from an accepted one.
	 */
	@Override
	public SuningNetResult onNetResponse(JSONObject jsonObject) {
        SuningLog.i("LogoutTask response " + jsonObject);
        return new BasicNetResult(true);
	}

	/**
	 * Even a failed request reports success, so local logout handling goes ahead regardless.
	 */
	@Override
	public SuningNetResult onNetErrorResponse(SuningNetError error) {
		return new BasicNetResult(true);
	}
}
