package com.mivaro.mobile.pscassistant.workbench.storagemanage.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 出库单列表查询结果
 */
public class MSTOutStockListResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String totalPageCount;
        private List<MSTOutStockBean> dataList;

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(String totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public List<MSTOutStockBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<MSTOutStockBean> dataList) {
            this.dataList = dataList;
        }
    }
}
