/*
 * Sends a parameterless GET request to the learning-files endpoint under the new base URL and
 * turns the JSON reply into a BasicNetResult that wraps a HomeBean. The network framework builds
 * the request from getMethod, getUrl and getRequestBody, then calls onNetResponse or
 * onNetErrorResponse. getActivity returns null until setActivity has been called.
 */
package com.mivaro.mobile.study.record.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.base.main.bean.HomeBean;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetCerTask extends MSTSuningJsonTask {
    private Activity mActivity;

    public int getMethod() {
        return Method.GET;
    }

    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "/myself/getLearningFiles.tk";
    }

    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        return nvps;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject json) {
        super.onNetResponse(json);
        SuningNetResult result;
        try {
            HomeBean resp = GsonHelper.toType(json, HomeBean.class);
            // Success needs both a parsed bean and a code equal to "000000". A reply with any
            // other code still carries the bean inside a failed result, so callers can read its
            // fields.
            if (resp != null && "000000".equals(resp.getCode())) {
                result = new BasicNetResult(true, resp);
            } else {
                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            // A parsing exception yields a failed result with no data attached.
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Passes the framework's error type through with an empty message.
        return new BasicNetResult(error.errorType, "");

    }
}
