/*
 * Logistics tracking response: data holds a ResultDataBean whose list has one entry per tracking
 * event, each an operation time and an operation state as strings. The nested toString methods
 * chain, so printing the outer bean prints every event, and each toString first lets a loaded hot
 * patch supply the text instead.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.workbench.order.bean.base.MSTBaseBean;

import java.util.List;

/**
 * 查询物流
 *
 */

public class OrderLogisticBean extends MSTBaseBean {
    /**
     * Only this outer class's toString checks this hook; each nested class has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultDataBean data;

    public ResultDataBean getData() {
        return data;
    }

    public void setData(ResultDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // When the patch reports isSupported, its string is returned and the nested formatting is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27969, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Produces e.g. OrderLogisticBean{data=null} when no data came back; otherwise it embeds
        // ResultDataBean.toString.
        return "OrderLogisticBean{" +
                "data=" + data +
                '}';
    }

    public static class ResultDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * May be null or empty, and no ordering of the events is enforced here; it keeps whatever
         * order was received.
         */
        private List<LogisticInfoDtoListBean> logisticInfoDtoList;

        public List<LogisticInfoDtoListBean> getLogisticInfoDtoList() {
            return logisticInfoDtoList;
        }

        public void setLogisticInfoDtoList(List<LogisticInfoDtoListBean> logisticInfoDtoList) {
            this.logisticInfoDtoList = logisticInfoDtoList;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27970, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "ResultDataBean{" +
                    "logisticInfoDtoList=" + logisticInfoDtoList +
                    '}';
        }

        public static class LogisticInfoDtoListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String operateTime;
            private String operateState;

            public String getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public String getOperateState() {
                return operateState;
            }

            public void setOperateState(String operateState) {
                this.operateState = operateState;
            }

            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27971, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Quotes both values, so a null field prints as the word null inside quotes, e.g.
                // operateTime='null'.
                return "LogisticInfoDtoListBean{" +
                        "operateTime='" + operateTime + '\'' +
                        ", operateState='" + operateState + '\'' +
                        '}';
            }
        }
    }
}
