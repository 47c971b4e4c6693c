/*
 * Sends a POST that records a tread on a course and turns the JSON reply into a pass or fail
 * result. The constructor takes the caller's activity, the course id and a type. getUrl and
 * getRequestBody then supply the endpoint and the two form fields. onNetResponse or
 * onNetErrorResponse maps the outcome, and success depends on the server's own success flag rather
 * than on a reply merely arriving.
 */
package com.mivaro.mobile.study.learningfiles.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 点踩
 */

public class CaiCommentsTask extends MSTSuningJsonTask {

    private static final String TAG = CaiCommentsTask.class.getSimpleName();

    /**
     * Sent under the key courseId, not lessenId.
     */
    private String lessenId;
    private Activity activity;
    /**
     * Forwarded as the type field exactly as given; this class does not check or restrict its
     * values.
     */
    private String type;

    public CaiCommentsTask(Activity activity, String lessenId, String type) {
        this.lessenId = lessenId;
        this.activity = activity;
        this.type = type;
    }

    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        // Joins the endpoint path to the base URL constant by plain appending, so the base must
        // end with a slash for the path to join correctly.
        return new StringBuilder(SuningUrl.BASE_URL_NEW).append("secondphase/course/treadCourse.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("courseId", lessenId));
        nvps.add(new BasicNameValuePair("type", type));
        return nvps;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        SuningLog.e(TAG, "onNetResponse: " + jsonObject);
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        try {
            BaseRespBean caiResult = GsonHelper.toType(jsonObject, BaseRespBean.class);
            // Both checks matter: a null bean and a bean whose success flag is false both fall to
            // a failed result that carries the bean, which may be null, so callers can inspect it.
            if (caiResult != null && caiResult.isSuccess()) {
                result = new BasicNetResult(true);
            } else {
                result = new BasicNetResult(false, caiResult);
            }
        } catch (Exception e) {
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        SuningLog.e(TAG, "onNetErrorResponse: " + error.getMessage());
        super.onNetErrorResponse(error);
        // Transport errors become a failure carrying only the error text, after logging and the
        // base handler.
        return new BasicNetResult(false, error.getMessage());
    }
}
