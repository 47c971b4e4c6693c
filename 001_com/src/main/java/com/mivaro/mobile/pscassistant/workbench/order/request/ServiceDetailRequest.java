/*
 * Queries an after-sales installation order's detail with a GET request, using its service order
 * code and service type. Reply parsing and error handling are left to BasePayTask. This class
 * supplies only the URL, the two parameters and InstallServiceInfoResult as BasePayTask's result
 * class.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.order.bean.InstallServiceInfoResult;
import com.mivaro.mobile.pscassistant.workbench.pay.task.BasePayTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据售后订单号查询安装单详情
 *
 */
public class ServiceDetailRequest extends BasePayTask<InstallServiceInfoResult> {
    /**
     * Patch hook passed to PatchProxy by getUrl and getRequestBody; while it holds no patch, both
     * run their own bodies.
     */
    public static ChangeQuickRedirect patchRedirect4;
    /**
     * 售后订单编号
     */
    private String serviceOrderCode;
    /**
     * 售后订单类型
     */
    private String serviceType;

    /**
     * Both values are stored unchanged and sent as parameters; no null check is made.
     */
    public ServiceDetailRequest(String serviceOrderCode, String serviceType) {
        this.serviceOrderCode = serviceOrderCode;
        this.serviceType = serviceType;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect4, false, 28259, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Plain string concatenation gives the same URL form that the sibling requests build with
        // a StringBuffer.
        return UrlConfig.BASE_URL + "order/sale/getServiceDetail.tk";

    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect4, false, 28260, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // No storeCode is sent, unlike the order detail and purchase page requests.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("serviceOrderCode", serviceOrderCode));
        params.add(new BasicNameValuePair("serviceType", serviceType));
        return params;
    }

    @Override
    public Class<InstallServiceInfoResult> getResultClass() {
        return InstallServiceInfoResult.class;
    }
}
