/*
 * Builds a POST that adds one goods line to the current cart and turns the reply into a pass or
 * fail result. The constructor copies twelve string fields out of an AddShopCartReq.
 * getRequestBody sends those fields together with the store code from LoginSession and a cart code
 * from MSTCommonUtil. onNetResponse casts the raw reply to JSONObject and hands it to
 * parseResponse, which reports success only when the parsed AddShopCartBean has code "000000".
 * Unlike the list requests beside it, failures here carry the parsed bean or nothing, never a
 * NetModel.
 */
package com.mivaro.mobile.pscassistant.goods.list.net;

import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.detail.bean.AddShopCartReq;
import com.mivaro.mobile.pscassistant.goods.list.model.AddShopCartBean;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 加入购货单
 *
 */
public class AddShopCartRequest extends BaseNetRequest {

    /**
     * Values are taken from the request bean when the constructor runs, so setting new values on
     * that bean afterwards does not change what this request sends.
     */
    private String goodsCode, goodsType, quantity, distributorCode, spItemArray, combinationFlag, superGuideFlag, provinceCode, cityCode, districtCode, townCode, checkDeficitFlag;

    public AddShopCartRequest(AddShopCartReq bean) {
        goodsCode = bean.getGoodsCode();
        goodsType = bean.getGoodsType();
        quantity = bean.getQuantity();
        distributorCode = bean.getDistributorCode();
        spItemArray = bean.getSpItemArray();
        combinationFlag = bean.getCombinationFlag();
        superGuideFlag = bean.getSuperGuideFlag();
        provinceCode = bean.getProvinceCode();
        cityCode = bean.getCityCode();
        districtCode = bean.getDistrictCode();
        townCode = bean.getTownCode();
        checkDeficitFlag = bean.getCheckDeficitFlag();
    }


    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        SuningNetResult result;
        // A null reply gives a failure with no payload at all.
        if (response != null) {
            AddShopCartBean addShopCartModel = JsonParser.parseObject(response, AddShopCartBean.class);
            // A null parsed bean, or one whose code is anything but "000000", still goes out with
            // the failure, so callers must allow for a null or non-success payload.
            if (addShopCartModel != null && "000000".equals(addShopCartModel.getCode())) {
                result = new BasicNetResult(true, addShopCartModel);
            } else {
                result = new BasicNetResult(false, addShopCartModel);
            }
        } else {
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        // Network errors also give a bare failure with no payload, so a caller cannot tell them
        // apart from a null reply by the result alone.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        return parseResponse((JSONObject) result);
    }

    @Override
    public String getUrl() {
        return new StringBuilder(UrlConfig.CART_BASE_URL)
                .append("pos-cart/cloudCartOne/addCart.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nameValuePairs;
        nameValuePairs = new ArrayList<>();
        // The store code is read from the session each time the body is built, not when the
        // request is constructed.
        nameValuePairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        nameValuePairs.add(new BasicNameValuePair("goodsCode", goodsCode));
        nameValuePairs.add(new BasicNameValuePair("goodsType", goodsType));
        nameValuePairs.add(new BasicNameValuePair("quantity", quantity));
        nameValuePairs.add(new BasicNameValuePair("superGuideFlag", superGuideFlag));
        nameValuePairs.add(new BasicNameValuePair("combinationFlag", combinationFlag));
        nameValuePairs.add(new BasicNameValuePair("distributorCode", distributorCode));
        nameValuePairs.add(new BasicNameValuePair("provinceCode", provinceCode));
        nameValuePairs.add(new BasicNameValuePair("cityCode", cityCode));
        nameValuePairs.add(new BasicNameValuePair("districtCode", districtCode));
        nameValuePairs.add(new BasicNameValuePair("townCode", townCode));
        // checkDeficitFlag and spItemArray are sent only when non-empty; every other field above
        // is always sent, even when it is null or empty.
        if(!TextUtils.isEmpty(checkDeficitFlag)) {
            nameValuePairs.add(new BasicNameValuePair("checkDeficitFlag", checkDeficitFlag));
        }

        if (!TextUtils.isEmpty(spItemArray)) {
            nameValuePairs.add(new BasicNameValuePair("spItemArray", spItemArray));
        }
        // cartCode is read at build time and appended after all the other fields.
        nameValuePairs.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        return nameValuePairs;

    }
}
