/*
 * POSTs the user's talent-share text as a single "content" parameter to the apply-content
 * endpoint, then turns the JSON reply into a BasicNetResult carrying a BaseRespBean. The content
 * is fixed at construction. The framework then calls getMethod, getUrl and getRequestBody,
 * followed by onNetResponse or onNetErrorResponse. A successful result here only means the reply
 * parsed; whether the server accepted the content is left to the bean, which the presenter checks.
 */
package com.mivaro.mobile.study.talent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 达人招募分享task
 */

public class TalentShareTask extends MSTSuningJsonTask {
    private Activity activity;
    private String content;

    public TalentShareTask(String content){
        this.content = content;
    }

    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        StringBuffer stringBuffer = new StringBuffer(SuningUrl.BASE_URL_NEW);
        stringBuffer.append("secondphase/course/submitApplyContent.do");
        return stringBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("content", content));
        return params;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        super.onNetResponse(jsonObject);
        SuningNetResult result;
        try {
            // Builds a new Gson for each response and maps the reply's string form onto
            // BaseRespBean by matching field names.
            Gson gson = new GsonBuilder().create();
            BaseRespBean data = gson.fromJson(jsonObject.toString(), BaseRespBean.class);
            // Any non-null bean counts as success, regardless of its own status fields.
            if (data != null) {
                result = new BasicNetResult(true, data);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError suningNetError) {
        SuningLog.e("搜索结果---------------------------------------------suningNetError");
        super.onNetErrorResponse(suningNetError);
        // A network error becomes a plain failed result with no error type or data, so the
        // presenter only sees isSuccess return false.
        return new BasicNetResult(false);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }
}
