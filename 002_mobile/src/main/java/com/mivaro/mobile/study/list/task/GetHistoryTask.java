/*
 * Posts to the history-record list path and turns the JSON reply into a network result. The reply
 * is parsed into PSCHistoryModel, and the result is successful only when that model reports
 * success.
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

/**
 * Loads history records. No body is sent.
 */
public class GetHistoryTask extends MSTSuningJsonTask {


    private Activity activity;

    public int getMethod() {
        // POST is used even though getRequestBody sends nothing.
        return Method.POST;
    }


    @Override
    public String getUrl() {
        // The path is appended straight onto the base URL string.
        StringBuffer stringBuffer = new StringBuffer(SuningUrl.BASE_URL_NEW);
        stringBuffer.append("srcsf/b2b/words/getHistoryRecordList.tk");
           return  stringBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return null;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        super.onNetResponse(jsonObject);
        SuningNetResult result = null;
        try {
            // A new Gson is built for each reply, with no settings applied through the builder.
            Gson gson = new GsonBuilder().create();
            PSCHistoryModel model = gson.fromJson(jsonObject.toString(), PSCHistoryModel.class);
            // A failed result here holds no model, so no server message reaches the caller.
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
        // The network error's type is dropped, and every such error gives the same plain failure.
        SuningNetResult result = new BasicNetResult(false);

        return result;

    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;

    }

    @Override
    protected Activity getActivity() {
        // Null until setActivity stores an activity.
        return activity;
    }

}
