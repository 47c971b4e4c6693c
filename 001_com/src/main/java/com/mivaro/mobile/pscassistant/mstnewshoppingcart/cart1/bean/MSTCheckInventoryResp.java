/*
 * Adds a list of MSTCheckInventoryData payloads to BaseRespBean; getData returns the stored list
 * reference, which is null until setData is called.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

public class MSTCheckInventoryResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<MSTCheckInventoryData> data;

    public List<MSTCheckInventoryData> getData() {
        return data;
    }

    public void setData(List<MSTCheckInventoryData> data) {
        this.data = data;
    }

}
