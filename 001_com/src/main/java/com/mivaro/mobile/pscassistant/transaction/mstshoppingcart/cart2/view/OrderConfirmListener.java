package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view;

import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDeliveryTimeBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.OrderSubmitResp;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;

import java.util.List;

/**
 * 确认开单（旧购物车）：开单、导购员、送货时间的结果
 */
public interface OrderConfirmListener {
    void onSubmitError();

    void onRequestComplete();

    void onQuerySellerFailed();

    void onQuerySellersSuccess(List<PSCStaffBean> staffBeanList);

    void onSubmitSuccess(String orderId);

    void onSubmitRejected(List<OrderSubmitResp> resps, String errorMessage);

    void onRequestFailed(String errorMessage);

    void onQueryDeliveryTimeSuccess(List<MSTDeliveryTimeBean> deliveryTimeBeanList);

    void onQueryDeliveryTimeFailed();
}
