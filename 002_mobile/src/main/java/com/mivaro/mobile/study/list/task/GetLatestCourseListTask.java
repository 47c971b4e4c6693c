/*
 * Fetches one page of the latest courses with GET, sending pageNum and pageSize as the constructor
 * got them. onNetResponse turns the JSON into CourseListModel, and success needs the fixed code.
 * Network errors keep their type in the result.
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
 * 获取最新课程列表
 */
public class GetLatestCourseListTask extends MSTSuningJsonTask {
    private Activity activity;

    public GetLatestCourseListTask(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }


    private String pageNum;
    /**
     * The paging values stay strings and go out unchanged, and nothing here computes pages.
     */
    private String pageSize;


    /**
     * Returns Method.GET, the same as the other paged list tasks.
     */
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "secondphase/course/getLatestCourseList.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("pageNum", pageNum));
        // Example: arguments ("3", "15") send pageNum=3 then pageSize=15.
        nvps.add(new BasicNameValuePair("pageSize", pageSize));
        return nvps;
    }


    @Override
    protected Activity getActivity() {
        // Returns only what setActivity stored, and null before that call.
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
            // A null model or any other code yields failure that still carries the model, so a
            // message can be read from it.
            if (resp != null && "000000".equals(resp.getCode())) {
                result = new BasicNetResult(true, resp);
            } else {

                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse exception yields failure without a model.
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Pairs the network error's type with an empty string.
        SuningNetResult result = new BasicNetResult(error.errorType, "");
        return result;
    }

}
