package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 日结信息：本班次开始时间、门店、收银机、实收金额及按支付方式的明细
 * 明细固定 7 项，依次为现金、支付宝、易付宝、银行卡、微信、捷信、优惠
 */
public class MSTShiftSettlementResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultDataBean data;

    public ResultDataBean getData() {
        return data;
    }

    public void setData(ResultDataBean data) {
        this.data = data;
    }

    public static class ResultDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String startTime;
        private String storeName;
        private String posCode;
        private String amount;
        /** 备用金 */
        private String pettyAmount;
        private List<PayDetailBean> payDetail;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPosCode() {
            return posCode;
        }

        public void setPosCode(String posCode) {
            this.posCode = posCode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPettyAmount() {
            return pettyAmount;
        }

        public List<PayDetailBean> getPayDetail() {
            return payDetail;
        }

        public void setPayDetail(List<PayDetailBean> payDetail) {
            this.payDetail = payDetail;
        }

        public static class PayDetailBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String payType;
            private String payTypeName;
            private String amount;

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public void setPayTypeName(String payTypeName) {
                this.payTypeName = payTypeName;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
