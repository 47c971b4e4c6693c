/*
 * Requests a random set of courses with a GET that sends no parameters to the
 * getRandomCourseList.tk path under the shared base URL. The reply is converted into a
 * RandomCourseBean, whose data list holds RecommendCourseVO items. The activity given to
 * setActivity is the one getActivity returns. A reply that arrives is checked in onNetResponse,
 * and a transport failure goes to onNetErrorResponse.
 */
package com.mivaro.mobile.study.base.main.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.base.main.bean.RandomCourseBean;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 随机课程请求任务类
 */
public class GetRandomCourseListTask extends MSTSuningJsonTask{
    private Activity activity;
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "course/getRandomCourseList.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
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

    /**
     * The result is marked successful only when the bean is non-null and its code equals "000000".
     * Any other code keeps the bean in a failed result so its fields stay readable. A conversion
     * exception gives a failed result with no bean.
     */
    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        super.onNetResponse(response);
        SuningNetResult result;
        try {
            RandomCourseBean resp = GsonHelper.toType(response, RandomCourseBean.class);
            if (resp != null && "000000".equals(resp.getCode())) {
                result = new BasicNetResult(true, resp);
            } else {
                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    /**
     * Transport errors bypass parsing, and the result holds only the error type with an empty
     * string.
     */
    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(error.errorType, "");
    }
}
