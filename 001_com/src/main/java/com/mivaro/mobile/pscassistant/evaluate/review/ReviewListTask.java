/*
 * Loads one page of product reviews and turns each entry into an EvaListItemInfo. The caller sets
 * the product and filter through configure or configureByStar, then getUrl picks one of three GET
 * paths: label filter, star filter or plain list. parseResponse branches on reviewType. Ordinary
 * reviews come from commodityReviews, while install reviews come from doneInstallReviews, and each
 * of those is wrapped in an otherwise empty EvaListItemInfo.
 */
package com.mivaro.mobile.pscassistant.evaluate.review;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaInstallListItemInfo;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaListItemInfo;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaluateProduct;
import com.mivaro.service.ebuy.config.SuningUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品评价列表接口
 */

public class ReviewListTask extends SuningJsonTask {
    private EvaluateProduct product;
    private String reviewType;
    private int page;
    private int starLevel;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    /**
     * starLevel is left unchanged here. A level from 1 to 3 left by an earlier configureByStar
     * call still sends getUrl to the star path unless the label path applies.
     */
    public void configure(EvaluateProduct product, String reviewType, int page) {
        this.product = product;
        this.reviewType = reviewType;
        this.page = page;
    }

    /**
     * Star filtering always starts at page 1 with reviewType "good", and getUrl uses the star path
     * only for levels 1 to 3.
     */
    public void configureByStar(EvaluateProduct product, int starLevel) {
        this.product = product;
        this.starLevel = starLevel;
        this.reviewType = "good";
        this.page = 1;
    }


    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // Without a product there are no path segments to fill, so an empty URL is returned.
        if (product == null) {
            return "";
        }
        String url;
        // The branches are checked in order. A selected label with reviewType "total" wins over
        // any star level, and a star level outside 1 to 3, including the default 0, falls back to
        // the plain list.
        if (product.selectPosition != -1 && "total".equals(reviewType)) {
            url = buildLabelUrl();
        } else if (starLevel > 0 && starLevel <= 3) {
            url = buildStarUrl();
        } else {
            url = buildListUrl();
        }
        return url;
    }

    /**
     * 根据产品信息拼接评价列表页url
     */
    private String buildListUrl() {
        // The page size of 10 is fixed in the path. For reviewType "total" and page 2, the tail
        // after the product segments reads -total-2-default-10-----.htm.
        return SuningUrl.REVIEW_SUNING_COM + "mobile/getReviewList/"
                + product.prdType
                + "-" + product.prdTypeVal
                + "-" + product.shopId
                + "-" + reviewType
                + "-" + page
                + "-default-10-----.htm";
    }

    /**
     * 根据产品信息拼接按星级查看评价接口
     */
    private String buildStarUrl() {
        // The star level takes the slot that holds 10 in the plain list path, so level 3 gives the
        // tail -good-1-default-3-----.htm.
        return SuningUrl.REVIEW_SUNING_COM + "mobile/getReviewList/"
                + product.prdType
                + "-" + product.prdTypeVal
                + "-" + product.shopId
                + "-" + reviewType
                + "-" + page
                + "-default-" + starLevel
                + "-----.htm";
    }

    /**
     * 标签筛选接口评价
     */
    private String buildLabelUrl() {
        return SuningUrl.REVIEW_SUNING_COM + "mobile/reviewsByLables/"
                + product.prdType
                + "-" + product.prdTypeVal
                + "-" + product.shopId
                + "-" + reviewType
                + "-" + page
                + "-" + product.labelName
                + "-10-.htm";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return new ArrayList<>();
    }

    /**
     * The failure result comes back if returnCode is not "1" or if the expected review array is
     * missing or is not an array. Entries that are not JSON objects are logged and skipped while
     * the rest still return as a success, and an empty array gives an empty success list.
     */
    public SuningNetResult parseResponse(JSONObject response) {
        String code = response.optString("returnCode");
        if (!reviewType.equals("install")) {
            if (code != null && "1".equals(code) && response.has("commodityReviews")) {
                List<EvaListItemInfo> infoList = new ArrayList<EvaListItemInfo>();
                JSONArray jsonArray = response.optJSONArray("commodityReviews");
                if (jsonArray != null) {
                    for (int i = 0, size = jsonArray.length(); i < size; i++) {
                        try {
                            EvaListItemInfo item = new EvaListItemInfo(jsonArray.getJSONObject(i));
                            infoList.add(item);
                        } catch (JSONException e) {
                            SuningLog.e(this, e);
                        }
                    }
                    return new BasicNetResult(true, infoList);
                }
            }
        } else {
            if (code != null && "1".equals(code) && response.has("doneInstallReviews")) {
                List<EvaListItemInfo> infoList = new ArrayList<EvaListItemInfo>();
                JSONArray jsonArray = response.optJSONArray("doneInstallReviews");
                if (jsonArray != null) {
                    for (int i = 0, size = jsonArray.length(); i < size; i++) {
                        try {
                            EvaListItemInfo evaListItemInfo = new EvaListItemInfo();
                            evaListItemInfo.setEvaInstallListItemInfo(new EvaInstallListItemInfo(jsonArray.getJSONObject(i)));
                            infoList.add(evaListItemInfo);
                        } catch (JSONException e) {
                            SuningLog.e(this, e);
                        }
                    }
                    return new BasicNetResult(true, infoList);
                }
            }
        }
        return new BasicNetResult(-1, "");
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(-1, "");
    }
}
