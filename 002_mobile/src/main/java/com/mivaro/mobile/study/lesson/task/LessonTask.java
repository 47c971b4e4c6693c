/*
 * Describes the GET request for one page of the lesson list. The URL is fixed under the new base
 * URL, and the query carries pageSize and pageNum from a request bean set before execution. The
 * JSON reply is parsed into LessonResp and wrapped in a result whose success flag follows the
 * response code. Transport errors come back as failed results too.
 */
package com.mivaro.mobile.study.lesson.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.lesson.bean.LessonRequestBean;
import com.mivaro.mobile.study.lesson.bean.LessonResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取精选好课列表
 */

public class LessonTask extends MSTSuningJsonTask {
    /**
     * Supplied by the repository through setActivity and returned to the base task from
     * getActivity.
     */
    private Activity activity;
    private LessonRequestBean params;

    @Override
    public int getMethod() {
        return Method.GET;
    }

    public void setParams(LessonRequestBean params) {
        this.params = params;
    }

    @Override
    public String getUrl() {
        StringBuffer builder = new StringBuffer(SuningUrl.BASE_URL_NEW);
        builder.append("course/getCourseList.tk");
        return builder.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // setParams must be called before the body is built. Both values pass through as the
        // strings held in the bean, such as pageNum "2" and pageSize "10".
        nvps.add(new BasicNameValuePair("pageSize", params.getPageSize()));
        nvps.add(new BasicNameValuePair("pageNum", params.getPageNum()));
        return nvps;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }


    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        super.onNetResponse(response);
        SuningNetResult result;
        try {
            LessonResp resp = GsonHelper.<LessonResp>toType(response, LessonResp.class);
            // Only the code "000000" counts as success. Any other code keeps the parsed response
            // attached, so its message can reach the view.
            if (resp != null && "000000".equals(resp.getCode())) {
                result = new BasicNetResult(true, resp);
            } else {
                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure gives a failed result with no response attached.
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
