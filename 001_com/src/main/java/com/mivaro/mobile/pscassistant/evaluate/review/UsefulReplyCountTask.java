/*
 * Fetches the useful and reply counts for one review with a GET whose path carries reviewId.
 * setParams must run before the task executes. requestCode is put into failure results and is also
 * stored as the first field of the UsefulCount built on success.
 */
package com.mivaro.mobile.pscassistant.evaluate.review;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.config.SuningUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的晒单点赞数和评论数
 */
public class UsefulReplyCountTask extends SuningJsonTask {
    private String reviewId;
    private int requestCode;

    public void setParams(String reviewId, int requestCode) {
        this.reviewId = reviewId;
        this.requestCode = requestCode;
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.REVIEW_SUNING_COM + "mobile/getUsefulReplyCnt/" + reviewId + "-.htm";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return new ArrayList<>();
    }

    /**
     * Success needs returnCode "1" and a non-empty reviewUsefuAndReplylList whose first element is
     * an object holding both commodityReviewId and usefulCount. Only usefulCount is read, and
     * commodityReviewId is only checked for presence. Any other shape falls through to a failure
     * tagged with requestCode.
     */
    public SuningNetResult parseResponse(JSONObject response) {
        if (response.has("returnCode")) {
            if ("1".equals(response.optString("returnCode"))) {
                JSONObject jsonObject = null;
                if (response.has("reviewUsefuAndReplylList")) {
                    JSONArray array = response.optJSONArray("reviewUsefuAndReplylList");
                    // Only the first list entry is examined, and any further entries are ignored.
                    if (array.length() > 0) {
                        try {
                            jsonObject = array.getJSONObject(0);
                        } catch (JSONException e) {
                            SuningLog.e(this, e);
                        }
                    }
                }
                if (jsonObject != null && jsonObject.has("commodityReviewId") && jsonObject.has("usefulCount")) {
                    return new BasicNetResult(true, new UsefulCount(requestCode, jsonObject.optInt("usefulCount")));
                }
            }
        }
        return new BasicNetResult(requestCode, -1, "");
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        // A network error gives the same requestCode-tagged failure as an unusable body.
        return new BasicNetResult(requestCode, -1, "");
    }
}
