/*
 * Sends a GET request to the getYGQrCodeInfo endpoint with five commodity, store and guide values,
 * and declares YGSunCodeResp as its reply type, which carries a spQrcodeUrl string. All values
 * come through the constructor, and getRequestBody sends them as name-value pairs. Response
 * parsing is left to BaseRequest.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.net.BaseRequest;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.YGSunCodeResp;

import java.util.ArrayList;
import java.util.List;

public class YgQrCodeRequest extends BaseRequest<YGSunCodeResp> {
    /**
     * Hot-patch hook consulted by getRequestBody and getUrl.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fields are private and have no setters, so changing any value means building a new request.
     */
    private String cmmdtyCode;
    /**
     * 门店编码
     */
    private String storeCode;
    /**
     * 指定宽度
     */
    private String width;
    /**
     * 商家编码
     */
    private String distributorCode;
    /**
     * 导购员编号
     */
    private String guiderCustNo;

    /**
     * All five arguments are Strings, so swapping two positions compiles but sends the values
     * under the wrong names. Width is third here but fourth in the body, after distributorCode,
     * and it is passed as text such as "300".
     */
    public YgQrCodeRequest(String cmmdtyCode,String storeCode,String width,String distributorCode,String guiderCustNo){
        this.cmmdtyCode = cmmdtyCode;
        this.storeCode = storeCode;
        this.width = width;
        this.distributorCode = distributorCode;
        this.guiderCustNo = guiderCustNo;
    }
    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20987, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Pairs are added in a fixed order, and null values are passed on unchanged.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("cmmdtyCode", cmmdtyCode));
        list.add(new BasicNameValuePair("storeCode", storeCode));
        list.add(new BasicNameValuePair("distributorCode", distributorCode));
        list.add(new BasicNameValuePair("width", width));
        list.add(new BasicNameValuePair("guiderCustNo", guiderCustNo));
        return list;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // A loaded patch that supports getUrl can redirect the endpoint. Otherwise the path is
        // appended to UrlConfig.BASE_URL.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20988, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return UrlConfig.BASE_URL + "pos-dh/sharedPage/getYGQrCodeInfo.tk";
    }
}
