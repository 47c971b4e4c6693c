/*
 * Fetches a course's detail with a GET and returns it as a CourseDetailResp payload. The course id
 * is the only request parameter, and getUrl logs and returns the course detail endpoint on the new
 * base URL. A reply counts as success whenever it maps to a non-null bean. Transport errors come
 * back as a message-only result after the status code and error are logged.
 */
package com.mivaro.mobile.study.learningfiles.task;

import android.app.Activity;
import android.util.Log;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.learningfiles.bean.CourseDetailResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取课程详情
 */
public class GetCommentDetailTask extends MSTSuningJsonTask {

    /**
     * Sent as the courseId parameter and set only through the constructor.
     */
    private String courseId;
    private Activity activity;

    public GetCommentDetailTask(String courseId) {
        this.courseId = courseId;
    }

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // The URL is built twice, once for this log and once for the return, so a path change must
        // be made in both strings for the log to stay accurate.
        Log.e("mst", "url=" + SuningUrl.BASE_URL_NEW + "secondphase/course/getCourseDetail.tk");
        return SuningUrl.BASE_URL_NEW + "secondphase/course/getCourseDetail.tk";
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("courseId", courseId));
        return nvps;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        // Runs after the base handler, so the raw reply is logged even if mapping then fails.
        Log.e("mst", "成功task" + jsonObject.toString());
        try {
            CourseDetailResp bean = GsonHelper.toType(jsonObject, CourseDetailResp.class);
            // A non-null bean is success whatever it contains; its toString output is logged
            // first.
            if (bean != null) {
                Log.e("mst", "成CourseDetailResp" + bean.toString());
                result = new BasicNetResult(true, bean);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            // Mapping failures are printed and give a failure without payload.
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError volleyError) {
        super.onNetErrorResponse(volleyError);
        // The status code is joined directly to the error's string form with no separator.
        Log.e("mst", "失败task" + volleyError.statusCode + volleyError.toString());
        return new BasicNetResult(volleyError.getMessage());
    }
}
