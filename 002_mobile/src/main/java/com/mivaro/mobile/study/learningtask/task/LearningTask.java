/*
 * Defines the task-list request: a GET to the list endpoint that carries a status filter, a page
 * number and a page size, and the parsing of the reply. onNetResponse converts the JSON into the
 * list bean with a Gson helper and forwards only its data part on success. A failed flag, a null
 * parse or an exception gives a failed result, and transport errors give a failed result that
 * carries the error message.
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
import com.mivaro.mobile.study.learningtask.bean.TasklistBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LearningTask extends MSTSuningJsonTask {
    /**
     * Sent under the key statues; the presenter's getTaskList documents the values 1 and 3.
     */
    private final int pageType;
    private final int mPageNum;
    private final int mPageSize;

    public LearningTask(int pageType,int mPageNum,int mPageSize){
        this.pageType = pageType;
        this.mPageNum = mPageNum;
        this.mPageSize = mPageSize;
    }

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "studyTask/getAllStudyTask.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        // Each int becomes its decimal string by concatenation. For example, pageType 3, page 1
        // and size 10 give statues=3, pageNum=1, pageSize=10.
        nvps.add(new BasicNameValuePair("statues", ""+pageType));
        nvps.add(new BasicNameValuePair("pageNum", ""+mPageNum));
        nvps.add(new BasicNameValuePair("pageSize", ""+mPageSize));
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
     * Set by the repository from the fragment's activity before the task runs.
     */
    private Activity activity;

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {

        super.onNetResponse(jsonObject);
        BasicNetResult result;
        try {
            TasklistBean retInfo = GsonHelper.toType(jsonObject, TasklistBean.class);
            // Both a parsed bean and its success flag are required; otherwise the presenter sees a
            // failed result and shows a load error.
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
        // The error message becomes the payload of an unsuccessful result, so the presenter
        // answers it with loadError.
        BasicNetResult result = new BasicNetResult(false, suningNetError.getMessage());
        return result;
    }
}
