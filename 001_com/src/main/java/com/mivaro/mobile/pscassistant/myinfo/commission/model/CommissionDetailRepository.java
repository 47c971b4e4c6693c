package com.mivaro.mobile.pscassistant.myinfo.commission.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommissionDetailReq;
import com.mivaro.mobile.pscassistant.myinfo.commission.task.CommissionListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 提成明细页的请求
 */
public class CommissionDetailRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher dispatcher;

    public CommissionDetailRepository(RequestDispatcher dispatcher, BaseFragment fragment) {
        this.dispatcher = dispatcher;
        this.dispatcher.setCallback(fragment);
    }

    /**
     * 提成订单明细，任务 id 1；空的条件不发
     */
    public void getCommissionDetail(CommissionDetailReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 46030, new Class[]{CommissionDetailReq.class}, Void.TYPE).isSupported) {
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        add(params, "storeCode", req.getStoreCode());
        add(params, "queryDate", req.getQueryDate());
        add(params, "orderFrom", req.getOrderFrom());
        add(params, "orderType", req.getOrderType());
        add(params, "orderCode", req.getOrderCode());
        add(params, "pageNum", req.getPageNum());
        add(params, "pageSize", req.getPageSize());
        CommissionListRequest request = new CommissionListRequest();
        request.setParams(params);
        request.setId(1);
        dispatcher.executeTask(request);
    }

    private static void add(List<NameValuePair> params, String name, String value) {
        if (value != null && value.length() > 0) {
            params.add(new BasicNameValuePair(name, value));
        }
    }
}
