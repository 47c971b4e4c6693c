/*
 * Sends a POST that sets or clears a course's star and returns the parsed reply as the result
 * payload. The constructor takes the course id and a star flag, and getRequestBody encodes the
 * flag as "1" or "0". onNetResponse treats any reply that maps to a non-null bean as success. The
 * constructor does not set the activity, which stays null until setActivity is called.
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
import com.mivaro.mobile.study.learningfiles.bean.CommonResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 收藏课程
 */
public class CollectCourseTask extends MSTSuningJsonTask {

    private String courseId;
    private Activity activity;
    /**
     * Boxed, so it must be non-null: unboxing a null Boolean in getRequestBody throws
     * NullPointerException.
     */
    private Boolean isStar;

    public CollectCourseTask(String courseId, Boolean isStar) {
        this.courseId = courseId;
        this.isStar = isStar;

    }

    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "secondphase/course/collectCourse.tk";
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
        // The flag is sent as text: true becomes "1" and false becomes "0".
        nvps.add(new BasicNameValuePair("type", isStar ? "1" : "0"));
        return nvps;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        Log.e("mst", "收藏Task成功" + jsonObject.toString());
        try {
            CommonResp bean = GsonHelper.toType(jsonObject, CommonResp.class);
            // Success here only means the reply mapped to a bean. Its own status fields are not
            // checked, so callers must inspect the returned CommonResp themselves.
            if (bean != null) {
                result = new BasicNetResult(true, bean);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            // Mapping errors are printed and reported as a bare failure with no payload.
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError volleyError) {
        super.onNetErrorResponse(volleyError);
        Log.e("mst", "收藏task失败" + volleyError.statusCode + volleyError.toString());
        // Uses the constructor that takes only a message, unlike tasks that pass an explicit false
        // flag with it.
        return new BasicNetResult(volleyError.getMessage());
    }
}
