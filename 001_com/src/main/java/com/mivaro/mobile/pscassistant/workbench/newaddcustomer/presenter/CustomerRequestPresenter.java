/*
 * Builds one network request per customer action, gives it an id and hands it to the
 * RequestDispatcher bound to the activity in the constructor. Each method sends its own kind of
 * request with its own id (1 form, 2 detail, 3 save, 4 coupon, 5 search). None of them waits for
 * or reads a result here.
 */
package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.net.PlatformSearchGoodsRequest;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.SaveCustomerInfoParams;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.SendCustCouponParams;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request.CustomerDetailRequest;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request.CustomerFormRequest;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request.SaveCustomerRequest;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request.SendCouponRequest;

public class CustomerRequestPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every request goes through this dispatcher. It must not be null, because the constructor
     * calls it at once.
     */
    private RequestDispatcher requestManager;

    public CustomerRequestPresenter(SuningActivity act, RequestDispatcher manager) {
        this.requestManager = manager;
        // Binding happens once, before any executeTask call.
        this.requestManager.bindActivity(act);
    }

    /**
     * 客户表单
     */
    public void loadCustomerForm() {
        // If the PatchProxy redirect reports isSupported, the request is never built or sent.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CustomerFormRequest request = new CustomerFormRequest();
        request.setId(1);
        requestManager.executeTask(request);
    }

    /**
     * 客户详情
     */
    public void loadCustomerDetail(String customerId) {
        if (PatchProxy.proxy(new Object[]{customerId}, this, changeQuickRedirect, false, 27663, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The customer id goes into the request unchecked.
        CustomerDetailRequest request = new CustomerDetailRequest(customerId);
        request.setId(2);
        requestManager.executeTask(request);
    }

    public void searchCustomers(SearchParamsBean searchParams) {
        if (PatchProxy.proxy(new Object[]{searchParams}, this, changeQuickRedirect, false, 27664, new Class[]{SearchParamsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The search params go into a PlatformSearchGoodsRequest; a null bean is passed through as
        // is.
        PlatformSearchGoodsRequest request = new PlatformSearchGoodsRequest(searchParams);
        // Only later pages change the loading type. For example, pageNum "2" sets it to 0, while
        // "1" or null params keep the request's default.
        if (searchParams != null && !"1".equals(searchParams.getPageNum())) {
            request.setLoadingType(0);
        }
        request.setId(5);
        requestManager.executeTask(request);
    }

    /**
     * 增加/修改客户
     */
    public void saveCustomer(SaveCustomerInfoParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 27665, new Class[]{SaveCustomerInfoParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // The params go straight into the request with no checks here.
        SaveCustomerRequest request = new SaveCustomerRequest(params);
        request.setId(3);
        requestManager.executeTask(request);
    }

    /**
     * 发送客户优惠券
     */
    public void sendCoupon(SendCustCouponParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 27666, new Class[]{SendCustCouponParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Like the other actions, the coupon request is sent and nothing here waits for its
        // response.
        SendCouponRequest request = new SendCouponRequest(params);
        request.setId(4);
        requestManager.executeTask(request);
    }
    
    
}
