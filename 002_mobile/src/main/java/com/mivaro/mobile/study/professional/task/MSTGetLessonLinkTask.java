/*
 * Requests link data for a lesson. The caller hands in the full parameter list through setParams,
 * and that list is posted unchanged to the course study path. The JSON reply is then parsed into
 * MSTGetLinkResp. The result is a success only when the parsed code equals "000000". Otherwise it
 * is a failure that carries the bean, or carries nothing if parsing threw. Network errors go to
 * the superclass handler first and then yield a plain failure with no data.
 */
package com.mivaro.mobile.study.professional.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkResp;

import java.util.List;

import org.json.JSONObject;

public class MSTGetLessonLinkTask extends MSTSuningJsonTask {
    private Activity activity;
    private List<NameValuePair> params;

    public int getMethod() {
        return Method.POST;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuffer = new StringBuffer(SuningUrl.BASE_URL_NEW);
        urlBuffer.append("course/study.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // The caller's list object itself is returned, so changes made to it after setParams and
        // before sending reach the request; it is null if setParams was never called.
        return params;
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
            MSTGetLinkResp bean = GsonHelper.toType(json, MSTGetLinkResp.class);
            // Success needs both a non-null bean and the exact code "000000"; a bean with a null
            // code falls to the failure branch without an exception.
            if (bean != null && "000000".equals(bean.getCode())) {
                result = new BasicNetResult(true, bean);
            } else {
                result = new BasicNetResult(false, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parsing errors are caught here, so onNetResponse returns a failed result instead of
            // throwing.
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
