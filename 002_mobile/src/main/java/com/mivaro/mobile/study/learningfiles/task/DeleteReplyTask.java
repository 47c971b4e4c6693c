/*
 * Sends a POST that deletes a reply through the same comment deletion endpoint, with the reply id
 * as the commentId field, on the new base URL. Success requires the parsed reply's own success
 * flag. The activity passed to the constructor is kept for the base task and can be replaced with
 * setActivity. Responses and errors are both logged under the class's simple name before the base
 * class handles them.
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

/**
 * 删除回复
 */

public class DeleteReplyTask extends MSTSuningJsonTask {

    /**
     * Simple class name, used as the log tag for both response and error logging.
     */
    private static final String TAG = DeleteReplyTask.class.getSimpleName();

    private String replyId;
    private Activity activity;

    public DeleteReplyTask(Activity activity, String replyId) {
        this.replyId = replyId;
        this.activity = activity;
    }

    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return new StringBuilder(SuningUrl.BASE_URL_NEW).append("secondphase/comment/deleteComment.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        // A reply is deleted through the comment endpoint, so its id goes out under the key
        // commentId.
        nvps.add(new BasicNameValuePair("commentId", replyId));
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

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        SuningLog.e(TAG, "onNetResponse: " + jsonObject);
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        try {
            BaseRespBean zanResult = GsonHelper.toType(jsonObject, BaseRespBean.class);
            // A null bean and a false success flag both give a failed result carrying the bean,
            // which may be null.
            if (zanResult != null && zanResult.isSuccess()) {
                result = new BasicNetResult(true);
            } else {
                result = new BasicNetResult(false, zanResult);
            }
        } catch (Exception e) {
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        SuningLog.e(TAG, "onNetErrorResponse: " + error.getMessage());
        super.onNetErrorResponse(error);
        // An explicit false flag plus the error text, the same form the tread task uses, not the
        // message-only form of the fetch tasks.
        return new BasicNetResult(false, error.getMessage());
    }
}
