/*
 * Extends BaseRespBean with a data field that holds a list of SaleOutGoodsGroupVo. The list is
 * returned by reference and is null until it is set.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

public class PickUpOrderListBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SaleOutGoodsGroupVo> data;

    public List<SaleOutGoodsGroupVo> getData() {
        return this.data;
    }

    public void setData(List<SaleOutGoodsGroupVo> data) {
        this.data = data;
    }
}
