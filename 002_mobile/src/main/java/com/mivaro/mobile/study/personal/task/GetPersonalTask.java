/*
 * Loads the user's stored profile with a GET, parsing the reply into MajorResult, which holds both
 * the saved fields and the list of professionals to choose from. Like the education task, it sends
 * the list set through setParams. It treats only code "000000" on a non-null parse as success and
 * attaches the parsed object to that result. Parse exceptions and network errors both end as a
 * failure without payload.
 */
package com.mivaro.mobile.study.personal.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.personal.model.MajorResult;

import java.util.List;

import org.json.JSONObject;

/**
 * 个人资料
 **/

public class GetPersonalTask extends MSTSuningJsonTask {

    private Activity activity;
    private List<NameValuePair> params;

    public int getMethod() {
        return Method.GET;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    @Override
    public String getUrl() {
        StringBuffer url = new StringBuffer(SuningUrl.BASE_URL_NEW)
                .append("user/getUserInfo.tk");
        return url.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return params;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        super.onNetResponse(response);
        BasicNetResult result;
        try {
            MajorResult resp = GsonHelper.toType(response,MajorResult.class);
            if(resp != null && "000000".equals(resp.getCode())){
                result = new BasicNetResult(true,resp);
            }else{
                result =new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
