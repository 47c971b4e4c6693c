/*
 * Describes the GET request that fetches the stock-in list. The URL is the configured base URL
 * plus a fixed path, and the query pairs are whatever the caller stored with setRequestBody. A
 * JSON reply is parsed into an MSTInStockListResp and wrapped in a successful BasicNetResult. A
 * null parse, a parse exception or a network error gives an unsuccessful result with no data.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTInStockListResp;

import java.util.List;

import org.json.JSONObject;

/**
 * @filename........com.mivaro.mobile.pscassistant.workbench.storagemanage.request
 * @description...  入库单查询网络请求类
 */

public class InStockListRequest extends BaseNetRequest {
    /**
     * Set only by setRequestBody and returned as is by getRequestBody; it stays null until set.
     */
    private List<NameValuePair> requestBody;

    @Override
    public SuningNetResult onNetResponse(Object result) {
        // The reply object is cast to JSONObject here, and the work is done by parseJson.
        return parseJson((JSONObject) result);
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuffer = new StringBuffer(UrlConfig.BASE_URL)
                .append("pos-order/inventory/getInventoryInList.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(List<NameValuePair> requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public SuningNetResult parseJson(JSONObject result) {
        // The base parsing runs first, but its return value is not used; this method builds its
        // own result.
        super.parseJson(result);
        SuningNetResult netResult;
        try {
            MSTInStockListResp myStockListBean = JsonParser.parse(result,
                    MSTInStockListResp.class);
            // A non-null bean makes the result successful even if the bean's own success flag is
            // false; callers must check that flag themselves.
            if (myStockListBean != null) {
                netResult = new BasicNetResult(true, myStockListBean);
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
        super.onNetErrorResponse(error);
        // A network error always yields a failed result with no data attached.
        SuningNetResult result = new BasicNetResult(false);
        return result;
    }
}
