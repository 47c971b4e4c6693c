/*
 * Describes one GET request to the exam/getExamById.tk endpoint under SuningUrl.BASE_URL_NEW and
 * turns its JSON reply into a BasicNetResult. Callers pass the query pairs through setParams and
 * the host Activity through setActivity before the task runs, and getUrl and getRequestBody then
 * build the request from them. A parsed reply counts as success only when its code equals
 * "000000". Any other code still returns the parsed ExamInfoResp as a failed result, while a parse
 * exception or a network error returns a failed result with no payload.
 */
package com.mivaro.mobile.study.exam.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.exam.bean.ExamInfoResp;

import java.util.List;

import org.json.JSONObject;

public class MSTExamInfoTask extends MSTSuningJsonTask {

    private List<NameValuePair> params;
    private Activity activity;

    public int getMethod() {
        return Method.GET;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    @Override
    public String getUrl() {
        StringBuffer url = new StringBuffer(SuningUrl.BASE_URL_NEW);
        url.append("exam/getExamById" + ".tk");
        return url.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Returns exactly the list last passed to setParams; with no such call it is null, so
        // setParams has to run before the request body is built.
        return params;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        super.onNetResponse(response);
        SuningNetResult result;

        try {
            ExamInfoResp examInfoResp = GsonHelper.toType(response, ExamInfoResp.class);
            // The null check comes first, so a reply that parses to null fails without calling
            // getCode.
            if (examInfoResp != null && "000000".equals(examInfoResp.getCode())) {
                result = new BasicNetResult(true, examInfoResp);
            } else {
                result = new BasicNetResult(false, examInfoResp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A thrown parse error gives a failed result with no payload, so callers cannot rely
            // on an ExamInfoResp being attached to every failure.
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
    public void setActivity(Activity argActivity) {
        activity = argActivity;
    }
}
