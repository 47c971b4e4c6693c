/*
 * Sends a POST to the review service that marks one review as useful, with the review id in the
 * URL path and an empty form body. setParams must run before the task executes, because getUrl
 * reads reviewId. requestCode is put into every result so the caller can match a reply to its
 * request.
 */
package com.mivaro.mobile.pscassistant.evaluate.review;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.service.ebuy.config.SuningUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的晒单点击有用
 */
public class AddUsefulTask extends SuningJsonTask {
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
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return SuningUrl.REVIEW_SUNING_COM + "mobile/addUseful/" + reviewId + "-.do";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return new ArrayList<>();
    }

    /**
     * Only returnCode "1" counts as success. Any other code gives a failure carrying returnMsg,
     * and a body without returnCode gives a failure with an empty message.
     */
    public SuningNetResult parseResponse(JSONObject response) {
        String code = "";
        String msg = "";
        if (response.has("returnCode")) {
            code = response.optString("returnCode");
            if ("1".equals(code)) {
                return new BasicNetResult(true, requestCode, null);
            }
            msg = response.optString("returnMsg");
        }
        return new BasicNetResult(requestCode, -1, msg);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(requestCode, -1, "");
    }
}
