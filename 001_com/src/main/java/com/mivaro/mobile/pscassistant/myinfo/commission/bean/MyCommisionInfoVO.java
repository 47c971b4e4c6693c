package com.mivaro.mobile.pscassistant.myinfo.commission.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一年的提成：当月预估与已结算、未结算金额，历史各月的到账情况，以及实名认证的状态与提示
 */
public class MyCommisionInfoVO implements Serializable {
    /** 认证状态："1" 建议认证，"2" 需要认证，"3" 已认证 */
    private String checkState;
    private String realCheckTip;
    private CurMonthCommisionVO curMonthCommision;
    private List<HisMonthCommisionVO> hisMonthCommisionList;

    public String getCheckState() {
        return checkState;
    }

    public String getRealCheckTip() {
        return realCheckTip;
    }

    public CurMonthCommisionVO getCurMonthCommision() {
        return curMonthCommision;
    }

    public List<HisMonthCommisionVO> getHisMonthCommisionList() {
        return hisMonthCommisionList;
    }

    public static class CurMonthCommisionVO implements Serializable {
        /** 年月，如 "202405" */
        private String yearAndMonth;
        private String curMonthPreAmount;
        private String settledAmount;
        private String unSettledAmount;

        public String getYearAndMonth() {
            return yearAndMonth;
        }

        public String getCurMonthPreAmount() {
            return curMonthPreAmount;
        }

        public String getSettledAmount() {
            return settledAmount;
        }

        public String getUnSettledAmount() {
            return unSettledAmount;
        }
    }

    public static class HisMonthCommisionVO implements Serializable {
        private String yearAndMonth;
        /** 月份，如 "4" */
        private String month;
        /** 实应返佣金额 */
        private String actualAmount;
        /** 应纳税金额 */
        private String payableAmount;
        /** 累计金额 */
        private String cumulativeAmount;
        /** 扣税金额 */
        private String taxAmount;
        /** 到账结果："T" 成功，"F" 失败，"0" 未到账 */
        private String state;
        private String stateText;

        public String getYearAndMonth() {
            return yearAndMonth;
        }

        public String getMonth() {
            return month;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public String getCumulativeAmount() {
            return cumulativeAmount;
        }

        public String getTaxAmount() {
            return taxAmount;
        }

        public String getState() {
            return state;
        }

        public String getStateText() {
            return stateText;
        }
    }
}
