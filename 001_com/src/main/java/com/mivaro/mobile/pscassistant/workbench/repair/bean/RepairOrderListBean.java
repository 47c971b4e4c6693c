package com.mivaro.mobile.pscassistant.workbench.repair.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import java.util.List;

/**
 * 维修单列表
 */
public class RepairOrderListBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RepairOrder data;

    public RepairOrder getData() {
        return data;
    }

    public void setData(RepairOrder data) {
        this.data = data;
    }

    public static class RepairOrder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String totalPageCount;
        private List<RepairOrderInfo> dataList;

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(String totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public List<RepairOrderInfo> getDataList() {
            return dataList;
        }

        public void setDataList(List<RepairOrderInfo> dataList) {
            this.dataList = dataList;
        }

        public static class RepairOrderInfo {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String serviceCode;
            private String orderCode;
            private String orderItemCode;
            private String serviceStatus;
            private String serviceStatusDesc;
            private String serviceDescription;
            private String createTime;
            private String goodsName;
            private String imageUrl;

            public String getServiceCode() {
                return serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderItemCode() {
                return orderItemCode;
            }

            public void setOrderItemCode(String orderItemCode) {
                this.orderItemCode = orderItemCode;
            }

            public String getServiceStatus() {
                return serviceStatus;
            }

            public void setServiceStatus(String serviceStatus) {
                this.serviceStatus = serviceStatus;
            }

            public String getServiceStatusDesc() {
                return serviceStatusDesc;
            }

            public void setServiceStatusDesc(String serviceStatusDesc) {
                this.serviceStatusDesc = serviceStatusDesc;
            }

            public String getServiceDescription() {
                return serviceDescription;
            }

            public void setServiceDescription(String serviceDescription) {
                this.serviceDescription = serviceDescription;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

        }

    }

}
