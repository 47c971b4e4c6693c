/*
 * Sends a POST that deletes a comment by id and wraps the parsed reply as the result payload.
 * Unlike most tasks here it targets the exam base URL, and its activity getter is protected. Only
 * the comment id is sent. Any non-null DeleteResultBean counts as success whatever it reports, so
 * the caller must read its fields.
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
import com.mivaro.mobile.study.learningfiles.bean.DeleteResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeleteCommentTask extends MSTSuningJsonTask {

    /**
     * Sent under the key commentId and set only by the constructor.
     */
    private String commentId;
    private Activity activity;

    /**
     * No activity is taken here; it stays null unless setActivity is called before the task runs.
     */
    public DeleteCommentTask(String commentId) {
        this.commentId = commentId;

    }

    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_EXAM + "secondphase/comment/deleteComment.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("commentId", commentId));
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

        super.onNetResponse(jsonObject);
        BasicNetResult result;
        try {
            DeleteResultBean bean = GsonHelper.toType(jsonObject, DeleteResultBean.class);
            // Only null-ness is checked; the bean's contents do not affect the success flag.
            if (bean != null) {
                result = new BasicNetResult(true, bean);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            // Any exception from mapping is printed and turned into a failure without payload.
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError volleyError) {
        super.onNetErrorResponse(volleyError);
        return new BasicNetResult(volleyError.getMessage());
    }
}
