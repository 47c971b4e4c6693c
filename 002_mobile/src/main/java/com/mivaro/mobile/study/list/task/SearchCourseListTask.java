/*
 * Builds a GET request for a keyword course search, taking the keywords and paging values from a
 * SearchCourseListParam, and parses the JSON reply into a CourseListModel with Gson. A parsed bean
 * gives a successful result that carries it. A null bean, a parse exception or a network error
 * gives a failed result with no data. getActivity returns whatever setActivity last stored, and
 * that is null until setActivity is called.
 */
package com.mivaro.mobile.study.list.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.list.bean.CourseListModel;
import com.mivaro.mobile.study.list.bean.SearchCourseListParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Title: SearchCourseListTask
 * Description: 课程搜索
 */
public class SearchCourseListTask extends MSTSuningJsonTask {
    /**
     * Held only so getActivity can return it; null until setActivity runs.
     */
    private Activity activity;
    private SearchCourseListParam request;

    public SearchCourseListTask(SearchCourseListParam request) {
        this.request = request;
    }

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // The full address is the base URL with a fixed search path appended.
        return new StringBuffer(SuningUrl.BASE_URL_NEW).append("secondphase/course/getSearchCourseList.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Sends three parameters. The page values go as decimal strings, so pageNum 2 and pageSize
        // 20 become "2" and "20"; keywords are passed exactly as the param returns them.
        List<NameValuePair> params = new ArrayList<>();
        // 关键字
        params.add(new BasicNameValuePair("keywords", request.getKeywords()));
        params.add(new BasicNameValuePair("pageNum", String.valueOf(request.getPageNum())));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(request.getPageSize())));
        return params;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        // The base handling runs first; the result returned here is built separately from it.
        super.onNetResponse(response);
        BasicNetResult result;
        try {
            Gson gson = new GsonBuilder().create();
            SuningLog.e("搜索结果-----------------------------------------" + response.toString());
            // Gson maps the whole response text onto CourseListModel. The business code inside it
            // is not checked here, so callers must check it.
            CourseListModel bean = gson.fromJson(response.toString(), CourseListModel.class);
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
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        SuningLog.e("搜索结果---------------------------------------------suningNetError");
        // The failure is logged and passed to the base handler, then reported as a failed result
        // with no data.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }
}
