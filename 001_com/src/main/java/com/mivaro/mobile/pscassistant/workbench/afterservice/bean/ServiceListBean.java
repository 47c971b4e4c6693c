package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;
import java.util.List;

/**
 * 服务单分页结果
 */
public class ServiceListBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String totalPageCount;
    private List<ServiceInfoBean> dataList;

    public String getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(String totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public List<ServiceInfoBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ServiceInfoBean> dataList) {
        this.dataList = dataList;
    }

}
