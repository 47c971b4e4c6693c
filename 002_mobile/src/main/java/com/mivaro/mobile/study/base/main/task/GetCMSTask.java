/*
 * Fetches JSON from a host and path the caller supplies, using a GET with no parameters, and wraps
 * the reply as a CMSBean. Unlike the other tasks here, it checks no response code: any reply that
 * converts without an exception is marked successful, whatever the bean holds.
 */
package com.mivaro.mobile.study.base.main.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.base.main.bean.CMSBean;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetCMSTask extends MSTSuningJsonTask {
	private Activity activity;
	private String url;
	public GetCMSTask(String url) {
		this.url = url;
	}

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return "http://" + url;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
       
        return nvps;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
    	this.activity = activity;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        super.onNetResponse(response);
        SuningNetResult result;
        try {
        	CMSBean resp = GsonHelper.toType(response, CMSBean.class);
           	// The result is marked successful here with no check of a code or of null. Only a
           	// conversion exception, caught below, produces a failed result, and that result has no
           	// bean.
           	result = new BasicNetResult(true, resp);

        } catch (Exception e) {
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        // Transport errors keep only the error type, paired with an empty string.
        super.onNetErrorResponse(error);
        return new BasicNetResult(error.errorType, "");
    }
}
