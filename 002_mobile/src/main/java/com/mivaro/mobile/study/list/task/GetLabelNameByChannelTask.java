/*
 * Fetches the label names for one channel with GET and turns the JSON reply into a network result.
 * The constructor stores the channel, and getRequestBody sends it as the only parameter.
 * onNetResponse parses the reply into ChannelModel instead of the course list model.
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
import com.mivaro.mobile.study.list.bean.ChannelModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 按栏目获取标签名称
 */
public class GetLabelNameByChannelTask extends MSTSuningJsonTask {
    private Activity activity;

    public GetLabelNameByChannelTask(String channel) {
        this.channel = channel;
    }


    /**
     * Sent unchanged as the single channel parameter.
     */
    private String channel;


    /**
     * Returns Method.GET, the same as the list tasks.
     */
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "/secondphase/course/getLabelNameByChannel.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // Example: new GetLabelNameByChannelTask("x") sends channel=x and nothing else.
        nvps.add(new BasicNameValuePair("channel", channel));
        return nvps;
    }


    @Override
    protected Activity getActivity() {
        // Null until setActivity stores an activity.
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
            ChannelModel resp = GsonHelper.toType(response, ChannelModel.class);
            // Only a parsed model with the fixed code succeeds. Any other code, or a null model,
            // fails but keeps the model for its message.
            if (resp != null && "000000".equals(resp.getCode())) {
                result = new BasicNetResult(true, resp);
            } else {

                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse exception fails with no model attached.
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Carries the network error's type, with an empty string.
        SuningNetResult result = new BasicNetResult(error.errorType, "");
        return result;
    }

}
