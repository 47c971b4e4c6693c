/*
 * Loads one page of the professions list with a GET request. setParams stores a
 * MyProfessinalRequestBean, and getRequestBody turns its page number and page size into the
 * pageNum and pageSize fields. The JSON reply is parsed into MSTMyProfessionalResp. Success needs
 * a parsed bean with code "000000". Any other code gives a failure that still carries the bean,
 * and a parse exception gives a failure with no bean. setParams must run before getRequestBody,
 * which reads the bean's fields directly.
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
import com.mivaro.mobile.study.professional.bean.MSTMyProfessionalResp;
import com.mivaro.mobile.study.professional.bean.MyProfessinalRequestBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MSTMyProfessionalTask extends MSTSuningJsonTask {
    private Activity activity;
    private MyProfessinalRequestBean params;

    public int getMethod() {
        return Method.GET;
    }

    public void setParams(MyProfessinalRequestBean param) {
        this.params = param;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuffer = new StringBuffer(SuningUrl.BASE_URL_NEW);
        urlBuffer.append("profession/getProfessionList.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Values are read from the bean when the body is built, so changes made to the same bean
        // object before then are picked up. Example: pageNum "2" and pageSize "10" produce the
        // pairs pageSize=10 and pageNum=2.
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("pageSize", params.getPageSize()));
        nvps.add(new BasicNameValuePair("pageNum", params.getPageNum()));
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
            MSTMyProfessionalResp bean = GsonHelper.toType(json, MSTMyProfessionalResp.class);
            // Only the exact code "000000" counts as success; a null bean or any other code goes
            // to the failure branch.
            if (bean != null && "000000".equals(bean.getCode())) {
                result = new BasicNetResult(true, bean);
            } else {
                result = new BasicNetResult(false, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while parsing ends in a failed result with no bean, so callers must not
            // assume a payload on failure.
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
