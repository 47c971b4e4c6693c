/*
 * Asks the server to cancel the collection of one course and turns the JSON reply into a network
 * result. The POST body holds a single courseId pair. getActivity returns only what setActivity
 * stored, and null before that.
 */
package com.mivaro.mobile.study.list.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.list.bean.CourseListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 取消收藏课程
 */
public class CancelCollectCourseTask extends MSTSuningJsonTask {
    private Activity activity;

    public CancelCollectCourseTask(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Set by the constructor and sent unchanged as the courseId value.
     */
    private String courseId;


    /**
     * Returns Method.POST, where the list tasks return Method.GET.
     */
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "/myself/cancelCollectCourse.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("courseId", courseId));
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

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        super.onNetResponse(response);
        SuningNetResult result;
        try {
            // GsonHelper maps the whole reply onto CourseListModel before the code check.
            CourseListModel resp = GsonHelper.toType(response, CourseListModel.class);
            // Success needs a parsed model whose code equals this fixed string. A null model or
            // any other code gives failure but keeps the model, so its message stays readable.
            if (resp != null && "000000".equals(resp.getCode())) {
                result = new BasicNetResult(true, resp);
            } else {

                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse exception gives failure with no model attached.
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Builds the result from the network error's type and an empty string.
        SuningNetResult result = new BasicNetResult(error.errorType, "");
        return result;
    }

}
