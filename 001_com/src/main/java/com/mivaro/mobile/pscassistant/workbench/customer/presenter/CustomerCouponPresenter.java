/*
 * Fetches a customer's coupon list and hands it to a CustomerCouponView. loadCoupons passes the
 * request parameters to a CustomerSearchSender built with this presenter as its callback. The
 * reply returns through onNetResult, which shows the coupons when the list is non-empty and
 * otherwise reports an error carrying either the server message or null.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.customer.sender.CustomerSearchSender;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerCouponResp;
import com.mivaro.mobile.pscassistant.workbench.customer.view.CustomerCouponView;

import java.util.List;

public class CustomerCouponPresenter
        extends BasePresenter2<CustomerCouponView> {
    /**
     * Created in the constructor with this presenter as the result listener, so every reply to its
     * requests comes back to onNetResult.
     */
    private CustomerSearchSender couponModel;
    public CustomerCouponPresenter(BaseFragment homeBaseFrag) {
        super();
        couponModel = new CustomerSearchSender(this, homeBaseFrag);
    }

    public void loadCoupons(List<NameValuePair> params) {
        couponModel.send(params);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A missing result, or a view that is not attached, ends handling here after the base
        // class has already seen the reply.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 3:
                if (result.isSuccess()) {
                    CustomerCouponResp respData = (CustomerCouponResp) result.getData();
                    if (GeneralUtils.isNotNull(respData)) {
                        List<CustomerCouponResp.FsCouponInfoVO> dataList = respData.getData();
                        // An empty or null list counts as a failure. In that case showError gets
                        // the response's msg, while a failed call or a missing body passes null
                        // instead.
                        if (GeneralUtils.isNotNullOrZeroSize(dataList)) {
                            view.showCoupons(dataList);
                        } else {
                            view.showError(respData.getMsg());
                        }
                    } else {
                        view.showError(null);
                    }
                } else {
                    view.showError(null);
                }
                break;
        }
    }
}
