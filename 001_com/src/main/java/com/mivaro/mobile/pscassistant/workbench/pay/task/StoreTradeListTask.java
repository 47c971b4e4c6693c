/*
 * Fetches a store's trade list with a GET to the trade service, sending the store code and a fixed
 * terminal source. The reply is parsed into MobilePayType through BasePayTask, so a failure
 * reports error 23 with the server message. Each public method except getMethod opens with the
 * Robust patch hook.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 查询门店交易列表
 */

public class StoreTradeListTask extends BasePayTask<MobilePayType> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String storeCode;
    private static final String TAG = StoreTradeListTask.class.getSimpleName();
    public StoreTradeListTask(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29200, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Uses TRADE_BASE_URL, unlike the order-service tasks in this package, which build on
        // ORDER_BASE_URL.
        return UrlConfig.TRADE_BASE_URL + "pay/queryStoreTradeList.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29201, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NameValuePair> payParams = new ArrayList<>();
        payParams.add(new BasicNameValuePair("storeCode", storeCode));
        // terminalSource is the constant APPPOS on every request; only storeCode comes from the
        // caller.
        payParams.add(new BasicNameValuePair("terminalSource", "APPPOS"));
        SuningLog.i(TAG, "getRequestBody: "+payParams.toString());
        return payParams;
    }

    @Override
    public Class<MobilePayType> getResultClass() {
        return MobilePayType.class;
    }

}
