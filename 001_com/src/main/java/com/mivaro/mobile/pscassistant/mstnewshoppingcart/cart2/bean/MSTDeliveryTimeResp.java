/*
 * Delivery time response: the BaseRespBean status plus data, a list of MSTDeliveryTimeBean
 * entries, each naming a product and a supplier.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 配送时间响应
 */
public class MSTDeliveryTimeResp extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** 数据 */
    private List<MSTDeliveryTimeBean> data;

    public List<MSTDeliveryTimeBean> getData() {
        return data;
    }

    public void setData(List<MSTDeliveryTimeBean> data) {
        this.data = data;
    }
}
