/*
 * Fetches one page of courses for a channel with GET. The constructor stores pageNum, pageSize and
 * channel as strings, and getRequestBody sends all three unchanged. onNetResponse turns the JSON
 * into CourseListModel and marks success only for the fixed code.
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
 * 按栏目获取课程列表
 */
public class GetCourseChannelListTask extends MSTSuningJsonTask {
    private Activity activity;

    public GetCourseChannelListTask(String pageNum, String pageSize, String channel) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.channel = channel;
    }


    private String pageNum;
    private String pageSize;
    /**
     * Sent unchanged as the channel parameter.
     */
    private String channel;


    /**
     * Returns Method.GET, like the other list tasks.
     */
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "/secondphase/course/getCourseListByChannel.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("pageNum", pageNum));
        nvps.add(new BasicNameValuePair("pageSize", pageSize));
        // Example: arguments ("2", "20", "x") give pageNum=2, pageSize=20 and channel=x, in that
        // order.
        nvps.add(new BasicNameValuePair("channel", channel));
        return nvps;
    }


    @Override
    protected Activity getActivity() {
        // Returns only what setActivity stored, and null before that.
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
            // A parsed model with another code, or no model, becomes a failed result that keeps
            // the model.
            if (resp != null && "000000".equals(resp.getCode())) {
                result = new BasicNetResult(true, resp);
            } else {

                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing throws, the failed result carries no model.
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // The result keeps the network error's type, paired with an empty string.
        SuningNetResult result = new BasicNetResult(error.errorType, "");
        return result;
    }

}
