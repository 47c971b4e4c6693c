/*
 * Sends the learner's profile fields to the server as a POST and reports only success or failure.
 * The caller must call setRequest before the request body is built, because getRequestBody reads
 * each field from that request object. The activity given to setActivity is handed back through
 * getActivity. A reply counts as success only when its parsed code equals "000000", and the result
 * carries no payload.
 */
package com.mivaro.mobile.study.personal.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.personal.model.CommitResult;
import com.mivaro.mobile.study.personal.model.MemberInfoRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 提交个人资料
 **/

public class CommitInfoTask extends MSTSuningJsonTask {

    private Activity activity;
    private MemberInfoRequest request;

    /**
     * Returns Method.POST, while the two read tasks in this package return Method.GET.
     */
    public int getMethod() {
        return Method.POST;
    }

    public void setRequest(MemberInfoRequest request) {
        this.request = request;
    }

    @Override
    public String getUrl() {
        StringBuffer url = new StringBuffer(SuningUrl.BASE_URL_NEW)
                .append("user/updateUserInfo.tk");
        return url.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("userName",request.getUserName()));
        params.add(new BasicNameValuePair("gender",request.getGender()));
        params.add(new BasicNameValuePair("birthday",request.getBirthday()));
        params.add(new BasicNameValuePair("education",request.getEducation()));
        params.add(new BasicNameValuePair("obtainAge",request.getObtainAge()));
        params.add(new BasicNameValuePair("professionals",request.getProfessionals()));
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
            CommitResult resp = GsonHelper.toType(response,CommitResult.class);
            if("000000".equals(resp.getCode())){
                result = new BasicNetResult(true);
            }else{
                result =new BasicNetResult(false);
            }
        } catch (Exception e) {
            result = new BasicNetResult(false);
            e.printStackTrace();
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
