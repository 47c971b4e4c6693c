/*
 * Fetches the summary counts shown above a product's reviews and folds them into one EveluateInfo.
 * setProduct must be called first, because getUrl reads prdType, prdTypeVal and shopId from it to
 * build the GET path. parseResponse takes the first entry of reviewCounts, and parseCounts groups
 * its star counts into totals.
 */
package com.mivaro.mobile.pscassistant.evaluate.review;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaluateProduct;
import com.mivaro.mobile.pscassistant.evaluate.model.EveluateInfo;
import com.mivaro.service.ebuy.config.SuningUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品评价顶部数据
 */

public class ReviewCountTask extends SuningJsonTask {

    private EvaluateProduct product;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    public void setProduct(EvaluateProduct product) {
        this.product = product;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.REVIEW_SUNING_COM + "mobile/getReviewCnt/"
                + product.prdType
                + "-" + product.prdTypeVal
                + "-" + product.shopId
                + "-----.htm";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return new ArrayList<>();
    }

    public SuningNetResult parseResponse(JSONObject response) {
        // A missing returnCode becomes an empty string, so it reaches the failure result just like
        // any code other than "1".
        String code = response.has("returnCode") ? response.optString("returnCode") : "";
        if ("1".equals(code) && response.has("reviewCounts")) {
            JSONArray array = response.optJSONArray("reviewCounts");
            // Only the first element of reviewCounts is read. An empty or absent array, or a first
            // element that is not an object, ends in the failure result.
            if (array != null && array.length() > 0) {
                try {
                    return new BasicNetResult(true, parseCounts(array.getJSONObject(0)));
                } catch (JSONException e) {
                    SuningLog.e(this, e);
                }
            }
        }
        return new BasicNetResult(-1, "");
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(-1, "");
    }

    /**
     * Star counts are grouped: four plus five stars give the good count, two plus three the normal
     * count, and one star alone the bad count. For example, fourStarCount 10 and fiveStarCount 30
     * give a good count of 40. Missing integer keys read as 0, and a missing qualityStar reads as
     * NaN through optDouble.
     */
    private EveluateInfo parseCounts(JSONObject response) {
        EveluateInfo info = new EveluateInfo();
        info.setAgainReviewCount(response.optInt("againCount"));
        info.setBadCount(response.optInt("oneStarCount"));
        info.setGoodCount(response.optInt("fourStarCount") + response.optInt("fiveStarCount"));
        info.setNormalCount(response.optInt("twoStarCount") + response.optInt("threeStarCount"));
        info.setOrderShowCount(response.optInt("picFlagCount"));
        info.setScore(response.optDouble("qualityStar"));
        info.setTotalCount(response.optInt("totalCount"));
        info.setSmallVideoCount(response.optInt("smallVideoCount"));
        info.setInstallCount(response.optInt("installCount"));
        return info;
    }
}
