/*
 * Posts a reply to one comment to the secondphase/comment/replyComment.tk path under
 * BASE_URL_EXAM, sending commentId and content as two pairs in that order. The JSON reply is
 * mapped to a BasicNetResult that carries the parsed ReplyResultBean on both success and failure.
 * The constructor takes no Activity, so getActivity returns null until setActivity is called.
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
import com.mivaro.mobile.study.learningfiles.bean.ReplyResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReplyCommentTask extends MSTSuningJsonTask {

    private String commentId;
    private String content;
    private Activity activity;

    /**
     * Both values are sent exactly as given; no trimming or empty check happens here.
     */
    public ReplyCommentTask(String commentId, String content) {
        this.commentId = commentId;
        this.content = content;
    }

    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_EXAM + "secondphase/comment/replyComment.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("commentId", commentId));
        nvps.add(new BasicNameValuePair("content", content));
        return nvps;
    }

    @Override
    protected Activity getActivity() {
        return this.activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        // The superclass hook runs first; its return value is dropped.
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        try {
            ReplyResultBean replyResult = GsonHelper.toType(jsonObject, ReplyResultBean.class);
            // The null test comes first, so a null bean goes to the failure branch instead of
            // calling isSuccess on null.
            if (replyResult != null && replyResult.isSuccess()) {
                result = new BasicNetResult(true, replyResult);
            } else {
                result = new BasicNetResult(false, replyResult);
            }
        } catch (Exception e) {
            // A parse exception prints its stack trace and yields a failure result with no
            // payload.
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Passes only the error message, through the one-argument BasicNetResult constructor.
        return new BasicNetResult(error.getMessage());
    }
}
