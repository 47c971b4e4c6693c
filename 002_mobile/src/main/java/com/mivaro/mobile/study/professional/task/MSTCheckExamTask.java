/*
 * Asks the server whether an exam may be taken for one schema code. setParam stores the code, then
 * getUrl and getRequestBody build a POST to the exam check path with that code as the only field,
 * and onNetResponse turns the JSON reply into a result. The reply is parsed into MSTCheckExamResp
 * and is a success only when its code equals "000000". Any other code, a null parse or a thrown
 * exception gives a failed result. setParam must run before the body is built, or id is still null
 * when the pair is made.
 */
package com.mivaro.mobile.study.professional.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.professional.bean.MSTCheckExamResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MSTCheckExamTask extends MSTSuningJsonTask {
    private Activity activity;
    private String id;

    public int getMethod() {
        return Method.POST;
    }

    public void setParam(String itemId) {
        this.id = itemId;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuffer = new StringBuffer(SuningUrl.BASE_URL_NEW);
        urlBuffer.append("/exam" + "/isCanExam.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // The schemaCode value is whatever id setParam last stored.
        nvps.add(new BasicNameValuePair("schemaCode", id));
        return nvps;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject json) {
        super.onNetResponse(json);
        SuningNetResult result = null;
        try {
            MSTCheckExamResp bean = GsonHelper.toType(json, MSTCheckExamResp.class);
            // The null check keeps getCode from running on a failed parse, and comparing from the
            // constant side makes a null code a plain mismatch.
            if (bean != null && "000000".equals(bean.getCode())) {
                result = new BasicNetResult(true, bean);
            } else {
                // A non-success code still passes the parsed bean on, so the caller can read its
                // fields; the bean may also be null here.
                result = new BasicNetResult(false, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse exception leaves no bean at all, unlike the non-success branch above.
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
