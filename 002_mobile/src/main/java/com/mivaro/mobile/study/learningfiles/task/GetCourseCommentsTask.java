/*
 * Fetches a page from the course comments list under the myself path on the exam base URL with a
 * GET, returning a CourseCommentsBean payload. The two constructor strings become the paging
 * parameters. Any reply that maps to a non-null bean is success. The constructor takes no
 * activity; setActivity supplies it, and getActivity is protected.
 */
package com.mivaro.mobile.study.learningfiles.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.learningfiles.bean.CourseCommentsBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetCourseCommentsTask extends MSTSuningJsonTask {

    /**
     * Sent as the pageNum parameter, which selects the page.
     */
    private String page;
    /**
     * Sent as the pageSize parameter, not as a page number: page "2" with pageNum "15" sends
     * pageNum=2 and pageSize=15.
     */
    private String pageNum;
    private Activity activity;

    public GetCourseCommentsTask(String page, String pageNum) {
        this.page = page;
        this.pageNum = pageNum;
    }

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_EXAM + "myself/getCourseCommentsList.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("pageNum", page));
        nvps.add(new BasicNameValuePair("pageSize", pageNum));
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
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        try {
            CourseCommentsBean bean = GsonHelper.toType(jsonObject, CourseCommentsBean.class);
            // Only null-ness decides success; the bean's contents are not examined here.
            if (bean != null) {
                result = new BasicNetResult(true, bean);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            // Exceptions are printed and give a failure without payload.
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError volleyError) {
        super.onNetErrorResponse(volleyError);
        // Returns only the error message, with no logging in this task.
        return new BasicNetResult(volleyError.getMessage());
    }
}
