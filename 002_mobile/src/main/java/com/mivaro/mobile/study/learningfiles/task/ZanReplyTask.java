/*
 * Sends a POST to secondphase/comment/praiseComment.tk for one comment together with a type value,
 * then reduces the JSON reply to a BasicNetResult. Success carries no payload; an unsuccessful
 * reply carries the parsed BaseRespBean, and a parse exception carries nothing. The reply id, type
 * and activity come from the constructor, and only the activity can be replaced later, through
 * setActivity.
 */
package com.mivaro.mobile.study.learningfiles.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZanReplyTask extends MSTSuningJsonTask {

    private static final String TAG = ZanReplyTask.class.getSimpleName();
    /**
     * Reply id held under this name but sent as the commentId pair.
     */
    private String replyId;
    private String type;
    private Activity activity;

    /**
     * Argument order is activity, id, type; both trailing values are Strings, so swapping them
     * compiles and sends each under the other's key.
     */
    public ZanReplyTask(Activity activity, String replyId, String type) {
        this.replyId = replyId;
        this.activity = activity;
        this.type = type;
    }

    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return new StringBuilder(SuningUrl.BASE_URL_NEW)
                .append("secondphase/comment/praiseComment.tk")
        .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // With replyId "R1" and type "1" the list is [(commentId, "R1"), (type, "1")].
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("commentId", replyId));
        nvps.add(new BasicNameValuePair("type", type));

        return nvps;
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
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        // Logs the whole reply at error level before parsing, successful replies included.
        SuningLog.e(TAG, "onNetResponse: " + jsonObject);
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        try {
            BaseRespBean zanResult = GsonHelper.toType(jsonObject, BaseRespBean.class);
            // The null test comes first so a null bean fails without calling isSuccess; the
            // unbraced else covers only the next statement.
            if (zanResult != null && zanResult.isSuccess()) {
                // Success gives a bare true result, so a caller learns only that the request
                // worked.
                result = new BasicNetResult(true);
            } else
                result = new BasicNetResult(false, zanResult);
        } catch (Exception e) {
            // Any exception from the mapping or isSuccess gives a failure result with no payload.
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        SuningLog.e(TAG, "onNetErrorResponse: " + error.getMessage());
        super.onNetErrorResponse(error);
        // The failure result carries only the message string.
        return new BasicNetResult(false, error.getMessage());
    }

}
