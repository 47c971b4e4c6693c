package com.mivaro.mobile.pscassistant.myinfo.commission.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提成订单明细的一页
 */
public class CommisionDetailListVO implements Serializable {
    private String totalPageCount;
    private List<CommisionOrderDetailVO> dataList;

    public String getTotalPageCount() {
        return totalPageCount;
    }

    public List<CommisionOrderDetailVO> getDataList() {
        return dataList;
    }

    public static class CommisionOrderDetailVO implements Serializable {
        private String orderCode;
        /** 下单日期，如 "20240501" */
        private String orderTime;
        private String orderStateText;
        private String amount;
        private String snCmmdtyName;
        private String imageUrl;
        /** 是否是最后一页的最后一条（本地标记） */
        private transient boolean last;

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderStateText() {
            return orderStateText;
        }

        public String getAmount() {
            return amount;
        }

        public String getSnCmmdtyName() {
            return snCmmdtyName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
