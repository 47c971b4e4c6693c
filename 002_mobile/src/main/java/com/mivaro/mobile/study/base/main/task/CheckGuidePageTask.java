/*
 * Sends a GET request with no parameters to the checkGuidePage.tk path under the college segment
 * of the shared base URL, and turns the JSON reply into a BasicNetResult that carries a
 * CheckGuideBean. The activity passed to setActivity is the one getActivity returns, so it must be
 * set before any code reads it. A reply that arrives is parsed in onNetResponse, while a transport
 * failure goes to onNetErrorResponse and never reaches the parser.
 */
package com.mivaro.mobile.study.base.main.task;

import android.app.Activity;
import android.util.Log;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.base.main.bean.CheckGuideBean;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckGuidePageTask extends MSTSuningJsonTask {
	private Activity activity;

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "college/checkGuidePage.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // The list is left empty because this endpoint is sent no parameters.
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

    /**
     * Logs the raw reply under the tag "ydy", then converts it. The result is marked successful
     * only when the bean is non-null and its code equals "000000". Any other code still returns
     * the bean, flagged as failed, so a caller can read it. An exception during conversion gives a
     * failed result with no bean.
     */
    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        super.onNetResponse(response);
        Log.i("ydy", response.toString());
        SuningNetResult result;      
        try {
        	CheckGuideBean resp = GsonHelper.toType(response, CheckGuideBean.class);
        	if (resp != null && "000000".equals(resp.getCode())) {
                result = new BasicNetResult(true, resp);
            } else {
                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    /**
     * Skips parsing entirely and keeps only the error type, paired with an empty string.
     */
    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(error.errorType, "");
    }
}
