package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTQueryBlueAInputResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BlueAInputData data;

    public BlueAInputData getData() {
        return data;
    }

    public void setData(BlueAInputData data) {
        this.data = data;
    }

    public static class BlueAInputData {
        private String limitPrice;

        public String getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(String limitPrice) {
            this.limitPrice = limitPrice;
        }
    }
}
