/*
 * Fetches one comment's detail by id with a GET and returns it as a ReplyDetailResult payload. The
 * id from the constructor is sent as commentId to the comment detail endpoint on the new base URL.
 * Both the raw reply and the mapped bean are logged, and any non-null bean counts as success.
 */
package com.mivaro.mobile.study.learningfiles.task;

import android.app.Activity;
import android.util.Log;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.learningfiles.bean.ReplyDetailResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 回复详情页
 */

public class GetCommentReplyDetailTask extends MSTSuningJsonTask {

    /**
     * Despite its name, sent under the key commentId.
     */
    private String replyId;
    private Activity activity;

    public GetCommentReplyDetailTask(String replyId) {
        this.replyId = replyId;
    }

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // The id is not part of this string; it comes only from getRequestBody.
        return SuningUrl.BASE_URL_NEW + "secondphase/comment/getCommentDetail.tk";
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
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("commentId", replyId));
        return nvps;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        Log.e("mst", "成功task" + jsonObject.toString());
        try {
            ReplyDetailResult bean = GsonHelper.toType(jsonObject, ReplyDetailResult.class);
            // Logs with an empty tag. String joining turns a null bean into the text "null", so
            // this line runs safely before the null check below.
            SuningLog.e("", "onNetResponse: " + bean);
            // Success needs only a non-null bean; its fields are not inspected.
            if (bean != null) {
                result = new BasicNetResult(true, bean);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            // Mapping exceptions are printed and give a failure without payload.
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError volleyError) {
        super.onNetErrorResponse(volleyError);
        // The status code and error text are logged, then only the message goes into the failure.
        Log.e("mst", "失败task" + volleyError.statusCode + volleyError.toString());
        return new BasicNetResult(volleyError.getMessage());
    }
}
