/*
 * Sends a POST with no body to the delete-history path and turns the JSON reply into a network
 * result. Gson parses the reply into PSCHistoryModel, and only a model that reports success
 * produces a successful result.
 */
package com.mivaro.mobile.study.list.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.list.bean.PSCHistoryModel;

import java.util.List;

import org.json.JSONObject;

public class DeleteHistoryTask extends MSTSuningJsonTask {


    private Activity activity;

    public int getMethod() {
        return Method.POST;
    }


    @Override
    public String getUrl() {
        return new StringBuffer(SuningUrl.BASE_URL_NEW)
                .append("srcsf/b2b/words/deleteHistoryRecord.tk")
                .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // The request carries no name-value pairs, so the path alone names the action.
        return null;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        super.onNetResponse(jsonObject);
        SuningNetResult result = null;
        try {
            Gson gson = new GsonBuilder().create();
            PSCHistoryModel model = gson.fromJson(jsonObject.toString(), PSCHistoryModel.class);
            // Unlike the course tasks, a failed result here carries no model, so a caller gets no
            // server message.
            if (model != null && model.isSuccess()) {
                result = new BasicNetResult(true, model);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError suningNetError) {
        super.onNetErrorResponse(suningNetError);
        // The error's type is not passed on, and every network error gives the same plain failure.
        SuningNetResult result = new BasicNetResult(false);

        return result;

    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;

    }

    @Override
    protected Activity getActivity() {
        // Returns only what setActivity stored, and null before that call.
        return activity;
    }

}
