package com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.io.Serializable;

/**
 * 支付前校验的返回：payCode 为本次支付的支付编码
 */
public class PrePayValidateResult extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String orderCode;
        private String payCode;
        private String payOrderCode;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getPayOrderCode() {
            return payOrderCode;
        }

        public void setPayOrderCode(String payOrderCode) {
            this.payOrderCode = payOrderCode;
        }
    }
}
