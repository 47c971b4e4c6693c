/*
 * Fetches one page of the replies under a comment with a GET, using the same
 * MainCommentsListResult shape as top-level comment lists. The constructor takes the page number,
 * page size and parent id as strings, and getRequestBody forwards them unchanged. Any reply that
 * maps to a non-null bean is success. Transport errors give a message-only failure after logging.
 */
package com.mivaro.mobile.study.learningfiles.task;

import android.app.Activity;
import android.util.Log;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取回复列表
 */

public class GetCommentReplyListTask extends MSTSuningJsonTask {

    /**
     * Kept as text and sent as given, so the caller must pass a numeric string such as "1".
     */
    private String pageNum;
    /**
     * Like pageNum, a string such as "10" forwarded without parsing or checks.
     */
    private String pageSize;
    /**
     * Identifies the parent comment whose replies are listed; sent as commentId.
     */
    private String replyId;
    private Activity activity;

    public GetCommentReplyListTask(String pageNum, String pageSize, String replyId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.replyId = replyId;
    }

    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "secondphase/comment/getCommentReplyList.tk";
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
        nvps.add(new BasicNameValuePair("pageNum", pageNum));
        nvps.add(new BasicNameValuePair("pageSize", pageSize));
        return nvps;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        super.onNetResponse(jsonObject);
        BasicNetResult result;
        Log.e("mst", "成功task" + jsonObject.toString());
        try {
            // Reuses the comment-list bean, so replies are mapped into the same structure as
            // top-level comments.
            MainCommentsListResult bean = GsonHelper.toType(jsonObject, MainCommentsListResult.class);
            if (bean != null) {
                result = new BasicNetResult(true, bean);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            // Mapping errors are printed and reported as a failure without payload.
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError volleyError) {
        super.onNetErrorResponse(volleyError);
        Log.e("mst", "失败task" + volleyError.statusCode + volleyError.toString());
        return new BasicNetResult(volleyError.getMessage());
    }
}
