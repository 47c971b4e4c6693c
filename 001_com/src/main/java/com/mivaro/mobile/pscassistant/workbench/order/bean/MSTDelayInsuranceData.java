/*
 * Groups the customer, the salesperson and the insured product of one insurance response into a
 * single object with getters only, so its three parts come from deserialization and any of them
 * may be null.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewSellerBean;

public class MSTDelayInsuranceData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTGuestBean customerInfo;// 客户信息
    private MSTNewSellerBean salemanInfo;// 店员信息
    private MSTDelayInsuranceBean cmmdtyInfo;// 商品信息

    public MSTGuestBean getCustomerInfo() {
        return customerInfo;
    }

    public MSTNewSellerBean getSalemanInfo() {
        return salemanInfo;
    }

    public MSTDelayInsuranceBean getCmmdtyInfo() {
        return cmmdtyInfo;
    }
}
