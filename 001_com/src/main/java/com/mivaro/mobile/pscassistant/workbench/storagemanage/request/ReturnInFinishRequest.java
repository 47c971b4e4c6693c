/*
 * Posts the completion of a return into stock for one item. The constructor stores the store code,
 * the out/in id, the creating user, the IMEI and a remark. getRequestBody turns these into five
 * form pairs, which are sent by POST to a fixed path under the configured base URL. A JSON reply
 * is parsed into MyOutStockInfo and wrapped in a successful BasicNetResult; a null parse or a
 * parse exception gives an unsuccessful one. Each instance holds one fixed set of values, so each
 * submission needs a new object.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MyOutStockInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @filename........com.mivaro.mobile.pscassistant.workbench.storagemanage.request
 * @description...  退货入库提交信息网络请求类
 */

public class ReturnInFinishRequest extends BaseNetRequest {
    private String remark;
    private String storeCode;
    private String createUser;
    private String imei;
    private String outInId;

    /**
     * The argument order differs from the field order: store code, out/in id, creating user, IMEI,
     * then remark.
     */
    public ReturnInFinishRequest(String storeCode, String outInId, String createUser, String imei, String remark) {
        this.storeCode = storeCode;
        this.outInId = outInId;
        this.createUser = createUser;
        this.imei = imei;
        this.remark = remark;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        return parseJson((JSONObject) result);
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuffer = new StringBuffer(UrlConfig.BASE_URL)
                .append("pos-order/saleOut/returnInFinish.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // A new list is built on each call with the keys in a fixed order. A null field is still
        // added, as a pair whose value is null.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("storeCode", storeCode));
        nameValuePairs.add(new BasicNameValuePair("outInId", outInId));
        nameValuePairs.add(new BasicNameValuePair("createUser", createUser));
        nameValuePairs.add(new BasicNameValuePair("imei", imei));
        nameValuePairs.add(new BasicNameValuePair("remark", remark));
        return nameValuePairs;
    }

    @Override
    public SuningNetResult parseJson(JSONObject result) {
        super.parseJson(result);
        SuningNetResult netResult;
        try {
            // The whole reply maps to one MyOutStockInfo. Transport success says nothing about the
            // bean's own success flag, which the caller must check.
            MyOutStockInfo returnInFinishBean = JsonParser.parse(result,
                    MyOutStockInfo.class);
            if (returnInFinishBean != null) {
                netResult = new BasicNetResult(true, returnInFinishBean);
            } else {
                netResult = new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            netResult = new BasicNetResult(false);
        }
        return netResult;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        SuningNetResult result = null;
        super.onNetErrorResponse(error);
        return result;
    }
}
