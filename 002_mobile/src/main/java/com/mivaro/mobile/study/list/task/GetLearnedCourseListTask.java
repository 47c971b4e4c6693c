/*
 * Fetches one page of learned courses with GET, passing pageNum and pageSize through unchanged.
 * onNetResponse parses the JSON into CourseListModel, and only the fixed code means success. Other
 * codes and null models fail with the model kept, and parse errors fail without one.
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
 * 用户在学的课程列表
 */
public class GetLearnedCourseListTask extends MSTSuningJsonTask {
    private Activity activity;

    public GetLearnedCourseListTask(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }


    private String pageNum;
    /**
     * Page size as given, with no conversion or default applied here.
     */
    private String pageSize;


    /**
     * Returns Method.GET, like the other paged list tasks.
     */
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "/myself/getLearnedCourseList.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("pageNum", pageNum));
        // Example: arguments ("1", "20") send pageNum=1 and pageSize=20.
        nvps.add(new BasicNameValuePair("pageSize", pageSize));
        return nvps;
    }


    @Override
    protected Activity getActivity() {
        // Null until setActivity stores an activity.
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
            CourseListModel resp = GsonHelper.toType(response, CourseListModel.class);
            if (resp != null && "000000".equals(resp.getCode())) {
                // The model rides along on both branches, so a caller can read its message either
                // way.
                result = new BasicNetResult(true, resp);
            } else {

                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing throws, the failure carries no model.
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Builds the result from the error's type and an empty string.
        SuningNetResult result = new BasicNetResult(error.errorType, "");
        return result;
    }

}
