/*
 * Fetches one page of a course's comments with a GET and returns it as a MainCommentsListResult
 * payload. The constructor fixes the course id, page number and page size, and nothing changes
 * them later. To load another page the caller builds a new task with a different pageNum.
 * getRequestBody turns the two ints into strings and logs the course id and page. onNetResponse
 * accepts any reply that maps to a non-null bean.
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
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 评论列表
 */

public class GetCommentListTask extends MSTSuningJsonTask {

    /**
     * Page index sent as pageNum; no bounds are applied here, so zero or negative values reach the
     * server unchanged.
     */
    private int pageNum;
    /**
     * Items per page, sent as pageSize without checks.
     */
    private int pageSize;
    private String courseId;
    private Activity activity;

    public GetCommentListTask(int pageNum, int pageSize, String courseId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.courseId = courseId;
    }

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        Log.e("mst", "url=" + SuningUrl.BASE_URL_NEW + "secondphase/comment/getCommentList.tk");
        return SuningUrl.BASE_URL_NEW + "secondphase/comment/getCommentList.tk";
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
        // Joining with an empty string gives the decimal text, so pageNum 3 and pageSize 20 go out
        // as "3" and "20".
        nvps.add(new BasicNameValuePair("pageNum", pageNum + ""));
        nvps.add(new BasicNameValuePair("pageSize", pageSize + ""));
        // Logs only the course id and page number, not the page size.
        Log.e("mst", "成功task入参" + courseId + " " + pageNum);
        return nvps;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        Log.e("mst", "成功task" + jsonObject.toString());
        try {
            MainCommentsListResult bean = GsonHelper.toType(jsonObject, MainCommentsListResult.class);
            // Any non-null bean is success; its contents, empty or not, are not examined here.
            if (bean != null) {
                result = new BasicNetResult(true, bean);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError volleyError) {
        super.onNetErrorResponse(volleyError);
        Log.e("mst", "失败task" + volleyError.statusCode + volleyError.toString());
        // Logs the status code and error, then returns a failure built from the message alone.
        return new BasicNetResult(volleyError.getMessage());
    }
}
