package com.mivaro.mobile.study.professional.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 在学专业的一页。
 */
public class MSTMyProfessionalData implements Serializable {
    private String totalCount;
    private String totalPageCount;
    private List<MSTMyProfessionalGroup> dataList;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(String totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public List<MSTMyProfessionalGroup> getDataList() {
        return dataList;
    }

    public void setDataList(List<MSTMyProfessionalGroup> dataList) {
        this.dataList = dataList;
    }
}
