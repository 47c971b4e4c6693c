package com.mivaro.mobile.pscassistant.home.bean;

/**
 * 店长推荐商品的分页请求参数，pageNum 从 0 开始
 */
public class RecommendRequestBean {
    private int pageNum;
    private String pageSize;
    private String sharedFloor;
    private String storeCode;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSharedFloor() {
        return sharedFloor;
    }

    public void setSharedFloor(String sharedFloor) {
        this.sharedFloor = sharedFloor;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
