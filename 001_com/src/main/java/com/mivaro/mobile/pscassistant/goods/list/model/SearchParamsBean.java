package com.mivaro.mobile.pscassistant.goods.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的查询条件：搜索类型（0 关键字，1 分类，2/3 扫码）、关键字或分类、价格区间、标签、排序与页码。
 * 以 Parcelable 交给各列表页。
 */
public class SearchParamsBean implements Parcelable {
    private String searchType;
    private String searchText;
    private String cateName;
    private String cateCode;
    private String configType;
    private String configValue;
    private String lowestPrice;
    private String highestPrice;
    private String pageNum;
    private String sort;
    private String labelList;
    private List<String> filterList;
    private boolean reWrite;

    public SearchParamsBean() {
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getLabelList() {
        return labelList;
    }

    public void setLabelList(String labelList) {
        this.labelList = labelList;
    }

    public List<String> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<String> filterList) {
        this.filterList = filterList;
    }

    public boolean isReWrite() {
        return reWrite;
    }

    public void setReWrite(boolean reWrite) {
        this.reWrite = reWrite;
    }

    @Override
    public String toString() {
        return "SearchParamsBean{searchType='" + searchType + "', searchText='" + searchText + "', cateName='" + cateName
                + "', cateCode='" + cateCode + "', configType='" + configType + "', configValue='" + configValue
                + "', lowestPrice='" + lowestPrice + "', highestPrice='" + highestPrice + "', pageNum='" + pageNum
                + "', sort='" + sort + "', labelList='" + labelList + "', filterList=" + filterList + ", reWrite=" + reWrite + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchType);
        dest.writeString(searchText);
        dest.writeString(cateName);
        dest.writeString(cateCode);
        dest.writeString(configType);
        dest.writeString(configValue);
        dest.writeString(lowestPrice);
        dest.writeString(highestPrice);
        dest.writeString(pageNum);
        dest.writeString(sort);
        dest.writeString(labelList);
        dest.writeStringList(filterList);
        dest.writeByte(reWrite ? (byte) 1 : (byte) 0);
    }

    protected SearchParamsBean(Parcel in) {
        searchType = in.readString();
        searchText = in.readString();
        cateName = in.readString();
        cateCode = in.readString();
        configType = in.readString();
        configValue = in.readString();
        lowestPrice = in.readString();
        highestPrice = in.readString();
        pageNum = in.readString();
        sort = in.readString();
        labelList = in.readString();
        filterList = in.createStringArrayList();
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        reWrite = in.readByte() != 0;
    }

    public static final Creator<SearchParamsBean> CREATOR = new Creator<SearchParamsBean>() {
        @Override
        public SearchParamsBean createFromParcel(Parcel source) {
            return new SearchParamsBean(source);
        }

        @Override
        public SearchParamsBean[] newArray(int size) {
            return new SearchParamsBean[size];
        }
    };
}
