/*
 * Defines the task-detail request: a GET to the detail endpoint with the task id as its only
 * parameter, and the parsing of the reply. onNetResponse converts the JSON into the detail bean
 * with a Gson helper and wraps only its data part in a success result. A failed flag, a null parse
 * or a parse exception each become a plain failed result. Transport errors become a failed result
 * that carries the error message.
 */
package com.mivaro.mobile.study.learningtask.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.learningtask.bean.TaskDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LearningDetailTask extends MSTSuningJsonTask {
    private final String taskId;
    public LearningDetailTask(String taskId){
        System.out.println("===================onCreate4");
        this.taskId = taskId;
    }

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        System.out.println("===================onCreate5");
        return SuningUrl.BASE_URL_NEW + "studyTask/getDetailStudyTask.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        // The only parameter: for example, task id 42 is sent as id=42.
        nvps.add(new BasicNameValuePair("id", taskId));
        return nvps;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Set by the repository before the task runs.
     */
    private Activity activity;

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        System.out.println("===================onCreate6");
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        try {
            TaskDetailBean retInfo = GsonHelper.toType(jsonObject, TaskDetailBean.class);
            // Success needs both a parsed bean and the server's success flag. The data passed on
            // may still be null, and the presenter treats a null payload as a load error.
            if (retInfo != null && retInfo.isSuccess()) {
                result = new BasicNetResult(true, retInfo.data);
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
    public SuningNetResult onNetErrorResponse(SuningNetError suningNetError) {
        super.onNetErrorResponse(suningNetError);
        // The result is unsuccessful, so the presenter answers it with loadError.
        BasicNetResult result = new BasicNetResult(false, suningNetError.getMessage());
        return result;
    }
}
